/*
 * Builds pull-to-refresh on CrossSlideLayout: initial installs a RefreshSlideManager and adds a
 * header at the top and a footer at the bottom. The manager's callbacks turn drag offsets into
 * pull statuses on those views. On release they decide whether the view snaps back, stays open at
 * the release-load offset or starts loading. loadingGravity records which end is loading, or -1
 * for none, and is shared by startLoading, the manager and setLoadingComplete. A release starts
 * loading only when neither end is loading, and the host closes the open end with
 * setLoadingComplete.
 */
package cn.rennetia.youxiang.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Pull to refresh and pull to load more around one scrolling content view. Pulling past the top
 * shows a {@link HeaderSlideView}, pulling past the end a footer; released beyond their load
 * offset they stay open and the listener gets {@link Gravity#TOP} (48, refresh) or
 * {@link Gravity#BOTTOM} (80, load more). {@link #setLoadingComplete()} closes them again.
 * <p>
 * Pull status of a refresh view: 1 pull, 2 release to load, 3 loading, 4 complete.
 */
public class RefreshSlideLayout extends CrossSlideLayout {

    public static final int STATUS_PULL = 1;
    public static final int STATUS_RELEASE_LOAD = 2;
    public static final int STATUS_LOADING = 3;
    public static final int STATUS_COMPLETE = 4;

    public interface OnPullLoadingListener {
        /**
         * @param gravity 48 (Gravity.TOP) refresh, 80 (Gravity.BOTTOM) load more
         */
        void onLoading(int gravity);
    }

    private OnPullLoadingListener onPullLoadingListener;
    private SlideRefreshView header;
    private SlideRefreshView footer;
    /**
     * Gravity of the end that is loading, or -1 when none is; set in startLoading and cleared in
     * setLoadingComplete.
     */
    private int loadingGravity = -1;

    public RefreshSlideLayout(@NonNull Context context) {
        super(context);
        initial(context);
    }

    public RefreshSlideLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initial(context);
    }

    public RefreshSlideLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initial(context);
    }

    private void initial(Context context) {
        setSlideManager(new RefreshSlideManager());
        header = new HeaderSlideView(context);
        footer = new FooterSlideView(context);
        addSlideView(header, Gravity.TOP);
        addSlideView(footer, Gravity.BOTTOM);
    }

    public void setOnPullLoadingListener(OnPullLoadingListener listener) {
        this.onPullLoadingListener = listener;
    }

    /**
     * Turns pulling at gravity 48 (top) or 80 (bottom) on or off.
     */
    public void setSlideEnable(int gravity, boolean enable) {
        SlideViewHolder holder = getSlideManager().getSlideView(gravity);
        if (holder != null) {
            // Only the holder's flag changes; a gravity with no holder is ignored.
            holder.enable = enable;
        }
    }

    /**
     * Opens the header as if the user had pulled it and asks the listener to refresh.
     */
    public void performRefresh() {
        SlideViewHolder holder = getSlideManager().getSlideView(Gravity.TOP);
        if (holder == null || !holder.enable) {
            return;
        }
        startLoading(holder);
    }

    /**
     * The refresh or load more finished: the open view shows "complete" and closes.
     */
    public void setLoadingComplete() {
        // Cleared first, so that when the close animation reaches 0, onSmoothChangeOffsetComplete
        // sets the view back to the pull status.
        loadingGravity = -1;
        SlideManager manager = getSlideManager();
        for (int gravity : new int[]{Gravity.TOP, Gravity.BOTTOM}) {
            SlideViewHolder holder = manager.getSlideView(gravity);
            // Only an open view is closed; it shows complete while it animates back to 0.
            if (holder != null && holder.view.getOffset() > 0) {
                ((SlideRefreshView) holder.view).onPullStatusChanged(STATUS_COMPLETE);
                manager.setCurrSlideViewHolder(gravity);
                manager.smoothChangeOffsetTo(0);
            }
        }
    }

    /**
     * Marks this end as loading, shows the loading status and animates the view open to its
     * release-load offset. It then calls the listener with 48 for the header or 80 for the footer.
     */
    private void startLoading(SlideViewHolder holder) {
        SlideRefreshView view = (SlideRefreshView) holder.view;
        loadingGravity = holder.gravity;
        view.onPullStatusChanged(STATUS_LOADING);
        getSlideManager().setCurrSlideViewHolder(holder.gravity);
        getSlideManager().smoothChangeOffsetTo(view.getReleaseLoadOffset());
        if (onPullLoadingListener != null) {
            onPullLoadingListener.onLoading(holder.gravity);
        }
    }

    private class RefreshSlideManager extends SlideManager {

        @Override
        public void onSlideStop(SlideView slideView, int gravity, int offset, float offsetVelocity) {
            SlideRefreshView view = (SlideRefreshView) slideView;
            if (loadingGravity == gravity) {
                // The loading end can be dragged further but settles at no more than its
                // release-load offset. Example: with the footer loading at 50 px, a release at 70
                // goes back to 50, and a release at 30 stays at 30.
                smoothChangeOffsetTo(Math.min(offset, view.getReleaseLoadOffset()));
            } else if (loadingGravity == -1 && offset >= view.getReleaseLoadOffset()) {
                startLoading(getSlideView(gravity));
            } else {
                // Short pulls, and pulls on the other end while one end is loading, snap shut.
                smoothChangeOffsetTo(0);
            }
        }

        @Override
        public void onSlideOffsetChanged(SlideView slideView, int gravity, View orientView, boolean isPerform) {
            SlideRefreshView view = (SlideRefreshView) slideView;
            // During user drags, as opposed to performed offsets, the text flips between pull and
            // release-to-load at the threshold; the loading end keeps its loading text.
            if (!isPerform && loadingGravity != gravity) {
                view.onPullStatusChanged(view.getOffset() >= view.getReleaseLoadOffset() ? STATUS_RELEASE_LOAD : STATUS_PULL);
            }
            if (slideView.getOffset() <= 0) {
                releaseSlideViewLock();
            }
        }

        @Override
        public boolean onSmoothChangeOffsetComplete(int offset) {
            // Only a finished close resets statuses: each end at 0 that is not loading goes back
            // to pull, which replaces complete after setLoadingComplete.
            if (offset == 0) {
                SlideViewHolder[] holders = {getSlideView(Gravity.TOP), getSlideView(Gravity.BOTTOM)};
                for (SlideViewHolder holder : holders) {
                    if (holder != null && holder.view.getOffset() == 0 && loadingGravity != holder.gravity) {
                        ((SlideRefreshView) holder.view).onPullStatusChanged(STATUS_PULL);
                    }
                }
                releaseSlideViewLock();
            }
            return true;
        }
    }

    /**
     * A refresh view: a slide view that shows the pull status.
     */
    public abstract static class SlideRefreshView extends SlideView {

        public SlideRefreshView(@NonNull Context context) {
            super(context);
        }

        /**
         * 1 pull, 2 release to load, 3 loading, 4 complete
         */
        public abstract void onPullStatusChanged(int status);

        /**
         * The offset from which a release starts loading, and at which the view stays while loading.
         */
        public abstract int getReleaseLoadOffset();

        /**
         * Refresh views do nothing here; releases are handled in RefreshSlideManager.onSlideStop.
         */
        @Override
        public void onSlideStop() {
        }

        @Override
        public int offsetContent() {
            return 0;
        }
    }

    /**
     * The "load more" view under the content.
     */
    private static class FooterSlideView extends SlideRefreshView {

        private final TextView info;
        /**
         * Offset at which a release loads, 50dp. The text area is exactly this tall, so while
         * loading the open part shows only the text.
         */
        private final int releaseLoadOffset;
        /**
         * Farthest the footer can be pulled, 80dp, which is also its minimum height.
         */
        private final int maxOffset;
        /**
         * Current pull distance, built here from the drag deltas and clamped to 0..maxOffset.
         */
        private int offset;

        FooterSlideView(Context context) {
            super(context);
            releaseLoadOffset = dp(context, 50);
            maxOffset = dp(context, 80);
            info = new TextView(context);
            info.setGravity(Gravity.CENTER);
            info.setTextColor(0xff999999);
            info.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            addView(info, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, releaseLoadOffset, Gravity.TOP));
            setMinimumHeight(maxOffset);
            setBackgroundColor(0xFFF7F7F7);
            // Starts with the pull text.
            onPullStatusChanged(STATUS_PULL);
        }

        private static int dp(Context context, float dp) {
            return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
        }

        @Override
        public void onPullStatusChanged(int status) {
            switch (status) {
                case STATUS_PULL:
                    info.setText("上拉加载更多");
                    break;
                case STATUS_RELEASE_LOAD:
                    info.setText("松开加载更多");
                    break;
                case STATUS_LOADING:
                    info.setText("正在加载...");
                    break;
                case STATUS_COMPLETE:
                    info.setText("加载完成");
                    break;
            }
        }

        @Override
        public int getReleaseLoadOffset() {
            return releaseLoadOffset;
        }

        @Override
        public int getMaxOffset() {
            return maxOffset;
        }

        @Override
        public void onSlideOffsetChanged(int offset, int offsetChanged, boolean isPerform) {
            // User drags are damped; performed offsets are taken as given.
            if (!isPerform) {
                // harder to pull the further it is open
                float rate = Math.max(0.2f, 1.0f - (float) this.offset / maxOffset);
                // Example with maxOffset 80: at offset 0 a 10 px drag moves 10, at 40 the rate is
                // 0.5 so it moves 5, and from 64 on the rate is floored at 0.2 so it moves 2. The
                // result is clamped to 0..80.
                this.offset = Math.max(0, Math.min(maxOffset, this.offset + Math.round(offsetChanged * rate)));
            } else {
                this.offset = offset;
            }
        }

        @Override
        public int getOffset() {
            return offset;
        }
    }
}
