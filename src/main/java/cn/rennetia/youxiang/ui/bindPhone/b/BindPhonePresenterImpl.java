/*
 * Drives the bind-phone step of a third-party login. It validates phone and SMS code, posts signed
 * requests through ApiClient, and sorts the replies in requestSimple and requestWithParam by
 * comparing their URL with ServerConfig.buildUrl of each path. setThirdLoginInfo must come first,
 * because type picks between checking the phone for a password change ("1") and binding the phone
 * to the third-party identity. A reply to the bind request chains into a third-party login, whose
 * user info is stored in TourismApplication and UserSession and used as the push alias. Every view
 * call except the bind reply is gated by canProceed.
 */
package cn.rennetia.youxiang.ui.bindPhone.b;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.api.ApiClient;
import cn.rennetia.youxiang.application.TourismApplication;
import cn.rennetia.youxiang.baselib.channel.ServerConfig;
import cn.rennetia.youxiang.baselib.model.CommonUserInfo;
import cn.rennetia.youxiang.baselib.utils.CountDownButton;
import cn.rennetia.youxiang.baselib.utils.PhoneUtils;
import cn.rennetia.youxiang.baselib.utils.RouterUtils;
import cn.rennetia.youxiang.baselib.utils.StringUtils;
import cn.rennetia.youxiang.baselib.utils.UserSession;
import cn.rennetia.youxiang.baselib.utils.Logger;
import cn.rennetia.youxiang.request.SimpleRequestApi;
import cn.rennetia.youxiang.model.BindPhone;
import cn.rennetia.youxiang.model.CheckSmsCode;
import cn.rennetia.youxiang.model.SendSmsCode;
import cn.rennetia.youxiang.model.SimpleResponse;
import cn.rennetia.youxiang.model.ThirdLogin;
import cn.rennetia.youxiang.model.bean.SmsCodeBean;
import cn.rennetia.youxiang.push.util.JPushUtil;
import cn.rennetia.youxiang.ui.bindPhone.a.BindPhoneContract;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public class BindPhonePresenterImpl implements SimpleRequestApi, BindPhoneContract.BindPhonePresenter {

    private BindPhoneContract.BindPhoneView view;
    private SendSmsCode sendSmsCode = new SendSmsCode();
    private CheckSmsCode checkSmsCode = new CheckSmsCode();
    /**
     * Built on the first valid requestSmsCode call and tied to that call's button; buttons passed
     * later are ignored.
     */
    private CountDownButton countDownTimer;
    private BindPhone bindPhone = new BindPhone();
    private ThirdLogin thirdLogin = new ThirdLogin();
    /**
     * These four fields are filled only by setThirdLoginInfo and feed the bind and thirdlogin
     * requests.
     */
    private String headPortrait;
    private String nickName;
    private String identifier;
    private String type;

    public BindPhonePresenterImpl(BindPhoneContract.BindPhoneView view) {
        this.view = view;
    }

    @Override
    public boolean canProceed() {
        return view != null && view.isActive();
    }

    /**
     * 提交验证码：类型为 "1" 时校验手机号，否则绑定手机号
     */
    @Override
    public void submit() {
        if (canProceed()) {
            String phone = view.getPhone();
            // For example, a 10-digit number fails the length check before PhoneUtils sees it, and
            // no request is sent.
            if (StringUtils.isBlank(phone) || phone.length() < 11 || !PhoneUtils.isValidPhone(phone)) {
                view.onFailure(view.getContext().getString(R.string.toast_input_right_phone));
                return;
            }
            String smsCode = view.getSmsCode();
            // Codes shorter than 6 characters are rejected; longer ones pass this check.
            if (StringUtils.isBlank(smsCode) || smsCode.length() < 6) {
                view.onFailure(view.getContext().getString(R.string.toast_input_right_sms));
                return;
            }

            // With no type set, validation still runs but nothing is posted.
            if (StringUtils.isNotBlank(type)) {
                if (TextUtils.equals("1", type)) {
                    checkSmsCode.request.checkCode = smsCode;
                    checkSmsCode.request.mobilePhone = phone;
                    ApiClient.postSignedDefault(ServerConfig.buildUrl("myinfo/user/retrievepassword/checkphonenum"), checkSmsCode.request.toMap(), this,
                            view.getContext());
                } else {
                    // Identity type "3" is also used by requestThirdLogin, so the bind and the
                    // following login refer to the same identity; credential is sent empty.
                    bindPhone.request.identityType = "3";
                    bindPhone.request.identifier = identifier;
                    bindPhone.request.mobilePhone = phone;
                    bindPhone.request.checkCode = smsCode;
                    bindPhone.request.credential = "";
                    bindPhone.request.nickName = nickName;
                    bindPhone.request.headPortrait = headPortrait;
                    ApiClient.postSignedDefault(ServerConfig.buildUrl("myinfo/user/bindphonenum"), bindPhone.request.toMap(), this,
                            view.getContext());
                }
            }
        }
    }

    /**
     * 发送短信验证码
     */
    @Override
    public void requestSmsCode(Button button) {
        if (canProceed()) {
            String phone = view.getPhone();
            if (StringUtils.isBlank(phone) || phone.length() < 11 || !PhoneUtils.isValidPhone(phone)) {
                view.onFailure(view.getContext().getString(R.string.toast_input_right_phone));
                return;
            }
            if (countDownTimer == null) {
                // A 60-second countdown ticking every second, using the wait and get-code strings
                // for the button.
                countDownTimer = new CountDownButton(view.getContext(), 60000, 1000, button,
                        R.string.btn_wait_sms_code, R.string.txt_get_code);
            }
            // Type "1" sends SMS type "1"; any other type, blank included, sends "2".
            if (StringUtils.isNotBlank(type)) {
                if (TextUtils.equals("1", type)) {
                    sendSmsCode.request.type = "1";
                } else {
                    sendSmsCode.request.type = "2";
                }
            } else {
                sendSmsCode.request.type = "2";
            }
            sendSmsCode.request.mobilephone = phone;
            // The countdown is not started here but when the sendsmscode reply reaches
            // requestWithParam.
            ApiClient.postSignedDefault(ServerConfig.buildUrl("sms/sendsmscode"), sendSmsCode.request.toMap(), this,
                    view.getContext());
        }
    }

    @Override
    public void setThirdLoginInfo(String type, String header, String nickName, String openId) {
        this.type = type;
        headPortrait = header;
        this.nickName = nickName;
        identifier = openId;
    }

    /**
     * Runs only after a bind reply, logging in with the identifier that was just bound.
     */
    private void requestThirdLogin() {
        thirdLogin.request.identifier = identifier;
        thirdLogin.request.identityType = "3";
        ApiClient.postSignedDefault(ServerConfig.buildUrl("myinfo/user/thirdlogin"), thirdLogin.request.toMap(), this, view.getContext());
    }

    @Override
    public void requestSimple(String targetUrl, SimpleResponse response) {
        Logger.log(targetUrl, response);
        // Because the last clause is negated, any URL that differs from the thirdlogin URL shows
        // response.msg. The thirdlogin URL itself does so only if it equals one of the first
        // three.
        if (TextUtils.equals(ServerConfig.buildUrl("sms/sendsmscode"), targetUrl)
                || TextUtils.equals(ServerConfig.buildUrl("myinfo/user/retrievepassword/checkphonenum"), targetUrl)
                || TextUtils.equals(ServerConfig.buildUrl("myinfo/user/bindphonenum"), targetUrl)
                || !TextUtils.equals(ServerConfig.buildUrl("myinfo/user/thirdlogin"), targetUrl)) {
            // 各接口返回失败时提示用户
            if (canProceed()) {
                view.onFailure(response.msg);
            }
        }
    }

    @Override
    public void requestWithParam(String targetUrl, String result) {
        if (TextUtils.equals(ServerConfig.buildUrl("sms/sendsmscode"), targetUrl)) {
            if (canProceed()) {
                // countDownTimer is non-null here because requestSmsCode builds it before posting
                // sendsmscode, the only place that request is made. The success text goes out
                // through onFailure, the view's message channel.
                countDownTimer.start();
                view.onFailure(view.getContext().getString(R.string.toast_sms_send_success));
            }
        } else if (TextUtils.equals(ServerConfig.buildUrl("myinfo/user/retrievepassword/checkphonenum"), targetUrl)) {
            // The mobile number and key from the reply, plus the current type, go to
            // ModifyPwdActivity with request code 105. The cast requires the view's context to be
            // an Activity.
            SmsCodeBean smsCodeBean = JSON.parseObject(result, SmsCodeBean.class);
            Bundle bundle = new Bundle();
            bundle.putString("mobile", smsCodeBean.getMobilePhone());
            bundle.putString("key", smsCodeBean.getKey());
            bundle.putString("type", type);

            if (canProceed()) {
                RouterUtils.navigate("/app/ModifyPwdActivity", "modifyPwd", bundle, (Activity) view.getContext(), 105);
            }
        } else if (TextUtils.equals(ServerConfig.buildUrl("myinfo/user/bindphonenum"), targetUrl)) {
            // The bind reply leads straight into the login, without a canProceed check.
            requestThirdLogin();
        } else if (TextUtils.equals(ServerConfig.buildUrl("myinfo/user/thirdlogin"), targetUrl)) {
            CommonUserInfo userInfo = JSON.parseObject(result, CommonUserInfo.class);
            // User info is stored globally and in UserSession before the view check, so the
            // session is saved even if the view is gone.
            TourismApplication.userInfo = userInfo;

            UserSession.setLoggedIn(TourismApplication.getAppContext());
            UserSession.saveUserInfo(TourismApplication.getAppContext(), userInfo);
            // The push alias is the id inside the returned user info.
            JPushUtil.getInstance().setAlias(userInfo.userInfo.id, TourismApplication.getAppContext());
            if (canProceed()) {
                // The success text is shown before onLoginSuccess, through the same onFailure
                // channel.
                view.onFailure(view.getContext().getString(R.string.toast_login_success));
                view.onLoginSuccess();
            }
        }
    }

    @Override
    public void onFailure(String msg) {
    }

    @Override
    public void requestWithResult(String targetUrl, Response result) {
        // Replies delivered here are only logged; nothing reaches the view.
        Logger.log(targetUrl, result);
    }

    @Override
    public void requestWithCallback(String targetUrl, Request callback) {

    }
}
