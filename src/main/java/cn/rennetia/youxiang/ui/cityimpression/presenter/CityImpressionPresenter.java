/*
 * Loads city impressions for one area. setImpressionInfo supplies the request parameters and
 * setContext supplies the Android context. start then posts a signed request to the all-category
 * city-images endpoint, with this presenter as the callback. When requestWithParam reports that
 * endpoint's URL, the body is parsed as a JSON array of CityImpressionInfo and passed to the view.
 * Both setters must be called before start.
 */
package cn.rennetia.youxiang.ui.cityimpression.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import cn.rennetia.youxiang.api.ApiClient;
import cn.rennetia.youxiang.baselib.adapter.BaseRecyclerAdapter;
import cn.rennetia.youxiang.baselib.channel.ServerConfig;
import cn.rennetia.youxiang.request.SimpleRequestApi;
import cn.rennetia.youxiang.model.CityImpressionInfo;
import cn.rennetia.youxiang.model.SimpleResponse;
import cn.rennetia.youxiang.ui.cityimpression.contract.CityImpressionContract;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.util.List;

public class CityImpressionPresenter implements
        SimpleRequestApi,
        CityImpressionContract.Presenter {

    private CityImpressionContract.View2 view;
    private CityImpressionInfo impressionInfo;
    private Context context;
    private BaseRecyclerAdapter adapter;

    public CityImpressionPresenter(CityImpressionContract.View2 view) {
        this.view = view;
    }

    @Override
    public void start() {
        requestImpressions();
    }

    @Override
    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public void setImpressionInfo(CityImpressionInfo impressionInfo) {
        this.impressionInfo = impressionInfo;
    }

    @Override
    public void setAdapter(BaseRecyclerAdapter adapter) {
        this.adapter = adapter;
    }

    private void requestImpressions() {
        // impressionInfo must already be set, because its request is turned into the parameter map
        // here and a null value would throw.
        ApiClient.postSignedDefault(
                ServerConfig.buildUrl("cityimages/getAllCategoryCityImagesList"),
                impressionInfo.request.toMap(),
                this,
                context);
    }

    @Override
    public void requestWithCallback(String url, Request callback) {

    }

    @Override
    public void requestWithParam(String url, String entity) {
        // The same callback object can receive replies for any URL. Only a match on the rebuilt
        // endpoint URL is parsed, and other URLs are ignored.
        if (TextUtils.equals(ServerConfig.buildUrl("cityimages/getAllCategoryCityImagesList"), url)) {
            List<CityImpressionInfo> infoList = JSON.parseArray(entity, CityImpressionInfo.class);
            view.showImpressions(infoList);
        }
    }

    @Override
    public void requestSimple(String url, SimpleResponse result) {
        // The URL doubles as the log tag, and the response message is the log text.
        Log.d(url, result.msg);
    }

    @Override
    public void requestWithResult(String url, Response result) {
        Log.d(url, result.toString());
    }

    @Override
    public void onFailure(String msg) {

    }
}
