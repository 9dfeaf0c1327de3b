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
    public void launchSaveToken(String token, String regionId) {
        // type 1: saved on app launch
        saveToken(token, "", "", regionId, 1);
    }

    @Override
    public void loginSaveToken(String token, String uid, String xtoken, String regionId) {
        // type 2: saved after login
        saveToken(token, uid, xtoken, regionId, 2);
    }

    private void saveToken(String token, String uid, String xtoken, String regionId, int type){
        // The model takes uid and xtoken before token, which is a different order from this
        // method's parameters.
        mModel.saveToken(uid, xtoken, token, regionId, type, new JsonCallback<Object>() {
            @Override
            public void onSuccess(ExtraData extraData, Object o, Call call, Response response) {}
        });
    }
}
