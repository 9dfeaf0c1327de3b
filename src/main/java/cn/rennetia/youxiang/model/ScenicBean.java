/*
 * One scenic spot list entry: id, name, cover image, distance, tags, address and review count, all
 * strings with plain accessors.
 */
package cn.rennetia.youxiang.model;

/**
 * 景区列表 (ScenicInfo.result) 的一项.
 */
public class ScenicBean {

    private String id;
    private String name;
    /**
     * 封面图
     */
    private String coverImage;
    /**
     * 距离，单位米
     */
    private String distance;
    /**
     * 特色标签，以、分隔
     */
    private String tags;
    private String detailAddress;
    /**
     * 点评数
     */
    private String commentNum;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    /**
     * Returns the raw string; a display in kilometres must parse it first, so "1500" becomes 1.5
     * km.
     */
    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    /**
     * Returns the whole string; splitting on "、" gives the separate tags, so "A、B" becomes two
     * tags.
     */
    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    /**
     * A string count shown as given; it is null when never set.
     */
    public String getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(String commentNum) {
        this.commentNum = commentNum;
    }
}
