/*
 * Carousel item contract that exposes an image URL and an id; items must be Serializable.
 */
package cn.rennetia.youxiang.widget.circular;

import java.io.Serializable;

/**
 * 轮播图实体类接口
 */
public interface ICircularBean extends Serializable {
    public String getImgUrl();
    public String getId();
}
