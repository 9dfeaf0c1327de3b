/*
 * Defines the view and presenter contract for a hotel detail screen: the presenter issues detail,
 * nearby-scenic and room-list requests, and each Result method on the presenter matches one on the
 * view with the same parameters, so the presenter can pass results straight through.
 */
package cn.rennetia.youxiang.ui.shop;

import cn.rennetia.youxiang.net.JsonCallback;
import cn.rennetia.youxiang.ui.shop.bean.HotelDetailBean;
import cn.rennetia.youxiang.ui.shop.bean.ShopRoomBean;
import cn.rennetia.youxiang.ui.shop.bean.ShopScenicBean;

import java.util.List;

public class ShopHotelDetailControl {
    public interface View {
        void getHotelDetailResult(JsonCallback.ExtraData extraData, HotelDetailBean hotelDetailBean);

        void getScenicDataResult(JsonCallback.ExtraData extraData, List<ShopScenicBean> shopScenicBeans);

        void getHotelDataResult(JsonCallback.ExtraData extraData, List<ShopRoomBean> shopRoomBeans);
    }

    public interface Presenter {

        /**
         * The hotel id goes with coordinates passed as strings. getHotelData takes the same three
         * parameters.
         */
        void getHotelDetail(String id, String lng, String lat);

        /**
         * This one names the longitude lon, not lng, and takes no hotel id.
         */
        void getScenicData(String lon, String lat);

        void getHotelData(String id, String lng, String lat);

        void getHotelDetailResult(JsonCallback.ExtraData extraData, HotelDetailBean hotelDetailBean);

        void getScenicDataResult(JsonCallback.ExtraData extraData, List<ShopScenicBean> shopScenicBeans);

        void getHotelDataResult(JsonCallback.ExtraData extraData, List<ShopRoomBean> shopRoomBeans);

        void cancelRequest();
    }
}
