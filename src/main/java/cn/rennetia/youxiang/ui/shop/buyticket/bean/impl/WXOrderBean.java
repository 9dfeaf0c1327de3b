/*
 * Carries the parameters of a payment request: partner id, prepay id, nonce, timestamp and
 * signature. Three setters return this so they can be chained. The interface getters map the
 * fields to the names the payment call expects; for example, serial_number serves as the prepay
 * id.
 */
package cn.rennetia.youxiang.ui.shop.buyticket.bean.impl;

import cn.rennetia.youxiang.ui.shop.buyticket.bean.IWXOrderBean;

public class WXOrderBean implements IWXOrderBean {

    private String partnerid;
    private String noncestr;
    private String timestamp;
    private String sign;
    private String serial_number;

    public String getPartnerid() {
        return partnerid;
    }

    /**
     * Returns this for chaining, for example new
     * WXOrderBean().setPartnerid(p).setSerial_number(s).setNoncestr(n); setSign returns void, so
     * it has to come last or on its own line.
     */
    public WXOrderBean setPartnerid(String partnerid) {
        this.partnerid = partnerid;
        return this;
    }

    public String getSerial_number() {
        return serial_number;
    }

    public WXOrderBean setSerial_number(String serial_number) {
        this.serial_number = serial_number;
        return this;
    }

    public WXOrderBean setNoncestr(String noncestr) {
        this.noncestr = noncestr;
        return this;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    @Override
    public String getAppId() {
        return appid;
    }

    private String appid;

    @Override
    public String getPartnerId() {
        return partnerid;
    }

    /**
     * The prepay id is served from serial_number.
     */
    @Override
    public String getPrepayId() {
        return serial_number;
    }

    /**
     * A fixed constant that does not depend on any field.
     */
    @Override
    public String getPackageValue() {
        return "Sign=WXPay";
    }

    @Override
    public String getNonceStr() {
        return noncestr;
    }

    @Override
    public String getTimeStamp() {
        return timestamp;
    }

    @Override
    public String getSign() {
        return sign;
    }
}
