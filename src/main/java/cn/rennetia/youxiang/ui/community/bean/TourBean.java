package cn.rennetia.youxiang.ui.community.bean;

import java.util.ArrayList;

/**
 * One tour-circle post: its author (name, portrait), text, place, date, image names (appended to
 * the upload base by the lists) and its like and comment counts.
 */
public class TourBean {
    private String id;
    private String name;
    private String portrait;
    private String content;
    private String address;
    private String date;
    private ArrayList<String> list;
    private int likeNum;
    /**
     * 0: not liked by the user; any other value: liked.
     */
    private int isLike;
    private int commentNum;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPortrait() {
        return portrait;
    }

    public String getContent() {
        return content;
    }

    public String getAddress() {
        return address;
    }

    public String getDate() {
        return date;
    }

    public ArrayList<String> getList() {
        return list;
    }

    public void setList(ArrayList<String> list) {
        this.list = list;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public int getIsLike() {
        return isLike;
    }

    public void setIsLike(int isLike) {
        this.isLike = isLike;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }
}
