package cn.rennetia.youxiang.ui.shop.buyticket.bean;

/**
 * @Description:    机票信息
 */

public interface IAirTicketInfo extends ITicketInfo {

    /**
     * 航班号
     */
    String getFlightNum();

    /**
     * 起飞时间
     */
    String getAirStartTime();

    /**
     * 降落日期
     */
    String getArriveDate();

    /**
     * 航班线路，各个站点
     */
    String getTakeOffAirPortLine();

    /**
     * 航班线路，各个站点
     */
    String getLandingAirPortLine();

    /**
     * 降落时间
     */
    String getAirArriveTime();
    /**
     *起飞日期
     */
    String  getTakeOffDate();

    /**
     * 飞机燃油费
     */
    String getFuelPrice();

    /**
     * 机场建设费
     */
    String getAirportPrice();

}
