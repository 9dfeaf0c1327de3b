/*
 * Maps one page of a post's comments: a count, the comments, and under each comment its replies.
 * All fields are strings except the count, and Gson fills every field by name.
 */
package cn.rennetia.youxiang.model.bean;

import java.util.List;

/**
 * 动态的评论分页 commentreply/getCommentReplyPageList 的应答.
 */
public class CircleDetailCommentListBean {

    public int totalcount;
    public List<Result> result;

    /**
     * 一条评论及其回复; 也是 commentreply/addComment 的应答.
     */
    public static class Result {
        public String id;
        public String commentUserName;
        public String commentUserHeadportrait;
        public String content;
        /**
         * Gson leaves this null when a comment arrives without "replyList", so check for null
         * before iterating.
         */
        public List<ReplyList> replyList;

        /**
         * 一条回复; 也是 commentreply/addCommentReply 的应答.
         */
        public static class ReplyList {
            public String id;
            public String type;
            /**
             * 评论人
             */
            public String commentUserId;
            public String commentUserName;
            /**
             * 回复人
             */
            public String fromCommentUserId;
            public String fromCommentUserName;
            /**
             * 被回复人
             */
            public String toCommentUserId;
            public String toCommentUserName;
            /**
             * Unlike the public fields, content is private and read through its accessors; Gson
             * still fills it by field name.
             */
            private String content;

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }
        }
    }
}
