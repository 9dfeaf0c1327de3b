/*
 * Holds one flight's schedule, airports, terminals, fees and cabin options, and exposes them
 * through IAirTicketInfo. The getters for cabin, cabin type and final price do not read their own
 * fields. They index the cabin list with position, so that list must be set and position must be
 * valid before any of them is called. The departure and arrival city names supply getBirthland and
 * getDestination. The nested AirCabinBean holds the price, grade and code of one cabin.
 */
package cn.rennetia.youxiang.ui.shop.buyticket.bean.impl;

import cn.rennetia.youxiang.ui.shop.buyticket.bean.IAirTicketInfo;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 航班详情
 */
public class FlightDetailsBean implements IAirTicketInfo {

    /**
     * These terminal-name fields are separate from takeOffAirPortLine and landingAirPortLine, and
     * the interface's terminal getters return those other fields, not these.
     */
    private String takeoffTerminalName;
    private String landingTerminalName;
    private String takeoffCityName;
    private String landingCityName;
    /**
     * Index into airCabinBeen of the chosen cabin. It starts at 0, so the first cabin is used
     * until it is set. Outside 0..size-1 the cabin getters throw IndexOutOfBoundsException.
     */
    private int position;

    private String airLine;
    private String airLineName;//航空公司名称
    private String flightNum;//航班号
    private String takeOffDate;//起飞日期
    private String takeOffTime;//起飞时间
    private String landingTime;//降落时间
    private String takeOffAirPortName;//飞机场名称
    private String landingAirPortName;//降落机场名称
    private String takeOffAirPortLine;//起飞机场航站楼
    private String landingAirPortLine;//降落机场航站楼
    /**
     * Fees are kept as strings and returned unchanged; nothing here parses or adds them.
     */
    private String airPortPrice;//机场建设费
    private String fuelPrice;//燃油费
    /**
     * Null until setAirCabinBeen is called; before that getCabin, getCabinTypeName and
     * getFinallyPrice throw NullPointerException.
     */
    private ArrayList<AirCabinBean> airCabinBeen;//舱位信息
    /**
     * Arrival date; the interface reads it through getArriveDate, not through a landing-named
     * getter.
     */
    private String landingDate;

    public String getTakeoffTerminalName() {
        return takeoffTerminalName;
    }

    public void setTakeoffTerminalName(String takeoffTerminalName) {
        this.takeoffTerminalName = takeoffTerminalName;
    }

    public String getLandingTerminalName() {
        return landingTerminalName;
    }

    public void setLandingTerminalName(String landingTerminalName) {
        this.landingTerminalName = landingTerminalName;
    }

    public String getTakeoffCityName() {
        return takeoffCityName;
    }

    public void setTakeoffCityName(String takeoffCityName) {
        this.takeoffCityName = takeoffCityName;
    }

    public String getLandingCityName() {
        return landingCityName;
    }

    public void setLandingCityName(String landingCityName) {
        this.landingCityName = landingCityName;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getAirLine() {
        return airLine;
    }

    public void setAirLine(String airLine) {
        this.airLine = airLine;
    }

    public String getAirLineName() {
        return airLineName;
    }

    public void setAirLineName(String airLineName) {
        this.airLineName = airLineName;
    }

    @Override
    public String getFlightNum() {
        return flightNum;
    }

    public void setFlightNum(String flightNum) {
        this.flightNum = flightNum;
    }

    @Override
    public String getTakeOffDate() {
        return takeOffDate;
    }

    /**
     * The interface's arrive date is backed by landingDate.
     */
    @Override
    public String getArriveDate() {
        return landingDate;
    }

    /**
     * The interface's start and arrive times are backed by takeOffTime and landingTime.
     */
    @Override
    public String getAirStartTime() {
        return takeOffTime;
    }

    @Override
    public String getAirArriveTime() {
        return landingTime;
    }

    public void setTakeOffDate(String takeOffDate) {
        this.takeOffDate = takeOffDate;
    }

    public String getTakeOffTime() {
        return takeOffTime;
    }

    public void setTakeOffTime(String takeOffTime) {
        this.takeOffTime = takeOffTime;
    }

    public String getLandingTime() {
        return landingTime;
    }

    public void setLandingTime(String landingTime) {
        this.landingTime = landingTime;
    }

    public String getTakeOffAirPortName() {
        return takeOffAirPortName;
    }

    public void setTakeOffAirPortName(String takeOffAirPortName) {
        this.takeOffAirPortName = takeOffAirPortName;
    }

    public String getLandingAirPortName() {
        return landingAirPortName;
    }

    public void setLandingAirPortName(String landingAirPortName) {
        this.landingAirPortName = landingAirPortName;
    }

    @Override
    public String getTakeOffAirPortLine() {
        return takeOffAirPortLine;
    }

    public void setTakeOffAirPortLine(String takeOffAirPortLine) {
        this.takeOffAirPortLine = takeOffAirPortLine;
    }

    @Override
    public String getLandingAirPortLine() {
        return landingAirPortLine;
    }

    public void setLandingAirPortLine(String landingAirPortLine) {
        this.landingAirPortLine = landingAirPortLine;
    }

    /**
     * Both getAirPortPrice and getAirportPrice return the same field; they differ only in
     * capitalization, and only the lower-case one satisfies the interface.
     */
    public String getAirPortPrice() {
        return airPortPrice;
    }

    public void setAirPortPrice(String airPortPrice) {
        this.airPortPrice = airPortPrice;
    }


    @Override
    public String getAirportPrice() {
        return airPortPrice;
    }

    @Override
    public String getFuelPrice() {
        return fuelPrice;
    }

    public void setFuelPrice(String fuelPrice) {
        this.fuelPrice = fuelPrice;
    }

    public ArrayList<AirCabinBean> getAirCabinBeen() {
        return airCabinBeen;
    }

    public void setAirCabinBeen(ArrayList<AirCabinBean> airCabinBeen) {
        this.airCabinBeen = airCabinBeen;
    }

    /**
     * Prints the airline, schedule, airport, fee and cabin fields but not the terminal names, city
     * names, position or landing date. Two beans that differ only in those fields therefore print
     * the same.
     */
    @Override
    public String toString() {
        return "FlightDetailsBean{" +
                "airLine='" + airLine + '\'' +
                ", airLineName='" + airLineName + '\'' +
                ", flightNum='" + flightNum + '\'' +
                ", takeOffDate='" + takeOffDate + '\'' +
                ", takeOffTime='" + takeOffTime + '\'' +
                ", landingTime='" + landingTime + '\'' +
                ", takeOffAirPortName='" + takeOffAirPortName + '\'' +
                ", landingAirPortName='" + landingAirPortName + '\'' +
                ", takeOffAirPortLine='" + takeOffAirPortLine + '\'' +
                ", landingAirPortLine='" + landingAirPortLine + '\'' +
                ", airPortPrice='" + airPortPrice + '\'' +
                ", fuelPrice='" + fuelPrice + '\'' +
                ", airCabinBeen=" + airCabinBeen +
                '}';
    }

    /**
     * The departure place is the city name, not the airport name.
     */
    @Override
    public String getBirthland() {
        return takeoffCityName;
    }

    @Override
    public String getDestination() {
        return landingCityName;
    }


    /**
     * Reads from the cabin at position; for example, with position 1 and cabins [A, B] it returns
     * B's cabin code.
     */
    @Override
    public String getCabin() {
        return airCabinBeen.get(position).getCabin();
    }

    /**
     * The cabin type name is the cabin's grade string.
     */
    @Override
    public String getCabinTypeName() {
        return airCabinBeen.get(position).getCabinGrade();
    }

    /**
     * Returns the cabin's stored price string as it is; the airport and fuel fees are not added
     * here.
     */
    @Override
    public String getFinallyPrice() {
        return airCabinBeen.get(position).getFinallyPrice();
    }

    public String getLandingDate() {
        return landingDate;
    }

    public void setLandingDate(String landingDate) {
        this.landingDate = landingDate;
    }

    /**
     * One bookable cabin of the flight: price, grade and code, all stored as strings.
     */
    public static class AirCabinBean implements Serializable {

        private String finallyPrice;
        private String cabinGrade;
        private String cabin;

        public AirCabinBean() {
        }

        /**
         * Arguments are in the order price, grade, code, which differs from the field names' usual
         * display order; swapping them silently mislabels a cabin.
         */
        public AirCabinBean(String finallyPrice, String cabinGrade, String cabin) {
            this.finallyPrice = finallyPrice;
            this.cabinGrade = cabinGrade;
            this.cabin = cabin;
        }

        public String getFinallyPrice() {
            return finallyPrice;
        }

        public void setFinallyPrice(String finallyPrice) {
            this.finallyPrice = finallyPrice;
        }

        public String getCabinGrade() {
            return cabinGrade;
        }

        public void setCabinGrade(String cabinGrade) {
            this.cabinGrade = cabinGrade;
        }

        public String getCabin() {
            return cabin;
        }

        public void setCabin(String cabin) {
            this.cabin = cabin;
        }

        @Override
        public String toString() {
            return "AirCabinBean{" +
                    "finallyPrice='" + finallyPrice + '\'' +
                    ", cabinGrade='" + cabinGrade + '\'' +
                    ", cabin='" + cabin + '\'' +
                    '}';
        }
    }
}
