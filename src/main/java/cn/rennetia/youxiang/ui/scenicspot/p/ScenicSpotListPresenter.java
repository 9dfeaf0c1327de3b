/*
 * Loads the paged scenic spot list for the view, combining a status set by start with an optional
 * search text and an optional filter in each request. search and setFilter store their value and
 * reload from page 1, and the value stays in effect for later refresh and loadMore calls. Paging
 * follows the pageNumber and totalPage from the server's last successful reply.
 */
package cn.rennetia.youxiang.ui.scenicspot.p;

import cn.rennetia.youxiang.net.JsonCallback;
import cn.rennetia.youxiang.ui.scenicspot.ScenicSpotContract;
import cn.rennetia.youxiang.ui.scenicspot.bean.ScenicSpot;
import cn.rennetia.youxiang.ui.scenicspot.m.ScenicSpotListModel;
import cn.rennetia.youxiang.ui.share.Filter;

import com.lzy.okgo.OkGo;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class ScenicSpotListPresenter implements ScenicSpotContract.ListPresenter {
    private int pageNumber = 1;
    private int totalPage = 1;

    private Filter filter;
    private String searchValue;

    ScenicSpotContract.ListView view;
    ScenicSpotListModel model;

    private int status = 0;

    public ScenicSpotListPresenter(ScenicSpotContract.ListView scenicSpotListView) {
        this.view = scenicSpotListView;
        model = new ScenicSpotListModel();
    }

    /**
     * Only stores the status. No request is sent until refresh, search or setFilter runs.
     */
    @Override
    public void start(int status) {
        this.status = status;
    }

    @Override
    public void search(String searchValue) {
        this.searchValue = searchValue;
        refresh();
    }

    @Override
    public void refresh() {
        // The reset is local; the field is overwritten with the server's pageNumber when the reply
        // succeeds.
        pageNumber = 1;
        getScenicSpotList(pageNumber, true);
    }

    @Override
    public void loadMore() {
        // Example: with pageNumber 1 and totalPage 4 this requests page 2. With both at 4 the view
        // gets null and false, meaning nothing more to append.
        if (pageNumber < totalPage) {
            getScenicSpotList(pageNumber + 1, false);
        } else {
            view.onScenicSpotListFetched(null, false);
        }
    }

    @Override
    public void setFilter(Filter filter) {
        this.filter = filter;
        refresh();
    }

    @Override
    public void onDestroy() {
        OkGo.getInstance().cancelTag(model);
    }


    private void getScenicSpotList(int pageNumber, final boolean isRefresh) {
        model.getScenicSpotList(searchValue, status, pageNumber, filter, new JsonCallback<List<ScenicSpot>>() {
            @Override
            public void onSuccess(ExtraData extraData, List<ScenicSpot> scenicSpots, Call call, Response response) {
                if (extraData.code == 0) {
                    // The pageNumber parameter shadows the field, hence the qualified write.
                    ScenicSpotListPresenter.this.pageNumber = extraData.pageNumber;
                    totalPage = extraData.totalPage;
                    view.onScenicSpotListFetched(scenicSpots, isRefresh);
                } else {
                    view.onScenicSpotListFetched(null, isRefresh);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                view.onScenicSpotListFetched(null, isRefresh);
            }
        });
    }
}
