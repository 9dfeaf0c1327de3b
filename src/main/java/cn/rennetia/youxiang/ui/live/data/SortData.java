/*
 * Holds one leaderboard entry as mapped from JSON by Gson. Setters return this, so calls can be
 * chained.
 */
package cn.rennetia.youxiang.ui.live.data;

import com.google.gson.annotations.SerializedName;

public class SortData {

    public int getSort() {
        return sort;
    }

    public SortData setSort(int sort) {
        this.sort = sort;
        return this;
    }

    /**
     * SortResultAdapter works out the displayed rank from the row position and does not read this
     * field.
     */
    private int sort;
    private String imgUrl;
    /**
     * The blank line does not detach the annotation, so id is still filled from "anchorId".
     */
    @SerializedName("anchorId")

    private String id;
    @SerializedName("anchorName")

    private String liverName;
    /**
     * Filled from "attention_num". SortResultAdapter shows it as text in the row's looks view.
     */
    @SerializedName("attention_num")
    private long looks;

    public String getImgUrl() {
        return imgUrl;
    }

    public SortData setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
        return this;
    }

    public String getId() {
        return id;
    }

    public SortData setId(String id) {
        this.id = id;
        return this;
    }

    public String getLiverName() {
        return liverName;
    }

    public SortData setLiverName(String liverName) {
        this.liverName = liverName;
        return this;
    }

    public long getLooks() {
        return looks;
    }

    public SortData setLooks(long looks) {
        this.looks = looks;
        return this;
    }
}
