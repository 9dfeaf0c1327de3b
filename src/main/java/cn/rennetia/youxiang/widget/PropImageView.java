/*
 * Sizes an image view so that one side follows the measure spec and the other side is derived from
 * it by a ratio. setProportion sets which side leads and what the ratio is, and onMeasure applies
 * them after the normal measurement.
 */
package cn.rennetia.youxiang.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * 按宽高比例显示的图片
 *
 */
public class PropImageView extends AppCompatImageView {
	
	public static final int HDW = 1;//以高为基准计算宽
	public static final int WDH = 2;//以宽为基准计算高
	
	/**
	 * By default the height is derived from the width and is two thirds of it.
	 */
	private int proportionMode = WDH;
	private float proportion = 2.0f/3;//宽高的比例

	public PropImageView(Context context) {
		super(context);
	}

	public PropImageView(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
	}

	public PropImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}
	
	public void setProportion(int mode,float proportion){
		proportionMode = mode;
		this.proportion = proportion;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// If the mode is neither constant, the size measured by the superclass is kept.
		if(proportionMode == WDH){
			int realWidth = MeasureSpec.getSize(widthMeasureSpec);
			// For example, a width of 300 with the default ratio gives (int)(300 × 2/3) = 200,
			// since the cast truncates.
			int realHeigth = (int)(realWidth * proportion);
			setMeasuredDimension(realWidth ,realHeigth);
		}else if(proportionMode == HDW){
			int realHeigth = MeasureSpec.getSize(heightMeasureSpec);
			int realWidth = (int)(realHeigth * proportion);
			setMeasuredDimension(realWidth ,realHeigth);
		}
	}
	
}
