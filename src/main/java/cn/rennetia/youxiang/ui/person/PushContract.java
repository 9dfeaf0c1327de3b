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
         * @param deviceToken
         * @param regionId
         */
        void launchSaveToken(String deviceToken, String regionId);

        /**
         * 登录时保存token
         * @param deviceToken
         * @param userID
         * @param token
         * @param regionId
         */
        void loginSaveToken(String deviceToken, String userID, String token,String regionId);


        void onDestroy();
    }

    interface M {

        /**
         * 保存推送token
         * @param userID
         * @param token
         * @param deviceToken
         * @param regionId
         * @param type
         * @param callback
         */
        void saveToken(String userID, String token, String deviceToken,String regionId, int type, AbsCallback callback);
    }
}
