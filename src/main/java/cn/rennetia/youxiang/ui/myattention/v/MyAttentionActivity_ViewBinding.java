/*
 * Connects the activity's list and empty-layout fields to views looked up by id in the given root
 * view. findRequiredViewAsType throws if a view is missing or has the wrong type. unbind nulls
 * both fields and the target, and a second unbind throws IllegalStateException.
 */
package cn.rennetia.youxiang.ui.myattention.v;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.rennetia.youxiang.R;

/**
 * 我的关注
 */
public class MyAttentionActivity_ViewBinding<T extends MyAttentionActivity> implements Unbinder {
    protected T target;

    @UiThread
    public MyAttentionActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.rcvView = Utils.findRequiredViewAsType(source, R.id.rcvView, "field 'rcvView'", RecyclerView.class);
        target.llayoutNoAttention = Utils.findRequiredViewAsType(source, R.id.llayout_no_attention, "field 'llayoutNoAttention'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.rcvView = null;
        target.llayoutNoAttention = null;

        this.target = null;
    }
}
