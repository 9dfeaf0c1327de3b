/*
 * Adds the plane list field to the base pay binding. The constructor binds the base views first,
 * and unbind clears the base bindings before the list field.
 */
package cn.rennetia.youxiang.ui.pay;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.widget.ListRecyclerView;

public class PlanePayActivity_ViewBinding<T extends PlanePayActivity> extends BasePayActivity_ViewBinding<T> {

    @UiThread
    public PlanePayActivity_ViewBinding(T target, View source) {
        super(target, source);

        target.listRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_plane_pay_listview, "field 'listRecyclerView'", ListRecyclerView.class);
    }

    @Override
    public void unbind() {
        // Copied before super.unbind, which sets this.target to null; without the copy, the list
        // field could not be cleared afterwards.
        T target = (T) this.target;

        super.unbind();

        target.listRecyclerView = null;
    }
}
