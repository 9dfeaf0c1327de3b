/*
 * Activity registered as a router route that inflates its layout and creates its presenter during
 * initContext. Once binding completes it builds a title bar whose left area closes the page. It
 * reports itself active from the base class's visible flag, which the presenter reads through
 * canProceed. Its loading, failure and view-setup hooks do nothing.
 */
package cn.rennetia.youxiang.ui.setpwd.v;

import android.content.Context;
import android.view.View;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.baselib.base.BaseActivity;
import cn.rennetia.youxiang.baselib.view.title.TitleHelper;
import cn.rennetia.youxiang.ui.setpwd.contract.SetPwdContract;
import cn.rennetia.youxiang.ui.setpwd.presenter.SetPwdPresenter;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/app/SetPwdActivity")
public class SetPwdActivity extends BaseActivity implements SetPwdContract.View {
    private SetPwdContract.Presenter presenter;


    private TitleHelper titleBar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_pwd;
    }

    @Override
    protected void initContext() {
        super.initContext();
        // Created here so the presenter receives this activity as its view; setPresenter can
        // replace it later.
        presenter = new SetPwdPresenter(this);
    }

    @Override
    protected void onBindComplete() {
        super.onBindComplete();
        titleBar = new TitleHelper(this);
        titleBar.setCenterTextResource(R.string.title_login);
        titleBar.showLine();
        titleBar.setLeftImageResource(R.drawable.nav_icon_back);
        titleBar.setLeftTextResource(R.string.txt_common_back);
        titleBar.setRootBackgroundResource(R.color.colorWhite);
        titleBar.getLeftContainer().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initViews() {

    }

    @Override
    public void setPresenter(SetPwdContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public boolean isActive() {
        // Tracks the base class's visibility, so the presenter's canProceed is false while the
        // page is not visible.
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
}
