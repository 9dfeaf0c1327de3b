/*
 * Connects a city-selection view to CityListModel. Calls from the view go straight to the model,
 * and each result callback from the model is passed unchanged to the view. The presenter keeps no
 * data of its own, so results reach the view in whatever order the model delivers them.
 */
package cn.rennetia.youxiang.ui.shop.p;

import cn.rennetia.youxiang.net.JsonCallback;
import cn.rennetia.youxiang.ui.home.bean.Area;
import cn.rennetia.youxiang.ui.shop.CityListControl;
import cn.rennetia.youxiang.ui.shop.bean.CityUseBean;
import cn.rennetia.youxiang.ui.shop.m.CityListModel;

import com.lzy.okgo.OkGo;

import java.util.List;

public class CityListPresenter implements CityListControl.Presenter {

    private CityListControl.View view;
    private CityListModel model;

    public CityListPresenter(CityListControl.View view) {
        this.view = view;
        // The model gets this presenter so that its asynchronous callbacks can reach the view
        // through the Result methods below.
        model = new CityListModel(this);
    }

    @Override
    public void getSceneryList(double lat, double lon) {
        model.getSceneryList(lat, lon);
    }

    @Override
    public void getCityById(String parentId) {
        model.getCityById(parentId);
    }

    @Override
    public void getCityByIdResult(JsonCallback.ExtraData data, List<CityUseBean> cityUseBeen) {
        view.getCityByIdResult(data, cityUseBeen);
    }

    @Override
    public void getCityByName(String name) {
        model.getCityByName(name);
    }

    @Override
    public void getCityByNameResult(List<CityUseBean> cityUseBeen) {
        view.getCityByNameResult(cityUseBeen);
    }

    @Override
    public void hasNextData(String parentId) {
        model.hasNextData(parentId);
    }

    @Override
    public void hasNextDataResult(boolean hasData) {
        view.hasNextDataResult(hasData);
    }

    /**
     * Cancels every pending OkGo request tagged with the model instance. Call it when the view is
     * torn down.
     */
    @Override
    public void cancelRequest() {
        OkGo.getInstance().cancelTag(model);
    }

    @Override
    public void showProgress() {
        view.showProgress();
    }

    @Override
    public void dismissProgress() {
        view.dismissProgress();
    }

    @Override
    public void getUseCurrentLocation(String province, String city, int type) {
        model.getUseCurrentLocation(province, city, type);
    }

    @Override
    public void getUseCurrentLocationResult(JsonCallback.ExtraData data, Area area) {
        view.getUseCurrentLocationResult(data, area);
    }
}
