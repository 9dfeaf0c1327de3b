/*
 * Pairs the city-picker screen with its presenter: the presenter loads a city page or looks up a
 * region by name, and the view gets the list or the chosen city's code and coordinates.
 */
package cn.rennetia.youxiang.ui.selectcity.contract;

import cn.rennetia.youxiang.baselib.base.BaseView;
import cn.rennetia.youxiang.baselib.base.Validatable;
import cn.rennetia.youxiang.model.PositioningCityInfo;

public class SelectCityContract {
    public interface View2 extends BaseView<Presenter> {
        void showCityList(PositioningCityInfo cityInfo);

        void onCitySelected(String name, String areaCode, String locationLongitude, String locationLatitude);
    }

    public interface Presenter extends Validatable {
        void loadCityList(PositioningCityInfo positioningCityInfo);

        void loadRegionByName(String regionName);
    }
}
