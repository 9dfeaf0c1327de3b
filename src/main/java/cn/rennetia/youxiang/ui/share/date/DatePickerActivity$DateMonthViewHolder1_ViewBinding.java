/*
 * Butter Knife binding for the month row holder. The constructor finds the month title and the day
 * grid in the inflated row and stores them on the holder; it fails if either view is missing or
 * has the wrong type. unbind clears both fields.
 */
package cn.rennetia.youxiang.ui.share.date;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.widget.DatePickerMonthView;
import cn.rennetia.youxiang.widget.FontTextView;

public class DatePickerActivity$DateMonthViewHolder1_ViewBinding<T extends DatePickerActivity.DateMonthViewHolder1> implements Unbinder {
  protected T target;

  @UiThread
  public DatePickerActivity$DateMonthViewHolder1_ViewBinding(T target, View source) {
    this.target = target;

    target.month = Utils.findRequiredViewAsType(source, R.id.month, "field 'month'", FontTextView.class);
    target.monthDayView = Utils.findRequiredViewAsType(source, R.id.month_day_view, "field 'monthDayView'", DatePickerMonthView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.month = null;
    target.monthDayView = null;

    this.target = null;
  }
}
