package cn.rennetia.youxiang.ui.login;

import com.lzy.okgo.callback.AbsCallback;

public interface LogoutContract {

	interface V {

	}

	interface P {
		/**
		 * 退出
		 *
		 * @param uid   uid
		 * @param token token
		 */
		void logout(String uid, String token);

		void onDestroy();
	}

	interface M {
		void logout(String uid, String token, AbsCallback absCallback);
	}
}
