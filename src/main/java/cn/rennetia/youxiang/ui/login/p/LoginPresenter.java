/*
 * Handles password login, third-party login and loading the personal profile, passing each request
 * to LoginModel and turning reply status codes into view calls or toasts. Password and third-party
 * logins share loginCode to map their status codes, while third-party login first checks whether
 * the account still needs a phone bound. Login and profile requests show the loading indicator
 * before the call and hide it in onAfter. onDestroy drops the view and cancels OkGo requests
 * tagged with the model object.
 */
package cn.rennetia.youxiang.ui.login.p;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.common.Account;
import cn.rennetia.youxiang.net.JsonCallback;
import cn.rennetia.youxiang.ui.login.LoginContract;
import cn.rennetia.youxiang.ui.login.m.LoginModel;
import cn.rennetia.youxiang.ui.person.bean.Personal;
import cn.rennetia.youxiang.utils.T;

import com.lzy.okgo.OkGo;

import okhttp3.Call;
import okhttp3.Response;

public class LoginPresenter implements LoginContract.P {
    private LoginContract.V mView;
    private LoginContract.M mModel;

    /**
     * 创建，在构造器中，持有View的引用，创建Model接口的实现
     */
    public LoginPresenter(LoginContract.V view) {
        mView = view;
        mModel = new LoginModel();
    }

    @Override
    public void onDestroy() {
        mView = null;
        // OkGo cancels by tag, and the model instance is the tag, so this cancels only requests
        // that were tagged with that object.
        OkGo.getInstance().cancelTag(mModel);
    }

    /**
     * Maps a login status code to an outcome. 0 hands the account to the view. -102, -104, -106
     * and -107 show the wrong-account, wrong-password, disabled and nonexistent-account toasts.
     * -8888 toasts the uid of the returned account when one came back. Anything else is silent.
     */
    private void loginCode(int code, Account account) {
        switch (code) {
            case 0:
                mView.loginSuccess(account);
                break;
            case -102:
                T.showShort(R.string.login_account_error);
                break;
            case -104:
                T.showShort(R.string.login_password_error);
                break;
            case -106:
                T.showShort(R.string.login_account_disable);
                break;
            case -107:
                T.showShort(R.string.login_account_nonexistent);
                break;
            case -8888:
                if (account != null) {
                    T.showShort(account.getUid());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void login(String account, String password) {
        mView.setLoadingIndicator(true);
        mModel.login(account, password, new JsonCallback<Account>() {
            @Override
            public void onSuccess(ExtraData data, Account account, Call call, Response response) {
                loginCode(data.code, account);
            }

            // onAfter runs after both success and error in OkGo, so the indicator shown at the
            // start of login is hidden whatever the outcome.
            @Override
            public void onAfter(Account account, Exception e) {
                super.onAfter(account, e);
                mView.setLoadingIndicator(false);
            }
        });
    }

    @Override
    public void getPersonInfo(String uid, String token) {
        mView.setLoadingIndicator(true);
        mModel.getPersonalInfo(uid, token, new JsonCallback<Personal>() {
            @Override
            public void onSuccess(ExtraData data, Personal personal, Call call, Response response) {
                // Only 0 and -109 reach the view. For any other code the request just ends with
                // the indicator hidden in onAfter.
                switch (data.code) {
                    case 0:
                        mView.getPersonalInfoSuccess(personal);
                        break;
                    case -109:
                        mView.getPersonalInfoFailed();
                        break;
                }
            }

            @Override
            public void onAfter(Personal personal, Exception e) {
                super.onAfter(personal, e);
                mView.setLoadingIndicator(false);
            }
        });
    }

    /**
     * 第三方登录
     */
    @Override
    public void thirdLogin(String uid, int type) {
        mModel.thirdLogin(uid, type, new JsonCallback<Account>() {
            @Override
            public void onSuccess(ExtraData data, Account account, Call call, Response response) {
                // Status -110 sends the user to phone binding with the same login type, which is
                // captured from the method argument. Every other code goes through the same
                // loginCode mapping as password login.
                switch (data.code) {
                    case -110:
                        mView.bindPhone(type);
                        break;
                    default:
                        loginCode(data.code, account);
                        break;
                }
            }
        });
    }
}
