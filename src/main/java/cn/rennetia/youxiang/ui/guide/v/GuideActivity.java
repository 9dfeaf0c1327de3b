/*
 * Shows three full-screen guide images in a ViewPager with a dot indicator, and leaves for
 * "/app/MainActivity" through the presenter. A page listener records the current page and, on the
 * last page, swaps the indicator for the enter button. A touch listener reads that recorded page,
 * so a long leftward swipe on the last page also exits. Both exits navigate first and then finish
 * this activity, so the guide is not left on the back stack.
 */
package cn.rennetia.youxiang.ui.guide.v;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.adapter.ViewListPagerAdapter;
import cn.rennetia.youxiang.baselib.base.BaseActivity;
import cn.rennetia.youxiang.baselib.utils.ScreenUtils;
import cn.rennetia.youxiang.baselib.view.indicator.PagerIndicatorHelper;
import cn.rennetia.youxiang.ui.guide.contract.GuideContract.GuidePresenter;
import cn.rennetia.youxiang.ui.guide.contract.GuideContract.GuideView;
import cn.rennetia.youxiang.ui.guide.presenter.GuidePresenterImpl;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.ArrayList;
import java.util.List;

/**
 * MVP
 * 引导页
 */
@Route(path = "/app/GuideActivity")
public class GuideActivity extends BaseActivity implements GuideView {


    /**
     * Package-private so GuideActivity_ViewBinding can assign it.
     */
    @BindView(R.id.view_pager_gudie)
    ViewPager viewPagerGudie;
    @BindView(R.id.btn_guide_enter)
    Button btnGuideEnter;

    private ViewListPagerAdapter pagerAdapter;
    private List<View> pageViews;
    private GuidePresenter presenter;
    private PagerIndicatorHelper pageIndicator;

    /**
     * Starts at 0, the first page, and changes only in onPageSelected; the touch listener relies
     * on it.
     */
    private int currentPage ;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    protected void initContext() {
        super.initContext();
        presenter = new GuidePresenterImpl(this);
    }

    /*
      初始化指示器 PagerIndicatorHelper
      根据图片的数量，循环将每张图片match布局。
     */
    @Override
    protected void initViews() {
        pageViews = new ArrayList<>();
        int[] guideImages = {
                R.drawable.ic_guide_1,
                R.drawable.ic_guide_2,
                R.drawable.ic_guide_3
        };
        // One LayoutParams instance is shared by every image page, filling the pager in both
        // directions.
        LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        for (int i = 0; i < guideImages.length; i++) {
            ImageView imageView = new ImageView(this);
            imageView.setLayoutParams(mParams);
            imageView.setImageResource(guideImages[i]);
            // FIT_XY stretches each image to the page size without keeping its aspect ratio.
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            pageViews.add(imageView);
        }
        pagerAdapter = new ViewListPagerAdapter(pageViews, this);
        viewPagerGudie.setAdapter(pagerAdapter);
        // The indicator is attached after the adapter is set, so it sees the three pages.
        pageIndicator = new PagerIndicatorHelper(this);
        pageIndicator.attachToPager(viewPagerGudie);
        pageIndicator.setFillColorFromString("#000000");
        pageIndicator.setDefaultColorFromString("#000000");
        pageIndicator.setIndicatorRadius(7);
        viewPagerGudie.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPage = position;
                // With three images the last index is 2: selecting page 2 shows the button and
                // hides the dots, and moving back to 0 or 1 reverses that.
                if (position == pageViews.size() - 1) {
                    btnGuideEnter.setVisibility(View.VISIBLE);
                    pageIndicator.setIndicatorVisibility(View.GONE);
                } else {
                    btnGuideEnter.setVisibility(View.GONE);
                    pageIndicator.setIndicatorVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        viewPagerGudie.setOnTouchListener(new View.OnTouchListener() {
            // Kept in the listener between events so ACTION_UP can compare against the ACTION_DOWN
            // position.
            float downX, upX;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        downX = event.getX();
                        break;
                    case MotionEvent.ACTION_UP:
                        // Reports each touch release as a click, as Android expects from touch
                        // listeners.
                        viewPagerGudie.performClick();
                        upX = event.getX();
                        int screenWidth = ScreenUtils.getScreenWidth(getApplicationContext());
                        // Worked case: on a 1080-pixel-wide screen the threshold is 1080 / 5 = 216
                        // in integer division, so a leftward drag from x 900 to x 600 (300 pixels)
                        // on the last page exits, while a 150-pixel drag does not.
                        if (currentPage == pageViews.size() - 1 && downX - upX >= screenWidth / 5) {
                            presenter.navigateTo("/app/MainActivity");
                            finish();
                        }
                        break;
                    default:
                        break;
                }
                // Returning false leaves the event to the ViewPager, so swiping keeps paging
                // normally.
                return false;
            }
        });
    }


    /**
     * Tap exit from the last page, doing the same as the long swipe.
     */
    @OnClick(R.id.btn_guide_enter)
    public void onViewClicked() {
        presenter.navigateTo("/app/MainActivity");
        finish();
    }

    /**
     * Replaces the presenter created in initContext with the one supplied.
     */
    @Override
    public void onSuccess(GuidePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public boolean isActive() {
        return visible;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onFailure(String msg) {

    }

    @Override
    public Context getContext() {
        return null;
    }

}
