/*
 * Contracts for one strategy's detail page: p loads the detail data and sends a like, both by
 * strategy id; m runs each as an HttpParams request with a JsonCallback; v gets the
 * StrategyDetailBean or a like success flag.
 */
package cn.rennetia.youxiang.ui.community.control;

import cn.rennetia.youxiang.net.JsonCallback;
import cn.rennetia.youxiang.ui.community.bean.StrategyDetailBean;

import com.lzy.okgo.model.HttpParams;

public interface StrategyDetailsControl {
    interface v {
        void setStrategyDetailsData(StrategyDetailBean strategyDetailBean);
        void isRequestLikeSuccess(boolean success);
    }

    interface p {
        void getStrategyMainData(String strategyId);
        void requestLike(String strategyId);
        void onDestroy();

    }

    interface m {
        void getStrategyMainDataM(HttpParams params, JsonCallback<StrategyDetailBean> callback);
        void requestLikeM(HttpParams params, JsonCallback<String> callback);
    }
}
