/*
 * Contract for viewing and editing a user's profile and uploading an avatar. The presenter calls
 * forward to model methods with an extra AbsCallback. The view gets the loaded Personal, the saved
 * nickname and avatar, or the upload result as an ImgPostBean or a failure.
 */
package cn.rennetia.youxiang.ui.person;

import cn.rennetia.youxiang.ui.person.bean.Personal;
import cn.rennetia.youxiang.ui.share.ImgPostBean;

import com.lzy.okgo.callback.AbsCallback;

public interface PersonInfoContract {

    interface V {

        void showPersonalInfo(Personal personal);

        void showLoadingIndicator(boolean isLoading);

        void editPersonalInfoSuccess(String nickname, String avatar);

        void uploadAvatarFailed();
        void uploadAvatarSuccess(ImgPostBean imgPostBean);

    }

    interface P {

        void getPersonInfo(String userID, String token);

        void editPersonalInfo(String userID, String token, Personal personal);

        /**
         * Overload that sends only nickname and avatar, the same two values
         * editPersonalInfoSuccess hands back to the view.
         */
        void editPersonalInfo(String userID, String token, String nickname, String avatar);

        /**
         * Takes a local file path and needs no user ID or token, unlike the other calls here.
         */
        void uploadAvatar(String path);

        void onDestroy();
    }

    interface M {

        void getPersonalInfo(String userID, String token, AbsCallback callback);


        void editPersonalInfo(String userID, String token, Personal personal, AbsCallback callback);

        void editPersonalInfo(String userID, String token, String nickname, String avatar, AbsCallback callback);

        void uploadAvatar(String path, AbsCallback callback);
    }
}
