/*
 * Drives ticket purchasing. Each of the four request methods posts a signed request to its own
 * path. requestWithParam routes each reply by URL to the parser and view callback for that path.
 * Contacts come back as a CommonUserInfoBean, a confirmed purchase as a PurchaseInfo, and a ticket
 * as a ScenicTicketsBean. The total price is read out of a TotalPriceBean. The other callbacks are
 * empty.
 */
package cn.rennetia.youxiang.ui.scenic.presenter;

import android.text.TextUtils;

import cn.rennetia.youxiang.api.ApiClient;
import cn.rennetia.youxiang.baselib.channel.ServerConfig;
import cn.rennetia.youxiang.request.SimpleRequestApi;
import cn.rennetia.youxiang.model.GetContactInfoList;
import cn.rennetia.youxiang.model.PurchaseInfo;
import cn.rennetia.youxiang.model.ScenicTicketsBean;
import cn.rennetia.youxiang.model.SimpleResponse;
import cn.rennetia.youxiang.model.TotalPriceBean;
import cn.rennetia.youxiang.model.bean.CommonUserInfoBean;
import cn.rennetia.youxiang.ui.scenic.contract.TicketPurchaseContract;

import com.alibaba.fastjson.JSON;

import java.util.HashMap;
import java.util.Map;

public class TicketPurchasePresenter implements SimpleRequestApi, TicketPurchaseContract.Presenter {
    private TicketPurchaseContract.View view;

    public TicketPurchasePresenter(TicketPurchaseContract.View view) {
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
        // The four paths differ, so the order of checks has no effect; an unmatched URL is
        // dropped.
        if (TextUtils.equals(ServerConfig.buildUrl("myinfo/tourist/gettourinfopagelist"), url)) {
            CommonUserInfoBean commonUserInfoBean = JSON.parseObject(params, CommonUserInfoBean.class);
            view.showContacts(commonUserInfoBean);
        } else if (TextUtils.equals(ServerConfig.buildUrl("secnicticket/confirmPurchase"), url)) {
            PurchaseInfo purchaseInfo = JSON.parseObject(params, PurchaseInfo.class);
            view.showPurchaseInfo(purchaseInfo);
        } else if (TextUtils.equals(ServerConfig.buildUrl("secnicticket/getticketinfobyid"), url)) {
            ScenicTicketsBean ticketsBean = JSON.parseObject(params, ScenicTicketsBean.class);
            view.showTicketInfo(ticketsBean);
        } else if (TextUtils.equals(ServerConfig.buildUrl("secnicticket/counttotalprice"), url)) {
            TotalPriceBean totalPriceBean = JSON.parseObject(params, TotalPriceBean.class);
            // The view receives only the getTotalPrice() string, not the bean.
            view.showTotalPrice(totalPriceBean.getTotalPrice());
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
    public void loadContacts(GetContactInfoList getContactInfoList) {
        // The request must be a GetContactInfoList.Request, or the cast throws before anything is
        // posted.
        ApiClient.postSignedDefault(ServerConfig.buildUrl("myinfo/tourist/gettourinfopagelist"),
                ((GetContactInfoList.Request) getContactInfoList.request).toMap(), this, view.getContext());
    }

    @Override
    public void submitPurchase(PurchaseInfo purchaseInfo) {
        // The same cast rule applies, with PurchaseInfo.Request.
        ApiClient.postSignedDefault(ServerConfig.buildUrl("secnicticket/confirmPurchase"),
                ((PurchaseInfo.Request) purchaseInfo.request).toMap(), this, view.getContext());
    }

    @Override
    public void loadTicketById(String id) {
        // Only the id is sent; the reply reaches showTicketInfo as a ScenicTicketsBean.
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        ApiClient.postSignedDefault(ServerConfig.buildUrl("secnicticket/getticketinfobyid"),
                map, this, view.getContext());
    }

    @Override
    public void countTotalPrice(String id, String tourNum) {
        Map<String,String> map = new HashMap<>();
        // Both values are sent as strings. For id "12" and tourNum "3", the map holds id=12 and
        // tourNum=3, and the computed total returns through showTotalPrice.
        map.put("id",id);
        map.put("tourNum",tourNum);
        ApiClient.postSignedDefault(ServerConfig.buildUrl("secnicticket/counttotalprice"),
                map,this,view.getContext());
    }
}
