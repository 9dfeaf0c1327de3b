/*
 * Flattens one flight and one passenger into a single order item whose values are fixed at
 * construction, with no setters or getters. The constructor reads every needed flight and
 * passenger value at once, so both must be non-null and filled before it runs. A later change to
 * either source object does not reach the item.
 */
package cn.rennetia.youxiang.ui.shop.buyticket.bean.impl;

import java.io.Serializable;

/**
 * @Description: 创建机票订单的请求项，一段航程一个乘客一项，以 JSON 数组提交
 */
public class CreateAirOrderRequestBean implements Serializable {

    private String airline;//航空公司代码
    private String airlineName;
    private String flightNum;//航班号
    private String cabin;//舱位
    private String cabinGrade;//舱位等级名称
    private String takeoffDate;//起飞日期
    private String takeoffTime;//起飞时间
    private String landingDate;
    private String landingTime;
    private String takeoffPort;//起飞机场航站楼
    private String landingPort;//降落机场航站楼
    private String takeoffPortName;
    private String landingPortName;
    private String fromCityName;
    private String toCityName;
    private String ticketPrice;//票价
    private String airportPrice;//机场建设费
    private String fuelPrice;//燃油费
    private String passengerName;
    private String passengerIdCard;
    private String contactPhone;

    /**
     * Prices are copied as text: ticketPrice comes from the flight's final price, and the airport
     * and fuel charges stay separate, so no total is formed here.
     */
    public CreateAirOrderRequestBean(FlightDetailsBean flight, PassengerInfoBean passenger, String contactPhone) {
        this.airline = flight.getAirLine();
        this.airlineName = flight.getAirLineName();
        this.flightNum = flight.getFlightNum();
        this.cabin = flight.getCabin();
        this.cabinGrade = flight.getCabinTypeName();
        this.takeoffDate = flight.getTakeOffDate();
        this.takeoffTime = flight.getTakeOffTime();
        this.landingDate = flight.getLandingDate();
        this.landingTime = flight.getLandingTime();
        this.takeoffPort = flight.getTakeOffAirPortLine();
        this.landingPort = flight.getLandingAirPortLine();
        this.takeoffPortName = flight.getTakeOffAirPortName();
        this.landingPortName = flight.getLandingAirPortName();
        this.fromCityName = flight.getTakeoffCityName();
        this.toCityName = flight.getLandingCityName();
        this.ticketPrice = flight.getFinallyPrice();
        this.airportPrice = flight.getAirportPrice();
        this.fuelPrice = flight.getFuelPrice();
        this.passengerName = passenger.getName();
        this.passengerIdCard = passenger.getIdCard();
        this.contactPhone = contactPhone;
    }
}
