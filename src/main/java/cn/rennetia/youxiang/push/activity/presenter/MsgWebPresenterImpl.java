/*
 * Fetches a pushed message by id and passes its title and HTML content to a MsgWebView. The
 * request path, parameters and reused request object are the same as in MsgDetailPresenterImpl.
 * The difference is the output: success calls showContent with the bean's title and content, and
 * both failure callbacks pass one failure text to the view's onFailure instead of showing a toast
 * here. canProceed guards both sending and every call into the view.
 */
package cn.rennetia.youxiang.push.activity.presenter;

import android.text.TextUtils;

import cn.rennetia.youxiang.api.ApiClient;
import cn.rennetia.youxiang.baselib.channel.ServerConfig;
import cn.rennetia.youxiang.baselib.utils.LogUtils.Logger;
import cn.rennetia.youxiang.baselib.utils.UserSession;
import cn.rennetia.youxiang.request.SimpleRequestApi;
import cn.rennetia.youxiang.model.SimpleResponse;
import cn.rennetia.youxiang.push.activity.contract.MsgWebContract;
import cn.rennetia.youxiang.push.constants.PushApi;
import cn.rennetia.youxiang.push.model.GetMsgDetail;
import cn.rennetia.youxiang.push.model.bean.MsgDetailBean;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

/**
 * 消息详情 presenter
 */
public class MsgWebPresenterImpl implements SimpleRequestApi, MsgWebContract.MsgWebPresenter {

    private MsgWebContract.MsgWebView view;
    /**
     * The request is shared across loads. Each call to loadMsgDetail overwrites its msgId and
     * userId.
     */
    private GetMsgDetail getMsgDetail = new GetMsgDetail();

    public MsgWebPresenterImpl(MsgWebContract.MsgWebView view) {
        this.view = view;
    }

    @Override
    public boolean canProceed() {
        return view != null && view.isActive();
    }

    @Override
    public void requestWithCallback(String url, Request requestCallback) {

    }

    @Override
    public void requestWithParam(String url, String rsp) {
        Logger.log("onSuccess", rsp);
        // Only the response for the built detail url is handled. For example, a reply for any
        // other path is logged above and then ignored.
        if (TextUtils.equals(ServerConfig.buildUrl(PushApi.MSG_DETAIL_PATH), url)) {
            MsgDetailBean msgDetailBean = JSON.parseObject(rsp, MsgDetailBean.class);
            // The null check comes first, so the view is consulted only for a parsed bean. If
            // either check fails, nothing is shown.
            if (msgDetailBean != null && canProceed()) {
                view.showContent(msgDetailBean.title, msgDetailBean.content);
            }
        }
    }

    @Override
    public void requestSimple(String url, SimpleResponse simpleResponse) {
        // Failures are logged and reported to the view so the user is told the load failed.
        Logger.log("onFail", simpleResponse);
        if (canProceed()) {
            view.onFailure("消息详情加载失败");
        }
    }

    @Override
    public void onFailure(String s) {
    }

    @Override
    public void loadMsgDetail(String id) {
        if (canProceed()) {
            //参数填充
            getMsgDetail.request.msgId = id;
            // The session user id is fetched through the view's context, which is available here
            // only because canProceed passed.
            getMsgDetail.request.userId = UserSession.getUid(view.getContext());
            //请求
            ApiClient.postSignedDefault(ServerConfig.buildUrl(PushApi.MSG_DETAIL_PATH), getMsgDetail.request.toMap(), this, view.getContext());
        }
    }

    @Override
    public void requestWithResult(String url, Response response) {
       // Unlike requestSimple, this logs the raw Response under onError, then reports the same
       // failure text.
       Logger.log("onError", response);
        if (canProceed()) {
            view.onFailure("消息详情加载失败");
        }
    }

}
