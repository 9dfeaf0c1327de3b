/*
 * Flight order for the personal order list; getOrderType always returns TYPE_PLANE. The outbound
 * leg fields describe every order, while the return fields apply only when isReturn is true.
 * Callers should check isReturn before showing the return leg.
 */
package cn.rennetia.youxiang.ui.person.bean;

/**
 * 机票订单，往返时带返程航段.
 */
public class PlaneOrder implements IPersonOrder {

    private String sn;
    private String flightNumber;
    private String departure;
    private String destination;
    private String startDate;
    private String endDate;
    private String price;
    /** 2 已出行，其他未出行 */
    private int state;
    private boolean isReturn;
    private String returnDeparture;
    private String returnDestination;
    private String returnStartDate;
    private String returnEndDate;

    @Override
    public int getOrderType() {
        return TYPE_PLANE;
    }

    public String getSn() {
        return sn;
    }

    public String getFlightNumber() {
        return flightNumber;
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

    public String getPrice() {
        return price;
    }

    public int getState() {
        return state;
    }

    /**
     * 是否往返
     */
    public boolean isReturn() {
        // Gate for the return-leg getters below.
        return isReturn;
    }

    public String getReturnDeparture() {
        return returnDeparture;
    }

    public String getReturnDestination() {
        return returnDestination;
    }

    public String getReturnStartDate() {
        return returnStartDate;
    }

    public String getReturnEndDate() {
        return returnEndDate;
    }
}
