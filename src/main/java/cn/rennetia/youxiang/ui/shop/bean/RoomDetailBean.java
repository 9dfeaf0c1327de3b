/*
 * Holds one room's detail record with its hotel, amenities, stay-in and check-out times, and
 * gallery. Distance and price are formatted on demand with a Context: distance through CommonUtils
 * and price through the price_format_str string resource. The nested Image type builds the full
 * gallery URLs.
 */
package cn.rennetia.youxiang.ui.shop.bean;

import android.content.Context;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.ui.share.ImageSetActivity;
import cn.rennetia.youxiang.utils.CommonUtils;

import java.io.Serializable;
import java.util.List;

public class RoomDetailBean implements Serializable {

    private String id;
    private String name;
    private String price;
    private String distance;
    private String address;
    private String introduce;
    private String stayIn;
    private String checkOut;
    private String phone;
    private String hotelId;
    private String hotelName;
    private String hotelImage;
    private int parking;
    private int restaurant;
    private int wifi;
    private int elevator;
    private int airConditioning;
    private String lng;
    private String lat;
    private List<Image> images;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        // Returns the raw price with no prefix; getUsePrice gives the formatted form.
        return price;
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

    public String getStayIn() {
        return stayIn;
    }

    public String getCheckOut() {
        return checkOut;
    }

    public String getPhone() {
        return phone;
    }

    public String getHotelId() {
        return hotelId;
    }

    public String getHotelName() {
        return hotelName;
    }

    public String getHotelImage() {
        return hotelImage;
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

    public List<Image> getImages() {
        return images;
    }

    public String getUseDistance(Context context) {
        // distance must hold a decimal integer string, because Long.valueOf throws
        // NumberFormatException on null or non-numeric text.
        return CommonUtils.getDistanceToUserString(context, Long.valueOf(getDistance()));
    }

    public String getUsePrice(Context context) {
        // The price is passed as a String, so the format resource must read it with a
        // string-compatible conversion such as %s. A numeric conversion such as %d would throw
        // IllegalFormatConversionException.
        return String.format(context.getString(R.string.price_format_str), getPrice());
    }

    public String getLng() {
        return lng;
    }

    public String getLat() {
        return lat;
    }

    public static class Image implements ImageSetActivity.ImageItem {
        private String image;

        public String getImage() {
            return image;
        }

        @Override
        public String getUrl() {
            // Places the stored path directly after a constant upload base, with no separator
            // added.
            return "http://files.example:8077/uploads" + getImage();
        }
    }
}
