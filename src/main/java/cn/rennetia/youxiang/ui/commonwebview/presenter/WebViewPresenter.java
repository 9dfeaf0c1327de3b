/*
 * Fetches the HTML for one of three page types with a signed POST and hands the parsed title and
 * body back to the bound view. loadUrl picks the endpoint from the type code and registers this
 * presenter as the callback. The reply comes back through requestWithParam, which tells the
 * endpoints apart by comparing the api argument with the same ServerConfig-built URLs. The view is
 * checked for being active both before sending and again when the reply arrives, since it may have
 * gone away while the request was in flight.
 */
package cn.rennetia.youxiang.ui.commonwebview.presenter;

import android.text.TextUtils;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.api.ApiClient;
import cn.rennetia.youxiang.baselib.channel.ServerConfig;
import cn.rennetia.youxiang.baselib.utils.Logger;
import cn.rennetia.youxiang.baselib.utils.StringUtils;
import cn.rennetia.youxiang.baselib.utils.UserSession;
import cn.rennetia.youxiang.request.SimpleRequestApi;
import cn.rennetia.youxiang.model.RefundKnow;
import cn.rennetia.youxiang.model.SimpleResponse;
import cn.rennetia.youxiang.model.bean.RefundNoticeBean;
import cn.rennetia.youxiang.push.model.GetMsgDetail;
import cn.rennetia.youxiang.push.model.bean.MsgDetailBean;
import cn.rennetia.youxiang.ui.commonwebview.contract.WebViewContract;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public class WebViewPresenter implements SimpleRequestApi, WebViewContract.Presenter {
    private WebViewContract.View2 view;
    /**
     * These request holders are reused across calls, and each loadUrl of the matching type
     * overwrites the id they carry before sending.
     */
    private RefundKnow refundKnow = new RefundKnow();
    private GetMsgDetail msgDetail = new GetMsgDetail();

    public WebViewPresenter(WebViewContract.View2 view) {
        this.view = view;
    }

    @Override
    public boolean canProceed() {
        // False when no view is bound or the view reports itself inactive; every request and every
        // showPage call below is gated on this.
        return view != null && view.isActive();
    }

    @Override
    public void loadUrl(String type, String id) {
        if (!canProceed()) {
            return;
        }
        // A type outside "1" to "3" matches no case and sends nothing.
        switch (type) {
            // web类型: 1 表示通知, 2 表示关于页面, 3 表示消息推送
            case "1":
                refundKnow.request.orderId = id;
                ApiClient.postSignedDefault(ServerConfig.buildUrl("refund/getrefundnotice"), refundKnow.request.toMap(),
                        this, view.getContext());
                break;

            case "2":
                // The about page takes no parameters, so no body map is sent.
                ApiClient.postSignedDefault(ServerConfig.buildUrl("about/getaboutyx"), null,
                        this, view.getContext());
                break;

            case "3":
                msgDetail.request.msgId = id;
                // The message detail request carries the current session's user id alongside the
                // message id.
                msgDetail.request.userId = UserSession.getUid(view.getContext());
                ApiClient.postSignedDefault(ServerConfig.buildUrl("push/getmsgpushdetail"), msgDetail.request.toMap(),
                        this, view.getContext());
                break;
        }
    }

    @Override
    public void requestWithParam(String api, String param) {
        Logger.log("onSuccess", param);
        // Dispatch only works when api equals the exact URL built in loadUrl; a reply for any
        // other api is logged above and then dropped.
        if (TextUtils.equals(ServerConfig.buildUrl("refund/getrefundnotice"), api)) {
            RefundNoticeBean refund = JSON.parseObject(param, RefundNoticeBean.class);
            if (refund != null && canProceed()) {
                view.showPage(refund.title, refund.content);
            }
        } else if (TextUtils.equals(ServerConfig.buildUrl("about/getaboutyx"), api)) {
            RefundNoticeBean about = JSON.parseObject(param, RefundNoticeBean.class);
            if (about != null && canProceed()) {
                String title = about.title;
                // When the server title is blank, the txt_about_yx string resource is shown
                // instead.
                if (!StringUtils.isNotBlank(title)) {
                    title = view.getContext().getString(R.string.txt_about_yx);
                }
                view.showPage(title, about.content);
            }
        } else if (TextUtils.equals(ServerConfig.buildUrl("push/getmsgpushdetail"), api)) {
            MsgDetailBean msgDetailBean = JSON.parseObject(param, MsgDetailBean.class);
            if (msgDetailBean != null && canProceed()) {
                view.showPage(msgDetailBean.title, msgDetailBean.content);
            }
        }
    }

    @Override
    public void requestSimple(String api, SimpleResponse simple) {
        // Failures and errors are only logged; the view is not told, so the page stays empty.
        Logger.log("onFail", simple);
    }

    @Override
    public void requestWithResult(String api, Response exception) {
        Logger.log("onError", exception);
    }

    @Override
    public void requestWithCallback(String api, Request callback) {

    }

    @Override
    public void onFailure(String errorMsg) {

    }
}
