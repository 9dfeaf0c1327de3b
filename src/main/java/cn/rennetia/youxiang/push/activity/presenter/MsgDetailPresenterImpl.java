/*
 * Loads one pushed message's details and hands them to a MsgDetailView. loadMsgDetail fills a
 * shared request with the message id and the session user id, then posts it signed to the detail
 * path with this object as the callback. On success the body is parsed into MsgDetailBean and
 * passed to showMsgDetail. Sending the request and every view update or toast are all guarded by
 * canProceed, so a missing or inactive view gets neither a request nor an update.
 */
package cn.rennetia.youxiang.push.activity.presenter;

import android.text.TextUtils;
import android.widget.Toast;

import cn.rennetia.youxiang.api.ApiClient;
import cn.rennetia.youxiang.baselib.channel.ServerConfig;
import cn.rennetia.youxiang.baselib.utils.LogUtils.Logger;
import cn.rennetia.youxiang.baselib.utils.UserSession;
import cn.rennetia.youxiang.request.SimpleRequestApi;
import cn.rennetia.youxiang.model.SimpleResponse;
import cn.rennetia.youxiang.push.activity.contract.MsgDetailContract.MsgDetailPresenter;
import cn.rennetia.youxiang.push.activity.contract.MsgDetailContract.MsgDetailView;
import cn.rennetia.youxiang.push.constants.PushApi;
import cn.rennetia.youxiang.push.model.GetMsgDetail;
import cn.rennetia.youxiang.push.model.bean.MsgDetailBean;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

/**
 * 消息详情 presenter
 */
public class MsgDetailPresenterImpl implements SimpleRequestApi, MsgDetailPresenter{

    /**
     * A single request object is reused for every load. Its msgId and userId are overwritten on
     * each call rather than built anew.
     */
    private GetMsgDetail getMsgDetail = new GetMsgDetail();
    private MsgDetailView view;

    public MsgDetailPresenterImpl(MsgDetailView view) {
        this.view = view;
    }

    @Override
    public boolean canProceed() {
        return view != null && view.isActive();
    }

    @Override
    public void loadMsgDetail(String id) {
        if (canProceed()) {
            //参数填充
            getMsgDetail.request.msgId = id;
            // The user id is read from the session through the view's context. This only runs
            // after canProceed has confirmed that a view exists.
            getMsgDetail.request.userId = UserSession.getUid(view.getContext());
            //请求
            ApiClient.postSignedDefault(ServerConfig.buildUrl(PushApi.MSG_DETAIL_PATH), getMsgDetail.request.toMap(), this, view.getContext());
        }
    }

    @Override
    public void requestWithCallback(String url, Request requestCallback) {

    }

    @Override
    public void requestWithParam(String url, String rsp) {
        Logger.log("onSuccess", rsp);
        // Only a response whose url equals the same built detail url is parsed. Responses for any
        // other url are logged and then dropped.
        if (TextUtils.equals(ServerConfig.buildUrl(PushApi.MSG_DETAIL_PATH), url)) {
            MsgDetailBean msgDetailBean = JSON.parseObject(rsp, MsgDetailBean.class);
            // canProceed is checked again here because the view can turn inactive while the
            // request is in flight. A null parse result is also skipped, leaving the view
            // unchanged.
            if (canProceed() && msgDetailBean != null) {
                view.showMsgDetail(msgDetailBean);
            }
        }
    }

    @Override
    public void requestSimple(String url, SimpleResponse simpleResponse) {
        // Failures are logged and shown to the user as a toast while the view is active.
        Logger.log("onFail", simpleResponse);
        if (canProceed()) {
            Toast.makeText(view.getContext(), "消息详情加载失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void requestWithResult(String url, Response response) {
        // This shows the same failure toast as requestSimple, but without logging the response.
        if (canProceed()) {
            Toast.makeText(view.getContext(), "消息详情加载失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(String s) {

    }
}
