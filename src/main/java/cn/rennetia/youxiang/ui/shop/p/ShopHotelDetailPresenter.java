/*
 * Drives a hotel detail screen by forwarding three requests to ShopHotelDetailModel: scenic data
 * for a position, the hotel's rooms and the hotel's details. Each result is passed with its
 * ExtraData straight to the view. The three requests are independent and no state is kept, so
 * their results can reach the view in any order.
 */
package cn.rennetia.youxiang.ui.shop.p;

import cn.rennetia.youxiang.net.JsonCallback;
import cn.rennetia.youxiang.ui.shop.ShopHotelDetailControl;
import cn.rennetia.youxiang.ui.shop.bean.HotelDetailBean;
import cn.rennetia.youxiang.ui.shop.bean.ShopRoomBean;
import cn.rennetia.youxiang.ui.shop.bean.ShopScenicBean;
import cn.rennetia.youxiang.ui.shop.m.ShopHotelDetailModel;

import com.lzy.okgo.OkGo;

import java.util.List;

public class ShopHotelDetailPresenter implements ShopHotelDetailControl.Presenter {

    private ShopHotelDetailControl.View view;
    private ShopHotelDetailModel model;

    public ShopHotelDetailPresenter(ShopHotelDetailControl.View view) {
        this.view = view;
        model = new ShopHotelDetailModel(this);
    }

    @Override
    public void getScenicData(String lon, String lat) {
        model.getScenicData(lon, lat);
    }

    @Override
    public void getScenicDataResult(JsonCallback.ExtraData data, List<ShopScenicBean> shopScenicBeen) {
        view.getScenicDataResult(data, shopScenicBeen);
    }

    /**
     * Takes the hotel id plus a position. getHotelDetail below takes the same three values in the
     * same order.
     */
    @Override
    public void getHotelData(String hotelId, String lon, String lat) {
        model.getHotelData(hotelId, lon, lat);
    }

    @Override
    public void getHotelDataResult(JsonCallback.ExtraData data, List<ShopRoomBean> shopRoomBeen) {
        view.getHotelDataResult(data, shopRoomBeen);
    }

    @Override
    public void getHotelDetail(String hotelId, String lon, String lat) {
        model.getHotelDetail(hotelId, lon, lat);
    }

    @Override
    public void getHotelDetailResult(JsonCallback.ExtraData data, HotelDetailBean hotelDetailBean) {
        view.getHotelDetailResult(data, hotelDetailBean);
    }

    @Override
    public void cancelRequest() {
        // Cancels all pending OkGo requests tagged with the model instance.
        OkGo.getInstance().cancelTag(model);
    }
}
