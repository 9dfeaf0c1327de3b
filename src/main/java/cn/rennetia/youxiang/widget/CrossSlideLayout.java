package cn.rennetia.youxiang.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.NestedScrollingParent;
import android.support.v4.view.NestedScrollingParentHelper;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A layout with one content view and up to two slide views, one at the top and one at the bottom.
 * A slide view shows offsetContent() + getOffset() pixels of itself; the content sits right below
 * the visible part of the top view and is pushed up by the visible part of the bottom view.
 * <p>
 * The offsets follow nested scrolling of the content (a RecyclerView, NestedScrollView...): a pull
 * past the top of the content opens the top view, a pull past its end opens the bottom view, and
 * scrolling back closes the open view before the content scrolls. When the finger lifts, the
 * {@link SlideManager} decides where the view settles. Slide views declared in XML are put at the
 * vertical gravity of their layout_gravity (top when none is given); subclasses add theirs with
 * addSlideView.
 */
public class CrossSlideLayout extends FrameLayout implements NestedScrollingParent {

    private static final long ANIMATION_DURATION = 250;

    private final NestedScrollingParentHelper parentHelper = new NestedScrollingParentHelper(this);
    private SlideManager slideManager;

    public CrossSlideLayout(@NonNull Context context) {
        super(context);
        setSlideManager(new SlideManager());
    }

    public CrossSlideLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setSlideManager(new SlideManager());
    }

    public CrossSlideLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setSlideManager(new SlideManager());
    }

    /**
     * The slide views already registered are handed over to the new manager.
     */
    public void setSlideManager(SlideManager manager) {
        if (slideManager != null) {
            manager.top = slideManager.top;
            manager.bottom = slideManager.bottom;
            if (manager.top != null) manager.top.view.slideManager = manager;
            if (manager.bottom != null) manager.bottom.view.slideManager = manager;
        }
        manager.layout = this;
        slideManager = manager;
    }

    public SlideManager getSlideManager() {
        return slideManager;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof SlideView && !slideManager.isRegistered(child)) {
                int gravity = ((FrameLayout.LayoutParams) child.getLayoutParams()).gravity & Gravity.VERTICAL_GRAVITY_MASK;
                slideManager.register((SlideView) child, gravity == Gravity.BOTTOM ? Gravity.BOTTOM : Gravity.TOP);
            }
        }
    }

    /**
     * Adds a slide view made in code at gravity {@link Gravity#TOP} or {@link Gravity#BOTTOM}.
     */
    protected void addSlideView(SlideView view, int gravity) {
        view.setMinimumHeight(view.getMaxOffset());
        addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                gravity == Gravity.BOTTOM ? Gravity.BOTTOM : Gravity.TOP));
        slideManager.register(view, gravity);
    }

    /**
     * The first child that is not a slide view.
     */
    protected View getContentView() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (!(child instanceof SlideView)) {
                return child;
            }
        }
        return null;
    }

    private static int visible(SlideViewHolder holder) {
        if (holder == null || holder.view.getVisibility() == GONE) {
            return 0;
        }
        return Math.max(0, holder.view.offsetContent() + holder.view.getOffset());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        View content = getContentView();
        if (content != null && content.getVisibility() != GONE
                && content.getLayoutParams().height == ViewGroup.LayoutParams.MATCH_PARENT) {
            // the content fills what the top view leaves free
            int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom() - visible(slideManager.top);
            content.measure(MeasureSpec.makeMeasureSpec(content.getMeasuredWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(Math.max(0, height), MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int topVisible = visible(slideManager.top);
        int bottomVisible = visible(slideManager.bottom);
        View content = getContentView();
        if (content != null) {
            int contentTop = getPaddingTop() + topVisible - bottomVisible;
            content.layout(content.getLeft(), contentTop, content.getRight(), contentTop + content.getMeasuredHeight());
        }
        if (slideManager.top != null) {
            View v = slideManager.top.view;
            int t = getPaddingTop() + topVisible - v.getMeasuredHeight();
            v.layout(v.getLeft(), t, v.getRight(), t + v.getMeasuredHeight());
        }
        if (slideManager.bottom != null) {
            View v = slideManager.bottom.view;
            int t = getHeight() - getPaddingBottom() - bottomVisible;
            v.layout(v.getLeft(), t, v.getRight(), t + v.getMeasuredHeight());
        }
    }

    // ------------------------------------------------------------------ nested scrolling

    @Override
    public boolean onStartNestedScroll(View child, View target, int nestedScrollAxes) {
        return (nestedScrollAxes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0 && isEnabled();
    }

    @Override
    public void onNestedScrollAccepted(View child, View target, int axes) {
        parentHelper.onNestedScrollAccepted(child, target, axes);
        slideManager.cancelAnimation();
        slideManager.touching = true;
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        SlideViewHolder curr = slideManager.curr;
        if (curr == null || dy == 0) {
            return;
        }
        // scrolling back towards the content closes the open view first
        int closing = curr.gravity == Gravity.TOP ? dy : -dy;
        if (closing > 0 && curr.view.getOffset() > 0) {
            int used = slideManager.slideBy(curr, -closing, false);
            consumed[1] += curr.gravity == Gravity.TOP ? -used : used;
        }
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        if (dyUnconsumed == 0) {
            return;
        }
        // what the content could not scroll opens the view on that side
        SlideViewHolder holder = dyUnconsumed < 0 ? slideManager.top : slideManager.bottom;
        if (holder == null || !holder.enable || holder.view.getVisibility() == GONE) {
            return;
        }
        if (slideManager.curr != null && slideManager.curr != holder && slideManager.curr.view.getOffset() > 0) {
            return;
        }
        slideManager.curr = holder;
        slideManager.slideBy(holder, Math.abs(dyUnconsumed), false);
    }

    @Override
    public void onStopNestedScroll(View child) {
        parentHelper.onStopNestedScroll(child);
        slideManager.touching = false;
        SlideViewHolder curr = slideManager.curr;
        if (curr != null && !slideManager.isAnimating()) {
            curr.view.onSlideStop();
            slideManager.onSlideStop(curr.view, curr.gravity, curr.view.getOffset(), 0f);
        }
    }

    @Override
    public boolean onNestedFling(View target, float velocityX, float velocityY, boolean consumed) {
        return false;
    }

    @Override
    public boolean onNestedPreFling(View target, float velocityX, float velocityY) {
        // while a view is partly open, the fling is swallowed so the view settles first
        SlideViewHolder curr = slideManager.curr;
        return curr != null && curr.view.getOffset() > 0;
    }

    @Override
    public int getNestedScrollAxes() {
        return parentHelper.getNestedScrollAxes();
    }

    // ------------------------------------------------------------------ slide views

    /**
     * A slide view. Its offset runs from 0 (only offsetContent() pixels show) to
     * getMaxOffset() - offsetContent().
     */
    public abstract static class SlideView extends FrameLayout {

        private SlideManager slideManager;

        public SlideView(@NonNull Context context) {
            super(context);
        }

        public SlideView(@NonNull Context context, @Nullable AttributeSet attrs) {
            super(context, attrs);
        }

        public SlideView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
        }

        /**
         * The manager of the layout this view was registered with; null before that.
         */
        public SlideManager getSlideManager() {
            if (slideManager == null && getParent() instanceof CrossSlideLayout) {
                return ((CrossSlideLayout) getParent()).getSlideManager();
            }
            return slideManager;
        }

        /**
         * The offset changes. offset is the new offset the layout asks for and offsetChanged the
         * change; isPerform is true when the layout moves the view itself (an animation or a direct
         * change), false when it follows the user's finger. The view keeps the offset it takes,
         * and reports it through {@link #getOffset()}.
         */
        public abstract void onSlideOffsetChanged(int offset, int offsetChanged, boolean isPerform);

        /**
         * The finger was lifted.
         */
        public abstract void onSlideStop();

        public abstract int getMaxOffset();

        /**
         * How much of the view shows at offset 0.
         */
        public abstract int offsetContent();

        public abstract int getOffset();
    }

    /**
     * A registered slide view and its gravity.
     */
    public static class SlideViewHolder {
        public final SlideView view;
        public final int gravity;
        boolean enable = true;

        SlideViewHolder(SlideView view, int gravity) {
            this.view = view;
            this.gravity = gravity;
        }
    }

    /**
     * Moves the slide views and decides where they settle. Subclasses override the callbacks.
     */
    public static class SlideManager {

        CrossSlideLayout layout;
        SlideViewHolder top;
        SlideViewHolder bottom;
        /** the view the current gesture moves; the "lock" */
        SlideViewHolder curr;
        boolean touching;
        private ValueAnimator animator;

        boolean isRegistered(View view) {
            return (top != null && top.view == view) || (bottom != null && bottom.view == view);
        }

        void register(SlideView view, int gravity) {
            view.slideManager = this;
            SlideViewHolder holder = new SlideViewHolder(view, gravity);
            if (gravity == Gravity.BOTTOM) {
                bottom = holder;
            } else {
                top = holder;
            }
        }

        /**
         * The finger was lifted while slideView was open by offset. By default the view closes.
         */
        public void onSlideStop(SlideView slideView, int gravity, int offset, float offsetVelocity) {
            smoothChangeOffsetTo(0);
        }

        /**
         * Called after each change of the current view's offset; orientView is the content view.
         */
        public void onSlideOffsetChanged(SlideView slideView, int gravity, View orientView, boolean isPerform) {
        }

        /**
         * An animation of the current view ended at offset. The return value tells whether
         * offset is one of the view's rest points; the layout itself does not use it.
         */
        public boolean onSmoothChangeOffsetComplete(int offset) {
            return true;
        }

        /**
         * The registered view at Gravity.TOP or Gravity.BOTTOM, or null.
         */
        public SlideViewHolder getSlideView(int gravity) {
            return gravity == Gravity.BOTTOM ? bottom : gravity == Gravity.TOP ? top : null;
        }

        /**
         * Makes the view at gravity the one that later changes move.
         */
        public void setCurrSlideViewHolder(int gravity) {
            SlideViewHolder holder = getSlideView(gravity);
            if (holder != null) {
                curr = holder;
            }
        }

        /**
         * Lets the next gesture pick its view again.
         */
        public void releaseSlideViewLock() {
            curr = null;
        }

        public void requestLayoutSlideView() {
            if (layout != null) {
                layout.requestLayout();
            }
        }

        /**
         * True while a finger moves a view or an animation runs.
         */
        public boolean isSliding() {
            return touching || isAnimating();
        }

        boolean isAnimating() {
            return animator != null && animator.isRunning();
        }

        void cancelAnimation() {
            if (animator != null) {
                animator.cancel();
                animator = null;
            }
        }

        /**
         * Moves holder's view by delta within 0..max; returns the change handed to the view.
         */
        int slideBy(SlideViewHolder holder, int delta, boolean isPerform) {
            SlideView view = holder.view;
            int old = view.getOffset();
            int max = Math.max(0, view.getMaxOffset() - view.offsetContent());
            int target = Math.max(0, Math.min(max, old + delta));
            int change = target - old;
            if (change == 0) {
                return 0;
            }
            view.onSlideOffsetChanged(target, change, isPerform);
            requestLayoutSlideView();
            onSlideOffsetChanged(view, holder.gravity, layout == null ? null : layout.getContentView(), isPerform);
            return change;
        }

        /**
         * Sets the current view's offset at once.
         */
        public void changeOffsetTo(int offset) {
            SlideViewHolder holder = curr;
            if (holder == null) {
                return;
            }
            cancelAnimation();
            setOffset(holder, offset);
        }

        private void setOffset(SlideViewHolder holder, int offset) {
            SlideView view = holder.view;
            int old = view.getOffset();
            view.onSlideOffsetChanged(offset, offset - old, true);
            requestLayoutSlideView();
            onSlideOffsetChanged(view, holder.gravity, layout == null ? null : layout.getContentView(), true);
        }

        /**
         * Animates the current view's offset to offset.
         */
        public void smoothChangeOffsetTo(final int offset) {
            final SlideViewHolder holder = curr;
            if (holder == null) {
                return;
            }
            cancelAnimation();
            int from = holder.view.getOffset();
            if (from == offset) {
                onSmoothChangeOffsetComplete(offset);
                return;
            }
            final ValueAnimator a = ValueAnimator.ofInt(from, offset);
            a.setDuration(ANIMATION_DURATION);
            a.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    setOffset(holder, (Integer) animation.getAnimatedValue());
                }
            });
            a.addListener(new AnimatorListenerAdapter() {
                private boolean cancelled;

                @Override
                public void onAnimationCancel(Animator animation) {
                    cancelled = true;
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (animator == a) {
                        animator = null;
                    }
                    if (!cancelled) {
                        setOffset(holder, offset);
                        onSmoothChangeOffsetComplete(offset);
                    }
                }
            });
            animator = a;
            a.start();
        }
    }
}
