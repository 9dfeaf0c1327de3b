/*
 * Loads the home screen data. loadData posts two signed requests, one for index and banner info
 * and one for the hot list, and requestWeather queries an outside weather service. Each request
 * passes this object as its callback, so every result reaches the SimpleRequestApi methods below,
 * which route it by comparing the URL with the one the request used. Loading is shown when a
 * request starts and hidden when its result arrives, except for weather, which never touches the
 * loading indicator. setBanner, setHotSecnic and setContext must all be called before loadData.
 */
package cn.rennetia.youxiang.ui.fragment.circle;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import cn.rennetia.youxiang.api.ApiClient;
import cn.rennetia.youxiang.baselib.adapter.BaseRecyclerAdapter;
import cn.rennetia.youxiang.baselib.channel.ServerConfig;
import cn.rennetia.youxiang.baselib.utils.Logger;
import cn.rennetia.youxiang.request.SimpleRequestApi;
import cn.rennetia.youxiang.model.BannerInfo;
import cn.rennetia.youxiang.model.HotSecnicInfo;
import cn.rennetia.youxiang.model.SimpleResponse;
import cn.rennetia.youxiang.model.WeatherInfo;
import cn.rennetia.youxiang.ui.fragment.contract.HomeContract;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.util.List;

public class HomeIndexPresenter implements SimpleRequestApi, HomeContract.HomePresenter {
    private BannerInfo banner;
    private HomeContract.HomeView view;
    private HotSecnicInfo hotSecnic;
    private List<HotSecnicInfo> hotSecnics;
    private Context context;
    private BaseRecyclerAdapter adapter;

    public HomeIndexPresenter(HomeContract.HomeView view) {
        this.view = view;
    }

    @Override
    public void setBanner(BannerInfo banner) {
        this.banner = banner;
    }

    @Override
    public void setHotSecnic(HotSecnicInfo hotSecnic) {
        this.hotSecnic = hotSecnic;
    }

    @Override
    public void setAdapter(BaseRecyclerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public BannerInfo getBanner() {
        return banner;
    }

    @Override
    public void loadData() {
        // The two requests go out back to back, so their replies can come back in either order,
        // and each is handled in its own branch of requestWithParam.
        requestIndexInfo();
        requestHotSecnics();
    }

    @Override
    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public void requestWeather(WeatherInfo weather) {
        // Takes the context from the view rather than from setContext, and passes false where the
        // other two requests pass true.
        ApiClient.getLocation("http://jisutianqi.market.alicloudapi.com/weather/query", weather.request.toMap(), this, view.getContext(), false);
    }

    @Override
    public List<HotSecnicInfo> getHotSecnics() {
        return hotSecnics;
    }

    private void requestIndexInfo() {
        // Reads banner.request, so a banner must have been set first; with a null banner this line
        // throws.
        ApiClient.postSigned(ServerConfig.buildUrl("home/getIndexInfoByAreaCode"), banner.request.toMap(), this, this.context, true);
    }

    private void requestHotSecnics() {
        ApiClient.postSigned(ServerConfig.buildUrl("secnic/getHotSecnicList"), hotSecnic.request.toMap(), this, context, true);
    }

    @Override
    public void requestWithCallback(String url, Request callback) {
        // The weather URL is excluded so that the background weather fetch never shows the loading
        // indicator.
        if (!TextUtils.equals("http://jisutianqi.market.alicloudapi.com/weather/query", url)) {
            view.showLoading();
        }
    }

    @Override
    public void requestWithParam(String url, String response) {
        if (!TextUtils.equals("http://jisutianqi.market.alicloudapi.com/weather/query", url)) {
            view.hideLoading();
        }
        // The URLs are rebuilt with buildUrl for the comparison, so a reply matches only if
        // buildUrl returns the same string it did when the request was sent.
        if (TextUtils.equals(ServerConfig.buildUrl("home/getIndexInfoByAreaCode"), url)) {
            // Replaces the banner given to setBanner with the parsed reply, so getBanner returns
            // the server data from here on.
            this.banner = JSON.parseObject(response, BannerInfo.class);
            view.showHomeData();
        } else if (TextUtils.equals(ServerConfig.buildUrl("secnic/getHotSecnicList"), url)) {
            // The hot list is parsed into a local and handed to the view; the hotSecnic field and
            // the hotSecnics list stay as they were.
            HotSecnicInfo hotSecnic = JSON.parseObject(response, HotSecnicInfo.class);
            view.showHotList(hotSecnic);
        } else if (TextUtils.equals("http://jisutianqi.market.alicloudapi.com/weather/query", url)) {
            WeatherInfo weather = JSON.parseObject(response, WeatherInfo.class);
            view.showWeather(weather);
        }
    }

    @Override
    public void requestSimple(String url, SimpleResponse response) {
        Logger.log(url, response);
        if (!TextUtils.equals("http://jisutianqi.market.alicloudapi.com/weather/query", url)) {
            view.hideLoading();
        }
    }

    @Override
    public void requestWithResult(String url, Response response) {
        Logger.log(url, response);
        if (!TextUtils.equals("http://jisutianqi.market.alicloudapi.com/weather/query", url)) {
            view.hideLoading();
        }
    }

    @Override
    public void onFailure(String msg) {
        // Uses the message as both the log tag and the log text; the loading indicator is not
        // hidden on this path.
        Log.d(msg, msg);
    }
}
