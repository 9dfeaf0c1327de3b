/*
 * Validates and submits a refund request for one order, and opens the refund-notice web page. The
 * view supplies the order id and reason. The request goes out through ApiClient with this
 * presenter as its callback, and the callback methods report back through the view. Every path
 * that touches the view first checks canProceed, so replies that arrive after the page is inactive
 * are dropped.
 */
package cn.rennetia.youxiang.ui.refund.presenter;

import android.os.Bundle;
import android.text.TextUtils;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.api.ApiClient;
import cn.rennetia.youxiang.baselib.channel.ServerConfig;
import cn.rennetia.youxiang.baselib.utils.LogUtils.Logger;
import cn.rennetia.youxiang.baselib.utils.RouterUtils;
import cn.rennetia.youxiang.baselib.utils.StringUtils;
import cn.rennetia.youxiang.request.SimpleRequestApi;
import cn.rennetia.youxiang.model.RefundApply;
import cn.rennetia.youxiang.model.SimpleResponse;
import cn.rennetia.youxiang.ui.refund.contract.RefundContract;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public class RefundPresenterImpl implements SimpleRequestApi, RefundContract.RefundPresenter {

    private RefundContract.RefundView view;
    /**
     * One request object is reused for every submission, and each send overwrites its order id and
     * category.
     */
    private RefundApply refundRequest = new RefundApply();

    public RefundPresenterImpl(RefundContract.RefundView view) {
        this.view = view;
    }

    @Override
    public boolean canProceed() {
        return view != null && view.isActive();
    }

    @Override
    public void submitRefund(String orderId, String reason) {
        if (canProceed()) {
            // A missing reason stops here with a toast, so no request is sent until a radio button
            // has been checked.
            if (StringUtils.isBlank(reason)) {
                view.onFailure(view.getContext().getString(R.string.toast_refund_reason));
            } else {
                //发送请求
                requestRefund(orderId, reason);
            }
        }
    }

    /**
     * 用于跳转到WebView页面
     */
    @Override
    public void openWebView(String orderId) {
        Bundle bundle = new Bundle();
        // The web page receives webType and orderId inside the bundle passed under the key bundle.
        bundle.putString("webType", "1");
        bundle.putString("orderId", orderId);
        RouterUtils.navigate("/app/CommonWebViewActivity", "bundle", bundle);
    }

    /**
     * 申请退款
     */
    private void requestRefund(String orderId, String category) {
        refundRequest.request.orderId = orderId;
        // The chosen reason text is sent in the category field.
        refundRequest.request.category = category;
        ApiClient.postSignedDefault(
                ServerConfig.buildUrl("refund/addrefundreason"),
                refundRequest.request.toMap(),
                this,
                view.getContext());
    }

    @Override
    public void requestSimple(String requestTag, SimpleResponse response) {
        Logger.log("onFail", response);
        // The server's refusal is shown, and the page stays open for another try.
        if (canProceed()) {
            view.onFailure(response.msg);
        }
    }

    @Override
    public void requestWithParam(String requestTag, String param) {
        Logger.log("onSuccess", param);
        // The request tag is compared with the built URL, so only the refund endpoint's success
        // closes the page.
        if (TextUtils.equals(ServerConfig.buildUrl("refund/addrefundreason"), requestTag)) {
            //退款申请成功
            if (canProceed()) {
                // The view's message method also carries the success text, which is shown before
                // the page closes.
                view.onFailure(view.getContext().getString(R.string.toast_apply_success));
                view.close();
            }
        }
    }

    @Override
    public void requestWithResult(String requestTag, Response result) {
        // Transport errors show a generic connection-failure message instead of the server's text.
        Logger.log("onError", result);
        if (canProceed()) {
            view.onFailure(view.getContext().getString(R.string.error_connect_failure));
        }
    }

    @Override
    public void requestWithCallback(String requestTag, Request callback) {

    }

    @Override
    public void onFailure(String requestTag) {

    }
}
