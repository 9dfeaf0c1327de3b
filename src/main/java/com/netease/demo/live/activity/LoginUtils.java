/*
 * Logs a user into the NIM service with an account and token, and only shows a toast when the
 * network is unavailable. On success, the callback copies the returned credentials into DemoCache
 * and then saves them to Preferences along with a logged-in flag. Failures and exceptions only
 * show a toast with the error code or exception.
 */
package com.netease.demo.live.activity;

import android.content.Context;
import android.widget.Toast;

import com.netease.demo.live.DemoCache;
import com.netease.demo.live.R;
import com.netease.demo.live.nim.config.perference.Preferences;
import com.netease.nim.uikit.common.util.sys.NetworkUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;

public class LoginUtils {
    public static void login(final Context context, String account, String token) {
        if (!NetworkUtil.isNetAvailable(context)) {
            Toast.makeText(context, R.string.net_broken, Toast.LENGTH_SHORT).show();

        } else {
            // The login is asynchronous. This method returns before any callback runs, so
            // DemoCache is filled later, not on return.
            NIMClient.getService(AuthService.class).login(new LoginInfo(account, token)).setCallback(new RequestCallback() {
                @Override
                public void onSuccess(Object param) {
                    // A success result that is not a LoginInfo is ignored, leaving the cache and
                    // preferences unchanged.
                    if (param instanceof LoginInfo) {
                        LoginInfo info = (LoginInfo) param;
                        DemoCache.setAccount(info.getAccount());
                        DemoCache.setToken(info.getToken());
                        DemoCache.setVodtoken(info.getToken());
                        // The sid is filled from the account name, and the VOD token is filled
                        // from the same login token.
                        DemoCache.setSid(info.getAccount());
                        // 保存登录信息
                        saveLoginInfo(info.getAccount(), info.getToken());
                    }
                }

                @Override
                public void onFailed(int code) {
                    Toast.makeText(context, "登录失败: " + code, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onException(Throwable exception) {
                    Toast.makeText(context, "登录失败: " + exception, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * The VOD token is read back from DemoCache, so setVodtoken must run first, as it does in
     * onSuccess.
     */
    private static void saveLoginInfo(final String account, final String token) {
        Preferences.saveUserAccount(account);
        Preferences.saveUserToken(token);
        Preferences.saveVodToken(DemoCache.getVodtoken());
        Preferences.saveLoginState(true);
    }

    public static void loginOut() {
    }
}
