/*
 * Builds a WeChat PayReq from a server order result and sends it through the WeChat Open SDK; the
 * outcome arrives later through a callback, not as a return value.
 */
package cn.rennetia.youxiang.wechat;

import android.content.Context;
import android.view.View;

import cn.rennetia.youxiang.alipay.model.PaymentInfo;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 调起微信 App 支付. 参数来自服务器下单结果（payment/orderPayment）.
 * 这里只负责发起；支付结果由微信回调后以 EventBus 的 MessageEvent（errCode 0 成功，-1 失败，-2 取消）通知.
 */
public class WeChatPayUtil {

    private final Context context;

    public WeChatPayUtil(Context context) {
        this.context = context;
    }

    /**
     * 按 paymentInfo 组装 PayReq 并发给微信.
     *
     * @param view 点击的支付方式按钮，不参与发起
     */
    public void wechatPay(View view, PaymentInfo paymentInfo) {
        // A new IWXAPI is created on each call for the order's app id.
        IWXAPI api = WXAPIFactory.createWXAPI(context, paymentInfo.getAppid());
        PayReq request = new PayReq();
        request.appId = paymentInfo.getAppid();
        request.partnerId = paymentInfo.getPartnerid();
        request.prepayId = paymentInfo.getPrepayid();
        request.packageValue = paymentInfo.getPackage();
        request.nonceStr = paymentInfo.getNoncestr();
        request.timeStamp = paymentInfo.getTimestamp();
        // Every field is copied unchanged; the sign covers them, so changing one would make WeChat
        // reject the request.
        request.sign = paymentInfo.getSign();
        // Returns without waiting, because sendReq only hands the request to the WeChat app.
        api.sendReq(request);
    }
}
