/*
 * Requests one page of tickets for a spot, with page number and page size both chosen by the
 * caller, as a POST tagged with this model.
 */
package cn.rennetia.youxiang.ui.scenicspot.m;

import cn.rennetia.youxiang.net.JsonCallback;
import cn.rennetia.youxiang.ui.scenicspot.bean.Ticket;

import com.lzy.okgo.OkGo;

import java.util.List;

public class TicketListModel {
    public void getTicketList(String spotId, int page, int pageSize, JsonCallback<List<Ticket>> callback) {
        OkGo.post("http://api.example:8077/web/api/spot/ticketList")
                .params("soptId", spotId)
                .params("pageSize", pageSize)
                .params("pageNumber", page)
                .tag(this)
                .execute(callback);
    }
}
