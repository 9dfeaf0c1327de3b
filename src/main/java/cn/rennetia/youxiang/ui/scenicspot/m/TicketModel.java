/*
 * Loads one ticket's details and submits a ticket purchase, each sending the uid and token of the
 * current account and returning the result through the caller's callback.
 */
package cn.rennetia.youxiang.ui.scenicspot.m;

import cn.rennetia.youxiang.common.Account;
import cn.rennetia.youxiang.common.AccountManager;
import cn.rennetia.youxiang.net.JsonCallback;
import cn.rennetia.youxiang.ui.scenicspot.bean.Ticket;
import cn.rennetia.youxiang.ui.scenicspot.bean.TicketOrder;
import cn.rennetia.youxiang.ui.scenicspot.bean.TicketOrderNo;

import com.lzy.okgo.OkGo;

public class TicketModel {
    public void getTicketDetail(String id, JsonCallback<Ticket> callback) {
        // There is no login branch: the account's uid and token are always read and sent, so a
        // logged-in account is expected.
        Account account = AccountManager.getAccount();
        OkGo.get("http://api.example:8077/web/api/spot/ticketDetail")
                .params("uid", account.getUid())
                .params("token", account.getToken())
                .params("ticketId", id)
                .tag(this)
                .execute(callback);
    }

    /**
     * Order fields map to request keys: ticketID to ticketId, count to num, user to tourist,
     * totalMoney to amount, plus phone and deduction.
     */
    public void buyTicket(TicketOrder order, JsonCallback<TicketOrderNo> callback) {
        Account account = AccountManager.getAccount();
        OkGo.post("http://api.example:8077/web/api/spot/buyTicket")
                .tag(this)
                .params("uid", account.getUid())
                .params("token", account.getToken())
                .params("ticketId", order.ticketID)
                .params("num", order.count)
                .params("tourist", order.user)
                .params("phone", order.phone)
                .params("amount", order.totalMoney)
                .params("deduction", order.deduction)
                .execute(callback);
    }
}
