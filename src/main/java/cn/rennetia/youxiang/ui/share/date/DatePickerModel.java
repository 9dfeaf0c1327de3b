/*
 * Fetches a room type's unavailable days with a GET request through OkGo and hands the parsed
 * string list to the caller's callback.
 */
package cn.rennetia.youxiang.ui.share.date;

import cn.rennetia.youxiang.net.JsonCallback;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;

import java.util.List;

public class DatePickerModel {

    public interface OnUnavailableDayCallback {
        public void onUnavailableDay(String[] dates);
    }

    /**
     * The request is tagged with this model, so OkGo can cancel it by that tag.
     */
    public void getRoomUnavailableDay(String roomTypeId, JsonCallback<List<String>> callback) {
        ((GetRequest) OkGo.get("http://api.hotel.example:8077/web/api/hotel/judgeDate")
                .params("roomTypeId", roomTypeId)
                .tag(this))
                .execute(callback);
    }
}
