/*
 * Fetches one page of the user's footprint list, adding the current coordinates only when a
 * location fix exists. Parameters are collected in an HttpParams object and sent as one GET
 * request tagged with this model.
 */
package cn.rennetia.youxiang.ui.person.m;

import cn.rennetia.youxiang.base.MyApp;
import cn.rennetia.youxiang.ui.person.PersonFootprintContract;

import com.amap.api.location.AMapLocation;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.HttpParams;

public class PersonFootprintModel implements PersonFootprintContract.M {


    @Override
    public void getFootprint(String uid, String token, int pageNumber, int sizeDefault, AbsCallback cb) {
        HttpParams params = new HttpParams();
        AMapLocation location = MyApp.getInstance().getMyLocation();
        // With no fix, lon and lat are left out entirely and the request still goes out.
        if (location!=null){
            params.put("lon",location.getLongitude());
            params.put("lat",location.getLatitude());
        }
        params.put("pageNumber", pageNumber);
        // The page size is chosen by the caller.
        params.put("pageSize", sizeDefault);
        params.put("uid", uid);
        params.put("token", token);
        OkGo.get("http://www.travelapp.example:8077/web/api/my/myFootprint")
                .tag(this)
                .params(params)
                .execute(cb);

    }
}
