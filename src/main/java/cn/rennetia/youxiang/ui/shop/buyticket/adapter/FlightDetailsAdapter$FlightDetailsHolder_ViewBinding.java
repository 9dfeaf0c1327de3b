/*
 * Binds the four views of one flight cabin row into a FlightDetailsAdapter.FlightDetailsHolder.
 * The constructor resolves the cost text, the cabin grade text and the exchange and appointment
 * controls by ID. unbind nulls them and the target, so a second unbind throws
 * IllegalStateException.
 */
package cn.rennetia.youxiang.ui.shop.buyticket.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.rennetia.youxiang.R;

public class FlightDetailsAdapter$FlightDetailsHolder_ViewBinding<T extends FlightDetailsAdapter.FlightDetailsHolder> implements Unbinder {
  protected T target;

  @UiThread
  public FlightDetailsAdapter$FlightDetailsHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvCost = Utils.findRequiredViewAsType(source, R.id.tv_air_cost, "field 'tvCost'", TextView.class);
    // Both controls are typed as TextView to match the holder's fields, so the layout only needs
    // views of that kind under these IDs.
    target.btnExchange = Utils.findRequiredViewAsType(source, R.id.btn_air_exchange, "field 'btnExchange'", TextView.class);
    target.btnAppointment = Utils.findRequiredViewAsType(source, R.id.btn_air_appointment, "field 'btnAppointment'", TextView.class);
    target.tvCabinGrade = Utils.findRequiredViewAsType(source, R.id.tv_air_cabin_grade, "field 'tvCabinGrade'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvCost = null;
    target.btnExchange = null;
    target.btnAppointment = null;
    target.tvCabinGrade = null;

    this.target = null;
  }
}
