/*
 * Draws one calendar month as a seven-column grid of day cells and reports taps on days. setDate
 * supplies the first day, the day count and the number of leading blank columns. onMeasure uses
 * these to size the grid, and onDraw and the tap handler use them to map cells to days. For each
 * day, onDraw asks the DayStatusGetter for a status, and drawDateItem paints the matching circle,
 * band, ring or strike. A tap is turned back into a day index and passed to the
 * OnDatePickedListener unless its status is STATUS_ENABLE_FALSE or STATUS_SELECTABLE_FALSE.
 */
package cn.rennetia.youxiang.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import cn.rennetia.youxiang.utils.TimeFormat;
import cn.rennetia.youxiang.utils.TypefaceUtil;

import com.orhanobut.logger.Logger;

import java.util.Calendar;
import java.util.Date;

public class DatePickerMonthView extends View {

    /**
     * Status codes returned by DayStatusGetter; drawDateItem picks the cell style from them, and
     * the tap handler rejects STATUS_ENABLE_FALSE and STATUS_SELECTABLE_FALSE.
     */
    public static final int STATUS_NORMAL=1;
    public static final int STATUS_SELECTED_SINGLE=2;
    public static final int STATUS_SELECTED_START=3;
    public static final int STATUS_SELECTED_CENTER=4;
    public static final int STATUS_SELECTED_END=5;
    public static final int STATUS_TODAY=6;
    public static final int STATUS_ENABLE_FALSE=7;
    public static final int STATUS_SELECTABLE_FALSE=8;
    public static final int STATUS_TODAY_SELECTABLE_FALSE=9;

    private Rect textRect = new Rect();

    private int colorText = 0xffffffff;

    private int colorTextEnable = 0x88ffffff;

    private int colorTextSelected = 0xff00a699;

    private int size = 0;

    /**
     * Number of empty cells before day 1 in the first row, 0 to 6, taken from the day of week in
     * setDate.
     */
    private int start = 0;
    private int monthDayCount = 0;
    /**
     * Side of one square cell in pixels, a seventh of the measured width; every position in
     * drawing and hit testing is a multiple of it.
     */
    private int itemSize = 0;
    /**
     * Radius of selection circles and half the height of range bands, 45% of the cell side, so a
     * 100 px cell gives 45.
     */
    private int itemSelectedRadius = 0;
    Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint.FontMetricsInt mFontMetricsInt;
    Paint paint;

    /**
     * Held by reference and moved to day 1 by setDate; getMonthDayDate clones it, so per-day dates
     * never change it.
     */
    private Calendar firstDayOfMonth;

    OnDatePickedListener mOnDatePickedListener;
    DayStatusGetter mDayStatusGetter;

    private GestureDetector mGestureDetector;

    public DatePickerMonthView(Context context) {
        this(context, null);
    }

    public DatePickerMonthView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DatePickerMonthView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13,
                getResources().getDisplayMetrics()));
        textPaint.setTypeface(TypefaceUtil.getTypeface(getContext(), TypefaceUtil.FZLT_DAHEI));
        mFontMetricsInt = textPaint.getFontMetricsInt();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(0x33ffffff);

        mGestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {


            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Column plus row times seven gives the grid cell, and subtracting the leading
                // blanks gives the zero-based day; with 100 px cells and start 3, a tap at (250,
                // 130) is cell 2 + 7 = 9, so index 6, the 7th.
                final int index = (int) e.getX() / itemSize + (int) e.getY() / itemSize * 7 - start;

                Logger.i("index=" + index);
                // Taps on the leading blanks or past the last row's days give indexes outside the
                // month and are ignored.
                if (index >= 0 && index < monthDayCount) {
                    Date dayDate = getMonthDayDate(index, false);
                    int dayStatus = mDayStatusGetter != null ? mDayStatusGetter.getDayStatus(dayDate) : STATUS_NORMAL;
                    // With no status getter every day counts as normal and can be picked.
                    if (dayStatus != STATUS_ENABLE_FALSE&&dayStatus != STATUS_SELECTABLE_FALSE) {
                        if (mOnDatePickedListener != null) {
                            mOnDatePickedListener.onDatePicked(dayDate);
                        }
                    }
                }
                return false;
            }

            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true on down lets the detector see the rest of the gesture, so
                // onSingleTapUp can fire.
                return true;
            }
        });

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Row height equals cell width, so cells are square.
        itemSize = getMeasuredWidth() / 7;
        itemSelectedRadius = (int) (0.45f * itemSize);
        // Rows are the leading blanks plus the days, rounded up to whole weeks; start 5 with 31
        // days gives 36 / 7, so 6 rows.
        int height = (int) Math.ceil((start + monthDayCount) / 7.0f) * itemSize;
        setMeasuredDimension(getMeasuredWidth(), height);
    }

    public void setDate(Calendar date) {
        firstDayOfMonth = date;
        // The day count comes from the month of the given calendar, which the next line then moves
        // to its first day.
        monthDayCount = firstDayOfMonth.getActualMaximum(Calendar.DAY_OF_MONTH);
        firstDayOfMonth.set(Calendar.DAY_OF_MONTH, 1);
        // DAY_OF_WEEK is 1 for Sunday, so Sunday sits in column 0 and a month starting on
        // Wednesday gets 3 blanks.
        start = firstDayOfMonth.get(Calendar.DAY_OF_WEEK) - 1;

        // The row count may change with the month, so a new measure pass is requested.
        requestLayout();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        // The status carries over from one day to the next and is replaced only when a getter is
        // set.
        int status = STATUS_NORMAL;
        for (int i = 0; i < monthDayCount; i++) {
            if (mDayStatusGetter != null) {
                status = mDayStatusGetter.getDayStatus(getMonthDayDate(i, false));
            }
            drawDateItem(canvas, i, status);
            //第一天在区间内
            if (i == 0 && (status == STATUS_SELECTED_CENTER || status == STATUS_SELECTED_END)) {
                // If day 1 is inside or at the end of a range, the band is extended through the
                // leading blank cells of the first row, from x 0 to start cells across.
                paint.setColor(0xffffffff);
                paint.setStyle(Paint.Style.FILL);
                canvas.drawRect(0, itemSize / 2 - itemSelectedRadius, itemSize * start, itemSize / 2 + itemSelectedRadius, paint);
                // 如果是最后一天
            } else if (i == monthDayCount - 1 && (status == STATUS_SELECTED_CENTER || status == STATUS_SELECTED_START)) {
                {
                    paint.setColor(0xffffffff);
                    paint.setStyle(Paint.Style.FILL);
                    canvas.save();

                    // The x offset is the right edge of the last day's cell, and the y offset is
                    // the top of its row.
                    int width = ((start + i) % 7 + 1) * itemSize;
                    int height = (start + i) / 7 * itemSize;
                    canvas.translate(width, height);
                    // Carries the band from the last day's cell to the view's right edge so a
                    // range running into the next month looks open.
                    canvas.drawRect(0, itemSize / 2 - itemSelectedRadius, getWidth() - width, itemSize / 2 + itemSelectedRadius, paint);
                    canvas.restore();
                }
            }
        }
    }

    private void drawDateItem(Canvas canvas, int dayIndex, int status) {
        String day = String.valueOf(dayIndex + 1);
        canvas.save();
        // Moves the origin to the top-left of this day's cell so each style below draws in
        // cell-local coordinates.
        canvas.translate((start + dayIndex) % 7 * itemSize, (start + dayIndex) / 7 * itemSize);
        // The shared paint is reset here because onDraw may have left a fill colour and style on
        // it.
        paint.reset();
        paint.setAntiAlias(true);
        // Ascent is negative, so this centres the text vertically; a 100 px cell with ascent -30
        // and descent 8 gives a baseline at (100 + 30 - 8) / 2 = 61.
        int baseline = (itemSize - mFontMetricsInt.ascent - mFontMetricsInt.descent) / 2;
        // The measured text width is used to centre the number horizontally in every style.
        textPaint.getTextBounds(day, 0, day.length(), textRect);
        switch (status) {
            case STATUS_NORMAL:
            case STATUS_TODAY:
                // Today uses a stroked ring instead of a filled circle, so the number keeps the
                // normal text colour.
                if (status == STATUS_TODAY) {
                    paint.setColor(0x88ffffff);
                    paint.setStrokeWidth(5);
                    paint.setStyle(Paint.Style.STROKE);
                    canvas.drawCircle(itemSize / 2, itemSize / 2, itemSelectedRadius , paint);
                }
                textPaint.setColor(colorText);
                canvas.drawText(day, (itemSize - textRect.width()) / 2, baseline, textPaint);
                break;
            case STATUS_SELECTED_SINGLE:
                paint.setColor(0xffffffff);
                paint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(itemSize / 2, itemSize / 2, itemSelectedRadius, paint);
                textPaint.setColor(colorTextSelected);
                canvas.drawText(day, (itemSize - textRect.width()) / 2, baseline, textPaint);
                break;
            case STATUS_SELECTED_START:
                paint.setColor(0xffffffff);
                paint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(itemSize / 2, itemSize / 2, itemSelectedRadius, paint);
                // The range start joins a circle to a band covering the cell's right half, so it
                // meets the next cell's band.
                canvas.drawRect(itemSize / 2, itemSize / 2 - itemSelectedRadius, itemSize, itemSize / 2 + itemSelectedRadius, paint);
                textPaint.setColor(colorTextSelected);
                canvas.drawText(day, (itemSize - textRect.width()) / 2, baseline, textPaint);
                break;
            case STATUS_SELECTED_CENTER:
                paint.setColor(0xffffffff);
                paint.setStyle(Paint.Style.FILL);
                // Middle days draw a band across the whole cell width and no circle.
                canvas.drawRect(0, itemSize / 2 - itemSelectedRadius, itemSize, itemSize / 2 + itemSelectedRadius, paint);
                textPaint.setColor(colorTextSelected);
                canvas.drawText(day, (itemSize - textRect.width()) / 2, baseline, textPaint);
                break;
            case STATUS_SELECTED_END:
                paint.setColor(0xffffffff);
                paint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(itemSize / 2, itemSize / 2, itemSelectedRadius, paint);
                // The range end mirrors the start, with the band covering only the left half.
                canvas.drawRect(0, itemSize / 2 - itemSelectedRadius, itemSize / 2, itemSize / 2 + itemSelectedRadius, paint);
                textPaint.setColor(colorTextSelected);
                canvas.drawText(day, (itemSize - textRect.width()) / 2, baseline, textPaint);
                break;
            case STATUS_ENABLE_FALSE:
                textPaint.setColor(colorTextEnable);
                canvas.drawText(day, (itemSize - textRect.width()) / 2, baseline, textPaint);
                break;
            case STATUS_TODAY_SELECTABLE_FALSE:
                paint.setColor(0x88ffffff);
                paint.setStrokeWidth(5);
                paint.setStyle(Paint.Style.STROKE);
                // With no break, this case falls through to draw the dimmed number and strike line
                // as well as the ring.
                canvas.drawCircle(itemSize / 2, itemSize / 2, itemSelectedRadius , paint);
            case STATUS_SELECTABLE_FALSE:
                textPaint.setColor(colorTextEnable);
                canvas.drawText(day, (itemSize - textRect.width()) / 2, baseline, textPaint);
                paint.setStrokeWidth(5);
                paint.setColor(colorTextEnable);
                // Draws a diagonal from the lower-left third to the upper-right third across an
                // unselectable day.
                canvas.drawLine(itemSize/3,itemSize*2/3,itemSize*2/3,itemSize/3, paint);
                break;
        }
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // All touch handling goes through the gesture detector.
        return mGestureDetector.onTouchEvent(event);
    }

    private Date getMonthDayDate(int dayIndex, boolean showInfo) {
        // Clones the month's first day so adding days leaves the shared calendar unchanged.
        Calendar calendar = (Calendar) firstDayOfMonth.clone();
        if (showInfo)
            Logger.i(TimeFormat.getTime(calendar.getTime(), "--------> yyyy-MM-dd HH:mm:ss"));
        // Indexes outside the month return null; the showInfo flag only adds a log line with the
        // first day's time.
        if (dayIndex >= 0 && dayIndex < monthDayCount) {
            calendar.add(Calendar.DAY_OF_MONTH, dayIndex);
            return calendar.getTime();
        }
        return null;
    }

    public interface OnDatePickedListener {
        void onDatePicked(Date date);
    }

    public interface DayStatusGetter {
        int getDayStatus(Date date);
    }

    public void setOnDatePickedListener(OnDatePickedListener listener) {
        mOnDatePickedListener = listener;
    }

    public void setDayStatusGetter(DayStatusGetter dayStatusGetter) {
        mDayStatusGetter = dayStatusGetter;
    }
}
