/*
 * Holds one news item's id and title, plus a title shortened for display that is cached on the
 * object and is not serialized.
 */
package cn.rennetia.youxiang.ui.home.bean;

/**
 * 一条资讯（首页话题、今日资讯和资讯列表）.
 */
public class NewsInfo {

    private String id;
    private String title;

    /**
     * 滚动条上按宽度截好的标题，由 RollingAdsView 第一次绘制时填写.
     */
    public transient String drawText;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
