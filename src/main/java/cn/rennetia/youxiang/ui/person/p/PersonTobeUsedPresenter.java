/*
 * Loads the user's unused ticket orders page by page and fetches use info for one order.
 * getTobeUsedTickets keeps mPage and mTotalPage between calls. It asks PersonUtil whether paging
 * is exhausted, then requests page 1 on refresh or the next page otherwise. On code 0 it shows the
 * orders and stores the new page and total. The use-info request has no paging and reaches the
 * view only on code 0.
 */
package cn.rennetia.youxiang.ui.person.p;

import cn.rennetia.youxiang.net.JsonCallback;
import cn.rennetia.youxiang.ui.person.PersonTobeUsedContract;
import cn.rennetia.youxiang.ui.person.bean.TicketUseInfo;
import cn.rennetia.youxiang.ui.person.bean.TicketsOrder;
import cn.rennetia.youxiang.ui.person.m.PersonTobeUsedModel;
import cn.rennetia.youxiang.ui.person.util.PersonUtil;

import com.lzy.okgo.OkGo;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class PersonTobeUsedPresenter implements PersonTobeUsedContract.P {

    private PersonTobeUsedContract.M mModel;
    private PersonTobeUsedContract.V mView;
    private int mPage = 1;
    /**
     * Total page count from the server, -1 until the first successful load.
     */
    private int mTotalPage = -1;

    public PersonTobeUsedPresenter(PersonTobeUsedContract.V view) {
        mView = view;
        mModel = new PersonTobeUsedModel();
    }

    @Override
    public void onDestroy() {
        mView = null;
        OkGo.getInstance().cancelTag(mModel);
    }

    @Override
    public void getTicketsUseInfo(String uid, String token, String orderId) {
        mModel.getTicketsUseInfo(uid, token, orderId, new JsonCallback<TicketUseInfo>() {
            @Override
            public void onSuccess(ExtraData extraData, TicketUseInfo ticketUseInfo, Call call, Response response) {
                switch (extraData.code) {
                    case 0:
                        mView.showTicketUseInfo(ticketUseInfo);
                        break;
                }
            }
        });
    }

    @Override
    public void getTobeUsedTickets(String uid, String token, final boolean refresh) {
        if (PersonUtil.outOfTotalPage(mPage, mTotalPage, refresh)){
            mView.setLoadingComplete();
            return;
        }
        // mPage only moves on success, so a failed load-more retries the same page number.
        final int page = refresh ? 1 : mPage + 1;
        mModel.getTobeUsedTickets(uid, token, page, new JsonCallback<List<TicketsOrder>>(){
            @Override
            public void onSuccess(ExtraData extraData, List<TicketsOrder> orders, Call call, Response response) {
                switch (extraData.code) {
                    case 0:
                        mView.showTickets(orders, refresh);
                        mTotalPage = extraData.totalPage;
                        mPage = page;
                        break;
                }
            }

            @Override
            public void onAfter(List<TicketsOrder> iPersonOrders, Exception e) {
                super.onAfter(iPersonOrders, e);
                // Runs whatever the outcome, so the view's loading state is closed on success and
                // error alike.
                mView.setLoadingComplete();
            }
        });
    }
}
