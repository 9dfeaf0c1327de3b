/*
 * Connects the paged shop listing screen to its model for hotels, cars, food, games, specials and
 * pictures. The location-based categories send longitude and latitude strings, a page number, page
 * size, search text and a Filter. Pictures take only paging and search text. The presenter
 * forwards every request to the model and every typed result list to the view, each unchanged, and
 * it keeps no paging state itself. setLoadingComplete passes a loading-finished signal to the
 * view. cancelRequest cancels OkGo requests tagged with the model this presenter created.
 */
package cn.rennetia.youxiang.ui.shop.p;

import cn.rennetia.youxiang.net.JsonCallback;
import cn.rennetia.youxiang.ui.share.Filter;
import cn.rennetia.youxiang.ui.shop.ShopSundryControl;
import cn.rennetia.youxiang.ui.shop.bean.ShopCarBean;
import cn.rennetia.youxiang.ui.shop.bean.ShopFoodBean;
import cn.rennetia.youxiang.ui.shop.bean.ShopGameBean;
import cn.rennetia.youxiang.ui.shop.bean.ShopPictureBean;
import cn.rennetia.youxiang.ui.shop.bean.ShopRoomBean;
import cn.rennetia.youxiang.ui.shop.bean.ShopSpecialBean;
import cn.rennetia.youxiang.ui.shop.m.ShopSundryModel;

import com.lzy.okgo.OkGo;

import java.util.List;

/**
 * 当地趴馆其他
 **/

public class ShopSundryPresenter implements ShopSundryControl.Presenter {
    /**
     * One model per presenter; it is both the data source and the tag used when cancelling
     * requests.
     */
    private ShopSundryModel model;
    private ShopSundryControl.View view;

    public ShopSundryPresenter(ShopSundryControl.View view) {
        this.view = view;
        // Passing this presenter lets the model reach the Result methods and setLoadingComplete.
        this.model = new ShopSundryModel(this);
    }

    @Override
    public void getHotelData(String lon, String lat, int pageNumber, int pageSize, String searchName, Filter filter) {
        // Paging values go through untouched, so which page is first and how page size is limited
        // are decided outside this class.
        model.getHotelData(lon, lat, pageNumber, pageSize, searchName, filter);
    }

    @Override
    public void getHotelDataResult(JsonCallback.ExtraData extraData, List<ShopRoomBean> shopRoomBeen) {
        view.getHotelDataResult(extraData, shopRoomBeen);
    }


    @Override
    public void getCarData(String lon, String lat, int pageNumber, int pageSize, String searchName, Filter filter) {
        model.getCarData(lon, lat, pageNumber, pageSize, searchName, filter);
    }

    @Override
    public void getCarDataResult(JsonCallback.ExtraData extraData, List<ShopCarBean> shopCarBeen) {
        view.getCarDataResult(extraData, shopCarBeen);
    }

    @Override
    public void getFoodData(String lon, String lat, int pageNumber, int pageSize, String searchName, Filter filter) {
        model.getFoodData(lon, lat, pageNumber, pageSize, searchName, filter);
    }

    @Override
    public void getFoodDataResult(JsonCallback.ExtraData extraData, List<ShopFoodBean> shopFoodBeen) {
        view.getFoodDataResult(extraData, shopFoodBeen);
    }

    @Override
    public void getGameData(String lon, String lat, int pageNumber, int pageSize, String searchName, Filter filter) {
        model.getGameData(lon, lat, pageNumber, pageSize, searchName, filter);
    }

    @Override
    public void getGameDataResult(JsonCallback.ExtraData extraData, List<ShopGameBean> shopGameBeen) {
        view.getGameDataResult(extraData, shopGameBeen);
    }

    @Override
    public void getSpecialData(String lon, String lat, int pageNumber, int pageSize, String searchName, Filter filter) {
        model.getSpecialData(lon, lat, pageNumber, pageSize, searchName, filter);
    }

    @Override
    public void getSpecialDataResult(JsonCallback.ExtraData extraData, List<ShopSpecialBean> shopSpecialBeen) {
        view.getSpecialDataResult(extraData, shopSpecialBeen);
    }

    @Override
    public void getPictureData(int pageNumber, int pageSize, String searchName) {
        // Pictures are not filtered by location or Filter, unlike the other five categories.
        model.getPictureData(pageNumber, pageSize, searchName);
    }

    @Override
    public void getPictureDataResult(JsonCallback.ExtraData extraData, List<ShopPictureBean> shopPictureBeen) {
        view.getPictureDataResult(extraData, shopPictureBeen);
    }

    @Override
    public void setLoadingComplete() {
        // Delivered separately from the Result callbacks, so the view must not assume a Result
        // call alone ends loading.
        view.setLoadingComplete();
    }

    @Override
    public void cancelRequest() {
        // Only requests tagged with this model instance are cancelled.
        OkGo.getInstance().cancelTag(model);
    }
}
