/*
 * Contracts for loading a paged rank list: P takes a flag and page number, M fetches RankBean
 * entries through a JsonCallback, and V receives the list with a page number plus a
 * getDataComplete call.
 */
package cn.rennetia.youxiang.ui.community.control;

import cn.rennetia.youxiang.net.JsonCallback;
import cn.rennetia.youxiang.ui.community.bean.RankBean;

import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;

public interface BestRankControl {
    interface V {
        void setBestRankDatalist(ArrayList<RankBean> list, int page);
        void getDataComplete();
    }

    interface P {
        void getBestRankDatalist(int flag, int page);
        void onDestroy();
    }

    interface M {
        void getBestRankDataListM(HttpParams params, JsonCallback<ArrayList<RankBean>> callback);
    }
}
