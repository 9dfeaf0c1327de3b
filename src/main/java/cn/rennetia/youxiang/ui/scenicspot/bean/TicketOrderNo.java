/*
 * Pairs a pre-payment order's sn with its float amount.
 */
package cn.rennetia.youxiang.ui.scenicspot.bean;

/**
 * @TODO 门票预支付
 */

public class TicketOrderNo {
    public String sn;
    public float amount;
}
