package cn.rennetia.youxiang.ui.person;

import cn.rennetia.youxiang.ui.person.bean.Inbox;

import com.lzy.okgo.callback.AbsCallback;

public interface InboxDetailContract {
    interface V {

        void getContentDetailSuccess(Inbox inbox);
        /**
         * 设置是否显示刷新加载
         * @param isLoading 是否显示正在加载
         */
        void setLoadingIndicator(boolean isLoading);


        void markReadSuccess();
    }
    interface P {

        void getContentDetail(String pushMsgId);
        /**
         * 标记已读
         * @param userId
         * @param token
         * @param msgId
         */
        void markRead(String userId, String token, String msgId);

        void onDestroy();
    }
    interface M {

        void getContentDetail(String pushMsgId, AbsCallback callback);
        /**
         * 标记已读
         * @param userId
         * @param token
         * @param msgId
         * @param callback
         */
        void markRead(String userId, String token,String msgId, AbsCallback callback);
    }
}
