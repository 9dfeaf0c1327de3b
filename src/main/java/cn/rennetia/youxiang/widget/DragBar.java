/*
 * Draws a horizontal range selector with two round handles on a track, and turns the handle
 * positions into a minimum and maximum within a configurable range. The constructor reads the
 * colors and range bounds from XML attributes and builds the paints. onMeasure and onSizeChanged
 * then fix the size, the track and the handle positions. Touch events move one handle at a time,
 * rebuild the highlighted segment between the handles, report the mapped values to the listener
 * and redraw. A range given with setLastRange is applied at the next size change, while
 * setLastRangeAfterInflateFinish applies one at once after the view has a size.
 */
package cn.rennetia.youxiang.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import cn.rennetia.youxiang.R;

/**
 * Description :  自定义双滑块价格
 */
public class DragBar extends View {

    private float mHeight;//view的高度
    private float mWidth;//view的宽度
    //最小值
    private float mMinNumber = 0;
    //最大值
    private float mMaxNumber = 100;

    //当前最小价格
    private float mCurrentMinPrice;
    //当前最大价格
    private float mCurrentMaxPrice;
    //上次最小值
    private float mLastMinPrice = -1;
    //上次最大值
    private float mLastMaxPrice = -1;

    private float mSeekBarHeight;//seekbar的高度


    private int mSeekBGColor; //SeekBar BackGround 进度的颜色
    private int mSeekPBColor; //SeekBar ProgressBar 进度的颜色
    private int mSeekBallSolidColor;//滑动小球实心的颜色
    private int mSeekBallStrokeColor;//滑动小球空心的颜色

    private Paint mSeekBGPaint;//SeekBar BackGround 进度的画笔 滑道背景
    private Paint mSeekPBPaint;//SeekBar ProgressBar 进度的画笔 滑道进度
    private Paint mSeekBallStrokePaint;//滑块空心画笔
    private Paint mSeekBallSolidPaint;//滑块实心画笔

    private float leftSeekBallX;//左侧滑块X轴坐标
    private float rightSeekBallX;//右侧滑块的X轴坐标
    private float seekBallY;//滑块Y轴坐标
    private float seekBallRadius;//Seek Ball的半径

    /**
     * Markers for which handle the current gesture drags. The values are only compared for
     * equality, and NORMAL means no handle.
     */
    private static class BallType {
        private final static int NORMAL = 0x61;
        private final static int LEFT = 0x63;
        private final static int RIGHT = 0x62;
    }

    /**
     * Set on ACTION_DOWN and read on every ACTION_MOVE of the same gesture. It is not cleared when
     * the finger lifts.
     */
    private int currentBallType;

    /**
     * Fixed between the outermost handle centers, from one radius to the width minus one radius,
     * and rebuilt only in onSizeChanged.
     */
    private RectF seekBGRectF;//滑道背景
    private RectF seekPbRectF;//滑道进度

    /**
     * Direction on every move is judged against this down point, not against the previous move
     * event.
     */
    private float lastDownX;//按下的那一刻的X轴坐标

    /**
     * This is in pixels, not dp. The inner circle is drawn this much smaller, which leaves a
     * one-pixel ring of the stroke color.
     */
    private static final int SEEK_BALL_STROKE_SIZE = 1;//滑块空心描边大小

    private onSeekBallMoveListener onSeekBallMoveListener;//滑块滑动监听事件

    public DragBar(Context context) {
        this(context, null);
    }

    public DragBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.DragBar);
        int indexCount = mTypedArray.getIndexCount();
        int index;
        // Only attributes actually set in XML are visited, so unset colors stay 0 and the range
        // keeps 0 to 100. Positions 0 to 5 of the DragBar styleable map to the four colors, then
        // the minimum, then the maximum.
        for (int i = 0; i < indexCount; i++) {

            index = mTypedArray.getIndex(i);
            switch (index) {

                case 0:

                    mSeekBGColor = mTypedArray.getColor(index, 0xFF888888);

                    break;

                case 1:

                    mSeekPBColor = mTypedArray.getColor(index, 0xFF0000FF);

                    break;

                case 2:

                    mSeekBallSolidColor = mTypedArray.getColor(index, 0xFFFFFFFF);

                    break;

                case 3:

                    mSeekBallStrokeColor = mTypedArray.getColor(index, 0xFF00FF00);

                    break;

                case 4:

                    mMinNumber = mTypedArray.getInteger(index, 0);

                    break;

                case 5:

                    mMaxNumber = mTypedArray.getInteger(index, 100);

                    break;

                default:
                    break;
            }

        }
        mTypedArray.recycle();
        // Runs after the attributes are read so the paints get those colors.
        init();
    }

    private void init() {

        mSeekBGPaint = createPaint(mSeekBGColor, Paint.Style.FILL, 0);
        mSeekPBPaint = createPaint(mSeekPBColor, Paint.Style.FILL, 0);
        // This paint is also filled, not stroked. The ring comes from drawing a smaller solid
        // circle on top of it.
        mSeekBallStrokePaint = createPaint(mSeekBallStrokeColor, Paint.Style.FILL, 0);
        mSeekBallSolidPaint = createPaint(mSeekBallSolidColor, Paint.Style.FILL, 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getWidth() != 0) {
            //尺寸确定之前不绘制
            drawSeekBG(canvas);
            // The order sets the stacking: the progress segment covers the background, and both
            // handles are drawn over the track.
            drawSeekPB(canvas);
            drawLeftBall(canvas);
            drawRightBall(canvas);
        }

    }


    /**
     * Runs on every size change and puts both handles back at the track ends unless a last range
     * was stored, so positions set by touch do not survive a resize.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        mWidth = w;
        mHeight = h;
        // Bar height and radius are truncated to whole pixels.
        mSeekBarHeight = (int) dp2px(7);//SeekBar ProgressBar 滑道进度的高度
        seekBallRadius = (int) dp2px(16);//SeekBall的半径
        seekBallY = mHeight / 2;
        // Handle centers sit one radius in from each edge so the circles stay inside the view.
        // These positions stand for the full minimum-to-maximum range.
        leftSeekBallX = seekBallRadius;
        rightSeekBallX = mWidth - seekBallRadius;
        seekBGRectF = new RectF(seekBallRadius, (mHeight - mSeekBarHeight) / 2,
                mWidth - seekBallRadius, (mHeight + mSeekBarHeight) / 2);

        seekPbRectF = new RectF(leftSeekBallX, (mHeight - mSeekBarHeight) / 2,
                rightSeekBallX, (mHeight + mSeekBarHeight) / 2);

        // -1 means no stored range, and setting either value turns the mapping on.
        if (mLastMinPrice != -1 || mLastMaxPrice != -1) {
            // Values map onto a usable length of the width minus four radii, because the handles
            // must stay two radii apart. Example: width 1000, radius 50, range 0 to 100 and a last
            // minimum of 50 give 50 + 50 * 800 / 100 = 450.
            leftSeekBallX = seekBallRadius + (mLastMinPrice - mMinNumber) * (mWidth - 4 * seekBallRadius) / (mMaxNumber - mMinNumber);
            // Mirrors the left mapping from the right end. A last maximum of 50 gives 950 - 50 *
            // 800 / 100 = 550, which is two radii right of a left handle at the same value.
            rightSeekBallX = mWidth - seekBallRadius - (mMaxNumber - mLastMaxPrice) * (mWidth - 4 * seekBallRadius) / (mMaxNumber - mMinNumber);
            seekPbRectF = new RectF(leftSeekBallX, (mHeight - mSeekBarHeight) / 2,
                    rightSeekBallX, (mHeight + mSeekBarHeight) / 2);
        }

    }

    /**
     * An exact size from the parent is used as given. Any other mode gets a fixed 300dp by 50dp.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);

        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        if (widthMode == MeasureSpec.EXACTLY) {

            mWidth = widthSize;
        } else {

            mWidth = (int) dp2px(300);
        }

        if (heightMode == MeasureSpec.EXACTLY) {

            mHeight = heightSize;
        } else {

            mHeight = (int) dp2px(50);
        }

        setMeasuredDimension((int) mWidth, (int) mHeight);
    }

    /**
     * Returns true for every event, so the whole gesture stays with this view.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Stops scrolling parents from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                lastDownX = (int) event.getX();
                // A touch within one radius of either edge selects no handle.
                if (lastDownX > seekBallRadius && lastDownX < mWidth - seekBallRadius) {
                    currentBallType = getBallType(lastDownX);
                } else {
                    currentBallType = BallType.NORMAL;
                }
                break;
            case MotionEvent.ACTION_MOVE:

                int moveX = (int) event.getX();

                if (currentBallType == BallType.LEFT) {

                    // Moving right from the down point is capped two radii left of the right
                    // handle, so the circles never overlap. Moving left is capped at the left end.
                    if (moveX - lastDownX > 0) {

                        leftSeekBallX = moveX < rightSeekBallX - 2 * seekBallRadius ? moveX : rightSeekBallX - 2 * seekBallRadius;
                    } else {

                        leftSeekBallX = moveX > seekBallRadius ? moveX : seekBallRadius;
                    }

                } else if (currentBallType == BallType.RIGHT) {

                    // Mirrors the left case. Moving left stops two radii right of the left handle,
                    // and moving right stops at the right end.
                    if (moveX - lastDownX < 0) {

                        rightSeekBallX = moveX > leftSeekBallX + 2 * seekBallRadius ? moveX : leftSeekBallX + 2 * seekBallRadius;
                    } else {

                        rightSeekBallX = moveX < mWidth - seekBallRadius ? moveX : mWidth - seekBallRadius;
                    }
                }


                seekPbRectF = new RectF(leftSeekBallX, (mHeight - mSeekBarHeight) / 2, rightSeekBallX, (mHeight + mSeekBarHeight) / 2);

                if (onSeekBallMoveListener != null) {

                    // This is the inverse of the onSizeChanged mapping. Example: width 1000,
                    // radius 50, range 0 to 100. Left at 450 gives 100 * 400 / 800 = 50. Right at
                    // 550 gives 100 * (550 - 150) / 800 = 50. So handles that touch report equal
                    // values.
                    mCurrentMinPrice = (mMaxNumber - mMinNumber) * (leftSeekBallX - seekBallRadius) / (mWidth - seekBallRadius * 4) + mMinNumber;
                    mCurrentMaxPrice = (mMaxNumber - mMinNumber) * (rightSeekBallX - 3 * seekBallRadius) / (mWidth - seekBallRadius * 4) + mMinNumber;
                    // Values are truncated to ints. The float fields are only updated while a
                    // listener is set.
                    onSeekBallMoveListener.onSeekBallMove((int) mCurrentMinPrice, (int) mCurrentMaxPrice);
                }
                invalidate();
                break;

        }
        return true;
    }

    /**
     * 画滑动进度背景
     *
     * @param canvas
     */
    private void drawSeekBG(Canvas canvas) {

        canvas.drawRect(seekBGRectF, mSeekBGPaint);

    }

    /**
     * 画滑动进度条
     *
     * @param canvas
     */
    private void drawSeekPB(Canvas canvas) {
        canvas.drawRect(seekPbRectF, mSeekPBPaint);
    }

    /**
     * 画左侧滑块
     *
     * @param canvas
     */
    private void drawLeftBall(Canvas canvas) {
        //画外圈（描边色）
        canvas.drawCircle(leftSeekBallX, seekBallY, seekBallRadius, mSeekBallStrokePaint);
        //画内部实心圆
        canvas.drawCircle(leftSeekBallX, seekBallY, seekBallRadius - SEEK_BALL_STROKE_SIZE, mSeekBallSolidPaint);
    }

    /**
     * 画右侧滑块
     *
     * @param canvas
     */
    private void drawRightBall(Canvas canvas) {

        //画外圈（描边色）
        canvas.drawCircle(rightSeekBallX, seekBallY, seekBallRadius, mSeekBallStrokePaint);
        //画内部实心圆
        canvas.drawCircle(rightSeekBallX, seekBallY, seekBallRadius - SEEK_BALL_STROKE_SIZE, mSeekBallSolidPaint);
    }

    /**
     * 获取左/右侧滑块
     *
     * @param downX 按下那一刻的X轴坐标
     * @return 左侧滑块返回BallType.LEFT，右侧滑块返回BallType.RIGHT，否则返回BallType.NORMAL
     */
    private int getBallType(float downX) {
        // Chooses the handle that is strictly closer to the touch, and only if it is within 50dp.
        // Equal distances give NORMAL. Example where 50dp is 150px, with left at 100 and right at
        // 300: a touch at 190 is 90 and 110 away, so LEFT. A touch at 200 is 100 from both, so
        // NORMAL.
        return Math.abs(leftSeekBallX - downX) < dp2px(50) && (Math.abs(leftSeekBallX - downX) - Math.abs(rightSeekBallX - downX) < 0) ? BallType.LEFT : Math.abs(rightSeekBallX - downX) < dp2px(50) && (Math.abs(rightSeekBallX - downX) - Math.abs(leftSeekBallX - downX) < 0) ? BallType.RIGHT : BallType.NORMAL;

    }

    /**
     * 创建Paint
     */
    private Paint createPaint(int paintColor, Paint.Style style, int lineWidth) {

        // Stroke width, cap and join only affect stroked drawing, and every paint here is created
        // with FILL.
        Paint paint = new Paint();
        paint.setColor(paintColor);//设置画笔颜色
        paint.setAntiAlias(true);//设置是否抗锯齿
        paint.setStrokeWidth(lineWidth);//设置“线”的宽度
        paint.setDither(true);//防抖动
        paint.setStyle(style); //Paint.Style.FILL 实心  Paint.Style.STROKE 空心
        //声明画出来的线的样式 Paint.Cap.ROUND 圆形 Paint.Cap.BUTT 无形状 Paint.Cap.SQUARE 方形
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);

        return paint;
    }

    private float dp2px(float dpValue) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, getResources().getDisplayMetrics());
    }

    /**
     * 设置滑动监听方法
     *
     * @param onSeekBallMoveListener
     */
    public void setOnSeekBallMoveListener(DragBar.onSeekBallMoveListener onSeekBallMoveListener) {
        // Only one listener is kept. A later call replaces it, and null stops callbacks.
        this.onSeekBallMoveListener = onSeekBallMoveListener;
    }

    /**
     * 回调接口
     */
    public interface onSeekBallMoveListener {

        /**
         * Called on every move event with truncated values, even when the handles have not moved.
         */
        void onSeekBallMove(int minPrice, int maxPrice);
    }

    /**
     * 设置原范围
     */
    public void setOriginalRange(float min, float max) {
        // Stores the bounds only. Handles are not moved and nothing is redrawn until the next size
        // change or touch. Equal bounds make the mappings divide by zero.
        mMinNumber = min;
        mMaxNumber = max;
    }

    /**
     * 重置
     */
    public void restDragBar(){
        // Puts both handles back at the track ends without calling the listener. The stored last
        // range is kept, so a later size change applies it again.
        leftSeekBallX = seekBallRadius;
        rightSeekBallX = mWidth - seekBallRadius;
        seekPbRectF = new RectF(leftSeekBallX, (mHeight - mSeekBarHeight) / 2,
                rightSeekBallX, (mHeight + mSeekBarHeight) / 2);
        invalidate();
    }

    /**
     * 初始化之前动态设置
     */
    public void setLastRange(float LastMin, float LastMax) {
        // The values are only stored and are read in onSizeChanged, so this must be called before
        // the view is first laid out.
        mLastMinPrice = LastMin;
        mLastMaxPrice = LastMax;
    }


    /**
     * view初始化完成之后的动态设置
     */
    public void setLastRangeAfterInflateFinish(float LastMin, float LastMax) {
        // Uses the same mapping as onSizeChanged with the current width and radius, so the handles
        // only land correctly after a size change. The values are not clamped, not stored as the
        // last range and not reported to the listener.
        leftSeekBallX = seekBallRadius + (LastMin - mMinNumber) * (mWidth - 4 * seekBallRadius) / (mMaxNumber - mMinNumber);
        rightSeekBallX = mWidth - seekBallRadius - (mMaxNumber - LastMax) * (mWidth - 4 * seekBallRadius) / (mMaxNumber - mMinNumber);
        seekPbRectF = new RectF(leftSeekBallX, (mHeight - mSeekBarHeight) / 2,
                rightSeekBallX, (mHeight + mSeekBarHeight) / 2);
        invalidate();
    }

}
