/*
 * The presenter works out the current city and fills the view with that city's data. Each city
 * load first announces the city and asks for the push token once. It then starts three requests in
 * parallel: weather, recommendations and nearby scenic spots. Their callbacks can return in any
 * order. Each callback checks that the view is still attached, and every request is tagged so
 * onDestroy can cancel it.
 */
package cn.rennetia.youxiang.ui.home.p;

import cn.rennetia.youxiang.base.MyApp;
import cn.rennetia.youxiang.net.JsonCallback;
import cn.rennetia.youxiang.ui.home.HomeContract;
import cn.rennetia.youxiang.ui.home.bean.Area;
import cn.rennetia.youxiang.ui.home.bean.NewsInfo;
import cn.rennetia.youxiang.ui.home.bean.TypeBannerItem;
import cn.rennetia.youxiang.ui.scenicspot.bean.ScenicSpot;
import cn.rennetia.youxiang.ui.scenicspot.m.NearModel;

import com.amap.api.maps.model.LatLng;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;

import org.json.JSONObject;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 旧版首页的数据. 当前城市存在 MyApp；没有时先取服务器推荐的城市. 每次加载城市都会刷新天气
 * （天气服务，按城市名）、推荐数据（/web/api/recommend/homeRecom）和附近景区.
 */
public class HomePresenter implements HomeContract.Presenter {

    private static final String API = "http://www.travelapp.example:8077/web/api";
    private static final String WEATHER_URL = "http://jisutianqi.market.alicloudapi.com/weather/query";

    /**
     * /web/api/recommend/homeRecom 的 data
     */
    public static class HomeRecommend {
        List<TypeBannerItem> banners;
        List<NewsInfo> topics;
        List<NewsInfo> todayNews;
    }

    /**
     * Set to null by onDestroy, and every callback checks it before touching the UI.
     */
    private HomeContract.View view;
    private final NearModel nearModel = new NearModel();
    /**
     * Makes onSaveDeviceToken fire only for the first city this presenter loads; later city
     * switches skip it.
     */
    private boolean deviceTokenSaved;

    public HomePresenter(HomeContract.View view) {
        this.view = view;
    }

    @Override
    public void start() {
        // A city that is already saved loads at once, with no area lookup.
        Area area = MyApp.getInstance().getArea();
        if (area != null) {
            loadAreaData(area);
        } else {
            // type 0: the city the server recommends
            OkGo.get(API + "/recommend/loadAreaRecom")
                    .tag(this)
                    .params("type", 0)
                    .execute(areaCallback());
        }
    }

    @Override
    public void setGPSLocation(String province, String city, int located) {
        // Any value other than 1 means the location failed, so the current city is kept.
        if (located != 1) {
            return;
        }
        // type 1: the city of the located province and city
        OkGo.get(API + "/recommend/loadAreaRecom")
                .tag(this)
                .params("type", 1)
                .params("province", province)
                .params("city", city)
                .execute(areaCallback());
    }

    /**
     * Both area lookups share this callback. On success it goes through setLocation, so the city
     * is saved as well as loaded.
     */
    private JsonCallback<Area> areaCallback() {
        return new JsonCallback<Area>(false) {
            @Override
            public void onSuccess(ExtraData data, Area area, Call call, Response response) {
                if (view == null) {
                    return;
                }
                // Failure is reported only when no city exists yet. With a city set, its data was
                // already loaded, so a failed switch leaves the screen as it is.
                if (data.code == 0 && area != null) {
                    setLocation(area);
                } else if (MyApp.getInstance().getArea() == null) {
                    view.onRecommendDataFetched(false);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // Calls the base handler before reporting failure on its own.
                super.onError(call, response, e);
                if (view != null && MyApp.getInstance().getArea() == null) {
                    view.onRecommendDataFetched(false);
                }
            }
        };
    }

    @Override
    public void setLocation(Area area) {
        // Saved before loading, so later reads of the app's area, for example by the news list,
        // see the new city.
        MyApp.getInstance().setArea(area);
        loadAreaData(area);
    }

    private void loadAreaData(Area area) {
        if (view == null) {
            return;
        }
        view.onLocation(area);
        if (!deviceTokenSaved) {
            deviceTokenSaved = true;
            view.onSaveDeviceToken();
        }
        getWeather(area);
        getRecommend(area);
        getNearScenicSpot();
    }

    private void getWeather(Area area) {
        OkGo.get(WEATHER_URL)
                .tag(this)
                .params("city", area.getName())
                .execute(new AbsCallback<String>() {
                    @Override
                    public String convertSuccess(Response response) throws Exception {
                        // Reads the whole body as text and closes the response, so onSuccess
                        // parses a plain string.
                        String body = response.body().string();
                        response.close();
                        return body;
                    }

                    @Override
                    public void onSuccess(String body, Call call, Response response) {
                        if (view == null) {
                            return;
                        }
                        try {
                            JSONObject json = new JSONObject(body);
                            // A missing status becomes -1 through optInt's default.
                            int status = json.optInt("status", -1);
                            JSONObject result = json.optJSONObject("result");
                            if (status != 0 || result == null) {
                                // For example, status 201 is passed on as 201, while status 0 with
                                // no result becomes -1, so the view never sees 0 as a failure.
                                view.onWeatherInfoFetchedFailure(status == 0 ? -1 : status);
                                return;
                            }
                            JSONObject aqi = result.optJSONObject("aqi");
                            // An absent aqi object gives empty strings for pm and quality, not a
                            // failure.
                            view.onWeatherInfoFetched(result.optString("weather"), result.optString("temp"),
                                    aqi == null ? "" : aqi.optString("pm2_5"), aqi == null ? "" : aqi.optString("quality"));
                        } catch (Exception e) {
                            view.onWeatherInfoFetchedFailure(-1);
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        if (view != null) {
                            view.onWeatherInfoFetchedFailure(-1);
                        }
                    }
                });
    }

    private void getRecommend(Area area) {
        OkGo.get(API + "/recommend/homeRecom")
                .tag(this)
                .params("areaId", area.getAreaId())
                .execute(new JsonCallback<HomeRecommend>(false) {
                    @Override
                    public void onSuccess(ExtraData data, HomeRecommend recommend, Call call, Response response) {
                        if (view == null) {
                            return;
                        }
                        // On success the view gets all three lists and then true. Otherwise it
                        // gets only false, and the earlier banners are left as they are.
                        if (data.code == 0 && recommend != null) {
                            view.onBannerFetched(recommend.banners);
                            view.onTopicFetched(recommend.topics);
                            view.onTodayNewsFetched(recommend.todayNews);
                            view.onRecommendDataFetched(true);
                        } else {
                            view.onRecommendDataFetched(false);
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        if (view != null) {
                            view.onRecommendDataFetched(false);
                        }
                    }
                });
    }

    @Override
    public void getNearScenicSpot() {
        LatLng location = MyApp.getInstance().getSaftyMyLocation();
        // Asks for the first page near the device's location, which comes from
        // MyApp.getSaftyMyLocation.
        nearModel.getNearScenicSpotList(null, String.valueOf(location.latitude), String.valueOf(location.longitude), 1, null,
                new JsonCallback<List<ScenicSpot>>(false) {
                    @Override
                    public void onSuccess(ExtraData data, List<ScenicSpot> scenicSpots, Call call, Response response) {
                        if (view != null) {
                            // A non-zero code gives the view null. This callback overrides no
                            // onError, so a failed request sends it nothing from here.
                            view.onNearScenicSpotFetched(data.code == 0 ? scenicSpots : null);
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        // The view is cleared first, so any response that still arrives is dropped. Weather, area
        // and recommendation requests are tagged with this presenter; the nearby request is
        // cancelled through nearModel's tag.
        view = null;
        OkGo.getInstance().cancelTag(this);
        OkGo.getInstance().cancelTag(nearModel);
    }
}
