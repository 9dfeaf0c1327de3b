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

/**
 * Scenic detail page: details, spot info, comments, praise and collect toggles, replies, and
 * recommended cities.
 */
public class ScenicDetailContract {
    public interface Presenter extends Validatable {
        void loadScenicDetail(ScenicDetailInfo scenicDetailInfo);

        void loadScenicById(String id);

        void loadSpotInfo(SecnicSpotInfo spotInfo);

        void loadComments(WonderfulCommentInfo commentInfo);

        void praiseScenic(PraiseInfo praiseInfo);

        /**
         * Praise and collect each have a cancel method that takes the same info type as the add.
         */
        void cancelPraise(PraiseInfo praiseInfo);

        void collectScenic(CollectInfo collectInfo);

        void cancelCollect(CollectInfo cancelInfo);

        void addComment(CommentInfo commentInfo);

        void replyComment(CommentInfo commentInfo);

        void loadRecommendCity(HomeRecommenHotCity recommenHotCity);
    }

    public interface View2 extends BaseView<Presenter> {
        void showError(String errorMsg);

        /**
         * An empty result has its own callback, separate from showError.
         */
        void onDataEmpty();

        void onRefresh();

        void onLoadFinished();

        void showComments(WonderfulList list);

        void showShare(ShareBean shareBean);

        void showCollectSuccess();

        void showPraiseSuccess();

        void showRecommendCity(HomeRecommenHotCity recommenHotCity);
    }
}
