/*
 * Loads the user's orders one page at a time for the tab the view selects, and fetches the use
 * info of a single ticket order. getTickets works out the page from mPage and the refresh flag,
 * then sends the request through the model method for that tab. On code 0 it hands the list to the
 * view and records the page and the server's total page count. onDestroy drops the view and
 * cancels pending requests tagged with the model.
 */
package cn.rennetia.youxiang.ui.person.p;

import cn.rennetia.youxiang.net.JsonCallback;
import cn.rennetia.youxiang.ui.person.PersonOrderContract;
import cn.rennetia.youxiang.ui.person.bean.IPersonOrder;
import cn.rennetia.youxiang.ui.person.bean.TicketUseInfo;
import cn.rennetia.youxiang.ui.person.m.PersonOrderModel;
import cn.rennetia.youxiang.ui.person.net.OrderCallback;
import cn.rennetia.youxiang.ui.person.util.PersonUtil;
import cn.rennetia.youxiang.ui.person.v.PersonOrderFragment;

import com.lzy.okgo.OkGo;
import com.orhanobut.logger.Logger;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class PersonOrderPresenter implements PersonOrderContract.P{

    private PersonOrderContract.M mModel;
    private PersonOrderContract.V mView;
    /**
     * Last page shown. It only moves on code 0, so a failed load-more asks for the same page
     * again.
     */
    private int mPage = 1;
    /**
     * Server's total page count, -1 until the first successful response supplies one.
     */
    private int mTotalPage = -1;

    public PersonOrderPresenter(PersonOrderContract.V view) {
        mView = view;
        mModel = new PersonOrderModel();
    }

    @Override
    public void onDestroy() {
        mView = null;
        OkGo.getInstance().cancelTag(mModel);
    }

    @Override
    public void getTickets(final int index, String uid, String token, final boolean refresh) {
        // When PersonUtil reports that no further page can be loaded, the view's loading state is
        // closed and no request is sent.
        if (PersonUtil.outOfTotalPage(mPage, mTotalPage, refresh)){
            mView.setLoadingComplete();
            return;
        }
        // Refresh always restarts at page 1; otherwise the next page is requested, for example
        // page 3 after page 2 was shown.
        final int page = refresh ? 1 : mPage + 1;
        OrderCallback callback = new OrderCallback() {
            @Override
            public void onSuccess(ExtraData extraData, List<IPersonOrder> list, Call call, Response response) {
                switch (extraData.code) {
                    case 0:
                        Logger.t("test").i("view="+String.valueOf(mView));
                        mView.showTickets(list, refresh);
                        mTotalPage = extraData.totalPage;
                        mPage = page;
                        break;
                }
            }

            @Override
            public void onAfter(List<IPersonOrder> iPersonOrders, Exception e) {
                super.onAfter(iPersonOrders, e);
                // OkGo calls onAfter after success or error, so the view's loading state ends on
                // either outcome.
                mView.setLoadingComplete();
            }
        };
        // index is used as the ordinal of TabType, so it must lie within the enum's range; a tab
        // matching none of the branches below sends no request.
        PersonOrderFragment.TabType order = PersonOrderFragment.TabType.values()[index];
        if (order == PersonOrderFragment.TabType.ALL){
            mModel.getAllOrder(uid, token, page, callback);

        } else if (order == PersonOrderFragment.TabType.TICKETS){
            mModel.getTicketOrder(uid, token, page, callback);

        } else if (order == PersonOrderFragment.TabType.HOTEL){
            mModel.getHotelOrder(uid, token, page, callback);

        } else if (order == PersonOrderFragment.TabType.PLANE){
            mModel.getPlaneOrder(uid, token, page, callback);

        } else if (order == PersonOrderFragment.TabType.TRAIN){
            mModel.getTrainOrder(uid, token, page, callback);
        }

    }

    @Override
    public void getTicketsUseInfo(String uid, String token, String orderId) {
        // One-off request with no paging state; codes other than 0 leave the view untouched.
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
}
