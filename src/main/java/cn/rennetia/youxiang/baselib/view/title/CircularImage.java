package cn.rennetia.youxiang.baselib.view.title;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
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

	/**
	 * Builds the mask as an opaque oval that fills the view, so a circle on a square view. With
	 * DST_IN only the alpha counts, so the colour here does not matter.
	 */
	@Override
	public Bitmap createMask() {
		Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(),
				Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		// Flag 1 is Paint.ANTI_ALIAS_FLAG. It smooths the oval edge.
		Paint paint = new Paint(1);
		// -16777216 is 0xFF000000, which is fully opaque.
		paint.setColor(-16777216);
		float width = getWidth();
		float height = getHeight();
		canvas.drawOval(new RectF(0.0F, 0.0F, width, height), paint);
		return bitmap;
	}
}
