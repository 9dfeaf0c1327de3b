/*
 * Loads the signed-in member's saved contact entries page by page from the server into a
 * RecyclerView, and lets each row open an edit screen, delete the entry or pick it. Both the list
 * and delete requests post back to this object through the SimpleRequestApi callbacks, which tell
 * them apart by comparing the response URL. The page counter is shared state: requestPage sets it
 * from its argument, each non-empty list response advances it, and the load-more listener requests
 * its current value until the loaded count reaches the server total. setRecyclerView must run
 * before a list response arrives, because requestWithParam uses the adapter without a null check.
 */
package cn.rennetia.youxiang.ui.commoninfo.presenter;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.adapter.UserContactInfoListAdapter;
import cn.rennetia.youxiang.api.ApiClient;
import cn.rennetia.youxiang.baselib.channel.ServerConfig;
import cn.rennetia.youxiang.baselib.utils.LogUtils.Logger;
import cn.rennetia.youxiang.baselib.utils.RouterUtils;
import cn.rennetia.youxiang.baselib.utils.StringUtils;
import cn.rennetia.youxiang.baselib.utils.UserSession;
import cn.rennetia.youxiang.baselib.view.DividerItemDecoration;
import cn.rennetia.youxiang.request.SimpleRequestApi;
import cn.rennetia.youxiang.model.DeleteContactInfo;
import cn.rennetia.youxiang.model.GetContactInfoList;
import cn.rennetia.youxiang.model.SimpleResponse;
import cn.rennetia.youxiang.model.bean.CommonUserInfoBean;
import cn.rennetia.youxiang.ui.commoninfo.contract.CommonInfoContract;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.util.List;

/**
 * 常用信息
 */

public class CommonInfoPresenter implements SimpleRequestApi, CommonInfoContract.Presenter {
    private CommonInfoContract.View2 view;
    private GetContactInfoList contactInfoRequest;
    private DeleteContactInfo deleteInfoRequest;
    /**
     * Next page number to request; starts at 1, is set by requestPage and grows only after a list
     * response that has rows.
     */
    private int page;
    /**
     * Kept as text because the request fields are strings.
     */
    public static final String PAGE_SIZE = "10";
    /**
     * Parsed from totalCountText only when more rows are asked for; while it stays 0, load-more
     * ends at once, since any loaded count is at least 0.
     */
    private int totalItemCount;
    private int loadedItemCount;
    /**
     * Latest parsed list response; the initial empty bean's result list becomes the adapter's
     * starting data.
     */
    private CommonUserInfoBean userInfo;
    private UserContactInfoListAdapter adapter;
    private RecyclerView recyclerView;
    /**
     * Server total from the last list response, as text; null until the first response.
     */
    private String totalCountText;

    public CommonInfoPresenter(CommonInfoContract.View2 view) {
        contactInfoRequest = new GetContactInfoList();
        deleteInfoRequest = new DeleteContactInfo();
        page = 1;
        totalItemCount = 0;
        loadedItemCount = 0;
        userInfo = new CommonUserInfoBean();
        this.view = view;
    }

    @Override
    public boolean canProceed() {
        // Gates every request and the list setup, so nothing is sent or built while the view is
        // missing or inactive.
        return view != null && view.isActive();
    }

    @Override
    public void navigate(String url) {
        RouterUtils.navigate(url);
    }

    @Override
    public void loadPage(String nextPage) {
        requestPage(nextPage);
    }

    @Override
    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        setupRecyclerView();
    }

    /**
     * For example, "3" sets page to 3 and sends page "3". Blank text leaves page unchanged but is
     * still sent as the page field. Non-numeric text throws NumberFormatException from parseInt.
     */
    private void requestPage(String pageText) {
        if (StringUtils.isNotBlank(pageText))
            page = Integer.parseInt(pageText);
        if (canProceed()) {
            // One request object is reused, so each call overwrites the member id, page and size
            // from the previous one.
            contactInfoRequest.request.memberId = UserSession.getUid(view.getContext());
            contactInfoRequest.request.page = pageText;
            contactInfoRequest.request.pagesize = PAGE_SIZE;
            // The reply arrives in requestWithParam, or in requestSimple or requestWithResult on
            // failure, under this same URL.
            ApiClient.postSignedDefault(ServerConfig.buildUrl("myinfo/tourist/gettourinfopagelist"), contactInfoRequest.request.toMap(), this, view.getContext());
        }
    }

    private void setupRecyclerView() {
        if (canProceed()) {
            recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
            recyclerView.addItemDecoration(new DividerItemDecoration(view.getContext(), DividerItemDecoration.VERTICAL, R.drawable.contact_vertical_divider));
            // The adapter also receives the view's type string, read from the launch bundle.
            adapter = new UserContactInfoListAdapter(R.layout.item_common_info, userInfo.result, view.getType());
            recyclerView.setAdapter(adapter);
            adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // Child clicks are told apart by view id, and position indexes the adapter's
                    // current data.
                    switch (view.getId()) {
                        case R.id.img_edit:
                            List<CommonUserInfoBean.Result> adapterData = CommonInfoPresenter.this.adapter.getData();
                            Bundle bundle = new Bundle();
                            // The add screen is reused for editing: the entry's fields, its id and
                            // type "modify" travel in a bundle under the key "bundle".
                            bundle.putString("title", CommonInfoPresenter.this.view.getContext().getString(R.string.txt_user_modify_common_info));
                            bundle.putString("name", adapterData.get(position).firstname);
                            bundle.putString("idcard", adapterData.get(position).idCard);
                            bundle.putString("mobile", adapterData.get(position).mobilePhone);
                            bundle.putString("gender", adapterData.get(position).sex);
                            bundle.putString("birthday", adapterData.get(position).birthday);
                            bundle.putString("id", adapterData.get(position).id);
                            bundle.putString("type", "modify");
                            RouterUtils.navigate("/app/AddCommonInfoActivity", "bundle", bundle);
                            break;
                        case R.id.img_delete:
                            List<CommonUserInfoBean.Result> list = CommonInfoPresenter.this.adapter.getData();
                            // Only the id is sent; the list is reloaded from page 1 once the
                            // delete reply comes back.
                            deleteContact(list.get(position).id);
                            break;
                        case R.id.select_img:
                            CommonInfoPresenter.this.view.onUserSelected(CommonInfoPresenter.this.adapter.getData().get(position));
                            break;
                    }
                }
            });
            adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    //判断是否达到可加载页数
                    loadedItemCount = CommonInfoPresenter.this.adapter.getData().size();
                    Logger.debug("当前条目数", loadedItemCount);
                    if (StringUtils.isNotBlank(totalCountText)) {
                        totalItemCount = Integer.parseInt(totalCountText);
                    }
                    if (loadedItemCount >= totalItemCount) {
                        CommonInfoPresenter.this.adapter.loadMoreEnd();
                    } else {
                        Logger.debug("当前请求页码", page);
                        requestPage(page + "");
                    }
                }
            }, recyclerView);
            adapter.disableLoadMoreIfNotFullPage();
        }
    }

    /**
     * 删除常用联系人
     */
    private void deleteContact(String id) {
        if (canProceed()) {
            deleteInfoRequest.request.id = id;
            // Shares the response callbacks with the list request; requestWithParam routes on this
            // URL.
            ApiClient.postSignedDefault(ServerConfig.buildUrl("myinfo/tourist/deltourinfo"), deleteInfoRequest.request.toMap(), CommonInfoPresenter.this, view.getContext());
        }
    }

    @Override
    public void requestWithCallback(String url, Request request) {

    }

    @Override
    public void requestWithParam(String url, String result) {
        if (TextUtils.equals(ServerConfig.buildUrl("myinfo/tourist/gettourinfopagelist"), url)) {
            Logger.debug("常用用户信息", result);
            userInfo = JSON.parseObject(result, CommonUserInfoBean.class);
            totalCountText = userInfo.totalcount;
            Logger.debug("总条目数", totalCountText);
            // Page 1 replaces all rows, which is how onResume and delete refresh the list. Later
            // pages append rows and clear the adapter's loading state.
            if (page == 1) {
                adapter.setNewData(userInfo.result);
            } else {
                adapter.addData(userInfo.result);
                Logger.debug("增加了条目数", userInfo.result.size());
                adapter.loadMoreComplete();
            }
            // An empty or missing result keeps the same page number, so the next load-more asks
            // for it again while the loaded count is still below the total.
            if (userInfo.result != null && userInfo.result.size() > 0)
                page++;

        } else if (TextUtils.equals(ServerConfig.buildUrl("myinfo/tourist/deltourinfo"), url)) {
            if (canProceed()) {
                // The success text is passed through the view's onFailure, which the activity
                // shows as a toast, and page 1 is then reloaded.
                view.onFailure(view.getContext().getString(R.string.txt_user_delete_success));
                requestPage("1");
            }
        }
    }

    @Override
    public void requestSimple(String url, SimpleResponse simpleResponse) {
        Logger.debug("onFail", simpleResponse);
        // A list failure only marks load-more as failed for pages after the first, so the user can
        // retry; on page 1 the rows are left as they were.
        if (TextUtils.equals(ServerConfig.buildUrl("myinfo/tourist/gettourinfopagelist"), url)) {
            if (page != 1) {
                if (adapter != null) {
                    adapter.loadMoreFail();
                }
            }
        }
    }

    @Override
    public void requestWithResult(String url, Response error) {
        Logger.debug("onError", error);
        if (TextUtils.equals(ServerConfig.buildUrl("myinfo/tourist/gettourinfopagelist"), url)) {
            if (page != 1) {
                if (adapter != null) {
                    adapter.loadMoreFail();
                }
            }
        }
    }

    @Override
    public void onFailure(String message) {

    }
}
