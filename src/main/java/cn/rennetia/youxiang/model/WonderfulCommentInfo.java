/*
 * Models a comment both as the request for a comment list and as one comment in the reply. Callers
 * set objectId, page and pagesize on the Request made by the constructor and send the result of
 * toMap; the reply fills the outer fields, including replyList of ReplyBean entries. The outer
 * objectId and Request.objectId are separate fields, so filling one never fills the other.
 */
package cn.rennetia.youxiang.model;

import android.annotation.SuppressLint;

import cn.rennetia.youxiang.baselib.base.BaseRequest;
import cn.rennetia.youxiang.baselib.utils.FieldMapUtils;

import java.util.List;
import java.util.Map;

/**
 * 精彩评论: 既是 commentreply/getWonderfulCommentReplyList、getCommentReplyPageList 的请求，
 * 也是应答里的一条评论.
 */
@SuppressLint("ParcelCreator")
public class WonderfulCommentInfo extends BaseRequest<WonderfulCommentInfo.Request> {

    private String id;
    /**
     * "1" 时按回复人 fromCommentUserId 判断是否本人，其余按 commentUserId
     */
    private String type;
    private String objectId;
    private String content;
    /**
     * "yyyy-MM-dd HH:mm:ss"
     */
    private String createDate;
    private String commentUserId;
    private String commentUserName;
    /**
     * fromCommentUserId sits beside commentUserId; which of the two marks the current user's own
     * comment depends on type.
     */
    private String fromCommentUserId;
    private String fromCommentUserHeadportrait;
    /**
     * This stays null unless set, so guard it before iterating.
     */
    private List<ReplyBean> replyList;

    public WonderfulCommentInfo() {
        request = new Request();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * This is a string; test it with "1".equals(getType()), which also returns false on null,
     * rather than with ==.
     */
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * The date is returned as text; parse it with a SimpleDateFormat of the same pattern before
     * comparing or reformatting, since parse throws ParseException on any other shape.
     */
    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getCommentUserId() {
        return commentUserId;
    }

    public void setCommentUserId(String commentUserId) {
        this.commentUserId = commentUserId;
    }

    public String getCommentUserName() {
        return commentUserName;
    }

    public void setCommentUserName(String commentUserName) {
        this.commentUserName = commentUserName;
    }

    public String getFromCommentUserId() {
        return fromCommentUserId;
    }

    public void setFromCommentUserId(String fromCommentUserId) {
        this.fromCommentUserId = fromCommentUserId;
    }

    public String getFromCommentUserHeadportrait() {
        return fromCommentUserHeadportrait;
    }

    public void setFromCommentUserHeadportrait(String fromCommentUserHeadportrait) {
        this.fromCommentUserHeadportrait = fromCommentUserHeadportrait;
    }

    public List<ReplyBean> getReplyList() {
        return replyList;
    }

    public void setReplyList(List<ReplyBean> replyList) {
        this.replyList = replyList;
    }

    public class Request {
        public String objectId;
        /**
         * page and pagesize are strings, so numeric values must be converted first, for example
         * String.valueOf(10).
         */
        public String page;
        public String pagesize;

        public Map<String, String> toMap() {
            return FieldMapUtils.toFieldMap(this);
        }
    }
}
