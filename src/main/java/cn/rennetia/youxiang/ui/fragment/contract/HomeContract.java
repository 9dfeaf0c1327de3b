/*
 * Declares the two sides of the home screen. HomeView, bound to a HomePresenter through BaseView,
 * receives weather, a hot-list item and a cue to show the home data. HomePresenter is given a
 * context, an adapter and a banner, loads data, and exposes the banner and a list of
 * HotSecnicInfo.
 */
package cn.rennetia.youxiang.ui.fragment.contract;

import android.content.Context;

import cn.rennetia.youxiang.baselib.adapter.BaseRecyclerAdapter;
import cn.rennetia.youxiang.baselib.base.BaseView;
import cn.rennetia.youxiang.model.BannerInfo;
import cn.rennetia.youxiang.model.HotSecnicInfo;
import cn.rennetia.youxiang.model.WeatherInfo;

import java.util.List;

public interface HomeContract {

    interface HomeView extends BaseView<HomePresenter> {

        void showWeather(WeatherInfo weatherInfo);

        void showHotList(HotSecnicInfo info);

        void showHomeData();
    }

    interface HomePresenter {

        void setContext(Context context);

        void setAdapter(BaseRecyclerAdapter baseRecyclerAdapter);

        void setBanner(BannerInfo bannerInfo);

        void requestWeather(WeatherInfo weatherInfo);

        void loadData();

        BannerInfo getBanner();

        List<HotSecnicInfo> getHotSecnics();

        void setHotSecnic(HotSecnicInfo info);
    }

}
