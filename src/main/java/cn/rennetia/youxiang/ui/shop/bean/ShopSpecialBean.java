/*
 * Carries the fields of one special-sale shop item and adapts them to
 * ImageW32StyleViewHolder.Bean, so a shared image-card view holder can render it. The card getters
 * map fields onto display slots: name as the title, shopName as the second title, the comment
 * count and distance on the third row, and labels and title text over the image. The heart state
 * is not kept: it always reads unchecked and setting it does nothing.
 */
package cn.rennetia.youxiang.ui.shop.bean;

import android.content.Context;
import android.text.TextUtils;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.ui.share.ImageW32StyleViewHolder;
import cn.rennetia.youxiang.utils.CommonUtils;

import java.io.Serializable;

/**
 * 类描述：商品特卖Api Bean
 */
public class ShopSpecialBean implements ImageW32StyleViewHolder.Bean, Serializable {


    private String id;
    private String image;
    /**
     * Holds comma-separated text that getItemImageInfo shows one part per line.
     */
    private String title;//限制商品数量,暂时用标题
    private String labels;
    private String name;
    private String price;

    private String shopName;
    private int commentNum;
    private String distance;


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
        // String concatenation puts the yuan sign before the raw price text, so a null price shows
        // as the sign followed by "null".
        return "￥" + price;
    }

    @Override
    public String getItemSecondTitle(Context context) {
        return shopName;
    }

    @Override
    public String getItemImageInfo() {
        // Each comma becomes a line break, e.g. "A,B" shows as "A" over "B"; a null or empty title
        // gives "".
        return TextUtils.isEmpty(title)? "" : title.replace(",", "\n");
    }

    @Override
    public String getItemImageLabel() {
        return labels;
    }

    @Override
    public String getItemThirdLabelLeft(Context context) {
        return context.getString(R.string.comment_count, commentNum);
    }

    @Override
    public String getItemThirdLabelRight(Context context) {
        // The distance string is parsed as a whole number; Long.valueOf throws
        // NumberFormatException for null or text like "12.5".
        return CommonUtils.getDistanceToUserString(context, Long.valueOf(getDistance()));
    }

    /**
     * Favourites are not supported for this item, so the heart stays false and the setter below
     * ignores its argument.
     */
    @Override
    public boolean isHeartChecked() {
        return false;
    }

    @Override
    public void setHeartChecked(boolean isChecked) {

    }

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
}
