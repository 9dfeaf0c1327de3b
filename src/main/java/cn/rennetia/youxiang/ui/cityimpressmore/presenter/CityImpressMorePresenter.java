/*
 * Fetches city images for a category. setMoreInfo supplies the request parameters, and start posts
 * a signed request to the page-list-by-category endpoint using the view's context, with this
 * presenter as the callback. requestWithParam parses a matching response as a single CityMoreInfo
 * object and passes it to the view.
 */
package cn.rennetia.youxiang.ui.cityimpressmore.presenter;

import android.content.Context;
import android.text.TextUtils;

import cn.rennetia.youxiang.api.ApiClient;
import cn.rennetia.youxiang.baselib.channel.ServerConfig;
import cn.rennetia.youxiang.request.SimpleRequestApi;
import cn.rennetia.youxiang.model.CityMoreInfo;
import cn.rennetia.youxiang.model.SimpleResponse;
import cn.rennetia.youxiang.ui.cityimpressmore.contract.CityImpressMoreContract;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public class CityImpressMorePresenter implements
        SimpleRequestApi,
        CityImpressMoreContract.Presenter {

    private CityImpressMoreContract.View2 view;
    private CityMoreInfo moreInfo;
    private Context context;

    public CityImpressMorePresenter(CityImpressMoreContract.View2 view) {
        this.view = view;
    }

    @Override
    public void init() {

    }

    @Override
    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public void start() {
        requestMoreInfo();

    }

    @Override
    public void setMoreInfo(CityMoreInfo info) {
        this.moreInfo = info;
    }

    /**
     * moreInfo must be set through setMoreInfo before start, or reading its request throws.
     */
    private void requestMoreInfo() {
        ApiClient.postSignedDefault(
                ServerConfig.buildUrl("cityimages/getCityImagesPageListByCategory"),
                moreInfo.request.toMap(),
                this, view.getContext());
    }

    @Override
    public void requestWithCallback(String url, Request callback) {

    }

    @Override
    public void requestWithParam(String url, String entity) {
        // Replies for other URLs are ignored. Only this endpoint's body is parsed, as one JSON
        // object rather than an array.
        if (TextUtils.equals(ServerConfig.buildUrl("cityimages/getCityImagesPageListByCategory"), url)) {
            CityMoreInfo info = JSON.parseObject(entity, CityMoreInfo.class);
            view.showMoreInfo(info);
        }
    }

    @Override
    public void requestSimple(String url, SimpleResponse result) {

    }

    @Override
    public void requestWithResult(String url, Response result) {

    }

    @Override
    public void onFailure(String msg) {

    }
}
