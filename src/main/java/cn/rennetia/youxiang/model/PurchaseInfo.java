/*
 * Carries a ticket purchase confirmation in both directions. Callers fill id, userId and
 * travellers on the Request made by the constructor and send the result of toMap. The reply fills
 * the order id, amount, name, unit price and count in the outer fields.
 */
package cn.rennetia.youxiang.model;

import android.annotation.SuppressLint;

import cn.rennetia.youxiang.baselib.base.BaseRequest;
import cn.rennetia.youxiang.baselib.utils.FieldMapUtils;

import java.util.Map;

/**
 * 确认购票 secnicticket/confirmPurchase 的请求与应答.
 */
@SuppressLint("ParcelCreator")
public class PurchaseInfo extends BaseRequest<PurchaseInfo.Request> {

    private String orderId;
    /**
     * 订单金额
     */
    private String amount;
    private String name;
    /**
     * 单价
     */
    private String price;
    /**
     * 购买张数
     */
    private int num;

    public PurchaseInfo() {
        request = new Request();
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * num is an int and reads 0 when the reply omits it, while the string fields amount and price
     * stay null.
     */
    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public class Request {
        /**
         * All three Request fields are strings and start null; travellers packs several ids into
         * one value rather than a list.
         */
        public String id;
        public String userId;
        /**
         * 出行人 id，以逗号分隔，如 "3,7"
         */
        public String travellers;

        public Map<String, String> toMap() {
            return FieldMapUtils.toFieldMap(this);
        }
    }
}
