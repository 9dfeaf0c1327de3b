/*
 * Builds paged POST requests for scenic spots, strategies, hotel rooms and food around a position.
 * Each method fills an HttpParams with fixed defaults and adds uid and token only where it checks
 * login. Where a Filter is given, it adds its own keys last, and then the request is sent. Results
 * go straight to the caller's JsonCallback, and the model holds no state between calls.
 */
package cn.rennetia.youxiang.ui.scenicspot.m;

import android.util.Log;

import cn.rennetia.youxiang.common.AccountManager;
import cn.rennetia.youxiang.net.JsonCallback;
import cn.rennetia.youxiang.ui.community.bean.StrategyBean;
import cn.rennetia.youxiang.ui.scenicspot.bean.ScenicSpot;
import cn.rennetia.youxiang.ui.share.Filter;
import cn.rennetia.youxiang.ui.shop.bean.ShopFoodBean;
import cn.rennetia.youxiang.ui.shop.bean.ShopRoomBean;

import com.google.gson.JsonArray;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;

import java.util.List;

public class NearModel {

    public void getNearScenicSpotList(String spotId, String lat, String lng, int page, Filter filter, JsonCallback<List<ScenicSpot>> callback) {
        HttpParams params = new HttpParams();
        //没登录就不传
        if (AccountManager.isLogin()) {
            params.put("uid", AccountManager.getUid());
            params.put("token", AccountManager.getToken());
        }
        params.put("pageSize", 20);
        params.put("pageNumber", page);
        params.put("spotId", spotId);
        params.put("status", 1);
        params.put("lat", lat);
        params.put("lon", lng);

        // The filter runs after the defaults are set, so its keys are added on top of spot id,
        // status and position.
        if (filter != null) {
            filter.apply(params);
        }

        OkGo.post("http://api.example:8077/web/api/spot/sopt")
                .params(params)
                .tag(this)
                .execute(callback);
    }

    /**
     * Same strategy request as the detail page but paged by the caller at 20 per page; type is
     * fixed at 3 and the spot id is sent as scenicAreaId.
     */
    public void getScenicStraregy(String spotId, int page, JsonCallback<List<StrategyBean>> callback) {
        HttpParams params = new HttpParams();
        if (AccountManager.isLogin()) {
            params.put("uid", AccountManager.getUid());
            params.put("token", AccountManager.getToken());
        }
        params.put("scenicAreaId", spotId);
        params.put("type", 3);
        params.put("pageNumber", page);
        params.put("pageSize", 20);

        OkGo.post("http://api.example:8077/web/api/my/collectionStrategy")
                .params(params)
                .tag(this)
                .execute(callback);
    }

    public void getNearHotelList(String lat, String lng, int page, int outMax, Filter filter, JsonCallback<List<ShopRoomBean>> callback) {
        HttpParams params = new HttpParams();
        params.put("pageSize", 20);
        params.put("pageNumber", page);
        params.put("lat", lat);
        // The hotel endpoint takes longitude under lng, while the spot and food requests send it
        // as lon.
        params.put("lng", lng);
        params.put("minPrice", 0);
        params.put("status", 1);
        // -1 means no limit: outMax is then left out, while any other value, say 5, is sent as
        // outMax=5.
        if (outMax != -1) {
            params.put("outMax", outMax);
        }

        if (filter != null) {
            filter.apply(params);
        }

        OkGo.post("http://api.example:8077/web/api/hotel/roomList")
                .params(params)
                .tag(this)
                .execute(callback);
    }

    public void getNearFood(String lat, String lng, int page, int outMax, Filter filter, JsonCallback<List<ShopFoodBean>> callback) {
        HttpParams params = new HttpParams();

        params.put("pageSize", 20);
        params.put("pageNumber", page);
        params.put("lat", lat);
        params.put("lon", lng);
        params.put("status", 1);
        if (outMax != -1) {
            params.put("outMax", outMax);
        }

        if (filter != null) {
            filter.apply(params);
            // A non-null filter must also return a non-null id list; its ids are sent as one JSON
            // array string under screenIds, so ids 3 and 7 become ["3","7"], and an empty list
            // sends no screenIds.
            List<String> filterIds = filter.getFilterIds();
            if (filterIds.size() > 0) {
                JsonArray requestArray = new JsonArray();
                for (int i = 0; i < filterIds.size(); i++) {
                    requestArray.add(filterIds.get(i));
                }
                Log.i("requestArray: ", requestArray.toString());
                params.put("screenIds", requestArray.toString());
            }
        }

        OkGo.post("http://api.example:8077/web/api/food/foodList")
                .params(params)
                .tag(this)
                .execute(callback);
    }


}
