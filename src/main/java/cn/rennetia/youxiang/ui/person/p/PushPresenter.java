package cn.rennetia.youxiang.ui.person.p;

import cn.rennetia.youxiang.net.JsonCallback;
import cn.rennetia.youxiang.ui.person.PushContract;
import cn.rennetia.youxiang.ui.person.m.PushModel;

import com.lzy.okgo.OkGo;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Sends the push registration token to the server. It holds no view, so results are never shown.
 */
public class PushPresenter implements PushContract.P {
    private PushContract.M mModel;

    public PushPresenter(){
        mModel = new PushModel();
    }


    @Override
    public void onDestroy() {
        OkGo.getInstance().cancelTag(mModel);
    }

    @Override
    public void launchSaveToken(String deviceToken, String regionId) {
        // type 1: saved on app launch
        saveToken(deviceToken, "", "", regionId, 1);
    }

    @Override
    public void loginSaveToken(String deviceToken, String uid, String token, String regionId) {
        // type 2: saved after login
        saveToken(deviceToken, uid, token, regionId, 2);
    }

    private void saveToken(String deviceToken, String uid, String token, String regionId, int type){
        // The model takes uid and token before deviceToken, which is a different order from this
        // method's parameters.
        mModel.saveToken(uid, token, deviceToken, regionId, type, new JsonCallback<Object>() {
            @Override
            public void onSuccess(ExtraData extraData, Object o, Call call, Response response) {}
        });
    }
}
