/*
 * Butter Knife binding that fills the activity's three order-detail labels and two buttons from
 * the layout by id. It throws if a view is missing or is not of the expected type. unbind sets
 * those fields back to null so the activity no longer holds the views.
 */
package cn.rennetia.youxiang.ui.scenic.v;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.rennetia.youxiang.R;

public class DrawerActivity_ViewBinding<T extends DrawerActivity> implements Unbinder {
  protected T target;

  @UiThread
  public DrawerActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.orcer_num = Utils.findRequiredViewAsType(source, R.id.orcer_num, "field 'orcer_num'", TextView.class);
    target.order_phone = Utils.findRequiredViewAsType(source, R.id.order_phone, "field 'order_phone'", TextView.class);
    target.order_money = Utils.findRequiredViewAsType(source, R.id.order_money, "field 'order_money'", TextView.class);
    target.back_butn = Utils.findRequiredViewAsType(source, R.id.back_butn, "field 'back_butn'", Button.class);
    target.look_tickets = Utils.findRequiredViewAsType(source, R.id.look_tickets, "field 'look_tickets'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Clearing target at the end makes any second unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.orcer_num = null;
    target.order_phone = null;
    target.order_money = null;
    target.back_butn = null;
    target.look_tickets = null;

    this.target = null;
  }
}
