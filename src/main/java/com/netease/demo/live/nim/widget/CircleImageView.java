package com.netease.demo.live.nim.widget;

import android.content.Context;
import android.util.AttributeSet;

import cn.rennetia.youxiang.baselib.view.title.CircularImage;

/**
 * Round head image of the live screens: the app's CircularImage under the name the live layouts
 * use.
 */
public class CircleImageView extends CircularImage {

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
