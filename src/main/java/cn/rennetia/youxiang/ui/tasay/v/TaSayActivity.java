/*
 * Hosts a three-page pager under a row of text tabs (new_tv, activity_tv, video_tv) plus close_tv,
 * and marks the selected tab by drawing its label in fake bold. initContext creates the presenter,
 * and initViews then asks it for the page fragments and builds the pager. The three tab paints are
 * the selection state that setup and clicks share. onClick moves the pager and sets the bold flag
 * on exactly one of those paints.
 */
package cn.rennetia.youxiang.ui.tasay.v;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.text.TextPaint;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.adapter.fragment.AnswerPagerAdapter;
import cn.rennetia.youxiang.baselib.base.BaseActivity;
import cn.rennetia.youxiang.baselib.view.NoScrollViewPager;
import cn.rennetia.youxiang.ui.tasay.contract.FragmentListContract;
import cn.rennetia.youxiang.ui.tasay.presenter.FragmentListPresenterImpl;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.List;

/**
 * 类描述：他说
 */
@Route(path = "/app/TaSayActivity")
public class TaSayActivity extends BaseActivity implements View.OnClickListener, FragmentListContract.FragmentListView {

    @BindView(R.id.new_tv)
    TextView new_tv;
    @BindView(R.id.activity_tv)
    TextView activity_tv;
    @BindView(R.id.video_tv)
    TextView video_tv;
    @BindView(R.id.close_tv)
    TextView close_tv;
    @BindView(R.id.view_pager)
    NoScrollViewPager view_pager;

    /**
     * Paints taken from the three tab TextViews; setting fake bold on one changes how that view
     * draws its own text.
     */
    private TextPaint newPaint;
    private TextPaint activityPaint;
    private TextPaint videoPaint;

    private AnswerPagerAdapter adapter;
    private FragmentListContract.FragmentListPresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.actiivty_ta_say;
    }

    @Override
    protected void initViews() {
        // presenter must already exist here, which initContext provides; if initViews ran first
        // this call would throw NullPointerException. The order of the fragment list fixes the tab
        // mapping used in onClick: index 0, 1, 2.
        adapter = new AnswerPagerAdapter(getSupportFragmentManager(),presenter.getFragments());
        view_pager.setAdapter(adapter);
        view_pager.setCurrentItem(0);
        //获取画笔
        newPaint = new_tv.getPaint();
        activityPaint = activity_tv.getPaint();
        videoPaint = video_tv.getPaint();
        // Page 0 is shown first, so its tab starts bold to match.
        newPaint.setFakeBoldText(true);
        //点击事件
        new_tv.setOnClickListener(this::onClick);
        video_tv.setOnClickListener(this::onClick);
        activity_tv.setOnClickListener(this::onClick);
        close_tv.setOnClickListener(this::onClick);
    }

    @Override
    protected void initContext() {
        super.initContext();
        // Created with this activity as its view; setPresenter can later replace it.
        presenter = new FragmentListPresenterImpl(this);
    }

    @Override
    public void showFragments(List<Fragment> fragmentList) {

    }

    @Override
    public void setPresenter(FragmentListContract.FragmentListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onFailure(String msg) {

    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onClick(View view) {
        // Each tab case selects its page and leaves only one paint bold; for example, tapping
        // activity_tv shows page 1 with only activityPaint bold.
        switch (view.getId()) {
            case R.id.close_tv:
                finish();
                break;
            case R.id.new_tv:
                view_pager.setCurrentItem(0);
                newPaint.setFakeBoldText(true);
                activityPaint.setFakeBoldText(false);
                videoPaint.setFakeBoldText(false);
                break;
            case R.id.activity_tv:
                view_pager.setCurrentItem(1);
                newPaint.setFakeBoldText(false);
                activityPaint.setFakeBoldText(true);
                videoPaint.setFakeBoldText(false);
                break;
            case R.id.video_tv:
                view_pager.setCurrentItem(2);
                newPaint.setFakeBoldText(false);
                activityPaint.setFakeBoldText(false);
                videoPaint.setFakeBoldText(true);
                break;
        }
        // Changing a paint does not redraw the view, so all three tabs are invalidated to show the
        // new weights; this also runs after finish() and for ids with no case.
        new_tv.postInvalidate();
        activity_tv.postInvalidate();
        video_tv.postInvalidate();
    }
}
