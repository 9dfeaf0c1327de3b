/*
 * Holds one train run's stops, cities, times, dates and seat classes, and exposes them through
 * ITrainTicketInfo. The interface's arrive getters read the fields named with "end". The getters
 * for cabin, cabin type and price index the seat-class list with position, so that list must be
 * set and position valid before they are called. The nested TrainCabinBean stores price as a
 * double, which getFinallyPrice turns into a string.
 */
package cn.rennetia.youxiang.ui.shop.buyticket.bean.impl;

import cn.rennetia.youxiang.ui.shop.buyticket.bean.ITrainTicketInfo;

import java.io.Serializable;
import java.util.ArrayList;

public class TrainDetailsBean implements ITrainTicketInfo {

    /**
     * Stop names are kept apart from the city names in trainStartCityName and trainEndCityName;
     * getBirthland and getDestination return the city names.
     */
    private String trainStartStop;
    private String trainStartTime;
    private String trainStartDate;
    private String trainCode;
    private String trainendStop;
    private String trainendTime;
    private String trainendDate;
    private String trainStartStopLine;
    private String trainEndStopLine;
    private String trainStartCityName;
    private String trainEndCityName;
    /**
     * Null until setTrainCabinBeen is called; before that the cabin, cabin type and price getters
     * throw NullPointerException.
     */
    private ArrayList<TrainCabinBean> trainCabinBeen;
    /**
     * Index of the chosen seat class, 0 by default; outside 0..size-1 the cabin getters throw
     * IndexOutOfBoundsException.
     */
    private int position;

    public String getTrainStartCityName() {
        return trainStartCityName;
    }

    public void setTrainStartCityName(String trainStartCityName) {
        this.trainStartCityName = trainStartCityName;
    }

    public String getTrainEndCityName() {
        return trainEndCityName;
    }

    public void setTrainEndCityName(String trainEndCityName) {
        this.trainEndCityName = trainEndCityName;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public String getTrainStartStop() {
        return trainStartStop;
    }

    public void setTrainStartStop(String trainStartStop) {
        this.trainStartStop = trainStartStop;
    }

    @Override
    public String getTrainStartTime() {
        return trainStartTime;
    }

    /**
     * The interface's arrive time is backed by trainendTime.
     */
    @Override
    public String getTrainArriveTime() {
        return trainendTime;
    }

    /**
     * Returns the same grade string as getCabinTypeName.
     */
    @Override
    public String getTrainCabinType() {
        return trainCabinBeen.get(position).getCabinGrade();
    }

    public void setTrainStartTime(String trainStartTime) {
        this.trainStartTime = trainStartTime;
    }

    @Override
    public String getTrainStartDate() {
        return trainStartDate;
    }

    public void setTrainStartDate(String trainStartDate) {
        this.trainStartDate = trainStartDate;
    }

    @Override
    public String getTrainCode() {
        return trainCode;
    }

    /**
     * The interface's arrive date is backed by trainendDate.
     */
    @Override
    public String getTrainArriveDate() {
        return trainendDate;
    }

    public void setTrainCode(String trainCode) {
        this.trainCode = trainCode;
    }

    @Override
    public String getTrainendStop() {
        return trainendStop;
    }

    public void setTrainendStop(String trainendStop) {
        this.trainendStop = trainendStop;
    }

    public String getTrainendTime() {
        return trainendTime;
    }

    public void setTrainendTime(String trainendTime) {
        this.trainendTime = trainendTime;
    }

    public String getTrainendDate() {
        return trainendDate;
    }

    public void setTrainendDate(String trainendDate) {
        this.trainendDate = trainendDate;
    }

    @Override
    public String getTrainStartStopLine() {
        return trainStartStopLine;
    }

    public void setTrainStartStopLine(String trainStartStopLine) {
        this.trainStartStopLine = trainStartStopLine;
    }

    @Override
    public String getTrainEndStopLine() {
        return trainEndStopLine;
    }

    public void setTrainEndStopLine(String trainEndStopLine) {
        this.trainEndStopLine = trainEndStopLine;
    }

    public ArrayList<TrainCabinBean> getTrainCabinBeen() {
        return trainCabinBeen;
    }

    public void setTrainCabinBeen(ArrayList<TrainCabinBean> trainCabinBeen) {
        this.trainCabinBeen = trainCabinBeen;
    }

    @Override
    public String toString() {
        return "TrainDetailsBean{" +
                "trainStartStop='" + trainStartStop + '\'' +
                ", trainStartTime='" + trainStartTime + '\'' +
                ", trainStartDate='" + trainStartDate + '\'' +
                ", trainCode='" + trainCode + '\'' +
                ", trainendStop='" + trainendStop + '\'' +
                ", trainendTime='" + trainendTime + '\'' +
                ", trainendDate='" + trainendDate + '\'' +
                ", trainStartStopLine='" + trainStartStopLine + '\'' +
                ", trainEndStopLine='" + trainEndStopLine + '\'' +
                ", trainCabinBeen=" + trainCabinBeen +
                '}';
    }

    /**
     * The departure and destination are the city names, not the stop names.
     */
    @Override
    public String getBirthland() {
        return trainStartCityName;
    }

    @Override
    public String getDestination() {
        return trainEndCityName;
    }

    /**
     * Reads cabinCode directly, which the outer class may do because TrainCabinBean is nested in
     * it.
     */
    @Override
    public String getCabin() {
        return trainCabinBeen.get(position).cabinCode;
    }

    @Override
    public String getCabinTypeName() {
        return trainCabinBeen.get(position).getCabinGrade();
    }

    /**
     * String.valueOf(double) always shows a fraction, and switches to exponent form from 10^7 up.
     * For example, 120 gives "120.0", 120.5 gives "120.5" and 10000000 gives "1.0E7".
     */
    @Override
    public String getFinallyPrice() {
        return String.valueOf(trainCabinBeen.get(position).getCabinPrice());
    }

    /**
     * One seat class of the train. Code, grade and remaining count are strings; the price is a
     * double.
     */
    public static class TrainCabinBean implements Serializable {

        private String cabinCode;
        private String cabinGrade;
        private double cabinPrice;
        private String cabinResidue;

        public TrainCabinBean() {
        }

        /**
         * Arguments are in the order code, grade, price, remaining count.
         */
        public TrainCabinBean(String cabinCode, String cabinGrade, double cabinPrice, String cabinResidue) {
            this.cabinCode = cabinCode;
            this.cabinGrade = cabinGrade;
            this.cabinPrice = cabinPrice;
            this.cabinResidue = cabinResidue;
        }

        public String getCabinCode() {
            return cabinCode;
        }

        public void setCabinCode(String cabinCode) {
            this.cabinCode = cabinCode;
        }

        public String getCabinGrade() {
            return cabinGrade;
        }

        public void setCabinGrade(String cabinGrade) {
            this.cabinGrade = cabinGrade;
        }

        public double getCabinPrice() {
            return cabinPrice;
        }

        public void setCabinPrice(int cabinPrice) {
            this.cabinPrice = cabinPrice;
        }

        public String getCabinResidue() {
            return cabinResidue;
        }

        public void setCabinResidue(String cabinResidue) {
            this.cabinResidue = cabinResidue;
        }

        /**
         * The double price is printed inside quotes, for example cabinPrice='120.0'.
         */
        @Override
        public String toString() {
            return "TrainCabinBean{" +
                    "cabinCode='" + cabinCode + '\'' +
                    ", cabinGrade='" + cabinGrade + '\'' +
                    ", cabinPrice='" + cabinPrice + '\'' +
                    ", cabinResidue='" + cabinResidue + '\'' +
                    '}';
        }
    }
}
