/*
 * Loads the data for the scenic spot detail page: the spot itself, its image set, two tickets and
 * short previews of nearby spots, strategies, hotels and food. Preview lists are fixed to page 1
 * with four items, unlike the paged versions in the nearby model. The spot list and detail
 * requests read the position from MyApp's getSaftyMyLocation, while the hotel and food requests
 * take lat and lng from the caller. Each request is tagged with this model and reports to its own
 * callback.
 */
package cn.rennetia.youxiang.ui.scenicspot.m;

import cn.rennetia.youxiang.base.MyApp;
import cn.rennetia.youxiang.common.AccountManager;
import cn.rennetia.youxiang.net.JsonCallback;
import cn.rennetia.youxiang.ui.community.bean.StrategyBean;
import cn.rennetia.youxiang.ui.scenicspot.bean.Atlas;
import cn.rennetia.youxiang.ui.scenicspot.bean.ScenicSpot;
import cn.rennetia.youxiang.ui.scenicspot.bean.Ticket;
import cn.rennetia.youxiang.ui.shop.bean.ShopFoodBean;
import cn.rennetia.youxiang.ui.shop.bean.ShopRoomBean;

import com.amap.api.maps.model.LatLng;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;

import java.util.List;

/**
 * 详情页
 */
public class ScenicSpotDetailModel {
    /**
     * Position comes from the app-wide location and is sent as strings under lat and lon; uid and
     * token are added only when logged in.
     */
    public void getNearScenicSpotList(String spotId, JsonCallback<List<ScenicSpot>> callback) {
        HttpParams params = new HttpParams();
        params.put("pageSize", 4);
        params.put("pageNumber", 1);
        params.put("spotId", spotId);
        params.put("status", 1);
        if (AccountManager.isLogin()) {
            params.put("uid", AccountManager.getUid());
            params.put("token", AccountManager.getToken());
        }
        LatLng myLocation = MyApp.getInstance().getSaftyMyLocation();
        params.put("lat", String.valueOf(myLocation.latitude));
        params.put("lon", String.valueOf(myLocation.longitude));

        OkGo.post("http://api.example:8077/web/api/spot/sopt")
                .params(params)
                .tag(this)
                .execute(callback);
    }

    /**
     * Unlike the paged hotel request there is no outMax and no filter; minPrice is fixed at 0.
     */
    public void getNearHotelList(String lat, String lng, JsonCallback<List<ShopRoomBean>> callback) {
        HttpParams params = new HttpParams();
        params.put("pageSize", 4);
        params.put("pageNumber", 1);
        params.put("lat", lat);
        params.put("lng", lng);
        params.put("status", 1);
        params.put("minPrice", 0);
        OkGo.post("http://api.example:8077/web/api/hotel/roomList")
                .params(params)
                .tag(this)
                .execute(callback);
    }

    public void getScenicStraregy(String spotId, JsonCallback<List<StrategyBean>> callback) {

        HttpParams params = new HttpParams();
        if (AccountManager.isLogin()) {
            params.put("uid", AccountManager.getUid());
            params.put("token", AccountManager.getToken());
        }
        params.put("scenicAreaId", spotId);
        params.put("type", 3);
        params.put("pageNumber", 1);
        params.put("pageSize", 4);

        OkGo.post("http://api.example:8077/web/api/my/collectionStrategy")
                .params(params)
                .tag(this)
                .execute(callback);
    }

    /**
     * Same endpoint and keys as TicketListModel, with page and size fixed.
     */
    public void getTicketList(String spotId, JsonCallback<List<Ticket>> callback) {
        OkGo.post("http://api.example:8077/web/api/spot/ticketList")
                .params("soptId", spotId)
                .params("pageSize", 2)//列表只取两张
                .params("pageNumber", 1)
                .tag(this)
                .execute(callback);
    }

    /**
     * Unlike the paged food request this one sends minPrice 0 and has no filter or screenIds.
     */
    public void getNearFood(String lat, String lng, JsonCallback<List<ShopFoodBean>> callback) {
        HttpParams params = new HttpParams();
        params.put("pageSize", 4);
        params.put("pageNumber", 1);
        params.put("lat", lat);
        params.put("lon", lng);
        params.put("status", 1);
        params.put("minPrice", 0);
        OkGo.post("http://api.example:8077/web/api/food/foodList")
                .params(params)
                .tag(this)
                .execute(callback);
    }


    /**
     * Login keys are built in a separate HttpParams and merged after the fixed keys, so a
     * logged-out request carries only soptId, lat and lon.
     */
    public void getDetail(String id, JsonCallback<ScenicSpot> callback) {
        HttpParams httpParams = new HttpParams();
        if (AccountManager.isLogin()) {
            httpParams.put("uid",AccountManager.getUid());
            httpParams.put("token",AccountManager.getToken());
        }
        LatLng myLocation = MyApp.getInstance().getSaftyMyLocation();
        OkGo.post("http://api.example:8077/web/api/spot/soptDetail")
                .params("soptId", id)
                .params("lat", String.valueOf(myLocation.latitude))
                .params("lon", String.valueOf(myLocation.longitude))
                .params(httpParams)
                .tag(this)
                .execute(callback);
    }

    /**
     * 景区图集
     */
    public void getScenicSpotImageSet(String spotId, JsonCallback<List<Atlas>> callback) {
        // The image set is the only GET request in this model; all the others here are POST.
        OkGo.get("http://api.example:8077/web/api/spot/atlas")
                .params("soptId", spotId)
                .tag(this)
                .execute(callback);
    }
}
