/*
 * Maps one page of circle posts. Each post also carries its like count, up to three recent likers'
 * avatars and up to three recent comments or replies. Each Result is a MultiItemEntity, so
 * CircleListAdapter picks a photo or video layout per row from getItemType. Counts and status
 * flags arrive as strings, not numbers.
 */
package cn.rennetia.youxiang.model.bean;

import android.text.TextUtils;

import cn.rennetia.youxiang.adapter.CircleListAdapter;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 圈子动态列表 touristmood/getTouristMoodPageList 的应答.
 */
public class CircleListBean {

    /**
     * 总条数
     */
    public String totalcount;

    public List<Result> result;

    /**
     * 一条动态. type 为 "1" 是视频，其余按图片显示.
     */
    public static class Result implements MultiItemEntity {

        public String id;
        public String type;
        public String content;
        public String nickName;
        public String headPortrait;
        public String createDate;
        public String address;
        /**
         * 点赞数
         */
        public String thumbNum;
        /**
         * "0" 未点赞，"1" 已点赞
         */
        public String thumbStatus;
        /**
         * The list is declared as ArrayList, not List, so it can be handed on directly wherever
         * that concrete type is needed.
         */
        public ArrayList<String> images;
        /**
         * 最近点赞人的头像，最多 3 个
         */
        public List<ThumbHeadPortraitList> thumbHeadPortraitList;
        /**
         * 最近的评论和回复，最多 3 条
         */
        public List<CommentOrReplyLt> commentOrReplyLt;

        /**
         * 与 CircleListAdapter.TYPE_PHOTO (0)、TYPE_VIDEO (1) 对应.
         */
        @Override
        public int getItemType() {
            // TextUtils.equals accepts null. For example, type "1" gives TYPE_VIDEO, while "0",
            // "2" or a missing type all give TYPE_PHOTO.
            return TextUtils.equals("1", type) ? CircleListAdapter.TYPE_VIDEO : CircleListAdapter.TYPE_PHOTO;
        }

        public static class ThumbHeadPortraitList {
            public String id;
            public String headPortrait;
        }

        /**
         * 评论（type "0"）或回复（type "1"）.
         */
        public static class CommentOrReplyLt {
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
             * Kept private with accessors, like the reply content in the comment page, while Gson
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
