/*
 * Keeps the live module's login values, several strings and one boolean, in the private
 * preferences file "Live", reached through DemoCache.getContext(), which falls back to the app
 * context when the live module never set its own. Every write uses apply, so it reaches disk
 * asynchronously while later reads in the same process already see the new value.
 */
package com.netease.demo.live.nim.config.perference;

import android.content.Context;
import android.content.SharedPreferences;

import com.netease.demo.live.DemoCache;

/**
 * The chat-room (IM) login saved across starts, in its own preferences file. An empty account
 * means no saved login.
 */
public class Preferences {

    /**
     * Key names inside the file; renaming one leaves values saved under the old name unread.
     */
    private static final String KEY_USER_ACCOUNT = "account";
    private static final String KEY_USER_TOKEN = "token";
    private static final String KEY_VOD_TOKEN = "vodToken";
    private static final String KEY_LOGIN_STATE = "loginState";

    public static void saveUserAccount(String account) {
        saveString(KEY_USER_ACCOUNT, account);
    }

    public static String getUserAccount() {
        return getString(KEY_USER_ACCOUNT);
    }

    public static void saveUserToken(String token) {
        saveString(KEY_USER_TOKEN, token);
    }

    public static void saveVodToken(String token) {
        saveString(KEY_VOD_TOKEN, token);
    }

    public static void saveLoginState(boolean loggedIn) {
        getSharedPreferences().edit().putBoolean(KEY_LOGIN_STATE, loggedIn).apply();
    }

    /** Forgets the saved login (logout). */
    public static void clear() {
        // Removes every key in the file, the login state flag included, not just the account.
        getSharedPreferences().edit().clear().apply();
    }

    private static void saveString(String key, String value) {
        getSharedPreferences().edit().putString(key, value).apply();
    }

    private static String getString(String key) {
        // Null when the key was never saved or after clear.
        return getSharedPreferences().getString(key, null);
    }

    private static SharedPreferences getSharedPreferences() {
        return DemoCache.getContext().getSharedPreferences("Live", Context.MODE_PRIVATE);
    }
}
