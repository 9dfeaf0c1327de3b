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
         * position is passed through from collectStrategy so the view can update the same row.
         */
        void isCollectStrateSuccess(boolean success, int position);
        void loadComplete();
    }

    interface P {
        void getSuperManDataList(int page);
        /**
         * The position given here is not sent anywhere else; it comes back unchanged in the
         * result.
         */
        void collectStrategy(String strategy_id, int position);
        void onDestroy();
    }

    interface M {
        void getSuperManDataListM(HttpParams params, JsonCallback<ArrayList<StrategyBean>> callback);
        void getCollectM(HttpParams params, JsonCallback<String> callback);
    }
}
