/*
 * Shows a list of picture strings in a ViewPager, starting at a given index, with a page counter
 * and a close button. initContext creates an ImageBrowsePresenter bound to this activity.
 * initViews then reads the launch extras and hands the pager, list, index, total and type to that
 * object, so it depends on initContext having run first. onPhotoChanged rewrites the counter text,
 * and tapping the close container finishes the activity.
 */
package cn.rennetia.youxiang.ui.circle.v;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.baselib.base.BaseActivity;
import cn.rennetia.youxiang.ui.circle.contract.CirclePhotoContract;
import cn.rennetia.youxiang.ui.circle.presenter.ImageBrowsePresenter;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.ArrayList;

@Route(path = "/app/ViewPagerPicBrowseActivity")
public class ViewPagerPicBrowseActivity extends BaseActivity implements
        CirclePhotoContract.Presenter {

    @BindView(R.id.view_pager_pic)
    ViewPager viewPagerPic;
    @BindView(R.id.rlayout_close)
    LinearLayout rlayoutClose;
    @BindView(R.id.tv_cur_page)
    TextView tvCurPage;
    private CirclePhotoContract.View2 presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_view_pager_pic_browse;
    }

    @Override
    protected void initContext() {
        super.initContext();
        presenter = new ImageBrowsePresenter(this);
    }

    @Override
    protected void initViews() {
        // The extra key is lowercase "bundle". If it is absent, getBundleExtra returns null and
        // the next line throws. Missing int keys read as 0.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        ArrayList<String> picList = bundle.getStringArrayList("picList");
        int current = bundle.getInt("current");
        int total = bundle.getInt("total");
        int type = bundle.getInt("type");
        presenter.setupPhotoPager2(viewPagerPic,picList,current,total,type);
        // Runs after the pager is set up so the counter starts on the same index as the pager.
        presenter.setPageState(current,total);
    }

    @Override
    public void setPresenter(CirclePhotoContract.View2 presenter) {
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
    public Context getContext() {
        return this;
    }

    @OnClick(R.id.rlayout_close)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onPhotoChanged(int current, int total) {
        // The numbers fill the format string in order, so current 2 and total 5 are passed as the
        // first and second arguments.
        tvCurPage.setText(getString(R.string.txt_circle_cur_page, current, total));
    }
}
