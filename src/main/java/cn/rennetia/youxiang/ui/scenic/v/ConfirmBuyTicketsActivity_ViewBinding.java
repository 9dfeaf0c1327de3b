/*
 * Butter Knife binding that fills the activity's four order-detail labels and its two payment-row
 * layouts from the layout by id. It throws if a view is missing or has the wrong type. unbind sets
 * those fields back to null.
 */
package cn.rennetia.youxiang.ui.scenic.v;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.rennetia.youxiang.R;

public class ConfirmBuyTicketsActivity_ViewBinding<T extends ConfirmBuyTicketsActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ConfirmBuyTicketsActivity_ViewBinding(T target, View source) {
    // The binding keeps the target so that unbind can clear the same fields later.
    this.target = target;

    target.price_tv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'price_tv'", TextView.class);
    target.tickets_type_tv = Utils.findRequiredViewAsType(source, R.id.tickets_type_tv, "field 'tickets_type_tv'", TextView.class);
    target.tickets_price_tv = Utils.findRequiredViewAsType(source, R.id.tickets_price_tv, "field 'tickets_price_tv'", TextView.class);
    target.tickets_num_tv = Utils.findRequiredViewAsType(source, R.id.tickets_num_tv, "field 'tickets_num_tv'", TextView.class);
    target.aplipay_layout = Utils.findRequiredViewAsType(source, R.id.aplipay_layout, "field 'aplipay_layout'", LinearLayout.class);
    target.wechat_layout = Utils.findRequiredViewAsType(source, R.id.wechat_layout, "field 'wechat_layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.price_tv = null;
    target.tickets_type_tv = null;
    target.tickets_price_tv = null;
    target.tickets_num_tv = null;
    target.aplipay_layout = null;
    target.wechat_layout = null;

    this.target = null;
  }
}
