/*
 * Read-only holder for one launch ad's id, title, type and image path. It has no setters or
 * constructor, and Serializable lets it be passed whole.
 */
package cn.rennetia.youxiang.ui;

import java.io.Serializable;

/**
 * 启动广告（/web/api/my/launcherAd）. type 作为详情页的 action_type 传给 WebViewActivity.
 */
public class LaunchAds implements Serializable {

    private String id;
    private String title;
    /**
     * Defaults to 0 when absent, while the String fields stay null.
     */
    private int type;
    private String imagePath;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    /**
     * 图片在上传服务器上的相对路径
     */
    public String getImagePath() {
        return imagePath;
    }
}
