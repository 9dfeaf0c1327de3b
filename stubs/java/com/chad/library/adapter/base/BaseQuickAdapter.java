// Stand-in for BaseRecyclerViewAdapterHelper 2.9's BaseQuickAdapter (not served): a RecyclerView adapter over a list with header, load-more row and click listeners.
package com.chad.library.adapter.base;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.loadmore.LoadMoreView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Keeps only one header row and one load-more row. The library's BaseQuickAdapter also offers
 * footers, an empty view, item animations and long-click listeners, and none of these exist here.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    public static final int HEADER_VIEW = 0x00000111;
    public static final int LOADING_VIEW = 0x00000222;

    private final int layoutResId;
    private List<T> data;
    private LinearLayout headerLayout;
    /**
     * The default row is three centred texts built in code. The library's SimpleLoadMoreView is
     * inflated from a layout and shows a progress bar while loading.
     */
    private LoadMoreView loadMoreView = new DefaultLoadMoreView();
    private RequestLoadMoreListener loadMoreListener;
    private RecyclerView recyclerView;
    private boolean loadMoreEnable;
    private boolean nextLoadEnable;
    private boolean loading;
    private OnItemClickListener onItemClickListener;
    private OnItemChildClickListener onItemChildClickListener;

    public BaseQuickAdapter(@LayoutRes int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        this.data = data == null ? new ArrayList<T>() : data;
    }

    protected abstract void convert(K helper, T item);

    // ---- data ----

    /** The list the adapter shows; it is the very list passed in, not a copy. */
    public List<T> getData() {
        return data;
    }

    /** Replaces the list and opens load-more again when a listener is set. */
    public void setNewData(List<T> newData) {
        data = newData == null ? new ArrayList<T>() : newData;
        if (loadMoreListener != null) {
            loadMoreEnable = true;
            nextLoadEnable = true;
            loading = false;
            loadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_DEFAULT);
        }
        notifyDataSetChanged();
    }

    public void addData(T item) {
        data.add(item);
        notifyItemInserted(getHeaderLayoutCount() + data.size() - 1);
    }

    public void addData(Collection<? extends T> items) {
        data.addAll(items);
        notifyItemRangeInserted(getHeaderLayoutCount() + data.size() - items.size(), items.size());
    }

    /**
     * Removes the row at position. The load-more row is only shown beside data, so when the last row goes it goes
     * too, and the whole list is announced changed.
     */
    public void remove(int position) {
        data.remove(position);
        int internalPosition = getHeaderLayoutCount() + position;
        notifyItemRemoved(internalPosition);
        if (data.isEmpty()) {
            notifyDataSetChanged();
        }
        notifyItemRangeChanged(internalPosition, data.size() - position);
    }

    // ---- header ----

    public void addHeaderView(View header) {
        if (headerLayout == null) {
            headerLayout = new LinearLayout(header.getContext());
            headerLayout.setOrientation(LinearLayout.VERTICAL);
            headerLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        headerLayout.addView(header);
        if (headerLayout.getChildCount() == 1) {
            notifyItemInserted(0);
        }
    }

    public LinearLayout getHeaderLayout() {
        return headerLayout;
    }

    private int getHeaderLayoutCount() {
        return headerLayout == null || headerLayout.getChildCount() == 0 ? 0 : 1;
    }

    // ---- load more ----

    public void setLoadMoreView(LoadMoreView view) {
        loadMoreView = view;
    }

    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView view) {
        loadMoreListener = listener;
        loadMoreEnable = true;
        nextLoadEnable = true;
        loading = false;
        if (recyclerView == null) {
            recyclerView = view;
        }
    }

    /** Hides the load-more row, and shows it again only if the rows overflow the first screen. */
    public void disableLoadMoreIfNotFullPage() {
        setLoadMoreEnable(false);
        // Only a LinearLayoutManager, GridLayoutManager included, is measured, so with any other
        // manager the row stays hidden. The library also measures a StaggeredGridLayoutManager.
        if (recyclerView == null || !(recyclerView.getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        final LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                boolean allVisible = manager.findFirstCompletelyVisibleItemPosition() == 0
                        && manager.findLastCompletelyVisibleItemPosition() + 1 == getItemCount();
                if (!allVisible) {
                    setLoadMoreEnable(true);
                }
            }
        }, 50);
    }

    private void setLoadMoreEnable(boolean enable) {
        int before = getLoadMoreViewCount();
        loadMoreEnable = enable;
        int after = getLoadMoreViewCount();
        if (before == 1 && after == 0) {
            notifyItemRemoved(getLoadMoreViewPosition());
        } else if (before == 0 && after == 1) {
            loadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_DEFAULT);
            notifyItemInserted(getLoadMoreViewPosition());
        }
    }

    /** The current page arrived; the row goes back to idle so the next page can be asked for. */
    public void loadMoreComplete() {
        finishLoading(LoadMoreView.STATUS_DEFAULT);
        nextLoadEnable = true;
    }

    /** There are no more pages; the row shows its end view. */
    public void loadMoreEnd() {
        // The row stays and shows its end view here. The library also has loadMoreEnd(boolean),
        // which can remove the row instead, and that variant is not offered.
        finishLoading(LoadMoreView.STATUS_END);
        nextLoadEnable = false;
    }

    /** The page failed; the row shows its fail view, and a click on it asks again. */
    public void loadMoreFail() {
        finishLoading(LoadMoreView.STATUS_FAIL);
    }

    private void finishLoading(int status) {
        loading = false;
        if (getLoadMoreViewCount() == 0) {
            return;
        }
        loadMoreView.setLoadMoreStatus(status);
        notifyItemChanged(getLoadMoreViewPosition());
    }

    private int getLoadMoreViewCount() {
        return loadMoreListener == null || !loadMoreEnable || data.isEmpty() ? 0 : 1;
    }

    private int getLoadMoreViewPosition() {
        return getHeaderLayoutCount() + data.size();
    }

    private void autoLoadMore() {
        if (loading || !nextLoadEnable || loadMoreView.getLoadMoreStatus() != LoadMoreView.STATUS_DEFAULT) {
            return;
        }
        loading = true;
        loadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_LOADING);
        Runnable request = new Runnable() {
            @Override
            public void run() {
                loadMoreListener.onLoadMoreRequested();
            }
        };
        if (recyclerView != null) {
            recyclerView.post(request);
        } else {
            request.run();
        }
    }

    // ---- listeners ----

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        onItemChildClickListener = listener;
    }

    void dispatchChildClick(View view, BaseViewHolder holder) {
        if (onItemChildClickListener != null) {
            onItemChildClickListener.onItemChildClick(this, view, holder.getLayoutPosition() - getHeaderLayoutCount());
        }
    }

    // ---- RecyclerView.Adapter ----

    @Override
    public int getItemCount() {
        return getHeaderLayoutCount() + data.size() + getLoadMoreViewCount();
    }

    @Override
    public int getItemViewType(int position) {
        int headers = getHeaderLayoutCount();
        if (position < headers) {
            return HEADER_VIEW;
        }
        int index = position - headers;
        return index < data.size() ? getDefItemViewType(index) : LOADING_VIEW;
    }

    /** The view type of the data row at index; one type unless a subclass says otherwise. */
    protected int getDefItemViewType(int index) {
        return 0;
    }

    /** The layout a data row of viewType is inflated from. */
    protected int getLayoutResId(int viewType) {
        return layoutResId;
    }

    @Override
    @SuppressWarnings("unchecked")
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        final BaseViewHolder holder;
        if (viewType == HEADER_VIEW) {
            if (headerLayout.getParent() instanceof ViewGroup) {
                ((ViewGroup) headerLayout.getParent()).removeView(headerLayout);
            }
            holder = new BaseViewHolder(headerLayout);
        } else if (viewType == LOADING_VIEW) {
            View view = loadMoreView instanceof DefaultLoadMoreView ? ((DefaultLoadMoreView) loadMoreView).build(context)
                    : LayoutInflater.from(context).inflate(loadMoreView.getLayoutId(), parent, false);
            holder = new BaseViewHolder(view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (loadMoreView.getLoadMoreStatus() == LoadMoreView.STATUS_FAIL) {
                        loadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_DEFAULT);
                        notifyItemChanged(getLoadMoreViewPosition());
                    }
                }
            });
        } else {
            holder = new BaseViewHolder(LayoutInflater.from(context).inflate(getLayoutResId(viewType), parent, false));
            if (onItemClickListener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onItemClick(BaseQuickAdapter.this, v, holder.getLayoutPosition() - getHeaderLayoutCount());
                        }
                    }
                });
            }
        }
        holder.setAdapter(this);
        // The holder is always a plain BaseViewHolder, so K must be BaseViewHolder itself here.
        // The library instead creates an instance of the K subclass by reflection.
        return (K) holder;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        switch (holder.getItemViewType()) {
            case HEADER_VIEW:
                break;
            case LOADING_VIEW:
                loadMoreView.convert(holder);
                autoLoadMore();
                break;
            default:
                convert(holder, data.get(position - getHeaderLayoutCount()));
                break;
        }
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    /** Used when no LoadMoreView is set: three text rows built in code. */
    private static final class DefaultLoadMoreView extends LoadMoreView {
        private final int loadingId = View.generateViewId();
        private final int failId = View.generateViewId();
        private final int endId = View.generateViewId();

        View build(Context context) {
            FrameLayout root = new FrameLayout(context);
            root.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    (int) (40 * context.getResources().getDisplayMetrics().density)));
            addText(root, loadingId, "正在加载中...");
            addText(root, failId, "加载失败，请点我重试");
            addText(root, endId, "没有更多数据");
            return root;
        }

        private static void addText(FrameLayout root, int id, String text) {
            TextView view = new TextView(root.getContext());
            view.setId(id);
            view.setText(text);
            view.setGravity(Gravity.CENTER);
            view.setVisibility(View.GONE);
            root.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }

        @Override
        public int getLayoutId() {
            return 0;
        }

        @Override
        protected int getLoadingViewId() {
            return loadingId;
        }

        @Override
        protected int getLoadFailViewId() {
            return failId;
        }

        @Override
        protected int getLoadEndViewId() {
            return endId;
        }
    }
}
