package cn.rennetia.youxiang.model;

/**
 * 逐小时天气，属于 {@link WeatherInfo#getHourly()}.
 */
public class Hourly {

    /**
     * "HH:mm"
     */
    public String time;
    public String weather;
    public String temp;
    /**
     * 天气图标编号，对应 drawable "h_" + img
     */
    public String img;
}
