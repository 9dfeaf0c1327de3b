/*
 * Holds the headline news item with an id, a title, a comma-separated imgs string and an imageList
 * field that changes only through its setter, so imageList stays null until a caller splits imgs
 * and stores the parts.
 */
package cn.rennetia.youxiang.model;

import java.util.List;

/**
 * 新闻页头条 (NewsInfo.topNews).
 */
public class TopNewsBean {

    private String id;
    private String title;
    /**
     * 图片地址，以逗号分隔
     */
    private String imgs;
    /**
     * 由 imgs 拆出
     */
    private List<String> imageList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImgs() {
        return imgs;
    }

    public void setImgs(String imgs) {
        this.imgs = imgs;
    }

    public List<String> getImageList() {
        return imageList;
    }

    public void setImageList(List<String> imageList) {
        this.imageList = imageList;
    }
}
