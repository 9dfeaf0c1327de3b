/*
 * Sends a room reservation as a single POST and returns the server's reply to the reservation
 * presenter, showing progress while the request runs.
 */
package cn.rennetia.youxiang.ui.shop.m;

import cn.rennetia.youxiang.net.JsonCallback;
import cn.rennetia.youxiang.ui.shop.RoomReserveControl;
import cn.rennetia.youxiang.ui.shop.bean.ReserveRoomBean;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.BaseRequest;
import com.lzy.okgo.request.PostRequest;

import okhttp3.Call;
import okhttp3.Response;

public class RoomReserveModel {
    private RoomReserveControl.Presenter presenter;

    public RoomReserveModel(RoomReserveControl.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * All nine values, including uid and token, go unchanged as form parameters, and roomNum is
     * sent as a number.
     */
    public void reserveRoom(String uid, String token, String roomId, String inDate, String outDate, String tenant, String phone, String latestTime, int roomNum) {
        OkGo.post("http://api.travel-shop.example:8077/web/api/hotel/roomReservation").params("uid", uid).params("token", token).params("roomId", roomId).
                params("inDate", inDate).params("outDate", outDate).params("tenant", tenant)
                .params("phone", phone).params("latestTime", latestTime).params("roomNum", roomNum)
                .tag(this).execute(new JsonCallback<ReserveRoomBean>() {
            @Override
            public void onBefore(BaseRequest request) {
                super.onBefore(request);
                presenter.showProgress();
            }

            @Override
            public void onSuccess(JsonCallback.ExtraData data, ReserveRoomBean bean, Call call, Response response) {
                // The reply and its extra data go through unchanged; judging success from data is
                // left to the presenter.
                presenter.reserveRoomResult(data, bean);
            }

            @Override
            public void onAfter(ReserveRoomBean bean, Exception e) {
                super.onAfter(bean, e);
                // Dismisses the progress shown in onBefore.
                presenter.dismissProgress();
            }
        });
    }
}
