/*
 * Turns pinches with two or more fingers into zoom callbacks. Each extra finger pressed reports
 * STATUS_START and clears the baseline. The first move with at least two fingers then reports
 * STATUS_POINTER_CHANGE, stores the pointers' spread as the baseline and fixes the zoom center at
 * their average position. Later moves compare the current spread with that baseline, and lifting
 * down to one finger reports STATUS_STOP.
 */
package com.rennetia.mobile.widget.ximageview.gesture;

import android.support.v4.view.MotionEventCompat;
import android.view.MotionEvent;

public class ZoomGestureDetector extends BaseGestureDetector {

    private TouchZoomCallback onTouchZoomListener;
    /**
     * A negative value means there is no baseline, and the next qualifying move sets one.
     */
    private float downPerimeter = -1;
    /**
     * The last total scale the callback accepted, reset to 1.0 with each new baseline.
     */
    private float oldTotalScale = -1;
    private int centerX, centerY;

    public ZoomGestureDetector(TouchZoomCallback listener) {
        super(listener);
        onTouchZoomListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (MotionEventCompat.getActionMasked(event)) {
            case MotionEvent.ACTION_POINTER_DOWN:
                onTouchZoomListener.onStatusChanged(event, STATUS_START);
                downPerimeter = -1;
                break;
            case MotionEvent.ACTION_POINTER_UP:
                if (MotionEventCompat.getPointerCount(event) == 2)
                    onTouchZoomListener.onStatusChanged(event, STATUS_STOP);
                // Any finger leaving clears the baseline, so the remaining fingers start a new
                // ratio instead of jumping.
                downPerimeter = -1;
                break;
            case MotionEvent.ACTION_MOVE:
                if (MotionEventCompat.getPointerCount(event) >= 2) {
                    float newPerimeter = caculatePerimeter(event);
                    if (downPerimeter < 0) {
                        onTouchZoomListener.onStatusChanged(event, STATUS_POINTER_CHANGE);
                        downPerimeter = newPerimeter;
                        oldTotalScale = 1.0f;
                        centerX = getCenterX(event);
                        centerY = getCenterY(event);
                    }
                    // This is the ratio to the baseline: fingers 100px apart that spread to 150px
                    // give 1.5. zoomDelta is the change since the last accepted value, e.g. 1.5 -
                    // 1.2 = 0.3.
                    float nowZoom = newPerimeter / downPerimeter;
                    float zoomDelta = nowZoom - oldTotalScale;

                    // On false the accepted scale is not advanced and the event is refused, but
                    // the baseline stays, so the next move measures from the same spread.
                    if (onTouchZoomListener.onTouchZoom(zoomDelta, nowZoom, centerX, centerY))
                        oldTotalScale = nowZoom;
                    else
                        return false;
                }
                break;

        }
        super.onTouchEvent(event);
        return true;
    }

    /**
     * Integer sum of the pointer X values in which each += truncates, so 10.7 and 20.6 sum to 30
     * and give 15.
     */
    private int getCenterX(MotionEvent event) {
        int x = 0;
        int num = MotionEventCompat.getPointerCount(event);
        for (int index = 0; index < num; index++)
            x += MotionEventCompat.getX(event, index);
        return x / num;
    }

    private int getCenterY(MotionEvent event) {
        int y = 0;
        int num = MotionEventCompat.getPointerCount(event);
        for (int index = 0; index < num; index++)
            y += MotionEventCompat.getY(event, index);
        return y / num;
    }

    /**
     * With two fingers the result is just their distance, e.g. (0,0) and (30,40) give 50. With
     * more fingers it adds each neighbour-to-neighbour distance plus the last-to-first one, which
     * is the perimeter of the polygon in pointer order.
     */
    private float caculatePerimeter(MotionEvent event) {
        float perimeter = 0;
        if (MotionEventCompat.getPointerCount(event) > 2)
            for (int index = 1; index < event.getPointerCount(); index++) {
                float x = MotionEventCompat.getX(event, index) - MotionEventCompat.getX(event, index - 1);
                float y = MotionEventCompat.getY(event, index) - MotionEventCompat.getY(event, index - 1);
                perimeter += Math.sqrt(x * x + y * y);
            }
        int lastPointIndex = MotionEventCompat.getPointerCount(event) - 1;
        float x = MotionEventCompat.getX(event, lastPointIndex) - MotionEventCompat.getX(event, 0);
        float y = MotionEventCompat.getY(event, lastPointIndex) - MotionEventCompat.getY(event, 0);
        perimeter += Math.sqrt(x * x + y * y);
        return perimeter;
    }

    public static abstract class TouchZoomCallback extends Callback {
        /**
         * @param scaleDelta    相对上次监听到的缩放值
         * @param totalScale    从TouchStart到现在，总缩放值
         * @param centerX       缩放中心X坐标
         * @param centerY       缩放中心Y坐标
         * @return 是否继续监听
         */
        public abstract boolean onTouchZoom(float scaleDelta, float totalScale, int centerX, int centerY);

    }
}
