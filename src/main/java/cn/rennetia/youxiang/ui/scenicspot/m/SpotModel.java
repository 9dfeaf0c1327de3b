/*
 * Fetches the places inside a scenic area, one place's details and the area's emergency phone
 * numbers, each as a single POST with one id and no login keys.
 */
package cn.rennetia.youxiang.ui.scenicspot.m;

import cn.rennetia.youxiang.net.JsonCallback;
import cn.rennetia.youxiang.ui.scenicspot.bean.SOSPhone;
import cn.rennetia.youxiang.ui.scenicspot.bean.Spot;

import com.lzy.okgo.OkGo;

import java.util.List;

/**
 * 景区景点
 */
public class SpotModel {
    public void getSpotList(String id, JsonCallback<List<Spot>> callback) {
        OkGo.post("http://api.example:8077/web/api/spot/places")
                .params("soptId", id)
                .tag(this)
                .execute(callback);
    }

    /**
     * Returns one Spot, the detail of a single place, keyed by placeId rather than soptId.
     */
    public void getSpotImageSet(String placeId, JsonCallback<Spot> callback) {
        OkGo.post("http://api.example:8077/web/api/spot/placeDetails")
                .params("placeId", placeId)
                .tag(this)
                .execute(callback);
    }

    public void getSOSphone(String spotId, JsonCallback<SOSPhone> callback) {
        OkGo.post("http://api.example:8077/web/api/spot/sosPhones")
                .params("soptId", spotId)
                .tag(this)
                .execute(callback);
    }
}
