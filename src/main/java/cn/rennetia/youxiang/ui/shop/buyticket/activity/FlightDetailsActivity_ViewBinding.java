/*
 * Binds the flight details screen's header text views, the arrow image and the RecyclerView to
 * fields on the target activity, and nulls them again in unbind. Each lookup is a required one, so
 * a missing id or a wrong view type fails during construction rather than later.
 */
package cn.rennetia.youxiang.ui.shop.buyticket.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.rennetia.youxiang.R;

public class FlightDetailsActivity_ViewBinding<T extends FlightDetailsActivity> implements Unbinder {
  protected T target;

  @UiThread
  public FlightDetailsActivity_ViewBinding(T target, View source) {
    // Stored so unbind can reach the same fields; it must be non-null until unbind runs.
    this.target = target;

    target.tvAirFlightDetails = Utils.findRequiredViewAsType(source, R.id.tv_air_flight_details, "field 'tvAirFlightDetails'", TextView.class);
    target.tvAirStartTime = Utils.findRequiredViewAsType(source, R.id.tv_air_start_time, "field 'tvAirStartTime'", TextView.class);
    target.ivStartToEnd = Utils.findRequiredViewAsType(source, R.id.iv_start_to_end, "field 'ivStartToEnd'", ImageView.class);
    target.tvAirEndTime = Utils.findRequiredViewAsType(source, R.id.tv_air_end_time, "field 'tvAirEndTime'", TextView.class);
    target.tvAirStartName = Utils.findRequiredViewAsType(source, R.id.tv_air_start_name, "field 'tvAirStartName'", TextView.class);
    target.tvAirEndName = Utils.findRequiredViewAsType(source, R.id.tv_air_end_name, "field 'tvAirEndName'", TextView.class);
    target.rvAir = Utils.findRequiredViewAsType(source, R.id.rv_air, "field 'rvAir'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a double unbind, because target is set to null at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvAirFlightDetails = null;
    target.tvAirStartTime = null;
    target.ivStartToEnd = null;
    target.tvAirEndTime = null;
    target.tvAirStartName = null;
    target.tvAirEndName = null;
    target.rvAir = null;

    this.target = null;
  }
}
