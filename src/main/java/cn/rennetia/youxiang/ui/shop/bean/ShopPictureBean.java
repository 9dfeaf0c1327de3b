/*
 * Photography list item built on TakePhoto. It adds an id, the words text, the service area, the
 * photographer name and a comment count.
 */
package cn.rennetia.youxiang.ui.shop.bean;

import android.text.TextUtils;

import cn.rennetia.youxiang.ui.person.bean.TakePhoto;

import java.io.Serializable;

public class ShopPictureBean extends TakePhoto implements Serializable {

    private String id;
    private String words;
    private String photographName;//摄影师名称
    private String serviceArea;//服务区域
    private int commentNum;

    public String getId() {
        return id;
    }

    public String getPhotographName() {
        return photographName;
    }

    public String getServiceArea() {
        return serviceArea;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public String getWords() {
        // Splits words onto separate lines at each comma, so a,b gives two lines; null or empty
        // words give an empty string.
        return TextUtils.isEmpty(words) ? "" : words.replace(",", "\n");
    }
}
