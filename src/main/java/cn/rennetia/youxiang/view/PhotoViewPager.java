/*
 * ViewPager that swallows IllegalArgumentException thrown while deciding whether to intercept a
 * touch.
 */
package cn.rennetia.youxiang.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 拦截触摸事件时忽略 IllegalArgumentException
 */
public class PhotoViewPager extends ViewPager {

    public PhotoViewPager(Context context) {
        super(context);
    }

    public PhotoViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {

        try {
            return super.onInterceptTouchEvent(e);
        } catch (IllegalArgumentException e1) {
            e1.printStackTrace();
        }
        // After a caught exception the pager does not intercept, so the event continues to the
        // child view.
        return false;
    }
}
