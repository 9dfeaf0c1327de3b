/*
 * Connects the three view fields of ShopMainNavigationHolder to views found by id in an item view,
 * and clears them again on unbind.
 */
package cn.rennetia.youxiang.ui.shop.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.widget.FontTextView;

@SuppressWarnings("unchecked")
public class ShopMainNavigationAdapter$ShopMainNavigationHolder_ViewBinding<T extends ShopMainNavigationAdapter.ShopMainNavigationHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ShopMainNavigationAdapter$ShopMainNavigationHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field if the id is missing or
    // the view has another type, so a layout mismatch fails when the holder is built.
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_shop_main_navigation_container, "field 'llContainer'", LinearLayout.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_shop_main_navigation_icon, "field 'ivIcon'", ImageView.class);
    target.ftvName = Utils.findRequiredViewAsType(source, R.id.ftv_shop_main_navigation_name, "field 'ftvName'", FontTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llContainer = null;
    target.ivIcon = null;
    target.ftvName = null;

    // Clearing target makes any later unbind hit the check above.
    this.target = null;
  }
}
