/*
 * Asks a payment server to create a payment for an order by sending the order number and channel
 * code as form fields in a POST to one fixed endpoint. OkGo runs the request asynchronously and
 * delivers the parsed bean to the caller's JsonCallback.
 */
package cn.rennetia.youxiang.ui.pay.model;

import cn.rennetia.youxiang.net.JsonCallback;
import cn.rennetia.youxiang.ui.pay.bean.AliPayBean;
import cn.rennetia.youxiang.ui.pay.bean.WxPayBean;
import cn.rennetia.youxiang.ui.pay.control.IPayControl;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;

public class PayModel implements IPayControl.M{

    @Override
    public void requestAliPay(String orderNum, int type,JsonCallback<AliPayBean> callback) {

        HttpParams httpParams = new HttpParams();
        httpParams.put("sn",orderNum);
        // The channel code is sent unchanged, so the Alipay and WeChat requests are identical
        // except for the bean type the callback parses.
        httpParams.put("paymentMethod",type);
        String url = "http://www.payserver.example:8077/web/api/pay";
        OkGo.post(url).params(httpParams).execute(callback);
    }

    @Override
    public void requestWXPay(String orderNum, int type, final JsonCallback<WxPayBean> callback) {

        HttpParams httpParams = new HttpParams();
        httpParams.put("sn",orderNum);
        httpParams.put("paymentMethod",type);
        String url = "http://www.payserver.example:8077/web/api/pay";
        OkGo.post(url).params(httpParams).execute(callback);
    }
}
