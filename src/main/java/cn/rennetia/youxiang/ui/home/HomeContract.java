/*
 * Declares the contract between the old home screen and its presenter. The presenter loads a city,
 * then weather, recommendations and nearby scenic spots, and reports each result through a View
 * callback. The view calls start() first, then setGPSLocation or setLocation to switch city, and
 * calls onDestroy when it goes away.
 */
package cn.rennetia.youxiang.ui.home;

import cn.rennetia.youxiang.ui.home.bean.Area;
import cn.rennetia.youxiang.ui.home.bean.NewsInfo;
import cn.rennetia.youxiang.ui.home.bean.TypeBannerItem;
import cn.rennetia.youxiang.ui.scenicspot.bean.ScenicSpot;

import java.util.List;

/**
 * 旧版首页：当前城市、天气、轮播图、话题、今日资讯和附近景区.
 */
public interface HomeContract {

    interface View {

        /**
         * When the weather response has no aqi object, pm and quality arrive as empty strings.
         */
        void onWeatherInfoFetched(String weather, String temp, String pm, String quality);

        /**
         * @param status 天气服务返回的状态（非 0），请求失败为 -1
         */
        void onWeatherInfoFetchedFailure(int status);

        /**
         * Called at the start of every city load, before any of that city's requests return.
         */
        void onLocation(Area area);

        void onBannerFetched(List<TypeBannerItem> bannerItems);

        void onTopicFetched(List<NewsInfo> newsInfos);

        void onTodayNewsFetched(List<NewsInfo> newsInfos);

        /**
         * Receives null instead of a list when the server's code is not 0.
         */
        void onNearScenicSpotFetched(List<ScenicSpot> scenicSpots);

        /**
         * 推荐数据（轮播图、话题、今日资讯）是否取到
         */
        void onRecommendDataFetched(boolean success);

        /**
         * 已有城市，可以保存推送 token 了
         */
        void onSaveDeviceToken();
    }

    /**
     * Every callback this presenter sends goes to the View it was built with, until onDestroy
     * detaches it.
     */
    interface Presenter {

        /**
         * 没有城市时先取推荐城市；然后加载当前城市的数据
         */
        void start();

        /**
         * 定位到的省市（located 为 1 表示定位成功），换成对应城市
         */
        void setGPSLocation(String province, String city, int located);

        /**
         * 换成用户选定的城市
         */
        void setLocation(Area area);

        /**
         * Uses the device's own location, not the coordinates of the selected city.
         */
        void getNearScenicSpot();

        /**
         * After this call no further View callbacks arrive, and pending requests are cancelled.
         */
        void onDestroy();
    }
}
