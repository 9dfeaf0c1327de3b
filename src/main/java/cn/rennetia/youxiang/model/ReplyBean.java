/*
 * Holds one reply under a comment: its id, its text, the replier's id and name, and the name of
 * the user replied to; only the replier has an id, so identity checks can rely on
 * fromCommentUserId alone.
 */
package cn.rennetia.youxiang.model;

/**
 * 评论下的一条回复.
 */
public class ReplyBean {

    /**
     * The reply id is kept as a string and compared as text, not as a number.
     */
    private String id;
    private String content;
    /**
     * 回复人
     */
    private String fromCommentUserId;
    private String fromCommentUserName;
    /**
     * 被回复人
     */
    private String toCommentUserName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getFromCommentUserId() {
        return fromCommentUserId;
    }

    public void setFromCommentUserId(String fromCommentUserId) {
        this.fromCommentUserId = fromCommentUserId;
    }

    public String getFromCommentUserName() {
        return fromCommentUserName;
    }

    public void setFromCommentUserName(String fromCommentUserName) {
        this.fromCommentUserName = fromCommentUserName;
    }

    public String getToCommentUserName() {
        return toCommentUserName;
    }

    public void setToCommentUserName(String toCommentUserName) {
        this.toCommentUserName = toCommentUserName;
    }
}
