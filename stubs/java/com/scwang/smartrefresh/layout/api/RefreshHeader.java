// Stand-in for SmartRefreshLayout 1.1.0's RefreshHeader (not served): a view shown above the content while pulling down.
package com.scwang.smartrefresh.layout.api;

public interface RefreshHeader extends RefreshInternal {
}
