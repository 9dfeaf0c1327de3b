/*
 * Pairs the navigation screen's view with a presenter that declares nothing beyond the Validatable
 * check.
 */
package cn.rennetia.youxiang.map3d.ui.contract;

import cn.rennetia.youxiang.baselib.base.BaseView;
import cn.rennetia.youxiang.baselib.base.Validatable;

public interface NavigationContract {
    interface NavigationView extends BaseView<NavigationPresenter> {

    }

    interface NavigationPresenter extends Validatable{
    }
}
