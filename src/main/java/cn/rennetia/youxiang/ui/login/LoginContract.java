/*
 * Declares the view, presenter and model roles for login, covering password login, third-party
 * login by uid and platform type, and fetching personal data with uid and token. Model calls take
 * an OkGo callback, and results come back through the view methods.
 */
package cn.rennetia.youxiang.ui.login;

import cn.rennetia.youxiang.common.Account;
import cn.rennetia.youxiang.ui.person.bean.Personal;

import com.lzy.okgo.callback.AbsCallback;

public interface LoginContract {

	interface V {
		void setLoadingIndicator(boolean active);

		void loginSuccess(Account account);

		void getPersonalInfoSuccess(Personal person);

		void getPersonalInfoFailed();

		/**
		 * Receives the int platform type so the view can start phone binding for that third-party
		 * account.
		 */
		void bindPhone(int type);
	}

	interface P {
		void login(String userName, String password);

		void thirdLogin(String uid, int type);

		void getPersonInfo(String uId, String token);

		void onDestroy();
	}

	interface M {
		void login(String userName, String password, AbsCallback absCallback);

		void thirdLogin(String uid, int type, AbsCallback absCallback);

		void getPersonalInfo(String uId, String token, AbsCallback absCallback);
	}
}
