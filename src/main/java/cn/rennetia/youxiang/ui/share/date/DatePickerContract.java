/*
 * Pairs the view callback, which gets unavailable day strings or null, with the presenter call
 * that starts loading them for a room id.
 */
package cn.rennetia.youxiang.ui.share.date;

import java.util.List;

public class DatePickerContract {
    public interface View {
        void onDatePickerPrepared(List<String> unavailableDays);
    }

    public interface Presenter {
        void start(String roomId);
    }
}
