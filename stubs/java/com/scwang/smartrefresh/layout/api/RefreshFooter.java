// Stand-in for SmartRefreshLayout 1.1.0's RefreshFooter (not served): a view shown below the content while pulling up.
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter extends RefreshInternal {
    /** Switches the footer to its no-more-data look; returns whether it supports that. */
    boolean setNoMoreData(boolean noMoreData);
}
