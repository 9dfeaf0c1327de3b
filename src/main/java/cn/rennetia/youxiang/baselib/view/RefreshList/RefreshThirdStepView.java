/*
 * Sizes itself from a 5×5 crop of a drawable. The width comes from the width spec, and the height
 * matches it in the crop's proportion. There is no drawing code of its own, so only what View
 * itself draws, such as a background, appears.
 */
package cn.rennetia.youxiang.baselib.view.RefreshList;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.View;

import cn.rennetia.youxiang.baselib.BaseLibResources;

public class RefreshThirdStepView extends View {
    private Bitmap bitmap;

    public RefreshThirdStepView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        loadBitmap();
    }

    public RefreshThirdStepView(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadBitmap();
    }

    public RefreshThirdStepView(Context context) {
        super(context);
        loadBitmap();
    }

    private void loadBitmap() {
        // The 5×5 crop sets the aspect ratio to 1:1 and the fallback width to 5 px.
        bitmap = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(),BaseLibResources.DrawableIds.three),0,0,5,5);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {//设置背景图片宽高与容器一致
        // Because the crop is square, the view is as tall as it is wide. The height spec is never
        // read.
        setMeasuredDimension(measureSize(widthMeasureSpec), (measureSize(widthMeasureSpec) * bitmap.getHeight() / bitmap.getWidth()));
    }

    /**
     * EXACTLY returns the spec size. AT_MOST 3 gives min(5, 3) = 3. UNSPECIFIED gives the bitmap
     * width, 5.
     */
    private int measureSize(int measureSpec) {
        int result ;
        int specSize = View.MeasureSpec.getSize(measureSpec);
        int measureMode = View.MeasureSpec.getMode(measureSpec);
        if (measureMode == View.MeasureSpec.EXACTLY) {
            result = specSize;
        } else {
            result = bitmap.getWidth();
            if (measureMode == View.MeasureSpec.AT_MOST) {
                result = Math.min(result, specSize);
            }
        }
        return result;
    }
}
