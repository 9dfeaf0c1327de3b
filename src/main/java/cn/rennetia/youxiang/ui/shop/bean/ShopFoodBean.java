/*
 * Adapts a food list item to the ImageW32StyleViewHolder.Bean contract. The dish name is the
 * title, the shop name is the second title, and the price is shown with a prefix. The comma-split
 * title becomes the image text, and the comment count and distance fill the third-line labels. The
 * heart state is fixed at false.
 */
package cn.rennetia.youxiang.ui.shop.bean;

import android.content.Context;
import android.text.TextUtils;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.ui.share.ImageW32StyleViewHolder;
import cn.rennetia.youxiang.utils.CommonUtils;

import java.io.Serializable;

public class ShopFoodBean implements ImageW32StyleViewHolder.Bean, Serializable {

    private String id;
    private String image;
    private String title;
    private String labels;
    private String name;
    private String price;
    private String shopName;
    private int commentNum;
    private String distance;

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public String getLabels() {
        return labels;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getShopName() {
        return shopName;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public String getDistance() {
        return distance;
    }

    @Override
    public String getItemImageUrl() {
        return image;
    }

    @Override
    public String getItemTitle() {
        return name;
    }

    @Override
    public String getItemMoneyCount() {
        // Prefixes the raw price string with a fixed character on every call; the field keeps the
        // raw value.
        return "\uffe5" + price;
    }

    @Override
    public String getItemSecondTitle(Context context) {
        return shopName;
    }


    @Override
    public String getItemImageInfo() {
        // Each comma becomes a line break, so a title of a,b,c shows on three lines; a null or
        // empty title gives an empty string.
        return TextUtils.isEmpty(title) ? "" : title.replace(",", "\n");
    }

    @Override
    public String getItemImageLabel() {
        return labels;
    }

    @Override
    public String getItemThirdLabelLeft(Context context) {
        // commentNum is already an int, so it goes straight in as the comment_count format
        // argument.
        return context.getString(R.string.comment_count, commentNum);
    }

    @Override
    public String getItemThirdLabelRight(Context context) {
        // distance must parse as a long, because Long.valueOf throws NumberFormatException on null
        // or non-numeric text.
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
