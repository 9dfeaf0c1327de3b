/*
 * Declares the SetPwd view and presenter pair; the presenter adds only the Validatable gate.
 */
package cn.rennetia.youxiang.ui.setpwd.contract;

import cn.rennetia.youxiang.baselib.base.BaseView;
import cn.rennetia.youxiang.baselib.base.Validatable;

public interface SetPwdContract {

    interface View extends BaseView<Presenter> {

    }

    interface Presenter extends Validatable {

    }

}
