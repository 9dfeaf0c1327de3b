/*
 * Contract for a user's paged footprint list. The presenter turns an isRefresh flag into the page
 * and pageSize the model needs. The view receives each page with that flag and a completion
 * signal.
 */
package cn.rennetia.youxiang.ui.person;

import cn.rennetia.youxiang.ui.person.bean.Footprint;

import com.lzy.okgo.callback.AbsCallback;

import java.util.List;

public interface PersonFootprintContract {
    interface V {

        void showFootprint(List<Footprint> footprint, boolean refresh);
        /**
         * 设置是否显示刷新加载
         */
        void setLoadingComplete();
    }
    interface P {
        void getFootprint(String userId, String token,boolean isRefresh);
        void onDestroy();
    }
    interface M {
        void getFootprint(String userId, String token, int page, int pageSize, AbsCallback callback);
    }
}
