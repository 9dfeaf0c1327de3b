/*
 * One request shape is shared by posting a comment and replying to one; the id field tells the two
 * cases apart. The annotation silences lint's ParcelCreator check.
 */
package cn.rennetia.youxiang.model;

import android.annotation.SuppressLint;

import cn.rennetia.youxiang.baselib.base.BaseRequest;
import cn.rennetia.youxiang.baselib.utils.FieldMapUtils;

import java.util.Map;

/**
 * 发表评论 commentreply/addComment 和回复 commentreply/addCommentReply 共用的请求.
 */
@SuppressLint("ParcelCreator")
public class CommentInfo extends BaseRequest<CommentInfo.Request> {

    public CommentInfo() {
        request = new Request();
    }

    public class Request {
        public String content;
        public String userId;
        /**
         * 被评论对象的 id (景区、攻略、新闻、视频……)
         */
        public String objectId;
        /**
         * objectType goes with objectId and names the kind of object being commented on.
         */
        public String objectType;
        /**
         * 回复时为被回复的评论 id，发表评论时不填
         */
        public String id;

        /**
         * Returns FieldMapUtils.toFieldMap for this Request.
         */
        public Map<String, String> toMap() {
            return FieldMapUtils.toFieldMap(this);
        }
    }
}
