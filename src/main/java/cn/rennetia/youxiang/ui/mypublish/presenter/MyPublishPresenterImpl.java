/*
 * Loads the signed-in user's published items one page at a time and turns each server reply into
 * view calls. loadPage stores the refresh flag and page number, fills the shared request model and
 * posts it. Each callback first matches the reply path against the same endpoint URL. On success
 * it parses the list, advances currentPage when the page is non-empty and reports the page back
 * through setPage. The refresh flag a callback reads is whatever the most recent loadPage set.
 */
package cn.rennetia.youxiang.ui.mypublish.presenter;

import android.os.Bundle;
import android.text.TextUtils;

import cn.rennetia.youxiang.api.ApiClient;
import cn.rennetia.youxiang.baselib.channel.ServerConfig;
import cn.rennetia.youxiang.baselib.utils.RouterUtils;
import cn.rennetia.youxiang.baselib.utils.StringUtils;
import cn.rennetia.youxiang.baselib.utils.UserSession;
import cn.rennetia.youxiang.baselib.utils.Logger;
import cn.rennetia.youxiang.request.SimpleRequestApi;
import cn.rennetia.youxiang.model.MyPublish;
import cn.rennetia.youxiang.model.SimpleResponse;
import cn.rennetia.youxiang.model.bean.MyPublishListBean;
import cn.rennetia.youxiang.ui.mypublish.contract.MyPublishContract;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public class MyPublishPresenterImpl implements SimpleRequestApi, MyPublishContract.MyPublishPresenter {
    private MyPublishContract.MyPublishView view;
    private MyPublish model;
    private static final String PAGE_SIZE = "10";
    private boolean refresh = false;
    /**
     * The next page to request. It starts at 1, is set from the page argument and grows by one
     * after each non-empty page. For example, loading page 3 with results sets it to 4.
     */
    private int currentPage = 1;

    public MyPublishPresenterImpl(MyPublishContract.MyPublishView view) {
        this.model = new MyPublish();
        this.view = view;
    }

    @Override
    public boolean canProceed() {
        return view != null && view.isActive();
    }

    @Override
    public void loadPage(String page, boolean refresh) {
        // Stored before the canProceed check, so the reply callbacks always see this call's flag,
        // even when no request is sent.
        this.refresh = refresh;
        if (canProceed()) {
            if (StringUtils.isNotBlank(page)) {
                // A blank page keeps the previous currentPage. A non-numeric page throws
                // NumberFormatException.
                currentPage = Integer.parseInt(page);
            }
            model.request.page = page;
            model.request.pagesize = PAGE_SIZE;
            model.request.memberId = UserSession.getUid(view.getContext());
            model.request.objectType = "5";
            model.request.category = "0";
            ApiClient.postSignedDefault(ServerConfig.buildUrl("userprefer/getpublishpagelt"), model.request.toMap(), this, view.getContext());
        }
    }

    @Override
    public void navigate(String path, Bundle bundle) {
        RouterUtils.navigate(path, "bundle", bundle);
    }

    @Override
    public void onFailure(String errorMsg) {

    }

    @Override
    public void requestWithResult(String path, Response result) {
        // Only replies for the publish-list URL are handled. Load-more is marked as failed, and on
        // a refresh the empty placeholder is shown instead of the list.
        if (TextUtils.equals(ServerConfig.buildUrl("userprefer/getpublishpagelt"), path)) {
            view.showLoadMoreError();
            if (refresh && canProceed()) {
                view.showEmpty(true);
            }
        }
    }

    @Override
    public void requestWithParam(String path, String response) {
        Logger.debug("onSuccess", response);
        if (TextUtils.equals(ServerConfig.buildUrl("userprefer/getpublishpagelt"), path)) {
            MyPublishListBean bean = JSON.parseObject(response, MyPublishListBean.class);
            if (canProceed()) {
                view.setTotalCount(bean.totalcount);
                Logger.debug("总条目数", bean.totalcount);
                // A missing or empty result list ends load-more without advancing the page.
                if (null != bean.result && bean.result.size() > 0) {
                    currentPage = currentPage + 1;
                    if (refresh) {
                        view.setData(bean.result);
                        view.showEmpty(false);
                    } else {
                        Logger.debug("增加了条目数", bean.result.size());
                        view.appendData(bean.result);
                    }
                } else {
                    view.showLoadMoreEnd();
                }
                // Runs whether or not the list ended, so the view's page always equals currentPage
                // after a reply.
                view.setPage(currentPage);
            }
        }
    }

    @Override
    public void requestSimple(String path, SimpleResponse response) {
        Logger.debug("onFail", response);
        if (TextUtils.equals(ServerConfig.buildUrl("userprefer/getpublishpagelt"), path)) {
            // Same handling as requestWithResult: load-more fails, and a refresh shows the empty
            // placeholder.
            view.showLoadMoreError();
            if (refresh && canProceed()) {
                view.showEmpty(true);
            }
        }
    }

    @Override
    public void requestWithCallback(String path, Request callback) {

    }
}
