/*
 * Drives the paged list of the user's attentions. bindRecyclerView builds the adapter and its
 * listeners, loadPage posts a page request, and cancelAttention posts a removal, while the answers
 * arrive through the SimpleRequestApi callbacks, which tell the two endpoints apart by URL. Some
 * state lives between a request and its answer: currentPage and refreshing are set when a page is
 * requested and read when it answers, totalCountText from the last answer caps load-more, and
 * position records which row a cancel removes. bindRecyclerView has to run before any list answer
 * arrives, because those handlers use the adapter directly.
 */
package cn.rennetia.youxiang.ui.myattention.presenter;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.adapter.MyAttentionAdapter;
import cn.rennetia.youxiang.baselib.channel.ServerConfig;
import cn.rennetia.youxiang.baselib.utils.Logger;
import cn.rennetia.youxiang.baselib.utils.RouterUtils;
import cn.rennetia.youxiang.baselib.utils.StringUtils;
import cn.rennetia.youxiang.baselib.utils.UserSession;
import cn.rennetia.youxiang.baselib.view.DividerItemDecoration;
import cn.rennetia.youxiang.request.SimpleRequestApi;
import cn.rennetia.youxiang.api.ApiClient;
import cn.rennetia.youxiang.model.CancelAttention;
import cn.rennetia.youxiang.model.MyAttention;
import cn.rennetia.youxiang.model.SimpleResponse;
import cn.rennetia.youxiang.model.bean.MyAttentionListBean;
import cn.rennetia.youxiang.ui.myattention.contract.MyAttentionContract;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

/**
 * 我的关注Presenter
 */

public class MyAttentionPresenterImpl implements SimpleRequestApi, MyAttentionContract.MyAttentionPresenter {

    private MyAttentionContract.MyAttentionView view;

    public MyAttentionPresenterImpl(MyAttentionContract.MyAttentionView view) {
        this.view = view;
    }

    private MyAttention attentionRequest = new MyAttention();
    /**
     * Number of rows requested per page, sent as the pagesize field.
     */
    private static final String PAGE_SIZE = "10";
    /**
     * The page to request next: loadPage sets it from its argument, and each answer that contains
     * rows advances it by one.
     */
    private int currentPage = 1;
    private int totalCount = 0;
    private int loadedCount = 0;
    private boolean refreshing = false;
    private String totalCountText;
    private LinearLayoutManager layoutManager;
    private MyAttentionListBean attentionList = new MyAttentionListBean();
    private MyAttentionAdapter adapter;
    private CancelAttention cancelRequest = new CancelAttention();
    private int position;

    @Override
    public boolean canProceed() {
        return view != null && view.isActive();
    }

    @Override
    public void bindRecyclerView(RecyclerView recyclerView) {
        setupRecyclerView(recyclerView);
    }

    @Override
    public void loadPage(String page, boolean refresh) {
        // Kept for the answer: when true, a success replaces the rows and ends the
        // pull-to-refresh; when false, a success appends the rows.
        refreshing = refresh;
        // A blank page leaves currentPage unchanged but is still sent as given.
        if (StringUtils.isNotBlank(page)) {
            currentPage = Integer.parseInt(page);
        }
        if (canProceed()) {
            attentionRequest.request.page = page;
            attentionRequest.request.pagesize = PAGE_SIZE;
            attentionRequest.request.memberId = UserSession.getUid(view.getContext());
            // objectType and category are fixed values sent with every page request.
            attentionRequest.request.objectType = "0";
            attentionRequest.request.category = "2";
            ApiClient.postSignedDefault(ServerConfig.buildUrl("userprefer/getattectionpagelt"), attentionRequest.request.toMap(), this, view.getContext());
        }
    }

    @Override
    public void cancelAttention(String id, int position) {
        sendCancelRequest(id, position);
    }

    private void setupRecyclerView(RecyclerView recyclerView) {
        // If the view is not active, nothing is set up and adapter stays null.
        if (canProceed()) {
            layoutManager = new LinearLayoutManager(view.getContext());
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.addItemDecoration(new DividerItemDecoration(view.getContext(), LinearLayoutManager.VERTICAL, R.drawable.contact_vertical_divider));
            adapter = new MyAttentionAdapter(R.layout.item_my_focus, attentionList.result);
            recyclerView.setAdapter(adapter);
            adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    // Example: with totalcount "23" and 20 rows shown, 20 < 23, so the page in
                    // currentPage is requested, which is 3 after pages 1 and 2 loaded. Once 23
                    // rows are shown, load-more ends. Before any answer totalCount is 0, so every
                    // request ends load-more.
                    loadedCount = adapter.getData().size();
                    Logger.log("当前条目数", loadedCount);
                    if (StringUtils.isNotBlank(totalCountText)) {
                        totalCount = Integer.parseInt(totalCountText);
                    }
                    if (loadedCount >= totalCount) {
                        adapter.loadMoreEnd();
                    } else {
                        Logger.log("当前请求页码", currentPage);
                        loadPage(currentPage + "", false);
                    }
                }
            }, recyclerView);
            // Keeps load-more turned off while the first rows do not fill the list.
            adapter.disableLoadMoreIfNotFullPage();

            adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // Clicking a child view in a row passes that row's releationId and position to
                    // the view's onCancelClicked instead of cancelling directly.
                    String id = MyAttentionPresenterImpl.this.adapter.getData().get(position).releationId;
                    MyAttentionPresenterImpl.this.view.onCancelClicked(id, position);
                }
            });

            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Opens the scenic detail screen for the row's secnicId, passing the screen
                    // title as "name".
                    Bundle bundle = new Bundle();
                    bundle.putString("name", MyAttentionPresenterImpl.this.view.getContext().getString(R.string.txt_scenic_detail));
                    bundle.putString("scenicId", MyAttentionPresenterImpl.this.adapter.getData().get(position).secnicId);
                    RouterUtils.navigate("/app/ScenicDetailActivity", "bundle", bundle);
                }
            });
        }
    }

    private void sendCancelRequest(String id, int position) {
        // The position is stored even when the view is inactive and nothing is sent; the cancel
        // answer removes the row at this index.
        this.position = position;
        if (canProceed()) {
            this.cancelRequest.request.id = id;
            ApiClient.postSignedDefault(ServerConfig.buildUrl("userprefer/cancelrelation"), cancelRequest.request.toMap(), this, view.getContext());
        }
    }

    @Override
    public void requestWithCallback(String url, Request callback) {
        //no impl
    }

    @Override
    public void requestWithParam(String url, String json) {
        Logger.log("onSuccess", json);
        if (TextUtils.equals(ServerConfig.buildUrl("userprefer/getattectionpagelt"), url)) {
            // The parsed list replaces attentionList, and its totalcount becomes the cap that
            // load-more reads.
            attentionList = JSON.parseObject(json, MyAttentionListBean.class);
            totalCountText = attentionList.totalcount;
            Logger.log("总条目数", totalCountText);
            // An empty or missing result ends load-more. currentPage is not advanced, and a
            // refresh finishes and clears the old rows.
            if (attentionList.result != null && attentionList.result.size() > 0) {
                // Example: a refresh of page "1" that returns 10 rows sets currentPage to 2, so
                // the next load-more asks for page 2.
                ++currentPage;
                if (refreshing) {
                    view.onRefreshFinished(false);
                    adapter.getData().clear();
                    adapter.setNewData(attentionList.result);
                } else {
                    adapter.addData(attentionList.result);
                    Logger.log("增加了条目数", attentionList.result.size());
                    adapter.loadMoreComplete();
                }
            } else {
                if (refreshing) {
                    view.onRefreshFinished(true);
                    adapter.getData().clear();
                    adapter.notifyDataSetChanged();
                }
                // This also runs on a refresh, so an empty first page marks the list as fully
                // loaded as well.
                adapter.loadMoreEnd();
            }
        } else if (TextUtils.equals(ServerConfig.buildUrl("userprefer/cancelrelation"), url) && adapter != null) {
            // Removes the row recorded by sendCancelRequest; if the adapter was never built, the
            // answer is ignored.
            adapter.remove(position);
        }
    }

    @Override
    public void requestSimple(String url, SimpleResponse simpleResponse) {
        // Only list-page failures update the screen; a failed cancel is just logged and its row
        // stays.
        Logger.log("onFail", simpleResponse);
        if (TextUtils.equals(ServerConfig.buildUrl("userprefer/getattectionpagelt"), url)) {
            adapter.loadMoreFail();
            if (refreshing) {
                view.onRefreshFinished(true);
            }
        }
    }

    @Override
    public void requestWithResult(String url, Response result) {
        // Handled like requestSimple for the list endpoint: load-more shows its failure state and
        // a pending refresh ends with showEmpty set to true. Other URLs are ignored, and nothing
        // is logged.
        if (TextUtils.equals(ServerConfig.buildUrl("userprefer/getattectionpagelt"), url)) {
            adapter.loadMoreFail();
            if (refreshing) {
                view.onRefreshFinished(true);
            }
        }
    }

    @Override
    public void onFailure(String s) {
        //no impl
    }
}
