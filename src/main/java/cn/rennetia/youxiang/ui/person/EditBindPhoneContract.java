/*
 * Contract for binding a phone number to a third-party account. Each presenter request has a
 * matching model call that takes an extra AbsCallback. Requesting a verification code can lead the
 * view to start its countdown or report failure. Submitting the binding with uid, token, phone and
 * code ends in bindPhoneSuccess.
 */
package cn.rennetia.youxiang.ui.person;

import cn.rennetia.youxiang.ui.login.bean.VerCode;

import com.lzy.okgo.callback.AbsCallback;

/**
 * 第三方账号绑定手机
 */
public interface EditBindPhoneContract {

    interface V {

        /**
         * 开启倒计时
         */
        void startCountDown();

        /**
         * 获取验证码失败
         */
        void getVerCodeFailed();

        void bindPhoneSuccess(String phone);

        // 获取设置绑定手机验证码
        void getEditBindVerCodeSuccess(String phone, VerCode verCode);

    }

    interface P {

        void getBindVerCode(String phone);

        // 绑定第三方账号
        void bindPhoneSubmit(String uid, String token, String phone, String vercode);

        // 获取设置绑定手机验证码
        void getEditBindVerCode(String phone);

        void onDestroy();

    }

    interface M {
        void getBindVerCode(String phone, AbsCallback callback);

        // 绑定第三方账号
        void bindPhoneSubmit(String uid, String token, String phone, String vercode, AbsCallback callback);

        // 获取设置绑定手机验证码
        void getEditBindVerCode(String phone, AbsCallback callback);
    }

}
