/*
 * Clips the normal ImageView drawing to the largest circle centred in the view.
 */
package cn.rennetia.youxiang.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * 圆形头像：图片裁成内切圆.
 */
public class CircleImageView extends AppCompatImageView {

    /**
     * Reused across draws so that onDraw allocates no new Path.
     */
    private final Path clip = new Path();

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        clip.reset();
        // The radius is half the shorter side, so a 100 x 60 view gets a circle centred at (50,
        // 30) with radius 30.
        clip.addCircle(w / 2f, h / 2f, Math.min(w, h) / 2f, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        // Restoring drops the clip so that drawing after this view is not affected.
        canvas.restore();
    }
}
