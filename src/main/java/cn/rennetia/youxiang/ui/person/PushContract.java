package cn.rennetia.youxiang.ui.person;

import com.lzy.okgo.callback.AbsCallback;

/**
 * 保存推送的token
 */
public interface PushContract {

    interface V {

    }

    interface P {

        /**
         * 启动时保存token
         * @param userID
         * @param token
         */
        void launchSaveToken(String userID, String token);

        /**
         * 登录时保存token
         * @param userID
         * @param token
         * @param deviceToken
         * @param clientId
         */
        void loginSaveToken(String userID, String token, String deviceToken,String clientId);


        void onDestroy();
    }

    interface M {

        /**
         * 保存推送token
         * @param userID
         * @param token
         * @param deviceToken
         * @param clientId
         * @param type
         * @param callback
         */
        void saveToken(String userID, String token, String deviceToken,String clientId, int type, AbsCallback callback);
    }
}
