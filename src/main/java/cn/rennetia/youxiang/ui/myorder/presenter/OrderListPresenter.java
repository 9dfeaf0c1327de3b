/*
 * Drives a paged order list filtered by status. It fetches pages from the server, fills a
 * RecyclerView adapter, and handles each row's cancel, delete, refund, pay and comment buttons.
 * setRecyclerView must run before any list response arrives, because the success handler writes
 * into the adapter it creates. Every request passes this object as its callback, so responses are
 * told apart by comparing the returned action with the full URL from ServerConfig.buildUrl. The
 * page counter, the status and the total count are shared by loadOrders, the load-more listener
 * and the response handler: page rises by one after each list response, and a cancel or delete
 * success restarts at page 1.
 */
package cn.rennetia.youxiang.ui.myorder.presenter;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.adapter.OrderListAdapter;
import cn.rennetia.youxiang.baselib.channel.ServerConfig;
import cn.rennetia.youxiang.baselib.utils.LogUtils.Logger;
import cn.rennetia.youxiang.baselib.utils.RouterUtils;
import cn.rennetia.youxiang.baselib.utils.StringUtils;
import cn.rennetia.youxiang.baselib.utils.UserSession;
import cn.rennetia.youxiang.baselib.view.DividerItemDecoration;
import cn.rennetia.youxiang.request.SimpleRequestApi;
import cn.rennetia.youxiang.api.ApiClient;
import cn.rennetia.youxiang.model.CancelOrder;
import cn.rennetia.youxiang.model.DeleteOrder;
import cn.rennetia.youxiang.model.GetOrderInfoDetail;
import cn.rennetia.youxiang.model.QryOrderInfo;
import cn.rennetia.youxiang.model.SimpleResponse;
import cn.rennetia.youxiang.model.bean.OrderListBean;
import cn.rennetia.youxiang.ui.myorder.contract.OrderContract;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.util.List;

public class OrderListPresenter implements SimpleRequestApi, OrderContract.OrderPresenter {
    private OrderContract.OrderView view;
    private RecyclerView recyclerView;
    /**
     * Status filter from the last loadOrders call, reused by load-more and by the reload after a
     * cancel or delete. MyOrderActivity passes an empty string for all orders.
     */
    private String status;
    /**
     * The request objects are reused: each call overwrites their fields before sending.
     */
    private QryOrderInfo queryRequest = new QryOrderInfo();
    private CancelOrder cancelRequest = new CancelOrder();
    private DeleteOrder deleteRequest = new DeleteOrder();
    private GetOrderInfoDetail detailRequest = new GetOrderInfoDetail();
    private OrderListAdapter adapter;
    /**
     * Next page to request. It is set from loadOrders' argument and advanced after each list
     * response, so once page 1 arrives it holds 2.
     */
    private int page = 1;
    private static final String PAGE_SIZE = "10";
    private int totalCount = 0;
    /**
     * Total count as text from the last list response; it is parsed into totalCount only when
     * load-more fires.
     */
    private String totalCountText;
    private int loadedCount = 0;
    private OrderListBean orderList = new OrderListBean();

    public OrderListPresenter(OrderContract.OrderView view) {
        this.view = view;
    }

    @Override
    public boolean canProceed() {
        // Gates requests and navigation. isActive comes from the view, which in MyOrderActivity is
        // its visible flag.
        return view != null && view.isActive();
    }

    /**
     * 装载数据
     *
     * @param status 订单状态
     * @param page   页码
     */
    @Override
    public void loadOrders(String status, String page) {
        // The status is stored even when the view is inactive, so a later load-more or reload
        // still uses it.
        this.status = status;
        // A blank page leaves the counter unchanged. A non-numeric page makes parseInt throw
        // NumberFormatException.
        if (StringUtils.isNotBlank(page)) {
            this.page = Integer.parseInt(page);
        }
        if (canProceed()) {
            queryRequest.request.memberId = UserSession.getUid(view.getContext());
            queryRequest.request.status = status;
            queryRequest.request.type = "0";
            // The server receives the caller's page string, not the counter. Load-more passes the
            // counter as text, so the two match on that path.
            queryRequest.request.page = page;
            queryRequest.request.pagesize = PAGE_SIZE;
            // The handlers below recognise the reply by this same URL as the action.
            ApiClient.postSignedDefault(ServerConfig.buildUrl("order/getallorderpagelt"),
                    queryRequest.request.toMap(), this, view.getContext());
        }
    }

    @Override
    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        // The adapter is only created if canProceed holds at this moment.
        setupAdapter();
    }

    private void setupAdapter() {
        if (canProceed()) {
            recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
            recyclerView.addItemDecoration(new DividerItemDecoration(view.getContext(), LinearLayoutManager.VERTICAL, R.drawable.contact_vertical_divider));
            // The adapter starts with whatever result list the initial OrderListBean holds. The
            // page-1 response replaces it through setNewData.
            adapter = new OrderListAdapter(view.getContext(),
                    R.layout.item_order_list,
                    orderList.result);
            recyclerView.setAdapter(adapter);
            adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // The listener's own adapter and view parameters shadow the outer names, so
                    // the presenter's adapter and view are reached through
                    // OrderListPresenter.this.
                    List<OrderListBean.Result> data = OrderListPresenter.this.adapter.getData();
                    switch (view.getId()) {
                        case R.id.btn_cancel_order:
                            // The row's status picks the cancel button's action: 0 cancels the
                            // order, 1 and 5 open the refund screen with request code 109, 3 and 4
                            // delete the order, and 2 or any other value does nothing.
                            switch (data.get(position).status) {
                                case "0":
                                    cancelOrder(data.get(position).orderId);
                                    break;
                                case "1":
                                case "5":
                                    Bundle refundBundle = new Bundle();
                                    refundBundle.putString("orderSn", data.get(position).orderSn);
                                    refundBundle.putString("orderId", data.get(position).orderId);
                                    // The cast depends on the view's context being an Activity;
                                    // MyOrderActivity returns itself.
                                    RouterUtils.navigate("/app/RefundActivity", "bundle", refundBundle, (Activity) OrderListPresenter.this.view.getContext(), 109);
                                    break;
                                case "2":
                                    break;
                                case "3":
                                case "4":
                                    deleteOrder(data.get(position).orderId);
                                    break;
                                default:
                                    break;
                            }
                            break;
                        case R.id.btn_to_pay:
                            // The pay button uses the same codes. 0 opens payment confirmation
                            // with amount, ticket type, unit price and count (request code 119). 1
                            // and 5 open the purchase-success screen with the order number (120).
                            // 3 and 4 open commenting.
                            switch (data.get(position).status) {
                                case "0":
                                    Bundle bundle = new Bundle();
                                    bundle.putString("orderId", data.get(position).orderId);
                                    bundle.putString("amount", data.get(position).amount);
                                    bundle.putString("name", data.get(position).ticketType);
                                    bundle.putString("price", data.get(position).unitPrice);
                                    bundle.putString("num", data.get(position).num);
                                    RouterUtils.navigate("/app/ConfirmBuyTicketsActivity", "bundle", bundle, (Activity) OrderListPresenter.this.view.getContext(), 119);
                                    break;
                                case "1":
                                case "5":
                                    Bundle buySuccessBundle = new Bundle();
                                    buySuccessBundle.putString("order_num", data.get(position).orderSn);
                                    RouterUtils.navigate("/app/BuySuccess", "bundle", buySuccessBundle, (Activity) OrderListPresenter.this.view.getContext(), 120);
                                    break;
                                case "2":
                                    break;
                                case "3":
                                case "4":
                                    openComment(data.get(position).orderId);
                                    break;
                                default:
                                    break;
                            }
                            break;
                        default:
                            break;
                    }
                }
            });
            adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    // Trace with a total of 23 and a page size of 10: after page 1 there are 10
                    // rows, so page 2 is requested. After page 2 there are 20 rows, so page 3 is
                    // requested. After page 3 there are 23 rows, which is not below 23, so the
                    // footer ends.
                    loadedCount = adapter.getData().size();
                    Logger.debug("当前条目数", loadedCount);
                    // Until a list response has set totalCountText, totalCount stays 0, and any
                    // load-more ends at once.
                    if (StringUtils.isNotBlank(totalCountText)) {
                        totalCount = Integer.parseInt(totalCountText);
                    }
                    if (loadedCount >= totalCount) {
                        adapter.loadMoreEnd();
                    } else {
                        Logger.debug("当前请求页码", page);
                        loadOrders(status, "" + page);
                    }
                }
            }, recyclerView);
            // Keeps load-more off while the first page does not fill the list's height.
            adapter.disableLoadMoreIfNotFullPage();
        }
    }

    /**
     * The bundle is built before the check, but navigation (request code 100) only happens while
     * the view is active.
     */
    private void openComment(String orderId) {
        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderId);
        if (canProceed()) {
            RouterUtils.navigate("/app/CommentActivity", "bundle", bundle, (Activity) view.getContext(), 100);
        }
    }

    /**
     * On success, requestWithParam shows a message and reloads page 1 with the current status.
     */
    private void deleteOrder(String orderId) {
        if (canProceed()) {
            deleteRequest.request.orderId = orderId;
            ApiClient.postSignedDefault(ServerConfig.buildUrl("order/delorder"),
                    deleteRequest.request.toMap(), this, view.getContext());
        }
    }

    /**
     * Only status-0 rows reach here. On success, the list is reloaded from page 1 as with delete.
     */
    private void cancelOrder(String orderId) {
        if (canProceed()) {
            cancelRequest.request.orderId = orderId;
            ApiClient.postSignedDefault(ServerConfig.buildUrl("order/cancelorder"),
                    cancelRequest.request.toMap(), this, view.getContext());
        }
    }

    @Override
    public void requestSimple(String action, SimpleResponse result) {
        Logger.debug("onFail", result);
        // Only a failed list request is reported to the adapter, which lets its footer show the
        // failed state. Cancel and delete failures are only logged.
        if (TextUtils.equals(ServerConfig.buildUrl("order/getallorderpagelt"), action) && adapter != null) {
            adapter.loadMoreFail();
        }
    }

    @Override
    public void requestWithCallback(String action, Request callback) {

    }

    @Override
    public void requestWithParam(String action, String result) {
        Logger.debug("onSuccess", result);
        if (TextUtils.equals(ServerConfig.buildUrl("order/getallorderpagelt"), action)) {
            // The bean is replaced on every response, so totalCountText reflects the latest page.
            orderList = JSON.parseObject(result, OrderListBean.class);
            totalCountText = orderList.totalcount;
            Logger.debug("总条目数", totalCountText);
            // Page 1 replaces the list, as happens after a tab switch or a cancel or delete. Later
            // pages append rows and close the loading footer.
            if (page == 1) {
                adapter.getData().clear();
                adapter.setNewData(orderList.result);
            } else {
                adapter.addData(orderList.result);
                Logger.debug("增加了条目数", orderList.result.size());
                adapter.loadMoreComplete();
            }
            // The counter advances only after a list response, so a failed page is requested again
            // with the same number.
            page++;
        } else if (TextUtils.equals(ServerConfig.buildUrl("order/cancelorder"), action)) {
            if (canProceed()) {
                // The success message goes through the view's onFailure, which in MyOrderActivity
                // shows a toast.
                view.onFailure(view.getContext().getString(R.string.txt_user_cancel_success));
            }
            // Reloads from page 1 with the current filter so the list reflects the change.
            loadOrders(status, "1");
        } else if (TextUtils.equals(ServerConfig.buildUrl("order/delorder"), action)) {
            if (canProceed()) {
                view.onFailure(view.getContext().getString(R.string.txt_user_delete_success));
            }
            loadOrders(status, "1");
        }
    }

    @Override
    public void requestWithResult(String action, Response error) {
        Logger.debug("onError", error);
        // Same handling as requestSimple: only the list request marks load-more as failed.
        if (TextUtils.equals(ServerConfig.buildUrl("order/getallorderpagelt"), action) && adapter != null) {
            adapter.loadMoreFail();
        }
    }

    @Override
    public void onFailure(String errMsg) {

    }
}
