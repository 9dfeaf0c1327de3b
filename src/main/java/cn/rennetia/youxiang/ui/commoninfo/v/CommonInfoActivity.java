/*
 * Hosts the common-info list and serves as its presenter's view. The presenter is created in
 * initContext, the title bar's back side finishes the screen and its add side routes to the add
 * screen, and initViews hands the RecyclerView to the presenter. Each onResume reloads page 1, so
 * returning from the add or edit screens shows fresh data. The activity supplies the presenter's
 * context, its active state from visible, toasts for messages, and a type string read from the
 * launch bundle.
 */
package cn.rennetia.youxiang.ui.commoninfo.v;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.baselib.base.BaseActivity;
import cn.rennetia.youxiang.baselib.utils.ToastUtils;
import cn.rennetia.youxiang.baselib.view.title.TitleHelper;
import cn.rennetia.youxiang.model.bean.CommonUserInfoBean;
import cn.rennetia.youxiang.ui.commoninfo.contract.CommonInfoContract;
import cn.rennetia.youxiang.ui.commoninfo.presenter.CommonInfoPresenter;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * 常用信息
 */
@Route(path = "/app/CommonInfoActivity")
public class CommonInfoActivity extends BaseActivity implements CommonInfoContract.View2 {
    private TitleHelper titleBar;
    private CommonInfoContract.Presenter presenter;
    @BindView(R.id.rcv_common_info)
    RecyclerView rcvCommonInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_info;
    }

    @Override
    protected void initContext() {
        super.initContext();
        // Created here so that initViews and onResume find a presenter already in place.
        presenter = new CommonInfoPresenter(this);
    }

    @Override
    protected void onBindComplete() {
        super.onBindComplete();
        titleBar = new TitleHelper(this);
        titleBar.setCenterTextResource(R.string.txt_common_info);
        titleBar.showLine();
        titleBar.setLeftImageResource(R.drawable.nav_icon_back);
        titleBar.setLeftTextResource(R.string.txt_common_back);
        titleBar.setRootBackgroundResource(R.color.colorWhite);
        titleBar.setRightImageRResource(R.drawable.nav_icon_add);
        titleBar.setRightTextRResource(R.string.title_info_add);
        titleBar.getLeftContainer().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        titleBar.getRightContainer().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.navigate("/app/AddCommonInfoActivity");
            }
        });
    }

    @Override
    protected void initViews() {
        presenter.setRecyclerView(rcvCommonInfo);
    }

    @Override
    public boolean isActive() {
        // The base class's visible flag decides whether the presenter sends requests and builds
        // the list.
        return this.visible;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onFailure(String message) {
        ToastUtils.showToast(this, message);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume and replaces all rows with page 1.
        presenter.loadPage("1");
    }

    @Override
    public void onSuccess(CommonInfoContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public String getType() {
        // Empty when the launch intent has no "bundle" extra or that bundle has no "type" key.
        String type = "";
        Bundle bundle = this.getIntent().getBundleExtra("bundle");
        if (bundle != null) {
            type = bundle.getString("type", "");
        }
        return type;
    }

    @Override
    public void onUserSelected(CommonUserInfoBean.Result item) {
        // Returns result code 217 to the caller and closes the screen.
        setResult(217);
        finish();
    }
}
