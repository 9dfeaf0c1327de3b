/*
 * Sends one GET request to the collect endpoint with the account's uid and token plus the target
 * id, type and method, and hands the response to the caller's callback.
 */
package cn.rennetia.youxiang.ui.scenicspot.m;

import cn.rennetia.youxiang.common.AccountManager;
import cn.rennetia.youxiang.net.Api;
import cn.rennetia.youxiang.net.JsonCallback;

import com.lzy.okgo.OkGo;

/**
 * 收藏
 */
public class CollectModel {
    public void collect(String id, int type, int method, JsonCallback callback) {

        // tag(this) lets requests still pending be cancelled by this model instance.
        OkGo.get("http://api.example:8077/web/api" + Api.COMMUNITY_COLLECT)
                .params("uid", AccountManager.getUid())
                .params("token", AccountManager.getToken())
                .params("commonId", id)
                .params("type", type)
                .params("method", method)
                .tag(this)
                .execute(callback);
    }
}
