/*
 * Drives a room detail screen. It forwards requests for scenic data at a position, one room's
 * details and the other rooms to ShopHotelRoomDetailModel. It then hands each result and its
 * ExtraData unchanged to the view. No state is kept between calls, so results can arrive in any
 * order.
 */
package cn.rennetia.youxiang.ui.shop.p;

import cn.rennetia.youxiang.net.JsonCallback;
import cn.rennetia.youxiang.ui.shop.ShopHotelRoomDetailControl;
import cn.rennetia.youxiang.ui.shop.bean.RoomDetailBean;
import cn.rennetia.youxiang.ui.shop.bean.ShopRoomBean;
import cn.rennetia.youxiang.ui.shop.bean.ShopScenicBean;
import cn.rennetia.youxiang.ui.shop.m.ShopHotelRoomDetailModel;

import com.lzy.okgo.OkGo;

import java.util.List;

public class ShopHotelRoomDetailPresenter implements ShopHotelRoomDetailControl.Presenter {

    private ShopHotelRoomDetailControl.View view;
    private ShopHotelRoomDetailModel model;

    public ShopHotelRoomDetailPresenter(ShopHotelRoomDetailControl.View view) {
        this.view = view;
        model = new ShopHotelRoomDetailModel(this);
    }

    @Override
    public void getScenicData(String lon, String lat) {
        model.getScenicData(lon, lat);
    }

    @Override
    public void getScenicDataResult(JsonCallback.ExtraData data, List<ShopScenicBean> shopScenicBeen) {
        view.getScenicDataResult(data, shopScenicBeen);
    }

    @Override
    public void getRoomDetail(String roomId, String lon, String lat) {
        model.getRoomDetail(roomId, lon, lat);
    }

    @Override
    public void getRoomDetailResult(JsonCallback.ExtraData data, RoomDetailBean roomDetailBean) {
        view.getRoomDetailResult(data, roomDetailBean);
    }

    /**
     * Needs both the room type id and the hotel id, unlike getRoomDetail, which takes a single
     * room id plus the position.
     */
    @Override
    public void getOtherRoomData(String roomTypeId, String hotelId, String lon, String lat) {
        model.getOtherRoomData(roomTypeId, hotelId, lon, lat);
    }

    @Override
    public void getOtherRoomDataResult(JsonCallback.ExtraData data, List<ShopRoomBean> shopRoomBeen) {
        view.getOtherRoomDataResult(data, shopRoomBeen);
    }

    @Override
    public void cancelRequest() {
        // Cancels every pending OkGo request tagged with the model.
        OkGo.getInstance().cancelTag(model);
    }
}
