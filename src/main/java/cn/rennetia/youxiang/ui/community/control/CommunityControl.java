/*
 * Contracts for the community screen: interface p exposes paged loads of tour circle and strategy
 * lists, the main community data, collecting a strategy, reporting or liking a journey, and
 * signing in; interface m maps each of those to an HttpParams request with a JsonCallback typed to
 * its result; interface v receives the lists with their page numbers, the main data, status flags,
 * the SignBean or signFail, and a loadDataFinish call.
 */
package cn.rennetia.youxiang.ui.community.control;

import cn.rennetia.youxiang.net.JsonCallback;
import cn.rennetia.youxiang.ui.community.bean.CommunityBean;
import cn.rennetia.youxiang.ui.community.bean.SignBean;
import cn.rennetia.youxiang.ui.community.bean.StrategyBean;
import cn.rennetia.youxiang.ui.community.bean.TourBean;

import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

/**
 * <就是Presenter ,Model,View>
 *
 */
public interface CommunityControl {
    interface v {
        void loadDataFinish();
        void setTourCircleDate(List<TourBean> tourBeanList,int page);
        void setTrategyData(List<StrategyBean> strategyBeanList,int page);
        void setCommunityMainData(CommunityBean communityBean);
        /**
         * method is the collect method that was sent: 1 collects, 0 cancels.
         */
        void isCollectStrateSuccess(boolean success, int method);
        /**
         * Status is a boxed Boolean, so besides true and false it can also be null.
         */
        void reportJourneyCircle(Boolean status);
        void setSignIn(SignBean signBean);
        void signFail();
        void likeJourneyView(Boolean status);

    }

    interface p {
        void onDestroy();
        void getTourCircleDate(int page);
        void getTrategyData(int page);
        void getCommunityMainData();
        void collectStrate(String strategy_id, int isCollection);
        void reportJourneyP(String journey_id);
        void getSignIn();
        void likeJourney(String journey_id);
    }

    interface m {
        void getTourCircleDataM(HttpParams params, JsonCallback<ArrayList<TourBean>> callback);
        void getStrategyDataM(HttpParams params, JsonCallback<ArrayList<StrategyBean>> callback);
        void getCommunityMainDataM(HttpParams params, JsonCallback<CommunityBean> callback);
        /**
         * The collect response is parsed only as a String, with no bean of its own.
         */
        void getCollectM(HttpParams params, JsonCallback<String> callback);
        void postLikeJourney(HttpParams params, JsonCallback<String> callback);
        void postReportJourney(HttpParams params, JsonCallback<String> callback);
        /**
         * Sign-in alone is parsed into a SignBean; its failure reaches v through signFail rather
         * than a status flag.
         */
        void getSignInM(HttpParams params, JsonCallback<SignBean> callback);
    }
}
