/*
 * Lays the children out in a row wider than the view and uses scrollX to slide the row left, so a
 * scrollX between 0 and menuWidth is how much of the menu shows. onInterceptTouchEvent grabs a
 * horizontal drag or a tap on the content of an open row. onTouchEvent follows the finger and, on
 * release, snaps the row open or closed. The snapping runs on the Scroller and is stepped by
 * computeScroll. The static openedMenu is shared by every row so that only one stays open.
 */
package cn.rennetia.youxiang.baselib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * 左滑显示菜单的列表行. 第一个子 View 是内容，占满整行；其余子 View 是菜单（如"删除"），依次排在内容右侧.
 * 左滑超过菜单宽度一半松手即展开，否则收起. 同一时间只有一行展开：展开新的一行或按下其它行时，之前展开的行收起.
 */
public class SwipeMenu extends ViewGroup {

    /**
     * 当前展开（或正在展开）的行
     */
    private static SwipeMenu openedMenu;

    /**
     * Drives the open and close animation; computeScroll reads it each frame.
     */
    private final Scroller scroller;
    /**
     * Minimum horizontal move in px before a touch counts as a drag.
     */
    private final int touchSlop;
    /**
     * Sum of the measured menu widths, recomputed on every measure; it is the upper scroll limit.
     */
    private int menuWidth;
    /**
     * Start point of the gesture, used to tell a drag from a tap or a vertical scroll.
     */
    private float downX;
    private float downY;
    /**
     * X of the previous move event; each move scrolls the row by the difference.
     */
    private float lastX;
    /**
     * True once a horizontal drag has started for the current gesture.
     */
    private boolean dragging;

    public SwipeMenu(Context context) {
        this(context, null);
    }

    public SwipeMenu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scroller = new Scroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * 收起当前展开的行，没有展开的行时什么也不做.
     */
    public static void closeOpenedMenu() {
        if (openedMenu != null) {
            // smoothClose clears openedMenu itself, so a second call finds nothing to close.
            openedMenu.smoothClose();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int contentWidth = 0;
        int contentHeight = 0;
        menuWidth = 0;
        boolean first = true;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // The first visible child is the content, and its height sets the height of the row
            // and of every menu.
            if (first) {
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
                contentWidth = child.getMeasuredWidth();
                contentHeight = child.getMeasuredHeight();
                first = false;
            } else {
                // 菜单与内容等高，宽度按自身
                int childWidthSpec = getChildMeasureSpec(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0, child.getLayoutParams().width);
                child.measure(childWidthSpec, MeasureSpec.makeMeasureSpec(contentHeight, MeasureSpec.EXACTLY));
                menuWidth += child.getMeasuredWidth();
            }
        }
        // The width leaves the menus out, so they sit past the right edge until scrolled in. The
        // height ignores its spec. Example: content 1080 and menus 200 and 160 give menuWidth 360
        // and a 1080-wide row.
        setMeasuredDimension(resolveSize(contentWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                contentHeight + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Children are placed one after another, so each menu starts where the previous child
            // ends: content 1080 wide puts the first menu at x 1080 plus the left padding.
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            left += child.getMeasuredWidth();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        float x = ev.getX();
        float y = ev.getY();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Reset on every gesture. When a child takes DOWN, onTouchEvent never sees it, so
                // the fields must be set here too.
                downX = lastX = x;
                downY = y;
                dragging = false;
                // Touching any other row starts closing the open one; the touch itself continues
                // normally.
                if (openedMenu != null && openedMenu != this) {
                    openedMenu.smoothClose();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Once intercepted, the child receives CANCEL and the rest of the gesture goes to
                // onTouchEvent.
                if (isHorizontalDrag(x, y)) {
                    startDrag(x);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                // 展开时点内容区只收起菜单，不触发内容的点击
                if (getScrollX() > 0 && x < getWidth() - getScrollX()) {
                    smoothClose();
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float x = ev.getX();
        float y = ev.getY();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Reached when no child took DOWN. Returning true keeps the rest of the gesture
                // coming here.
                downX = lastX = x;
                downY = y;
                dragging = false;
                // Lets the base View start press and click tracking when the row is clickable.
                super.onTouchEvent(ev);
                return true;
            case MotionEvent.ACTION_MOVE:
                // Same check as in intercept, for gestures this view received directly.
                if (!dragging && isHorizontalDrag(x, y)) {
                    startDrag(x);
                    // 取消按下状态，拖动不算点击
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(cancel);
                    cancel.recycle();
                }
                if (dragging) {
                    // Moving the finger left raises scrollX: scrollX 100, lastX 500 and x 460 give
                    // target 140. The clamp to 0..menuWidth stops the row sliding past the menu or
                    // to the right.
                    int target = (int) (getScrollX() + lastX - x);
                    scrollTo(Math.max(0, Math.min(menuWidth, target)), 0);
                    lastX = x;
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    // The snap goes by position, not speed: with menuWidth 360, a scrollX of 181
                    // opens the row and 180 closes it. CANCEL snaps the same way.
                    if (getScrollX() > menuWidth / 2) {
                        smoothOpen();
                    } else {
                        smoothClose();
                    }
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void computeScroll() {
        // computeScrollOffset returns false once the animation ends, which stops the
        // postInvalidate loop.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), 0);
            postInvalidate();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // A detached row drops out of openedMenu and returns to closed, so if it is attached again
        // it starts closed.
        if (openedMenu == this) {
            openedMenu = null;
        }
        scroller.abortAnimation();
        scrollTo(0, 0);
        super.onDetachedFromWindow();
    }

    private boolean isHorizontalDrag(float x, float y) {
        float dx = Math.abs(x - downX);
        // No menus means no drag. The move must pass touchSlop and be more horizontal than
        // vertical: with touchSlop 16, dx 20 and dy 10 drags, but dx 20 and dy 30 does not.
        return menuWidth > 0 && dx > touchSlop && dx > Math.abs(y - downY);
    }

    private void startDrag(float x) {
        dragging = true;
        lastX = x;
        if (getParent() != null) {
            // Keeps ancestors such as a scrolling list from taking the gesture while the row
            // drags.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
    }

    private void smoothOpen() {
        // Set before the animation starts, so other rows see this one as open at once.
        openedMenu = this;
        // Animates from the current scrollX by the distance still left to menuWidth.
        scroller.startScroll(getScrollX(), 0, menuWidth - getScrollX(), 0);
        // invalidate leads to the draw that calls computeScroll, which steps the animation.
        invalidate();
    }

    private void smoothClose() {
        // Cleared only when this row is the open one, so closing a row never forgets a different
        // open row.
        if (openedMenu == this) {
            openedMenu = null;
        }
        scroller.startScroll(getScrollX(), 0, -getScrollX(), 0);
        invalidate();
    }
}
