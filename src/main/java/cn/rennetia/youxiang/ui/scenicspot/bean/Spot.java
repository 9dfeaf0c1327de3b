/*
 * Holds one point inside a scenic area: its map coordinates as text, its cover and marker icon
 * addresses, an image set and the audio guide files. It travels between screens as a Serializable.
 */
package cn.rennetia.youxiang.ui.scenicspot.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * @TODO 景区内的景点（点位）实体类
 */

public class Spot implements Serializable {

    private String id;
    private String name;
    private String image;//封面图片地址
    private String icon;//地图标记图标地址
    private String lat;
    private String lon;
    private ArrayList<Atlas> images;//点位图集
    private ArrayList<SoundFile> radios;//语音讲解

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getIcon() {
        return icon;
    }

    public String getLat() {
        return lat;
    }

    public String getLon() {
        return lon;
    }

    public List<Atlas> getImages() {
        return images;
    }

    public void setImages(List<Atlas> images) {
        // Copies into a new ArrayList so the field keeps a serializable list type and later edits
        // to the caller's list don't reach it; null stays null.
        this.images = images == null ? null : new ArrayList<>(images);
    }

    public List<SoundFile> getRadios() {
        return radios;
    }
}
