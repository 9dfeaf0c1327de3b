/*
 * Backs the registration and password-reset screens: it requests SMS verification codes, submits
 * registrations and password resets, and gives the view the agreement page address. Each request
 * goes to RegisterModel, and the callbacks turn the server status code into a view call or a toast
 * from a string resource. The code-request flow starts the view's countdown when the request goes
 * out and calls getVerCodeFailed on failure. onDestroy clears mView, and the reply callbacks check
 * it before use.
 */
package cn.rennetia.youxiang.ui.login.p;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.net.JsonCallback;
import cn.rennetia.youxiang.ui.login.RegisterContract;
import cn.rennetia.youxiang.ui.login.bean.VerCode;
import cn.rennetia.youxiang.ui.login.m.RegisterModel;
import cn.rennetia.youxiang.utils.T;

import com.lzy.okgo.request.BaseRequest;

import okhttp3.Call;
import okhttp3.Response;

public class RegisterPresenter implements RegisterContract.P {
    private RegisterContract.V mView;
    private RegisterContract.M mModel;

    /**
     * 创建，在构造器中，持有View的引用，创建Model接口的实现
     */
    public RegisterPresenter(RegisterContract.V view) {
        mView = view;
        mModel = new RegisterModel();
    }

    @Override
    public void onDestroy() {
        mView = null;
    }

    @Override
    public void getVerCode(String phone, String type) {
        // type is forwarded unchanged to the model along with the phone.
        mModel.getVerCode(phone, type, new JsonCallback<VerCode>() {

            @Override
            public void onBefore(BaseRequest request) {
                super.onBefore(request);
                mView.startCountDown();
            }

            @Override
            public void onSuccess(ExtraData data, VerCode verCode, Call call, Response response) {
                if (mView == null) return;
                // Success here calls getVerCodeSuccess without passing on the returned bean. -201
                // toasts that a code was already sent and does not end the countdown. -202 toasts
                // and reports failure. Unknown codes report failure silently.
                switch (data.code) {
                    case 0:
                        mView.getVerCodeSuccess();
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

            // Any request error reports failure to the view. This override does not call
            // super.onError.
            @Override
            public void onError(Call call, Response response, Exception e) {
                if (mView == null) return;
                mView.getVerCodeFailed();
            }
        });
    }

    @Override
    public void register(String phone, String password, String code, String nickname) {
        // The indicator shown here is hidden in onAfter, which runs after both success and error.
        mView.setLoadingIndicator(true);
        mModel.register(phone, password, code, nickname, new JsonCallback<Object>() {
            @Override
            public void onSuccess(ExtraData data, Object o, Call call, Response response) {
                if (mView == null) return;
                // 0 reports success. -100 and -101 toast that the nickname or phone already
                // exists, -200 a wrong code and -203 an expired one. Other codes are ignored.
                switch (data.code) {
                    case 0:
                        mView.registerSuccess();
                        break;
                    case -100:
                        T.showShort(R.string.register_nickname_exists);
                        break;
                    case -101:
                        T.showShort(R.string.register_phone_exists);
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

            @Override
            public void onAfter(Object o, Exception e) {
                super.onAfter(o, e);
                if (mView == null) return;
                mView.setLoadingIndicator(false);
            }
        });
    }

    @Override
    public void resetPassword(String phone, String code, String password) {
        mModel.resetPassword(phone, code, password, new JsonCallback<Object>() {
            @Override
            public void onSuccess(ExtraData data, Object o, Call call, Response response) {
                if (mView == null) return;
                // Reset reuses the login messages for -107 and -106 and the verification-code
                // messages for -200 and -203. Only status 0 calls the view, and no loading
                // indicator is used here.
                switch (data.code) {
                    case 0:
                        mView.resetPasswordSuccess();
                        break;
                    case -107:
                        T.showShort(R.string.login_account_nonexistent);
                        break;
                    case -106:
                        T.showShort(R.string.login_account_disable);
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

    @Override
    public void getAgreement() {
        // The agreement address is a fixed string, not fetched from the server, so the view gets
        // it at once within this same call.
        String url = "http://www.app-host.example:8077/web/api/my/agreement?type=7";
        mView.getAgreementSuccess(url);
    }
}
