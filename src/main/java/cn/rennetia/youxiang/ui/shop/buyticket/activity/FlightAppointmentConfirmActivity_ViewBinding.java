/*
 * Binds the flight confirmation screen's views to fields on the target activity, wires the next
 * button to the target's onClick, and undoes both in unbind. The constructor runs on the UI thread
 * and needs a source view that already holds every listed id; ButterKnife's required lookups throw
 * if an id is missing or has the wrong type. The binding holds the target and the button view from
 * construction until unbind so it can clear them later. A second unbind call throws because the
 * target is already null by then.
 */
package cn.rennetia.youxiang.ui.shop.buyticket.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.rennetia.youxiang.R;

public class FlightAppointmentConfirmActivity_ViewBinding<T extends FlightAppointmentConfirmActivity> implements Unbinder {
  /**
   * Holds the activity whose fields are filled; a null value marks the bindings as cleared, which
   * the guard in unbind checks.
   */
  protected T target;

  /**
   * Kept apart from target.btnNext so unbind can still detach the click listener after that field
   * has been nulled.
   */
  private View viewBtnNext;

  @UiThread
  public FlightAppointmentConfirmActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvGoFlightDetails = Utils.findRequiredViewAsType(source, R.id.tv_air_confirm_go_flight_details, "field 'tvGoFlightDetails'", TextView.class);
    target.tvGoStartTime = Utils.findRequiredViewAsType(source, R.id.tv_air_confirm_go_start_time, "field 'tvGoStartTime'", TextView.class);
    target.ivGoStartToEnd = Utils.findRequiredViewAsType(source, R.id.iv_air_confirm_go_start_to_end, "field 'ivGoStartToEnd'", ImageView.class);
    target.tvGoEndTime = Utils.findRequiredViewAsType(source, R.id.tv_air_confirm_go_end_time, "field 'tvGoEndTime'", TextView.class);
    target.tvGoStartName = Utils.findRequiredViewAsType(source, R.id.tv_air_confirm_go_start_name, "field 'tvGoStartName'", TextView.class);
    target.tvGoEndName = Utils.findRequiredViewAsType(source, R.id.tv_air_confirm_go_end_name, "field 'tvGoEndName'", TextView.class);
    target.tvGoGrade = Utils.findRequiredViewAsType(source, R.id.tv_air_confirm_go_grade, "field 'tvGoGrade'", TextView.class);
    target.tvGoCost = Utils.findRequiredViewAsType(source, R.id.tv_air_confirm_go_cost, "field 'tvGoCost'", TextView.class);
    target.rlGoDetails = Utils.findRequiredViewAsType(source, R.id.rl_air_confirm_go_details, "field 'rlGoDetails'", RelativeLayout.class);
    target.rlGoDetailsContainer = Utils.findRequiredViewAsType(source, R.id.rl_air_confirm_go_details_container, "field 'rlGoDetailsContainer'", RelativeLayout.class);
    target.tvBackFlightDetails = Utils.findRequiredViewAsType(source, R.id.tv_air_confirm_back_flight_details, "field 'tvBackFlightDetails'", TextView.class);
    target.tvBackStartTime = Utils.findRequiredViewAsType(source, R.id.tv_air_confirm_back_start_time, "field 'tvBackStartTime'", TextView.class);
    target.ivBackStartToEnd = Utils.findRequiredViewAsType(source, R.id.iv_air_confirm_back_start_to_end, "field 'ivBackStartToEnd'", ImageView.class);
    target.tvBackEndTime = Utils.findRequiredViewAsType(source, R.id.tv_air_confirm_back_end_time, "field 'tvBackEndTime'", TextView.class);
    target.tvBackStartName = Utils.findRequiredViewAsType(source, R.id.tv_air_confirm_back_start_name, "field 'tvBackStartName'", TextView.class);
    target.tvBackEndName = Utils.findRequiredViewAsType(source, R.id.tv_air_confirm_back_end_name, "field 'tvBackEndName'", TextView.class);
    target.tvBackGrade = Utils.findRequiredViewAsType(source, R.id.tv_air_confirm_back_grade, "field 'tvBackGrade'", TextView.class);
    target.tvBackCost = Utils.findRequiredViewAsType(source, R.id.tv_air_confirm_back_cost, "field 'tvBackCost'", TextView.class);
    target.rlDetails = Utils.findRequiredViewAsType(source, R.id.rl_air_confirm_details, "field 'rlDetails'", RelativeLayout.class);
    target.rlBackDetailsContainer = Utils.findRequiredViewAsType(source, R.id.rl_air_confirm_back_details_container, "field 'rlBackDetailsContainer'", RelativeLayout.class);
    // The raw view is looked up first because it serves both the btnNext field and the click
    // listener; the description names both uses, so an error for a missing id reports each.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", TextView.class);
    viewBtnNext = view;
    // ButterKnife's debouncing listener ignores a repeat tap that arrives before the current click
    // has been handled, so one double-tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is final so the anonymous listener can capture it; the click is forwarded with no
        // view argument.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field stops the activity from keeping references to views after unbind.
    target.tvGoFlightDetails = null;
    target.tvGoStartTime = null;
    target.ivGoStartToEnd = null;
    target.tvGoEndTime = null;
    target.tvGoStartName = null;
    target.tvGoEndName = null;
    target.tvGoGrade = null;
    target.tvGoCost = null;
    target.rlGoDetails = null;
    target.rlGoDetailsContainer = null;
    target.tvBackFlightDetails = null;
    target.tvBackStartTime = null;
    target.ivBackStartToEnd = null;
    target.tvBackEndTime = null;
    target.tvBackStartName = null;
    target.tvBackEndName = null;
    target.tvBackGrade = null;
    target.tvBackCost = null;
    target.rlDetails = null;
    target.rlBackDetailsContainer = null;
    target.btnNext = null;

    // The listener is removed before the reference is dropped, so the view no longer calls into
    // the target.
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;

    // Clearing target last is what makes any later unbind throw the "already cleared" error.
    this.target = null;
  }
}
