/*
 * Connects the collection activity's RecyclerView and empty layout to views looked up by id in the
 * given root view, throwing if either is missing or has the wrong type. unbind nulls both fields
 * and then the target, and a second unbind throws IllegalStateException.
 */
package cn.rennetia.youxiang.ui.mycollection.v;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.rennetia.youxiang.R;

public class MyCollectionActivity_ViewBinding<T extends MyCollectionActivity> implements Unbinder {
    protected T target;

    @UiThread
    public MyCollectionActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.rcvCollection = Utils.findRequiredViewAsType(source, R.id.rcv_collection, "field 'rcvCollection'", RecyclerView.class);
        target.llayoutNoCollect = Utils.findRequiredViewAsType(source, R.id.llayout_no_collect, "field 'llayoutNoCollect'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // The view fields are nulled first and the target last, so the null check above catches
        // any repeated call.
        target.rcvCollection = null;
        target.llayoutNoCollect = null;

        this.target = null;
    }
}
