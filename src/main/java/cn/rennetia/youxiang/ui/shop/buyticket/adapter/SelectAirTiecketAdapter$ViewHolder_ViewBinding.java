/*
 * Binds the seven views of one SelectAirTiecketAdapter row into its ViewHolder: the takeoff and
 * landing time and port texts, the price, the airline and flight number text, and the clickable
 * llJump layout. The constructor looks each view up by ID and throws an exception naming the field
 * if the view is missing or of another type. unbind nulls every field and the target, and throws
 * IllegalStateException if called a second time.
 */
package cn.rennetia.youxiang.ui.shop.buyticket.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.rennetia.youxiang.R;

public class SelectAirTiecketAdapter$ViewHolder_ViewBinding<T extends SelectAirTiecketAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public SelectAirTiecketAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvTakeoffTime = Utils.findRequiredViewAsType(source, R.id.tv_takeoffTime, "field 'tvTakeoffTime'", TextView.class);
    target.tvTakeoffPortNameFromTerminal = Utils.findRequiredViewAsType(source, R.id.tv_takeoffPortName_fromTerminal, "field 'tvTakeoffPortNameFromTerminal'", TextView.class);
    target.tvLandingTime = Utils.findRequiredViewAsType(source, R.id.tv_landingTime, "field 'tvLandingTime'", TextView.class);
    target.tvLandingPortNameToTerminal = Utils.findRequiredViewAsType(source, R.id.tv_landingPortName_toTerminal, "field 'tvLandingPortNameToTerminal'", TextView.class);
    target.tvFinallyPrice = Utils.findRequiredViewAsType(source, R.id.tv_finallyPrice, "field 'tvFinallyPrice'", TextView.class);
    target.tvAirlineNameFlightNum = Utils.findRequiredViewAsType(source, R.id.tv_airlineName_flightNum, "field 'tvAirlineNameFlightNum'", TextView.class);
    // llJump is the only LinearLayout here; the adapter attaches the row's click handler to it.
    target.llJump = Utils.findRequiredViewAsType(source, R.id.ll_jump, "field 'llJump'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTakeoffTime = null;
    target.tvTakeoffPortNameFromTerminal = null;
    target.tvLandingTime = null;
    target.tvLandingPortNameToTerminal = null;
    target.tvFinallyPrice = null;
    target.tvAirlineNameFlightNum = null;
    target.llJump = null;

    this.target = null;
  }
}
