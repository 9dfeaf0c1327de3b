/*
 * Holds one carousel entry's image path and id; getImgUrl runs the stored path through
 * CommonUtils.ensureImageUrl on every call instead of storing the result.
 */
package cn.rennetia.youxiang.widget.circular;

import cn.rennetia.youxiang.utils.CommonUtils;

/**
 * 一张轮播图：图片路径和所指内容的 id，由 JsonCallback 从接口解析，或由界面自己填写.
 */
public class CircularBean implements ICircularBean {

    private String id;
    private String image;

    public void setImage(String image) {
        this.image = image;
    }

    /**
     * 图片的完整地址，相对路径补上图片服务器前缀.
     */
    @Override
    public String getImgUrl() {
        return CommonUtils.ensureImageUrl(image);
    }

    @Override
    public String getId() {
        return id;
    }
}
