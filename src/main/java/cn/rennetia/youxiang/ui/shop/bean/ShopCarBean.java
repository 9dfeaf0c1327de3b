/*
 * Adapts a car list item to the ImageW32StyleViewHolder.Bean contract so that the shared list row
 * can draw it. Each getItem method maps raw fields to one slot of that row: the cover image, name
 * plus model, the prefixed price, the comma-split title, a spec line, and a distance built by
 * CommonUtils.
 */
package cn.rennetia.youxiang.ui.shop.bean;

import android.content.Context;
import android.text.TextUtils;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.ui.share.ImageW32StyleViewHolder;
import cn.rennetia.youxiang.utils.CommonUtils;

import java.io.Serializable;

public class ShopCarBean implements ImageW32StyleViewHolder.Bean, Serializable {
    private String id;
    private String coverImage;
    private String name;
    private String model;
    private String price;
    private String title;
    private String labels;
    private String distance;
    private int carriageNum;
    private int seatNum;
    private String transmission;

    public String getId() {
        return id;
    }

    public String getImage() {
        return coverImage;
    }

    public String getName() {
        return name;
    }

    public String getModel() {
        return model;
    }

    public String getPrice() {
        return price;
    }

    public String getTitle() {
        return title;
    }

    public String getLabels() {
        return labels;
    }

    public String getDistance() {
        return distance;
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

    @Override
    public String getItemImageUrl() {
        return getImage();
    }

    @Override
    public String getItemTitle() {
        // A null model gives the name alone; otherwise name and model are joined with no
        // separator.
        return (model == null ? name : name + model);
    }

    @Override
    public String getItemMoneyCount() {
        return "\uffe5" + price;
    }

    @Override
    public String getItemSecondTitle(Context context) {
        // Always returns null, so this bean provides no second title.
        return null;
    }


    @Override
    public String getItemImageInfo() {
        // Turns each comma into a line break, so a,b shows as a and b on two lines; a null or
        // empty title gives an empty string.
        return TextUtils.isEmpty(title) ? "" : title.replace(",", "\n");
    }

    @Override
    public String getItemImageLabel() {
        return labels;
    }

    @Override
    public String getItemThirdLabelLeft(Context context) {
        // The arguments go in the order carriage count, transmission, seat count, so the
        // resource's format specifiers must accept an int, a string and an int in that order.
        return String.format(context.getString(R.string.shop_sundry_car_model), getCarriageNum(), getTransmission(), getSeatNum());
    }

    @Override
    public String getItemThirdLabelRight(Context context) {
        // distance must parse as a long, or Long.valueOf throws NumberFormatException.
        return CommonUtils.getDistanceToUserString(context, Long.valueOf(getDistance()));
    }

    @Override
    public boolean isHeartChecked() {
        // The heart state is fixed at false, and setHeartChecked ignores its argument, so nothing
        // is stored.
        return false;
    }

    @Override
    public void setHeartChecked(boolean isChecked) {
    }
}
