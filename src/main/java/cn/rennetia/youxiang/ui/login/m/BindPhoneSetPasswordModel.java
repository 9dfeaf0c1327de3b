/*
 * Completes a third-party bind with a password by sending one GET request through OkGo to the same
 * thirdpartyBind endpoint that BindPhoneModel uses.
 */
package cn.rennetia.youxiang.ui.login.m;

import cn.rennetia.youxiang.ui.login.ThirdSetPasswordContract;
import cn.rennetia.youxiang.ui.login.bean.ThirdBindBean;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;

public class BindPhoneSetPasswordModel implements ThirdSetPasswordContract.M {
	@Override
	public void thirdBind(ThirdBindBean thirdBindBean, AbsCallback absCallback) {
		// Every value comes from the bean, and openId, nickName and headPortrait are read from its
		// nested AuthBean, so that AuthBean must be non-null.
		OkGo.<String>get("http://www.app-server.example:8077/web/api/my/thirdpartyBind")
				.params("openId", thirdBindBean.getAuthBean().getUid())
				.params("phone", thirdBindBean.getPhone())
				.params("code", thirdBindBean.getVerCode())
				.params("type", thirdBindBean.getType())
				.params("password", thirdBindBean.getPassword())
				.params("nickName", thirdBindBean.getAuthBean().getName())
				.params("headPortrait", thirdBindBean.getAuthBean().getIconurl())
				.execute(absCallback);
	}
}
