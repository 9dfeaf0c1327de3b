/*
 * Fetches the ticket list for one scenic spot and gives it to the view. loadTicketsInfo posts the
 * request model's parameters to the ticket-list endpoint with this presenter as the callback.
 * requestWithParam then parses the reply as a JSON array of ScenicTicketsBean and wraps it in a
 * new ScenicTicketsInfo before calling showTicketsInfo. The other callbacks are empty.
 */
package cn.rennetia.youxiang.ui.scenic.presenter;

import android.text.TextUtils;

import cn.rennetia.youxiang.api.ApiClient;
import cn.rennetia.youxiang.baselib.channel.ServerConfig;
import cn.rennetia.youxiang.request.SimpleRequestApi;
import cn.rennetia.youxiang.model.ScenicTicketsBean;
import cn.rennetia.youxiang.model.ScenicTicketsInfo;
import cn.rennetia.youxiang.model.SimpleResponse;
import cn.rennetia.youxiang.ui.scenic.contract.ScenicTicketsContract;

import com.alibaba.fastjson.JSON;

import java.util.List;

public class ScenicTicketPresenter implements SimpleRequestApi, ScenicTicketsContract.Presenter {


    private ScenicTicketsContract.View2 view;

    public ScenicTicketPresenter(ScenicTicketsContract.View2 view) {
        this.view = view;
    }

    @Override
    public boolean canProceed() {
        return view != null && view.isActive();
    }

    /**
     * ScenicTicketsInfo serves as the request carrier here and as the result holder in the reply.
     * The reply goes into a fresh instance, not into this one.
     */
    @Override
    public void loadTicketsInfo(ScenicTicketsInfo request) {
        ApiClient.postSignedDefault(ServerConfig.buildUrl("secnicticket/getSecnicTicketListBySecnicId"),
                request.request.toMap(), this, view.getContext());
    }

    @Override
    public void requestWithCallback(String path, com.lzy.okgo.request.base.Request callback) {

    }

    @Override
    public void requestWithParam(String path, String response) {
        if (TextUtils.equals(ServerConfig.buildUrl("secnicticket/getSecnicTicketListBySecnicId"), path)) {
            // parseArray needs the reply text to be a JSON array, not an object wrapping one.
            List<ScenicTicketsBean> tickets = JSON.parseArray(response, ScenicTicketsBean.class);
            ScenicTicketsInfo info=new ScenicTicketsInfo();
            info.setData(tickets);
            view.showTicketsInfo(info);

        }
    }

    @Override
    public void requestSimple(String path, SimpleResponse simpleResponse) {
    }

    @Override
    public void requestWithResult(String path, com.lzy.okgo.model.Response result) {

    }

    @Override
    public void onFailure(String msg) {

    }
}
