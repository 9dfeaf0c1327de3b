/*
 * Connects CityListActivity to its layout. The constructor finds six required views in the source
 * view by id and stores each in the matching field of the target. It also puts a debouncing click
 * listener on the location view that calls the target's no-argument onClick. unbind undoes this:
 * it clears the fields and the listener, and it may run only once per binding.
 */
package cn.rennetia.youxiang.ui.shop.v;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.widget.FontTextView;

public class CityListActivity_ViewBinding<T extends CityListActivity> implements Unbinder {
    protected T target;
    /**
     * Kept only so unbind can remove the click listener; the target's ftvLocation field is cleared
     * separately.
     */
    private View ftvLocationView;

    @UiThread
    public CityListActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_city_list_search, "field 'etSearch'", EditText.class);
        target.rlCity = Utils.findRequiredViewAsType(source, R.id.rl_city_list, "field 'rlCity'", RecyclerView.class);
        // The view is found once and then cast, because it is both a field and the click source;
        // the description string only appears in the error thrown when the id is missing from the
        // layout.
        View view = Utils.findRequiredView(source, R.id.ftv_city_list_location, "field 'ftvLocation' and method 'onClick'");
        target.ftvLocation = Utils.castView(view, R.id.ftv_city_list_location, "field 'ftvLocation'", FontTextView.class);
        ftvLocationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
        target.currentLetter = Utils.findRequiredViewAsType(source, R.id.currentLetter, "field 'currentLetter'", FontTextView.class);
        target.flLocationContainer = Utils.findRequiredViewAsType(source, R.id.fl_city_list_location_container, "field 'flLocationContainer'", FrameLayout.class);
        target.indexLayout = Utils.findRequiredViewAsType(source, R.id.indexLayout, "field 'indexLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, so a second call fails here instead of touching
        // cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.etSearch = null;
        target.rlCity = null;
        target.ftvLocation = null;
        target.currentLetter = null;
        target.flLocationContainer = null;
        target.indexLayout = null;

        // Removing the listener drops the anonymous listener, which captured the target, from the
        // view.
        ftvLocationView.setOnClickListener(null);
        ftvLocationView = null;

        this.target = null;
    }
}
