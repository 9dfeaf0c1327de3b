/*
 * Holds the fields of a ticket order being submitted, with a field-by-field copy and a check for
 * whether two orders match.
 */
package cn.rennetia.youxiang.ui.scenicspot.bean;

import java.util.Date;

/**
 * @TODO 门票提交订单
 */

public class TicketOrder {
    public Date date;
    public String ticketID;
    public String user;
    public String phone;
    public int count = 0;
    public float totalMoney = 0;
    public int deduction = 0;

    /**
     * Shallow copy: the Date object is shared, so changing it in place changes both orders.
     */
    public TicketOrder copy() {
        TicketOrder ticketOrder = new TicketOrder();
        ticketOrder.count = count;
        ticketOrder.ticketID = ticketID;
        ticketOrder.user = user;
        ticketOrder.totalMoney = totalMoney;
        ticketOrder.phone = phone;
        ticketOrder.deduction = deduction;
        ticketOrder.date = date;
        return ticketOrder;
    }

    /**
     * date is not compared. ticketID, user and phone must be non-null on this object or equals
     * throws NullPointerException, and totalMoney is compared as an exact float.
     */
    public boolean isSameOrder(TicketOrder order) {
        return ticketID.equals(order.ticketID) &&
                user.equals(order.user) &&
                phone.equals(order.phone) &&
                totalMoney == order.totalMoney &&
                count == order.count &&
                deduction == order.deduction;
    }
}
