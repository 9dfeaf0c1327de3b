/*
 * Loads a ticket's details and creates purchase orders for it. buy() keeps the last order sent and
 * the order number the server returned. Submitting an identical order again then reuses that
 * number instead of creating another. The view receives a code with the order number: the server's
 * code, -1 for a network error, or 0 when the kept number is reused.
 */
package cn.rennetia.youxiang.ui.scenicspot.p;

import cn.rennetia.youxiang.net.JsonCallback;
import cn.rennetia.youxiang.ui.scenicspot.TicketContract;
import cn.rennetia.youxiang.ui.scenicspot.bean.Ticket;
import cn.rennetia.youxiang.ui.scenicspot.bean.TicketOrder;
import cn.rennetia.youxiang.ui.scenicspot.bean.TicketOrderNo;
import cn.rennetia.youxiang.ui.scenicspot.m.TicketModel;

import okhttp3.Call;
import okhttp3.Response;

public class TicketPresenter implements TicketContract.Presenter {
    TicketContract.View view;
    TicketModel model;

    /**
     * Order last sent to the server and the number created for it. ticketOrderNo stays null until
     * a buy succeeds.
     */
    private TicketOrder order;
    private TicketOrderNo ticketOrderNo;

    public TicketPresenter(TicketContract.View view) {
        this.view = view;
        this.model = new TicketModel();
    }

    @Override
    public void start(String ticketId) {
        //获取门票详情
        model.getTicketDetail(ticketId, new JsonCallback<Ticket>() {
            @Override
            public void onSuccess(ExtraData extraData, Ticket data, Call call, Response response) {
                if (extraData.code == 0) {
                    view.onTicketDetail(data);
                } else {
                    view.onTicketDetail(null);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                view.onTicketDetail(null);
            }
        });
    }

    @Override
    public void buy(TicketOrder order) {
        // A different order drops the kept number. this.order is non-null here, because
        // ticketOrderNo is only set after order has been assigned.
        if (ticketOrderNo != null && !this.order.isSameOrder(order)) {
            ticketOrderNo = null;
        }

        if (ticketOrderNo == null) {
            // What copy() returns is stored before the request and used for later isSameOrder
            // checks. A failed request leaves ticketOrderNo null, so the next buy sends again.
            this.order = order.copy();

            model.buyTicket(order, new JsonCallback<TicketOrderNo>() {
                @Override
                public void onSuccess(ExtraData extraData, TicketOrderNo data, Call call, Response response) {
                    if (extraData.code == 0) {
                        ticketOrderNo = data;
                        view.onTicketOrderCreated(extraData.code, data);
                    } else {
                        view.onTicketOrderCreated(extraData.code, null);
                    }
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    super.onError(call, response, e);
                    view.onTicketOrderCreated(-1, null);
                }
            });
        } else {
            view.onTicketOrderCreated(0, ticketOrderNo);
        }
    }
}
