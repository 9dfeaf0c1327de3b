/*
 * Serves both as the request for a scenic area's spot list and as one spot in its response:
 * request holds the outgoing id, while the fields describe a spot. The class declares no CREATOR,
 * so the annotation silences Android lint's ParcelCreator check. The constructor creates the
 * Request, so request.id can be set right away.
 */
package cn.rennetia.youxiang.map3d.model;

import android.annotation.SuppressLint;

import cn.rennetia.youxiang.baselib.base.BaseRequest;
import cn.rennetia.youxiang.baselib.utils.FieldMapUtils;

import java.util.Map;

/**
 * 景区内景点: secnicspot/getSecnicSpotList 的请求 (景区 id)，也是应答数组的一项.
 */
@SuppressLint("ParcelCreator")
public class SecnicSpotInfo extends BaseRequest<SecnicSpotInfo.Request> {

    private String longitude;
    private String latitude;
    /**
     * 地图标记图标，相对地址时拼在数据地址后
     */
    private String icon;
    /**
     * 讲解文字
     */
    private String introduce;
    /**
     * 语音讲解地址
     */
    private String audioIntroduce;

    /**
     * Request is an inner class, so it can only be created through an instance like this one; the
     * request field is filled here.
     */
    public SecnicSpotInfo() {
        request = new Request();
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getAudioIntroduce() {
        return audioIntroduce;
    }

    public void setAudioIntroduce(String audioIntroduce) {
        this.audioIntroduce = audioIntroduce;
    }

    /**
     * This is an inner (non-static) class, so each Request keeps a reference to the SecnicSpotInfo
     * that created it.
     */
    public class Request {
        public String id;

        /**
         * Passes this Request to FieldMapUtils.toFieldMap and returns that map unchanged.
         */
        public Map<String, String> toMap() {
            return FieldMapUtils.toFieldMap(this);
        }
    }
}
