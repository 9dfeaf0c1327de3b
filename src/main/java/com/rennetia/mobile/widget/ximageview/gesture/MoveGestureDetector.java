/*
 * Turns a one-finger drag into movement callbacks. The first ACTION_MOVE after a press records the
 * start point, reports STATUS_START and fixes which pointer is tracked. Later moves report the
 * step since the last accepted position and the total since the start. Adding a second finger
 * reports STATUS_STOP, and lifting back to one clears the tracked pointer so the drag restarts
 * from the new position.
 */
package com.rennetia.mobile.widget.ximageview.gesture;

import android.support.annotation.NonNull;
import android.support.v4.view.MotionEventCompat;
import android.util.Log;
import android.view.MotionEvent;

public class MoveGestureDetector extends BaseGestureDetector {

    private TouchMoveCallback onTouchMoveListener;
    /**
     * -1 means no pointer is tracked, and the next ACTION_MOVE then takes a fresh start point.
     */
    private int pointId;
    private int oldX;
    private int oldY;
    private int downX;
    private int downY;

    public MoveGestureDetector(@NonNull TouchMoveCallback listener) {
        super(listener);
        onTouchMoveListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (MotionEventCompat.getActionMasked(event)) {
            case MotionEvent.ACTION_DOWN:
                pointId = -1;
                break;
            case MotionEvent.ACTION_MOVE:
                if (pointId == -1) {
                    pointId = MotionEventCompat.getPointerId(event, 0);
                    downX = (int) event.getX();
                    downY = (int) event.getY();
                    Log.i("", "1  downX=" + downX + " downY=" + downY);
                    oldX = downX;
                    oldY = downY;
                    onTouchMoveListener.onStatusChanged(event, STATUS_START);
                }
                // Only a single finger with the tracked id moves the content, so moves with two
                // fingers down are ignored here.
                if (MotionEventCompat.getPointerCount(event) == 1 && pointId == MotionEventCompat.getPointerId(event, 0)) {
                    final int x = (int) event.getX();
                    final int y = (int) event.getY();
                    // The first move reports all zeros. With the start at (100,200), the last
                    // point at (100,200) and now (110,195), the deltas are 10 and -5 and the
                    // totals are 10 and -5. A false return drops the pointer and refuses the
                    // event, so the next move restarts.
                    if (!onTouchMoveListener.onTouchMove(x - oldX, y - oldY, x - downX, y - downY)) {
                        pointId = -1;
                        return false;
                    } else {
                        oldX = x;
                        oldY = y;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                onTouchMoveListener.onStatusChanged(event, STATUS_STOP);
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (MotionEventCompat.getPointerCount(event) == 2)
                    onTouchMoveListener.onStatusChanged(event, STATUS_STOP);
                break;
            case MotionEvent.ACTION_POINTER_UP:
                if (MotionEventCompat.getPointerCount(event) == 2)
                    pointId = -1;
                break;
        }
        // On ACTION_UP this adds STATUS_ACTION_UP after the STATUS_STOP sent above.
        super.onTouchEvent(event);
        return true;
    }

    public void performTouchMoveBy(int movex, int movey) {
        // Programmatic shift: the callback's result is ignored and no tracking state changes.
        onTouchMoveListener.onTouchMove(movex, movey, 0, 0);
    }

    public static abstract class TouchMoveCallback extends Callback {
        /**
         * @param deltaX 从上次onTouchMove到现在X方向移动的距离
         * @param deltaY 从上次onTouchMove到现在Y方向移动的距离
         * @param totalX 从开始滑动到现在，一共移动了totalX
         * @param totalY 从开始滑动到现在，一共移动了totalY
         * @return 是否继续监听
         */
        public abstract boolean onTouchMove(int deltaX, int deltaY, int totalX, int totalY);

    }
}
