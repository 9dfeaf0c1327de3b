/*
 * Carries the ticket search conditions between screens as a Serializable object that changes only
 * through its setters. SelectTrainTicketActivity reads the two site names for its title, the two
 * site codes for the train query and startTime as its first query date.
 */
package cn.rennetia.youxiang.ui.shop.buyticket.bean.impl;

import java.io.Serializable;

/**
 * @Description: 机票/火车票搜索条件（出发地、目的地、日期 yyyy-MM-dd、单程或往返）
 */
public class BuyPlaneAndTrainBean implements Serializable {

    /**
     * SelectTrainTicketActivity parses this as yyyy-MM-dd to step days; in any other format the
     * day buttons do nothing.
     */
    private String startTime;//出发日期
    private String backTime;//返程日期，单程时不使用
    private String startSite;//出发城市（站）名称
    private String endSite;//到达城市（站）名称
    /**
     * Sent with endSiteId as the query's station parameters, while the names are only displayed.
     */
    private String startSiteId;//出发城市（站）代码
    private String endSiteId;//到达城市（站）代码
    private boolean single;//true 单程，false 往返
    private boolean buyPlane;//true 机票，false 火车票

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getBackTime() {
        return backTime;
    }

    public void setBackTime(String backTime) {
        this.backTime = backTime;
    }

    public String getStartSite() {
        return startSite;
    }

    public void setStartSite(String startSite) {
        this.startSite = startSite;
    }

    public String getEndSite() {
        return endSite;
    }

    public void setEndSite(String endSite) {
        this.endSite = endSite;
    }

    public String getStartSiteId() {
        return startSiteId;
    }

    public void setStartSiteId(String startSiteId) {
        this.startSiteId = startSiteId;
    }

    public String getEndSiteId() {
        return endSiteId;
    }

    public void setEndSiteId(String endSiteId) {
        this.endSiteId = endSiteId;
    }

    public boolean isSingle() {
        return single;
    }

    public void setSingle(boolean single) {
        this.single = single;
    }

    public boolean isBuyPlane() {
        return buyPlane;
    }

    public void setBuyPlane(boolean buyPlane) {
        this.buyPlane = buyPlane;
    }
}
