/*
 * Connects ScenicTicketsActivcity's refreshLayout and recycleview fields to views found by id in
 * the source view, and clears them again. Each lookup is required, so a layout missing either id,
 * or holding a different view type under it, makes the constructor throw. unbind nulls both fields
 * and the target, so a second call throws IllegalStateException.
 */
package cn.rennetia.youxiang.ui.scenic.v;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.rennetia.youxiang.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ScenicTicketsActivcity_ViewBinding<T extends ScenicTicketsActivcity> implements Unbinder {
    protected T target;

    @UiThread
    public ScenicTicketsActivcity_ViewBinding(T target, View source) {
        this.target = target;

        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Throwing here stops a second unbind; otherwise it would hit a NullPointerException on
        // the field writes below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.refreshLayout = null;
        target.recycleview = null;

        this.target = null;
    }
}
