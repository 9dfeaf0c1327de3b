/*
 * Connects MyOrderActivity's annotated fields and click handler to the views in its layout. The
 * constructor looks up each view by id and assigns it to the activity. For the four tab buttons it
 * also forwards clicks to onViewClicked. unbind later clears every field and listener that the
 * constructor set.
 */
package cn.rennetia.youxiang.ui.myorder.v;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.rennetia.youxiang.R;

public class MyOrderActivity_ViewBinding<T extends MyOrderActivity> implements Unbinder {
  /**
   * Cleared by unbind. A null value means the bindings were already released.
   */
  protected T target;

  /**
   * The four button references are kept so unbind can remove the listeners attached to them.
   */
  private View viewAllOrder;

  private View viewWaitPay;

  private View viewWaitUse;

  private View viewWaitComment;

  @UiThread
  public MyOrderActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is not in the layout, and it uses
    // this description in the message. castView throws likewise when the view is not a
    // RadioButton.
    view = Utils.findRequiredView(source, R.id.rbtn_all_order, "field 'rbtnAllOrder' and method 'onViewClicked'");
    target.rbtnAllOrder = Utils.castView(view, R.id.rbtn_all_order, "field 'rbtnAllOrder'", RadioButton.class);
    viewAllOrder = view;
    // DebouncingOnClickListener drops clicks that arrive while an earlier one is still being
    // handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbtn_wait_pay, "field 'rbtnWaitPay' and method 'onViewClicked'");
    target.rbtnWaitPay = Utils.castView(view, R.id.rbtn_wait_pay, "field 'rbtnWaitPay'", RadioButton.class);
    viewWaitPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbtn_wait_use, "field 'rbtnWaitUse' and method 'onViewClicked'");
    target.rbtnWaitUse = Utils.castView(view, R.id.rbtn_wait_use, "field 'rbtnWaitUse'", RadioButton.class);
    viewWaitUse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbtn_wait_comment, "field 'rbtnWaitComment' and method 'onViewClicked'");
    target.rbtnWaitComment = Utils.castView(view, R.id.rbtn_wait_comment, "field 'rbtnWaitComment'", RadioButton.class);
    viewWaitComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The list and the radio group have no click handler, so they are only looked up and cast.
    target.rcvOrderList = Utils.findRequiredViewAsType(source, R.id.rcv_order_list, "field 'rcvOrderList'", RecyclerView.class);
    target.rgroupOrder = Utils.findRequiredViewAsType(source, R.id.rgroup_order, "field 'rgroupOrder'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time is an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rbtnAllOrder = null;
    target.rbtnWaitPay = null;
    target.rbtnWaitUse = null;
    target.rbtnWaitComment = null;
    target.rcvOrderList = null;
    target.rgroupOrder = null;

    // Listeners are removed before the references are dropped, so the buttons stop calling into
    // the activity.
    viewAllOrder.setOnClickListener(null);
    viewAllOrder = null;
    viewWaitPay.setOnClickListener(null);
    viewWaitPay = null;
    viewWaitUse.setOnClickListener(null);
    viewWaitUse = null;
    viewWaitComment.setOnClickListener(null);
    viewWaitComment = null;

    this.target = null;
  }
}
