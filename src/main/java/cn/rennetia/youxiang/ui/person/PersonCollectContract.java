/*
 * Contract for a user's collected scenic spots and strategies, loaded page by page. The presenter
 * takes only an isRefresh flag while the model needs a page number, so the presenter must track
 * the page itself. The view gets each list with the refresh flag and a signal when loading ends.
 */
package cn.rennetia.youxiang.ui.person;

import cn.rennetia.youxiang.ui.community.bean.StrategyBean;
import cn.rennetia.youxiang.ui.scenicspot.bean.ScenicSpot;

import com.lzy.okgo.callback.AbsCallback;

import java.util.List;

public interface PersonCollectContract {

    interface V {
        void showScenicSpot(List<ScenicSpot> scenicSpots, boolean refresh);

        void showStrategy(List<StrategyBean> list, boolean refresh);


        void setLoadingComplete();
    }

    interface P {
        void getStrategy(String userID,String token, boolean isRefresh);
        void getScenicSpot(String userID,String token, boolean isRefresh);
        void onDestroy();
    }

    interface M {
        void getStrategy(String userID,String token,int page, AbsCallback callback);
        void getScenicSpot(String userID,String token,int page, AbsCallback callback);
    }
}
