// Stand-in for JPTabBar's OnTabSelectListener (not served): told of tab selections, and may veto one.
package com.jpeng.jptabbar;

public interface OnTabSelectListener {
    void onTabSelect(int index);

    /** Returning true keeps the current tab and drops the selection of index. */
    boolean onInterruptSelect(int index);
}
