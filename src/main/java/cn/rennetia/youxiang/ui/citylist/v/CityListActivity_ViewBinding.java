/*
 * Connects CityListActivity's three view fields to views in its layout and later disconnects them.
 * The constructor looks up each id with a type check and fails at once if one is missing. unbind
 * nulls the fields and the stored target, so a second unbind throws.
 */
package cn.rennetia.youxiang.ui.citylist.v;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.baselib.view.QuickLocationBar;

public class CityListActivity_ViewBinding<T extends CityListActivity> implements Unbinder {

    protected T target;

    @UiThread
    public CityListActivity_ViewBinding(T target, View source) {
        this.target = target;

        // The quoted text names the field in the exception thrown when the id is absent or the
        // view has another type.
        target.cityLocationNavigation = Utils.findRequiredViewAsType(source,
                R.id.city_location_navigation, "field 'cityLocationNavigation'", QuickLocationBar.class);
        target.lvCityList = Utils.findRequiredViewAsType(source,
                R.id.lv_city_list, "field 'lvCityList'", ListView.class);
        target.tvCityBigLetter = Utils.findRequiredViewAsType(source,
                R.id.tv_city_big_letter, "field 'tvCityBigLetter'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.cityLocationNavigation = null;
        target.lvCityList = null;
        target.tvCityBigLetter = null;

        this.target = null;
    }
}
