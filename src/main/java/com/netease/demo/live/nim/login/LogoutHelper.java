package com.netease.demo.live.nim.login;

import com.netease.demo.live.DemoCache;
import com.netease.demo.live.nim.config.perference.Preferences;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;

/**
 * Ends the chat-room (IM) login when the user logs out of the app.
 */
public class LogoutHelper {

    public static void logout() {
        NIMClient.getService(AuthService.class).logout();
        DemoCache.clear();
        Preferences.clear();
    }
}
