/*
 * Models a strategy article and adapts it to ImageW32StyleViewHolder.Bean, which exposes the
 * image, title, date as subtitle, author and comment count, plus a heart toggle. Collection state
 * lives in one int, isCollection, where 1 means collected. getCollectBool, setCollectBool,
 * isHeartChecked and setHeartChecked all read or write that same field. Being Serializable lets an
 * instance travel inside an Intent or Bundle.
 */
package cn.rennetia.youxiang.ui.community.bean;

import android.content.Context;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.ui.share.ImageW32StyleViewHolder;

import java.io.Serializable;

public class StrategyBean implements ImageW32StyleViewHolder.Bean, Serializable {
    private String id;
    private String image;
    private String title;
    private String author;//作者
    private int isCollection;//0:未收藏,1:已收藏
    private String date;
    private int commentNum;// 评论数
    private int isOwn; // 非0：代表自己可以删除
    /**
     * Kept apart from commentNum; the displayed count in getItemThirdLabelRight uses commentNum,
     * not this field.
     */
    private int comments;

    public int getComments() {
        return comments;
    }

    /**
     * Any value other than 1, including the unset 0, counts as not collected.
     */
    public boolean getCollectBool() {
        return isCollection == 1;
    }

    public void setCollectBool(boolean isCollection) {
        this.isCollection = isCollection ? 1 : 0;
    }

    public StrategyBean setComments(int comments) {
        this.comments = comments;
        return this;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public StrategyBean setCommentNum(int commentNum) {
        this.commentNum = commentNum;
        return this;
    }

    public int getIsOwn() {
        return isOwn;
    }

    public StrategyBean setIsOwn(int isOwn) {
        this.isOwn = isOwn;
        return this;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public int getIsCollection() {
        return isCollection;
    }

    public void setIsCollection(int isCollection) {
        this.isCollection = isCollection;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    @Override
    public String getItemImageUrl() {
        return image;
    }

    @Override
    public String getItemTitle() {
        return title;
    }

    /**
     * The money count, image info and image label slots all return null, since this bean has
     * nothing to show there.
     */
    @Override
    public String getItemMoneyCount() {
        return null;
    }

    @Override
    public String getItemSecondTitle(Context context) {
        return date;
    }

    @Override
    public String getItemImageInfo() {
        return null;
    }

    @Override
    public String getItemImageLabel() {
        return null;
    }

    @Override
    public String getItemThirdLabelLeft(Context context) {
        return author;
    }

    /**
     * Formats commentNum with the comment_count string resource, so the context passed in must be
     * non-null.
     */
    @Override
    public String getItemThirdLabelRight(Context context) {
        return context.getString(R.string.comment_count, commentNum);
    }

    @Override
    public boolean isHeartChecked() {
        return isCollection == 1;
    }

    @Override
    public void setHeartChecked(boolean isChecked) {
        this.isCollection = isChecked ? 1 : 0;
    }
}
