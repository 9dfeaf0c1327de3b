/*
 * Wraps a RecyclerView with a vertical linear layout, a divider decoration, click dispatch to rows
 * and a scroll-offset callback, all set up in initial. When header views exist, setAdapter and
 * addHeaderView install a HeaderAdapter that puts them at positions 0 to n-1 and shifts the user's
 * rows by n. Positions from the RecyclerView are reduced by the header count before they reach the
 * user's adapter or listener. The decoration reads the same header list and the
 * drawFixedViewDivider flag to choose which rows get a divider, and userAdapter keeps the
 * unwrapped adapter for click callbacks.
 */
package cn.rennetia.youxiang.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical list: RecyclerView with item clicks, header views, a divider between rows (1px light
 * grey until setDivider changes it; under the header views too unless drawFixedViewDivider(false))
 * and a scroll-offset listener.
 * <p>
 * Item clicks go to rows whose item view has no click listener of its own; position is the
 * adapter position (headers not counted). Header views sit above the adapter's rows; the adapter
 * given to setAdapter is then wrapped, and getAdapter returns the wrapper.
 */
public class ListRecyclerView extends RecyclerView {

    public interface OnItemClickListener {
        void onItemClick(BaseAdapter adapter, View itemView, int position, long itemId);
    }

    public interface OnScrollChangedListener {
        /**
         * t / oldt are the vertical scroll offsets of the list content, in pixels.
         */
        void onScrollChanged(int l, int t, int oldl, int oldt);
    }

    /**
     * The adapter type of the list: a RecyclerView adapter that can hand out the item at a position.
     */
    public abstract static class BaseAdapter<VH extends ViewHolder> extends Adapter<VH> {
        public abstract Object getItem(int position);
    }

    /**
     * Header views in display order; a header's index in this list is both its adapter position
     * and its view-type offset from TYPE_HEADER_BASE.
     */
    private final List<View> headerViews = new ArrayList<>();
    /**
     * The adapter given to setAdapter if it is a BaseAdapter, else null; clicks are reported only
     * while it is set.
     */
    private BaseAdapter userAdapter;
    private OnItemClickListener onItemClickListener;
    private OnScrollChangedListener onScrollChangedListener;
    private final DividerDecoration divider = new DividerDecoration();
    private boolean drawFixedViewDivider = true;
    /**
     * Vertical offset seen at the previous onScrolled, passed as oldt in the next callback; starts
     * at 0.
     */
    private int lastScrollOffset;

    public ListRecyclerView(@NonNull Context context) {
        super(context);
        initial(context);
    }

    public ListRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initial(context);
    }

    public ListRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initial(context);
    }

    private void initial(Context context) {
        setLayoutManager(new LinearLayoutManager(context));
        divider.drawable = new ColorDrawable(0xffe5e5e5);
        divider.height = 1;
        addItemDecoration(divider);
        addOnChildAttachStateChangeListener(new OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
                // Rows that already have their own click listener keep it, and the others get
                // itemClick. A recycled view that already holds itemClick counts as having a
                // listener and is left alone. Header holders get itemClick too, but their clicks
                // are dropped because their position turns negative.
                if (!view.hasOnClickListeners()) {
                    view.setOnClickListener(itemClick);
                }
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
            }
        });
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // The offset is read fresh instead of summing dy, and the callback fires only when
                // it really changed, so a horizontal-only scroll is not reported. lastScrollOffset
                // is updated even with no listener, so the first callback after one is set has a
                // correct oldt.
                int offset = computeVerticalScrollOffset();
                if (onScrollChangedListener != null && offset != lastScrollOffset) {
                    onScrollChangedListener.onScrollChanged(0, offset, 0, lastScrollOffset);
                }
                lastScrollOffset = offset;
            }
        });
    }

    private final View.OnClickListener itemClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (onItemClickListener == null || userAdapter == null) {
                return;
            }
            int position = getChildAdapterPosition(v);
            // A view that no longer maps to an adapter position is ignored.
            if (position == NO_POSITION) {
                return;
            }
            // Example: with 2 headers, a tap at adapter position 5 reports user position 3, while
            // taps on the headers at 0 and 1 become negative and are dropped.
            position -= headerViews.size();
            if (position >= 0 && position < userAdapter.getItemCount()) {
                onItemClickListener.onItemClick(userAdapter, v, position, userAdapter.getItemId(position));
            }
        }
    };

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnScrollChangedListener(OnScrollChangedListener listener) {
        this.onScrollChangedListener = listener;
    }

    /**
     * Divider drawn under each row except the last and the headers; null or height 0 draws none.
     */
    public void setDivider(Drawable drawable, int height) {
        divider.drawable = drawable;
        // Height is forced to 0 when there is no drawable, so getItemOffsets leaves no empty gap.
        divider.height = drawable == null ? 0 : height;
        // Item offsets are cached per child, so the decorations are invalidated for the new
        // divider to change the spacing.
        invalidateItemDecorations();
    }

    /**
     * Whether the divider is also drawn under the header views (on by default).
     */
    public void drawFixedViewDivider(boolean draw) {
        drawFixedViewDivider = draw;
        // The spacing depends on this flag, so the cached offsets are invalidated here as well.
        invalidateItemDecorations();
    }

    /**
     * Adds a full-width view above the rows.
     */
    public void addHeaderView(View view) {
        headerViews.add(view);
        // super.getAdapter is the adapter actually installed: the wrapper if there is one,
        // otherwise the user's adapter.
        Adapter current = super.getAdapter();
        if (current instanceof HeaderAdapter) {
            // The wrapper reads headerViews live, so a full refresh is enough to show the new
            // header.
            current.notifyDataSetChanged();
        } else if (userAdapter != null) {
            // This is the first header for a list that already has a BaseAdapter, so that adapter
            // is wrapped now. A list with no adapter yet is wrapped later, in setAdapter.
            super.setAdapter(new HeaderAdapter(userAdapter));
        }
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        // Any other adapter type is still shown but gets no item clicks, because itemClick needs
        // userAdapter.
        userAdapter = adapter instanceof BaseAdapter ? (BaseAdapter) adapter : null;
        // Without headers the adapter is installed as it is, so getAdapter returns it unwrapped.
        if (adapter != null && !headerViews.isEmpty()) {
            super.setAdapter(new HeaderAdapter(adapter));
        } else {
            super.setAdapter(adapter);
        }
    }

    private class DividerDecoration extends ItemDecoration {
        Drawable drawable;
        int height;

        /**
         * One rule decides both the reserved gap and the painting, so the two always agree. When a
         * wrapper is installed and drawFixedViewDivider is off, positions below the header count
         * are skipped, and the last position never gets a divider. Example: 2 headers, 5 rows,
         * flag off gives dividers at positions 2 to 5, but none at 0, 1 or 6.
         */
        private boolean hasDivider(View child, RecyclerView parent) {
            if (drawable == null || height <= 0) {
                return false;
            }
            int position = parent.getChildAdapterPosition(child);
            Adapter adapter = parent.getAdapter();
            int first = adapter instanceof HeaderAdapter && !drawFixedViewDivider ? headerViews.size() : 0;
            return position != NO_POSITION && position >= first && position < adapter.getItemCount() - 1;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull State state) {
            // Reserving height pixels under the child spaces the rows apart, and onDraw fills that
            // gap.
            outRect.set(0, 0, 0, hasDivider(view, parent) ? height : 0);
        }

        @Override
        public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull State state) {
            // Dividers span the list's width inside its horizontal padding.
            int left = parent.getPaddingLeft();
            int right = parent.getWidth() - parent.getPaddingRight();
            for (int i = 0; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                if (hasDivider(child, parent)) {
                    // The divider starts below the child's bottom margin, at the top of the gap
                    // that getItemOffsets reserved.
                    int top = child.getBottom() + ((LayoutParams) child.getLayoutParams()).bottomMargin;
                    drawable.setBounds(left, top, right, top + height);
                    drawable.draw(c);
                }
            }
        }
    }

    /**
     * Puts the header views before the wrapped adapter's rows.
     */
    private class HeaderAdapter extends Adapter<ViewHolder> {
        /**
         * Header n gets type TYPE_HEADER_BASE + n, and onCreateViewHolder recovers n by
         * subtraction. The inner adapter's types must therefore stay outside TYPE_HEADER_BASE to
         * TYPE_HEADER_BASE + header count - 1.
         */
        private static final int TYPE_HEADER_BASE = Integer.MIN_VALUE / 2;
        private final Adapter inner;

        HeaderAdapter(Adapter inner) {
            this.inner = inner;
        }

        /**
         * Forwards the inner adapter's change notifications shifted past the headers; a move falls
         * back to a full refresh.
         */
        private final AdapterDataObserver observer = new AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                // Example: with 2 headers, inner rows 0 to 2 changing become wrapper positions 2
                // to 4.
                notifyItemRangeChanged(positionStart + headerViews.size(), itemCount);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart + headerViews.size(), itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart + headerViews.size(), itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyDataSetChanged();
            }
        };

        @Override
        public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
            // The wrapper observes the inner adapter only while attached to a list and unregisters
            // on detach.
            inner.registerAdapterDataObserver(observer);
        }

        @Override
        public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
            inner.unregisterAdapterDataObserver(observer);
        }

        @Override
        public int getItemViewType(int position) {
            if (position < headerViews.size()) {
                return TYPE_HEADER_BASE + position;
            }
            return inner.getItemViewType(position - headerViews.size());
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Any type outside the header range gives an out-of-range index and goes to the inner
            // adapter.
            int index = viewType - TYPE_HEADER_BASE;
            if (index >= 0 && index < headerViews.size()) {
                View header = headerViews.get(index);
                // A view can have only one parent, so the header is taken out of any earlier
                // parent before it goes into the new holder.
                if (header.getParent() instanceof ViewGroup) {
                    ((ViewGroup) header.getParent()).removeView(header);
                }
                // The header sits in a full-width FrameLayout holder, so the RecyclerView holds
                // the frame and the header keeps frame layout params.
                FrameLayout holder = new FrameLayout(parent.getContext());
                holder.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                holder.addView(header, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return new ViewHolder(holder) {
                };
            }
            return inner.onCreateViewHolder(parent, viewType);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // Header holders need no binding because their content is the header view itself;
            // inner rows are bound at their shifted position.
            if (position >= headerViews.size()) {
                inner.onBindViewHolder(holder, position - headerViews.size());
            }
        }

        @Override
        public int getItemCount() {
            return headerViews.size() + inner.getItemCount();
        }

        @Override
        public long getItemId(int position) {
            // Headers have no stable id; rows take the inner adapter's id at the shifted position.
            return position < headerViews.size() ? NO_ID : inner.getItemId(position - headerViews.size());
        }
    }
}
