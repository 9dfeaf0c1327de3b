/*
 * Drives login for a View2 along two paths that both end in requestWithParam, which dispatches on
 * the request URL. Phone login validates the input and posts it to the login endpoint. Third-party
 * login authorizes with QQ, WeChat or Weibo, keeps the returned map in thirdPartyInfo and posts
 * its uid to ask whether a phone is bound; unbound opens the bind-phone screen with the map's
 * avatar, name and uid, bound posts the uid to the third-party login endpoint. Either login
 * response becomes the session user, sets the push alias and, if the view is still active, opens
 * the main page.
 */
package cn.rennetia.youxiang.ui.login.presenter;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.api.ApiClient;
import cn.rennetia.youxiang.application.TourismApplication;
import cn.rennetia.youxiang.baselib.channel.ServerConfig;
import cn.rennetia.youxiang.baselib.model.CommonUserInfo;
import cn.rennetia.youxiang.baselib.utils.LogUtils.Logger;
import cn.rennetia.youxiang.baselib.utils.PhoneUtils;
import cn.rennetia.youxiang.baselib.utils.RouterUtils;
import cn.rennetia.youxiang.baselib.utils.StringUtils;
import cn.rennetia.youxiang.baselib.utils.UserSession;
import cn.rennetia.youxiang.request.SimpleRequestApi;
import cn.rennetia.youxiang.model.CheckIsBindPhone;
import cn.rennetia.youxiang.model.Login;
import cn.rennetia.youxiang.model.SimpleResponse;
import cn.rennetia.youxiang.model.ThirdLogin;
import cn.rennetia.youxiang.model.bean.CheckIsBindPhoneBean;
import cn.rennetia.youxiang.net.ShareHelper;
import cn.rennetia.youxiang.push.util.JPushUtil;
import cn.rennetia.youxiang.ui.login.contract.LoginContract;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class LoginPresenter implements SimpleRequestApi, LoginContract.Presenter{
    /*--登录--*/
    private LoginContract.View2 view;
    /**
     * Request beans are reused for every call; each send overwrites their fields first.
     */
    private Login loginBean = new Login();
    private CheckIsBindPhone checkBindBean = new CheckIsBindPhone();  //是否绑定手机

    /*--第三方登录--*/
    private ThirdLogin thirdLoginBean = new ThirdLogin();
    /**
     * Set by whichever authorization completes last, then read by both the bind-phone branch and
     * thirdPartyLogin, so it must stay set until the bind check answers.
     */
    private Map<String, String> thirdPartyInfo; //授权回来

    public LoginPresenter(LoginContract.View2 view){
        this.view = view;
    }

    @Override
    public boolean canProceed(){
        // Every view call is guarded by this; once the view is null or inactive, responses still
        // update the session but nothing is shown.
        return view != null && view.isActive();
    }

    @Override
    public void navigate(String path){
        RouterUtils.navigate(path);
    }

    @Override
    public void navigateTo(String path, String key, Bundle bundle) {
        RouterUtils.navigateWithBundle(path, key, bundle);
    }

    @Override
    public void login() {
        if (canProceed()){
            String phone = view.getPhone();
            // Checks run in order: blank phone, then too short or invalid, then password. A
            // 7-digit phone such as "1381234" stops at the right-phone message without reading the
            // password.
            if(StringUtils.isBlank(phone)){
                view.onFailure(view.getContext().getString(R.string.toast_input_phone));
            }else if (phone.length() < 11 || !PhoneUtils.isValidPhone(phone)){
                view.onFailure(view.getContext().getString(R.string.toast_input_right_phone));
            }else{
                String pwd = view.getPassword();
                // A password of "12345" is rejected; "123456" passes on to the request.
                if (StringUtils.isBlank(pwd) || pwd.length() < 6){
                    view.onFailure(view.getContext().getString(R.string.toast_input_right_pwd));
                }else{
                    loginBean.request.mobilePhone = phone;
                    loginBean.request.password = pwd;
                    // The answer arrives in requestWithParam, recognised by this same built URL.
                    ApiClient.postSignedDefault(
                            ServerConfig.buildUrl("myinfo/user/login"), loginBean.request.toMap(), LoginPresenter.this, view.getContext()
                    );
                }
            }
        }
    }

    /*------------------------------------------------第三方登录-------------------------------------------------*/
    @Override
    public void loginWithQQ(){
        if (canProceed()){
            // The view's context is cast to Activity, so the view must be an Activity.
            ShareHelper.getInstance().authorize((Activity)view.getContext(), SHARE_MEDIA.QQ, new UMAuthListener() {
                @Override
                public void onStart(SHARE_MEDIA share_media) {
                }

                @Override
                public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                    thirdPartyInfo = map;
                    Logger.logObject("qq授权返回参数", map);
                    // A null map gives an empty uid; a map without "uid" gives null, and either is
                    // still sent to the bind check.
                    String uid = null != map ? map.get("uid") : "";
                    checkPhoneBound(uid);
                }

                @Override
                public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                    Logger.logArgs("出错了", throwable.getMessage());
                }

                @Override
                public void onCancel(SHARE_MEDIA share_media, int i) {
                    Logger.log("取消了");
                    if (canProceed()) {
                        view.onFailure("取消了");
                    }
                }
            });
        }
    }

    @Override
    public void loginWithWeixin() {
        if (canProceed()){
            ShareHelper.getInstance().authorize((Activity)view.getContext(), SHARE_MEDIA.WEIXIN, new UMAuthListener() {
                @Override
                public void onStart(SHARE_MEDIA share_media) {

                }

                @Override
                public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                    thirdPartyInfo = map;
                    Logger.logObject("微信授权返回参数", map);
                    String uid = null != map ? map.get("uid") : "";
                    checkPhoneBound(uid);
                }

                @Override
                public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                    Logger.logArgs("出错了", throwable.getMessage());
                    // Only errors whose message contains "2008" reach the user, as the
                    // not-installed toast; all others are only logged.
                    if (throwable.getMessage().contains("2008")){
                        if (canProceed()) {
                            view.onFailure(view.getContext().getString(R.string.toast_not_install_wechat));
                        }
                    }
                }

                @Override
                public void onCancel(SHARE_MEDIA share_media, int i) {
                    Logger.log("取消了");
                    if (canProceed()) {
                        view.onFailure("取消了");
                    }
                }
            });
        }
    }

    @Override
    public void loginWithSina() {
        if (canProceed()){
            // Same flow as QQ and WeChat; errors here are only logged.
            ShareHelper.getInstance().authorize((Activity)view.getContext(), SHARE_MEDIA.SINA, new UMAuthListener() {
                @Override
                public void onStart(SHARE_MEDIA share_media) {

                }

                @Override
                public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                    thirdPartyInfo = map;
                    Logger.logObject("新浪授权返回参数", map);
                    String uid = null != map ? map.get("uid") : "";
                    checkPhoneBound(uid);
                }

                @Override
                public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                    Logger.logArgs("出错了", throwable.getMessage());
                }

                @Override
                public void onCancel(SHARE_MEDIA share_media, int i) {
                    Logger.log("取消了");
                    if (canProceed()) {
                        view.onFailure("取消了");
                    }
                }
            });
        }
    }

    /***
     * 获取手机号码
     */
    @Override
    public void getPhoneNumber() {
        if (canProceed()){
            // Prefills the phone field from the saved session id, and only when it is not blank.
            String phone = UserSession.getId(view.getContext());
            if(StringUtils.isNotBlank(phone)){
                view.setPhone(phone);
            }
        }
    }

    /**
     * 检测是否绑定
     */
    private void checkPhoneBound(String uid){
        checkBindBean.request.identifier = uid;
        // The same identityType is sent for every provider, so the request itself does not say
        // which service the uid came from.
        checkBindBean.request.identityType = "3";
        ApiClient.postSignedDefault(
                ServerConfig.buildUrl("myinfo/user/hasbindedphone"), checkBindBean.request.toMap(), LoginPresenter.this, view.getContext()
        );
    }

    /**
     * 第三方登录
     */
    private void thirdPartyLogin(){
        // Reads the uid from the stored authorization map rather than a parameter, so it is
        // meaningful only after an authorization has completed.
        String uid = null != thirdPartyInfo ? thirdPartyInfo.get("uid") : "";
        thirdLoginBean.request.identifier = uid;
        thirdLoginBean.request.identityType = "3";
        ApiClient.postSignedDefault(
                ServerConfig.buildUrl("myinfo/user/thirdlogin"), thirdLoginBean.request.toMap(), LoginPresenter.this, view.getContext()
        );
    }

    /*-------------  网络请求回调  -------------*/

    @Override
    public void requestWithParam(String url, String body) {
        // Responses are told apart by comparing against URLs built exactly as the requests built
        // them.
        if (TextUtils.equals(ServerConfig.buildUrl("myinfo/user/login"), url)){
            CommonUserInfo userInfo = JSON.parseObject(body, CommonUserInfo.class);
            // The parsed user is kept both in the application's static field and in the persisted
            // session.
            TourismApplication.userInfo = userInfo;
            UserSession.setLoggedIn(TourismApplication.getAppContext());
            UserSession.saveUserInfo(TourismApplication.getAppContext(), userInfo);
            //设置极光推送的别名
            JPushUtil.getInstance().setAlias(userInfo.userInfo.id, TourismApplication.getAppContext());
            // The success text goes through onFailure, which serves here as a general message
            // display.
            if (canProceed()) {
                view.onFailure(view.getContext().getString(R.string.toast_login_success));
                view.toMainPage();
            }
        }else if (TextUtils.equals(ServerConfig.buildUrl("myinfo/user/thirdlogin"), url)){ //第三方授权登录
            CommonUserInfo userInfo = JSON.parseObject(body, CommonUserInfo.class);
            TourismApplication.userInfo = userInfo;
            UserSession.setLoggedIn(TourismApplication.getAppContext());
            UserSession.saveUserInfo(TourismApplication.getAppContext(), userInfo);
            //设置极光推送的别名
            JPushUtil.getInstance().setAlias(userInfo.userInfo.id, TourismApplication.getAppContext());

            if (canProceed()) {
                view.onFailure(view.getContext().getString(R.string.toast_login_success));
                view.toMainPage();
            }
        }else if (TextUtils.equals(ServerConfig.buildUrl("myinfo/user/hasbindedphone"), url)){ //是否绑定手机
            Logger.logArgs("是否绑定", body);
            CheckIsBindPhoneBean isBindBean = JSON.parseObject(body, CheckIsBindPhoneBean.class);
            if(null != isBindBean){
                // A flag of "0" means unbound; any other flag, including a missing one, is treated
                // as bound and logs in.
                if(TextUtils.equals("0", isBindBean.flag)){ //未绑定
                    if (canProceed()) { //跳转绑定，传递参数
                        Bundle bundle = new Bundle();
                        bundle.putString("title", view.getContext().getString(R.string.title_bind_phone));
                        bundle.putString("type", "2");
                        // Avatar, name and uid come from the authorization map under the keys
                        // "iconurl", "name" and "uid".
                        bundle.putString("header", thirdPartyInfo.get("iconurl"));
                        bundle.putString("name", thirdPartyInfo.get("name"));
                        bundle.putString("uid", thirdPartyInfo.get("uid"));
                        // The bind screen's result returns to the view activity under request code
                        // 107; this presenter has no result handling.
                        RouterUtils.navigateForResult("/app/BindPhoneActivity", "title", bundle, (Activity) view.getContext(), 107);
                    }
                }else{ //已绑定
                    thirdPartyLogin();
                }
            }
        }
    }

    @Override
    public void requestWithCallback(String url, Request verifyCallback) {

    }

    /**
     * Simple and raw responses are only logged and change no state.
     */
    @Override
    public void requestSimple(String url, SimpleResponse response) {
        Logger.logObject(url, response);
    }

    @Override
    public void requestWithResult(String url, Response result) {
        Logger.logObject(url, result);
    }

    /**
     * Failures reported here are not passed on to the view.
     */
    @Override
    public void onFailure(String msg) {

    }
}
