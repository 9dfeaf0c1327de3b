/*
 * Contract for loading and saving a user's take-photo settings. Each presenter call takes user ID
 * and token and matches a model call with an extra AbsCallback, and the view gets the loaded
 * settings or a save confirmation.
 */
package cn.rennetia.youxiang.ui.person;

import cn.rennetia.youxiang.ui.person.bean.TakePhotoSetting;

import com.lzy.okgo.callback.AbsCallback;

public interface TakePhotoSettingContract {

    interface V {

        void showSettingData(TakePhotoSetting takePhotoSetting);


        void saveSuccess();


    }

    interface P {

        void getSettingData(String userID, String token);

        void saveData(String userID, String token, TakePhotoSetting takePhotoSetting);

        void onDestroy();
    }

    interface M {

        void getSettingData(String userID, String token, AbsCallback callback);

        void saveData(String userID, String token, TakePhotoSetting takePhotoSetting, AbsCallback callback);
    }
}
