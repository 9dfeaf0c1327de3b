package cn.rennetia.youxiang.ui.person.m;

import cn.rennetia.youxiang.ui.person.PushContract;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;

/**
 * 保存推送 token. 启动时（type 1）没有用户，uid 和 token 为空；登录后（type 2）带上用户.
 * clientId 是 PushPresenter 传来的当前区域 id，作为 regionId 发送.
 */
public class PushModel implements PushContract.M {

    @Override
    public void saveToken(String uid, String token, String deviceToken, String clientId, int type, AbsCallback callback) {
        OkGo.get("http://www.travelapp.example:8077/web/api/my/saveDeviceToken")
                .tag(this)
                .params("uid", uid)
                .params("token", token)
                .params("deviceToken", deviceToken)
                .params("regionId", clientId)
                .params("type", type)
                .execute(callback);
    }
}
