/*
 * Draws a bitmap scaled about the view's centre by a progress factor, as the first step of a
 * refresh animation. onMeasure takes the size from measureBitmap's aspect ratio, and onLayout
 * rescales sourceBitmap to the measured width. onDraw scales the canvas by progress before
 * drawing. progress starts at 0, so nothing is visible until setCurrentProgress supplies a larger
 * value.
 */
package cn.rennetia.youxiang.baselib.view.RefreshList;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import cn.rennetia.youxiang.baselib.BaseLibResources;

public class RefreshFirstStepView extends View {
    private Bitmap measureBitmap;
    private Bitmap sourceBitmap;
    private Bitmap scaledBitmap;
    private int viewWidth;
    private int viewHeight;
    private float progress;

    public RefreshFirstStepView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        loadBitmaps(context);
    }

    public RefreshFirstStepView(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadBitmaps(context);
    }

    public RefreshFirstStepView(Context context) {
        super(context);
        loadBitmaps(context);
    }

    /**
     * 加载bitmap集合
     */
    private void loadBitmaps(Context context) {
        // Both bitmaps are the top-left 5×5 pixel crop of their drawables. This makes each aspect
        // ratio 1:1 and the fallback width 5 px.
        sourceBitmap = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(),BaseLibResources.DrawableIds.one),0,0,5,5);
        measureBitmap = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(),BaseLibResources.DrawableIds.three),0,0,5,5);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {//设置背景图片宽高与容器一致
        // The height follows measureBitmap's aspect ratio, and the height spec is ignored. For
        // example, an EXACTLY width of 300 gives 300 × 5 / 5 = 300, so the view is 300×300.
        setMeasuredDimension(measureSize(widthMeasureSpec), (measureSize(widthMeasureSpec) * measureBitmap.getHeight() / measureBitmap.getWidth()));
    }

    /**
     * EXACTLY returns the spec size. AT_MOST returns the smaller of the bitmap width and the spec,
     * so AT_MOST 200 gives min(5, 200) = 5. UNSPECIFIED returns the bitmap width, 5.
     */
    private int measureSize(int measureSpec) {
        int result ;
        int specSize = View.MeasureSpec.getSize(measureSpec);
        int measureMode = View.MeasureSpec.getMode(measureSpec);
        if (measureMode == View.MeasureSpec.EXACTLY) {
            result = specSize;
        } else {
            result = measureBitmap.getWidth();
            if (measureMode == View.MeasureSpec.AT_MOST) {
                result = Math.min(result, specSize);
            }
        }
        return result;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
        // The bitmap is rebuilt on every layout pass at the view's width, keeping its proportion.
        // A width of 300 gives a 300×300 bitmap.
        scaledBitmap = Bitmap.createScaledBitmap(sourceBitmap, viewWidth, viewWidth * sourceBitmap.getHeight() / sourceBitmap.getWidth(), true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The canvas is scaled by progress about the view's centre, so 0 hides the image and 1
        // draws it at full size. The bitmap is drawn at x 0, a quarter of the view's height down.
        super.onDraw(canvas);
        //bitmap缩放处理
        canvas.scale(progress, progress, viewWidth / 2, viewHeight / 2);
        /**
         * 加载图片
         * 第一个参数是bitmap图片
         * 第二个参数是当前x轴坐标
         * 第三个参数是更新y轴坐标
         * 第四个参数是画笔(可省略)
         */
        canvas.drawBitmap(scaledBitmap,0,viewHeight/4,null);
    }

    /**
     * 设置视图当前进度
     */
    public void setCurrentProgress(float progress_) {
        // This only stores the value and does not request a redraw, so the caller has to
        // invalidate the view for the change to show.
        progress = progress_;
    }
}
