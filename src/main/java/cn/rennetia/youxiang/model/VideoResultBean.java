/*
 * One short-video list entry: id, title, cover image, duration, publisher name and portrait, and
 * view and comment counts. Every field is a string with a plain getter and setter. Nothing is
 * derived or checked here, so a missing value simply stays null.
 */
package cn.rennetia.youxiang.model;

/**
 * 短视频列表 (VideoInfo.result) 的一项. 计数都是字符串，直接显示.
 */
public class VideoResultBean {

    private String id;
    private String title;
    /**
     * This field is spelled coverImg, unlike coverImage in VideoDetailInfo, so code that copies
     * between the two must map it by hand.
     */
    private String coverImg;
    /**
     * 时长
     */
    private String timeLen;
    private String publisherName;
    private String publisherPortrait;
    /**
     * browseNum and commentNum stay strings; any arithmetic or sorting must parse them, because
     * "9" sorts after "10" as text.
     */
    private String browseNum;
    private String commentNum;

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

    public String getCoverImg() {
        return coverImg;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public String getTimeLen() {
        return timeLen;
    }

    public void setTimeLen(String timeLen) {
        this.timeLen = timeLen;
    }

    public String getPublisherName() {
        return publisherName;
    }

    public void setPublisherName(String publisherName) {
        this.publisherName = publisherName;
    }

    public String getPublisherPortrait() {
        return publisherPortrait;
    }

    public void setPublisherPortrait(String publisherPortrait) {
        this.publisherPortrait = publisherPortrait;
    }

    public String getBrowseNum() {
        return browseNum;
    }

    public void setBrowseNum(String browseNum) {
        this.browseNum = browseNum;
    }

    public String getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(String commentNum) {
        this.commentNum = commentNum;
    }
}
