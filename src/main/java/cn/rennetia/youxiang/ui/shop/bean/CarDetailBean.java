/*
 * Holds one car's detail record with its store, location and gallery, and derives display strings
 * from the raw fields. Price, distance and the combined name are formatted on read, and the nested
 * Image type turns each gallery path into a full URL for the image set screen.
 */
package cn.rennetia.youxiang.ui.shop.bean;

import android.content.Context;

import cn.rennetia.youxiang.ui.share.ImageSetActivity;
import cn.rennetia.youxiang.utils.CommonUtils;

import java.io.Serializable;
import java.util.List;

public class CarDetailBean implements Serializable {

    private String id;
    private String image;
    private String name;
    private String model;
    private String price;
    private String distance;
    private String storeId;
    private String storeName;
    private String address;
    private String lon;
    private String lat;
    private String phone;
    private String commentsNum;
    private int carriageNum;
    private int seatNum;
    private String transmission;
    private List<Image> images;

    public List<Image> getImages() {
        return images;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public String getModel() {
        return model;
    }

    public String getPrice() {
        // Prepends a fixed one-character prefix to the raw price string on each call, so a price
        // of 120 comes back as that prefix followed by 120; the stored field keeps the raw value.
        return "\uffe5" + price;
    }

    public String getDistance() {
        return distance;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getAddress() {
        return address;
    }

    public String getLon() {
        return lon;
    }

    public String getLat() {
        return lat;
    }

    public String getPhone() {
        return phone;
    }

    public String getCommentsNum() {
        return commentsNum;
    }

    public int getCarriageNum() {
        return carriageNum;
    }

    public int getSeatNum() {
        return seatNum;
    }

    public String getTransmission() {
        return transmission;
    }

    public String getUseDistance(Context context) {
        // distance must hold a decimal integer string, because Long.valueOf throws
        // NumberFormatException on null or non-numeric text; CommonUtils does the formatting.
        return CommonUtils.getDistanceToUserString(context, Long.valueOf(getDistance()));
    }

    public String getUseName() {
        // Joins name and model with no separator, so Sedan and 2.0 give Sedan2.0; only a null
        // model falls back to the name alone.
        return getModel() != null ? getName() + getModel() : getName();
    }

    public static class Image implements ImageSetActivity.ImageItem {
        private String image;

        public String getImage() {
            return image;
        }

        @Override
        public String getUrl() {
            // Appends the stored path to a constant upload base with no separator, so any leading
            // slash must come from the path.
            return "http://files.example:8077/uploads" + getImage();
        }
    }
}
