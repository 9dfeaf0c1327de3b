/*
 * Serializable payment order data as four strings: order info, sign, sign type and order string.
 */
package cn.rennetia.youxiang.ui.shop.buyticket.bean;

import java.io.Serializable;

/**
 * @Description:    订单数据的规范实体类
 */

public interface IAliOrderBean extends Serializable {
    String getOrderInfo();
    String  getSign();
    String  getSignType();
    String  getOrderStr();
}
