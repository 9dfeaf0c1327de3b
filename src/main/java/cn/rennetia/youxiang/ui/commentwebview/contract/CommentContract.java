/*
 * Pairs the view and presenter of the comment web page for news and activity details. The
 * presenter takes request objects for details, sharing, praise and comments, and answers through
 * the view's show and success callbacks. Each side is typed to the other through BaseView's type
 * parameter.
 */
package cn.rennetia.youxiang.ui.commentwebview.contract;

import cn.rennetia.youxiang.baselib.base.BaseView;
import cn.rennetia.youxiang.baselib.base.Validatable;
import cn.rennetia.youxiang.model.ActivityDetailInfo;
import cn.rennetia.youxiang.model.CommentInfo;
import cn.rennetia.youxiang.model.NewsDetailInfo;
import cn.rennetia.youxiang.model.PraiseInfo;
import cn.rennetia.youxiang.model.ShareBean;
import cn.rennetia.youxiang.model.WonderfulCommentInfo;
import cn.rennetia.youxiang.model.WonderfulList;

public class CommentContract {
    public interface CommentView extends BaseView<CommentPresenterApi>{
        void showNewsDetail(NewsDetailInfo newDetail);
        void showActivityDetail(ActivityDetailInfo activityDetail);

        void showShare(ShareBean response);
        void onCommentSuccess();
        void showWonderfulComments(WonderfulList wonderfulList);

        /**
         * Title and count both arrive as text, so the view gets no number to format or compare.
         */
        void showTitleAndCount(String title, String count);

        void onPraiseSuccess();
        void onCancelPraiseSuccess();
    }

    /**
     * Through Validatable, the presenter offers canProceed: true while the view is set and active.
     */
    public  interface CommentPresenterApi extends Validatable{
        /**
         * Takes both an id and a path.
         */
        void requestShare(String id, String path);

        void requestNewsDetail(NewsDetailInfo newDetail);

        void requestActivityDetail(ActivityDetailInfo activityDetail);

        /**
         * Unlike addPraise and cancelPraise, this has no success callback of its own in the view.
         */
        void checkPraise(PraiseInfo praiseInfo);
        void addComment(CommentInfo commentInfo);
        void requestWonderfulComments(WonderfulCommentInfo commentInfo);

        void addPraise(PraiseInfo praise);
        void cancelPraise(PraiseInfo praiseInfo);
        /**
         * Takes the same CommentInfo type as addComment, and the view offers onCommentSuccess as
         * its only comment callback.
         */
        void addCommentReply(CommentInfo commentInfo);

    }
}
