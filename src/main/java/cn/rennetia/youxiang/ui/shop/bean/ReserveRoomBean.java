/*
 * Result of a room reservation, carrying an order number string and an order id.
 */
package cn.rennetia.youxiang.ui.shop.bean;

import java.io.Serializable;

public class ReserveRoomBean implements Serializable {

    String orderSn;
    String orderId;

    public String getOrderSn() {
        return orderSn;
    }

    public String getOrderId() {
        return orderId;
    }

}
