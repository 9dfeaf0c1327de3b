/*
 * Issues paged list requests for hotel rooms, cars, food, recreation and specialties, plus a
 * photograph list, and hands each parsed list to the presenter given at construction. Every method
 * builds an HttpParams set, adds the optional search and filter entries, tags the request with
 * this model instance and runs it asynchronously through OkGo. Results come back through a
 * JsonCallback. Its onSuccess passes the ExtraData and the list to the matching presenter result
 * method. Its onAfter calls setLoadingComplete, so loading ends after success or failure. Because
 * every request is tagged with this object, cancelling by this instance as the tag stops all of
 * its pending calls.
 */
package cn.rennetia.youxiang.ui.shop.m;

import android.text.TextUtils;
import android.util.Log;

import cn.rennetia.youxiang.net.JsonCallback;
import cn.rennetia.youxiang.ui.share.Filter;
import cn.rennetia.youxiang.ui.shop.ShopSundryControl;
import cn.rennetia.youxiang.ui.shop.bean.ShopCarBean;
import cn.rennetia.youxiang.ui.shop.bean.ShopFoodBean;
import cn.rennetia.youxiang.ui.shop.bean.ShopGameBean;
import cn.rennetia.youxiang.ui.shop.bean.ShopPictureBean;
import cn.rennetia.youxiang.ui.shop.bean.ShopRoomBean;
import cn.rennetia.youxiang.ui.shop.bean.ShopSpecialBean;

import com.google.gson.JsonArray;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.PostRequest;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class ShopSundryModel {

    /**
     * Receives every result and the loading-complete signal. It is the only outlet for data
     * fetched here, so it must be non-null before any get method runs.
     */
    private ShopSundryControl.Presenter presenter;

    public ShopSundryModel(ShopSundryControl.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Requests one page of hotel rooms for the given position. pageNumber and pageSize are sent as
     * given, and the parsed list goes to getHotelDataResult.
     */
    public void getHotelData(String lon, String lat, int pageNumber, int pageSize, String searchName, Filter filter) {
        PostRequest request = OkGo.post("http://shop-api.example:8077/web/api/hotel/roomList");

        HttpParams params = new HttpParams();
        // The hotel request sends longitude under the key lng, while every other location-based
        // request in this class uses lon.
        params.put("lng", lon);
        params.put("lat", lat);
        params.put("pageNumber", pageNumber);
        params.put("pageSize", pageSize);
        // The name key is added only when searchName is neither null nor empty, so both cases send
        // no name at all.
        if (!TextUtils.isEmpty(searchName)) {
            params.put("name", searchName);
        }
        // A null filter skips this step; otherwise the filter's apply receives the same params set
        // before the request is sent.
        if (filter != null) {
            filter.apply(params);
        }

        // Tagging with this model lets a presenter cancel all of this model's requests at once
        // through OkGo's cancelTag.
        request.params(params).tag(this).execute(new JsonCallback<List<ShopRoomBean>>() {

            @Override
            public void onSuccess(ExtraData data, List<ShopRoomBean> shopRoomBeen, Call call, Response response) {
                presenter.getHotelDataResult(data, shopRoomBeen);
            }

            @Override
            public void onAfter(List<ShopRoomBean> shopRoomBeen, Exception e) {
                presenter.setLoadingComplete();
            }
        });
    }

    /**
     * Same flow as getHotelData against the car list, with longitude sent as lon and results going
     * to getCarDataResult.
     */
    public void getCarData(String lon, String lat, int pageNumber, int pageSize, String searchName, Filter filter) {
        PostRequest request = OkGo.post("http://shop-api.example:8077/web/api/car/findCars");

        HttpParams params = new HttpParams();
        params.put("lon", lon);
        params.put("lat", lat);
        params.put("pageNumber", pageNumber);
        params.put("pageSize", pageSize);
        if (!TextUtils.isEmpty(searchName)) {
            params.put("name", searchName);
        }
        if (filter != null) {
            filter.apply(params);
        }

        request.params(params).tag(this).execute(new JsonCallback<List<ShopCarBean>>() {

            @Override
            public void onSuccess(ExtraData data, List<ShopCarBean> shopCarBeen, Call call, Response response) {
                presenter.getCarDataResult(data, shopCarBeen);
            }

            @Override
            public void onAfter(List<ShopCarBean> shopCarBeen, Exception e) {
                presenter.setLoadingComplete();
            }
        });
    }

    /**
     * Like getCarData, but when a filter is present its selected ids are also sent as one JSON
     * array string.
     */
    public void getFoodData(String lon, String lat, int pageNumber, int pageSize, String searchName, Filter filter) {
        PostRequest request = OkGo.post("http://shop-api.example:8077/web/api/food/foodList");

        HttpParams params = new HttpParams();
        params.put("lon", lon);
        params.put("lat", lat);
        params.put("pageNumber", pageNumber);
        params.put("pageSize", pageSize);
        if (!TextUtils.isEmpty(searchName)) {
            params.put("name", searchName);
        }
        if (filter != null) {
            filter.apply(params);
            // The ids are read after apply has run. An empty list adds no screenIds key at all.
            List<String> ids = filter.getFilterIds();
            if (ids.size() > 0) {
                // Each id is added as a JSON string, so ids 3 and 7 become the text ["3","7"].
                // That text is sent as a single form value, not as repeated keys.
                JsonArray requestArray = new JsonArray();
                for (int i = 0; i < ids.size(); i++) {
                    requestArray.add(ids.get(i));
                }
                Log.i("requestArray: ", requestArray.toString());
                params.put("screenIds", requestArray.toString());
            }
        }

        request.params(params).tag(this).execute(new JsonCallback<List<ShopFoodBean>>() {

            @Override
            public void onSuccess(ExtraData data, List<ShopFoodBean> shopFoodBeen, Call call, Response response) {
                presenter.getFoodDataResult(data, shopFoodBeen);
            }

            @Override
            public void onAfter(List<ShopFoodBean> shopFoodBeen, Exception e) {
                presenter.setLoadingComplete();
            }
        });
    }

    /**
     * Recreation list request, with the same parameters and callback flow as getCarData and no
     * screenIds.
     */
    public void getGameData(String lon, String lat, int pageNumber, int pageSize, String searchName, Filter filter) {
        PostRequest request = OkGo.post("http://shop-api.example:8077/web/api/recreation/recreations");

        HttpParams params = new HttpParams();
        params.put("lon", lon);
        params.put("lat", lat);
        params.put("pageNumber", pageNumber);
        params.put("pageSize", pageSize);
        if (!TextUtils.isEmpty(searchName)) {
            params.put("name", searchName);
        }
        if (filter != null) {
            filter.apply(params);
        }

        request.params(params).tag(this).execute(new JsonCallback<List<ShopGameBean>>() {

            @Override
            public void onSuccess(ExtraData data, List<ShopGameBean> shopGameBeen, Call call, Response response) {
                presenter.getGameDataResult(data, shopGameBeen);
            }

            @Override
            public void onAfter(List<ShopGameBean> shopGameBeen, Exception e) {
                presenter.setLoadingComplete();
            }
        });
    }

    /**
     * Specialty list request. It builds the same screenIds array as getFoodData when the filter
     * has ids.
     */
    public void getSpecialData(String lon, String lat, int pageNumber, int pageSize, String searchName, Filter filter) {
        PostRequest request = OkGo.post("http://shop-api.example:8077/web/api/food/specialtyList");

        HttpParams params = new HttpParams();
        params.put("lon", lon);
        params.put("lat", lat);
        params.put("pageNumber", pageNumber);
        params.put("pageSize", pageSize);
        if (!TextUtils.isEmpty(searchName)) {
            params.put("name", searchName);
        }
        if (filter != null) {
            filter.apply(params);
            List<String> ids = filter.getFilterIds();
            if (ids.size() > 0) {
                JsonArray requestArray = new JsonArray();
                for (int i = 0; i < ids.size(); i++) {
                    requestArray.add(ids.get(i));
                }
                Log.i("requestArray: ", requestArray.toString());
                params.put("screenIds", requestArray.toString());
            }
        }

        request.params(params).tag(this).execute(new JsonCallback<List<ShopSpecialBean>>() {

            @Override
            public void onSuccess(ExtraData data, List<ShopSpecialBean> shopSpecialBeen, Call call, Response response) {
                presenter.getSpecialDataResult(data, shopSpecialBeen);
            }

            @Override
            public void onAfter(List<ShopSpecialBean> shopSpecialBeen, Exception e) {
                presenter.setLoadingComplete();
            }
        });
    }

    /**
     * Fetches a page of photographs. Unlike the other lists it sends no position and takes no
     * filter: only paging, a fixed type of 1 and an optional name.
     */
    public void getPictureData(int pageNumber, int pageSize, String searchName) {
        PostRequest request = OkGo.post("http://shop-api.example:8077/web/api/my/photographs");

        HttpParams params = new HttpParams();
        params.put("pageNumber", pageNumber);
        params.put("pageSize", pageSize);
        params.put("type", 1);
        if (!TextUtils.isEmpty(searchName)) {
            params.put("name", searchName);
        }

        request.params(params).tag(this).execute(new JsonCallback<List<ShopPictureBean>>() {

            @Override
            public void onSuccess(ExtraData data, List<ShopPictureBean> shopPictureBeen, Call call, Response response) {
                presenter.getPictureDataResult(data, shopPictureBeen);
            }

            @Override
            public void onAfter(List<ShopPictureBean> shopPictureBeen, Exception e) {
                presenter.setLoadingComplete();
            }
        });
    }
}
