/*
 * Contract for loading a user's personal info by user ID and token. The view can also be told to
 * show loading or that the token has failed.
 */
package cn.rennetia.youxiang.ui.person;

import cn.rennetia.youxiang.ui.person.bean.Personal;

import com.lzy.okgo.callback.AbsCallback;

public interface PersonContract {

    interface V {

        void getPersonalInfoSuccess(Personal personal);

        void showLoadingIndicator(boolean isLoading);

        /**
         * 回调Token失效
         */
        void tokenIsFailure();

    }

    interface P {

        void getPersonInfo(String userID, String token);

        /**
         * Overload with a flag for showing the loading indicator; the two-argument form leaves
         * that choice to the implementation.
         */
        void getPersonInfo(String userID, String token, boolean loading);

        void onDestroy();

        void cancelModel();
    }

    interface M {

        void getPersonalInfo(String userID, String token, AbsCallback callback);
    }

}
