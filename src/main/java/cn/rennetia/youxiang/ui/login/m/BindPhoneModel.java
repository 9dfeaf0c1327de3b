/*
 * Sends the two phone-binding GET requests to fixed server endpoints through OkGo and hands each
 * response to the caller's callback.
 */
package cn.rennetia.youxiang.ui.login.m;

import cn.rennetia.youxiang.ui.login.BindPhoneContract;
import cn.rennetia.youxiang.ui.login.bean.AuthBean;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;

public class BindPhoneModel implements BindPhoneContract.M {
	@Override
	public void getVerCode(String phone, AbsCallback absCallback) {
		// The code type is fixed to bindingCode here, while RegisterModel takes it from the
		// caller.
		OkGo.<String>get("http://www.app-server.example:8077/web/api/my/getCode")
				.params("phone", phone)
				.params("type", "bindingCode")
				.execute(absCallback);
	}

	@Override
	public void thirdBind(AuthBean authBean, String phone, String verCode, int type, AbsCallback absCallback) {
		// The third-party uid is sent as openId, the name as nickName and the icon url as
		// headPortrait. The gender stored in AuthBean is not sent.
		OkGo.<String>get("http://www.app-server.example:8077/web/api/my/thirdpartyBind")
				.params("openId", authBean.getUid())
				.params("nickName", authBean.getName())
				.params("headPortrait", authBean.getIconurl())
				.params("phone", phone)
				.params("code", verCode)
				.params("type", type)
				.execute(absCallback);
	}
}
