/*
 * Declares the view and presenter roles for the password reset screen: the view supplies both
 * password entries and learns of success, and the presenter validates and sends the reset.
 */
package cn.rennetia.youxiang.ui.modifypwd.contract;

import cn.rennetia.youxiang.baselib.base.BaseView;
import cn.rennetia.youxiang.baselib.base.Validatable;

public interface ModifyPwdContract {
    interface View2 extends BaseView<Presenter> {

        String getNewPassword();

        String getConfirmPassword();

        void onResetSuccess();
    }

    interface Presenter extends Validatable {


        void resetPassword();

        void setResetParams(String resetType, String mobilePhone, String key);
    }
}
