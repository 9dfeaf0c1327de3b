package cn.rennetia.youxiang.baselib.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期格式化.
 */
public class DateUtils {

    /**
     * 显示用的日期，如 "1990-01-31".
     */
    public static String formatDate(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }

    /**
     * 提交给服务器的日期（精确到天），格式同 {@link #formatDate(Date)}.
     */
    public static String formatDay(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }
}
