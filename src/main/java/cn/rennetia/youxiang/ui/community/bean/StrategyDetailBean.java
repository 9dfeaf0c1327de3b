package cn.rennetia.youxiang.ui.community.bean;

import java.io.Serializable;

/**
 * A strategy's detail page: its facts (scenic spot, departure, destination, people, days, cost,
 * start date), its author, the web page of its content, and the user's like and collect state.
 * Serializable, as it is handed to the reward screen.
 */
public class StrategyDetailBean implements Serializable {
    private String id;
    private String title;
    private String spotName;
    private String image;
    private String url;
    private String nickName;
    private String portrait;
    private String grade;
    private String date;
    private String departure;
    private String destination;
    private String number;
    private String time;
    private String price;
    private String startDate;
    private int thumbsUpNum;
    /**
     * 0: not liked by the user, 1: liked.
     */
    private int isThumbsUp;
    /**
     * 0: not collected by the user, 1: collected.
     */
    private int isCollection;
    /**
     * 1: written by the user (no collect, no reward), 0: not.
     */
    private int isOwn;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSpotName() {
        return spotName;
    }

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPortrait() {
        return portrait;
    }

    public String getGrade() {
        return grade;
    }

    public String getDate() {
        return date;
    }

    public String getDeparture() {
        return departure;
    }

    public String getDestination() {
        return destination;
    }

    public String getNumber() {
        return number;
    }

    public String getTime() {
        return time;
    }

    public String getPrice() {
        return price;
    }

    public String getStartDate() {
        return startDate;
    }

    public int getThumbsUpNum() {
        return thumbsUpNum;
    }

    public int getIsThumbsUp() {
        return isThumbsUp;
    }

    public int getIsCollection() {
        return isCollection;
    }

    public int getIsOwn() {
        return isOwn;
    }
}
