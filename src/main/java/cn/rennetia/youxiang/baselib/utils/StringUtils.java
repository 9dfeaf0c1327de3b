/*
 * Provides null-tolerant string checks and masks phone, ID card and bank card numbers for display.
 * Masking keeps leading and trailing characters and replaces the middle with asterisks. Inputs
 * outside the length rules come back unchanged, or empty for phones.
 */
package cn.rennetia.youxiang.baselib.utils;

import android.text.TextUtils;

public class StringUtils {
    public static final String EMPTY = "";
    public static final int INVALID_INT = -1;

    /**
     * 保证返回的是字符串.防止“null”
     *
     * @param oriStr 原始数据.
     * @return java.lang.String
     */
    public static String toStringSafe(Object oriStr) {
        String appStr = "";
        // The literal string "null" is treated like null, so both give an empty string.
        if (oriStr != null && !"null".equals(oriStr)) {
            try {
                appStr = String.valueOf(oriStr);
            } catch (Exception e) {
                appStr = "";
            }
        }
        return appStr;
    }

    /**
     * 判断字符串是否为null或长度为0
     *
     * @param s 待校验字符串
     * @return {@code true}: 空<br> {@code false}: 不为空
     */
    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    /**
     * 判断字符串是否为null或全为空格
     *
     * @param s 待校验字符串
     * @return {@code true}: null或全空格<br> {@code false}: 不为null且不全空格
     */
    public static boolean isBlank(String s) {
        if (s == null) return true;
        if (s.length() == 0) return true;
        // Character.isWhitespace also counts tabs and line breaks, so "\t\n" is blank.
        for (int i = 0, len = s.length(); i < len; ++i) {
            if (!Character.isWhitespace(s.charAt(i))) return false;
        }
        return true;
    }

    /**
     * 判断字符串是否不为null或全为空格
     *
     * @param s 待校验字符串
     * @return {@code true}: 不为null且不全空格<br> {@code false}: null或全空格
     */
    public static boolean isNotBlank(String s) {
        return !isBlank(s);
    }

    public static boolean isNotEmpty(String s) {
        return !isEmpty(s);
    }

    /**
     * 遮掩手机号
     *
     * @param str 手机号
     * @return ****
     */
    public static String maskPhone(String str) {
        String result = "";
        // Only exactly 11 characters are masked: "12345678901" becomes "123****8901", and any
        // other length returns an empty string.
        if (null != str && str.length() == 11) {
            result = str.substring(0, 3) + "****" + str.substring(str.length() - 4, str.length());
        }
        return result;
    }

    /**
     * 遮掩身份证
     *
     * @param str 身份证号
     * @return ****
     */
    public static String maskIdCard(String str) {
        if (str == null || isEmpty(str)) {
            return "";
        }

        // Shorter inputs come back unmasked. An 18-character ID keeps 4 characters at each end
        // with 10 asterisks between them, and a 15-character one gets 7 asterisks.
        if (str.length() >= 15) {
            String stars = "";
            for (int i = 0; i < str.length() - 8; i++) {
                stars = stars + "*";
            }
            str = str.substring(0, 4) + stars + str.substring(str.length() - 4, str.length());
        }
        return str;
    }

    /**
     * 遮掩银行卡
     *
     * @param str 银行卡号
     * @return ****
     */
    public static String maskBankCard(String str) {
        if (str == null || isEmpty(str)) {
            return "";
        }

        // A 16-digit card keeps the first 6 and last 4 digits with 6 asterisks between them, and
        // 19 digits get 9 asterisks; shorter inputs are returned unmasked.
        if (str.length() >= 16) {
            String stars = "";
            for (int i = 0; i < str.length() - 10; i++) {
                stars = stars + "*";
            }
            str = str.substring(0, 6) + stars + str.substring(str.length() - 4, str.length());
        }
        return str;
    }

    /**
     * 判断是否为0
     *
     * @param str 待判断字符串
     * @return boolean
     */
    public static boolean isZeroValue(String str) {
        // Only these exact spellings count, so "00", "0.000", " 0" and null all return false.
        return TextUtils.equals("0", str) ||
                TextUtils.equals("0.0", str) ||
                TextUtils.equals("0.00", str) ||
                TextUtils.equals("0.", str) ||
                TextUtils.equals(".0", str) ||
                TextUtils.equals(".00", str);
    }

}
