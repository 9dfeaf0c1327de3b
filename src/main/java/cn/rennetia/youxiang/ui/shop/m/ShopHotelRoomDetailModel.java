/*
 * Fetches the data for a hotel room detail screen: the room itself, a short list of nearby scenic
 * spots, and further rooms. Each is fetched by its own asynchronous OkGo POST, and the parsed
 * result goes to the presenter passed in at construction. The three requests are independent and
 * may be issued in any order. Only the success callback is overridden, so this class calls the
 * presenter on no other outcome.
 */
package cn.rennetia.youxiang.ui.shop.m;

import cn.rennetia.youxiang.net.JsonCallback;
import cn.rennetia.youxiang.ui.shop.ShopHotelRoomDetailControl;
import cn.rennetia.youxiang.ui.shop.bean.RoomDetailBean;
import cn.rennetia.youxiang.ui.shop.bean.ShopRoomBean;
import cn.rennetia.youxiang.ui.shop.bean.ShopScenicBean;

import com.lzy.okgo.OkGo;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class ShopHotelRoomDetailModel {
    /**
     * Receives every result inside the success callbacks, so it must be non-null by the time any
     * request completes.
     */
    private ShopHotelRoomDetailControl.Presenter presenter;

    public ShopHotelRoomDetailModel(ShopHotelRoomDetailControl.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * 获取房间详情
     */
    public void getRoomDetail(String roomId, String lng, String lat) {
        // Tagging each request with this model lets all of its pending calls be cancelled together
        // through OkGo's cancel-by-tag.
        OkGo.post("http://shop-api.example:8077/web/api/hotel/roomDetail")
                .params("roomId", roomId)
                .params("lng", lng)
                .params("lat", lat)
                .tag(this)
                .execute(new JsonCallback<RoomDetailBean>() {
                    @Override
                    public void onSuccess(ExtraData data, RoomDetailBean roomDetailBean, Call call, Response response) {
                        presenter.getRoomDetailResult(data, roomDetailBean);
                    }
                });
    }

    /**
     * 获取附近景点列表
     */
    public void getScenicData(String lng, String lat) {
        // Always asks for the first page with four items and status 1. The lng argument goes out
        // under the key lon here, while the two room requests send it as lng.
        OkGo.post("http://shop-api.example:8077/web/api/spot/sopt")
                .params("lon", lng)
                .params("lat", lat)
                .params("pageNumber", 1)
                .params("pageSize", 4)
                .params("status", 1)
                .tag(this)
                .execute(new JsonCallback<List<ShopScenicBean>>() {
                    @Override
                    public void onSuccess(ExtraData data, List<ShopScenicBean> shopScenicBeen, Call call, Response response) {
                        presenter.getScenicDataResult(data, shopScenicBeen);
                    }
                });
    }

    /**
     * 获取其他房间数据
     */
    public void getOtherRoomData(String roomTypeId, String hotelId, String lng, String lat) {
        // Only page 1 is requested and no pageSize is sent, so the number of rooms returned is
        // left to the server.
        OkGo.post("http://shop-api.example:8077/web/api/hotel/hotelOfRooms")
                .params("roomTypeId", roomTypeId)
                .params("hotelId", hotelId)
                .params("lng", lng)
                .params("lat", lat)
                .params("pageNumber", 1)
                .tag(this)
                .execute(new JsonCallback<List<ShopRoomBean>>() {
                    @Override
                    public void onSuccess(ExtraData data, List<ShopRoomBean> shopRoomBeen, Call call, Response response) {
                        presenter.getOtherRoomDataResult(data, shopRoomBeen);
                    }
                });
    }
}
