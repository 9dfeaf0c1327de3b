/*
 * Wires the date picker's views into the activity: five view fields are assigned, and the clear,
 * back and save buttons all route their clicks to the one onViewClicked method, which receives the
 * clicked view. Every lookup is required, so a missing id or a wrong view type throws during
 * construction. unbind nulls the fields, removes the three click listeners and then clears target.
 */
package cn.rennetia.youxiang.ui.share.date;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.widget.FontTextView;

public class DatePickerActivity_ViewBinding<T extends DatePickerActivity> implements Unbinder {
  protected T target;

  private View viewBtnBack;

  private View viewBtnSave;

  private View viewBtnClear;

  @UiThread
  public DatePickerActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // btn_clear is bound both as a field and as a click source, so the one view that is found is
    // cast for the field and also kept for unbinding.
    view = Utils.findRequiredView(source, R.id.btn_clear, "field 'btnClear' and method 'onViewClicked'");
    target.btnClear = Utils.castView(view, R.id.btn_clear, "field 'btnClear'", FontTextView.class);
    viewBtnClear = view;
    // ButterKnife's debouncing listener ignores repeat clicks that arrive before it enables itself
    // again on a later main-thread pass, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dataRecyclerView = Utils.findRequiredViewAsType(source, R.id.data_recycler_view, "field 'dataRecyclerView'", RecyclerView.class);
    target.doubleSelectedModeLayout = Utils.findRequiredViewAsType(source, R.id.double_selected_mode_layout, "field 'doubleSelectedModeLayout'", LinearLayout.class);
    target.timePeriodStart = Utils.findRequiredViewAsType(source, R.id.time_period_start, "field 'timePeriodStart'", FontTextView.class);
    target.timePeriodEnd = Utils.findRequiredViewAsType(source, R.id.time_period_end, "field 'timePeriodEnd'", FontTextView.class);
    // Back and save have no field; their views are kept only so unbind can remove the listeners.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    viewBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onViewClicked'");
    viewBtnSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnClear = null;
    target.dataRecyclerView = null;
    target.doubleSelectedModeLayout = null;
    target.timePeriodStart = null;
    target.timePeriodEnd = null;

    // Removing the listeners drops the references to the activity that the views hold through the
    // anonymous listeners.
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewBtnSave.setOnClickListener(null);
    viewBtnSave = null;
    viewBtnClear.setOnClickListener(null);
    viewBtnClear = null;

    this.target = null;
  }
}
