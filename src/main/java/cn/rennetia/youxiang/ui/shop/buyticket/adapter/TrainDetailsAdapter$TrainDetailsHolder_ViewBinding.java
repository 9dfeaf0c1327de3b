/*
 * Wires the row views of a TrainDetailsHolder: the constructor looks up five views by id in the
 * row layout and stores them in the holder's fields, and unbind clears them again; unbind may run
 * once.
 */
package cn.rennetia.youxiang.ui.shop.buyticket.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.rennetia.youxiang.R;

public class TrainDetailsAdapter$TrainDetailsHolder_ViewBinding<T extends TrainDetailsAdapter.TrainDetailsHolder> implements Unbinder {
  protected T target;

  @UiThread
  public TrainDetailsAdapter$TrainDetailsHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent from source or, for the
    // typed lookups, the view is not a TextView.
    target.tvCabinGrade = Utils.findRequiredViewAsType(source, R.id.tv_train_cabin_grade, "field 'tvCabinGrade'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_train_price, "field 'tvPrice'", TextView.class);
    target.btnAppointment = Utils.findRequiredViewAsType(source, R.id.btn_train_appointment, "field 'btnAppointment'", TextView.class);
    target.tvResidueTickets = Utils.findRequiredViewAsType(source, R.id.tv_train_residue_tickets, "field 'tvResidueTickets'", TextView.class);
    target.vBottomDivider = Utils.findRequiredView(source, R.id.v_bottom_divider, "field 'vBottomDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvCabinGrade = null;
    target.tvPrice = null;
    target.btnAppointment = null;
    target.tvResidueTickets = null;
    target.vBottomDivider = null;

    this.target = null;
  }
}
