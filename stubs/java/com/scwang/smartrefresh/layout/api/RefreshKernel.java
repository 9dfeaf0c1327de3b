// Stand-in for SmartRefreshLayout 1.1.0's RefreshKernel (not served): the handle a header gets in onInitialized; no header here calls into it.
package com.scwang.smartrefresh.layout.api;

public interface RefreshKernel {
}
