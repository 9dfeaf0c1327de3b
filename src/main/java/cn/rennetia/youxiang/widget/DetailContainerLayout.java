/*
 * Vertical LinearLayout acting as a nested-scrolling parent that pages between stacked full-height
 * children. onMeasure sizes the children and computes verticalMaxScroll, and every scroll, whether
 * touch or animated, goes through scrollTo, which clamps to that range. During nested scrolling,
 * onNestedPreScroll and onNestedScroll move this layout at half speed when the child cannot scroll
 * further. onStopNestedScroll then snaps with a 500 ms Scroller animation driven by computeScroll.
 * offsetScroll shifts every target position and is shared by measuring, snapping, setCurrentView
 * and the page index reported to OnScrollListener.
 */
package cn.rennetia.youxiang.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.annotation.Px;
import android.support.v4.view.NestedScrollingParent;
import android.support.v4.view.NestedScrollingParentHelper;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Scroller;

import com.orhanobut.logger.Logger;

/**
 * * 滚动 header 的容器 layout，内部实现了 NestedScrollingParent，
 * * 基本方案 是 在onNestedPreScroll 内处理：当子 view 无法继续滚动的时候
 * * 滚动layout，停止滚动时滚动至最近的子view 位置
 */
public class DetailContainerLayout extends LinearLayout implements NestedScrollingParent {

    private int[] consumed = new int[2];
    //    竖向子view 最大滚动高度
    private int verticalMaxScroll = 0;
    //    竖向滚动高度 突变 容错范围  临界点30dp
    private int verticalChangedRange = 30;
    //    外部设置的 scroll offset
    private int offsetScroll = 0;
    //    Scroller 用于实现滚动动画效果
    private Scroller mScroller;
    public NestedScrollView.OnScrollChangeListener nestedOnScrollChangeListener;
    public OnScrollListener mOnScrollListener;
    private NestedScrollingParentHelper mNestedScrollingParentHelper;

    public DetailContainerLayout(Context context) {
        this(context, null, 0);
    }

    public DetailContainerLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DetailContainerLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mNestedScrollingParentHelper = new NestedScrollingParentHelper(this);
        mScroller = new Scroller(getContext());
        // Converts the 30 dp threshold to pixels once, so later comparisons with scroll deltas use
        // pixel units.
        verticalChangedRange = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, verticalChangedRange, getResources().getDisplayMetrics());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        final int height = getMeasuredHeight();
        verticalMaxScroll = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View childAt = getChildAt(i);
            if (i == 0) {
                // The first child fills the layout; each later child is taller by offsetScroll.
                childAt.getLayoutParams().height = height;
            } else {
                childAt.getLayoutParams().height = offsetScroll + height;

            }
            if (childAt.getVisibility() != View.GONE) {
                verticalMaxScroll += childAt.getLayoutParams().height;
            }
        }
        // The sum of the visible children's heights minus the scroll extent is the furthest
        // scroll; 1000 + 1100 with an extent of 1000 gives 1100.
        verticalMaxScroll -= computeVerticalScrollExtent();

    }


    @Override
    public boolean onStartNestedScroll(View child, View target, int axes) {
        // Accepts every nested scroll on any axis.
        return true;
    }

    /**
     * 接受嵌套滚动之后调用。
     */
    @Override
    public void onNestedScrollAccepted(View child, View target, int axes) {
        mNestedScrollingParentHelper.onNestedScrollAccepted(child, target, axes);
    }

    /**
     * 停止嵌套.
     * @param target
     */
    @Override
    public void onStopNestedScroll(View target) {
        // Takes the child top nearest the viewport, adds the current scroll and offsetScroll, and
        // clamps the result to get the snap base.
        final int scrollY = getVerticalScrollBetweenViewTopDistance() + getScrollY() + offsetScroll;
        int range = fixVerticalScrollOffset(scrollY);
        // If the base lies more than the threshold past the current scroll, the target is one
        // extent back; if it lies more than the threshold before it, one extent forward. Otherwise
        // the layout snaps to the base itself.
        if (range - getScrollY() > verticalChangedRange) {
            smoothScrollToY(range - computeVerticalScrollExtent() + offsetScroll);
        } else if (range - getScrollY() < -verticalChangedRange) {
            smoothScrollToY(range + computeVerticalScrollExtent()+ offsetScroll);
        } else {
            smoothScrollToY(range);
        }
        mNestedScrollingParentHelper.onStopNestedScroll(target);
    }

    /**
     * 获取合适的滚动距离。 这里 是通过 范围内一个子view 距离顶部距离作为基准。返回，
     * @return
     */
    private int getVerticalScrollBetweenViewTopDistance() {
        // Returns 0 with no children; otherwise returns the top, relative to the viewport, of the
        // child nearest to it, negative when that child is above.
        int top = 0;
        if (getChildCount() != 0) {
            top = getChildAt(0).getTop() - getScrollY();
            for (int i = 1; i < getChildCount(); i++) {
                int childTop = getChildAt(i).getTop() - getScrollY();
                if (Math.abs(childTop) < Math.abs(top)) {
                    top = childTop;
                }
            }
        }
        return top;
    }

    public void setOffsetScroll(int offsetScroll) {
        this.offsetScroll = offsetScroll;
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        // Whatever the child left unconsumed is applied to this layout at half strength.
        scrollBy(0, dyUnconsumed/2);
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int consumed[]) {
        final boolean hiddenTop = ViewCompat.canScrollVertically(target, -1);
        final boolean showBottom = ViewCompat.canScrollVertically(target, 1);
        // The target's top, shifted by offsetScroll and clamped, marks where this layout would
        // rest with the target at the top.
        final int targetTop = fixVerticalScrollOffset(target.getTop() + offsetScroll);
        // Scrolling down while the target is still at its own top and lies below the current
        // position moves this layout by half of dy. All of dy is marked consumed so the target
        // does not move. The else branch mirrors this for scrolling up when the target cannot
        // scroll further down.
        if (targetTop > getScrollY() && dy > 0 && !hiddenTop) {
            scrollBy(0, dy/2);
            consumed[1] = dy;
        } else if (targetTop < getScrollY() && dy < 0 && !showBottom) {
            scrollBy(0, dy/2);
            consumed[1] = dy;
        }
    }

    @Override
    public void scrollTo(@Px int x, @Px int y) {
        // Clamps every scroll, including animation frames from computeScroll, to 0 through
        // verticalMaxScroll.
        y = fixVerticalScrollOffset(y < 0 ? 0 : y);
        super.scrollTo(x, y > verticalMaxScroll ? verticalMaxScroll : y);
    }

    public void setCurrentView(View view, boolean showAnimation) {
        if (indexOfChild(view) != -1) {
            // The view's top minus the current scroll is its distance from the viewport, so the
            // target equals the view's top plus offsetScroll; views that are not children are
            // ignored.
            final int maxScroll = view.getTop() - getScrollY();
            if (showAnimation) {
                smoothScrollToY(getScrollY() + maxScroll + offsetScroll);
            } else {
                scrollTo(0, getScrollY() + maxScroll + offsetScroll);
            }
        }
    }

    private int fixVerticalScrollOffset(int scrollY) {
        if (scrollY < 0) {
            scrollY = 0;
        }
        return scrollY > verticalMaxScroll ? verticalMaxScroll : scrollY;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // While a snap animation runs, touches are consumed here and never reach children.
        return !mScroller.isFinished() || super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mOnScrollListener != null) {
            int tempScrollY = getScrollY() - offsetScroll;
            // The page index is the scroll without offsetScroll, clamped, divided by the extent
            // and rounded; 1600 with offset 100 and extent 1000 gives 1.5, which rounds to 2.
            int position = Math.round(fixVerticalScrollOffset(tempScrollY) / (float) computeVerticalScrollExtent());
            mOnScrollListener.onScrollChanged(getScrollX(), getScrollY(), position);
        }
        if (nestedOnScrollChangeListener != null) {
            // The NestedScrollView argument is always null here.
            nestedOnScrollChangeListener.onScrollChange(null, getScrollX(), getScrollY(), oldl, oldt);
        }
    }

    private void smoothScrollToY(int yScroll) {
        // A new snap cancels any running one so that both animations do not drive scrollTo.
        if(!mScroller.isFinished()){
            mScroller.forceFinished(true);
        }
        if (yScroll != getScrollY()) {
            int targetScroll = fixVerticalScrollOffset(yScroll);
            // The target is clamped before the delta is computed; postInvalidate starts the
            // computeScroll loop.
            mScroller.startScroll(0, getScrollY(), 0, targetScroll - getScrollY(), 500);
            postInvalidate();
        }
    }

    @Override
    public boolean onNestedFling(View target, float velocityX, float velocityY, boolean consumed) {
        // Reports every nested fling as consumed.
        return true;
    }

    @Override
    public boolean onNestedPreFling(View target, float velocityX, float velocityY) {
        for (int i = 0; i < getChildCount(); i++) {
            Logger.i(i + " height=" + getChildAt(i).getHeight() + " bottom=" + getChildAt(i).getBottom() + " scrollY=" + getScrollY() + " " + offsetScroll);
        }
        // At the very top, or at the first child's bottom plus offsetScroll, the child is allowed
        // to fling; at any other position the fling is taken before it reaches the child.
        if (getScrollY() == 0 || getScrollY() == getChildAt(0).getBottom() + offsetScroll) {
            return false;
        }
        return true;
    }


    @Override
    public int getNestedScrollAxes() {
        return mNestedScrollingParentHelper.getNestedScrollAxes();
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            // Each frame applies the Scroller's position through the clamping scrollTo and posts
            // another frame until the animation ends.
            scrollTo(0, mScroller.getCurrY());
            postInvalidate();
        }
        super.computeScroll();
    }

    public interface OnScrollListener {
        void onScrollChanged(int l, int t, int position);
    }

    public void setOnScrollListener(OnScrollListener mOnScrollListener) {
        this.mOnScrollListener = mOnScrollListener;
    }

    public void setNestedScrollListener(NestedScrollView.OnScrollChangeListener listener){
        this.nestedOnScrollChangeListener=listener;
    }
}
