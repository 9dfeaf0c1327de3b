package cn.rennetia.youxiang.ui.shop.bean;

import android.text.TextUtils;

import cn.rennetia.youxiang.ui.person.bean.TakePhoto;

import java.io.Serializable;

public class ShopPictureBean extends TakePhoto implements Serializable {

    private String id;
    private String words;

    public String getId() {
        return id;
    }

    /**
     * Commas in words become line breaks; null or empty gives an empty string.
     */
    public String getWords() {
        return TextUtils.isEmpty(words) ? "" : words.replace(",", "\n");
    }
}
