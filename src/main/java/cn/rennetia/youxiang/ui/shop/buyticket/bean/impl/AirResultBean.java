/*
 * One flight from a flight search result, kept as plain strings plus the list of cabins offered on
 * it. Each getter returns its field as set, with no parsing, defaults or checks, so an absent
 * value reads as null. Values that look numeric, such as prices and times, stay text and must be
 * parsed by the reader. Being Serializable, it can be carried whole together with its
 * CabinInfosBean entries, which are Serializable too.
 */
package cn.rennetia.youxiang.ui.shop.buyticket.bean.impl;

import java.io.Serializable;
import java.util.List;

/**
 * @Description:    机票查询结果
 */

public class AirResultBean implements Serializable {

    /**
     * Airport and fuel charges come in pairs for three passenger kinds, adult, baby and child, six
     * strings in all; none is derived from another.
     */
    private String adultAirportPrice;
    private String adultFuelPrice;
    /**
     * airline and airlineName are set separately, and nothing here keeps them in step.
     */
    private String airline;
    private String airlineName;
    private String babyAirportPrice;
    private String babyFuelPrice;
    private String childAirportPrice;
    private String childFuelPrice;
    private String flightNum;//航班号
    /**
     * Each city appears as a plain field and a matching Name field, for example fromCity and
     * fromCityName, and the two are filled independently.
     */
    private String fromCity;
    private String fromCityName;
    /**
     * Terminals are kept per side: fromTerminal for the from city, toTerminal for the to city.
     */
    private String fromTerminal;
    private String landingPort;
    private String landingPortName;
    /**
     * landingTime and takeoffTime are free strings; no format or ordering between them is checked
     * here.
     */
    private String landingTime;
    /**
     * planeType and planeTypeDesc are two separate strings; the description is not looked up from
     * the type.
     */
    private String planeType;

    private String planeTypeDesc;
    /**
     * shareFlag and stops are kept as raw strings, and any flag or count meaning is left to the
     * reader.
     */
    private String shareFlag;
    private String stops;
    private String takeoffPort;
    private String takeoffPortName;
    private String takeoffTime;
    private String toCity;
    private String toCityName;
    private String toTerminal;
    /**
     * Cabins offered on this flight; null until setCabinInfos is called, and the setter keeps the
     * caller's list itself, so later edits to that list show here.
     */
    private List<CabinInfosBean> cabinInfos;

    public String getAdultAirportPrice() {
        return adultAirportPrice;
    }

    public void setAdultAirportPrice(String adultAirportPrice) {
        this.adultAirportPrice = adultAirportPrice;
    }

    public String getAdultFuelPrice() {
        return adultFuelPrice;
    }

    public void setAdultFuelPrice(String adultFuelPrice) {
        this.adultFuelPrice = adultFuelPrice;
    }

    public String getAirline() {
        return airline;
    }

    public void setAirline(String airline) {
        this.airline = airline;
    }

    public String getAirlineName() {
        return airlineName;
    }

    public void setAirlineName(String airlineName) {
        this.airlineName = airlineName;
    }

    public String getBabyAirportPrice() {
        return babyAirportPrice;
    }

    public void setBabyAirportPrice(String babyAirportPrice) {
        this.babyAirportPrice = babyAirportPrice;
    }

    public String getBabyFuelPrice() {
        return babyFuelPrice;
    }

    public void setBabyFuelPrice(String babyFuelPrice) {
        this.babyFuelPrice = babyFuelPrice;
    }

    public String getChildAirportPrice() {
        return childAirportPrice;
    }

    public void setChildAirportPrice(String childAirportPrice) {
        this.childAirportPrice = childAirportPrice;
    }

    public String getChildFuelPrice() {
        return childFuelPrice;
    }

    public void setChildFuelPrice(String childFuelPrice) {
        this.childFuelPrice = childFuelPrice;
    }

    public String getFlightNum() {
        return flightNum;
    }

    public void setFlightNum(String flightNum) {
        this.flightNum = flightNum;
    }

    public String getFromCity() {
        return fromCity;
    }

    public void setFromCity(String fromCity) {
        this.fromCity = fromCity;
    }

    public String getFromCityName() {
        return fromCityName;
    }

    public void setFromCityName(String fromCityName) {
        this.fromCityName = fromCityName;
    }

    public String getFromTerminal() {
        return fromTerminal;
    }

    public void setFromTerminal(String fromTerminal) {
        this.fromTerminal = fromTerminal;
    }

    public String getLandingPort() {
        return landingPort;
    }

    public void setLandingPort(String landingPort) {
        this.landingPort = landingPort;
    }

    public String getLandingPortName() {
        return landingPortName;
    }

    public void setLandingPortName(String landingPortName) {
        this.landingPortName = landingPortName;
    }

    public String getLandingTime() {
        return landingTime;
    }

    public void setLandingTime(String landingTime) {
        this.landingTime = landingTime;
    }

    public String getPlaneType() {
        return planeType;
    }

    public void setPlaneType(String planeType) {
        this.planeType = planeType;
    }

    public String getPlaneTypeDesc() {
        return planeTypeDesc;
    }

    public void setPlaneTypeDesc(String planeTypeDesc) {
        this.planeTypeDesc = planeTypeDesc;
    }

    public String getShareFlag() {
        return shareFlag;
    }

    public void setShareFlag(String shareFlag) {
        this.shareFlag = shareFlag;
    }

    public String getStops() {
        return stops;
    }

    public void setStops(String stops) {
        this.stops = stops;
    }

    /**
     * takeoffPort and landingPort pair with takeoffPortName and landingPortName in the same way as
     * the city fields.
     */
    public String getTakeoffPort() {
        return takeoffPort;
    }

    public void setTakeoffPort(String takeoffPort) {
        this.takeoffPort = takeoffPort;
    }

    public String getTakeoffPortName() {
        return takeoffPortName;
    }

    public void setTakeoffPortName(String takeoffPortName) {
        this.takeoffPortName = takeoffPortName;
    }

    public String getTakeoffTime() {
        return takeoffTime;
    }

    public void setTakeoffTime(String takeoffTime) {
        this.takeoffTime = takeoffTime;
    }

    public String getToCity() {
        return toCity;
    }

    public void setToCity(String toCity) {
        this.toCity = toCity;
    }

    public String getToCityName() {
        return toCityName;
    }

    public void setToCityName(String toCityName) {
        this.toCityName = toCityName;
    }

    public String getToTerminal() {
        return toTerminal;
    }

    public void setToTerminal(String toTerminal) {
        this.toTerminal = toTerminal;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that edits it changes this flight's
     * cabins.
     */
    public List<CabinInfosBean> getCabinInfos() {
        return cabinInfos;
    }

    public void setCabinInfos(List<CabinInfosBean> cabinInfos) {
        this.cabinInfos = cabinInfos;
    }


}
