/*
 * Adapts a hotel room list item to the ImageW32StyleViewHolder.Bean contract. The name is the
 * title, the star is the second title, and the price is shown with a prefix. The comma-split title
 * becomes the image text, and the comment count and distance, parsed from strings, fill the third
 * line. The heart state is fixed at false.
 */
package cn.rennetia.youxiang.ui.shop.bean;

import android.content.Context;
import android.text.TextUtils;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.ui.share.ImageW32StyleViewHolder;
import cn.rennetia.youxiang.utils.CommonUtils;

import java.io.Serializable;

public class ShopRoomBean implements ImageW32StyleViewHolder.Bean, Serializable {


    private String id;
    private String image;
    private String name;
    private String price;
    private String title;
    private String subtitle;
    private String distance;
    private String star;
    private String commentsNum;
    private String labels;

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getDistance() {
        return distance;
    }

    public String getStar() {
        return star;
    }

    public String getCommentsNum() {
        return commentsNum;
    }

    public String getLabels() {
        return labels;
    }

    @Override
    public String getItemImageUrl() {
        return getImage();
    }

    @Override
    public String getItemTitle() {
        return getName();
    }

    @Override
    public String getItemMoneyCount() {
        // Prepends a fixed character to the raw price on each call.
        return "\uffe5" + getPrice();
    }

    @Override
    public String getItemSecondTitle(Context context) {
        // star is already a String, and String.valueOf turns a null star into the text null
        // instead of returning null.
        return String.valueOf(getStar());
    }


    @Override
    public String getItemImageInfo() {
        // Commas become line breaks, and a null or empty title gives an empty string.
        return TextUtils.isEmpty(title) ? "" : title.replace(",", "\n");
    }

    @Override
    public String getItemImageLabel() {
        return getLabels();
    }

    @Override
    public String getItemThirdLabelLeft(Context context) {
        // commentsNum must hold a decimal int for Integer.valueOf; null or other text throws
        // NumberFormatException.
        return context.getString(R.string.comment_count, Integer.valueOf(getCommentsNum()));
    }

    @Override
    public String getItemThirdLabelRight(Context context) {
        // distance must parse as a long, or Long.valueOf throws NumberFormatException.
        return CommonUtils.getDistanceToUserString(context, Long.valueOf(getDistance()));
    }

    @Override
    public boolean isHeartChecked() {
        return false;
    }

    @Override
    public void setHeartChecked(boolean isChecked) {
    }
}
