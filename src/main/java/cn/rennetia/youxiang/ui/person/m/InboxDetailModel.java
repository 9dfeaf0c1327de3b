/*
 * Two GET requests for one inbox message, each tagged with this model so OkGo can cancel it.
 */
package cn.rennetia.youxiang.ui.person.m;

import cn.rennetia.youxiang.ui.person.InboxDetailContract;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;

/**
 * 消息详情
 */
public class InboxDetailModel implements InboxDetailContract.M {


    /**
     * Sends the user's uid and token with messageId to mark that message read.
     */
    @Override
    public void markRead(String uid, String token, String msgId, AbsCallback cb) {
        OkGo.get("http://www.travelapp.example:8077/web/api/my/updateMessage")
                .tag(this)
                .params("uid", uid)
                .params("token", token)
                .params("messageId", msgId)
                .execute(cb);

    }

    /**
     * Needs no uid or token; only the push message id is sent.
     */
    @Override
    public void getContentDetail(String pushMsgId, AbsCallback cb) {
        OkGo.get("http://www.travelapp.example:8077/web/api/my/pushMessageDetaile")
                .tag(this)
                .params("pushMessageId", pushMsgId)
                .execute(cb);
    }
}
