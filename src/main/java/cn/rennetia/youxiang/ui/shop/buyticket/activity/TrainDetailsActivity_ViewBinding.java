/*
 * Connects a TrainDetailsActivity to its layout. The constructor looks up each header text view,
 * the head layout and the RecyclerView by resource ID in the given source view and stores them on
 * the target's fields, and unbind clears those fields again. The two calls go in that order, once
 * each. A second unbind throws, because the stored target is already null.
 */
package cn.rennetia.youxiang.ui.shop.buyticket.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.rennetia.youxiang.R;

public class TrainDetailsActivity_ViewBinding<T extends TrainDetailsActivity> implements Unbinder {
  protected T target;

  @UiThread
  public TrainDetailsActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field if the ID is missing or the
    // view is not of the requested type. A layout change therefore breaks here at once rather than
    // later through a null field.
    target.tvStartStop = Utils.findRequiredViewAsType(source, R.id.tv_train_details_start_stop, "field 'tvStartStop'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_train_details_start_time, "field 'tvStartTime'", TextView.class);
    target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tv_train_details_start_date, "field 'tvStartDate'", TextView.class);
    target.tvTrainNumber = Utils.findRequiredViewAsType(source, R.id.tv_train_details_train_number, "field 'tvTrainNumber'", TextView.class);
    target.tvEndStop = Utils.findRequiredViewAsType(source, R.id.tv_train_details_end_stop, "field 'tvEndStop'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_train_details_end_time, "field 'tvEndTime'", TextView.class);
    target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tv_train_details_end_date, "field 'tvEndDate'", TextView.class);
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_train_details_head, "field 'rlHead'", RelativeLayout.class);
    target.rvTrain = Utils.findRequiredViewAsType(source, R.id.rv_train_details, "field 'rvTrain'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvStartStop = null;
    target.tvStartTime = null;
    target.tvStartDate = null;
    target.tvTrainNumber = null;
    target.tvEndStop = null;
    target.tvEndTime = null;
    target.tvEndDate = null;
    target.rlHead = null;
    target.rvTrain = null;

    // Dropping the target makes this object unusable, and the guard above checks exactly this.
    this.target = null;
  }
}
