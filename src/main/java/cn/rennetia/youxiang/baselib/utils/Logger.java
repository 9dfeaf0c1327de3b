package cn.rennetia.youxiang.baselib.utils;

import android.util.Log;

import java.util.Arrays;

/**
 * 项目日志. 交给 android.util.Log 输出，debug 关闭时什么都不打印.
 */
public class Logger {

    private static final String DEFAULT_TAG = "youxiang";

    private static boolean debug = true;

    public static void setDebug(boolean enable) {
        debug = enable;
    }

    public static void log(Object msg) {
        if (debug) {
            Log.d(DEFAULT_TAG, String.valueOf(msg));
        }
    }

    /**
     * tag 作为说明写在前面，后面依次是各个值.
     */
    public static void log(String tag, Object... args) {
        if (debug) {
            Log.d(DEFAULT_TAG, tag + " : " + join(args));
        }
    }

    public static void debug(Object msg) {
        if (debug) {
            Log.d(DEFAULT_TAG, String.valueOf(msg));
        }
    }

    public static void debug(String tag, Object msg) {
        if (debug) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void info(Object msg) {
        if (debug) {
            Log.i(DEFAULT_TAG, String.valueOf(msg));
        }
    }

    public static void info(String tag, Object msg) {
        if (debug) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void warn(String tag, Object msg) {
        if (debug) {
            Log.w(tag, String.valueOf(msg));
        }
    }

    public static void error(String tag, Object msg) {
        if (debug) {
            Log.e(tag, String.valueOf(msg));
        }
    }

    static String join(Object[] args) {
        if (args == null) {
            return "null";
        }
        if (args.length == 1) {
            Object arg = args[0];
            return arg instanceof Object[] ? Arrays.deepToString((Object[]) arg) : String.valueOf(arg);
        }
        return Arrays.deepToString(args);
    }
}
