/*
 * Binds SettingActivity's annotated fields to views found in the given source view and wires each
 * clickable row to onViewClicked, then undoes all of it in unbind. The constructor stops at the
 * first missing or wrongly typed view, because findRequiredView and castView throw with the field
 * description passed to them. The click listeners are DebouncingOnClickListener instances, so a
 * tap that arrives before the previous one has been handled is dropped. References to the
 * clickable views are kept only so that unbind can remove their listeners. A second unbind throws
 * IllegalStateException.
 */
package cn.rennetia.youxiang.ui.setting.v;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.rennetia.youxiang.R;

public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the bindings as cleared.
   */
  protected T target;

  /**
   * Kept so unbind can remove this view's click listener. tvCacheCapacity and tvVersionName have
   * no such field because they get no listener.
   */
  private View msgToggleView;

  private View msgRemindView;

  private View clearCacheView;

  private View aboutView;

  private View versionUpdateView;

  private View loginOutView;

  @UiThread
  public SettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Found once as a plain View, so the same reference serves both the typed field and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_msg_toggle, "field 'btnMsgToggle' and method 'onViewClicked'");
    target.btnMsgToggle = Utils.castView(view, R.id.btn_msg_toggle, "field 'btnMsgToggle'", ToggleButton.class);
    msgToggleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llayout_msg_remind, "field 'llayoutMsgRemind' and method 'onViewClicked'");
    target.llayoutMsgRemind = Utils.castView(view, R.id.llayout_msg_remind, "field 'llayoutMsgRemind'", LinearLayout.class);
    msgRemindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // A display-only view is fetched and cast in one step, since it needs no listener.
    target.tvCacheCapacity = Utils.findRequiredViewAsType(source, R.id.tv_cache_capacity, "field 'tvCacheCapacity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llayout_clear_cache, "field 'llayoutClearCache' and method 'onViewClicked'");
    target.llayoutClearCache = Utils.castView(view, R.id.llayout_clear_cache, "field 'llayoutClearCache'", LinearLayout.class);
    clearCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llayout_about_yx, "field 'llayoutAboutYx' and method 'onViewClicked'");
    target.llayoutAboutYx = Utils.castView(view, R.id.llayout_about_yx, "field 'llayoutAboutYx'", LinearLayout.class);
    aboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvVersionName = Utils.findRequiredViewAsType(source, R.id.tv_version_name, "field 'tvVersionName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llayout_version_update, "field 'llayoutVersionUpdate' and method 'onViewClicked'");
    target.llayoutVersionUpdate = Utils.castView(view, R.id.llayout_version_update, "field 'llayoutVersionUpdate'", LinearLayout.class);
    versionUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login_out, "field 'btnLoginOut' and method 'onViewClicked'");
    target.btnLoginOut = Utils.castView(view, R.id.btn_login_out, "field 'btnLoginOut'", Button.class);
    loginOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Rejects a second unbind, when target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears the field references so the activity no longer holds its views after unbinding.
    target.btnMsgToggle = null;
    target.llayoutMsgRemind = null;
    target.tvCacheCapacity = null;
    target.llayoutClearCache = null;
    target.llayoutAboutYx = null;
    target.tvVersionName = null;
    target.llayoutVersionUpdate = null;
    target.btnLoginOut = null;

    // Removes the listeners before dropping the references, so the views stop calling back into
    // the activity.
    msgToggleView.setOnClickListener(null);
    msgToggleView = null;
    msgRemindView.setOnClickListener(null);
    msgRemindView = null;
    clearCacheView.setOnClickListener(null);
    clearCacheView = null;
    aboutView.setOnClickListener(null);
    aboutView = null;
    versionUpdateView.setOnClickListener(null);
    versionUpdateView = null;
    loginOutView.setOnClickListener(null);
    loginOutView = null;

    // Cleared last so the guard above rejects any later call.
    this.target = null;
  }
}
