/*
 * Pages through a scenic spot's ticket list for a list view, 20 items per page. start() stores the
 * spot id and loads page 1. refresh() reloads page 1, and loadMore() asks for the page after the
 * last one received. The page counters come from the server's reply, and each request carries the
 * refresh flag so the view knows whether to replace or append.
 */
package cn.rennetia.youxiang.ui.scenicspot.p;

import cn.rennetia.youxiang.net.JsonCallback;
import cn.rennetia.youxiang.ui.scenicspot.TicketContract;
import cn.rennetia.youxiang.ui.scenicspot.bean.Ticket;
import cn.rennetia.youxiang.ui.scenicspot.m.TicketListModel;

import com.lzy.okgo.OkGo;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class TicketListPresenter implements TicketContract.ListPresenter {
    TicketContract.ListView view;
    TicketListModel model;

    private String spotId;

    /**
     * Last page number and page count reported by the server. Both stay 0 until a request
     * succeeds.
     */
    private int page;
    private int totalPage;

    public TicketListPresenter(TicketContract.ListView view) {
        this.view = view;
        model = new TicketListModel();
    }

    @Override
    public void start(String scenicSpotId) {
        this.spotId = scenicSpotId;
        refresh();
    }

    @Override
    public void refresh() {
        getTicketList(1, true);
    }

    @Override
    public void loadMore() {
        // After page 2 of 3, page 3 is requested. After page 3 of 3, or before any success, the
        // view gets null with refresh false, meaning there is nothing more to add.
        if (page < totalPage) {
            getTicketList(page + 1, false);
        } else {
            view.onTicketListFetched(null, false);
        }

    }

    @Override
    public void onDestroy() {
        OkGo.getInstance().cancelTag(model);
    }

    private void getTicketList(int pageNumber, final boolean refresh) {
        model.getTicketList(spotId, pageNumber, 20, new JsonCallback<List<Ticket>>() {
            @Override
            public void onSuccess(ExtraData extraData, List<Ticket> data, Call call, Response response) {
                // On a failure, page and totalPage keep their previous values, so a later loadMore
                // asks for the same next page again.
                if (extraData.code == 0) {
                    page = extraData.pageNumber;
                    totalPage = extraData.totalPage;
                    view.onTicketListFetched(data, refresh);
                } else {
                    view.onTicketListFetched(null, refresh);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                view.onTicketListFetched(null, refresh);
            }
        });
    }
}
