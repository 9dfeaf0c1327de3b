/*
 * Represents a city entry in a letter-indexed list. It exposes its first letter through ISortBean,
 * records whether a letter header should be shown above it, and sorts against other entries by
 * that letter. Its fields are set through the constructors and can be changed later through the
 * setters.
 */
package cn.rennetia.youxiang.ui.shop.bean;

import android.support.annotation.NonNull;

import cn.rennetia.youxiang.ui.shop.buyticket.bean.ISortBean;

import java.io.Serializable;

public class CityUseBean implements ISortBean, Serializable, Comparable<CityUseBean> {
    private String firstLetter;
    private String id;
    private String name;
    private boolean isShowLetter;
    private String lon;
    private String lat;

    /**
     * The shorter constructors leave isShowLetter false and lon and lat null.
     */
    public CityUseBean(String firstLetter, String id, String name) {
        this.firstLetter = firstLetter;
        this.id = id;
        this.name = name;
    }

    public CityUseBean(String firstLetter, String id, String name, boolean isShowLetter) {
        this.firstLetter = firstLetter;
        this.id = id;
        this.name = name;
        this.isShowLetter = isShowLetter;
    }

    public CityUseBean(String firstLetter, String id, String name, boolean isShowLetter, String lon, String lat) {
        this.firstLetter = firstLetter;
        this.id = id;
        this.name = name;
        this.isShowLetter = isShowLetter;
        this.lon = lon;
        this.lat = lat;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String getFirstLetter() {
        return firstLetter;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isShowLetter() {
        return isShowLetter;
    }

    public void setFirstLetter(String firstLetter) {
        this.firstLetter = firstLetter;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setShowLetter(boolean showLetter) {
        isShowLetter = showLetter;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    @Override
    public String toString() {
        return "CityUseBean{" +
                "firstLetter='" + firstLetter + '\'' +
                ", id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", isShowLetter=" + isShowLetter +
                ", lon='" + lon + '\'' +
                ", lat='" + lat + '\'' +
                '}';
    }

    @Override
    public int compareTo(@NonNull CityUseBean cityUseBean) {
        // Orders entries by firstLetter using String.compareTo, so an entry with B sorts before
        // one with S. Both entries need a non-null firstLetter, or the call throws
        // NullPointerException. Entries with the same letter compare equal, so a stable sort such
        // as Collections.sort keeps them in their original order.
        if (cityUseBean != null)
            return this.firstLetter.compareTo((cityUseBean).firstLetter);
        return 0;
    }
}
