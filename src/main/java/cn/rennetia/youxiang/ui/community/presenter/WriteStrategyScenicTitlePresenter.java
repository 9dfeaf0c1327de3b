/*
 * Searches scenic spots by a name keyword, sending the device location and, when logged in, the
 * user's credentials. The first page of results is handed to the view. onDestroy cancels OkGo
 * requests tagged with the model.
 */
package cn.rennetia.youxiang.ui.community.presenter;

import cn.rennetia.youxiang.base.MyApp;
import cn.rennetia.youxiang.common.AccountManager;
import cn.rennetia.youxiang.net.JsonCallback;
import cn.rennetia.youxiang.ui.community.control.WriteStrategyScenicTitleControl;
import cn.rennetia.youxiang.ui.community.model.WriteStrategyScenicTitleModel;
import cn.rennetia.youxiang.ui.scenicspot.bean.ScenicSpot;

import com.amap.api.maps.model.LatLng;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Response;

public class WriteStrategyScenicTitlePresenter implements WriteStrategyScenicTitleControl.P {

    private WriteStrategyScenicTitleControl.V view;
    private WriteStrategyScenicTitleControl.M model;

    public WriteStrategyScenicTitlePresenter(WriteStrategyScenicTitleControl.V view) {
        this.view = view;
        model = new WriteStrategyScenicTitleModel();
    }

    @Override
    public void getScenicDataP(String keyword) {
        HttpParams params = new HttpParams();
        params.put("name", keyword);
        // The query always asks for page 1 with 20 items, and this presenter never asks for later
        // pages.
        params.put("pageSize", 20);
        params.put("pageNumber", 1);
        // uid and token are added only when logged in, so anonymous searches still run.
        if (AccountManager.isLogin()) {
            params.put("uid", AccountManager.getUid());
            params.put("token", AccountManager.getToken());
        }
        // The location from MyApp is sent as string latitude and longitude, and status is always
        // 0.
        LatLng latLng = MyApp.getInstance().getSaftyMyLocation();
        params.put("status", 0);
        params.put("lat", String.valueOf(latLng.latitude));
        params.put("lon", String.valueOf(latLng.longitude));
        model.getScenicDataM(params, new JsonCallback<ArrayList<ScenicSpot>>() {
            @Override
            public void onSuccess(ExtraData data, ArrayList<ScenicSpot> dataList, Call call, Response response) {
                // Only code 0 delivers the list. Other codes, and a missing view, end the call
                // without any view callback.
                if (view != null && data.code == 0) {
                    view.getScenicData(dataList);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        OkGo.getInstance().cancelTag(model);
    }
}
