/*
 * Describes a city with its name, area code and coordinates, all as strings. The same class serves
 * as the request for looking up a region by name: callers set regionName on the Request created in
 * the constructor. toMap passes that Request to FieldMapUtils to build the parameters, while the
 * outer fields carry only the reply.
 */
package cn.rennetia.youxiang.model;

import android.annotation.SuppressLint;

import cn.rennetia.youxiang.baselib.base.BaseRequest;
import cn.rennetia.youxiang.baselib.utils.FieldMapUtils;

import java.util.Map;

/**
 * 热门城市 (PositioningCityInfo.hotList 的一项); 也是 region/getRegionByRegionName 的请求与应答.
 */
@SuppressLint("ParcelCreator")
public class PositioningHotCity extends BaseRequest<PositioningHotCity.Request> {

    private String name;
    private String areaCode;
    /**
     * 经度 (服务端字段名如此)
     */
    private String longtitude;
    /**
     * latitude and longtitude stay strings, so map or distance code must parse them and handle
     * null or blank values first.
     */
    private String latitude;

    public PositioningHotCity() {
        request = new Request();
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getLongtitude() {
        return longtitude;
    }

    public void setLongtitude(String longtitude) {
        this.longtitude = longtitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public class Request {
        public String regionName;

        public Map<String, String> toMap() {
            return FieldMapUtils.toFieldMap(this);
        }
    }
}
