/*
 * Backs the shop main screen by asking ShopMainModel for navigation entries, a banner and five
 * paged lists: hotel rooms, cars, food, recreation and specialties. Every request is a one-way
 * call. The answer arrives later through the matching Result method, which the model calls on this
 * presenter, and it is passed to the view unchanged. Apart from navigation, each result carries
 * ExtraData beside its list. The list requests take only position and paging, with no search text
 * or filter.
 */
package cn.rennetia.youxiang.ui.shop.p;

import cn.rennetia.youxiang.net.JsonCallback;
import cn.rennetia.youxiang.ui.shop.ShopMainControl;
import cn.rennetia.youxiang.ui.shop.bean.ShopCarBean;
import cn.rennetia.youxiang.ui.shop.bean.ShopFoodBean;
import cn.rennetia.youxiang.ui.shop.bean.ShopGameBean;
import cn.rennetia.youxiang.ui.shop.bean.ShopMainNavigationBean;
import cn.rennetia.youxiang.ui.shop.bean.ShopRoomBean;
import cn.rennetia.youxiang.ui.shop.bean.ShopSpecialBean;
import cn.rennetia.youxiang.ui.shop.m.ShopMainModel;
import cn.rennetia.youxiang.widget.circular.ICircularBean;

import com.lzy.okgo.OkGo;

import java.util.List;

public class ShopMainPresenter implements ShopMainControl.Presenter {

    private ShopMainControl.View view;
    private ShopMainModel model;

    public ShopMainPresenter(ShopMainControl.View view) {
        this.view = view;
        // The model receives this presenter so that it can call the Result methods below when
        // responses arrive.
        model = new ShopMainModel(this);
    }

    @Override
    public void getNavigationData() {
        model.getNavigationData();
    }

    @Override
    public void getNavigationDataResult(List<ShopMainNavigationBean> shopMainNavigationBeen) {
        view.getNavigationDataResult(shopMainNavigationBeen);
    }

    /**
     * Longitude is named lng here but lon in the other list requests. Either way the values are
     * forwarded in the same order: longitude, latitude, page number, page size.
     */
    @Override
    public void getHotelData(String lng, String lat, int pageNumber, int pageSize) {
        model.getHotelData(lng, lat, pageNumber, pageSize);
    }

    @Override
    public void getHotelDataResult(JsonCallback.ExtraData data, List<ShopRoomBean> been) {
        view.getHotelDataResult(data, been);
    }

    @Override
    public void getCarData(String lon, String lat, int pageNumber, int pageSize) {
        model.getCarData(lon, lat, pageNumber, pageSize);
    }

    @Override
    public void getCarDataResult(JsonCallback.ExtraData data, List<ShopCarBean> been) {
        view.getCarDataResult(data, been);
    }

    @Override
    public void getFoodData(String lon, String lat, int pageNumber, int pageSize) {
        model.getFoodData(lon, lat, pageNumber, pageSize);
    }

    @Override
    public void getFoodDataResult(JsonCallback.ExtraData data, List<ShopFoodBean> been) {
        view.getFoodDataResult(data, been);
    }

    @Override
    public void getGameData(String lon, String lat, int pageNumber, int pageSize) {
        model.getGameData(lon, lat, pageNumber, pageSize);
    }

    @Override
    public void getGameDataResult(JsonCallback.ExtraData data, List<ShopGameBean> been) {
        view.getGameDataResult(data, been);
    }

    @Override
    public void getSpecialData(String lon, String lat, int pageNumber, int pageSize) {
        model.getSpecialData(lon, lat, pageNumber, pageSize);
    }

    @Override
    public void getSpecialDataResult(JsonCallback.ExtraData data, List<ShopSpecialBean> been) {
        view.getSpecialDataResult(data, been);
    }

    @Override
    public void getShopBanner() {
        model.getShopBanner();
    }

    /**
     * The banner items already arrive as ICircularBean, the type the view receives.
     */
    @Override
    public void getShopBannerResult(JsonCallback.ExtraData data, List<ICircularBean> iCircularBeen) {
        view.getShopBannerResult(data, iCircularBeen);
    }

    @Override
    public void cancelRequest() {
        // Cancels every pending OkGo request tagged with the model instance. Call it when the
        // screen no longer needs the results.
        OkGo.getInstance().cancelTag(model);
    }
}
