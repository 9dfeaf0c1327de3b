/*
 * Connects the detail screen for cars, food, games and specials to its model. It covers two kinds
 * of request per category: the item's own detail, and "other" items of the same category. Every
 * request carries a goods id plus longitude and latitude strings, and each is forwarded to the
 * model unchanged. Each Result method forwards the response metadata and typed payload to the view
 * unchanged. The presenter adds no state or checks of its own, so ordering, error handling and
 * null payloads are left to the model and the view. cancelRequest stops OkGo requests tagged with
 * the one model instance this presenter owns.
 */
package cn.rennetia.youxiang.ui.shop.p;

import cn.rennetia.youxiang.net.JsonCallback;
import cn.rennetia.youxiang.ui.shop.ShopSundryDetailControl;
import cn.rennetia.youxiang.ui.shop.bean.CarDetailBean;
import cn.rennetia.youxiang.ui.shop.bean.FoodDetailBean;
import cn.rennetia.youxiang.ui.shop.bean.GameDetailBean;
import cn.rennetia.youxiang.ui.shop.bean.ShopCarBean;
import cn.rennetia.youxiang.ui.shop.bean.ShopFoodBean;
import cn.rennetia.youxiang.ui.shop.bean.ShopGameBean;
import cn.rennetia.youxiang.ui.shop.bean.ShopSpecialBean;
import cn.rennetia.youxiang.ui.shop.bean.SpecialDetailBean;
import cn.rennetia.youxiang.ui.shop.m.ShopSundryDetailModel;

import com.lzy.okgo.OkGo;

import java.util.List;

/**
 * 当地趴馆其他详情
 **/

public class ShopSundryDetailPresenter implements ShopSundryDetailControl.Presenter {
    /**
     * Created once in the constructor; cancelRequest depends on this same instance being the tag
     * used for requests.
     */
    private ShopSundryDetailModel model;
    /**
     * The view receives every Result call directly; it is never replaced after construction.
     */
    private ShopSundryDetailControl.View view;

    public ShopSundryDetailPresenter(ShopSundryDetailControl.View view) {
        this.view = view;
        // The presenter passes itself in, which gives the model a reference to the Result methods
        // below.
        this.model = new ShopSundryDetailModel(this);
    }

    @Override
    public void getOtherCarData(String goodsId, String lon, String lat) {
        // Location is passed as strings, not parsed numbers, so any format checking happens beyond
        // this class.
        model.getOtherCarData(goodsId, lon, lat);
    }

    @Override
    public void getOtherCarDataResult(JsonCallback.ExtraData extraData, List<ShopCarBean> shopCarBeen) {
        // The list passes through untouched, so an empty or null list reaches the view as it
        // arrived.
        view.getOtherCarDataResult(extraData, shopCarBeen);
    }

    @Override
    public void getOtherFoodData(String goodsId, String lon, String lat) {
        model.getOtherFoodData(goodsId, lon, lat);
    }

    @Override
    public void getOtherFoodDataResult(JsonCallback.ExtraData extraData, List<ShopFoodBean> shopFoodBeen) {
        view.getOtherFoodDataResult(extraData, shopFoodBeen);
    }

    @Override
    public void getOtherGameData(String goodsId, String lon, String lat) {
        model.getOtherGameData(goodsId, lon, lat);
    }

    @Override
    public void getOtherGameDataResult(JsonCallback.ExtraData extraData, List<ShopGameBean> shopGameBeen) {
        view.getOtherGameDataResult(extraData, shopGameBeen);
    }

    @Override
    public void getOtherSpecialData(String goodsId, String lon, String lat) {
        model.getOtherSpecialData(goodsId, lon, lat);
    }

    @Override
    public void getOtherSpecialDataResult(JsonCallback.ExtraData extraData, List<ShopSpecialBean> shopSpecialBeen) {
        view.getOtherSpecialDataResult(extraData, shopSpecialBeen);
    }

    @Override
    public void getCarDetail(String goodsId, String lon, String lat) {
        // Same argument shape as the "other" requests; the only difference is which model call and
        // which Result callback pair up.
        model.getCarDetail(goodsId, lon, lat);
    }

    @Override
    public void getCarDetailResult(JsonCallback.ExtraData extraData, CarDetailBean carDetailBean) {
        // A single detail bean, not a list, is delivered for the detail requests.
        view.getCarDetailResult(extraData, carDetailBean);
    }

    @Override
    public void getFoodDetail(String goodsId, String lon, String lat) {
        model.getFoodDetail(goodsId, lon, lat);
    }

    @Override
    public void getFoodDetailResult(JsonCallback.ExtraData extraData, FoodDetailBean foodDetailBean) {
        view.getFoodDetailResult(extraData, foodDetailBean);
    }

    @Override
    public void getGameDetail(String goodsId, String lon, String lat) {
        model.getGameDetail(goodsId, lon, lat);
    }

    @Override
    public void getGameDetailResult(JsonCallback.ExtraData extraData, GameDetailBean gameDetailBean) {
        view.getGameDetailResult(extraData, gameDetailBean);
    }

    @Override
    public void getSpecialDetail(String goodsId, String lon, String lat) {
        model.getSpecialDetail(goodsId, lon, lat);
    }

    @Override
    public void getSpecialDetailResult(JsonCallback.ExtraData extraData, SpecialDetailBean specialDetailBean) {
        view.getSpecialDetailResult(extraData, specialDetailBean);
    }

    @Override
    public void cancelRequest() {
        // Cancelling by the model tag stops every pending request of any category started through
        // this presenter.
        OkGo.getInstance().cancelTag(model);
    }
}
