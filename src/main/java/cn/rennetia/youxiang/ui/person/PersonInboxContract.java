/*
 * Contract for a user's paged inbox and for clearing it. The presenter maps isRefresh to the page
 * and pageSize the model takes, and passes the results to the view.
 */
package cn.rennetia.youxiang.ui.person;

import cn.rennetia.youxiang.ui.person.bean.Inbox;

import com.lzy.okgo.callback.AbsCallback;

import java.util.List;

public interface PersonInboxContract {
    interface V {

        void showData(List<Inbox> inboxes, boolean refresh);
        void cleanSuccess();
        /**
         * 设置是否显示刷新加载
         */
        void setLoadingComplete();
    }
    interface P {
        void getInbox(String userId, String token,boolean isRefresh);
        /**
         * Clearing needs no page, and the view learns of it only through cleanSuccess.
         */
        void cleanInbox(String userId, String token);
        void onDestroy();
    }
    interface M {
        void getInbox(String userId, String token, int page, int pageSize, AbsCallback callback);
        void cleanInbox(String userId, String token, AbsCallback callback);

    }
}
