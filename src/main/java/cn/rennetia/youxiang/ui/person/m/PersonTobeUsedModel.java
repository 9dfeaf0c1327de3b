/*
 * Two OkGo GET requests for the unused-ticket screen. One fetches a page of unused ticket orders,
 * 20 per page; the other fetches the use details of a single order. Each result goes to the
 * caller's callback.
 */
package cn.rennetia.youxiang.ui.person.m;

import cn.rennetia.youxiang.ui.person.PersonTobeUsedContract;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;

/**
 * 待使用的门票
 */
public class PersonTobeUsedModel implements PersonTobeUsedContract.M {

    @Override
    public void getTobeUsedTickets(String uid, String token, int page, AbsCallback callback) {
        OkGo.get("http://www.travelapp.example:8077/web/api/my/unusedTicketOrder")
                .tag(this)
                .params("uid", uid)
                .params("token", token)
                .params("pageNumber", page)
                .params("pageSize", 20)
                .execute(callback);
    }

    /**
     * 使用信息
     */
    @Override
    public void getTicketsUseInfo(String uid, String token, String orderId, AbsCallback callback) {
        // Takes an order id instead of a page number, so it returns one order's use details rather
        // than a list.
        OkGo.get("http://www.travelapp.example:8077/web/api/my/ticketUse")
                .tag(this)
                .params("uid", uid)
                .params("token", token)
                .params("orderId", orderId)
                .execute(callback);
    }
}
