/*
 * Loads a hotel's details, its rooms and nearby scenic spots through three independent POST
 * requests. Each reply is forwarded unchanged to the hotel-detail presenter. The requests share no
 * state, so they may run in any order, and none of them shows progress.
 */
package cn.rennetia.youxiang.ui.shop.m;

import cn.rennetia.youxiang.net.JsonCallback;
import cn.rennetia.youxiang.ui.shop.ShopHotelDetailControl;
import cn.rennetia.youxiang.ui.shop.bean.HotelDetailBean;
import cn.rennetia.youxiang.ui.shop.bean.ShopRoomBean;
import cn.rennetia.youxiang.ui.shop.bean.ShopScenicBean;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class ShopHotelDetailModel {
    private ShopHotelDetailControl.Presenter presenter;

    public ShopHotelDetailModel(ShopHotelDetailControl.Presenter presenter) {
        this.presenter = presenter;
    }

    public void getHotelDetail(String hotelId, String longitude, String latitude) {
        // The hotel endpoints take the coordinates as lng and lat, while the scenic request below
        // uses lon and lat.
        OkGo.post("http://api.travel-shop.example:8077/web/api/hotel/hotelDetail").params("hotelId", hotelId).params("lng", longitude).
                params("lat", latitude).tag(this).execute(new JsonCallback<HotelDetailBean>() {
            @Override
            public void onSuccess(JsonCallback.ExtraData data, HotelDetailBean hotelDetailBean, Call call, Response response) {
                presenter.getHotelDetailResult(data, hotelDetailBean);
            }
        });
    }

    public void getScenicData(String longitude, String latitude) {
        // Requests a fixed first page with a page size of 4.
        OkGo.post("http://api.travel-shop.example:8077/web/api/spot/sopt").params("lon", longitude).params("lat", latitude)
                .params("pageNumber", 1).params("pageSize", 4).tag(this).execute(new JsonCallback<List<ShopScenicBean>>() {

            @Override
            public void onSuccess(ExtraData data, List<ShopScenicBean> shopScenicBeen, Call call, Response response) {
                presenter.getScenicDataResult(data, shopScenicBeen);
            }
        });
    }

    public void getHotelData(String hotelId, String longitude, String latitude) {
        // Requests only the first page of rooms and sends no page size.
        OkGo.post("http://api.travel-shop.example:8077/web/api/hotel/hotelOfRooms").params("hotelId", hotelId).params("lng", longitude).
                params("lat", latitude).params("pageNumber", 1).tag(this).execute(new JsonCallback<List<ShopRoomBean>>() {

            @Override
            public void onSuccess(ExtraData data, List<ShopRoomBean> shopRoomBeen, Call call, Response response) {
                presenter.getHotelDataResult(data, shopRoomBeen);
            }
        });
    }
}
