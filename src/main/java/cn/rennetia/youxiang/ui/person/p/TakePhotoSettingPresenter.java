/*
 * Loads and saves the user's photography settings through the model. Each method makes a single
 * call whose result reaches the view only when the server returns code 0; other codes do nothing
 * here. onDestroy drops the view and cancels pending requests tagged with the model.
 */
package cn.rennetia.youxiang.ui.person.p;

import cn.rennetia.youxiang.net.JsonCallback;
import cn.rennetia.youxiang.ui.person.TakePhotoSettingContract;
import cn.rennetia.youxiang.ui.person.bean.TakePhotoSetting;
import cn.rennetia.youxiang.ui.person.m.TakePhotoSettingModel;

import com.lzy.okgo.OkGo;

import okhttp3.Call;
import okhttp3.Response;

public class TakePhotoSettingPresenter implements TakePhotoSettingContract.P {

    private TakePhotoSettingContract.M mModel;
    private TakePhotoSettingContract.V mView;


    public TakePhotoSettingPresenter(TakePhotoSettingContract.V view) {
        mView = view;
        mModel = new TakePhotoSettingModel();
    }

    @Override
    public void onDestroy() {
        mView = null;
        OkGo.getInstance().cancelTag(mModel);
    }

    @Override
    public void getSettingData(String uid, String token) {
        mModel.getSettingData(uid, token, new JsonCallback<TakePhotoSetting>() {
            @Override
            public void onSuccess(ExtraData extraData, TakePhotoSetting takePhotoSetting, Call call, Response response) {
                switch (extraData.code) {
                    case 0:
                        mView.showSettingData(takePhotoSetting);
                        break;
                }
            }
        });
    }

    @Override
    public void saveData(String uid, String token, TakePhotoSetting setting) {
        // The setting object is sent as given. On success the view is only told that saving
        // finished; no data is passed back.
        mModel.saveData(uid, token, setting, new JsonCallback<Object>() {
            @Override
            public void onSuccess(ExtraData extraData, Object o, Call call, Response response) {
                switch (extraData.code) {
                    case 0:
                        mView.saveSuccess();
                        break;
                }
            }
        });
    }
}
