/*
 * Connects BuyTicketsActivity's ten bound view fields, including the package-private
 * refresh_layout, to the inflated layout. The constructor finds each id in source, casts the view
 * to the field's type and assigns it on the target; unbind nulls those fields and releases the
 * target. A missing or differently typed view makes the lookup throw, and calling unbind after the
 * target is released throws IllegalStateException.
 */
package cn.rennetia.youxiang.ui.scenic.v;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.rennetia.youxiang.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BuyTicketsActivity_ViewBinding<T extends BuyTicketsActivity> implements Unbinder {
  protected T target;

  @UiThread
  public BuyTicketsActivity_ViewBinding(T target, View source) {
    // Keeps the target so unbind can later clear the same instance's fields; setting it to null at
    // the end marks the binding as spent.
    this.target = target;

    target.tickets_type_tv = Utils.findRequiredViewAsType(source, R.id.tickets_type_tv, "field 'tickets_type_tv'", TextView.class);
    target.provider_tv = Utils.findRequiredViewAsType(source, R.id.provider_tv, "field 'provider_tv'", TextView.class);
    target.price_tv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'price_tv'", TextView.class);
    target.ticket_information_tv = Utils.findRequiredViewAsType(source, R.id.ticket_information_tv, "field 'ticket_information_tv'", TextView.class);
    target.buy_btn = Utils.findRequiredViewAsType(source, R.id.buy_btn, "field 'buy_btn'", Button.class);
    target.add_layout = Utils.findRequiredViewAsType(source, R.id.add_layout, "field 'add_layout'", LinearLayout.class);
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.total_price = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'total_price'", TextView.class);
    target.confirm_buy_tv = Utils.findRequiredViewAsType(source, R.id.confirm_buy_tv, "field 'confirm_buy_tv'", TextView.class);
    // refresh_layout has no public modifier, so this assignment works only because this class sits
    // in the activity's package.
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After these assignments any code still using the views through the activity sees null, and
    // the activity no longer holds them.
    target.tickets_type_tv = null;
    target.provider_tv = null;
    target.price_tv = null;
    target.ticket_information_tv = null;
    target.buy_btn = null;
    target.add_layout = null;
    target.recycleview = null;
    target.total_price = null;
    target.confirm_buy_tv = null;
    target.refresh_layout = null;

    this.target = null;
  }
}
