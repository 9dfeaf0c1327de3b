/*
 * Adapts a list item to the ImageW32StyleViewHolder.Bean contract. Unlike the other shop list
 * beans, it shows type as the main title and name as the second title. The comment count and
 * distance are parsed from strings each time the row reads them.
 */
package cn.rennetia.youxiang.ui.shop.bean;

import android.content.Context;
import android.text.TextUtils;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.ui.share.ImageW32StyleViewHolder;
import cn.rennetia.youxiang.utils.CommonUtils;

import java.io.Serializable;

public class ShopGameBean implements ImageW32StyleViewHolder.Bean, Serializable {

    private String id;
    private String image;
    private String name;
    private String type;
    private String title;
    private String labels;
    private String price;
    private String commentsNum;
    private String distance;

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getLabels() {
        return labels;
    }

    public String getPrice() {
        return price;
    }

    public String getCommentsNum() {
        return commentsNum;
    }

    public String getDistance() {
        return distance;
    }

    @Override
    public String getItemImageUrl() {
        return getImage();
    }

    @Override
    public String getItemTitle() {
        return getType();
    }

    @Override
    public String getItemMoneyCount() {
        return "\uffe5" + price;
    }

    @Override
    public String getItemSecondTitle(Context context) {
        return name;
    }


    @Override
    public String getItemImageInfo() {
        // Commas in the title become line breaks, and a null or empty title gives an empty string.
        return TextUtils.isEmpty(title) ? "" : title.replace(",", "\n");
    }

    @Override
    public String getItemImageLabel() {
        return labels;
    }

    @Override
    public String getItemThirdLabelLeft(Context context) {
        // commentsNum is stored as text and parsed with Integer.valueOf on every call, so it must
        // hold a decimal int; null or other text throws NumberFormatException.
        return context.getString(R.string.comment_count, Integer.valueOf(getCommentsNum()));
    }

    @Override
    public String getItemThirdLabelRight(Context context) {
        // The same rule applies to distance, which is parsed with Long.valueOf before CommonUtils
        // formats it.
        return CommonUtils.getDistanceToUserString(context, Long.valueOf(getDistance()));
    }

    @Override
    public boolean isHeartChecked() {
        // Always false; setHeartChecked below has an empty body, so the checked state never
        // changes.
        return false;
    }

    @Override
    public void setHeartChecked(boolean isChecked) {

    }
}
