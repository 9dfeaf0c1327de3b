/*
 * Queries weather: callers set city, location or ip on the Request made by the constructor and
 * send the result of toMap, and the reply fills the public current-weather fields, an Aqi holder,
 * and the daily and hourly lists.
 */
package cn.rennetia.youxiang.model;

import android.annotation.SuppressLint;

import cn.rennetia.youxiang.baselib.base.BaseRequest;
import cn.rennetia.youxiang.baselib.utils.FieldMapUtils;

import java.util.List;
import java.util.Map;

/**
 * 天气查询. 请求按城市名、经纬度或 IP 查询，应答是当前天气与逐日、逐小时预报.
 */
@SuppressLint("ParcelCreator")
public class WeatherInfo extends BaseRequest<WeatherInfo.Request> {

    /**
     * 当前温度
     */
    public String temp;
    public String templow;
    public String temphigh;
    /**
     * 天气描述，例如 "多云"
     */
    public String weather;
    /**
     * 天气图标编号
     */
    public String img;
    /**
     * Aqi is a static nested class, so it can be created without a WeatherInfo; its only field is
     * pm2_5.
     */
    public Aqi aqi;
    public List<Dialy> daily;
    public List<Hourly> hourly;

    public WeatherInfo() {
        request = new Request();
    }

    public List<Dialy> getDaily() {
        return daily;
    }

    public List<Hourly> getHourly() {
        return hourly;
    }

    public static class Aqi {
        public String pm2_5;
    }

    public class Request {
        public String city;
        /**
         * "纬度,经度"
         */
        public String location;
        public String ip;

        public Map<String, String> toMap() {
            return FieldMapUtils.toFieldMap(this);
        }
    }
}
