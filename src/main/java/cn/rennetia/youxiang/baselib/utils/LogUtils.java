package cn.rennetia.youxiang.baselib.utils;

import com.alibaba.fastjson.JSON;

/**
 * 日志工具. 嵌套的 {@link Logger} 全部交给 baselib 的 {@link cn.rennetia.youxiang.baselib.utils.Logger}，
 * 所以 setDebug(false) 同样关闭这里的输出.
 */
public class LogUtils {

    public static class Logger {

        private static final String TAG = "LogUtils";

        public static void log(Object msg) {
            cn.rennetia.youxiang.baselib.utils.Logger.log(msg);
        }

        public static void log(String label, Object... args) {
            cn.rennetia.youxiang.baselib.utils.Logger.log(label, args);
        }

        public static void logArgs(String label, Object... args) {
            cn.rennetia.youxiang.baselib.utils.Logger.log(label, args);
        }

        /**
         * 对象按 JSON 输出，转换失败时用 toString.
         */
        public static void logObject(String label, Object obj) {
            String text;
            try {
                text = JSON.toJSONString(obj);
            } catch (RuntimeException e) {
                text = String.valueOf(obj);
            }
            cn.rennetia.youxiang.baselib.utils.Logger.log(label + " : " + text);
        }

        public static void debug(Object msg) {
            cn.rennetia.youxiang.baselib.utils.Logger.debug(TAG, msg);
        }

        public static void debug(String label, Object value) {
            cn.rennetia.youxiang.baselib.utils.Logger.debug(TAG, label + " : " + value);
        }

        /**
         * 数组按元素展开.
         */
        public static void debugFormat(String label, Object value) {
            cn.rennetia.youxiang.baselib.utils.Logger.debug(TAG, label + " : " + format(value));
        }

        public static void d(Object msg) {
            debug(msg);
        }

        public static void d(String label, Object value) {
            debug(label, value);
        }

        public static void e(Object msg) {
            cn.rennetia.youxiang.baselib.utils.Logger.error(TAG, msg);
        }

        public static void e(String tag, Object msg) {
            cn.rennetia.youxiang.baselib.utils.Logger.error(tag, msg);
        }

        private static String format(Object value) {
            if (value instanceof int[]) {
                return java.util.Arrays.toString((int[]) value);
            }
            if (value instanceof Object[]) {
                return java.util.Arrays.deepToString((Object[]) value);
            }
            return String.valueOf(value);
        }
    }
}
