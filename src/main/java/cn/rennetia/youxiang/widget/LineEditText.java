/*
 * Draws an edit text with no background, only a line along its bottom edge whose colour follows
 * focus; every constructor runs initial, and onDraw paints the line over the text on each draw.
 */
package cn.rennetia.youxiang.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

/**
 * 只有一条底线的输入框：获得焦点时底线变为橙色.
 */
public class LineEditText extends AppCompatEditText {

    private final Paint linePaint = new Paint();

    public LineEditText(Context context) {
        super(context);
        initial();
    }

    public LineEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initial();
    }

    public LineEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initial();
    }

    private void initial() {
        setBackground(null);
        linePaint.setStrokeWidth(Math.max(1, getResources().getDisplayMetrics().density));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        linePaint.setColor(isFocused() ? 0xffff8a00 : 0xffe5e5e5);
        // Moving half the stroke up from the bottom keeps the whole line inside the view, and
        // adding the scroll offsets pins it to the visible edge when the text scrolls.
        float y = getHeight() - linePaint.getStrokeWidth() / 2 + getScrollY();
        canvas.drawLine(getScrollX(), y, getScrollX() + getWidth(), y, linePaint);
    }
}
