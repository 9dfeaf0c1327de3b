package cn.rennetia.youxiang.baselib.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 应用级的偏好设置，目前只有首次启动标记.
 */
public class AppPreferences {

    private static final String PREFS_NAME = "app_preferences";
    private static final String KEY_LAUNCHED = "launched";

    private static AppPreferences instance;

    /**
     * init 之前为 false.
     */
    private boolean firstLaunch;

    private AppPreferences() {
    }

    public static synchronized AppPreferences getInstance() {
        if (instance == null) {
            instance = new AppPreferences();
        }
        return instance;
    }

    /**
     * 每次启动时读取是否首次启动，并立即记下"已启动"，所以下一次启动起 isFirstLaunch 返回 false.
     */
    public synchronized void init(Context context) {
        SharedPreferences sp = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        firstLaunch = !sp.getBoolean(KEY_LAUNCHED, false);
        if (firstLaunch) {
            sp.edit().putBoolean(KEY_LAUNCHED, true).apply();
        }
    }

    public boolean isFirstLaunch() {
        return firstLaunch;
    }
}
