package cn.rennetia.youxiang.ui.community.control;

import cn.rennetia.youxiang.net.JsonCallback;
import cn.rennetia.youxiang.ui.community.bean.StrategyBean;

import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;

public interface SuperManControl {
    /**
     * Paged strategy list with a collect action for each row.
     */
    interface V {
        void setSuperDataList(ArrayList<StrategyBean> list, int page);
        /**
         * method is the collect method that was sent: 1 collects, 0 cancels.
         */
        void isCollectStrateSuccess(boolean success, int method);
        void loadComplete();
    }

    interface P {
        void getSuperManDataList(int page);
        /**
         * isCollection is the row's current collect flag; the result reports the method sent.
         */
        void collectStrategy(String strategy_id, int isCollection);
        void onDestroy();
    }

    interface M {
        void getSuperManDataListM(HttpParams params, JsonCallback<ArrayList<StrategyBean>> callback);
        void getCollectM(HttpParams params, JsonCallback<String> callback);
    }
}
