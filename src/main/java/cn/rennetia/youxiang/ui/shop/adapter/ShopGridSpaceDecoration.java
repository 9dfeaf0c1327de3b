/*
 * Sets each grid cell's offsets from one 15dp dimension. It reads the column count and column from
 * the GridLayoutManager when one is used, and otherwise assumes two columns taken from the adapter
 * position.
 */
package cn.rennetia.youxiang.ui.shop.adapter;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.rennetia.youxiang.R;

/**
 * 两列网格的间距：外侧留 15dp，两列之间共 15dp（每侧一半），首行顶部留 15dp，每行底部留 15dp。
 */
public class ShopGridSpaceDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int space = parent.getResources().getDimensionPixelOffset(R.dimen.common_space_15dp);
        int spanCount = 2;
        int spanIndex = parent.getChildAdapterPosition(view) % spanCount;
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) manager).getSpanCount();
            spanIndex = ((GridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
        }
        int position = parent.getChildAdapterPosition(view);
        // With a space of 30px in two columns, the left cell gets left 30 and right 15, and the
        // right cell left 15 and right 30, so the gap between them is 30.
        outRect.left = spanIndex == 0 ? space : space / 2;
        outRect.right = spanIndex == spanCount - 1 ? space : space / 2;
        // Adapter position -1, as for a view being removed, does not count as the first row, so it
        // gets no top space.
        outRect.top = position >= 0 && position < spanCount ? space : 0;
        outRect.bottom = space;
    }
}
