/*
 * Shows a three-page question-and-answer screen. The pages are fragments supplied by
 * MyQaTabsPresenter, held in a NoScrollViewPager and switched only by three buttons. Each button
 * press moves the pager to its page and restyles all three buttons. The chosen button gets the
 * orange background, and the outer two keep their rounded left or right shapes. A separate image
 * opens the ask-question screen for a result.
 */
package cn.rennetia.youxiang.ui.answeractivity.v;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.adapter.fragment.AnswerPagerAdapter;
import cn.rennetia.youxiang.baselib.base.BaseActivity;
import cn.rennetia.youxiang.baselib.utils.RouterUtils;
import cn.rennetia.youxiang.baselib.view.NoScrollViewPager;
import cn.rennetia.youxiang.baselib.view.title.TitleHelper;
import cn.rennetia.youxiang.ui.answeractivity.contract.AnswerFragmentContract;
import cn.rennetia.youxiang.ui.answeractivity.presenter.MyQaTabsPresenter;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/app/MyQuestionAnswerActivity")
public class MyQuestionAnswerActivity extends BaseActivity implements View.OnClickListener, AnswerFragmentContract.AnswerFragmentPresenter {
    private TitleHelper titleBar;
    @BindView(R.id.view_pager)
    NoScrollViewPager view_pager;
    @BindView(R.id.button_one)
    public Button button_one;
    @BindView(R.id.button_two)
    public Button button_two;
    @BindView(R.id.button_three)
    public Button button_three;
    @BindView(R.id.answer_img)
    ImageView answer_img;
    private AnswerPagerAdapter pagerAdapter;
    /**
     * Created in initData. Its only use here is supplying the list of fragments for the pager.
     */
    private AnswerFragmentContract.AnswerFragmentView presenter;
    private Boolean isPosted = false;

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        titleBar = new TitleHelper(this);
        titleBar.setTitleText(R.string.my_qu_answer_title);
        titleBar.showLeftLayout();
        titleBar.setLeftIcon(R.drawable.nav_icon_back);
        titleBar.setLeftText(R.string.txt_common_back);
        titleBar.setBackgroundColorRes(R.color.colorWhite);
        titleBar.getLeftLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_question_answer_layout;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {
        super.initData();
        presenter = new MyQaTabsPresenter(this);
        // The fragment order from the presenter fixes the page indexes 0, 1 and 2 that the three
        // buttons select.
        pagerAdapter = new AnswerPagerAdapter(getSupportFragmentManager(), presenter.getFragments());
        view_pager.setAdapter(pagerAdapter);
        // The screen opens on the first page.
        view_pager.setCurrentItem(0);
        button_two.setOnClickListener(this);
        button_one.setOnClickListener(this);
        button_three.setOnClickListener(this);
        // All four clickable views share this activity's onClick, which tells them apart by view
        // id.
        answer_img.setOnClickListener(this);
    }

    @Override
    public void setPresenter(AnswerFragmentContract.AnswerFragmentView answerFragmentPresenter) {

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
    public void onClick(View v) {
        // Each case sets the backgrounds of all three buttons, so the previous choice is always
        // cleared. The outer buttons switch between orange and white rounded drawables, and the
        // middle one uses plain color resources.
        switch (v.getId()) {
            case R.id.button_one:
                view_pager.setCurrentItem(0);
                button_one.setBackgroundResource(R.drawable.bg_orange_left_r5);
                button_three.setBackgroundResource(R.drawable.bg_white_right_r5);
                button_two.setBackgroundResource(R.color.colorWhite);
                break;
            case R.id.button_two:
                view_pager.setCurrentItem(1);
                button_one.setBackgroundResource(R.drawable.bg_white_left_r5);
                button_three.setBackgroundResource(R.drawable.bg_white_right_r5);
                button_two.setBackgroundResource(R.color.colorOrange);
                break;
            case R.id.button_three:
                view_pager.setCurrentItem(2);
                button_one.setBackgroundResource(R.drawable.bg_white_left_r5);
                button_three.setBackgroundResource(R.drawable.bg_orange_right_r5);
                button_two.setBackgroundResource(R.color.colorWhite);
                break;
            case R.id.answer_img:
                // The ask-question screen is started with request code 214, so its result comes
                // back to this activity under that code.
                RouterUtils.navigateForResult("/app/AskQuestionActivity", this, 214);
                break;
        }
    }
}
