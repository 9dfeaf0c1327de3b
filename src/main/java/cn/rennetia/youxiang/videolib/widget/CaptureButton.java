/*
 * A round press-and-hold capture button drawn directly on a canvas. A touch down schedules the
 * startRecording runnable after the long-press delay. Releasing before it fires cancels it and
 * counts as a tap; releasing after it fires reports the recording length to the listener. Once a
 * recording ends, the button makes itself unclickable and ignores touches until the page makes it
 * clickable again.
 */
package cn.rennetia.youxiang.videolib.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import cn.rennetia.youxiang.videolib.control.MediaControl;

/**
 * 拍摄按钮：轻点回调 onTap()；长按开始录制回调 onRecordStart()，松开结束录制回调 onRecordEnd(录制时长)；
 * 录制不足 MIN_RECORD_MS 时松开回调 onRecordTooShort(录制时长)，由页面停止录制并 resetState()。
 */
public class CaptureButton extends View {

    /**
     * Hold time in milliseconds before a press turns into a recording.
     */
    private static final long LONG_PRESS_MS = 500;
    /**
     * Recordings shorter than this many milliseconds go to onRecordTooShort instead of
     * onRecordEnd.
     */
    private static final long MIN_RECORD_MS = 1500;

    private final int size;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private MediaControl listener;
    private boolean recording;
    private long recordStart;

    /**
     * Runs on the UI thread once the hold delay passes. It sets the recording state and start
     * time, redraws the inner disc red, then notifies the listener.
     */
    private final Runnable startRecording = new Runnable() {
        @Override
        public void run() {
            recording = true;
            recordStart = System.currentTimeMillis();
            invalidate();
            if (listener != null) {
                listener.onRecordStart();
            }
        }
    };

    public CaptureButton(Context context, int size) {
        super(context);
        this.size = size;
        // 页面在录制开始、停止的回调之间用 setClickable 暂时关掉按钮
        setClickable(true);
    }

    public void setCaptureLisenter(MediaControl listener) {
        this.listener = listener;
    }

    /**
     * 回到未录制状态
     */
    public void resetState() {
        // Cancels a pending start, so a reset during the hold delay does not begin a recording. It
        // does not restore clickability.
        removeCallbacks(startRecording);
        recording = false;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Always the fixed size from the constructor, whatever the parent's measure specs allow.
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = size / 2f;
        // Draws an outer gray disc, then an inner disc at 70% of the radius that is red while
        // recording and white otherwise.
        paint.setColor(Color.parseColor("#CCCCCC"));
        canvas.drawCircle(r, r, r, paint);
        paint.setColor(recording ? Color.RED : Color.WHITE);
        canvas.drawCircle(r, r, r * 0.7f, paint);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isClickable()) {
            // While unclickable, touches are not consumed.
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                postDelayed(startRecording, LONG_PRESS_MS);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Removing the runnable first keeps a pending start from firing after the finger
                // lifts.
                removeCallbacks(startRecording);
                if (!recording) {
                    // A cancelled gesture that never reached recording reports nothing; only a
                    // real release counts as a tap.
                    if (listener != null && event.getAction() == MotionEvent.ACTION_UP) {
                        listener.onTap();
                    }
                    return true;
                }
                // A cancel during recording also ends it here. Turning clickability off makes one
                // recording report only once.
                setClickable(false);
                // Example: a release 1200 ms after recording began gives 1200 < 1500, so
                // onRecordTooShort(1200) is called.
                long duration = System.currentTimeMillis() - recordStart;
                if (listener != null) {
                    if (duration < MIN_RECORD_MS) {
                        listener.onRecordTooShort(duration);
                    } else {
                        listener.onRecordEnd(duration);
                    }
                }
                return true;
            default:
                return true;
        }
    }
}
