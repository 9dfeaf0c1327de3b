/*
 * Thin adapter over SideLetterBar that renames its API for the city list.
 * setOnTouchLitterChangedListener wraps the caller's listener in the parent's letter-change
 * listener, and setTextDialog hands the overlay TextView to the parent.
 */
package cn.rennetia.youxiang.baselib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import cn.rennetia.youxiang.view.SideLetterBar;

/**
 * 城市列表右侧的字母索引条. 绘制与触摸沿用 {@link SideLetterBar}，这里提供城市列表使用的监听与提示框名字.
 */
public class QuickLocationBar extends SideLetterBar {

    public QuickLocationBar(Context context) {
        super(context);
    }

    public QuickLocationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QuickLocationBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnTouchLitterChangedListener(final OnTouchLetterChangedListener listener) {
        // Each letter the parent reports is passed on unchanged. The parameter is final so the
        // anonymous class can capture it.
        setOnLetterChangedListener(new OnLetterChangedListener() {
            @Override
            public void onLetterChanged(String letter) {
                listener.onTouchLetterChanged(letter);
            }
        });
    }

    /**
     * 触摸时在这个 TextView 里显示当前字母，松手后隐藏.
     */
    public void setTextDialog(TextView dialog) {
        setOverlay(dialog);
    }

    public interface OnTouchLetterChangedListener {
        void onTouchLetterChanged(String letter);
    }
}
