package cn.rennetia.youxiang.ui.person;

import com.lzy.okgo.callback.AbsCallback;

public interface ModifyPasswordContract {
    interface V {

        void onSubmitSuccess();

    }

    interface P {

        /**
         * 点击确认修改
         * @param userId
         * @param token
         * @param oldPass
         * @param newPass
         */
        void onSubmitModify(String userId, String token, String oldPass, String newPass);

        void onDestroy();
    }

    interface M {

        /**
         * 点击确认修改
         * @param userId
         * @param token
         * @param oldPass
         * @param newPass
         * @param callback
         */
        void onSubmitModify(String userId, String token, String oldPass, String newPass, AbsCallback callback);
    }
}
