/*
 * Declares the roles for finishing a third-party bind with a password: the presenter passes a
 * ThirdBindBean to the model and reports the logged-in Account to the view.
 */
package cn.rennetia.youxiang.ui.login;

import cn.rennetia.youxiang.common.Account;
import cn.rennetia.youxiang.ui.login.bean.ThirdBindBean;

import com.lzy.okgo.callback.AbsCallback;

public interface ThirdSetPasswordContract {
	interface V {

		void loginSuccess(Account account);
	}

	interface P {

		void thirdBind(ThirdBindBean thirdBindBean);

		void onDestroy();
	}

	interface M {
		void thirdBind(ThirdBindBean thirdBindBean, AbsCallback absCallback);
	}
}
