/*
 * Getter-only, Serializable details of how one ticket order is used, so the entry code, scenic
 * area, ticket name, count and use date can be handed to another screen as one object.
 */
package cn.rennetia.youxiang.ui.person.bean;

import java.io.Serializable;

/**
 * 门票的使用信息（/web/api/my/ticketUse）：入园时出示的二维码内容和票的说明.
 */
public class TicketUseInfo implements Serializable {

    private String orderId;
    private String scenicAreaName;
    private String ticketName;
    private int num;
    private String useDate;
    /** 二维码内容（验票码） */
    private String code;

    public String getOrderId() {
        return orderId;
    }

    public String getScenicAreaName() {
        return scenicAreaName;
    }

    public String getTicketName() {
        return ticketName;
    }

    public int getNum() {
        return num;
    }

    public String getUseDate() {
        return useDate;
    }

    public String getCode() {
        return code;
    }
}
