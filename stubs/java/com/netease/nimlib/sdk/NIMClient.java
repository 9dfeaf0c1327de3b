// Stand-in for Netease NIM's NIMClient (the IM service is not here): getService answers the services as a client
// without the IM server would. A login with an account and the IM token the app's server issued is accepted (the
// client echoes the LoginInfo, as NIM does); one without them fails with CODE_BAD_LOGIN. Answers come on the main thread.
package com.netease.nimlib.sdk;

import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;

public class NIMClient {

    /** The code a login without account or token fails with (NIM's "wrong account or token"). */
    public static final int CODE_BAD_LOGIN = 302;

    private static final AuthService AUTH_SERVICE = new AuthService() {
        @Override
        public AbortableFuture<LoginInfo> login(final LoginInfo info) {
            if (info == null || isEmpty(info.getAccount()) || isEmpty(info.getToken())) {
                return new FailedFuture<>(CODE_BAD_LOGIN);
            }
            return new AbortableFuture<LoginInfo>() {
                @Override
                public void setCallback(final RequestCallback<LoginInfo> callback) {
                    if (callback != null) {
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onSuccess(info);
                            }
                        });
                    }
                }
            };
        }

        @Override
        public void logout() {
        }
    };

    @SuppressWarnings("unchecked")
    public static <T> T getService(Class<T> clazz) {
        if (clazz == AuthService.class) {
            return (T) AUTH_SERVICE;
        }
        throw new IllegalArgumentException("service not available: " + clazz.getName());
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    /** A call answered with a failure. */
    private static class FailedFuture<T> implements AbortableFuture<T> {
        private final int code;

        FailedFuture(int code) {
            this.code = code;
        }

        @Override
        public void setCallback(final RequestCallback<T> callback) {
            if (callback == null) {
                return;
            }
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.onFailed(code);
                }
            });
        }
    }
}
