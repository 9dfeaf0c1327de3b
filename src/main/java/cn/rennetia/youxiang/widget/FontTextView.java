/*
 * Text view that applies a typeface picked by an integer font number. The number comes from the
 * font XML attribute at inflation or from a later setFont call, and TypefaceUtil does the lookup.
 */
package cn.rennetia.youxiang.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import cn.rennetia.youxiang.utils.TypefaceUtil;

import com.common.sdk.R;

/**
 * @description 设置字体的TextView
 */

public class FontTextView extends AppCompatTextView {

    public FontTextView(Context context) {
        super(context);
        initial(context, null);
    }

    public FontTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initial(context, attrs);
    }

    public FontTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initial(context, attrs);
    }

    private void initial(Context context, AttributeSet attrs) {
        // Font 1 is used when the view is built in code or the attribute is absent.
        int font = 1;
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.fontTextView);
            font = ta.getInteger(R.styleable.fontTextView_font, 1);
            ta.recycle();
        }
        TypefaceUtil.setTypeface(this, font);
    }

    /**
     * 设置字体
     *
     * @param font 字体编号
     */
    public void setFont(int font) {
        // Takes effect at once and replaces the typeface set at construction.
        TypefaceUtil.setTypeface(this, font);
    }

}
