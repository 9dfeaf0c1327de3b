/*
 * Holds one city as the server sends it or as chosen from the city list. It is Serializable so it
 * can travel in an Intent or Bundle, and the presenter keeps the current one in the app object.
 */
package cn.rennetia.youxiang.ui.home.bean;

import java.io.Serializable;

/**
 * 区域（城市）：/web/api/recommend/loadAreaRecom 返回的推荐区域，或在城市列表里选定的城市.
 */
public class Area implements Serializable {

    private String areaId;
    private String name;
    /**
     * Unset coordinates stay at Java's default of 0.0.
     */
    private double lat;
    private double lon;

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }
}
