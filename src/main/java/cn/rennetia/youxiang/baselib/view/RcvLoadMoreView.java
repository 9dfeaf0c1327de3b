/*
 * Provides the footer layout and the ids of its three state views, which the adapter library's
 * LoadMoreView switches between while a list loads more items, when loading fails and when there
 * is no more to load.
 */
package cn.rennetia.youxiang.baselib.view;

import com.chad.library.adapter.base.loadmore.LoadMoreView;

import cn.rennetia.youxiang.baselib.BaseLibResources;

public class RcvLoadMoreView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return BaseLibResources.LayoutRes.rcv_load_more_view;
    }

    @Override
    protected int getLoadingViewId() {
        return BaseLibResources.IdRes.load_more_loading_view;
    }

    @Override
    protected int getLoadFailViewId() {
        return BaseLibResources.IdRes.load_more_load_fail_view;
    }

    @Override
    protected int getLoadEndViewId() {
        return BaseLibResources.IdRes.load_more_load_end_view;
    }
}
