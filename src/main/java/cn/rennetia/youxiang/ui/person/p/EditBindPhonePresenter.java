/*
 * Runs the phone-binding screen. It asks the model to send a verification code, either to change a
 * bound phone or to bind one for the first time, then submits the phone with its code. Each
 * reply's data.code is turned into view calls and T.showShort messages. onDestroy clears the view
 * and cancels any OkGo requests tagged with the model object.
 */
package cn.rennetia.youxiang.ui.person.p;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.net.JsonCallback;
import cn.rennetia.youxiang.ui.login.bean.VerCode;
import cn.rennetia.youxiang.ui.person.EditBindPhoneContract;
import cn.rennetia.youxiang.ui.person.m.EditBindPhoneModel;
import cn.rennetia.youxiang.utils.T;

import com.lzy.okgo.OkGo;

import okhttp3.Call;
import okhttp3.Response;

public class EditBindPhonePresenter implements EditBindPhoneContract.P {
    private EditBindPhoneContract.V mView;
    private EditBindPhoneContract.M mModel;

    public EditBindPhonePresenter(EditBindPhoneContract.V view) {
        mView = view;
        mModel = new EditBindPhoneModel();
    }

    @Override
    public void onDestroy() {
        mView = null;
        OkGo.getInstance().cancelTag(mModel);
    }

    @Override
    public void getEditBindVerCode(final String phone) {
        // 开始倒计时
        mView.startCountDown();
        // startCountDown runs before the request is sent, so the view counts down while the
        // request is still pending; the failure paths below call getVerCodeFailed.
        mModel.getEditBindVerCode(phone, new JsonCallback<VerCode>() {
            @Override
            public void onSuccess(ExtraData data, VerCode verCode, Call call, Response response) {
                // Code 0 hands the phone and the returned VerCode to the view and passes
                // ver_code_get_success to T.showShort. Code -201 only passes a message to
                // T.showShort and, unlike -202 and every other code, does not call
                // getVerCodeFailed.
                switch (data.code) {
                    case 0:
                        mView.getEditBindVerCodeSuccess(phone, verCode);
                        T.showShort(R.string.ver_code_get_success);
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
                super.onError(call, response, e);
                // A failed request also ends in getVerCodeFailed, after JsonCallback's own onError
                // has run.
                mView.getVerCodeFailed();
            }
        });
    }

    @Override
    public void getBindVerCode(String phone) {
        // 开始倒计时
        mView.startCountDown();
        // Codes are handled as in getEditBindVerCode, except that code 0 only passes the success
        // message to T.showShort and gives the view neither the phone nor the VerCode.
        mModel.getBindVerCode(phone, new JsonCallback<VerCode>() {
            @Override
            public void onSuccess(ExtraData data, VerCode verCode, Call call, Response response) {
                switch (data.code) {
                    case 0:
                        T.showShort(R.string.ver_code_get_success);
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
                super.onError(call, response, e);
                mView.getVerCodeFailed();
            }
        });
    }

    @Override
    public void bindPhoneSubmit(String uid, String token, final String phone, String vercode) {
        // Only code 0 reaches the view, through bindPhoneSuccess with the submitted phone. Codes
        // -100, -200, -203 and -101 each pass their own string to T.showShort, and any other code
        // is ignored. There is no onError override, so a failed request is left to JsonCallback
        // itself.
        mModel.bindPhoneSubmit(uid, token, phone, vercode, new JsonCallback<Object>() {
            @Override
            public void onSuccess(ExtraData data, Object o, Call call, Response response) {
                switch (data.code) {
                    case 0:
                        mView.bindPhoneSuccess(phone);
                        break;
                    case -100:
                        T.showShort(R.string.register_nickname_exists);
                        break;
                    case -200:
                        T.showShort(R.string.person_edit_bind_phone_vercode_error);
                        break;
                    case -203:
                        T.showShort(R.string.ver_code_out_date);
                        break;
                    case -101:
                        T.showShort(R.string.register_phone_exists);
                        break;
                    default:
                        break;
                }
            }
        });
    }
}
