/*
 * Loads the inbox page by page and empties it, using GET requests tagged with this model.
 */
package cn.rennetia.youxiang.ui.person.m;

import cn.rennetia.youxiang.ui.person.PersonInboxContract;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;

/**
 * 个人收件箱
 */
public class PersonInboxModel implements PersonInboxContract.M {

    /**
     * The request sends the literal page size 20 together with the given page number.
     */
    @Override
    public void getInbox(String uid, String token, int nextPageNumber, int pageSize, AbsCallback cb) {
        OkGo.get("http://www.travelapp.example:8077/web/api/my/messages")
                .tag(this)
                .params("uid",uid)
                .params("token",token)
                .params("pageNumber",nextPageNumber)
                .params("pageSize",20)
                .execute(cb);
    }


    /**
     * Sends only uid and token, so the server empties the whole inbox in one call.
     */
    @Override
    public void cleanInbox(String uid, String token,AbsCallback cb) {
        OkGo.get("http://www.travelapp.example:8077/web/api/my/emptyMessage")
                .tag(this)
                .params("uid",uid)
                .params("token",token)
                .execute(cb);
    }

}
