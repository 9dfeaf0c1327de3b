/*
 * Defines the view/presenter contract for booking a room: the presenter takes the booking form as
 * nine values, and its reserveRoomResult shares the View's signature so the outcome and its status
 * data can be relayed unchanged.
 */
package cn.rennetia.youxiang.ui.shop;

import cn.rennetia.youxiang.net.JsonCallback;
import cn.rennetia.youxiang.ui.shop.bean.ReserveRoomBean;

public class RoomReserveControl {
    public interface View {
        void showProgress();

        void dismissProgress();

        void reserveRoomResult(JsonCallback.ExtraData code, ReserveRoomBean bean);
    }

    public interface Presenter {
        void showProgress();

        void dismissProgress();

        void reserveRoom(String roomId, String hotelId, String startDate, String endDate, String name, String identity, String phoneNumber, String remarks, int amount);

        void reserveRoomResult(JsonCallback.ExtraData code, ReserveRoomBean bean);

        void cancelRequest();
    }
}
