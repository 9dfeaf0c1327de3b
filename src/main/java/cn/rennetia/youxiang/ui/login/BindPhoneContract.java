/*
 * Declares the view, presenter and model roles for binding a phone number to a third-party login.
 * The presenter takes the phone and verification code from the view, calls the model with an OkGo
 * callback, and reports the outcome back through the view methods.
 */
package cn.rennetia.youxiang.ui.login;

import cn.rennetia.youxiang.common.Account;
import cn.rennetia.youxiang.ui.login.bean.AuthBean;
import cn.rennetia.youxiang.ui.login.bean.VerCode;

import com.lzy.okgo.callback.AbsCallback;

public interface BindPhoneContract {

	interface V {

		void getVerCodeSuccess(VerCode verCode);

		void getVerCodeFailed();

		void startCountDown();

		void needSetPassword();

		void loginSuccess(Account account);
	}

	interface P {

		void getVerCode(String phone);

		void thirdBind(AuthBean authBean, String phone, String verCode, int type);

		void onDestroy();
	}

	interface M {
		void getVerCode(String phone, AbsCallback absCallback);

		void thirdBind(AuthBean authBean, String phone, String verCode, int type, AbsCallback absCallback);
	}
}
