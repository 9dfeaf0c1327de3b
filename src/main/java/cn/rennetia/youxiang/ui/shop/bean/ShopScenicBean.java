/*
 * Holds a scenic spot list item and builds display strings from its raw fields. The distance and
 * comment-count helpers need a Context; the two-line type and level text and the province and city
 * address are plain string joins.
 */
package cn.rennetia.youxiang.ui.shop.bean;

import android.content.Context;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.utils.CommonUtils;

import java.io.Serializable;

public class ShopScenicBean implements Serializable {

    private String id;
    private String image;
    private String title;
    private String subtitle;
    private String province;
    private String city;
    private String level;
    private int commentNum;
    private String distance;
    private int isCollection;
    private String labels;

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getLevel() {
        return level;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public String getDistance() {
        return distance;
    }

    public int getIsCollection() {
        return isCollection;
    }

    public String getLabels() {
        return labels;
    }

    public String getUseDistance(Context context) {
        // distance must hold a decimal integer string, or Long.valueOf throws
        // NumberFormatException.
        return CommonUtils.getDistanceToUserString(context, Long.valueOf(getDistance()));
    }

    public String getUseCommentNum(Context context) {
        // commentNum is an int and goes straight in as the comment_count format argument.
        return context.getString(R.string.comment_count, getCommentNum());
    }

    public String getUseTypeAndLevel() {
        // Puts subtitle and level on two lines, so Lake and L3 become Lake, a line break, then L3;
        // a null part appears as the text null.
        return getSubtitle() + "\n" + getLevel();
    }

    public String getUseAddress() {
        // Joins province and city with a colon and a space, so P and C give P: C.
        return getProvince() + ": " + getCity();
    }
}
