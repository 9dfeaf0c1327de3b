/*
 * Binds the train-ticket selection screen's views into the activity's fields and connects six
 * LinearLayout rows to the activity's single onClick handler. The constructor finds and casts each
 * view by resource id inside source and stores it on target. It caches the six clickable row Views
 * privately and gives each a debounced listener. unbind nulls every target field, clears those
 * listeners, then drops target, so exactly one unbind may follow construction.
 */
package cn.rennetia.youxiang.ui.shop.buyticket.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.widget.CircleImageView;

/**
 * T may be SelectTrainTicketActivity or a subclass. One binder instance covers one target and the
 * single hierarchy handed to the constructor.
 */
public class SelectTrainTicketActivity_ViewBinding<T extends SelectTrainTicketActivity> implements Unbinder {
  /**
   * Holds the activity until unbind. A null value afterwards is the marker that lets unbind detect
   * a repeated call.
   */
  protected T target;

  /**
   * Cached only so unbind can detach the click listener. The same applies to the other five
   * private View fields.
   */
  private View llTheDayBeforeView;

  private View llSelectTimeView;

  private View llTheDayAfterView;

  private View llAirCompanyView;

  private View llTimeView;

  private View llPriceView;

  /**
   * Call on the UI thread. ButterKnife's lookups throw when an id is absent from source or its
   * view has another class, so every one of the 22 ids below must exist in the inflated layout.
   */
  @UiThread
  public SelectTrainTicketActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Shared temporary for the clickable rows: each one is looked up, cast into its target field,
    // cached, then wired.
    View view;
    // The quoted text is used only in the exception message when the lookup fails.
    view = Utils.findRequiredView(source, R.id.ll_the_day_before, "field 'llTheDayBefore' and method 'onClick'");
    target.llTheDayBefore = Utils.castView(view, R.id.ll_the_day_before, "field 'llTheDayBefore'", LinearLayout.class);
    llTheDayBeforeView = view;
    // Every row calls the same target.onClick with the clicked view, so onClick must branch on
    // that view, for example on its id. A quick second tap is filtered by the debouncing listener
    // before it arrives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_time, "field 'llSelectTime' and method 'onClick'");
    target.llSelectTime = Utils.castView(view, R.id.ll_select_time, "field 'llSelectTime'", LinearLayout.class);
    llSelectTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_the_day_after, "field 'llTheDayAfter' and method 'onClick'");
    target.llTheDayAfter = Utils.castView(view, R.id.ll_the_day_after, "field 'llTheDayAfter'", LinearLayout.class);
    llTheDayAfterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Not clickable, so a single find-and-cast call suffices and nothing is cached for unbind.
    target.rvSelectTickList = Utils.findRequiredViewAsType(source, R.id.rv_select_tick_list, "field 'rvSelectTickList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_air_company, "field 'llAirCompany' and method 'onClick'");
    target.llAirCompany = Utils.castView(view, R.id.ll_air_company, "field 'llAirCompany'", LinearLayout.class);
    llAirCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_time, "field 'llTime' and method 'onClick'");
    target.llTime = Utils.castView(view, R.id.ll_time, "field 'llTime'", LinearLayout.class);
    llTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_price, "field 'llPrice' and method 'onClick'");
    target.llPrice = Utils.castView(view, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
    llPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The rest, starting with the title and the ivTrain/tvTrain pair, are display-only views. They
    // get no listener and are only nulled on unbind.
    target.tvTitleTime = Utils.findRequiredViewAsType(source, R.id.tv_title_time, "field 'tvTitleTime'", TextView.class);
    target.ivTrain = Utils.findRequiredViewAsType(source, R.id.iv_train, "field 'ivTrain'", ImageView.class);
    target.tvTrain = Utils.findRequiredViewAsType(source, R.id.tv_train, "field 'tvTrain'", TextView.class);
    target.civAirConfirmGoCompanyIcon = Utils.findRequiredViewAsType(source, R.id.civ_air_confirm_go_company_icon, "field 'civAirConfirmGoCompanyIcon'", CircleImageView.class);
    target.tvAirConfirmGoFlightDetails = Utils.findRequiredViewAsType(source, R.id.tv_air_confirm_go_flight_details, "field 'tvAirConfirmGoFlightDetails'", TextView.class);
    target.tvAirConfirmGoStartTime = Utils.findRequiredViewAsType(source, R.id.tv_air_confirm_go_start_time, "field 'tvAirConfirmGoStartTime'", TextView.class);
    target.ivAirConfirmGoStartToEnd = Utils.findRequiredViewAsType(source, R.id.iv_air_confirm_go_start_to_end, "field 'ivAirConfirmGoStartToEnd'", ImageView.class);
    target.tvAirConfirmGoEndTime = Utils.findRequiredViewAsType(source, R.id.tv_air_confirm_go_end_time, "field 'tvAirConfirmGoEndTime'", TextView.class);
    target.tvAirConfirmGoStartName = Utils.findRequiredViewAsType(source, R.id.tv_air_confirm_go_start_name, "field 'tvAirConfirmGoStartName'", TextView.class);
    target.tvAirConfirmGoEndName = Utils.findRequiredViewAsType(source, R.id.tv_air_confirm_go_end_name, "field 'tvAirConfirmGoEndName'", TextView.class);
    target.tvAirConfirmGoGrade = Utils.findRequiredViewAsType(source, R.id.tv_air_confirm_go_grade, "field 'tvAirConfirmGoGrade'", TextView.class);
    target.tvAirConfirmGoCost = Utils.findRequiredViewAsType(source, R.id.tv_air_confirm_go_cost, "field 'tvAirConfirmGoCost'", TextView.class);
    target.rlAirConfirmGoDetails = Utils.findRequiredViewAsType(source, R.id.rl_air_confirm_go_details, "field 'rlAirConfirmGoDetails'", RelativeLayout.class);
    target.rlAirConfirmGoDetailsContainer = Utils.findRequiredViewAsType(source, R.id.rl_air_confirm_go_details_container, "field 'rlAirConfirmGoDetailsContainer'", RelativeLayout.class);
    target.llTagHasGoto = Utils.findRequiredViewAsType(source, R.id.ll_tag_has_goto, "field 'llTagHasGoto'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Refuses a repeated unbind here, before the cached views, already nulled by the first call,
    // would be dereferenced.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Once these are null, activity code that runs after unbind must not assume the bound views
    // are still reachable through its fields.
    target.llTheDayBefore = null;
    target.llSelectTime = null;
    target.llTheDayAfter = null;
    target.rvSelectTickList = null;
    target.llAirCompany = null;
    target.llTime = null;
    target.llPrice = null;
    target.tvTitleTime = null;
    target.ivTrain = null;
    target.tvTrain = null;
    target.civAirConfirmGoCompanyIcon = null;
    target.tvAirConfirmGoFlightDetails = null;
    target.tvAirConfirmGoStartTime = null;
    target.ivAirConfirmGoStartToEnd = null;
    target.tvAirConfirmGoEndTime = null;
    target.tvAirConfirmGoStartName = null;
    target.tvAirConfirmGoEndName = null;
    target.tvAirConfirmGoGrade = null;
    target.tvAirConfirmGoCost = null;
    target.rlAirConfirmGoDetails = null;
    target.rlAirConfirmGoDetailsContainer = null;
    target.llTagHasGoto = null;

    // Every listener captures target, so each is detached before its cached View is dropped. This
    // keeps a longer-lived view from holding onto the activity.
    llTheDayBeforeView.setOnClickListener(null);
    llTheDayBeforeView = null;
    llSelectTimeView.setOnClickListener(null);
    llSelectTimeView = null;
    llTheDayAfterView.setOnClickListener(null);
    llTheDayAfterView = null;
    llAirCompanyView.setOnClickListener(null);
    llAirCompanyView = null;
    llTimeView.setOnClickListener(null);
    llTimeView = null;
    llPriceView.setOnClickListener(null);
    llPriceView = null;

    // Nulled last, which is what makes the guard at the top catch the next call.
    this.target = null;
  }
}
