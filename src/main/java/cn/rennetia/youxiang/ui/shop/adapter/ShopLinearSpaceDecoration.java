/*
 * RecyclerView asks getItemOffsets for each child's insets. The child's adapter position and the
 * adapter's item count decide the left and right inset, so the gap between two neighbours is only
 * the later item's left inset.
 */
package cn.rennetia.youxiang.ui.shop.adapter;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 横向列表的间距：首项左侧与末项右侧留 edgeSpace，相邻两项之间留 itemSpace，每项上下留 verticalSpace（均为 px）。
 */
public class ShopLinearSpaceDecoration extends RecyclerView.ItemDecoration {

    private int edgeSpace;
    private int itemSpace;
    private int verticalSpace;

    public ShopLinearSpaceDecoration(int edgeSpace, int itemSpace, int verticalSpace) {
        this.edgeSpace = edgeSpace;
        this.itemSpace = itemSpace;
        this.verticalSpace = verticalSpace;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        // A single item gets the edge space on both sides.
        int left = position == 0 ? edgeSpace : itemSpace;
        // Example with edgeSpace 16, itemSpace 8 and three items: the left/right insets are
        // (16,0), (8,0) and (8,16).
        int right = position == count - 1 ? edgeSpace : 0;
        outRect.set(left, verticalSpace, right, verticalSpace);
    }
}
