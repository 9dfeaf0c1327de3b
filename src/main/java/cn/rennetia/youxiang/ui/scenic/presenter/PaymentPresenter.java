/*
 * Submits a payment and passes the reply to PaymentContract.View. submitPayment posts a signed
 * request to the payment/orderPayment path. requestWithParam parses a reply on that same path into
 * a PaymentInfo for onPaymentResult. The other callbacks do nothing.
 */
package cn.rennetia.youxiang.ui.scenic.presenter;

import android.text.TextUtils;

import cn.rennetia.youxiang.alipay.model.PaymentInfo;
import cn.rennetia.youxiang.api.ApiClient;
import cn.rennetia.youxiang.baselib.channel.ServerConfig;
import cn.rennetia.youxiang.request.SimpleRequestApi;
import cn.rennetia.youxiang.model.SimpleResponse;
import cn.rennetia.youxiang.ui.scenic.contract.PaymentContract;

import com.alibaba.fastjson.JSON;

public class PaymentPresenter implements SimpleRequestApi, PaymentContract.Presenter {
    private PaymentContract.View view;

    public PaymentPresenter(PaymentContract.View view) {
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
        if (TextUtils.equals(ServerConfig.buildUrl("payment/orderPayment"), url)) {
            // The view gets a new PaymentInfo parsed from the reply text, not the object that was
            // submitted.
            PaymentInfo paymentInfo = JSON.parseObject(params, PaymentInfo.class);
            view.onPaymentResult(paymentInfo);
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
    public void submitPayment(PaymentInfo paymentInfo) {
        // paymentInfo.request must be a PaymentInfo.Request, or this cast throws
        // ClassCastException before any request is sent.
        ApiClient.postSignedDefault(ServerConfig.buildUrl("payment/orderPayment"),
                ((PaymentInfo.Request) paymentInfo.request).toMap(), this, view.getContext());
    }
}
