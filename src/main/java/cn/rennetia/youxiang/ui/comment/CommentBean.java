package cn.rennetia.youxiang.ui.comment;

/**
 * One comment of a comment list: its writer (id, nick name, portrait), date, text, and the reply
 * it answers (answerName and answerContent, empty when it answers none).
 */
public class CommentBean {
    private String id;
    private String commentUserId;
    private String nickName;
    private String portrait;
    /**
     * Milliseconds since the epoch, as a decimal string.
     */
    private String date;
    private String content;
    private String answerName;
    private String answerContent;

    public String getId() {
        return id;
    }

    public String getCommentUserId() {
        return commentUserId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPortrait() {
        return portrait;
    }

    public String getDate() {
        return date;
    }

    public String getContent() {
        return content;
    }

    public String getAnswerName() {
        return answerName;
    }

    public String getAnswerContent() {
        return answerContent;
    }
}
