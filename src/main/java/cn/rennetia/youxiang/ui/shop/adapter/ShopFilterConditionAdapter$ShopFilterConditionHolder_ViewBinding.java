/*
 * Connects the three view fields of a filter-condition row holder to views looked up by id in the
 * row's root view, and sets them back to null on unbind. The constructor must run before unbind.
 * The stored holder is cleared at the end of the first unbind, so a second call throws.
 */
package cn.rennetia.youxiang.ui.shop.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.widget.FontTextView;

public class ShopFilterConditionAdapter$ShopFilterConditionHolder_ViewBinding<T extends ShopFilterConditionAdapter.ShopFilterConditionHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ShopFilterConditionAdapter$ShopFilterConditionHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.ftvTitle = Utils.findRequiredViewAsType(source, R.id.ftv_shop_filter_condition_title, "field 'ftvTitle'", FontTextView.class);
    // The mark is looked up as a plain TextView, so any TextView with this id satisfies the cast.
    target.ftvMark = Utils.findRequiredViewAsType(source, R.id.ftv_shop_filter_condition_mark, "field 'ftvMark'", TextView.class);
    target.rlContainer = Utils.findRequiredViewAsType(source, R.id.rl_shop_filter_container, "field 'rlContainer'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Reaching this with a null target means unbind already ran for this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ftvTitle = null;
    target.ftvMark = null;
    target.rlContainer = null;

    // Clearing the holder reference last is what makes a repeat unbind fail the check above.
    this.target = null;
  }
}
