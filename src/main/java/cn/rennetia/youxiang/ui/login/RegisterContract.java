/*
 * Declares the view, presenter and model roles for registration, password reset, verification
 * codes and the agreement text.
 */
package cn.rennetia.youxiang.ui.login;

import com.lzy.okgo.callback.AbsCallback;

public interface RegisterContract {

	interface V {
		void setLoadingIndicator(boolean active);

		void getAgreementSuccess(String result);

		void getVerCodeSuccess();

		void getVerCodeFailed();

		void registerSuccess();

		void resetPasswordSuccess();

		void startCountDown();
	}

	interface P {

		void getAgreement();

		/**
		 * The type string is sent unchanged as the request's type parameter, so it selects which
		 * kind of code the server issues.
		 */
		void getVerCode(String phone, String type);

		void register(String phone, String password, String verCode, String nickname);

		void resetPassword(String phone, String verCode, String newPassword);

		void onDestroy();
	}

	interface M {
		void getVerCode(String phone, String type, AbsCallback absCallback);

		void register(String phone, String password, String verCode, String nickname, AbsCallback absCallback);

		void resetPassword(String phone, String verCode, String newPassword, AbsCallback absCallback);
	}
}
