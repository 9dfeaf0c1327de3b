/*
 * Shows a scrolling list of months in which the user picks either one day or a start and an end
 * day, and returns the picks as a list of Dates. initial creates the presenter, which calls
 * onDatePickerPrepared with the room's unavailable days or null; only then are the adapter
 * attached and today fixed. Each month row's DatePickerMonthView asks getDayStatus how to draw a
 * day and reports taps to onDatePicked. onDatePicked edits selectedDate and refreshes the list.
 * selectedDate, which all of these share, holds at most two dates, with the start first.
 */
package cn.rennetia.youxiang.ui.share.date;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.base.BaseActivity;
import cn.rennetia.youxiang.base.BindData;
import cn.rennetia.youxiang.utils.TimeFormat;
import cn.rennetia.youxiang.widget.DatePickerMonthView;
import cn.rennetia.youxiang.widget.FontTextView;

import com.orhanobut.logger.Logger;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DatePickerActivity extends BaseActivity implements DatePickerContract.View, DatePickerMonthView.DayStatusGetter, DatePickerMonthView.OnDatePickedListener {

    /**
     * Extra keys: mode and TimeMode choose the picking and time rules below, roomId names the room
     * whose unavailable days are loaded, and selectDates carries the result back.
     */
    public static final String PARAM_MODE = "mode";
    public static final String PARAM_TIME_MODE = "TimeMode";
    public static final String DATA = "selectDates";
    public static final String PARAM_ROOM_ID = "roomId";

    /**
     * With TIME_FUTURE_AVAILABLE, days before today get status 7 (out of range); with
     * TIME_PAST_AVAILABLE, days after today do.
     */
    public static final int PICK_MODE_SINGLE = 1;
    public static final int PICK_MODE_TIME_PERIOD = 2;
    public static final int TIME_PAST_AVAILABLE = 3;
    public static final int TIME_FUTURE_AVAILABLE = 4;

    @BindView(R.id.btn_clear)
    FontTextView btnClear;
    @BindView(R.id.data_recycler_view)
    RecyclerView dataRecyclerView;
    @BindView(R.id.double_selected_mode_layout)
    LinearLayout doubleSelectedModeLayout;
    @BindView(R.id.time_period_start)
    FontTextView timePeriodStart;
    @BindView(R.id.time_period_end)
    FontTextView timePeriodEnd;

    /**
     * In period mode, index 0 is the start and index 1 the end.
     */
    private List<Date> selectedDate = new ArrayList<>();
    /**
     * Midnight of the current day, set in onDatePickerPrepared and compared against in
     * getDayStatus.
     */
    private Date toDay;
    /**
     * Unavailable days as yyyy-MM-dd strings; null when no room id was given or the request
     * failed.
     */
    private List<String> unavailableDays;

    DatePickerContract.Presenter presenter;
    @BindData(PARAM_MODE)
    private int mode = PICK_MODE_TIME_PERIOD;
    @BindData(PARAM_TIME_MODE)
    private int timeMode = TIME_FUTURE_AVAILABLE;
    @BindData(PARAM_ROOM_ID)
    private String roomId = null;
    /**
     * Years shown on each side of the current month: 50 gives 1200 rows, with month offsets from
     * -600 to 599.
     */
    private int rangeYear = 50;
    ProgressDialog dialog;
    private int minPeriod = 0;

    @Override
    public int contentView() {
        return R.layout.activity_date_picker;
    }

    @Override
    public void initial(Bundle instanceBundle) {
        setToolbarBackground(Color.TRANSPARENT);
        // The start/end panel and the clear button apply only to period picking.
        doubleSelectedModeLayout.setVisibility(mode == PICK_MODE_TIME_PERIOD ? View.VISIBLE : View.GONE);
        btnClear.setVisibility(mode == PICK_MODE_TIME_PERIOD ? View.VISIBLE : View.GONE);
        // Overrides the default row params so that each month item fills the width and wraps its
        // height.
        dataRecyclerView.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        });
        presenter = new DatePickerPresenter(this);
        // The presenter may call onDatePickerPrepared right away (no room id) or later, after the
        // network request.
        presenter.start(roomId);
    }

    @Override
    protected void onStatusBarCompat() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
        }
    }

    @Override
    public void onDatePickerPrepared(List<String> days) {
        // Nothing is set up while the recycler view field is null.
        if (dataRecyclerView != null) {
            unavailableDays = days;
            dataRecyclerView.setAdapter(new DateAdapter());
            Calendar calendar = Calendar.getInstance();
            // The time fields are zeroed so that toDay is exactly midnight, which the equality
            // case in getDayStatus needs.
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            toDay = calendar.getTime();
            // Position rangeYear * 12 maps to month offset 0 in onBindViewHolder, so the list
            // opens on the current month.
            dataRecyclerView.scrollToPosition(rangeYear * 12);
        }
    }

    @Override
    public void onDatePicked(Date date) {
        Logger.i("onDatePicked " + TimeFormat.getTime(date, "yyyy-MM-dd HH:mm:ss"));
        if (mode == PICK_MODE_TIME_PERIOD) {
            // With no pick yet, the date becomes the first one.
            if (selectedDate.size() == 0) {
                selectedDate.add(date);
            } else if (selectedDate.size() == 1) {
                // With one pick, a later date becomes the end and an earlier one the start; the
                // same date matches neither branch and changes nothing.
                if (date.compareTo(selectedDate.get(0)) > 0) {
                    addDateToPeriodEnd(date);
                } else if (date.compareTo(selectedDate.get(0)) < 0) {
                    addDateToPeriodStart(date);
                }
            } else if (selectedDate.size() == 2) {
                // With two picks, the nearer endpoint is replaced, and a tie replaces the end.
                // Example: range Jan 1 to Jan 10, tap Jan 3: the start is 2 days away and the end
                // 7, so the start becomes Jan 3.
                long startDistance = Math.abs(selectedDate.get(0).getTime() - date.getTime());
                long endDistance = Math.abs(selectedDate.get(1).getTime() - date.getTime());
                if (startDistance < endDistance) {
                    selectedDate.remove(0);
                    addDateToPeriodStart(date);
                } else {
                    selectedDate.remove(1);
                    addDateToPeriodEnd(date);
                }
            }
            updatePeriodTimeUI();
        } else {
            // Single mode keeps only the latest tap.
            selectedDate.clear();
            selectedDate.add(date);
        }
        // Redraws every month so getDayStatus is asked again for each day.
        dataRecyclerView.getAdapter().notifyDataSetChanged();
    }

    /**
     * Appends date as the end if no unavailable day lies between the start and date; otherwise the
     * selection restarts with date alone.
     */
    private void addDateToPeriodEnd(Date date) {
        if (checkTimePeriod(selectedDate.get(0), date)) {
            selectedDate.add(date);
        } else {
            selectedDate.clear();
            selectedDate.add(date);
        }
    }

    /**
     * 添加时间到开始
     *
     * @param date
     */
    private void addDateToPeriodStart(Date date) {
        // Inserting at index 0 makes date the start; a blocked range restarts the selection with
        // date alone.
        if (checkTimePeriod(date, selectedDate.get(0))) {
            selectedDate.add(0, date);
        } else {
            selectedDate.clear();
            selectedDate.add(date);
        }
    }

    private boolean checkTimePeriod(Date start, Date end) {
        // Both bounds are exclusive, so an unavailable day equal to start or end does not block
        // the range; a null or empty list allows every range.
        if (unavailableDays != null && unavailableDays.size() > 0) {
            for (int i = 0; i < unavailableDays.size(); i++) {
                long unavailableTime = TimeFormat.getTimeStamp(unavailableDays.get(i), "yyyy-MM-dd");
                if (unavailableTime > start.getTime() && unavailableTime < end.getTime()) {
                    return false;
                }
            }
        }
        return true;
    }

    private void updatePeriodTimeUI() {
        if (selectedDate.size() > 0) {
            String str = getString(R.string.time_period_start) + "\n" + TimeFormat
                    .getTime(selectedDate.get(0), getString(R.string.date_picker_time_period));
            timePeriodStart.setText(str);
        } else {
            timePeriodStart.setText(R.string.time_period_start);
        }
        if (selectedDate.size() > 1) {
            // The end label shows the day after the last pick; with only a start, it is the day
            // after the start, so picking Jan 1 alone shows Jan 2.
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(selectedDate.get(1));
            calendar.add(Calendar.DAY_OF_MONTH, 1);
            String str = getString(R.string.time_period_end) + "\n" + TimeFormat
                    .getTime(calendar.getTime(), getString(R.string.date_picker_time_period));
            timePeriodEnd.setText(str);
        } else if (selectedDate.size() > 0) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(selectedDate.get(0));
            calendar.add(Calendar.DAY_OF_MONTH, 1);
            String str = getString(R.string.time_period_end) + "\n" + TimeFormat
                    .getTime(calendar.getTime(), getString(R.string.date_picker_time_period));
            timePeriodEnd.setText(str);
        } else {
            timePeriodEnd.setText(R.string.time_period_end);
        }
    }

    // Status codes understood by DatePickerMonthView:
    // 1 available, 2 single pick, 3/4/5 period start/middle/end,
    // 6 today, 7 out of range, 8 unavailable, 9 today and unavailable
    @Override
    public int getDayStatus(Date date) {
        int status = 1;
        // Cases cover the -1, 0 and 1 that Date.compareTo returns; a date equals toDay only when
        // it is also exactly midnight.
        switch (date.compareTo(toDay)) {
            case -1:  //date before today
                status = timeMode == TIME_PAST_AVAILABLE ? 1 : 7;
                break;
            case 0: //equal
                status = 6;
                break;
            case 1:
                status = timeMode == TIME_FUTURE_AVAILABLE ? 1 : 7;
                break;
        }
        // Out-of-range days skip both the unavailable check and the selection check.
        if (7 != status) {
            if (unavailableDays != null && unavailableDays.size() > 0) {
                // Days are matched as yyyy-MM-dd strings, the same pattern checkTimePeriod uses to
                // parse the list.
                String dateStr = TimeFormat.getTime(date, "yyyy-MM-dd");
                for (int i = 0; i < unavailableDays.size(); i++) {
                    if (unavailableDays.get(i).equals(dateStr)) {
                        status = status == 6 ? 9 : 8;
                        break;
                    }
                }
            }
            // Only status 8 skips selection marking; 9 can still be replaced by a selection
            // status.
            if (8 != status) {
                if (selectedDate.size() == 1) {
                    if (date.compareTo(selectedDate.get(0)) == 0) {
                        status = 2;
                    }
                } else if (selectedDate.size() == 2) {
                    // TimeFormat.range results 1, 2 and 3 become statuses 3, 4 and 5; any other
                    // result keeps the status computed above.
                    int rangePosition = TimeFormat.range(selectedDate.get(0).getTime(), selectedDate.get(1).getTime(),
                            date.getTime());
                    switch (rangePosition) {
                        case 1:
                            status = 3;
                            break;
                        case 2:
                            status = 4;
                            break;
                        case 3:
                            status = 5;
                            break;
                    }
                }
            }
        }
        return status;
    }


    @OnClick({R.id.btn_back, R.id.btn_save, R.id.btn_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.btn_clear:
                selectedDate.clear();
                updatePeriodTimeUI();
                dataRecyclerView.getAdapter().notifyDataSetChanged();
                break;
            case R.id.btn_save:
                if (selectedDate.size() == 0) {
                    Toast.makeText(this, R.string.please_chose_date, Toast.LENGTH_SHORT).show();
                } else {
                    if (mode == PICK_MODE_TIME_PERIOD) {
                        Calendar calendar = Calendar.getInstance();
                        // Period mode stores the day after the last pick as the end: [Jan 1]
                        // becomes [Jan 1, Jan 2], and [Jan 1, Jan 5] becomes [Jan 1, Jan 6].
                        calendar.setTime(selectedDate.size() == 1 ? selectedDate.get(0) : selectedDate.remove(1));
                        calendar.add(Calendar.DAY_OF_MONTH, 1);
                        selectedDate.add(calendar.getTime());
                    }
                    Intent intent = new Intent();
                    // selectedDate is always the ArrayList it was created as, so the Serializable
                    // cast holds.
                    intent.putExtra(DATA, (Serializable) selectedDate);
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
        }
    }

    private class DateAdapter extends RecyclerView.Adapter<DateMonthViewHolder1> {
        public DateAdapter() {
            Calendar c = Calendar.getInstance();
            Logger.i("year max=" + c.getMaximum(Calendar.YEAR) + " min=" + c.getMinimum(Calendar.YEAR));
        }

        @Override
        public DateMonthViewHolder1 onCreateViewHolder(ViewGroup parent, int viewType) {
            DateMonthViewHolder1 holder = new DateMonthViewHolder1(parent);
            return holder;
        }

        @Override
        public void onBindViewHolder(DateMonthViewHolder1 holder, int position) {
            // Turns the list position into a month offset from now: 600 gives 0, 601 gives +1 and
            // 0 gives -600.
            holder.setMonth(position - rangeYear * 12);
        }

        @Override
        public int getItemCount() {
            return rangeYear * 2 * 12;
        }
    }

    public class DateMonthViewHolder1 extends RecyclerView.ViewHolder {
        @BindView(R.id.month)
        FontTextView month;
        @BindView(R.id.month_day_view)
        DatePickerMonthView monthDayView;

        public DateMonthViewHolder1(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_date_picker_month, parent, false));
            ButterKnife.bind(this, itemView);
            // The activity supplies each day's status and receives the taps for every month row.
            monthDayView.setDayStatusGetter(DatePickerActivity.this);
            monthDayView.setOnDatePickedListener(DatePickerActivity.this);
        }

        public void setMonth(int monthOffset) {
            // Starts at midnight today and adds the offset; Calendar.add clamps the day, so from
            // Jan 31 an offset of 1 gives Feb 28 or 29.
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            calendar.add(Calendar.MONTH, monthOffset);
            month.setText(TimeFormat.getTime(calendar.getTime(), "yyyy年MM月"));
            monthDayView.setDate(calendar);
        }
    }

}
