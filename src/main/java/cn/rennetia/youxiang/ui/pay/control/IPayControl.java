/*
 * Splits payment into three roles. P.pay starts a payment for an order, M requests WeChat or
 * Alipay order data through a JsonCallback, and V receives the resulting bean or a failure
 * message.
 */
package cn.rennetia.youxiang.ui.pay.control;

import cn.rennetia.youxiang.net.JsonCallback;
import cn.rennetia.youxiang.ui.pay.bean.AliPayBean;
import cn.rennetia.youxiang.ui.pay.bean.WxPayBean;

public interface IPayControl {

    interface M {
        void requestWXPay(String orderId, int payType, JsonCallback<WxPayBean> callback);//微信支付

        void requestAliPay(String orderId, int payType, JsonCallback<AliPayBean> callback);//支付宝支付

    }

    interface P {

        void pay(String orderId, int orderType);
    }


    interface V {

        void wxPayInfo(int orderType, WxPayBean payBean);

        void aliPayOrderInfo(int orderType, AliPayBean payBean);

        void getOrderMsgFail(int payType, String message);
    }
}
