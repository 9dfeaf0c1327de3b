/*
 * Connects ShopFilterConditionActivity's view fields to the inflated layout and wires the confirm
 * button to the activity's onClick. unbind later undoes both, clearing the fields and the
 * listener.
 */
package cn.rennetia.youxiang.ui.shop.v;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.widget.FontTextView;
import cn.rennetia.youxiang.widget.ListRecyclerView;

public class ShopFilterConditionActivity_ViewBinding<T extends ShopFilterConditionActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the listener from the confirm button.
   */
  private View view2131820703;

  @UiThread
  public ShopFilterConditionActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.rvFilterCondition = Utils.findRequiredViewAsType(source, R.id.rv_filter_condition, "field 'rvFilterCondition'", ListRecyclerView.class);
    // Looked up once and reused for the field, the click listener and the stored reference.
    View view = Utils.findRequiredView(source, R.id.btn_filter_condition_confirm, "field 'btnConfirm' and method 'onClick'");
    target.btnConfirm = Utils.castView(view, R.id.btn_filter_condition_confirm, "field 'btnConfirm'", FontTextView.class);
    view2131820703 = view;
    // DebouncingOnClickListener drops rapid repeat taps, so onClick does not run twice for one
    // burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick();
      }
    });
    target.rlConfirm = Utils.findRequiredViewAsType(source, R.id.rl_filter_condition_confirm, "field 'rlConfirm'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.rvFilterCondition = null;
    target.btnConfirm = null;
    target.rlConfirm = null;

    view2131820703.setOnClickListener(null);
    view2131820703 = null;

    this.target = null;
  }
}
