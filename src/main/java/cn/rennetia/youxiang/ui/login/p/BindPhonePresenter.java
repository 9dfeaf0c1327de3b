/*
 * Drives the phone-binding step of a third-party login: it asks the model for an SMS verification
 * code, then submits the third-party auth data together with the phone and code. The model
 * callbacks turn the server status code in each reply into view calls or short toasts. Every
 * callback checks mView first, because onDestroy clears it and replies can arrive after the screen
 * is gone.
 */
package cn.rennetia.youxiang.ui.login.p;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.common.Account;
import cn.rennetia.youxiang.net.JsonCallback;
import cn.rennetia.youxiang.ui.login.BindPhoneContract;
import cn.rennetia.youxiang.ui.login.bean.AuthBean;
import cn.rennetia.youxiang.ui.login.bean.VerCode;
import cn.rennetia.youxiang.ui.login.m.BindPhoneModel;
import cn.rennetia.youxiang.utils.T;

import com.lzy.okgo.request.BaseRequest;

import okhttp3.Call;
import okhttp3.Response;

public class BindPhonePresenter implements BindPhoneContract.P {
    private BindPhoneContract.V mView;
    private BindPhoneContract.M mModel;

    public BindPhonePresenter(BindPhoneContract.V view) {
        mView = view;
        mModel = new BindPhoneModel();
    }

    @Override
    public void onDestroy() {
        mView = null;
    }

    @Override
    public void getVerCode(String phone) {
        mModel.getVerCode(phone, new JsonCallback<VerCode>() {
            @Override
            public void onBefore(BaseRequest request) {
                super.onBefore(request);
                // The countdown starts in onBefore, as the request goes out, not when a reply
                // arrives; the failure paths below call getVerCodeFailed so the view is told the
                // code did not go out.
                if (mView == null) return;
                mView.startCountDown();
            }

            @Override
            public void onSuccess(ExtraData data, VerCode verCode, Call call, Response response) {
                if (mView == null) return;
                // Status 0 passes the returned code bean to the view. -201 only shows the
                // already-sent toast and does not call getVerCodeFailed, so the countdown keeps
                // running. -202 shows the send-failed toast and reports failure. Any other code
                // reports failure without a toast.
                switch (data.code) {
                    case 0:
                        mView.getVerCodeSuccess(verCode);
                        break;
                    case -201:
                        T.showShort(R.string.ver_code_send_already);
                        break;
                    case -202:
                        T.showShort(R.string.ver_code_send_failed);
                        mView.getVerCodeFailed();
                        break;
                    default:
                        mView.getVerCodeFailed();
                        break;
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // super.onError runs first, then any request error also ends in getVerCodeFailed.
                super.onError(call, response, e);
                if (mView == null) return;
                mView.getVerCodeFailed();
            }
        });
    }

    @Override
    public void thirdBind(AuthBean authBean, String phone, String code, int type) {
        mModel.thirdBind(authBean, phone, code, type, new JsonCallback<Account>() {
            @Override
            public void onSuccess(ExtraData data, Account account, Call call, Response response) {
                if (mView == null) return;
                // Status 0 logs the user in with the returned account. -111 sends the view to the
                // password step instead. -200 and -203 only toast a wrong or expired code. Unknown
                // codes make no view call, and there is no onError override here.
                switch (data.code) {
                    case 0:
                        mView.loginSuccess(account);
                        break;
                    case -111:
                        mView.needSetPassword();
                        break;
                    case -200:
                        T.showShort(R.string.person_edit_bind_phone_vercode_error);
                        break;
                    case -203:
                        T.showShort(R.string.ver_code_out_date);
                        break;
                    default:
                        break;
                }
            }
        });
    }
}
