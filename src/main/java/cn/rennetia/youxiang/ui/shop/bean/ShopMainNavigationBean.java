/*
 * Immutable pair of a drawable resource id and a string resource id for one navigation entry.
 * getName returns the int id, so its text has to be resolved through resources.
 */
package cn.rennetia.youxiang.ui.shop.bean;

import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;

/**
 * 商城首页导航项：图标与名称的资源 id
 */
public class ShopMainNavigationBean {

    @DrawableRes
    private int imgRes;
    @StringRes
    private int name;

    public ShopMainNavigationBean(@DrawableRes int imgRes, @StringRes int name) {
        this.imgRes = imgRes;
        this.name = name;
    }

    public int getImgRes() {
        return imgRes;
    }

    public int getName() {
        return name;
    }
}
