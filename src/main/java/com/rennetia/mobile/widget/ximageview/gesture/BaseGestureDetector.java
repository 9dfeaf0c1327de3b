/*
 * Base for the image view's touch detectors: it keeps the callback that receives status changes
 * and reports STATUS_ACTION_UP when the last finger lifts. Both subclasses handle their own events
 * first and then call this method.
 */
package com.rennetia.mobile.widget.ximageview.gesture;

import android.view.MotionEvent;

public abstract class BaseGestureDetector {

    public static final int STATUS_STOP = 0;
    public static final int STATUS_START = 1;
    public static final int STATUS_POINTER_CHANGE = 2;
    public static final int STATUS_ACTION_UP = 3;
    private Callback callback;

    BaseGestureDetector(Callback callback) {
        this.callback = callback;
    }

    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            callback.onStatusChanged(event, STATUS_ACTION_UP);
        }
        return false;
    }

    public static abstract class Callback {
        public abstract void onStatusChanged(MotionEvent event, int status);
    }
}
