/*
 * Hotel order shared by the personal order list and the used-order list through IPersonOrder and
 * IUsedOrder. getOrderType always returns TYPE_HOTEL, so a list of mixed orders can tell this kind
 * apart. The comment flag is the only field with a setter, so it alone can change after parsing.
 */
package cn.rennetia.youxiang.ui.person.bean;

/**
 * 酒店订单. targetId 是房型 id.
 */
public class HotelOrder implements IPersonOrder, IUsedOrder {

    private String id;
    private String targetId;
    private String sn;
    private String name;
    private String address;
    /**
     * Price is kept as text, exactly as received, not as a number.
     */
    private String price;
    /** 预订的入住、离店时间 */
    private String orderInTime;
    private String orderOutTime;
    /** 实际入住、离店时间 */
    private String tenantInTime;
    private String tenantOutTime;
    /** 1 未入住，2 已入住，3 已离店 */
    private int state;
    private boolean comment;

    @Override
    public int getOrderType() {
        // A fixed constant from IPersonOrder that never depends on the order data.
        return TYPE_HOTEL;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getTargetId() {
        return targetId;
    }

    public String getSn() {
        return sn;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getPrice() {
        return price;
    }

    public String getOrderInTime() {
        return orderInTime;
    }

    public String getOrderOutTime() {
        return orderOutTime;
    }

    public String getTenantInTime() {
        return tenantInTime;
    }

    public String getTenantOutTime() {
        return tenantOutTime;
    }

    public int getState() {
        return state;
    }

    /**
     * 是否已评论
     */
    public boolean isComment() {
        return comment;
    }

    public void setComment(boolean comment) {
        this.comment = comment;
    }
}
