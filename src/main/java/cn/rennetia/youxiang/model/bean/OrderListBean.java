/*
 * Maps one page of ticket orders, with every value, including the count, as a string.
 */
package cn.rennetia.youxiang.model.bean;

import java.util.List;

/**
 * 我的订单分页的应答. totalcount 是字符串; 新建时 result 为 null.
 */
public class OrderListBean {

    public String totalcount;
    public List<Result> result;

    public static class Result {
        public String orderId;
        public String orderSn;
        /**
         * "0" 待支付，"1"/"5" 待使用，"2" 退款审核中，"3"/"4" 可评价
         */
        public String status;
        /**
         * amount, unitPrice and num are strings and must be parsed before any arithmetic.
         */
        public String amount;
        public String ticketType;
        public String unitPrice;
        public String num;
        public String secnicName;
        public String orderDate;
    }
}
