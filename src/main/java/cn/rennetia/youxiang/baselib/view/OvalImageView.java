/*
 * Adds no behaviour of its own: the three constructors pass straight to RoundImageView, so the
 * drawing and the 4 dp corner come from there.
 */
package cn.rennetia.youxiang.baselib.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 圆角图片. 与 {@link RoundImageView} 相同，供布局里按这个名字引用.
 */
public class OvalImageView extends RoundImageView {

    public OvalImageView(Context context) {
        super(context);
    }

    public OvalImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OvalImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
