/*
 * Fetches the booking notice for a ticket and shows it. loadTicketNotice puts the given id in the
 * request's secnicId field and posts it. requestWithParam parses the matching reply into a
 * TicketNoticeInfo and passes it to showTicketNotice. Unlike the other presenters here, canProceed
 * always returns false.
 */
package cn.rennetia.youxiang.ui.scenic.presenter;

import android.text.TextUtils;

import cn.rennetia.youxiang.api.ApiClient;
import cn.rennetia.youxiang.baselib.channel.ServerConfig;
import cn.rennetia.youxiang.request.SimpleRequestApi;
import cn.rennetia.youxiang.model.SimpleResponse;
import cn.rennetia.youxiang.model.TicketNoticeInfo;
import cn.rennetia.youxiang.ui.scenic.contract.TicketNoticeContract;

import com.alibaba.fastjson.JSON;

public class TicketNoticePresenter implements SimpleRequestApi, TicketNoticeContract.Presenter {

    private TicketNoticeContract.View2 view;

    public TicketNoticePresenter(TicketNoticeContract.View2 view) {
        this.view = view;
    }


    @Override
    public void loadTicketNotice(String ticketId) {
        // A new TicketNoticeInfo is built here only to carry ticketId into the request map.
        TicketNoticeInfo info = new TicketNoticeInfo();
        // The argument named ticketId goes into the secnicId field, matching the endpoint path,
        // which looks notices up by secnic id.
        info.request.secnicId = ticketId;
        ApiClient.postSignedDefault(ServerConfig.buildUrl("ticketnotice/getTicketNoticeBySecnicId"),
                info.request.toMap(), this, view.getContext());
    }

    /**
     * This ignores the view entirely, so any caller that gates on it never proceeds.
     */
    @Override
    public boolean canProceed() {
        return false;
    }

    @Override
    public void requestWithCallback(String path, com.lzy.okgo.request.base.Request callback) {

    }

    @Override
    public void requestWithParam(String path, String response) {
        // The reply parses into the same TicketNoticeInfo class used to build the request, but
        // into a new instance.
        if (TextUtils.equals(ServerConfig.buildUrl("ticketnotice/getTicketNoticeBySecnicId"), path)) {
            TicketNoticeInfo info = JSON.parseObject(response, TicketNoticeInfo.class);
            view.showTicketNotice(info);
        }
    }

    @Override
    public void requestSimple(String path, SimpleResponse simpleResponse) {
    }

    @Override
    public void requestWithResult(String path, com.lzy.okgo.model.Response result) {

    }

    @Override
    public void onFailure(String msg) {

    }
}
