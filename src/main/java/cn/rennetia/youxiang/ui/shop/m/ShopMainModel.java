/*
 * Supplies the shop home screen: a fixed navigation grid built locally from resource ids, paged
 * lists of hotels, cars, food, games and specialties, and a banner carousel. All of it is
 * delivered to the presenter given at construction. Navigation data is produced synchronously on
 * the calling thread. Every other method fires an OkGo request tagged with this model and reports
 * back from its success callback. The list methods take page number and size from the caller, so
 * no paging state is kept here, and each request is independent of the others.
 */
package cn.rennetia.youxiang.ui.shop.m;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.net.JsonCallback;
import cn.rennetia.youxiang.ui.shop.ShopMainControl;
import cn.rennetia.youxiang.ui.shop.bean.ShopCarBean;
import cn.rennetia.youxiang.ui.shop.bean.ShopFoodBean;
import cn.rennetia.youxiang.ui.shop.bean.ShopGameBean;
import cn.rennetia.youxiang.ui.shop.bean.ShopMainNavigationBean;
import cn.rennetia.youxiang.ui.shop.bean.ShopRoomBean;
import cn.rennetia.youxiang.ui.shop.bean.ShopSpecialBean;
import cn.rennetia.youxiang.widget.circular.CircularBean;
import cn.rennetia.youxiang.widget.circular.ICircularBean;

import com.lzy.okgo.OkGo;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class ShopMainModel {
    private ShopMainControl.Presenter presenter;

    public ShopMainModel(ShopMainControl.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * 获取导航数据
     */
    public void getNavigationData() {
        // Icons and labels are parallel arrays matched by index, eight entries each; position 2,
        // for example, pairs the hotel icon with the hotel label. An entry added to one array
        // needs the same position in the other. The loop runs to imgRess.length, so a shorter
        // names array would throw ArrayIndexOutOfBoundsException.
        int[] imgRess = {R.mipmap.ic_shop_air, R.mipmap.ic_shop_train,
                R.mipmap.ic_shop_hotel, R.mipmap.ic_shop_food,
                R.mipmap.ic_shop_car, R.mipmap.ic_shop_game,
                R.mipmap.ic_shop_special, R.mipmap.ic_shop_picture};
        int[] names = {R.string.shop_main_navigation_air, R.string.shop_main_navigation_train,
                R.string.shop_main_navigation_hotel, R.string.shop_main_navigation_food,
                R.string.shop_main_navigation_car, R.string.shop_main_navigation_game,
                R.string.shop_main_navigation_special, R.string.shop_main_navigation_picture};
        List<ShopMainNavigationBean> data = new ArrayList<>();
        for (int i = 0; i < imgRess.length; i++) {
            ShopMainNavigationBean bean = new ShopMainNavigationBean(imgRess[i], names[i]);
            data.add(bean);
        }
        // The presenter is called before this method returns, with a fresh list of eight beans in
        // the arrays' order.
        presenter.getNavigationDataResult(data);
    }

    /**
     * 获取酒店列表数据
     */
    public void getHotelData(String lng, String lat, int pageNumber, int pageSize) {
        // This endpoint takes the lng argument under the key lng, whereas the car, food, game and
        // specialty lists below send it as lon.
        OkGo.post("http://shop-api.example:8077/web/api/hotel/roomList")
                .params("lng", lng)
                .params("lat", lat)
                .params("pageNumber", pageNumber)
                .params("pageSize", pageSize)
                .tag(this)
                .execute(new JsonCallback<List<ShopRoomBean>>() {
                    @Override
                    public void onSuccess(ExtraData data, List<ShopRoomBean> shopRoomBeen, Call call, Response response) {
                        presenter.getHotelDataResult(data, shopRoomBeen);
                    }
                });
    }

    /**
     * 获取车列表数据
     */
    public void getCarData(String lng, String lat, int pageNumber, int pageSize) {
        // ShopSundryDetailModel requests this same findCars path with GET and a carId, rather than
        // POST with caller paging.
        OkGo.post("http://shop-api.example:8077/web/api/car/findCars")
                .params("lon", lng)
                .params("lat", lat)
                .params("pageNumber", pageNumber)
                .params("pageSize", pageSize)
                .tag(this)
                .execute(new JsonCallback<List<ShopCarBean>>() {
                    @Override
                    public void onSuccess(ExtraData data, List<ShopCarBean> shopCarBeen, Call call, Response response) {
                        presenter.getCarDataResult(data, shopCarBeen);
                    }
                });
    }

    /**
     * 获取美食列表数据
     */
    public void getFoodData(String lng, String lat, int pageNumber, int pageSize) {
        OkGo.post("http://shop-api.example:8077/web/api/food/foodList")
                .params("lon", lng)
                .params("lat", lat)
                .params("pageNumber", pageNumber)
                .params("pageSize", pageSize)
                .tag(this)
                .execute(new JsonCallback<List<ShopFoodBean>>() {
                    @Override
                    public void onSuccess(ExtraData data, List<ShopFoodBean> shopFoodBeen, Call call, Response response) {
                        presenter.getFoodDataResult(data, shopFoodBeen);
                    }
                });
    }

    /**
     * 获取游戏列表数据
     */
    public void getGameData(String lng, String lat, int pageNumber, int pageSize) {
        OkGo.post("http://shop-api.example:8077/web/api/recreation/recreations")
                .params("lon", lng)
                .params("lat", lat)
                .params("pageNumber", pageNumber)
                .params("pageSize", pageSize)
                .tag(this)
                .execute(new JsonCallback<List<ShopGameBean>>() {
                    @Override
                    public void onSuccess(ExtraData data, List<ShopGameBean> shopGameBeen, Call call, Response response) {
                        presenter.getGameDataResult(data, shopGameBeen);
                    }
                });
    }

    /**
     * 获取特产列表数据
     */
    public void getSpecialData(String lng, String lat, int pageNumber, int pageSize) {
        // Specialties share the food path prefix. The page number and size pass through unchanged
        // from the caller, as in the other list methods.
        OkGo.post("http://shop-api.example:8077/web/api/food/specialtyList")
                .params("lon", lng)
                .params("lat", lat)
                .params("pageNumber", pageNumber)
                .params("pageSize", pageSize)
                .tag(this)
                .execute(new JsonCallback<List<ShopSpecialBean>>() {
                    @Override
                    public void onSuccess(ExtraData data, List<ShopSpecialBean> shopSpecialBeen, Call call, Response response) {
                        presenter.getSpecialDataResult(data, shopSpecialBeen);
                    }
                });
    }

    /**
     * 获取轮播图
     */
    public void getShopBanner() {
        // A GET with no parameters, unlike the POST list requests above.
        OkGo.get("http://shop-api.example:8077/web/api/hotel/banner")
                .tag(this)
                .execute(new JsonCallback<List<CircularBean>>() {
                    @Override
                    public void onSuccess(ExtraData data, List<CircularBean> circularBeen, Call call, Response response) {
                        // The presenter is told only when data.code is 0 and the list is non-null
                        // and non-empty. Any other response stops here, so getShopBannerResult is
                        // never called with an empty or missing list.
                        if (data.code == 0 && circularBeen != null && circularBeen.size() > 0) {
                            // Java generics are invariant, so a List<CircularBean> cannot be
                            // passed where a List<ICircularBean> is expected. Copying into a list
                            // of the interface type matches the presenter call without a cast.
                            List<ICircularBean> been = new ArrayList<>();
                            been.addAll(circularBeen);
                            presenter.getShopBannerResult(data, been);
                        }
                    }
                });
    }
}
