/*
 * Fetches one order for OrderContract.View. loadOrderBySn posts a signed request whose only
 * parameter is orderSn. requestWithParam parses a reply on the same built path into an OrderBean.
 * The remaining callbacks are empty, so failures and simple responses produce no view call.
 */
package cn.rennetia.youxiang.ui.scenic.presenter;

import android.text.TextUtils;

import cn.rennetia.youxiang.api.ApiClient;
import cn.rennetia.youxiang.baselib.channel.ServerConfig;
import cn.rennetia.youxiang.request.SimpleRequestApi;
import cn.rennetia.youxiang.model.OrderBean;
import cn.rennetia.youxiang.model.SimpleResponse;
import cn.rennetia.youxiang.ui.scenic.contract.OrderContract;

import com.alibaba.fastjson.JSON;

import java.util.HashMap;
import java.util.Map;

public class OrderPresenter implements SimpleRequestApi, OrderContract.Presenter {
    private OrderContract.View view;

    public OrderPresenter(OrderContract.View view) {
        this.view = view;
    }

    @Override
    public boolean canProceed() {
        return view != null && view.isActive();
    }

    @Override
    public void requestWithCallback(String url, com.lzy.okgo.request.base.Request callback) {

    }

    @Override
    public void requestWithParam(String url, String params) {
        // Both sides call buildUrl with the same path, which is what lets a reply match its
        // request; change both together.
        if (TextUtils.equals(ServerConfig.buildUrl("order/getbuyticketinfo"), url)) {
            OrderBean orderBean = JSON.parseObject(params, OrderBean.class);
            view.showOrderInfo(orderBean);
        }
    }

    @Override
    public void requestSimple(String url, SimpleResponse response) {

    }

    @Override
    public void requestWithResult(String url, com.lzy.okgo.model.Response result) {

    }

    @Override
    public void onFailure(String msg) {

    }

    @Override
    public void loadOrderBySn(String orderSn) {
        Map<String, String> map = new HashMap<>();
        // orderSn goes in as given; HashMap also accepts a null value here.
        map.put("orderSn",orderSn);
        ApiClient.postSignedDefault(ServerConfig.buildUrl("order/getbuyticketinfo"),
                map, this, view.getContext());
    }
}
