/*
 * Presenter for the navigation screen that only keeps its view and reports whether that view is
 * set and active.
 */
package cn.rennetia.youxiang.map3d.ui.presenter;

import cn.rennetia.youxiang.map3d.ui.contract.NavigationContract.NavigationPresenter;
import cn.rennetia.youxiang.map3d.ui.contract.NavigationContract.NavigationView;

public class NavigationPresenterImpl implements NavigationPresenter {

   private NavigationView view;


    public NavigationPresenterImpl(NavigationView navigationView) {
        this.view = navigationView;

    }

    @Override
    public boolean canProceed() {
        return null != view && view.isActive();
    }

}
