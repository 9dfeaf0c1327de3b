/*
 * Finishes a third-party bind after the password step by sending a filled ThirdBindBean to the
 * model, and hands the returned Account to the view as a logged-in user. onDestroy clears mView,
 * so the success path checks it before use.
 */
package cn.rennetia.youxiang.ui.login.p;

import cn.rennetia.youxiang.common.Account;
import cn.rennetia.youxiang.net.JsonCallback;
import cn.rennetia.youxiang.ui.login.ThirdSetPasswordContract;
import cn.rennetia.youxiang.ui.login.bean.ThirdBindBean;
import cn.rennetia.youxiang.ui.login.m.BindPhoneSetPasswordModel;

import okhttp3.Call;
import okhttp3.Response;

public class BindPhoneSetPasswordPresenter implements ThirdSetPasswordContract.P {
    private ThirdSetPasswordContract.V mView;
    private ThirdSetPasswordContract.M mModel;

    public BindPhoneSetPasswordPresenter(ThirdSetPasswordContract.V view) {
        mView = view;
        mModel = new BindPhoneSetPasswordModel();
    }

    @Override
    public void onDestroy() {
        mView = null;
    }

    @Override
    public void thirdBind(ThirdBindBean bean) {
        mModel.thirdBind(bean, new JsonCallback<Account>() {
            @Override
            public void onSuccess(ExtraData data, Account account, Call call, Response response) {
                // Only status 0 is acted on; any other code is ignored, with no toast and no
                // failure call to the view.
                switch (data.code) {
                    case 0:
                        if (mView != null) {
                            mView.loginSuccess(account);
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }
}
