/*
 * Sends a logout request for the given uid and token through LogoutModel. The reply is not
 * inspected and the view is never called, so the caller gets no feedback from this presenter.
 */
package cn.rennetia.youxiang.ui.login.p;

import cn.rennetia.youxiang.net.JsonCallback;
import cn.rennetia.youxiang.ui.login.LogoutContract;
import cn.rennetia.youxiang.ui.login.m.LogoutModel;

import okhttp3.Call;
import okhttp3.Response;

public class LogoutPresenter implements LogoutContract.P {
    private LogoutContract.V mView;
    private LogoutContract.M mModel;

    public LogoutPresenter(LogoutContract.V view) {
        mView = view;
        mModel = new LogoutModel();
    }

    @Override
    public void logout(String uid, String token) {
        mModel.logout(uid, token, new JsonCallback<Object>() {
            @Override
            public void onSuccess(ExtraData data, Object o, Call call, Response response) {
            }
        });
    }

    @Override
    public void onDestroy() {
        mView = null;
    }
}
