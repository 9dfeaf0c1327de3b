/*
 * Serializable payment order data as seven strings, from app id and partner id to sign and
 * timestamp.
 */
package cn.rennetia.youxiang.ui.shop.buyticket.bean;

import java.io.Serializable;

/**
 * @Description:    微信支付的订单实体bean
 */

public interface IWXOrderBean extends Serializable {
    String getAppId();
    String  getPartnerId();
    String  getPrepayId();
    String  getPackageValue();
    String  getNonceStr();
    String  getSign();
    String  getTimeStamp();
}
