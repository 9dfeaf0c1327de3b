/*
 * Connects BuySuccess's six view fields to the inflated layout. The constructor looks up each
 * field's view id in source and assigns the view, cast to the field's type, to the target; unbind
 * later nulls all six fields and drops the target. A lookup throws when a view is missing or has
 * another type, and a second unbind throws because the target is already null.
 */
package cn.rennetia.youxiang.ui.scenic.v;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.rennetia.youxiang.R;

public class BuySuccess_ViewBinding<T extends BuySuccess> implements Unbinder {
  protected T target;

  @UiThread
  public BuySuccess_ViewBinding(T target, View source) {
    this.target = target;

    // The description string names the field in the error raised when the id cannot be found or
    // cast.
    target.pay_money_tv = Utils.findRequiredViewAsType(source, R.id.pay_money_tv, "field 'pay_money_tv'", TextView.class);
    target.order_num_tv = Utils.findRequiredViewAsType(source, R.id.order_num_tv, "field 'order_num_tv'", TextView.class);
    target.order_time_tv = Utils.findRequiredViewAsType(source, R.id.order_time_tv, "field 'order_time_tv'", TextView.class);
    target.tickets_code_tv = Utils.findRequiredViewAsType(source, R.id.tickets_code_tv, "field 'tickets_code_tv'", TextView.class);
    target.qr_code_img = Utils.findRequiredViewAsType(source, R.id.qr_code_img, "field 'qr_code_img'", ImageView.class);
    target.jump_btn = Utils.findRequiredViewAsType(source, R.id.jump_btn, "field 'jump_btn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.pay_money_tv = null;
    target.order_num_tv = null;
    target.order_time_tv = null;
    target.tickets_code_tv = null;
    target.qr_code_img = null;
    target.jump_btn = null;

    this.target = null;
  }
}
