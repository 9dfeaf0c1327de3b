/*
 * Holds one train from the query reply and is read-only apart from train_date, which
 * SelectTrainTicketActivity fills with the queried date when the reply leaves it empty. The list
 * screen reads the times, stations, train_type, run_time and two of the prices. TrainDetailsModel
 * reads every price and count pair to build the seat classes, and adds arrive_days to train_date
 * to get the arrival date.
 */
package cn.rennetia.youxiang.ui.shop.buyticket.bean.impl;

import java.io.Serializable;

/**
 * @Description: 火车票查询结果（一趟车次）。时间为 "HH:mm"，train_date 为出发日期 yyyy-MM-dd，
 * arrive_days 为到达比出发晚的天数；各席别票价（元）与余票数均为文本，没有该席别时为 "--" 或空。
 * train_type 为车次首字母：G 高铁、D 动车、C 城际、Z/T/K 等普通列车。
 */
public class TrainResultBean implements Serializable {

    private String train_no;
    private String train_code;//车次
    /**
     * Compared with "G", "D" and "C" for the type filter and the shown price; any other value,
     * null included, counts as other.
     */
    private String train_type;
    private String train_date;
    private String from_station_name;
    private String from_station_code;
    private String to_station_name;
    private String to_station_code;
    private String start_time;
    private String arrive_time;
    private String run_time;//历时
    /**
     * Only a digits-only value moves the arrival date; an empty or other value leaves it equal to
     * train_date.
     */
    private String arrive_days;

    /**
     * If Double.parseDouble cannot read a price, such as "--", an empty string or null,
     * TrainDetailsModel leaves that seat class out.
     */
    private String swz_price;//商务座
    private String tdz_price;//特等座
    private String ydz_price;//一等座
    private String edz_price;//二等座
    private String rw_price;//软卧
    private String yw_price;//硬卧
    private String rz_price;//软座
    private String yz_price;//硬座
    private String wz_price;//无座

    /**
     * A count that is empty or not all digits still keeps its seat class, but it becomes "0" in
     * the detail bean.
     */
    private String swz_num;
    private String tdz_num;
    private String ydz_num;
    private String edz_num;
    private String rw_num;
    private String yw_num;
    private String rz_num;
    private String yz_num;
    private String wz_num;

    public String getTrain_code() {
        return train_code;
    }

    public String getTrain_type() {
        return train_type;
    }

    public String getTrain_date() {
        return train_date;
    }

    public void setTrain_date(String train_date) {
        this.train_date = train_date;
    }

    public String getFrom_station_name() {
        return from_station_name;
    }

    public String getFrom_station_code() {
        return from_station_code;
    }

    public String getTo_station_name() {
        return to_station_name;
    }

    public String getTo_station_code() {
        return to_station_code;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getArrive_time() {
        return arrive_time;
    }

    public String getRun_time() {
        return run_time;
    }

    public String getArrive_days() {
        return arrive_days;
    }

    public String getSwz_price() {
        return swz_price;
    }

    public String getTdz_price() {
        return tdz_price;
    }

    public String getYdz_price() {
        return ydz_price;
    }

    public String getEdz_price() {
        return edz_price;
    }

    public String getRw_price() {
        return rw_price;
    }

    public String getYw_price() {
        return yw_price;
    }

    public String getRz_price() {
        return rz_price;
    }

    public String getYz_price() {
        return yz_price;
    }

    public String getWz_price() {
        return wz_price;
    }

    public String getSwz_num() {
        return swz_num;
    }

    public String getTdz_num() {
        return tdz_num;
    }

    public String getYdz_num() {
        return ydz_num;
    }

    public String getEdz_num() {
        return edz_num;
    }

    public String getRw_num() {
        return rw_num;
    }

    public String getYw_num() {
        return yw_num;
    }

    public String getRz_num() {
        return rz_num;
    }

    public String getYz_num() {
        return yz_num;
    }

    public String getWz_num() {
        return wz_num;
    }
}
