/*
 * Ticket order shared by the personal order list and the used-order list. getOrderType always
 * returns TYPE_TICKETS, and getId and getTargetId satisfy the shared order interfaces. After
 * parsing, every field except comment is read-only.
 */
package cn.rennetia.youxiang.ui.person.bean;

/**
 * 门票订单. targetId 是景区 id.
 */
public class TicketsOrder implements IPersonOrder, IUsedOrder {

    private String id;
    private String targetId;
    private String sn;
    private String scenicAreaName;
    private String orderDate;
    private String expireDate;
    private String playDate;
    private String price;
    private String assistCheckNo;
    /** 2 已使用，其他未使用 */
    private int state;
    private boolean comment;

    @Override
    public int getOrderType() {
        return TYPE_TICKETS;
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

    public String getScenicAreaName() {
        return scenicAreaName;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public String getPlayDate() {
        return playDate;
    }

    public String getPrice() {
        return price;
    }

    public String getAssistCheckNo() {
        return assistCheckNo;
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

    /**
     * The only setter, so the reviewed state can be changed on an existing object without
     * reloading it.
     */
    public void setComment(boolean comment) {
        this.comment = comment;
    }
}
