/*
 * Contract for listing a user's strategies page by page and deleting one. The presenter takes
 * isRefresh and leaves the page to itself, while the model needs an explicit page number.
 */
package cn.rennetia.youxiang.ui.person;

import cn.rennetia.youxiang.ui.community.bean.StrategyBean;

import com.lzy.okgo.callback.AbsCallback;

import java.util.List;

public interface PersonStrategyContract {
    interface V {

        void showStrategy(List<StrategyBean> strategys, boolean refresh);

        /**
         * 删除攻略成功回调
         */
        void deleteStrategySuccess(int position);

        /**
         * 设置是否显示刷新加载
         */
        void setLoadingComplete();
    }

    interface P {
        void getStrategy(String userID, String token, boolean isRefresh);

        /**
         * 删除攻略
         *
         * @param userID
         * @param token
         * @param strategyId
         */
        void deleteStrategy(String userID, String token, String strategyId, int position);

        void onDestroy();
    }

    interface M {

        void getStrategy(String userID, String token, int page, AbsCallback callback);

        /**
         * 删除攻略
         *
         * @param userID
         * @param token
         * @param strategyId
         * @param callback
         */
        void deleteStrategy(String userID, String token, String strategyId, AbsCallback callback);
    }
}
