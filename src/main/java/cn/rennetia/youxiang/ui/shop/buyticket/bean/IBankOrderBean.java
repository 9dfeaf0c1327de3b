/*
 * Serializable payment order data carrying a single string, tn.
 */
package cn.rennetia.youxiang.ui.shop.buyticket.bean;

import java.io.Serializable;

/**
 * @Description:    银联支付需要的Bean
 */

public interface IBankOrderBean extends Serializable {
    String getTn();
}
