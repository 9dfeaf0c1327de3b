/*
 * Binds the activity's RecyclerView field from the layout view on construction and clears it again
 * on unbind.
 */
package cn.rennetia.youxiang.ui.commoninfo.v;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.rennetia.youxiang.R;

public class CommonInfoActivity_ViewBinding<T extends CommonInfoActivity> implements Unbinder {
    protected T target;


    @UiThread
    public CommonInfoActivity_ViewBinding(T target, View source) {
        this.target = target;
        // Throws if the layout has no view with this id or the view is not a RecyclerView.
        target.rcvCommonInfo = Utils.findRequiredViewAsType(source, R.id.rcv_common_info, "field 'rcvCommonInfo'", RecyclerView.class);
    }


    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.rcvCommonInfo = null;

        this.target = null;
    }
}
