/*
 * Holds one home banner and exposes its image to the shared image-set code through ImageItem. The
 * item's type decides whether id or activityId is used.
 */
package cn.rennetia.youxiang.ui.home.bean;

import cn.rennetia.youxiang.ui.share.ImageSetActivity;

/**
 * 首页轮播图. type 为 1 时是活动（打开活动详情网页，activityId），否则是资讯（id）.
 */
public class TypeBannerItem implements ImageSetActivity.ImageItem {

    private String id;
    private String activityId;
    /**
     * Only the value 1 marks an activity. Every other value is treated as news.
     */
    private int type;
    private String image;

    public String getId() {
        return id;
    }

    public String getActivityId() {
        return activityId;
    }

    public int getType() {
        return type;
    }

    /**
     * 图片路径，相对路径由轮播适配器补上图片服务器前缀
     */
    @Override
    public String getUrl() {
        return image;
    }
}
