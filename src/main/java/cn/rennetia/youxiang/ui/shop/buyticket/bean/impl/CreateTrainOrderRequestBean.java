/*
 * Builds one train order from a detail bean, the passenger list, a contact phone and a total,
 * fixing every value at construction; only totalAmount can be read back.
 */
package cn.rennetia.youxiang.ui.shop.buyticket.bean.impl;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 创建火车票订单的请求：一个车次一种席别，含全部乘客；totalAmount 为 票价 × 乘客数
 */
public class CreateTrainOrderRequestBean implements Serializable {

    private String trainCode;//车次
    private String fromStationName;
    private String fromStationCode;
    private String toStationName;
    private String toStationCode;
    private String startDate;
    private String startTime;
    private String arriveDate;
    private String arriveTime;
    private String seatType;//席别代码
    private String seatName;//席别名称
    private String ticketPrice;
    private String totalAmount;
    private String contactPhone;
    private List<PassengerInfoBean> passengers;

    public CreateTrainOrderRequestBean(TrainDetailsBean train, List<PassengerInfoBean> passengers, String contactPhone, String totalAmount) {
        this.trainCode = train.getTrainCode();
        this.fromStationName = train.getTrainStartStop();
        this.fromStationCode = train.getTrainStartStopLine();
        this.toStationName = train.getTrainendStop();
        this.toStationCode = train.getTrainEndStopLine();
        this.startDate = train.getTrainStartDate();
        this.startTime = train.getTrainStartTime();
        this.arriveDate = train.getTrainArriveDate();
        this.arriveTime = train.getTrainArriveTime();
        this.seatType = train.getCabin();
        this.seatName = train.getCabinTypeName();
        this.ticketPrice = train.getFinallyPrice();
        // The list is copied, so adding or removing passengers in the caller's list later does not
        // change this order, though the PassengerInfoBean objects themselves are shared.
        this.passengers = new ArrayList<>(passengers);
        this.contactPhone = contactPhone;
        // The caller computes this and nothing here checks it against ticketPrice and the list
        // size; for example, a price of 100 with three passengers is expected as 300.
        this.totalAmount = totalAmount;
    }

    public String getTotalAmount() {
        return totalAmount;
    }
}
