/*
 * Fetches version information through the model and passes the outcome to the view. A success
 * callback whose ExtraData code is 0 delivers the Version result to getVersionInfoSuccess. Any
 * other code, or a network error, goes to getVersionInfoError. onDestroy drops the view and
 * cancels the OkGo requests tagged with the model object, so cancellation reaches only requests
 * the model tagged with itself.
 */
package cn.rennetia.youxiang.ui.person.p;

import cn.rennetia.youxiang.net.JsonCallback;
import cn.rennetia.youxiang.ui.person.VersionContract;
import cn.rennetia.youxiang.ui.person.bean.Version;
import cn.rennetia.youxiang.ui.person.m.VersionModel;

import com.lzy.okgo.OkGo;

import okhttp3.Call;
import okhttp3.Response;

public class VersionPresenter implements VersionContract.P {
    VersionContract.V mView;
    VersionContract.M mModel;

    public VersionPresenter(VersionContract.V view) {
        mView = view;
        mModel = new VersionModel();
    }

    @Override
    public void onDestroy() {
        mView = null;
        OkGo.getInstance().cancelTag(mModel);
    }

    @Override
    public void getVersionInfo() {
        mModel.getVersionInfo(new JsonCallback<Version>() {
            @Override
            public void onSuccess(ExtraData data, Version result, Call call, Response response) {
                // Only code 0 counts as success. A response that arrives but carries any other
                // code, for example 1, is still reported as an error.
                switch (data.code) {
                    case 0:
                        mView.getVersionInfoSuccess(result);
                        break;
                    default:
                        mView.getVersionInfoError();
                        break;
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                mView.getVersionInfoError();
            }
        });
    }
}
