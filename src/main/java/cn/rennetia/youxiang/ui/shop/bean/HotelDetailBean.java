/*
 * Holds one hotel's detail record: contact data, coordinates, a gallery and integer amenity
 * fields. The only derived values are the distance string, which CommonUtils builds, and the full
 * URL of each gallery image, which the nested Image type builds.
 */
package cn.rennetia.youxiang.ui.shop.bean;

import android.content.Context;

import cn.rennetia.youxiang.ui.share.ImageSetActivity;
import cn.rennetia.youxiang.utils.CommonUtils;

import java.io.Serializable;
import java.util.List;

public class HotelDetailBean implements Serializable {

    private String id;
    private String name;
    private String distance;
    private String address;
    private String introduce;
    private String phone;
    /**
     * The amenity fields are plain ints, and this class gives their values no meaning; the code
     * that reads them decides how to interpret them.
     */
    private int parking;
    private int restaurant;
    private int wifi;
    private int elevator;
    private int airConditioning;
    private String image;
    private String lng;
    private String lat;
    private List<Image> images;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDistance() {
        return distance;
    }

    public String getAddress() {
        return address;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getPhone() {
        return phone;
    }

    public int getParking() {
        return parking;
    }

    public int getRestaurant() {
        return restaurant;
    }

    public int getWifi() {
        return wifi;
    }

    public int getElevator() {
        return elevator;
    }

    public int getAirConditioning() {
        return airConditioning;
    }

    public String getImage() {
        return image;
    }

    public String getUseDistance(Context context) {
        // distance must hold a decimal integer string, because Long.valueOf throws
        // NumberFormatException on null or other text.
        return CommonUtils.getDistanceToUserString(context, Long.valueOf(getDistance()));
    }

    public String getLng() {
        return lng;
    }

    public String getLat() {
        return lat;
    }

    public List<Image> getImages() {
        return images;
    }

    public static class Image implements ImageSetActivity.ImageItem {
        private String image;

        public String getImage() {
            return image;
        }

        @Override
        public String getUrl() {
            // Joins a constant upload base and the stored path as they are, so the path must
            // supply any separator.
            return "http://files.example:8077/uploads" + getImage();
        }
    }
}
