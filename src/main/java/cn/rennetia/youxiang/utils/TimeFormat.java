/*
 * Static date helpers built on SimpleDateFormat and Calendar, all using the default locale and
 * time zone. They format times, parse to epoch milliseconds, test whether a time falls today or
 * within a range, and give a Chinese relative-time description.
 */
package cn.rennetia.youxiang.utils;

import android.annotation.SuppressLint;
import android.text.format.DateUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeFormat {

    /**
     * Formats the current time with the given pattern.
     */
    @SuppressLint("SimpleDateFormat")
    public static String getTime(String pattern) {
        return getTime(System.currentTimeMillis(), pattern);
    }

    /**
     * 获取时间毫秒
     */
    public static long getTimeStamp(String datetime, String format) {
        // A new formatter is made on each call. A parse failure returns 0, which cannot be told
        // apart from the epoch itself.
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        long millionSeconds = 0;
        try {
            millionSeconds = sdf.parse(datetime).getTime();//毫秒
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return millionSeconds;
    }

    public static String getTime(Date date, String pattern) {
        if (date == null) return "";
        SimpleDateFormat formatter = new SimpleDateFormat(pattern);
        return formatter.format(date);
    }

    /**
     * millis is epoch milliseconds, formatted in the default time zone.
     */
    public static String getTime(long millis, String pattern) {
        SimpleDateFormat formatter = new SimpleDateFormat(pattern);
        return formatter.format(millis);
    }

    /**
     * 判断是否是今天
     */
    public static boolean isToday(long date) {
        // Example: if local midnight today is M, a date of M + 23h is today and M + 24h is not.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long midnight = calendar.getTime().getTime();
        long dis = date - midnight;
        return (dis >= 0) && (dis < DateUtils.DAY_IN_MILLIS);
    }

    /**
     * Returns 1 at the start, 2 strictly inside, 3 at the end and 0 outside; it throws unless
     * start is before end.
     */
    public static int range(long nStartTime, long nEndTime, long time) {
        if (nStartTime >= nEndTime) {
            throw new IllegalStateException("StartTime is more than EndTime");
        }
        if (nStartTime == time) {
            return 1;
        } else if (time > nStartTime && time < nEndTime) {
            return 2;
        } else if (time == nEndTime) {
            return 3;
        }
        return 0;
    }

    /**
     * Returns the day of the month, 1 to 31, in the default time zone.
     */
    public static int getDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * 获取时间描述
     */
    public static String getTimeSampleDescribe(long time) {
        String showText = "";
        // Example: 90,000 ms ago gives "1分种前", and 10 days ago gives 10 / 7 = 1, so "1周前". A
        // future time gives a negative or zero value with "秒前".
        long bTime = System.currentTimeMillis() - time;
        if (bTime < 1000 * 60) {
            showText = (int) (bTime / 1000) + "秒前";
        } else if (bTime < 1000 * 60 * 60) {
            showText = (int) (bTime / (1000 * 60)) + "分种前";
        } else if (bTime < 1000 * 60 * 60 * 24) {
            showText = (int) (bTime / (1000 * 60 * 60)) + "小时前";
        } else if (bTime < 1000L * 60 * 60 * 24 * 30) {
            int day = (int) (bTime / (1000 * 60 * 60 * 24));
            showText = day < 7 ? day + "天前" : (day / 7 + "周前");
        } else {
            showText = getTime(time, "yyyy/MM/dd");
        }
        return showText;
    }
}
