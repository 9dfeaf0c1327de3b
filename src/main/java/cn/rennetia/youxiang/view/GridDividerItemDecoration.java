/*
 * Reserves space for dividers and draws them between RecyclerView items laid out in a grid.
 * getItemOffsets and onDraw use the same position tests, so space is reserved exactly where a
 * divider is drawn. That means to the right of each item except those in the last column, and
 * below each item except those in the last row. Column and row come from the adapter position and
 * span count alone.
 */
package cn.rennetia.youxiang.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 网格分割线. 以一个 drawable 作分割线：每格右侧画竖线（宽度取 drawable 的宽，最后一列不画），
 * 下方画横线（高度取 drawable 的高，最后一行不画）. 需要配合 GridLayoutManager 使用.
 */
public class GridDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Drawable divider;

    public GridDividerItemDecoration(Context context, int drawableRes) {
        this.divider = ContextCompat.getDrawable(context, drawableRes);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Without a drawable, or for a view no longer bound to an adapter position, no space is
        // reserved.
        if (divider == null || position == RecyclerView.NO_POSITION) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        int spanCount = getSpanCount(parent);
        int itemCount = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        // Example with 3 spans: position 5 gives (5 + 1) % 3 == 0, so it is in the last column and
        // gets no right offset.
        int right = isLastColumn(position, spanCount) ? 0 : divider.getIntrinsicWidth();
        int bottom = isLastRow(position, spanCount, itemCount) ? 0 : divider.getIntrinsicHeight();
        outRect.set(0, 0, right, bottom);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (divider == null) {
            return;
        }
        int spanCount = getSpanCount(parent);
        int itemCount = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (!isLastColumn(position, spanCount)) {
                // The vertical divider starts just past the child's right margin and spans the
                // child's height.
                int left = child.getRight() + params.rightMargin;
                divider.setBounds(left, child.getTop(), left + divider.getIntrinsicWidth(), child.getBottom());
                divider.draw(c);
            }
            if (!isLastRow(position, spanCount, itemCount)) {
                int top = child.getBottom() + params.bottomMargin;
                // The horizontal divider runs past the child's right edge by the divider's width,
                // which fills the corner where the two dividers meet.
                divider.setBounds(child.getLeft(), top, child.getRight() + divider.getIntrinsicWidth(), top + divider.getIntrinsicHeight());
                divider.draw(c);
            }
        }
    }

    private int getSpanCount(RecyclerView parent) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        // Any other layout manager counts as one span, so every item is in the last column and
        // only horizontal dividers appear.
        return layoutManager instanceof GridLayoutManager ? ((GridLayoutManager) layoutManager).getSpanCount() : 1;
    }

    private boolean isLastColumn(int position, int spanCount) {
        // Treats each item as one span wide; position is zero-based.
        return (position + 1) % spanCount == 0;
    }

    private boolean isLastRow(int position, int spanCount, int itemCount) {
        // Example: 10 items in 3 spans leaves 10 % 3 = 1 item in the last row, so it starts at
        // position 9. With 9 items the last row starts at 9 - 3 = 6, covering positions 6 to 8.
        int lastRowStart = itemCount - (itemCount % spanCount == 0 ? spanCount : itemCount % spanCount);
        return position >= lastRowStart;
    }
}
