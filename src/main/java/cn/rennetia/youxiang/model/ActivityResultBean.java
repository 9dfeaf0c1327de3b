/*
 * Plain data holder for one activity in a list: id, cover image address, start and end times as
 * text, and a state flag.
 */
package cn.rennetia.youxiang.model;

/**
 * 活动列表 (ActivityInfo.result) 的一项.
 */
public class ActivityResultBean {

    private String id;
    /**
     * 封面图
     */
    private String url;
    /**
     * "yyyy-MM-dd HH:mm:ss"
     */
    private String startDate;
    /**
     * "yyyy-MM-dd HH:mm:ss"
     */
    private String endDate;
    /**
     * "0" 已结束，"1" 进行中
     */
    private String state;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Dates stay as text and are not parsed here; they must be parsed with the documented pattern
     * before they can be compared.
     */
    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    /**
     * Compare as text: "0" means ended and "1" means ongoing; any other value matches neither.
     */
    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
