/*
 * Starts a weather fetch for a page and hands the parsed result back to it. requestWeather passes
 * the request's parameter map and the page's context to ApiClient.getLocation, with this object as
 * the listener. Replies given to requestWithParam for the weather query URL are parsed from JSON
 * into WeatherInfo and passed to the page's showWeather. The other request callbacks and onFailure
 * do nothing, so failures never reach the page.
 */
package cn.rennetia.youxiang.ui.weather.presenter;

import android.text.TextUtils;

import cn.rennetia.youxiang.api.ApiClient;
import cn.rennetia.youxiang.request.SimpleRequestApi;
import cn.rennetia.youxiang.model.SimpleResponse;
import cn.rennetia.youxiang.model.WeatherInfo;
import cn.rennetia.youxiang.ui.weather.contract.WeatherContract;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

/**
 * 功能： 封装请求天气的逻辑
 * 由具体的view出发
 */
public class WeatherPresenterImpl implements SimpleRequestApi, WeatherContract.WeatherView {
    private WeatherContract.WeatherPresenter view;

    public WeatherPresenterImpl(WeatherContract.WeatherPresenter view) {
        this.view = view;
    }

    @Override
    public void requestSimple(String url, SimpleResponse response) {

    }

    @Override
    public void requestWithCallback(String url, Request callback) {

    }

    @Override
    public void requestWithResult(String url, Response result) {

    }

    @Override
    public void requestWithParam(String url, String param) {
        //这边都是自定义，根据接口去确定url
        if (TextUtils.equals("http://jisutianqi.market.alicloudapi.com/weather/query", url)) {
            WeatherInfo result = JSON.parseObject(param, WeatherInfo.class);
            view.showWeather(result);
        }

    }

    //请求天气信息
    @Override
    public void requestWeather(WeatherInfo bean) {
        // The page must already be able to supply its context.
        ApiClient.getLocation("http://jisutianqi.market.alicloudapi.com/weather/query", bean.request.toMap(), this, view.getContext(), true);
    }

    @Override
    public void onFailure(String status) {

    }
}
