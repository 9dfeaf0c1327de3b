/*
 * Read-only train order for the personal order list; getOrderType always returns TYPE_TRAIN.
 * Unlike the hotel and ticket orders, it implements only IPersonOrder and has no id or comment
 * flag.
 */
package cn.rennetia.youxiang.ui.person.bean;

/**
 * 火车票订单.
 */
public class TrainOrder implements IPersonOrder {

    private String sn;
    private String trainNumber;
    private String departure;
    private String destination;
    private String startDate;
    private String endDate;
    /**
     * The seat class is kept as plain text.
     */
    private String seatType;
    private String price;
    /** 1 未出行，2 已出行 */
    private int state;

    @Override
    public int getOrderType() {
        return TYPE_TRAIN;
    }

    public String getSn() {
        return sn;
    }

    public String getTrainNumber() {
        return trainNumber;
    }

    public String getDeparture() {
        return departure;
    }

    public String getDestination() {
        return destination;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getSeatType() {
        return seatType;
    }

    public String getPrice() {
        return price;
    }

    public int getState() {
        return state;
    }
}
