/*
 * getItemOffsets reserves space after each item, and onDraw paints the drawable into that space.
 * Both use isLast to leave the final adapter item without a divider. The offset and the drawn size
 * come from the same intrinsic width or height, so the two stay in step. A drawable that resolves
 * to null turns the decoration into a no-op.
 */
package cn.rennetia.youxiang.baselib.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 列表分割线. 以一个 drawable 作为分割线，画在每个条目之后（最后一条除外）.
 * orientation 取 LinearLayoutManager 的方向：0 横向（画竖线，宽度取 drawable 的宽），1 纵向（画横线，高度取 drawable 的高）.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    private final Drawable divider;
    private final int orientation;

    public DividerItemDecoration(Context context, int orientation, int drawableRes) {
        this.divider = ContextCompat.getDrawable(context, drawableRes);
        this.orientation = orientation;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The zero offset also applies to the last item, so the list ends without a trailing gap.
        if (divider == null || isLast(view, parent)) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        // Any orientation value other than HORIZONTAL is treated as vertical.
        if (orientation == HORIZONTAL) {
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
        } else {
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (divider == null) {
            return;
        }
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            if (isLast(child, parent)) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == HORIZONTAL) {
                // The line starts just past the right margin and follows translationX, so it moves
                // with items while they animate.
                int left = child.getRight() + params.rightMargin + Math.round(child.getTranslationX());
                int right = left + divider.getIntrinsicWidth();
                divider.setBounds(left, child.getTop(), right, child.getBottom());
            } else {
                int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
                int bottom = top + divider.getIntrinsicHeight();
                // Vertical lists draw the line across the parent's width inside its padding, not
                // across the child's width. Horizontal lists use the child's top and bottom.
                divider.setBounds(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), bottom);
            }
            divider.draw(c);
        }
    }

    private boolean isLast(View view, RecyclerView parent) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        int position = parent.getChildAdapterPosition(view);
        // With 5 items only position 4 is last. A null adapter makes no child last. A child with
        // no adapter position gets -1, which matches only when the adapter is empty.
        return adapter != null && position == adapter.getItemCount() - 1;
    }
}
