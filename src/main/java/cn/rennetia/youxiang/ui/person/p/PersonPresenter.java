/*
 * Fetches the user's profile through the model and passes it to the view, optionally wrapping the
 * request in a loading indicator. A -109 code routes the view to its token-failure handling
 * instead of showing data. onDestroy drops the view and, through cancelModel, cancels requests
 * tagged with the model.
 */
package cn.rennetia.youxiang.ui.person.p;

import cn.rennetia.youxiang.net.JsonCallback;
import cn.rennetia.youxiang.ui.person.PersonContract;
import cn.rennetia.youxiang.ui.person.bean.Personal;
import cn.rennetia.youxiang.ui.person.m.PersonModel;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.BaseRequest;

import okhttp3.Call;
import okhttp3.Response;

public class PersonPresenter implements PersonContract.P {

    private PersonContract.M mModel;
    private PersonContract.V mView;

    public PersonPresenter(PersonContract.V personView) {
        mView = personView;
        mModel = new PersonModel();
    }

    @Override
    public void onDestroy() {
        mView = null;
        cancelModel();
    }

    /**
     * Public so the view can cancel pending profile requests without destroying the presenter.
     */
    @Override
    public void cancelModel() {
        OkGo.getInstance().cancelTag(mModel);
    }

    @Override
    public void getPersonInfo(String uid, String token) {
        // Defaults to showing the loading indicator.
        getPersonInfo(uid, token, true);
    }

    @Override
    public void getPersonInfo(String uid, String token, final boolean loading) {
        mModel.getPersonalInfo(uid, token, new JsonCallback<Personal>() {
            @Override
            public void onBefore(BaseRequest request) {
                super.onBefore(request);
                // With loading false this does nothing, so a silent refresh never shows the
                // indicator.
                if (loading) {
                    mView.showLoadingIndicator(true);
                }
            }

            @Override
            public void onSuccess(ExtraData extraData, Personal personal, Call call, Response response) {
                switch (extraData.code) {
                    // token expired
                    case -109:
                        mView.tokenIsFailure();
                        break;
                    case 0:
                        mView.getPersonalInfoSuccess(personal);
                        break;
                }
            }

            @Override
            public void onAfter(Personal personal, Exception e) {
                // OkGo calls onAfter after success and error alike, so an indicator shown in
                // onBefore is hidden again on either outcome.
                super.onAfter(personal, e);
                if (loading) {
                    mView.showLoadingIndicator(false);
                }
            }
        });
    }
}
