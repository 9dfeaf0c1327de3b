/*
 * Declares the registration screen's presenter and view pair: the view exposes the typed phone,
 * password and SMS code, and the presenter validates them, sends the code or registration request,
 * and ends the page on success.
 */
package cn.rennetia.youxiang.ui.register.contract;

import android.widget.Button;

import cn.rennetia.youxiang.baselib.base.BaseView;
import cn.rennetia.youxiang.baselib.base.Validatable;

public interface RegisterContract {
    interface RegisterPresenter extends Validatable {
        /**
         * 发送服务器，申请注册
         */
        void submitRegister();

        /**
         * 申请 手机验证码
         */
        void requestSmsCode(Button button);

    }

    interface RegisterView extends BaseView<RegisterPresenter> {

        /**
         * 获取手机号
         */
        String getPhone();

        /**
         * 获取密码
         */
        String getPassword();

        /**
         * 获取验证码
         */
        String getSmsCode();

        /**
         * 注册成功后，结束本页面
         */
        void finishRegister();
    }

}
