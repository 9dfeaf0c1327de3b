/*
 * Validates and sends a password reset for the reset screen, then turns the request outcomes into
 * messages on its view. setResetParams must be called first with the reset type, phone and key,
 * since resetPassword sends only when the type is "1". Server replies come back through the
 * SimpleRequestApi callbacks. Each callback acts only for the retrievepassword URL and only while
 * the view is active.
 */
package cn.rennetia.youxiang.ui.modifypwd.presenter;

import android.text.TextUtils;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.api.ApiClient;
import cn.rennetia.youxiang.baselib.channel.ServerConfig;
import cn.rennetia.youxiang.baselib.utils.LogUtils;
import cn.rennetia.youxiang.baselib.utils.StringUtils;
import cn.rennetia.youxiang.request.SimpleRequestApi;
import cn.rennetia.youxiang.model.ResetPwd;
import cn.rennetia.youxiang.model.SimpleResponse;
import cn.rennetia.youxiang.ui.modifypwd.contract.ModifyPwdContract;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public class ModifyPwdPresenter implements SimpleRequestApi, ModifyPwdContract.Presenter {

    private ModifyPwdContract.View2 view;

    /**
     * A single request bean is reused across attempts, and each send overwrites all four of its
     * fields.
     */
    private ResetPwd resetPwdBean = new ResetPwd();
    private String resetType, mobilePhone, key;

    public ModifyPwdPresenter(ModifyPwdContract.View2 view) {
        this.view = view;
    }


    @Override
    public boolean canProceed() {
        // Every view call below is guarded by this check, so nothing reaches a null or inactive
        // view, including replies that arrive after the screen has gone.
        return view != null && view.isActive();
    }

    @Override
    public void resetPassword() {
        if (canProceed()) {
            String newPwd = view.getNewPassword();
            String confirmPwd = view.getConfirmPassword();

            // The checks run in order and stop at the first failure. A new password of "abc12"
            // fails on length (5 < 6). "abc123" with the confirmation "abc124" passes both length
            // checks and then fails as different.
            if (StringUtils.isBlank(newPwd) || newPwd.length() < 6) {
                view.onFailure(view.getContext().getString(R.string.toast_input_new_pwd));
                return;
            }
            if (StringUtils.isBlank(confirmPwd) || confirmPwd.length() < 6) {
                view.onFailure(view.getContext().getString(R.string.toast_input_sure_pwd));
                return;
            }
            if (!TextUtils.equals(newPwd, confirmPwd)) {
                view.onFailure(view.getContext().getString(R.string.toast_input_different));
                return;
            }

            // With any other reset type the input is still validated, but no request is sent and
            // no message is shown.
            if (TextUtils.equals(resetType, "1")) {
                resetPwdBean.request.password = newPwd;
                resetPwdBean.request.checkpassowrd = confirmPwd;
                resetPwdBean.request.mobilePhone = mobilePhone;
                resetPwdBean.request.key = key;
                ApiClient.postSignedDefault(ServerConfig.buildUrl("myinfo/user/retrievepassword"), resetPwdBean.request.toMap(), this, view.getContext());
            }
        }
    }

    @Override
    public void setResetParams(String resetType, String mobilePhone, String key) {
        this.resetType = resetType;
        this.mobilePhone = mobilePhone;
        this.key = key;
    }

    @Override
    public void requestWithCallback(String url, Request callback) {

    }

    @Override
    public void requestWithParam(String url, String param) {
        // The URL is rebuilt and compared as a string, so replies for other endpoints are ignored.
        // This path shows the success text through onFailure and then calls onResetSuccess.
        if (TextUtils.equals(ServerConfig.buildUrl("myinfo/user/retrievepassword"), url)) {
            if (canProceed()) {
                view.onFailure(view.getContext().getString(R.string.toast_reset_success));
                view.onResetSuccess();
            }
        }
    }

    @Override
    public void requestSimple(String url, SimpleResponse response) {
        LogUtils.Logger.log(url, response);
        if (TextUtils.equals(ServerConfig.buildUrl("myinfo/user/retrievepassword"), url)) {
            if (canProceed()) {
                // Shows the message text returned by the server.
                view.onFailure(response.msg);
            }
        }
    }

    @Override
    public void requestWithResult(String url, Response result) {
        LogUtils.Logger.log(url, result);
        if (TextUtils.equals(ServerConfig.buildUrl("myinfo/user/retrievepassword"), url)) {
            if (canProceed()) {
                // Shows the generic connection-failure text, not anything taken from the result.
                view.onFailure(view.getContext().getString(R.string.error_connect_failure));
            }
        }
    }

    @Override
    public void onFailure(String msg) {

    }
}
