/*
 * Public-field holder for one forecast day: date, weekday, sunrise and sunset, plus separate day
 * and night parts, with the high temperature in Day and the low in Night.
 */
package cn.rennetia.youxiang.model;

/**
 * 一天的天气预报，属于 {@link WeatherInfo#getDaily()}.
 */
public class Dialy {

    /**
     * "yyyy-MM-dd"
     */
    public String date;
    /**
     * 例如 "星期一"
     */
    public String week;
    public String sunrise;
    /**
     * "HH:mm"
     */
    public String sunset;
    /**
     * Null until it is set, so check it before reading weather or temphigh.
     */
    public Day day;
    public Night night;

    public static class Day {
        public String weather;
        public String temphigh;
        public String img;
    }

    public static class Night {
        public String weather;
        public String templow;
        public String img;
    }
}
