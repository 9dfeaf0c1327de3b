/*
 * Declares the scenic detail presenter and its View2 counterpart. The presenter takes requests for
 * the detail record, spot info, comments, sharing by id, praise, and collect add, check and
 * delete, plus navigation to a HomeRecommenHotCity. The view's callbacks deliver comments as a
 * WonderfulList, a ShareBean, and the detail as a HomeRecommenHotCity. The rest are argument-free
 * signals for collect, refresh and comment-save events.
 */
package cn.rennetia.youxiang.ui.scenic.contract;

import cn.rennetia.youxiang.baselib.base.BaseView;
import cn.rennetia.youxiang.baselib.base.Validatable;
import cn.rennetia.youxiang.map3d.model.SecnicSpotInfo;
import cn.rennetia.youxiang.model.CollectInfo;
import cn.rennetia.youxiang.model.CommentInfo;
import cn.rennetia.youxiang.model.HomeRecommenHotCity;
import cn.rennetia.youxiang.model.PraiseInfo;
import cn.rennetia.youxiang.model.ScenicDetailInfo;
import cn.rennetia.youxiang.model.ShareBean;
import cn.rennetia.youxiang.model.WonderfulCommentInfo;
import cn.rennetia.youxiang.model.WonderfulList;

public class ScenicDetailContract {
    public interface Presenter extends Validatable {
        void loadScenicDetail(ScenicDetailInfo scenicDetailInfo);

        void shareScenic(String id);

        void loadSpotInfo(SecnicSpotInfo spotInfo);

        void loadComments(WonderfulCommentInfo commentInfo);

        void praiseScenic(PraiseInfo praiseInfo);

        /**
         * Takes a PraiseInfo, like praiseScenic.
         */
        void deleteCollect(PraiseInfo praiseInfo);

        void collectScenic(CollectInfo collectInfo);

        void checkCollect(CollectInfo collectInfo);

        void addComment(CommentInfo commentInfo);

        void replyComment(CommentInfo commentInfo);

        /**
         * Takes the same HomeRecommenHotCity type that showScenicDetail delivers.
         */
        void navigateTo(HomeRecommenHotCity destination);
    }

    public interface View2 extends BaseView<Presenter> {
        /**
         * Unlike the other data callbacks, the spot list arrives as a String rather than a model
         * type.
         */
        void showSpotList(String spotListJson);

        /**
         * Called after addCollect, and after checkCollect when the status is "1".
         */
        void onCollectAdded();

        void onRefresh();

        void onCollectDeleted();

        void showComments(WonderfulList list);

        void showShare(ShareBean shareBean);

        void showCollectSuccess();

        void onCommentSaved();

        void showScenicDetail(HomeRecommenHotCity scenicDetail);
    }
}
