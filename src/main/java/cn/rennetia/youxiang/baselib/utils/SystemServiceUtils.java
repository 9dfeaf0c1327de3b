/*
 * Caches the TelephonyManager and ConnectivityManager for the process. Each is fetched from the
 * first Context passed, and that same instance is returned afterwards, whatever Context later
 * calls supply.
 */
package cn.rennetia.youxiang.baselib.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.telephony.TelephonyManager;

public class SystemServiceUtils {
    private static ConnectivityManager connectivityManager;
    private static TelephonyManager telephonyManager;

    private SystemServiceUtils() {
    }


    /**
     * 返回TelephonyManager(懒加载的单例)
     */
    public static TelephonyManager getTelephonyManager(Context context) {
        if (telephonyManager == null) {
            // The unlocked check skips the lock once a manager is cached. The second check inside
            // stops two threads that both saw null from fetching twice.
            synchronized (SystemServiceUtils.class) {
                if (telephonyManager == null) {
                    telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                }
            }
        }
        return telephonyManager;
    }


    /**
     * 返回ConnectivityManager(懒加载的单例)
     */
    public static ConnectivityManager getConnectivityManager(Context context) {
        if (connectivityManager == null) {
            synchronized (SystemServiceUtils.class) {
                if (connectivityManager == null) {
                    connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                }
            }
        }
        return connectivityManager;
    }

}
