/*
 * Serves a shared detail screen for four kinds of goods: cars, food, games and specialties. Each
 * kind has a detail request and a request for a list of other items, all sent by OkGo GET and all
 * reported to the presenter given at construction. Every method takes the same goodsId, lon and
 * lat, but the server key for the id differs by endpoint. The car calls send it as carId, and the
 * other three detail calls send it as id. The other lists use foodId, recreationId or specialtyId.
 * The caller picks the pair that matches the item kind, and nothing here records which kind is
 * shown.
 */
package cn.rennetia.youxiang.ui.shop.m;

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

import com.lzy.okgo.OkGo;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class ShopSundryDetailModel {
    private ShopSundryDetailControl.Presenter presenter;

    public ShopSundryDetailModel(ShopSundryDetailControl.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * 获取车详情
     */
    public void getCarDetail(String goodsId, String lon, String lat) {
        // The goods id travels as carId here, while the food, game and specialty detail endpoints
        // call the same value id.
        OkGo.get("http://shop-api.example:8077/web/api/car/carDetail")
                .params("carId", goodsId)
                .params("lon", lon)
                .params("lat", lat)
                .tag(this)
                .execute(new JsonCallback<CarDetailBean>() {
                    @Override
                    public void onSuccess(ExtraData data, CarDetailBean carDetailBean, Call call, Response response) {
                        // The result and ExtraData pass through without checks, unlike the banner
                        // handler in ShopMainModel, which filters on code and emptiness.
                        presenter.getCarDetailResult(data, carDetailBean);
                    }
                });
    }

    /**
     * 获取其他车数据
     */
    public void getOtherCarData(String goodsId, String lon, String lat) {
        // Uses the same findCars path that ShopMainModel requests with POST, here with GET, the
        // current carId and only the first page.
        OkGo.get("http://shop-api.example:8077/web/api/car/findCars")
                .params("carId", goodsId)
                .params("lon", lon)
                .params("lat", lat)
                .params("pageNumber", 1)
                .tag(this)
                .execute(new JsonCallback<List<ShopCarBean>>() {
                    @Override
                    public void onSuccess(ExtraData data, List<ShopCarBean> been, Call call, Response response) {
                        presenter.getOtherCarDataResult(data, been);
                    }
                });
    }

    /**
     * 获取美食详情
     */
    public void getFoodDetail(String goodsId, String lon, String lat) {
        OkGo.get("http://shop-api.example:8077/web/api/food/foodDetail")
                .params("id", goodsId)
                .params("lon", lon)
                .params("lat", lat)
                .tag(this)
                .execute(new JsonCallback<FoodDetailBean>() {
                    @Override
                    public void onSuccess(ExtraData data, FoodDetailBean foodDetailBean, Call call, Response response) {
                        presenter.getFoodDetailResult(data, foodDetailBean);
                    }
                });
    }

    /**
     * 获取其他美食数据
     */
    public void getOtherFoodData(String goodsId, String lon, String lat) {
        // foodList is shared with the home screen's food list. Here the current item's id goes
        // under foodId, and only page 1 is fetched, with no pageSize.
        OkGo.get("http://shop-api.example:8077/web/api/food/foodList")
                .params("foodId", goodsId)
                .params("lon", lon)
                .params("lat", lat)
                .params("pageNumber", 1)
                .tag(this)
                .execute(new JsonCallback<List<ShopFoodBean>>() {
                    @Override
                    public void onSuccess(ExtraData data, List<ShopFoodBean> shopFoodBeen, Call call, Response response) {
                        presenter.getOtherFoodDataResult(data, shopFoodBeen);
                    }
                });
    }

    /**
     * 获取游戏详情
     */
    public void getGameDetail(String goodsId, String lon, String lat) {
        OkGo.get("http://shop-api.example:8077/web/api/recreation/recreationDetail")
                .params("id", goodsId)
                .params("lon", lon)
                .params("lat", lat)
                .tag(this)
                .execute(new JsonCallback<GameDetailBean>() {
                    @Override
                    public void onSuccess(ExtraData data, GameDetailBean gameDetailBean, Call call, Response response) {
                        presenter.getGameDetailResult(data, gameDetailBean);
                    }
                });
    }

    /**
     * 获取其他游戏数据
     */
    public void getOtherGameData(String goodsId, String lon, String lat) {
        // recreationId carries the current game's id to the same recreations path the home game
        // list uses, page 1 only.
        OkGo.get("http://shop-api.example:8077/web/api/recreation/recreations")
                .params("recreationId", goodsId)
                .params("lon", lon)
                .params("lat", lat)
                .params("pageNumber", 1)
                .tag(this)
                .execute(new JsonCallback<List<ShopGameBean>>() {
                    @Override
                    public void onSuccess(ExtraData data, List<ShopGameBean> shopGameBeen, Call call, Response response) {
                        presenter.getOtherGameDataResult(data, shopGameBeen);
                    }
                });
    }

    /**
     * 获取特产详情
     */
    public void getSpecialDetail(String goodsId, String lon, String lat) {
        // Specialty details sit under the food path prefix, like the specialty list on the home
        // screen.
        OkGo.get("http://shop-api.example:8077/web/api/food/specialtyDetail")
                .params("id", goodsId)
                .params("lon", lon)
                .params("lat", lat)
                .tag(this)
                .execute(new JsonCallback<SpecialDetailBean>() {
                    @Override
                    public void onSuccess(ExtraData data, SpecialDetailBean specialDetailBean, Call call, Response response) {
                        presenter.getSpecialDetailResult(data, specialDetailBean);
                    }
                });
    }

    /**
     * 获取其他特产数据
     */
    public void getOtherSpecialData(String goodsId, String lon, String lat) {
        // The specialty list is fetched with the current item's id under specialtyId, page 1 only
        // and no pageSize.
        OkGo.get("http://shop-api.example:8077/web/api/food/specialtyList")
                .params("specialtyId", goodsId)
                .params("lon", lon)
                .params("lat", lat)
                .params("pageNumber", 1)
                .tag(this)
                .execute(new JsonCallback<List<ShopSpecialBean>>() {
                    @Override
                    public void onSuccess(ExtraData data, List<ShopSpecialBean> shopSpecialBeen, Call call, Response response) {
                        presenter.getOtherSpecialDataResult(data, shopSpecialBeen);
                    }
                });
    }
}
