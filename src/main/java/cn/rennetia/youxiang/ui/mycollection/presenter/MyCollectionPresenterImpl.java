/*
 * Loads the user's collected items one page at a time and pushes the results into the collection
 * view. loadCollections fills the shared request object (page size "10", objectType "5", category
 * "1", memberId from the session) and posts it signed, with this object as the callback. Each
 * callback acts only when its action equals the same built URL. The fields refreshing and page
 * carry state from the request to its response. refreshing picks setData or appendData and decides
 * whether an empty or failed result shows the empty layout. page advances after each non-empty
 * result and is handed back through setPage.
 */
package cn.rennetia.youxiang.ui.mycollection.presenter;

import android.os.Bundle;
import android.text.TextUtils;

import cn.rennetia.youxiang.api.ApiClient;
import cn.rennetia.youxiang.baselib.channel.ServerConfig;
import cn.rennetia.youxiang.baselib.utils.LogUtils.Logger;
import cn.rennetia.youxiang.baselib.utils.RouterUtils;
import cn.rennetia.youxiang.baselib.utils.StringUtils;
import cn.rennetia.youxiang.baselib.utils.UserSession;
import cn.rennetia.youxiang.request.SimpleRequestApi;
import cn.rennetia.youxiang.model.MyCollection;
import cn.rennetia.youxiang.model.SimpleResponse;
import cn.rennetia.youxiang.model.bean.MyCollectionListBean;
import cn.rennetia.youxiang.ui.mycollection.contract.MyCollectionContract;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

/**
 * 我的收藏
 * Presenter
 */
public class MyCollectionPresenterImpl implements SimpleRequestApi, MyCollectionContract.MyCollectionPresenter {

    /**
     * Sent as the page size, so each request asks for at most ten items.
     */
    private static final String PAGE_SIZE = "10";

    private MyCollectionContract.MyCollectionView view;
    /**
     * One flag is shared by all requests, so when requests overlap the latest call decides how
     * every response is applied.
     */
    private boolean refreshing = false;
    private MyCollection collection = new MyCollection();
    /**
     * The page number to request next, mirrored into the view by setPage after each successful
     * response.
     */
    private int page = 1;

    public MyCollectionPresenterImpl(MyCollectionContract.MyCollectionView view) {
        this.view = view;
    }

    @Override
    public boolean canProceed() {
        return view != null && view.isActive();
    }

    @Override
    public void loadCollections(String page, boolean isRefresh) {
        // The flag is recorded before the activity check, so it changes even when the request is
        // skipped.
        refreshing = isRefresh;
        if (!canProceed()) {
            return;
        }
        // A blank page leaves the counter unchanged, while the raw string is still sent. A
        // non-numeric string throws NumberFormatException.
        if (StringUtils.isNotBlank(page)) {
            this.page = Integer.parseInt(page);
        }
        collection.request.page = page;
        collection.request.pagesize = PAGE_SIZE;
        collection.request.memberId = UserSession.getUid(view.getContext());
        collection.request.objectType = "5";
        collection.request.category = "1";
        ApiClient.postSignedDefault(
                ServerConfig.buildUrl("userprefer/getcollectpagelt"),
                collection.request.toMap(), this, view.getContext());
    }

    @Override
    public void openDetail(String path, Bundle bundle) {
        RouterUtils.navigate(path, "bundle", bundle);
    }

    @Override
    public void onFailure(String error) {
    }

    @Override
    public void requestWithParam(String action, String responseBody) {
        Logger.debug("onSuccess", responseBody);
        // Responses for any other action are ignored.
        if (TextUtils.equals(ServerConfig.buildUrl("userprefer/getcollectpagelt"), action)) {
            MyCollectionListBean collection = JSON.parseObject(responseBody,
                    MyCollectionListBean.class);
            // The body is parsed before this check, so a closed screen still pays for the parse
            // but its views are never touched.
            if (!canProceed()) {
                return;
            }
            view.setTotalCount(collection.totalcount);
            Logger.debug("总条目数", collection.totalcount);
            // An empty or null result ends load-more without advancing page. On a refresh it also
            // swaps the list for the empty layout.
            if (collection.result == null || collection.result.size() <= 0) {
                view.loadMoreEnd();
                if (refreshing) {
                    view.showEmpty(true);
                }
            } else {
                // For example, loadCollections("1", true) sets page to 1, and a non-empty result
                // raises it to 2. setPage(2) then makes the next load-more ask for "2".
                page = page + 1;
                if (refreshing) {
                    view.setData(collection.result);
                    view.showEmpty(false);
                } else {
                    Logger.debug("增加了条目数", collection.result.size());
                    view.appendData(collection.result);
                }
            }
            view.setPage(page);
        }
    }

    @Override
    public void requestWithResult(String action, Response model) {
        if (TextUtils.equals(ServerConfig.buildUrl("userprefer/getcollectpagelt"), action)) {
            // Both failure callbacks mark load-more as failed and show the empty layout on a refresh.
            view.loadMoreFail();
            if (refreshing) {
                view.showEmpty(true);
            }
        }
    }

    @Override
    public void requestWithCallback(String action, Request callback) {
    }

    @Override
    public void requestSimple(String action, SimpleResponse response) {
        // Handled the same way as requestWithResult, after logging the failed response.
        Logger.debug("onFail", response);
        if (TextUtils.equals(ServerConfig.buildUrl("userprefer/getcollectpagelt"), action)) {
            view.loadMoreFail();
            if (refreshing) {
                view.showEmpty(true);
            }
        }
    }
}
