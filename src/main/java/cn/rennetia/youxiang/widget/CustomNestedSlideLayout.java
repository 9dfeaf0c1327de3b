/*
 * A CrossSlideLayout with its own slide manager, which snaps the top header to either fully open
 * or closed and routes nested pre-scrolls to the header while it shows any offset. onFinishInflate
 * caches the TOP slide view as the header. The scroll and snap callbacks then use that cached
 * header, so they depend on inflation having finished.
 */
package cn.rennetia.youxiang.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

public class CustomNestedSlideLayout extends CrossSlideLayout {


    CustomNestedSlideHeader header;


    public CustomNestedSlideLayout(Context context) {
        super(context);
        initial(context);
    }

    public CustomNestedSlideLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initial(context);
    }

    public CustomNestedSlideLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initial(context);
    }

    private void initial(Context context) {
        // Installed in every constructor, so the custom snapping applies before any children are
        // inflated.
        setSlideManager(new MySlideManager());
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed,
                               int dyUnconsumed) {
        super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The TOP slide view must be a CustomNestedSlideHeader, otherwise this cast throws.
        header = (CustomNestedSlideHeader)
                getSlideManager().getSlideView(Gravity.TOP).view;
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        // While the header is open by any amount, TOP is made the current slide view before the
        // base class handles the pre-scroll.
        if (header.getOffset() > 0) {
            getSlideManager().setCurrSlideViewHolder(Gravity.TOP);
        }
        super.onNestedPreScroll(target, dx, dy, consumed);
    }

    private class MySlideManager extends SlideManager {

        @Override
        public void onSlideStop(SlideView slideView, int gravity, int offset, float offsetVelocity) {
            // Snaps to the nearer end, using integer division: with an open distance of 498, half
            // is 249, so an offset of 250 opens fully and 249 closes.
            smoothChangeOffsetTo((offset > (slideView.getMaxOffset() - header.offsetContent()) / 2
                    ? slideView.getMaxOffset() - header.offsetContent() : 0));
        }

        @Override
        public void onSlideOffsetChanged(SlideView slideView, int gravity, View orientView,
                                         boolean isPerform) {
            // Once the header is back at zero and the change is not a perform step, the manager's
            // slide view lock is released.
            if (!isPerform && slideView.getOffset() <= 0) releaseSlideViewLock();
        }

        @Override
        public boolean onSmoothChangeOffsetComplete(int offset) {
            // Reports completion only when the offset lands on one of the two snap targets, 0 or
            // the open distance.
            return (offset == 0 || offset == header.getMaxOffset() - header.offsetContent());
        }
    }
}
