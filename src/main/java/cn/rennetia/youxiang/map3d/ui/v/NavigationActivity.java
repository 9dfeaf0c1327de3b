/*
 * Screen registered under the navigation router path; it shows the navigation layout and creates
 * its presenter during initContext. It reports itself active while the inherited visible flag is
 * set, and the presenter reads that through canProceed. The loading, failure and view setup hooks
 * do nothing.
 */
package cn.rennetia.youxiang.map3d.ui.v;

import android.content.Context;

import cn.rennetia.youxiang.baselib.base.BaseActivity;
import cn.rennetia.youxiang.map3d.ui.contract.NavigationContract.NavigationPresenter;
import cn.rennetia.youxiang.map3d.ui.contract.NavigationContract.NavigationView;
import cn.rennetia.youxiang.map3d.ui.presenter.NavigationPresenterImpl;
import cn.rennetia.youxiang.res.R;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/map/NavigationActivity")
public class NavigationActivity extends BaseActivity implements NavigationView {

    private NavigationPresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_navigation;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initContext() {
        super.initContext();
        // Built after the base setup has run; onSuccess can later replace it with a different
        // presenter.
        presenter = new NavigationPresenterImpl(this);
    }

    @Override
    public void onSuccess(NavigationPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public Context getContext() {
        // Returns the activity itself rather than the application context.
        return NavigationActivity.this;
    }

    @Override
    public boolean isActive() {
        return visible;
    }

    @Override
    public void onFailure(String msg) {
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


}
