/*
 * Pages through the user's orders. There is one list for all orders and one for each category:
 * tickets, hotels, flights and trains. Each list has its own endpoint and uses 20 items per page.
 * One more call loads the usage details of a single ticket order. Every call is a GET request with
 * uid and token, tagged with this model so OkGo can cancel pending loads together.
 */
package cn.rennetia.youxiang.ui.person.m;

import cn.rennetia.youxiang.ui.person.PersonOrderContract;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;

/**
 * 订单
 */
public class PersonOrderModel implements PersonOrderContract.M {

    /**
     * The combined list across all order categories.
     */
    @Override
    public void getAllOrder(String uid, String token, int pageNumber, AbsCallback cb) {
        OkGo.get("http://www.travelapp.example:8077/web/api/my/allOrder")
                .tag(this)
                .params("uid",uid)
                .params("token",token)
                .params("pageNumber",pageNumber)
                .params("pageSize",20)
                .execute(cb);
    }


    /**
     * Ticket orders only; getTicketsUseInfo gives the usage details of one of them.
     */
    @Override
    public void getTicketOrder(String uid, String token, int pageNumber, AbsCallback cb) {
        OkGo.get("http://www.travelapp.example:8077/web/api/my/ticketOrder")
                .tag(this)
                .params("uid",uid)
                .params("token",token)
                .params("pageNumber",pageNumber)
                .params("pageSize",20)
                .execute(cb);
    }


    /**
     * Hotel orders only, with the same paging as the other lists.
     */
    @Override
    public void getHotelOrder(String uid, String token, int pageNumber, AbsCallback cb) {
        OkGo.get("http://www.travelapp.example:8077/web/api/my/hotelOrder")
                .tag(this)
                .params("uid",uid)
                .params("token",token)
                .params("pageNumber",pageNumber)
                .params("pageSize",20)
                .execute(cb);
    }


    /**
     * Flight orders only.
     */
    @Override
    public void getPlaneOrder(String uid, String token, int pageNumber, AbsCallback cb) {
        OkGo.get("http://www.travelapp.example:8077/web/api/my/planeOrder")
                .tag(this)
                .params("uid",uid)
                .params("token",token)
                .params("pageNumber",pageNumber)
                .params("pageSize", 20)
                .execute(cb);
    }


    /**
     * Train orders only.
     */
    @Override
    public void getTrainOrder(String uid, String token, int pageNumber, AbsCallback cb) {
        OkGo.get("http://www.travelapp.example:8077/web/api/my/trainOrder")
                .tag(this)
                .params("uid",uid)
                .params("token",token)
                .params("pageNumber",pageNumber)
                .params("pageSize",20)
                .execute(cb);
    }

    /**
     * 使用信息
     */
    @Override
    public void getTicketsUseInfo(String uid, String token, String orderId, AbsCallback cb) {
        // Has no paging: the request is keyed by one orderId and returns that order's usage
        // details.
        OkGo.get("http://www.travelapp.example:8077/web/api/my/ticketUse")
                .tag(this)
                .params("uid",uid)
                .params("token",token)
                .params("orderId",orderId)
                .execute(cb);

    }
}
