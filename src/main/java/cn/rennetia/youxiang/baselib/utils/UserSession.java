/*
 * Static helpers that keep the login session in one private SharedPreferences file: a login flag
 * plus string fields for profile, order counters, unread flag and live switch. saveUserInfo writes
 * a server response through one editor and one apply. clearUserInfo wipes everything except the
 * stored phone number, then runs the callback set through setLogoutCallback. checkLogin reads the
 * flag and routes to the login page when it is false. Writes use apply, so they take effect in
 * memory at once and reach disk in the background.
 */
package cn.rennetia.youxiang.baselib.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import cn.rennetia.youxiang.baselib.impl.Action;
import cn.rennetia.youxiang.baselib.model.CommonUserInfo;

/**
 * 登录会话，保存在私有的 SharedPreferences 中. 所有读取方法在没有值时返回 "".
 */
public class UserSession {

    /**
     * Every accessor opens this same file, so renaming it makes every stored session unreadable.
     */
    private static final String PREFS_NAME = "user_session";

    private static final String KEY_LOGGED_IN = "logged_in";
    private static final String KEY_UID = "uid";
    /**
     * 登录手机号. 退出登录时保留，登录页用它回填.
     */
    private static final String KEY_ID = "id";
    private static final String KEY_NICK_NAME = "nick_name";
    private static final String KEY_HEADER = "header";
    private static final String KEY_VOUCHER_NUM = "voucher_num";
    private static final String KEY_UNREAD = "unread";
    private static final String KEY_SHOW_LIVE = "show_live";
    private static final String KEY_UNPAY = "unpay";
    private static final String KEY_UNUSE = "unuse";
    private static final String KEY_UNAPPRAISE = "unappraise";

    /**
     * Route passed to RouterUtils.navigate by both checkLogin variants.
     */
    private static final String LOGIN_PATH = "/app/LoginActivity";

    /**
     * 退出登录后执行，由 Application 注册.
     */
    private static Action logoutCallback;

    /**
     * Only one callback is kept, and each call replaces the previous one. Passing null turns the
     * logout callback off.
     */
    public static void setLogoutCallback(Action callback) {
        logoutCallback = callback;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    private static String get(Context context, String key) {
        return prefs(context).getString(key, "");
    }

    public static boolean isLoggedIn(Context context) {
        return prefs(context).getBoolean(KEY_LOGGED_IN, false);
    }

    /**
     * There is no setter for false; the flag returns to false only when clearUserInfo clears the
     * whole file.
     */
    public static void setLoggedIn(Context context) {
        prefs(context).edit().putBoolean(KEY_LOGGED_IN, true).apply();
    }

    /**
     * 保存服务端返回的用户信息. 为 null 的分组不改动已保存的值，手机号只在有值时覆盖.
     */
    public static void saveUserInfo(Context context, CommonUserInfo info) {
        // A null response leaves every stored value unchanged.
        if (info == null) {
            return;
        }
        // All puts below go into one editor, so they are applied together by the single apply at
        // the end.
        SharedPreferences.Editor editor = prefs(context).edit();
        if (info.userInfo != null) {
            // putString with a null value acts as remove, so a null field here deletes its key,
            // and the getter then reads the default.
            editor.putString(KEY_UID, info.userInfo.id);
            editor.putString(KEY_NICK_NAME, info.userInfo.nickname);
            editor.putString(KEY_HEADER, info.userInfo.headportrait);
            editor.putString(KEY_VOUCHER_NUM, info.userInfo.vouchernum);
            // A blank phone would wipe the number kept for the login screen, so only a non-blank
            // one is written.
            if (StringUtils.isNotBlank(info.userInfo.mobilePhone)) {
                editor.putString(KEY_ID, info.userInfo.mobilePhone);
            }
        }
        if (info.orderInfo != null) {
            editor.putString(KEY_UNPAY, info.orderInfo.unpay);
            editor.putString(KEY_UNUSE, info.orderInfo.unuse);
            editor.putString(KEY_UNAPPRAISE, info.orderInfo.unappraise);
        }
        // These sit outside the null checks, so every save replaces the unread and live values, or
        // removes them when they are null.
        editor.putString(KEY_UNREAD, info.hasUnReadMsg);
        editor.putString(KEY_SHOW_LIVE, info.isShowLive);
        editor.apply();
    }

    /**
     * 退出登录：清除会话（手机号除外），然后执行退出回调.
     */
    public static void clearUserInfo(Context context) {
        SharedPreferences sp = prefs(context);
        // A null default tells an absent phone apart from a saved one, so nothing is written back
        // when there was none.
        String phone = sp.getString(KEY_ID, null);
        // An editor always performs clear() before its puts when applied, so the phone put back
        // below survives the clear.
        SharedPreferences.Editor editor = sp.edit().clear();
        if (phone != null) {
            editor.putString(KEY_ID, phone);
        }
        editor.apply();
        // Runs after apply, when the in-memory values are already cleared, so the callback sees
        // the logged-out state.
        if (logoutCallback != null) {
            logoutCallback.execute();
        }
    }

    /**
     * 已登录返回 true；未登录时打开登录页并返回 false.
     */
    public static boolean checkLogin(Activity activity) {
        if (isLoggedIn(activity)) {
            return true;
        }
        // The login page is started without a result; the caller only gets false.
        RouterUtils.navigate(LOGIN_PATH);
        return false;
    }

    /**
     * 同 {@link #checkLogin(Activity)}，登录页以 requestCode 启动，结果回到 activity.
     */
    public static boolean checkLogin(Activity activity, int requestCode) {
        if (isLoggedIn(activity)) {
            return true;
        }
        RouterUtils.navigate(LOGIN_PATH, activity, requestCode);
        return false;
    }

    public static String getUid(Context context) {
        return get(context, KEY_UID);
    }

    /**
     * 登录手机号
     */
    public static String getId(Context context) {
        return get(context, KEY_ID);
    }

    public static String getNickName(Context context) {
        return get(context, KEY_NICK_NAME);
    }

    public static String getHeader(Context context) {
        return get(context, KEY_HEADER);
    }

    /**
     * Writes only the avatar key; the next saveUserInfo with a non-null userInfo overwrites it
     * again.
     */
    public static void setHeader(Context context, String header) {
        prefs(context).edit().putString(KEY_HEADER, header).apply();
    }

    public static String getVoucherNum(Context context) {
        return get(context, KEY_VOUCHER_NUM);
    }

    public static String getUnread(Context context) {
        return get(context, KEY_UNREAD);
    }

    public static String getShowLive(Context context) {
        return get(context, KEY_SHOW_LIVE);
    }

    public static String getUnpay(Context context) {
        return get(context, KEY_UNPAY);
    }

    public static String getUnuse(Context context) {
        return get(context, KEY_UNUSE);
    }

    public static String getUnappraise(Context context) {
        return get(context, KEY_UNAPPRAISE);
    }
}
