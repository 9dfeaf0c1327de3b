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
         * @param oldPass
         * @param newPass
         * @param confirmPass
         */
        void onSubmitModify(String userId, String oldPass, String newPass, String confirmPass);

        void onDestroy();
    }

    interface M {

        /**
         * 点击确认修改
         * @param userId
         * @param oldPass
         * @param newPass
         * @param confirmPass
         * @param callback
         */
        void onSubmitModify(String userId, String oldPass, String newPass, String confirmPass, AbsCallback callback);
    }
}
