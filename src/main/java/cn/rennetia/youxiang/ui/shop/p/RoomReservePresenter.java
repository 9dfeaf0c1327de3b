/*
 * Relays a room reservation from the view to RoomReserveModel and passes the model's
 * ReserveRoomBean result back to the view. It also forwards the progress show and dismiss calls.
 */
package cn.rennetia.youxiang.ui.shop.p;

import cn.rennetia.youxiang.net.JsonCallback;
import cn.rennetia.youxiang.ui.shop.RoomReserveControl;
import cn.rennetia.youxiang.ui.shop.bean.ReserveRoomBean;
import cn.rennetia.youxiang.ui.shop.m.RoomReserveModel;

import com.lzy.okgo.OkGo;

public class RoomReservePresenter implements RoomReserveControl.Presenter {

    private RoomReserveControl.View view;
    private RoomReserveModel model;

    public RoomReservePresenter(RoomReserveControl.View view) {
        this.view = view;
        model = new RoomReserveModel(this);
    }

    @Override
    public void reserveRoom(String uid, String token, String roomId, String inDate, String outDate, String tenant, String phone, String latestTime, int roomNum) {
        // All nine booking fields are forwarded exactly as given. No field is checked or changed
        // in this presenter.
        model.reserveRoom(uid, token, roomId, inDate, outDate, tenant, phone, latestTime, roomNum);
    }

    @Override
    public void reserveRoomResult(JsonCallback.ExtraData data, ReserveRoomBean reserveRoomBean) {
        view.reserveRoomResult(data, reserveRoomBean);
    }


    @Override
    public void cancelRequest() {
        // Cancels all OkGo requests that carry the model instance as their tag.
        OkGo.getInstance().cancelTag(model);
    }

    @Override
    public void showProgress() {
        view.showProgress();
    }

    @Override
    public void dismissProgress() {
        view.dismissProgress();
    }
}
