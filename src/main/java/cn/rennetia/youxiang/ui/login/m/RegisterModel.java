/*
 * Issues the verification-code, registration and password-reset GET requests through OkGo. Each
 * request passes its response to the caller's callback untagged.
 */
package cn.rennetia.youxiang.ui.login.m;

import cn.rennetia.youxiang.ui.login.RegisterContract;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;

public class RegisterModel implements RegisterContract.M {
	@Override
	public void getVerCode(String phone, String type, AbsCallback absCallback) {
		OkGo.<String>get("http://www.app-server.example:8077/web/api/my/getCode")
				.params("phone", phone)
				.params("type", type)
				.execute(absCallback);
	}

	@Override
	public void register(String phone, String password, String verCode, String nickname, AbsCallback absCallback) {
		// The verification code is sent under the key code, the same key that the bind and reset
		// requests use.
		OkGo.<String>get("http://www.app-server.example:8077/web/api/my/register")
				.params("phone", phone)
				.params("password", password)
				.params("code", verCode)
				.params("nickName", nickname)
				.execute(absCallback);
	}

	@Override
	public void resetPassword(String phone, String verCode, String newPassword, AbsCallback absCallback) {
		// The new password is sent under the same password key that registration uses.
		OkGo.<String>get("http://www.app-server.example:8077/web/api/my/forgetPassword")
				.params("phone", phone)
				.params("code", verCode)
				.params("password", newPassword)
				.execute(absCallback);
	}
}
