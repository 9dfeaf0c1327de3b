/*
 * Declares the contract between a city-list screen and its presenter. The View receives progress
 * toggles and results. The Presenter exposes the requests, plus *Result methods whose signatures
 * match the View's, so a presenter can hand each result straight to its view. getSceneryList and
 * cancelRequest have no View counterpart.
 */
package cn.rennetia.youxiang.ui.shop;

import cn.rennetia.youxiang.net.JsonCallback;
import cn.rennetia.youxiang.ui.home.bean.Area;
import cn.rennetia.youxiang.ui.shop.bean.CityUseBean;

import java.util.List;

public class CityListControl {
    public interface View {
        void showProgress();

        void dismissProgress();

        void getUseCurrentLocationResult(JsonCallback.ExtraData data, Area bean);

        void getCityByNameResult(List<CityUseBean> beans);

        void getCityByIdResult(JsonCallback.ExtraData data, List<CityUseBean> beans);

        void hasNextDataResult(boolean hasNextPage);
    }

    public interface Presenter {
        void showProgress();

        void dismissProgress();

        void getUseCurrentLocation(String province, String city, int type);

        void getUseCurrentLocationResult(JsonCallback.ExtraData data, Area bean);

        void getCityByName(String cityName);

        void getCityByNameResult(List<CityUseBean> beans);

        void getCityById(String id);

        void getCityByIdResult(JsonCallback.ExtraData data, List<CityUseBean> beans);

        void getSceneryList(double latitude, double longitude);

        /**
         * hasNextData takes an id and answers through hasNextDataResult with a single boolean
         * rather than a list.
         */
        void hasNextData(String id);

        void hasNextDataResult(boolean hasNextPage);

        void cancelRequest();
    }
}
