/*
 * Runs Alipay and WeChat payments and turns their results into calls on one registered
 * IPayCallBack. Alipay's payV2 runs on a new thread, and WeChat results come in through
 * sendPayResult. Both post a message to a Handler, which passes the result to processAlipayResult
 * or processWechatPayResult on the handler's thread. The single shared instance keeps only the
 * latest callback, so a screen must call setiPayCallBack before a result arrives. Each result
 * first calls payResult, then at most one outcome method chosen by status code, and shows a toast.
 */
package cn.rennetia.youxiang.ui.pay;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.ui.pay.bean.WxPayBean;
import cn.rennetia.youxiang.utils.T;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

/**
 * 支付工具类
 */

public class PayUtils {

    /**
     * Message codes used to tell the handler which payment result type msg.obj holds.
     */
    public static final int WHAT_WEHCAT_PAY_RESULT = 100;
    public static final int WHAT_ALI_PAY_RESULT = 101;

    /**
     * A Handler built without a Looper is bound to the looper of the thread that creates PayUtils,
     * so results are processed on the thread that first called getInstance.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case WHAT_WEHCAT_PAY_RESULT:
                    processWechatPayResult((BaseResp) msg.obj);
                    break;
                case WHAT_ALI_PAY_RESULT:
                    // Only aliPay posts this code, and it always posts the Map returned by payV2.
                    processAlipayResult((Map<String, String>) msg.obj);
                    break;
            }
        }
    };

    private static PayUtils payUtils;
    private IPayCallBack iPayCallBack;

    /**
     * Lazily creates the one instance. The second null check inside the lock stops two threads
     * that both saw null from each creating one.
     */
    public static PayUtils getInstance(){
        if(payUtils == null){
            synchronized (PayUtils.class){
                if(payUtils == null){
                    payUtils = new PayUtils();
                }
            }
        }
        return payUtils;
    }

    public void setiPayCallBack(IPayCallBack iPayCallBack){
        this.iPayCallBack = iPayCallBack;
    }


    /**
     * 支付宝支付
     */
    public void aliPay(final Activity activity, final String orderInfo) {
        //执行支付宝SDK
        Runnable aliRunnable = new Runnable() {

            @Override
            public void run() {
                // payV2 blocks until the user finishes in the Alipay flow, which is why it runs on
                // its own thread and reports through the handler.
                PayTask alipay = new PayTask(activity);
                Map<String, String> result = alipay.payV2(orderInfo, true);

                sendPayResult(WHAT_ALI_PAY_RESULT, result);
            }
        };

        Thread aliThred = new Thread(aliRunnable);
        aliThred.start();
    }

    /**
     * 微信支付
     */
    public void wechatPay(Context context, WxPayBean wxPayBean) {
        PayReq request = new PayReq();
        request.appId = wxPayBean.getAppid();
        request.partnerId = wxPayBean.getPartnerid();
        request.prepayId = wxPayBean.getSerial_number();
        // Fixed package value; every other field is copied from the server's WxPayBean.
        request.packageValue = "Sign=WXPay";
        request.nonceStr = wxPayBean.getNoncestr();
        request.timeStamp = wxPayBean.getTimestamp();
        request.sign = wxPayBean.getSign();

        // sendReq only hands the request to WeChat and returns no result here; the outcome is
        // expected to arrive through sendPayResult with WHAT_WEHCAT_PAY_RESULT.
        IWXAPI msgApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
        msgApi.sendReq(request);
    }

    /**
     * Can be called from any thread; the message is handled later on the handler's thread, so
     * callbacks never run on the caller's thread.
     */
    public void sendPayResult(int what, Object obj) {
        handler.sendMessage(Message.obtain(handler, what, obj));
    }

    /**
     * 支付宝的处理回调
     */
    private void processAlipayResult(Map<String, String> obj) {
        // payResult runs before the status check so the screen can end its waiting state whatever
        // the outcome.
        iPayCallBack.payResult();
        AliPayResult payResult = new AliPayResult(obj);
        // 判断resultStatus 为9000则代表支付成功
        String resultStatus = payResult.getResultStatus();
        // For example, "9000" goes to success, "8000" to pending, "6001" to cancel, and any other
        // status, including a missing one, to failure.
        if (TextUtils.equals(resultStatus, "9000")) {
            T.showShort(R.string.pay_succes);
            iPayCallBack.paySuccessCallBack();
        } else if (TextUtils.equals(resultStatus, "8000")) {
            T.showShort(R.string.pay_wait);
            iPayCallBack.payWaitReultCallBack();
        } else if (TextUtils.equals(resultStatus, "6001")) {
            T.showShort(R.string.pay_cancel);
            iPayCallBack.payCancelCallBack();
        } else {
            T.showShort(R.string.pay_fail);
            iPayCallBack.payFailCallBack();
        }
    }

    /**
     * 微信支付的处理回调
     */
    private void processWechatPayResult(BaseResp resultObj) {
        iPayCallBack.payResult();

        // The cast assumes a WeChat result is always posted as a PayResp.
        PayResp resp = (PayResp) resultObj;
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                T.showShort(R.string.pay_succes);
                iPayCallBack.paySuccessCallBack();
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                T.showShort(R.string.pay_cancel);
                iPayCallBack.payCancelCallBack();
                break;
            // Send failure and unsupported only show a toast; the screen receives payResult but no
            // outcome callback.
            case BaseResp.ErrCode.ERR_SENT_FAILED:
                T.showShort(R.string.pay_request_fail);
                break;
            case BaseResp.ErrCode.ERR_UNSUPPORT:
                T.showShort(R.string.pay_unsupport);
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                T.showShort(R.string.pay_fail);
                iPayCallBack.payFailCallBack();
                break;
            default:
                T.showShort(R.string.pay_fail);
                iPayCallBack.payFailCallBack();
                break;
        }
    }


    /**
     * Implemented by pay screens; payResult is always called first, followed by at most one of the
     * other four.
     */
    public interface IPayCallBack{

        /**
         * 支付成功
         */
        void paySuccessCallBack();

        /**
         * 支付失败
         */
        void payFailCallBack();

        /**
         * 支付取消
         */
        void payCancelCallBack();

        /**
         * 支付处理中
         */
        void payWaitReultCallBack();

        /**
         * 支付结果返回
         */
        void payResult();
    }
}
