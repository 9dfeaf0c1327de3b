/*
 * Mutable implementation of IAliOrderBean for building a payment order. Each setter fills one
 * field that the matching interface getter returns, and nothing is checked or derived, so a field
 * never set reads as null. Being Serializable through the interface, it can be passed whole.
 */
package cn.rennetia.youxiang.ui.shop.buyticket.bean.impl;

import cn.rennetia.youxiang.ui.shop.buyticket.bean.IAliOrderBean;

/**
 * @Description:   支付宝支付订单数据
 */

public class AliOrderBean implements IAliOrderBean {
    private String orderInfo    ;
    private String  sign    ;
    private String  signType    ;
    private String orderStr;

    public void setOrderInfo(String orderInfo) {
        this.orderInfo = orderInfo;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setSignType(String signType) {
        this.signType = signType;
    }

    public void setOrderStr(String orderStr) {
        this.orderStr = orderStr;
    }

    @Override
    public String getOrderInfo() {
        return orderInfo;
    }

    @Override
    public String getSign() {
        return sign;
    }

    @Override
    public String getSignType() {
        return signType;
    }

    @Override
    public String getOrderStr() {
        return orderStr;
    }
}
