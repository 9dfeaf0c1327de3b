/*
 * Defines the comment feature's presenter and view. The presenter loads comments and adds comments
 * or replies. The view receives the comment list as a WonderfulList, or a callback once an add has
 * returned.
 */
package cn.rennetia.youxiang.ui.scenic.contract;

import cn.rennetia.youxiang.baselib.base.BaseView;
import cn.rennetia.youxiang.baselib.base.Validatable;
import cn.rennetia.youxiang.model.CommentInfo;
import cn.rennetia.youxiang.model.WonderfulCommentInfo;
import cn.rennetia.youxiang.model.WonderfulList;

public class CommentContract {
    public interface Presenter extends Validatable {
        void loadComments(WonderfulCommentInfo getCommentsInfo);

        void addComment(CommentInfo addCommentInfo);

        void addCommentReply(CommentInfo addCommentReplyInfo);
    }

    public interface View extends BaseView<Presenter> {
        void showComments(WonderfulList commentList);

        void onCommentAdded();

        void onCommentReplyAdded();
    }
}
