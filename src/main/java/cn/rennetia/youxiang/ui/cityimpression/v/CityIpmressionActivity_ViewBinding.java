/*
 * Binds the city-impression activity's RecyclerView field from a source view by id, failing if the
 * id is missing. unbind nulls the field, and it throws if called again after the bindings have
 * already been cleared.
 */
package cn.rennetia.youxiang.ui.cityimpression.v;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.rennetia.youxiang.R;

public class CityIpmressionActivity_ViewBinding<T extends CityIpmressionActivity>
        implements Unbinder {
    protected T target;


    @UiThread
    public CityIpmressionActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.recycleview = Utils.findRequiredViewAsType(source,
                R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        target.recycleview = null;


        // Clearing target is what makes a repeated unbind throw.
        this.target = null;
    }
}
