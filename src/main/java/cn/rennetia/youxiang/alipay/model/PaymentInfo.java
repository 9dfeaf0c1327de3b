/*
 * Carries one order-payment exchange. The nested Request holds what is sent (order id, client ip,
 * pay method), and the outer fields hold the answer, filled through the setters. The ParcelCreator
 * lint check is silenced for this class.
 */
package cn.rennetia.youxiang.alipay.model;

import android.annotation.SuppressLint;

import cn.rennetia.youxiang.baselib.base.BaseRequest;
import cn.rennetia.youxiang.baselib.utils.FieldMapUtils;

import java.util.Map;

/**
 * 订单支付 payment/orderPayment 的请求与应答. 支付宝时应答带 body (订单串)，微信时带调起支付的参数.
 */
@SuppressLint("ParcelCreator")
public class PaymentInfo extends BaseRequest<PaymentInfo.Request> {

    /**
     * 支付宝订单串，交给 AlipayUtil.payV2
     */
    private String body;
    /**
     * 微信预支付交易会话 id; 以下几项是微信 PayReq 的参数
     */
    private String prepayid;
    private String appid;
    private String partnerid;
    private String noncestr;
    private String timestamp;
    private String packageValue;
    private String sign;

    /**
     * Fills the inherited request field with a fresh Request, so its fields can be set straight
     * after construction with no null check.
     */
    public PaymentInfo() {
        request = new Request();
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public void setPrepayid(String prepayid) {
        this.prepayid = prepayid;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * 应答字段名为 package (Java 关键字)，所以字段叫 packageValue
     */
    public String getPackage() {
        return packageValue;
    }

    public void setPackage(String packageValue) {
        this.packageValue = packageValue;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    /**
     * An inner, non-static class, so an instance needs an enclosing PaymentInfo, which is why the
     * constructor creates it. Its fields are plain public strings, and none is checked for null
     * here.
     */
    public class Request {
        public String orderId;
        public String ip;
        /**
         * "0" 支付宝，"1" 微信
         */
        public String payMethod;

        /**
         * Turns this Request's fields into a string map by way of FieldMapUtils, matching the
         * Map<String, String> params that the request methods take.
         */
        public Map<String, String> toMap() {
            return FieldMapUtils.toFieldMap(this);
        }
    }
}
