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

/**
 * Contract for a detail page showing news or activity content with praise, comments and sharing.
 */
public class CommentWebViewContract {
    public interface CommentView extends BaseView<CommentPresenterApi>{
        /**
         * These are separate from BaseView's showLoading and hideLoading, which both activities
         * here leave empty.
         */
        void showLoading2();
        void hideLoading2();
        void setNewsDetail(NewsDetailInfo newDetail);
        void setActivityDetail(ActivityDetailInfo activityDetail);

        void share(ShareBean response);
        void refresh();
        void showWonderfulList(WonderfulList wonderfulList);

        void showShareLink(String contentId, String title);
    }

    /**
     * Through Validatable, the presenter offers canProceed, which guards view calls as
     * CommentPresenter does.
     */
    public  interface CommentPresenterApi extends Validatable{
        /**
         * Takes both a path and an id.
         */
        void loadUrl(String path, String id);

        void showNewsDetail(NewsDetailInfo newDetail);

        void showActivityDetail(ActivityDetailInfo activityDetail);

        void showPraise(PraiseInfo response);
        void showComment(CommentInfo response);
        void showWonderfulComment(WonderfulCommentInfo response);

        void updatePraise(PraiseInfo praise);
        void cancelPraise(PraiseInfo response);
        void updateComment(CommentInfo response);

    }
}
