/*
 * Copies the list view and the empty-placeholder view from the inflated layout into the activity's
 * fields, and clears them again on unbind. The constructor looks up both views by id in the source
 * view and throws if either is missing or has another type. unbind nulls both fields and the
 * target, so a second call throws IllegalStateException.
 */
package cn.rennetia.youxiang.ui.mypublish.v;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.rennetia.youxiang.R;

public class MyPublishActivity_ViewBinding<T extends MyPublishActivity> implements Unbinder {
    protected T target;

    @UiThread
    public MyPublishActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.rcvPublish = Utils.findRequiredViewAsType(source, R.id.rcv_publish, "field 'rcvPublish'", RecyclerView.class);
        target.llayoutNoPublish = Utils.findRequiredViewAsType(source, R.id.llayout_no_publish, "field 'llayoutNoPublish'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.rcvPublish = null;
        target.llayoutNoPublish = null;

        this.target = null;
    }
}
