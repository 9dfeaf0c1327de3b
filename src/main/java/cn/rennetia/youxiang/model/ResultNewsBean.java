/*
 * One news list entry: id, title, type, image addresses, publish date, and view and comment
 * counts. imgs arrives as one comma-separated string, and imageList is a separate field that
 * changes only through its setter. As a result, imageList stays null until some caller splits imgs
 * and stores the parts.
 */
package cn.rennetia.youxiang.model;

import java.util.List;

/**
 * 新闻列表 (OtherNewsBean.result) 的一项.
 */
public class ResultNewsBean {

    private String id;
    /**
     * 0 单图，1 三图
     */
    private int type;
    private String title;
    /**
     * 图片地址，以逗号分隔
     */
    private String imgs;
    /**
     * 由 imgs 拆出
     */
    private List<String> imageList;
    private String publishDate;
    /**
     * These counts are ints here, unlike the string counts in VideoResultBean, so they read 0 when
     * missing.
     */
    private int browseNum;
    private int commentNum;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * This is an int, so a missing value reads as 0, which is the same as a single-image entry.
     */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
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

    public String getPublishDate() {
        return publishDate;
    }

    public void setPublishDate(String publishDate) {
        this.publishDate = publishDate;
    }

    public int getBrowseNum() {
        return browseNum;
    }

    public void setBrowseNum(int browseNum) {
        this.browseNum = browseNum;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }
}
