/*
 * Loads a scenic spot's discussion list page by page, posts new discussion entries, and forwards
 * each result to DiscussContract.View. start must set the spot id before any other call, because
 * every request sends it. Paging uses a date cursor: refresh asks with the current time in
 * milliseconds, and each successful non-empty page stores its last entry's date so that loadMore
 * continues from there.
 */
package cn.rennetia.youxiang.ui.scenicspot.p;

import cn.rennetia.youxiang.net.JsonCallback;
import cn.rennetia.youxiang.ui.scenicspot.DiscussContract;
import cn.rennetia.youxiang.ui.scenicspot.bean.Discuss;
import cn.rennetia.youxiang.ui.scenicspot.m.DiscussModel;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class DiscussPresenter implements DiscussContract.Presenter {

    DiscussContract.View view;
    DiscussModel model;
    private String scenicSpotId;
    /**
     * Cursor for loadMore. Only a successful, non-empty page replaces it, so an empty or failed
     * page leaves the previous cursor in place.
     */
    private String lastDate = "";

    public DiscussPresenter(DiscussContract.View v) {
        this.view = v;
        model = new DiscussModel();
    }

    @Override
    public void start(String scenicSpotId) {
        this.scenicSpotId = scenicSpotId;
    }

    @Override
    public void refresh() {
        getDiscussList(String.valueOf(System.currentTimeMillis()), true);
    }

    @Override
    public void loadMore() {
        getDiscussList(lastDate, false);
    }

    @Override
    public void save(String content) {
        model.saveDiscuss(scenicSpotId, content, new JsonCallback() {
            @Override
            public void onSuccess(ExtraData extraData, Object o, Call call, Response response) {
                // Any nonzero server code counts as not saved, the same as a network error.
                view.onDiscussSaved(extraData.code == 0);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                view.onDiscussSaved(false);
            }
        });
    }

    private void getDiscussList(String time, final boolean isRrefresh) {
        model.getDiscussList(scenicSpotId, time, new JsonCallback<List<Discuss>>() {
            @Override
            public void onSuccess(ExtraData extraData, List<Discuss> discusses, Call call, Response response) {
                if (extraData.code == 0) {
                    if (discusses != null && discusses.size() > 0) {
                        int lastIndex = discusses.size() - 1;
                        Discuss lastDiscuss = discusses.get(lastIndex);
                        lastDate = lastDiscuss.getDate();
                    }
                    // A null list tells the view the fetch failed. A successful but empty page is
                    // passed on as it is.
                    view.onDiscussListFetched(discusses, isRrefresh);
                } else {
                    view.onDiscussListFetched(null, isRrefresh);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                view.onDiscussListFetched(null, isRrefresh);
            }
        });
    }
}
