/*
 * A FrameLayout that lets its single child, such as a tall image, be panned, flung and zoomed.
 * Touches feed three detectors. Pinch changes scale through ZoomGestureCallBack, drags scroll
 * through MoveGestureCallBack, and taps, double taps and flings go through
 * simpleOnGestureListener. The child does the scaling through ScaleListener by resizing itself.
 * The next onMeasure then centers a small child and scrolls so the point under the gesture stays
 * put. Two Scrollers animate flings and double-tap zooms, stepped from computeScroll, and draw
 * overlays thin scrollbars shown only while a finger is down.
 */
package com.rennetia.mobile.widget.ximageview;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.Scroller;

import com.rennetia.mobile.widget.ximageview.gesture.BaseGestureDetector;
import com.rennetia.mobile.widget.ximageview.gesture.MoveGestureDetector;
import com.rennetia.mobile.widget.ximageview.gesture.ZoomGestureDetector;

/**
 * 可以显示长轴图的自定义View
 */
public class XImageViewLayout extends FrameLayout {


    /**
     * Factor for packing a float scale into the Scroller's integer coordinates. For example, scale
     * 1.5 travels as 150000, which keeps five decimal places.
     */
    private final static float F100000 = 100000F;
    /**
     * Scroller
     */
    private Scroller scaleScroller;
    /**
     * Animates flings with a decelerating curve; scaleScroller animates zoom.
     */
    private Scroller flingScroller;

    /** 手势监听 */
    private ZoomGestureDetector zoomGestureDetector;
    private MoveGestureDetector moveGestureDetector;
    private GestureDetector mTapGestureDetector;

    private Paint mPaint;
    private OnClickListener onClickListener = null;

    /** 缩放的布局 */
    private ScaleListener mScaleListenerView;

    /**
     * child real size
     * do not match parent child size
     */
    private int childMeasureWidth = 0;
    private int childMeasureHeight = 0;

    /**
     * current scale pointF on current Container
     */
    private float scalePointX = 0.0f;
    /**
     * scalePointX and scalePointY hold the fraction of the child's width and height that lay under
     * the gesture point. onMeasure maps that fraction back onto the resized child.
     */
    private float scalePointY = 0.0f;

    /**
     * current Scaled
     */
    private float mScaled = 1.0f;
    /**
     * Upper bound for zoom, reported by the child from onScaleInit. Scale 1.0 is the fitted size
     * and the lower bound.
     */
    private float mMaxScaled = 1.0f;


    private int scrollbarSize = 3;
    private int scrollbarColor = 0x66333333;
    /**
     * 0 hides the scrollbars. onTouchEvent raises it to 0x66 while a finger is down or moving.
     */
    private int scrollbarAlpha = 0;

    /**
     * Set by requestScaleInit and consumed by the next onMeasure, once the visible area has been
     * measured.
     */
    private boolean requestScaleInit = false;

    /**
     * Pivot of the last zoom in view coordinates. onMeasure keeps the scaled point at this
     * position.
     */
    private int centerX;
    private int centerY;


    public XImageViewLayout(Context context) {
        super(context);
        initial();
    }

    public XImageViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initial();
    }

    public XImageViewLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initial();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public XImageViewLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initial();
    }

    protected void initial() {
        mPaint = new Paint();
        scaleScroller = new Scroller(getContext());
        flingScroller = new Scroller(getContext(), new DecelerateInterpolator());
        zoomGestureDetector = new ZoomGestureDetector(new ZoomGestureCallBack());
        moveGestureDetector = new MoveGestureDetector(new MoveGestureCallBack());
        mTapGestureDetector = new GestureDetector(getContext(), simpleOnGestureListener);
        // Converts the 3 dp scrollbar thickness into pixels.
        scrollbarSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                scrollbarSize, getResources().getDisplayMetrics());
        // ViewGroups skip drawing by default. Clearing the flag makes the overridden draw, which
        // paints the scrollbars, run.
        setWillNotDraw(false);
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // A single child that does not implement ScaleListener is accepted, but zoom then has no
        // effect on it.
        if (getChildCount() > 1) {
            throw new UnsupportedOperationException("The GestureLayout only support one child");
        } else if (getChildCount() == 1 && getChildAt(0) instanceof ScaleListener) {
            mScaleListenerView = (ScaleListener) getChildAt(0);
        }
    }

    @SuppressWarnings("SuspiciousNameCombination")
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (requestScaleInit && mScaleListenerView != null) {
            requestScaleInit = false;
            // The child computes the maximum scale from the visible area and is reset to scale
            // 1.0, so any earlier zoom is discarded.
            mMaxScaled = mScaleListenerView.onScaleInit(getVisibleAreaWidth(), getVisibleAreaHeight());
            mScaleListenerView.onScaleChildTo(1.0F);
            mScaled = 1.0f;
        }

        View view = getChildAt(0);
        if (view == null) {
            return;
        }
        childMeasureWidth = view.getMeasuredWidth();
        childMeasureHeight = view.getMeasuredHeight();

        Log.i("", getMeasuredHeight() + "");
        Log.i("", "111--onMeasure widht=" + childMeasureWidth + " height=" + childMeasureHeight + " ");


        FrameLayout.LayoutParams rp = (LayoutParams) view.getLayoutParams();

        // A child narrower or shorter than the visible area is centered through its margins. For
        // example, visible width 1080 and child width 800 give a left margin of 140. Larger
        // children get 0 and are scrolled instead.
        int hMargin = (getVisibleAreaWidth() - childMeasureWidth) / 2;
        hMargin = hMargin < 0 ? 0 : hMargin;

        int vMargin = (getVisibleAreaHeight() - childMeasureHeight) / 2;
        vMargin = vMargin < 0 ? 0 : vMargin;

        rp.leftMargin = hMargin;
        rp.topMargin = vMargin;

        // Scrolls so the child point recorded in scalePointX/Y lands under centerX/centerY. For
        // example, scrollX 100, pivot x 200 and width 1000 give a fraction of 0.3. Once the child
        // is 2000 wide, the scroll becomes 0.3 × 2000 − 200 = 400, so the same content stays under
        // the finger.
        scrollTo((int) (scalePointX * childMeasureWidth - centerX), (int) (scalePointY * childMeasureHeight - centerY));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Stays true while a zoom animation runs, so those events are consumed without reaching
        // the detectors.
        boolean handled = true;
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
            scrollbarAlpha = 0x66;
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            scrollbarAlpha = 0;
        }

        // Any new touch stops a running fling at once.
        if (!flingScroller.isFinished()) {
            flingScroller.abortAnimation();
        }

        if (scaleScroller.isFinished()) {
            // Keeps ancestors from intercepting. MoveGestureCallBack hands the gesture back when a
            // drag pushes past an edge.
            getParent().requestDisallowInterceptTouchEvent(true);
            zoomGestureDetector.onTouchEvent(event);
            mTapGestureDetector.onTouchEvent(event);
            handled = moveGestureDetector.onTouchEvent(event);

        }

        return handled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Every touch event is taken from the child and handled here.
        return true;
    }

    @Override
    public void scrollTo(int x, int y) {
        // Clamps both axes to the range 0 to (child size − visible size), so the content never
        // scrolls past its edges. Flings and drags rely on this.
        int maxScrollX = getMaxScrollX();
        int maxScrollY = getMaxScrollY();

        if (x < 0) {
            x = 0;
        } else if (x > maxScrollX) {
            x = maxScrollX;
        }

        if (y < 0) {
            y = 0;
        } else if (y > maxScrollY) {
            y = maxScrollY;
        }

        super.scrollTo(x, y);
    }

    private int getMaxScrollY() {
        int maxScrollY = childMeasureHeight - getVisibleAreaHeight();
        return maxScrollY < 0 ? 0 : maxScrollY;
    }

    private int getMaxScrollX() {
        int masScrollX = childMeasureWidth - getVisibleAreaWidth();
        return masScrollX < 0 ? 0 : masScrollX;
    }

    private int getVisibleAreaWidth() {
        return getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
    }

    private int getVisibleAreaHeight() {
        return getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
    }

    /**
     * request child init mMaxScaled
     */
    public void requestScaleInit() {
        // Has no effect without a ScaleListener child. Otherwise the maximum scale is recomputed
        // on the next measure pass.
        if (mScaleListenerView != null) {
            requestScaleInit = true;
            requestLayout();
        }
    }

    /**
     * animate scale to
     *
     * @param toScaled target scale
     */
    private void smoothScaleChildTo(float toScaled, int px, int py) {
        // A new zoom animation is ignored while one is running.
        if (scaleScroller.isFinished()) {
            centerX = px;
            centerY = py;
            scalePointX = (float) (getScrollX() + px) / childMeasureWidth;
            scalePointY = (float) (getScrollY() + py) / childMeasureHeight;

            // For example, zooming from 1.0 to 2.5 gives start 100000 and dx 150000. computeScroll
            // divides the current x by F100000 each frame to get the scale back.
            int start = (int) (mScaled * F100000);
            int dx = (int) (toScaled * F100000 - start);

            Log.i("", "mScaled=" + mScaled + " start=" + start + " to scale=" + toScaled + " dx=" + dx);
            scaleScroller.startScroll(start, 0, dx, 0, 400);
            invalidate();
        }
    }

    @Override
    public void computeScroll() {
        // Both animations step once per frame and re-request drawing until they finish. Scale
        // steps go through scaleChildTo with the stored pivot.
        if (flingScroller.computeScrollOffset()) {
            scrollTo(flingScroller.getCurrX(), flingScroller.getCurrY());
            postInvalidate();
        }

        if (scaleScroller.computeScrollOffset()) {
            scaleChildTo(scaleScroller.getCurrX() / F100000, centerX, centerY);
            postInvalidate();
        }
        super.computeScroll();
    }

    /**
     * scale view
     *
     * @param scale total scale
     */
    private void scaleChildTo(float scale, int px, int py) {
        if (mScaleListenerView != null) {
            centerX = px;
            centerY = py;

            // The pivot fraction is taken before the child resizes, using the old width; onMeasure
            // applies it to the new width.
            scalePointX = (float) (getScrollX() + px) / childMeasureWidth;
            scalePointY = (float) (getScrollY() + py) / childMeasureHeight;
            Log.i("", "centerPosX=" + scalePointX + " childMeasureWidth=" + childMeasureWidth + " centerX=" + px);

            mScaleListenerView.onScaleChildTo(scale);
            mScaled = scale;
        }
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        // Scrollbar thumbs are sized by the visible/child ratio. For example, visible height 1000
        // and child height 4000 give 0.25, so the thumb is 250 px, and at scrollY 2000 its top
        // sits at 500.
        float colHeightScaled = (float) getVisibleAreaHeight() / childMeasureHeight;
        float rowWidthScaled = (float) getVisibleAreaWidth() / childMeasureWidth;
        int showColHeight = (int) (getVisibleAreaHeight() * colHeightScaled);
        int showRowWidth = (int) (getVisibleAreaWidth() * rowWidthScaled);
        canvas.save();
        mPaint.setColor(scrollbarColor);
        mPaint.setAntiAlias(true);
        mPaint.setAlpha(scrollbarAlpha);
        // Translating by the scroll offset keeps the bars fixed on screen while the content
        // scrolls.
        canvas.translate(getScrollX(), getScrollY());
        // A bar is drawn only on an axis where the child is larger than the visible area.
        if (colHeightScaled < 1.0f) {
            canvas.drawRect(getVisibleAreaWidth() - scrollbarSize, getScrollY() * colHeightScaled,
                    getVisibleAreaWidth(), showColHeight + getScrollY() * colHeightScaled, mPaint);
        }
        if (rowWidthScaled < 1.0f) {
            canvas.drawRect(getScrollX() * rowWidthScaled, getVisibleAreaHeight() - scrollbarSize,
                    showRowWidth + getScrollX() * rowWidthScaled, getVisibleAreaHeight(), mPaint);
        }


        canvas.restore();
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Redraws so the scrollbar thumbs follow the new offset.
        postInvalidate();
    }

    @Override
    public void setOnClickListener(OnClickListener onClickListener) {
        // The listener is only stored; the click is delivered from onSingleTapConfirmed, so a
        // double tap never triggers it.
        this.onClickListener = onClickListener;
    }

    class ZoomGestureCallBack extends ZoomGestureDetector.TouchZoomCallback {

        @Override
        public boolean onTouchZoom(float scaleDelta, float totalScale, int px, int py) {
            // scaleDelta is added, then held between the fitted scale 1.0 and mMaxScaled.
            mScaled += scaleDelta;
            mScaled = mScaled > mMaxScaled ? mMaxScaled : mScaled;
            mScaled = mScaled < 1.0f ? 1.0f : mScaled;

            // Passing the finger's position as pivot lets onMeasure keep that content point
            // steady.
            scaleChildTo(mScaled, px, py);
            return true;
        }

        @Override
        public void onStatusChanged(MotionEvent event, int toStatus) {

        }
    }

    class MoveGestureCallBack extends MoveGestureDetector.TouchMoveCallback {

        /**
         * 1.intent move x axis, 2. moveY axis ,0 x=y
         */
        private int directionIntent = 0;

        @Override
        public boolean onTouchMove(int deltaMoveX, int deltaMoveY, int totalMoveX, int totalMoveY) {
            // Target scroll before clamping, used to detect whether the drag pushes past an edge.
            int tScrollX = getScrollX() - deltaMoveX;
            int tScrollY = getScrollY() - deltaMoveY;


            directionIntent = Math.abs(deltaMoveX) > Math.abs(deltaMoveY) ? 1 : 2;
            directionIntent = Math.abs(deltaMoveX) == Math.abs(deltaMoveY) ? 0 : directionIntent;
            // scrollBy ends in the clamping scrollTo, so a drag past an edge just stops at the
            // edge.
            scrollBy(-deltaMoveX, -deltaMoveY);

            boolean isUsed = true;
            // When the drag's dominant direction runs past an edge, ancestors may intercept again
            // and the move is reported as unused. When both deltas are equal, neither branch
            // applies.
            if (directionIntent == 1 && (tScrollX > getMaxScrollX() || tScrollX < 0)) {
                getParent().requestDisallowInterceptTouchEvent(false);
                isUsed = false;
            } else if (directionIntent == 2 && (tScrollY > getMaxScrollY() || tScrollY < 0)) {
                getParent().requestDisallowInterceptTouchEvent(false);
                isUsed = false;
            }

            return isUsed;
        }

        @Override
        public void onStatusChanged(MotionEvent event, int toStatus) {
            Log.i("", "onStatusChanged-------");
            // scale back to 1.0 when the child is narrower than the visible area
            if (toStatus == BaseGestureDetector.STATUS_ACTION_UP && childMeasureWidth < getVisibleAreaWidth()) {
                // The lift point becomes the pivot of the animated scale-down.
                smoothScaleChildTo(1.0f, (int) event.getX(), (int) event.getY());
            }
        }
    }

    private GestureDetector.SimpleOnGestureListener simpleOnGestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            if (onClickListener != null) {
                onClickListener.onClick(XImageViewLayout.this);
            }
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            // Double tap toggles the zoom around the tapped point. At or above the maximum it
            // zooms back to 1.0; otherwise it goes straight to the maximum.
            smoothScaleChildTo(mScaled >= mMaxScaled ? 1.0f : mMaxScaled, (int) e.getX(), (int) e.getY());
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            Log.i("", "velocityX=" + velocityX + " velocityY=" + velocityY);
            if (flingScroller.isFinished()) {
                // Scrolls one fifth of the velocity over 400 ms. For example, velocityX −3000
                // increases scrollX by 600, and scrollTo clamps each frame.
                flingScroller.startScroll(getScrollX(), getScrollY(), -(int) (velocityX / 5), -(int) (velocityY / 5), 400);
                invalidate();
            }
            return true;
        }
    };

    /**
     * Implemented by the child. onScaleInit returns the maximum scale for the given visible size,
     * and onScaleChildTo resizes the child to the given total scale.
     */
    protected interface ScaleListener {

        void onScaleChildTo(float scale);

        int onScaleInit(int width, int height);
    }
}
