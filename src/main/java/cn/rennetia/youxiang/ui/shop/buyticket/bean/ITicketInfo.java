/*
 * Ticket data common to the flight and train ticket interfaces that extend it: endpoints, final
 * price, cabin type and cabin, all strings.
 */
package cn.rennetia.youxiang.ui.shop.buyticket.bean;

import java.io.Serializable;

public interface ITicketInfo extends Serializable {

    /**
     * 要取出的终点站
     */
    String  getDestination();

    /**
     * 所购票的起始地
     */
    String  getBirthland();

    /**
     * 实际的价格
     */
    String getFinallyPrice();

    /**
     * 机票类型的名称，有可能是火车票的类型
     */
    String getCabinTypeName();

    /**
     * 机舱等级
     */
    String getCabin();
}
