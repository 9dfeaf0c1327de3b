/*
 * Validates the registration form, requests an SMS verification code, and submits the
 * registration. Both requests go through ApiClient with this presenter as the callback. The reply
 * methods tell the two requests apart by comparing the request tag with each endpoint's built URL.
 * A countdown button is created on the first code request and started only when the server
 * confirms the code was sent. Every view access is guarded by canProceed.
 */
package cn.rennetia.youxiang.ui.register.presenter;

import android.text.TextUtils;
import android.widget.Button;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.api.ApiClient;
import cn.rennetia.youxiang.baselib.channel.ServerConfig;
import cn.rennetia.youxiang.baselib.utils.CountDownButton;
import cn.rennetia.youxiang.baselib.utils.LogUtils.Logger;
import cn.rennetia.youxiang.baselib.utils.PhoneUtils;
import cn.rennetia.youxiang.baselib.utils.StringUtils;
import cn.rennetia.youxiang.request.SimpleRequestApi;
import cn.rennetia.youxiang.model.Register;
import cn.rennetia.youxiang.model.SendSmsCode;
import cn.rennetia.youxiang.model.SimpleResponse;
import cn.rennetia.youxiang.ui.register.contract.RegisterContract;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public class RegisterPresenterImpl implements SimpleRequestApi, RegisterContract.RegisterPresenter {

    private RegisterContract.RegisterView view;
    /**
     * Built once, on the first code request, around the button passed then; later calls reuse it
     * even if they are given another button.
     */
    private CountDownButton smsTimer;
    //获取验证码请求的封装
    private SendSmsCode smsCodeRequest = new SendSmsCode();
    //注册请求的封装
    private Register registerRequest = new Register();

    public RegisterPresenterImpl(RegisterContract.RegisterView view) {
        this.view = view;
    }

    @Override
    public boolean canProceed() {
        return view != null && view.isActive();
    }

    @Override
    public void submitRegister() {
        if (canProceed()) {
            String phone = view.getPhone();
            // Checks run in order and stop at the first failure: a blank phone, then a phone
            // shorter than 11 characters or rejected by PhoneUtils, then a password under 6
            // characters, then a code under 6 characters.
            if (StringUtils.isBlank(phone)) {
                view.onFailure(view.getContext().getString(R.string.toast_input_phone));
            } else {
                // For example, a 10-digit number fails the length test before PhoneUtils is
                // consulted.
                if (phone.length() < 11 || !PhoneUtils.isValidPhone(phone)) {
                    view.onFailure(view.getContext().getString(R.string.toast_input_right_phone));
                } else {
                    //判断密码
                    String password = view.getPassword();
                    if (StringUtils.isBlank(password) || password.length() < 6) {
                        view.onFailure(view.getContext().getString(R.string.toast_input_right_pwd));
                    } else {
                        //验证码
                        String smsCode = view.getSmsCode();
                        if (StringUtils.isBlank(smsCode) || smsCode.length() < 6) {
                            view.onFailure(view.getContext().getString(R.string.toast_input_right_sms));
                        } else {
                            // The register request object is shared across submissions, so each
                            // send overwrites all three fields.
                            registerRequest.request.mobilePhone = phone;
                            registerRequest.request.password = password;
                            registerRequest.request.checkcode = smsCode;
                            ApiClient.postSignedDefault(
                                    ServerConfig.buildUrl("myinfo/user/register"),
                                    registerRequest.request.toMap(),
                                    RegisterPresenterImpl.this, view.getContext()
                            );
                        }
                    }
                }
            }
        }
    }

    @Override
    public void requestSmsCode(Button button) {
        if (canProceed()) {
            String phone = view.getPhone();
            // The code request checks only blankness and length, not PhoneUtils, so a number that
            // passes here can still fail registration.
            if (StringUtils.isBlank(phone) || phone.length() < 11) {
                view.onFailure(view.getContext().getString(R.string.toast_input_right_phone));
            } else {
                if (smsTimer == null) {
                    // The timer gets 60000, 1000 and two string ids, and nothing starts until a
                    // successful reply arrives.
                    smsTimer = new CountDownButton(
                            view.getContext(), 60000, 1000, button,
                            R.string.btn_wait_sms_code, R.string.txt_get_code);
                }
                smsCodeRequest.request.mobilephone = phone;
                smsCodeRequest.request.type = "0";
                ApiClient.postSignedDefault(
                        ServerConfig.buildUrl("sms/sendsmscode"),
                        smsCodeRequest.request.toMap(),
                        RegisterPresenterImpl.this, view.getContext()
                );

            }
        }
    }

    @Override
    public void requestSimple(String requestTag, SimpleResponse response) {
        Logger.log(requestTag, response);
        // Failure replies are logged and shown to the user.
        if (TextUtils.equals(ServerConfig.buildUrl("sms/sendsmscode"), requestTag)) {
            //获取验证码失败
            if (canProceed()) {
                // The failure texts here are fixed strings, not the server's message in response.
                view.onFailure("获取验证码失败");
            }
        } else if (TextUtils.equals(ServerConfig.buildUrl("myinfo/user/register"), requestTag)) {
            //注册失败
            if (canProceed()) {
                view.onFailure("注册失败");
            }
        }
    }

    @Override
    public void requestWithParam(String requestTag, String param) {
        if (TextUtils.equals(ServerConfig.buildUrl("sms/sendsmscode"), requestTag)) {
            //获取验证码成功
            if (canProceed()) {
                // Starting the countdown only on success leaves the button usable after a failed
                // request; smsTimer is set before any code request is sent, so it is not null
                // here.
                smsTimer.start();
                view.onFailure(view.getContext().getString(R.string.toast_sms_send_success));
            }
        } else if (TextUtils.equals(ServerConfig.buildUrl("myinfo/user/register"), requestTag)) {
                //注册成功
            if (canProceed()) {
                view.onFailure(view.getContext().getString(R.string.toast_register_success));
                // finishRegister follows the success toast, so the message is requested before the
                // page ends.
                view.finishRegister();
            }
        }
    }

    @Override
    public void requestWithResult(String requestTag, Response result) {
        // Transport errors for either request are only logged, and the user sees no message.
        Logger.log(requestTag, result);

    }

    @Override
    public void requestWithCallback(String requestTag, Request callback) {

    }

    @Override
    public void onFailure(String requestTag) {

    }
}
