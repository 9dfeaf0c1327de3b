/*
 * Header for RefreshSlideLayout that shows a status label and a last-update time, and damps finger
 * movement as the pull grows. The constructor converts its offsets from dp to pixels, inflates the
 * header layout and sets the initial pull text. The layout then reports status changes, which swap
 * the label and show or hide the time. It also reports offset changes, which this view turns into
 * its own damped offset, returned by getOffset.
 */
package cn.rennetia.youxiang.widget;

import android.content.Context;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.rennetia.youxiang.utils.TimeFormat;

import com.common.sdk.R;

public class HeaderSlideView extends RefreshSlideLayout.SlideRefreshView {

    private TextView time;
    private TextView info;
    private View view;

    /**
     * Both values start in dp and are replaced by truncated pixel values in the constructor, so
     * the getters return pixels.
     */
    private int releaseLoadOffset = 50;
    private int maxPullOffset = 80;
    /**
     * The damped offset this view reports. It is separate from the raw offset that the layout
     * passes in.
     */
    private int offset = 0;
    /**
     * The fraction left after rounding a damped step. It is added to the next step so that small
     * moves are not lost.
     */
    private float pendingStep = 0f;

    public HeaderSlideView(Context context) {
        super(context);
        releaseLoadOffset = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, releaseLoadOffset, getResources().getDisplayMetrics());
        maxPullOffset = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, maxPullOffset, getResources().getDisplayMetrics());
        // Inflated with no parent, so the match-parent params are supplied when it is added.
        view = LayoutInflater.from(context).inflate(R.layout.pull_refresh_list_recycler_header_layout, null);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        addView(view, lp);
        info = (TextView) findViewById(R.id.tv_loading_info);
        time = (TextView) findViewById(R.id.tv_loading_last_update_time);
        setBackgroundColor(0xFFF7F7F7);
        // Starts in STATUS_PULL so the label text and update time are filled before the first pull.
        onPullStatusChanged(RefreshSlideLayout.STATUS_PULL);
    }

    /**
     * 更新时间
     */
    private void setUpdateTime() {
        // Fills the time label with the current hour and minute through a format string resource.
        time.setText(getResources().getString(R.string.refresh_slide_refresh_last_update, TimeFormat.getTime("HH:mm")));
    }

    @Override
    public void onPullStatusChanged(int status) {
        Log.i("", "onPullStatusChanged status=" + status);
        // STATUS_PULL refreshes the time, STATUS_LOADING hides it, and STATUS_COMPLETE shows it
        // again without refreshing. Any other status changes nothing.
        switch (status) {
            case RefreshSlideLayout.STATUS_PULL:
                info.setText(R.string.refresh_slide_refresh_normal);
                time.setVisibility(VISIBLE);
                setUpdateTime();
                break;
            case RefreshSlideLayout.STATUS_RELEASE_LOAD:
                info.setText(R.string.refresh_slide_refresh_release_load);
                break;
            case RefreshSlideLayout.STATUS_LOADING:
                info.setText(R.string.refresh_slide_refresh_loading);
                time.setVisibility(GONE);
                break;
            case RefreshSlideLayout.STATUS_COMPLETE:
                info.setText(R.string.refresh_slide_refresh_complete);
                time.setVisibility(VISIBLE);
                break;
        }
    }

    @Override
    public int getReleaseLoadOffset() {
        return releaseLoadOffset;
    }

    @Override
    public int getMaxOffset() {
        return maxPullOffset;
    }

    @Override
    public void onSlideOffsetChanged(int offset, int offsetChanged, boolean isPerform) {
        // Example with max 240: at offset 120, rate 0.5 turns a delta of 10 into 5. At offset 200,
        // rate is floored to 0.2, giving 2. A delta of 1 at rate 0.2 rounds to 0, and the
        // remainder is carried into the next event.
        if (!isPerform) {
            // 越接近最大偏移阻尼越大，最低保留 0.2 的比例
            float rate = 1.0f - (float) this.offset / getMaxOffset();
            if (rate < 0.2f) rate = 0.2f;
            float step = offsetChanged * rate + pendingStep;
            int wholeStep = Math.round(step);
            pendingStep = step - wholeStep;
            this.offset += wholeStep;
        } else {
            // A performed change sets the offset directly and drops any remainder, so the next
            // damped step starts from this value.
            this.offset = offset;
            pendingStep = 0f;
        }
    }

    @Override
    public int getOffset() {
        return offset;
    }
}
