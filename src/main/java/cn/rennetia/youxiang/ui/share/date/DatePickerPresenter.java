/*
 * Loads the unavailable days for the date picker and passes them to the view through
 * onDatePickerPrepared, using the model for the request.
 */
package cn.rennetia.youxiang.ui.share.date;

import android.text.TextUtils;

import cn.rennetia.youxiang.net.JsonCallback;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class DatePickerPresenter implements DatePickerContract.Presenter {
    DatePickerContract.View view;
    DatePickerModel model;

    public DatePickerPresenter(DatePickerContract.View view) {
        this.view = view;
        model = new DatePickerModel();
    }

    @Override
    public void start(String roomId) {
        // With a null or empty room id, the view gets null at once on the calling thread;
        // otherwise it is called after the request. A success whose code is not 0 calls nothing on
        // the view, and a request error passes null.
        if (!TextUtils.isEmpty(roomId)) {
            model.getRoomUnavailableDay(roomId, new JsonCallback<List<String>>() {
                @Override
                public void onSuccess(JsonCallback.ExtraData extraData, List<String> unavailableDays, Call call, Response response) {
                    if (extraData.code == 0) {
                        DatePickerPresenter.this.view.onDatePickerPrepared(unavailableDays);
                    }
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    DatePickerPresenter.this.view.onDatePickerPrepared(null);
                }
            });
        } else {
            view.onDatePickerPrepared(null);
        }
    }
}
