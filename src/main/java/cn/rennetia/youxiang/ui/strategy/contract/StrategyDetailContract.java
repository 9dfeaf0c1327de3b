/*
 * Defines the strategy detail screen's exchange: the presenter loads the detail, its featured
 * comments and share data, posts comments and replies, and adds, removes or checks thumbs and
 * collections. The view gets one callback for each outcome.
 */
package cn.rennetia.youxiang.ui.strategy.contract;

import cn.rennetia.youxiang.baselib.base.BaseView;
import cn.rennetia.youxiang.baselib.base.Validatable;
import cn.rennetia.youxiang.model.CollectInfo;
import cn.rennetia.youxiang.model.CommentInfo;
import cn.rennetia.youxiang.model.PraiseInfo;
import cn.rennetia.youxiang.model.ShareBean;
import cn.rennetia.youxiang.model.StrategyDetailInfo;
import cn.rennetia.youxiang.model.WonderfulCommentInfo;
import cn.rennetia.youxiang.model.WonderfulList;

public class StrategyDetailContract {

    public interface View2 extends BaseView<Presenter> {
        void showWonderfulComments(WonderfulList result);
        void showTitleAndCommentNum(String title, String commentNum);

        /**
         * Signalled both for a new comment and for a reply.
         */
        void onCommentSaved();
        /**
         * Also signalled when checkThumb finds the strategy already thumbed.
         */
        void onThumbAdded();
        void onThumbCancelled();
        /**
         * Also signalled when checkCollect finds the strategy already collected.
         */
        void onCollectAdded();
        void onCollectDeleted();
        void showStrategyDetail(StrategyDetailInfo info);
        void showShareInfo(ShareBean info);
    }

    public interface Presenter extends Validatable {

        void loadWonderfulComments(WonderfulCommentInfo wonderfulCommentInfo);
        void addComment(CommentInfo info);
        void addCommentReply(CommentInfo info);

        /**
         * Has no result callback of its own; a positive check arrives as onThumbAdded.
         */
        void checkThumb(PraiseInfo info);
        void checkCollect(CollectInfo info);
        void addCollect(CollectInfo info);
        /**
         * Takes a PraiseInfo.
         */
        void deleteCollect(PraiseInfo info);
        void addThumb(PraiseInfo info);
        void cancelThumb(PraiseInfo info);

        void loadStrategyDetail (StrategyDetailInfo info);
        void shareStrategy(String id);
    }
}
