/*
 * Image view that clips its drawable to the alpha of a mask bitmap supplied by a subclass. onDraw
 * stretches the drawable to the view bounds and draws it into a layer. It then draws the cached
 * mask over it with DST_IN, which keeps drawable pixels only where the mask is opaque, and
 * restores the layer onto the canvas.
 */
package cn.rennetia.youxiang.baselib.view.title;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Xfermode;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;

public abstract class MaskedImage extends ImageView {
	private static final Xfermode maskXfermode = new PorterDuffXfermode(
			PorterDuff.Mode.DST_IN);
	private Bitmap maskBitmap;
	private Paint maskPaint;

	public MaskedImage(Context context) {
		super(context);
	}

	public MaskedImage(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MaskedImage(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	public abstract Bitmap createMask();

	@Override
	protected void onDraw(Canvas canvas) {
		Drawable drawable = getDrawable();
		if (drawable == null)
			return;
		// Starting from the current count lets the catch block restore correctly even if saveLayer
		// itself fails.
		int saveCount = canvas.getSaveCount();
		try {
			if (this.maskPaint == null) {
				this.maskPaint = new Paint();
				this.maskPaint.setFilterBitmap(false);
				this.maskPaint.setXfermode(maskXfermode);
			}
			// The drawable goes into an offscreen layer so that DST_IN trims only the drawable,
			// not what lies behind the view.
			saveCount = canvas.saveLayer(0.0F, 0.0F, getWidth(), getHeight(),
					null, Canvas.ALL_SAVE_FLAG);
			drawable.setBounds(0, 0, getWidth(), getHeight());
			drawable.draw(canvas);
			// The mask is built once and reused while it exists and is not recycled, so it keeps
			// the size the view had at its first draw.
			if ((this.maskBitmap == null) || (this.maskBitmap.isRecycled())) {
				this.maskBitmap = createMask();
			}
			canvas.drawBitmap(this.maskBitmap, 0.0F, 0.0F, this.maskPaint);
			canvas.restoreToCount(saveCount);
			return;
		} catch (Exception e) {
			canvas.restoreToCount(saveCount);
			StringBuilder builder = new StringBuilder();
			builder
					.append("Failed to draw masked image. View ID = ").append(getId());
			Log.e("MaskedImage", builder.toString(), e);
		}
	}
}
