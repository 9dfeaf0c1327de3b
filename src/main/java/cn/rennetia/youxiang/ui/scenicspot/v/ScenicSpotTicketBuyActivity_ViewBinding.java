/*
 * Connects the ticket purchase activity to its layout. Each annotated field is filled by finding
 * its view by id under the given root. Clicks on the user, phone and commit buttons are all routed
 * to target.onClick through a DebouncingOnClickListener. unbind undoes this wiring: it clears the
 * fields, detaches the listeners and drops the target.
 */
package cn.rennetia.youxiang.ui.scenicspot.v;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.widget.FontTextView;
import cn.rennetia.youxiang.widget.NumberPicker;

public class ScenicSpotTicketBuyActivity_ViewBinding<T extends ScenicSpotTicketBuyActivity> implements Unbinder {
  protected T target;

  /**
   * Keep the three clickable views so that unbind can remove their listeners.
   */
  private View view2131821092;

  private View view2131821094;

  private View view2131821101;

  @UiThread
  public ScenicSpotTicketBuyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup is required, and the description string names the field or method that the
    // lookup serves.
    target.ticketName = Utils.findRequiredViewAsType(source, R.id.ticket_name, "field 'ticketName'", FontTextView.class);
    target.ticketDeadline = Utils.findRequiredViewAsType(source, R.id.ticket_deadline, "field 'ticketDeadline'", FontTextView.class);
    target.numberPicker = Utils.findRequiredViewAsType(source, R.id.number_picker, "field 'numberPicker'", NumberPicker.class);
    target.ticketOrderUser = Utils.findRequiredViewAsType(source, R.id.ticket_order_user, "field 'ticketOrderUser'", FontTextView.class);
    target.ticketOrderPhone = Utils.findRequiredViewAsType(source, R.id.ticket_order_phone, "field 'ticketOrderPhone'", FontTextView.class);
    target.totalMoney = Utils.findRequiredViewAsType(source, R.id.total_money, "field 'totalMoney'", FontTextView.class);
    target.coinNumber = Utils.findRequiredViewAsType(source, R.id.coin_number, "field 'coinNumber'", FontTextView.class);
    target.coinRatio = Utils.findRequiredViewAsType(source, R.id.coin_ratio, "field 'coinRatio'", FontTextView.class);
    target.coinCurrentUse = Utils.findRequiredViewAsType(source, R.id.coin_current_use, "field 'coinCurrentUse'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_ticket_order_user, "method 'onClick'");
    view2131821092 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ticket_order_phone, "method 'onClick'");
    view2131821094 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onClick'");
    view2131821101 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second call fails because target was set to null by the first one.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ticketName = null;
    target.ticketDeadline = null;
    target.numberPicker = null;
    target.ticketOrderUser = null;
    target.ticketOrderPhone = null;
    target.totalMoney = null;
    target.coinNumber = null;
    target.coinRatio = null;
    target.coinCurrentUse = null;

    // Removing each listener drops the reference it holds to the activity before the view is
    // forgotten.
    view2131821092.setOnClickListener(null);
    view2131821092 = null;
    view2131821094.setOnClickListener(null);
    view2131821094 = null;
    view2131821101.setOnClickListener(null);
    view2131821101 = null;

    this.target = null;
  }
}
