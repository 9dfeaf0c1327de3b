/*
 * Supplies the mask for the masked image view. The mask is a bitmap the size of the view with an
 * opaque oval filling it, so the image is clipped to an ellipse, or to a circle when the view is
 * square.
 */
package cn.rennetia.youxiang.baselib.view.title;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

public class CircularImage extends MaskedImage {
	public CircularImage(Context context) {
		super(context);
	}

	public CircularImage(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CircularImage(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public Bitmap createMask() {
		// ARGB_8888 keeps an alpha channel, which the DST_IN mask relies on. A zero width or
		// height makes createBitmap throw, and onDraw catches and logs that.
		Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(),
				Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		// Anti-aliasing smooths the oval edge.
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		// Black (0xFF000000) is fully opaque.
		paint.setColor(Color.BLACK);
		float width = getWidth();
		float height = getHeight();
		canvas.drawOval(new RectF(0.0F, 0.0F, width, height), paint);
		return bitmap;
	}
}
