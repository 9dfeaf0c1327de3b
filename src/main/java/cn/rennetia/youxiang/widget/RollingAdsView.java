/*
 * Draws a vertical ticker of news titles, one item per view height, and rolls it one item at a
 * time in an endless loop. setData fills the list and triggers measurement, which sets the item
 * height and the maximum scroll. A runnable that reposts itself, started by startRolling, begins
 * Scroller animations. computeScroll copies the scroller's position into the shared scroll offset,
 * and onDraw paints the titles around that offset, shortened with an ellipsis when too wide.
 */
package cn.rennetia.youxiang.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.Scroller;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.ui.home.bean.NewsInfo;
import cn.rennetia.youxiang.utils.TypefaceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 公告、跑马灯效果
 */
public class RollingAdsView extends View {

    /** 默认的文字大小 */
    private int textSize = 16;

    private List<NewsInfo> data = new ArrayList<>();
    /**
     * This is the current vertical offset in pixels. It is driven by the Scroller and reset to 0
     * after one full cycle.
     */
    private int scroll = 0;
    private int maxScroll = 0;
    private int itemHeight = 0;
    /**
     * Number of items drawn above and below the current one in each frame.
     */
    private int itemRangeLimit = 2;
    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int rollingTimeInterval = 3000;
    private int rollingAnimationTime = 500;
    private Scroller mScroller;
    Paint.FontMetricsInt mFontMetricsInt;

    public RollingAdsView(Context context) {
        this(context, null, 0);
    }

    public RollingAdsView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RollingAdsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(ContextCompat.getColor(getContext(), R.color.common_text_color_1));
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize, getResources().getDisplayMetrics()));
        paint.setTypeface(TypefaceUtil.getTypeface(getContext(), TypefaceUtil.FZLT_XIHEI));
        mScroller = new Scroller(getContext());
        mFontMetricsInt = paint.getFontMetricsInt();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Each item takes the full measured height, so one item fills the view when the ticker is
        // at rest.
        itemHeight = getMeasuredHeight();
        // This is the offset of the last item. One cycle spans maxScroll + itemHeight, so 3 items
        // of 40 px give 80 and 120.
        maxScroll = (data.size() - 1) * itemHeight;
    }

    public void setData(List<NewsInfo> data) {
        if (data != null) {
            this.data.clear();
            this.data.addAll(data);
            // The view is remeasured so that maxScroll reflects the new item count.
            requestLayout();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getHeight() == 0 || getWidth() == 0) {
            return;
        }
        if (data == null) {
            return;
        }
        if (data.size() == 0) {
            return;
        }
        canvas.save();
        // The canvas is shifted by the scroll offset so that items can be placed at their absolute
        // list positions.
        canvas.translate(0, -scroll);
        currentItem = scroll / itemHeight;
        for (int i = -itemRangeLimit; i <= itemRangeLimit; i++) {
            int index = i + currentItem;
            if (index < 0) {
                index = index + data.size();
            }
            // circle counts how many whole copies of the list lie above the item, which makes the
            // item after the last one draw one cycle lower. For example, with 3 items and current
            // item 2, i = 2 gives index 4, which becomes circle 1, index 1.
            int circle = index / data.size();
            index = index % data.size();
            drawAdsItem(canvas, circle, index, data.get(index), paint);
        }
        canvas.restore();
    }

    private void drawAdsItem(Canvas canvas, int circle, int index, NewsInfo item, Paint paint) {
        // The shortened text is cached in drawText, so the width check runs once per item.
        if (TextUtils.isEmpty(item.drawText)) {
            int maxWidth = getWidth() - getPaddingLeft() - getPaddingRight();
            Rect rect = new Rect();
            paint.getTextBounds(item.getTitle(), 0, item.getTitle().length(), rect);
            if (rect.width() > maxWidth) {
                int count = 0;
                paint.getTextBounds(ellipsis, 0, ellipsis.length(), rect);
                int ellipsisWidth = rect.width();
                char[] charArray = item.getTitle().toCharArray();
                StringBuffer stringBuffer = new StringBuffer();
                for (int i = 0; i < charArray.length; i++) {
                    paint.getTextBounds(String.valueOf(charArray[i]), 0, String.valueOf(charArray[i]).length(), rect);
                    count = count + rect.width();
                    // Characters are kept while their summed widths plus the ellipsis stay below
                    // the available width. On overflow, the last kept character is dropped and
                    // "..." is appended.
                    if (count + ellipsisWidth >= maxWidth) {
                        if (stringBuffer.length() > 0) {
                            stringBuffer.deleteCharAt(stringBuffer.length() - 1);
                        }
                        stringBuffer.append(ellipsis);
                        item.drawText = stringBuffer.toString();
                        break;
                    } else {
                        stringBuffer.append(charArray[i]);
                    }
                }
                if (TextUtils.isEmpty(item.drawText)) {
                    item.drawText = stringBuffer.toString();
                }
            } else {
                item.drawText = item.getTitle();
            }
        }
        canvas.save();
        // Each full cycle is maxScroll + itemHeight tall, and the item sits index item heights
        // further down.
        canvas.translate(0, (maxScroll + itemHeight) * circle + itemHeight * index);
        // This centers the text vertically, since ascent is negative. With height 40, ascent -30
        // and descent 8, the baseline is (40 + 30 - 8) / 2 = 31.
        int y = (itemHeight - mFontMetricsInt.ascent - mFontMetricsInt.descent) / 2;
        canvas.drawText(item.drawText, getPaddingLeft(), y, paint);
        canvas.restore();
    }


    public void setRollingTimeInterval(int millisecond) {
        this.rollingTimeInterval = millisecond;
    }

    public void startRolling() {
        // Removing any pending post first stops repeated calls from running two rolling loops.
        removeCallbacks(rollingToNextRunnable);
        postDelayed(rollingToNextRunnable, rollingTimeInterval);
    }

    public void stopRolling() {
        removeCallbacks(rollingToNextRunnable);
    }

    /**
     * 获取当前可见的item
     */
    public NewsInfo getCurrentItem() {
        if (itemHeight == 0) {
            return null;
        }
        if (data == null) {
            return null;
        }
        if (data.size() == 0) {
            return null;
        }
        // Uses the same index as onDraw, wrapped into the list. It returns null before measurement
        // or when the list is empty.
        currentItem = scroll / itemHeight;
        currentItem = currentItem % data.size();
        return data.get(currentItem);
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            // The animated offset is copied and the view redrawn until the Scroller finishes.
            scroll = mScroller.getCurrY();
            postInvalidate();
        }
        super.computeScroll();
    }

	private final String ellipsis = "...";
	private int currentItem = 0;

    private Runnable rollingToNextRunnable = new Runnable() {
        @Override
        public void run() {
            if (data == null) {
                return;
            }
            if (data.size() == 0) {
                return;
            }
            // Once the ticker is on the copy of the first item one cycle down, it jumps back to 0.
            // That position draws the same, so the jump is not visible.
            if (scroll == maxScroll + itemHeight) {
                scroll = 0;
            }
            if (itemHeight == 0) {
                return;
            }
            currentItem = scroll / itemHeight;
            currentItem = currentItem % data.size();
            currentItem++;
            // Targets the next item. With 3 items of 40 px, a scroll of 80 gives a target of 120,
            // and the reset above then brings the next run back to 0.
            int targetScroll = currentItem * itemHeight;
            mScroller.startScroll(0, scroll, 0, targetScroll - scroll, rollingAnimationTime);
            postInvalidate();
            // The runnable reposts itself, so rolling continues until stopRolling removes it.
            postDelayed(this, rollingTimeInterval);

        }
    };

}
