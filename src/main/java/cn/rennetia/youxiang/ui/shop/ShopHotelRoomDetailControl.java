/*
 * Defines the view and presenter contract for a room detail screen. The presenter requests the
 * room's details, the hotel's other rooms and nearby scenic spots, then receives each result
 * through a method the view also declares with the same signature.
 */
package cn.rennetia.youxiang.ui.shop;

import cn.rennetia.youxiang.net.JsonCallback;
import cn.rennetia.youxiang.ui.shop.bean.RoomDetailBean;
import cn.rennetia.youxiang.ui.shop.bean.ShopRoomBean;
import cn.rennetia.youxiang.ui.shop.bean.ShopScenicBean;

import java.util.List;

public class ShopHotelRoomDetailControl {
    public interface Presenter {
        /**
         * This takes both the room type id and the hotel id, while getRoomDetail takes only the room id.
         */
        void getOtherRoomData(String roomTypeId, String hotelId, String lng, String lat);

        /**
         * Coordinates are passed as strings, as in getOtherRoomData.
         */
        void getRoomDetail(String roomId, String lng, String lat);

        void getScenicData(String lon, String lat);

        void getOtherRoomDataResult(JsonCallback.ExtraData extraData, List<ShopRoomBean> shopRoomBeans);

        void getRoomDetailResult(JsonCallback.ExtraData extraData, RoomDetailBean roomDetailBean);

        void getScenicDataResult(JsonCallback.ExtraData extraData, List<ShopScenicBean> shopScenicBeans);

        void cancelRequest();
    }

    /**
     * Declares only the three Result methods, so the view never starts requests itself.
     */
    public interface View {
        void getOtherRoomDataResult(JsonCallback.ExtraData extraData, List<ShopRoomBean> shopRoomBeans);

        void getRoomDetailResult(JsonCallback.ExtraData extraData, RoomDetailBean roomDetailBean);

        void getScenicDataResult(JsonCallback.ExtraData extraData, List<ShopScenicBean> shopScenicBeans);
    }
}
