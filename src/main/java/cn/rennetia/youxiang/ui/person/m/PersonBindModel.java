/*
 * Reads, adds and removes the links between the account and third-party logins through three GET
 * requests. Each request carries uid and token and is tagged with this model instance for OkGo
 * cancellation.
 */
package cn.rennetia.youxiang.ui.person.m;

import cn.rennetia.youxiang.ui.login.bean.AuthBean;
import cn.rennetia.youxiang.ui.person.PersonBindContract;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;

/**
 * 帐号与社交关联
 */
public class PersonBindModel implements PersonBindContract.M {
    /**
     * 请求最新帐号绑定信息
     */
    @Override
    public void getBindInfo(String uid, String token, AbsCallback cb) {
        OkGo.get("http://www.travelapp.example:8077/web/api/my/binding")
                .tag(this)
                .params("uid",uid)
                .params("token",token)
                .execute(cb);
    }

    /**
     * Uses the third party's uid as openId, with its name and icon url as nickName and
     * headPortrait. A null authBean throws before any request is built. The type tells the server
     * which platform is being bound.
     */
    @Override
    public void bindThirdParty(String uid, String token, AuthBean authBean, int type, AbsCallback cb) {
        OkGo.get("http://www.travelapp.example:8077/web/api/my/updateBind")
                .tag(this)
                .params("uid", uid)
                .params("token", token)
                .params("openId", authBean.getUid())
                .params("type", type)
                .params("nickName", authBean.getName())
                .params("headPortrait", authBean.getIconurl())
                .execute(cb);
    }


    /**
     * Only the platform type is sent, so one call removes the whole link for that platform.
     */
    @Override
    public void unBindThirdParty(String uid, String token, int type, AbsCallback cb) {
        OkGo.get("http://www.travelapp.example:8077/web/api/my/cancelBind")
                .tag(this)
                .params("uid",uid)
                .params("token",token)
                .params("type",type)
                .execute(cb);
    }
}
