/*
 * Holds one comment as mapped from JSON by Gson, where "userid" and "username" fill id and name.
 * It is Serializable, and every setter returns this so calls can be chained.
 */
package cn.rennetia.youxiang.ui.live.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CommentData implements Serializable{

    /**
     * The comment adapter sends this id as the "target" of a warning report.
     */
    @SerializedName("userid")
    private String id;
    @SerializedName("username")
    private String name;
    private String imgUrl;
    private String comment;
    /**
     * A primitive, so it reads 0 when never set. The comment adapter formats it through
     * Utils.formatUTC.
     */
    private long time;

    public String getName() {
        return name;
    }

    public CommentData setName(String name) {
        this.name = name;
        return this;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public CommentData setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
        return this;
    }

    public String getId() {
        return id;
    }

    public CommentData setId(String id) {
        this.id = id;
        return this;
    }

    public String getComment() {
        return comment;
    }

    public CommentData setComment(String comment) {
        this.comment = comment;
        return this;
    }

    public long getTime() {
        return time;
    }

    public CommentData setTime(long time) {
        this.time = time;
        return this;
    }
}
