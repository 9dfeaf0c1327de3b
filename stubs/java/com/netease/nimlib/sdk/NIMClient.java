// Stand-in for Netease NIM's NIMClient (the IM service is not here): getService answers the services as a client with
// no server would; a login is answered with the failure CODE_NOT_AVAILABLE on the main thread.
package com.netease.nimlib.sdk;

import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;

public class NIMClient {

    /** The code every call fails with: the IM service is not available. */
    public static final int CODE_NOT_AVAILABLE = 404;

    private static final AuthService AUTH_SERVICE = new AuthService() {
        @Override
        public AbortableFuture<LoginInfo> login(LoginInfo info) {
            return new NotAvailableFuture<>();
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

    /** A call the missing server never answers but with a failure. */
    private static class NotAvailableFuture<T> implements AbortableFuture<T> {
        @Override
        public void setCallback(final RequestCallback<T> callback) {
            if (callback == null) {
                return;
            }
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.onFailed(CODE_NOT_AVAILABLE);
                }
            });
        }
    }
}
