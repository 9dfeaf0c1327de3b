/*
 * Connects the four view fields of a city-list row holder to views looked up by id in the row's
 * root view, and sets them back to null on unbind. The constructor stores the holder and fills its
 * fields. unbind clears the fields and then the stored holder, so a second unbind hits the null
 * check and throws.
 */
package cn.rennetia.youxiang.ui.shop.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.rennetia.youxiang.R;

public class CityListAdapter$CityListHolder_ViewBinding<T extends CityListAdapter.CityListHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CityListAdapter$CityListHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each ButterKnife lookup throws if the id is not found in source or the view cannot be cast
    // to the requested class, and the message names the field.
    target.tvLetter = Utils.findRequiredViewAsType(source, R.id.tv_city_list_item_letter, "field 'tvLetter'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_city_list_item_name, "field 'tvName'", TextView.class);
    target.vDivider = Utils.findRequiredView(source, R.id.v_city_list_divider, "field 'vDivider'");
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_city_list_item_container, "field 'llContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null only after a previous unbind, so this rejects a repeated call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvLetter = null;
    target.tvName = null;
    target.vDivider = null;
    target.llContainer = null;

    // Dropping the holder reference last makes the binding spent, and any further unbind fails the
    // check above.
    this.target = null;
  }
}
