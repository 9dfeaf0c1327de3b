/*
 * Models a travel guide in two directions. To publish or edit, callers fill the inner Request made
 * by the constructor (title, userId, secnicId, imageUrl, id, content, type) and send the result of
 * toMap; a reply or list entry fills the outer fields instead, so the two sets of fields never
 * mirror each other automatically. The counts are strings, so any arithmetic on them needs
 * parsing.
 */
package cn.rennetia.youxiang.model;

import android.annotation.SuppressLint;

import cn.rennetia.youxiang.baselib.base.BaseRequest;
import cn.rennetia.youxiang.baselib.utils.FieldMapUtils;

import java.util.Map;

/**
 * 攻略: 发布 tourstrategy/release/addTourStrategy、编辑 editTourStrategy 的请求，
 * 也是发布应答和攻略列表 (StrategyInfo.result) 的一项. 计数都是字符串，直接显示.
 */
@SuppressLint("ParcelCreator")
public class StrategyBean extends BaseRequest<StrategyBean.Request> {

    private String id;
    private String title;
    /**
     * 简介
     */
    private String PROFILE;
    /**
     * 封面图
     */
    private String coverImage;
    private String createDate;
    /**
     * 点赞数
     */
    private String thumbNum;
    /**
     * 收藏数
     */
    private String collectionNum;
    /**
     * 评论数
     */
    private String commentNum;

    public StrategyBean() {
        request = new Request();
    }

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

    /**
     * Keep the capitalised name as it is: the field, getPROFILE and setPROFILE all spell it that
     * way.
     */
    public String getPROFILE() {
        return PROFILE;
    }

    public void setPROFILE(String PROFILE) {
        this.PROFILE = PROFILE;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getThumbNum() {
        return thumbNum;
    }

    public void setThumbNum(String thumbNum) {
        this.thumbNum = thumbNum;
    }

    public String getCollectionNum() {
        return collectionNum;
    }

    public void setCollectionNum(String collectionNum) {
        this.collectionNum = collectionNum;
    }

    public String getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(String commentNum) {
        this.commentNum = commentNum;
    }

    /**
     * Request is a non-static inner class, so it exists only tied to a StrategyBean and is reached
     * through the inherited request field.
     */
    public class Request {
        public String title;
        public String userId;
        public String secnicId;
        /**
         * 封面图地址
         */
        public String imageUrl;
        /**
         * Request.id and Request.title are independent of the outer id and title, and a reply does
         * not fill them.
         */
        public String id;
        public String content;
        public String type;

        public Map<String, String> toMap() {
            return FieldMapUtils.toFieldMap(this);
        }
    }
}
