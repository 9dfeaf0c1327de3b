/*
 * Read-only record of a visited scenic area for the footprint list. Every field has only a getter,
 * and the numeric collect flag becomes a boolean when read.
 */
package cn.rennetia.youxiang.ui.person.bean;

/**
 * 足迹：去过的景区，带到用户的距离（米）、评论数和是否已收藏.
 */
public class Footprint {

    private String id;
    private String date;
    private String title;
    private String image;
    private String labels;
    private String type;
    private String level;
    private String province;
    private String city;
    private int commentNum;
    private long distance;
    /** 1 已收藏 */
    private int collect;

    public String getId() {
        return id;
    }

    public String getDate() {
        return date;
    }

    public String getTitle() {
        return title;
    }

    /**
     * 图片在上传服务器上的相对路径
     */
    public String getImage() {
        return image;
    }

    public String getLabels() {
        return labels;
    }

    public String getType() {
        return type;
    }

    public String getLevel() {
        return level;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public long getDistance() {
        return distance;
    }

    public boolean getCollectBool() {
        // Only the value 1 counts as collected; 0 and every other value give false.
        return collect == 1;
    }
}
