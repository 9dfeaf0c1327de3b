/*
 * Registers the device's push token with one OkGo GET. All six values are sent exactly as given,
 * with no checks here, and the callback receives the response.
 */
package cn.rennetia.youxiang.ui.person.m;

import cn.rennetia.youxiang.ui.person.PushContract;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;

/**
 * 保存推送 token. 启动时（type 1）没有用户，uid 和 token 为空；登录后（type 2）带上用户.
 * regionId 是 PushPresenter 传来的当前区域 id.
 */
public class PushModel implements PushContract.M {

    @Override
    public void saveToken(String uid, String token, String deviceToken, String regionId, int type, AbsCallback callback) {
        OkGo.get("http://www.travelapp.example:8077/web/api/my/saveDeviceToken")
                .tag(this)
                .params("uid", uid)
                .params("token", token)
                .params("deviceToken", deviceToken)
                .params("regionId", regionId)
                .params("type", type)
                .execute(callback);
    }
}
