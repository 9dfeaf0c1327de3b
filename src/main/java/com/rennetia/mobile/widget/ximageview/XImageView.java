package com.rennetia.mobile.widget.ximageview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;

/**
 * The image that an XImageViewLayout scales and scrolls. At scale 1 the image fills the visible
 * width, so a long image is taller than the area and scrolls; scale s makes the view s times that
 * size. The maximum scale shows the image at least at its own pixel size, and at least twice the
 * fitted size. Outside an XImageViewLayout it is a plain image, fitted into the view.
 */
public class XImageView extends ImageView implements XImageViewLayout.ScaleListener {

    /**
     * The view size at scale 1, worked out by onScaleInit. Zero until then.
     */
    private int baseWidth = 0;
    private int baseHeight = 0;

    public XImageView(Context context) {
        super(context);
        setScaleType(ScaleType.FIT_CENTER);
    }

    public XImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
    }

    public XImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setScaleType(ScaleType.FIT_CENTER);
    }

    /**
     * Asks the enclosing XImageViewLayout to size this image again from scale 1. Outside one it
     * does nothing.
     */
    public void requestScaleInit() {
        ViewParent parent = getParent();
        if (parent instanceof XImageViewLayout) {
            ((XImageViewLayout) parent).requestScaleInit();
        }
    }

    /**
     * A new image (such as one loaded later from the network) is sized again from scale 1.
     */
    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        requestScaleInit();
    }

    @Override
    public int onScaleInit(int width, int height) {
        Drawable drawable = getDrawable();
        int drawableWidth = drawable == null ? -1 : drawable.getIntrinsicWidth();
        int drawableHeight = drawable == null ? -1 : drawable.getIntrinsicHeight();
        if (drawableWidth <= 0 || drawableHeight <= 0 || width <= 0 || height <= 0) {
            // No image (yet): the view fills the visible area and does not zoom.
            baseWidth = width;
            baseHeight = height;
            return 1;
        }
        float fit = (float) width / drawableWidth;
        baseWidth = width;
        baseHeight = Math.round(drawableHeight * fit);
        return Math.max(2, (int) Math.ceil(1 / fit));
    }

    @Override
    public void onScaleChildTo(float scale) {
        if (baseWidth <= 0 || baseHeight <= 0) {
            return;
        }
        ViewGroup.LayoutParams lp = getLayoutParams();
        if (lp == null) {
            return;
        }
        lp.width = Math.round(baseWidth * scale);
        lp.height = Math.round(baseHeight * scale);
        setLayoutParams(lp);
    }
}
