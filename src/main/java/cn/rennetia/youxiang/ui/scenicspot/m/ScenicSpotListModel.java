/*
 * Sends one paged POST search for scenic spots by name, with the user's current location, the
 * login pair when logged in and an optional Filter, to the same spot list endpoint the nearby and
 * detail models use.
 */
package cn.rennetia.youxiang.ui.scenicspot.m;

import cn.rennetia.youxiang.base.MyApp;
import cn.rennetia.youxiang.common.AccountManager;
import cn.rennetia.youxiang.net.JsonCallback;
import cn.rennetia.youxiang.ui.scenicspot.bean.ScenicSpot;
import cn.rennetia.youxiang.ui.share.Filter;

import com.amap.api.maps.model.LatLng;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;

import java.util.List;

public class ScenicSpotListModel {
    /**
     * status comes from the caller here, while the other spot list requests fix it at 1; the
     * filter runs last, after the location keys are set.
     */
    public void getScenicSpotList(String searchValue, int status, int page, Filter filter, JsonCallback<List<ScenicSpot>> callback) {
        HttpParams params = new HttpParams();
        params.put("name", searchValue);
        params.put("pageSize", 20);
        params.put("pageNumber", page);
        if (AccountManager.isLogin()) {
            params.put("uid", AccountManager.getUid());
            params.put("token", AccountManager.getToken());
        }
        LatLng myLocation = MyApp.getInstance().getSaftyMyLocation();
        params.put("status", status);
        params.put("lat", String.valueOf(myLocation.latitude));
        params.put("lon", String.valueOf(myLocation.longitude));
        if (filter != null) {
            filter.apply(params);
        }
        OkGo.post("http://api.example:8077/web/api/spot/sopt")
                .params(params)
                .tag(this)
                .execute(callback);
    }
}
