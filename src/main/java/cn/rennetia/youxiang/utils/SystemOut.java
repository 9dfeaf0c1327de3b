/*
 * Forwards debug messages to the Logger library's d method without adding a tag or formatting.
 */
package cn.rennetia.youxiang.utils;

import com.orhanobut.logger.Logger;

public class SystemOut {

    public static void d(String msg) {
        Logger.d(msg);
    }
}
