/*
 * Defines the MVP pair for the bind-phone screen. The view supplies phone and SMS code and hears
 * of login success; the presenter sends codes, submits, and takes third-party login details first.
 */
package cn.rennetia.youxiang.ui.bindPhone.a;

import android.widget.Button;

import cn.rennetia.youxiang.baselib.base.BaseView;
import cn.rennetia.youxiang.baselib.base.Validatable;

public interface BindPhoneContract {

    interface BindPhoneView extends BaseView<BindPhonePresenter> {

        String getPhone();

        String getSmsCode();

        void onLoginSuccess();
    }

    interface BindPhonePresenter extends Validatable {

        void submit();

        void requestSmsCode(Button button);

        /**
         * Must be called before submit, which sends nothing while type is blank.
         */
        void setThirdLoginInfo(String type, String header, String nickName, String openId);

    }
}
