/*
 * Turns the screen's requests into signed POSTs and routes each reply back to the view. Both load
 * methods send a request object's map to a built URL and register this object as the callback.
 * When a body arrives, requestWithParam compares the URL with the same two built URLs, parses the
 * body with fastjson into the matching model, and calls showCityList or onCitySelected. The view
 * is held for the presenter's lifetime and supplies the context for each call.
 */
package cn.rennetia.youxiang.ui.selectcity.presenter;

import android.text.TextUtils;

import cn.rennetia.youxiang.api.ApiClient;
import cn.rennetia.youxiang.baselib.channel.ServerConfig;
import cn.rennetia.youxiang.request.SimpleRequestApi;
import cn.rennetia.youxiang.model.PositioningCityInfo;
import cn.rennetia.youxiang.model.PositioningHotCity;
import cn.rennetia.youxiang.model.SimpleResponse;
import cn.rennetia.youxiang.ui.selectcity.contract.SelectCityContract;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public class SelectCityPresenterImpl implements SimpleRequestApi, SelectCityContract.Presenter {
    private SelectCityContract.View2 view;

    public SelectCityPresenterImpl(SelectCityContract.View2 view) {
        this.view = view;
    }

    @Override
    public void loadCityList(PositioningCityInfo info) {
        ApiClient.postSignedDefault(ServerConfig.buildUrl("region/getcitydatapagelt"), info.request.toMap(), this, view.getContext());
    }

    @Override
    public void loadRegionByName(String regionName) {
        PositioningHotCity hotCity = new PositioningHotCity();
        // Only the region name is set on a fresh request; the reply's name, area code and
        // coordinates are what the view hands back to its caller.
        hotCity.request.regionName = regionName;
        ApiClient.postSignedDefault(ServerConfig.buildUrl("region/getRegionByRegionName"), hotCity.request.toMap(), this, view.getContext());
    }

    @Override
    public boolean canProceed() {
        return false;
    }

    @Override
    public void requestWithParam(String url, String body) {
        // Dispatch rests on string equality with the URL built at send time, so a path changed in
        // one place but not the other matches neither branch and the reply does nothing.
        if (TextUtils.equals(ServerConfig.buildUrl("region/getcitydatapagelt"), url)) {
            PositioningCityInfo cityInfo = JSON.parseObject(body, PositioningCityInfo.class);
            view.showCityList(cityInfo);
        } else if (TextUtils.equals(ServerConfig.buildUrl("region/getRegionByRegionName"), url)) {
            PositioningHotCity cityInfo = JSON.parseObject(body, PositioningHotCity.class);
            view.onCitySelected(cityInfo.getName(), cityInfo.getAreaCode(), cityInfo.getLongtitude(), cityInfo.getLatitude());
        }
    }

    @Override
    public void requestWithResult(String url, Response result) {

    }

    @Override
    public void requestWithCallback(String url, Request callback) {

    }

    @Override
    public void requestSimple(String url, SimpleResponse response) {

    }

    @Override
    public void onFailure(String url) {

    }
}
