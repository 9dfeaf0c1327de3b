/*
 * Issues the login, personal-data and third-party-login GET requests through OkGo. Each request is
 * tagged with this model instance, so all of them can be cancelled together by that tag.
 */
package cn.rennetia.youxiang.ui.login.m;

import cn.rennetia.youxiang.ui.login.LoginContract;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;

public class LoginModel implements LoginContract.M {

	@Override
	public void login(String userName, String password, AbsCallback absCallback) {
		OkGo.<String>get("http://www.app-server.example:8077/web/api/my/login")
				.tag(this)
				.params("account", userName)
				.params("password", password)
				.execute(absCallback);
	}

	@Override
	public void getPersonalInfo(String uId, String token, AbsCallback absCallback) {
		OkGo.<String>get("http://www.app-server.example:8077/web/api/my/getPersonalData")
				.tag(this)
				.params("uid", uId)
				.params("token", token)
				.execute(absCallback);
	}

	@Override
	public void thirdLogin(String uid, int type, AbsCallback absCallback) {
		// The third-party uid is sent as openId along with the numeric platform type, matching the
		// parameter names used when binding.
		OkGo.<String>get("http://www.app-server.example:8077/web/api/my/thirdpartyLogin")
				.tag(this)
				.params("openId", uid)
				.params("type", type)
				.execute(absCallback);
	}
}
