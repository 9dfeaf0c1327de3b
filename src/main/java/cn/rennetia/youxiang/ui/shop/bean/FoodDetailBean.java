/*
 * Holds one food item's details as the server sends them, read only through getters;
 * GameDetailBean and SpecialDetailBean extend it. The price and distance getters format their
 * values, and the nested Image turns a stored path into a full address for the image viewer.
 */
package cn.rennetia.youxiang.ui.shop.bean;

import android.content.Context;

import cn.rennetia.youxiang.ui.share.ImageSetActivity;
import cn.rennetia.youxiang.utils.CommonUtils;

import java.io.Serializable;
import java.util.List;

/**
 * Food detail record with no setters, like CarDetailBean.
 */
public class FoodDetailBean implements Serializable {

    private String id;
    private String name;
    private String price;
    private String distance;
    private String shopId;
    private String shopName;
    private String address;
    private String lon;
    private String lat;
    private String phone;
    private String businessHours;
    private List<Image> images;

    public List<Image> getImages() {
        return images;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        // Prefixes the fullwidth yen sign U+FFE5, so a price of "12" is returned as "￥12".
        return "\uffe5" + price;
    }

    public String getDistance() {
        return distance;
    }

    public String getShopId() {
        return shopId;
    }

    public String getShopName() {
        return shopName;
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

    public String getBusinessHours() {
        return businessHours;
    }

    public String getUseDistance(Context context) {
        // Parses distance with Long.valueOf, so it must be a whole-number string; "1.5" or null
        // throws NumberFormatException.
        return CommonUtils.getDistanceToUserString(context, Long.valueOf(getDistance()));
    }

    public static class Image implements ImageSetActivity.ImageItem {
        private String image;

        public String getImage() {
            return image;
        }

        @Override
        public String getUrl() {
            // The stored path is appended with no separator, so an image of "/a.jpg" gives
            // ".../uploads/a.jpg".
            return "http://files.example:8077/uploads" + getImage();
        }
    }
}
