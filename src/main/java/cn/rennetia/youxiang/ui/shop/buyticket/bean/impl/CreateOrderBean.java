/*
 * Holds the reply to an order creation; only orderSn has a getter, and orderId is never read here.
 */
package cn.rennetia.youxiang.ui.shop.buyticket.bean.impl;

import java.io.Serializable;

/**
 * @Description: 创建机票/火车票订单的返回：订单号（支付时使用）与订单 id（不在客户端使用）
 */
public class CreateOrderBean implements Serializable {

    private String orderSn;
    private String orderId;

    public String getOrderSn() {
        return orderSn;
    }
}
