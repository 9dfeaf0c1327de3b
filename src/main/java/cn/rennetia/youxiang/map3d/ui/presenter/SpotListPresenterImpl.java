/*
 * Loads the scenic spot list from the server and hands it to the view. loadSpotInfo posts the
 * request parameters to the built spot list URL and passes itself as the callback. When a response
 * arrives, requestWithParam compares the URL, parses the JSON as a list of spots and calls
 * showSpots. Every other callback, including onFailure, has an empty body.
 */
package cn.rennetia.youxiang.map3d.ui.presenter;

import android.text.TextUtils;

import cn.rennetia.youxiang.api.ApiClient;
import cn.rennetia.youxiang.baselib.channel.ServerConfig;
import cn.rennetia.youxiang.map3d.api.ApiPaths;
import cn.rennetia.youxiang.map3d.model.SecnicSpotInfo;
import cn.rennetia.youxiang.map3d.ui.contract.SpotListContract.SpotListPresenter;
import cn.rennetia.youxiang.map3d.ui.contract.SpotListContract.SpotListView;
import cn.rennetia.youxiang.model.SimpleResponse;
import cn.rennetia.youxiang.request.SimpleRequestApi;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.util.List;

public class SpotListPresenterImpl implements SimpleRequestApi, SpotListPresenter {

    private SpotListView view;

    public SpotListPresenterImpl(SpotListView spotListContractView) {
        this.view = spotListContractView;
    }


    @Override
    public void loadSpotInfo(SecnicSpotInfo secnicSpotInfo) {
        // The spot's request field must hold a SecnicSpotInfo.Request or the cast throws
        // ClassCastException; the view must also be set, since its context is read here.
        ApiClient.postSigned(ServerConfig.buildUrl(ApiPaths.SECNIC_SPOT_LIST_PATH), ((SecnicSpotInfo.Request) secnicSpotInfo.request).toMap(), this, this.view.getContext(), true);
    }

    @Override
    public boolean canProceed() {
        return view != null && view.isActive();
    }

    @Override
    public void requestWithCallback(String url, Request callback) {

    }

    @Override
    public void requestWithParam(String url, String json) {
        //景点列表接口
        if (TextUtils.equals(ServerConfig.buildUrl(ApiPaths.SECNIC_SPOT_LIST_PATH), url)) {
            // Reached only when the URL equals the spot list endpoint, and responses for any other
            // URL are ignored; the JSON must be an array of spot objects.
            List<SecnicSpotInfo> spotList = JSON.parseArray(json, SecnicSpotInfo.class);
            view.showSpots(spotList);
        }
    }

    @Override
    public void requestSimple(String url, SimpleResponse simpleResponse) {

    }

    @Override
    public void onFailure(String errorMsg) {

    }

    @Override
    public void requestWithResult(String url, Response result) {

    }
}
