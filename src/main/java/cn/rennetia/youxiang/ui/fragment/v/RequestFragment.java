/*
 * Hosts a two-tab question page: a pager backed by fragments from its presenter, two tab labels
 * that switch the page and bold the active label, plus a search button and a personal-page button.
 * initData wires these up in order, so the labels, images and pager must already be bound. Results
 * from the search page come back through onActivityResult, which may reset the pager to the first
 * tab and then forwards every result to AnswerFragment's shared instance. One instance is handed
 * out by getInstance and released in onDestroy.
 */
package cn.rennetia.youxiang.ui.fragment.v;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.adapter.fragment.AnswerPagerAdapter;
import cn.rennetia.youxiang.baselib.base.BaseFragment;
import cn.rennetia.youxiang.baselib.utils.RouterUtils;
import cn.rennetia.youxiang.baselib.utils.UserSession;
import cn.rennetia.youxiang.baselib.view.NoScrollViewPager;
import cn.rennetia.youxiang.ui.answerfragment.v.AnswerFragment;
import cn.rennetia.youxiang.ui.fragment.circle.AnswerPagerPresenter;
import cn.rennetia.youxiang.ui.fragment.contract.TabContract;

/**
 * 问答
 */
public class RequestFragment extends BaseFragment implements View.OnClickListener, TabContract.TabPresenter {
    /**
     * Set by getInstance and cleared in onDestroy only when the destroyed fragment is this one.
     */
    private static RequestFragment instance;

    @BindView(R.id.mine_img)
    public ImageView mine_img;
    @BindView(R.id.search_img)
    public ImageView search_img;
    @BindView(R.id.normal_question_tv)
    public TextView normal_question_tv;
    @BindView(R.id.law_consulting_tv)
    public TextView law_consulting_tv;

    @BindView(R.id.view_pager)
    public NoScrollViewPager viewPager;

    private AnswerPagerAdapter pagerAdapter;

    /**
     * Paints of the two labels, fetched once; toggling fake bold on them changes how a label draws
     * without changing its text.
     */
    private TextPaint normalQuestionPaint;
    private TextPaint lawConsultingPaint;

    /**
     * Returns one shared instance until that fragment is destroyed with its activity.
     */
    public static RequestFragment getInstance() {
        if (instance == null) {
            instance = new RequestFragment();
        }
        return instance;
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.activity_answer, container, false);
    }

    @Override
    protected void initData() {
        super.initData();
        presenter = new AnswerPagerPresenter(this);
        // The presenter must exist before the adapter, because the adapter takes its page list
        // from presenter.getFragments(). The child fragment manager ties the pages to this
        // fragment.
        pagerAdapter = new AnswerPagerAdapter(getChildFragmentManager(), presenter.getFragments());
        normalQuestionPaint = normal_question_tv.getPaint();
        lawConsultingPaint = law_consulting_tv.getPaint();
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(0);
        // Page 0 is shown first, so its label starts bold.
        normalQuestionPaint.setFakeBoldText(true);
        normal_question_tv.setOnClickListener(this);
        law_consulting_tv.setOnClickListener(this);
        // The method references route the images through the same onClick handler as the labels.
        mine_img.setOnClickListener(this::onClick);
        search_img.setOnClickListener(this::onClick);
    }

    private TabContract.TabView presenter;

    @Override
    public void setPresenter(TabContract.TabView presenter) {
        this.presenter = presenter;
    }

    @Override
    public boolean isActive() {
        return visible;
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
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search_img://搜索
                // 220 is the request code that onActivityResult checks when the search page
                // returns.
                RouterUtils.navigate("/app/AnswerSearchActivity", getActivity(), 220);
                break;
            case R.id.normal_question_tv://日常问答
                // Each tab case moves the pager, sets bold on the chosen label and clears it on
                // the other. postInvalidate then asks both labels to redraw, since a paint flag
                // change alone does not repaint them.
                viewPager.setCurrentItem(0);
                normalQuestionPaint.setFakeBoldText(true);
                lawConsultingPaint.setFakeBoldText(false);
                normal_question_tv.postInvalidate();
                law_consulting_tv.postInvalidate();
                break;
            case R.id.law_consulting_tv://法律咨询
                viewPager.setCurrentItem(1);
                normalQuestionPaint.setFakeBoldText(false);
                lawConsultingPaint.setFakeBoldText(true);
                normal_question_tv.postInvalidate();
                law_consulting_tv.postInvalidate();
                break;
            case R.id.mine_img://个人页面
                // The personal page opens only when checkLogin returns true.
                if (UserSession.checkLogin(getActivity(), 102))
                    RouterUtils.navigate("/app/MyQuestionAnswerActivity");
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // search page returned: show the first tab again
        if (requestCode == 220 && resultCode == 221) {
            viewPager.setCurrentItem(0);
        }
        // Forwarded whatever the codes, so AnswerFragment's shared instance sees every result this
        // fragment receives.
        AnswerFragment.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (instance == this) {
            instance = null;
        }
    }
}
