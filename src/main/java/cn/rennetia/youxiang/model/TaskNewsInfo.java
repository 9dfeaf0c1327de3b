/*
 * Holds one rolling headline's title, its only field, which is null until set.
 */
package cn.rennetia.youxiang.model;

/**
 * 首页滚动新闻的一条，属于 {@link BannerInfo#getNewsList()}.
 */
public class TaskNewsInfo {

    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
