/*
 * Sends the logout GET request with uid and token through OkGo, and passes the response to the
 * given callback.
 */
package cn.rennetia.youxiang.ui.login.m;

import cn.rennetia.youxiang.ui.login.LogoutContract;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;

public class LogoutModel implements LogoutContract.M {
	@Override
	public void logout(String uid, String token, AbsCallback absCallback) {
		OkGo.<String>get("http://www.app-server.example:8077/web/api/my/logout")
				.params("uid", uid)
				.params("token", token)
				.execute(absCallback);
	}
}
