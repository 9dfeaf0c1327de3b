/*
 * Fetches the details of one push message and hands them to the view. loadDetail fills the shared
 * request object and posts it signed, with this object as the callback. ApiClient answers through
 * the SimpleRequestApi methods, and only requestWithParam acts on them: it matches the URL, parses
 * the JSON and calls showDetail. Both sending and delivering are gated by canProceed, so nothing
 * is sent or shown while the view is null or inactive.
 */
package cn.rennetia.youxiang.ui.msgdetails.presenter;

import android.text.TextUtils;

import cn.rennetia.youxiang.baselib.channel.ServerConfig;
import cn.rennetia.youxiang.baselib.utils.Logger;
import cn.rennetia.youxiang.baselib.utils.UserSession;
import cn.rennetia.youxiang.request.SimpleRequestApi;
import cn.rennetia.youxiang.api.ApiClient;
import cn.rennetia.youxiang.model.SimpleResponse;
import cn.rennetia.youxiang.push.model.GetMsgDetail;
import cn.rennetia.youxiang.push.model.bean.MsgDetailBean;
import cn.rennetia.youxiang.ui.msgdetails.contract.MsgDetailsContract;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

/**
 * 推送消息详情
 */
public class MsgDetailsPresenterImpl implements SimpleRequestApi, MsgDetailsContract.MsgDetailsPresenter {

    private MsgDetailsContract.MsgDetailsView view;

    public MsgDetailsPresenterImpl(MsgDetailsContract.MsgDetailsView view) {
        this.view = view;
    }

    /**
     * One request object is reused for every call, and loadDetail overwrites its msgId and userId
     * before each post.
     */
    private GetMsgDetail msgDetailRequest = new GetMsgDetail();

    @Override
    public boolean canProceed() {
        return view != null && view.isActive();
    }

    @Override
    public void loadDetail(String msgId) {
        if (canProceed()) {
            msgDetailRequest.request.msgId = msgId;
            msgDetailRequest.request.userId = UserSession.getUid(view.getContext());
            ApiClient.postSignedDefault(ServerConfig.buildUrl("push/getmsgpushdetail"), msgDetailRequest.request.toMap(), this, view.getContext());
        }
    }

    @Override
    public void requestWithCallback(String url, Request callback) {
        //no impl
    }

    @Override
    public void requestWithParam(String url, String json) {
        Logger.log("onSuccess", json);
        // The URL is built from the same path loadDetail used, so a response counts as a detail
        // answer only when the two strings match exactly.
        if (TextUtils.equals(ServerConfig.buildUrl("push/getmsgpushdetail"), url)) {
            MsgDetailBean msgDetailBean = JSON.parseObject(json, MsgDetailBean.class);
            // canProceed is checked again because the view may have become inactive while the
            // request was in flight.
            if (canProceed() && msgDetailBean != null) {
                view.showDetail(msgDetailBean);
            }
        }
    }

    @Override
    public void requestSimple(String url, SimpleResponse simpleResponse) {
        // Failures are only logged; the view's loading and failure hooks are never called from
        // here.
        Logger.log("onFail", simpleResponse);
    }

    @Override
    public void requestWithResult(String url, Response result) {
        //no impl
    }

    @Override
    public void onFailure(String url) {
        //no impl
    }
}
