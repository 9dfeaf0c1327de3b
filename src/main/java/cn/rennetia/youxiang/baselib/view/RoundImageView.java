/*
 * Converts the 4 dp radius to pixels once at construction. Each onDraw then rebuilds a
 * rounded-rect path at the view's current size and clips the canvas to it around the normal
 * ImageView drawing.
 */
package cn.rennetia.youxiang.baselib.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;

/**
 * 圆角图片，圆角半径 4dp. 按 scaleType 正常绘制后裁成圆角矩形.
 */
public class RoundImageView extends ImageView {

    private static final float RADIUS_DP = 4f;

    private final Path clipPath = new Path();
    private final RectF bounds = new RectF();
    private float radius;

    public RoundImageView(Context context) {
        super(context);
        init();
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // At density 3 this gives 12 px.
        radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, RADIUS_DP, getResources().getDisplayMetrics());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Rebuilding on every draw makes size changes need no extra handling. The rect covers the
        // whole view, padding included.
        bounds.set(0, 0, getWidth(), getHeight());
        clipPath.reset();
        clipPath.addRoundRect(bounds, radius, radius, Path.Direction.CW);
        // save and restoreToCount confine the clip to the image drawing. The background is drawn
        // before onDraw, so it stays square.
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
