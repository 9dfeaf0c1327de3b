/*
 * Says whether a string is null, empty or only whitespace.
 */
package cn.rennetia.youxiang.push.util;

/**
 * 推送模块的字符串判断.
 */
public class PushStringUtil {

    /**
     * null、空串或只有空白字符时为 true.
     */
    public static boolean isEmpty(String s) {
        return s == null || s.trim().length() == 0;
    }
}
