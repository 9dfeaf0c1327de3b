/*
 * Binds LaunchActivity's pager, indicator, default image and enter button by id, and sends the
 * button's clicks to onViewClicked. A required view that is missing fails at bind time instead of
 * leaving a null field. unbind clears every field and the click listener, and it may be called
 * only once.
 */
package cn.rennetia.youxiang.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.rennetia.youxiang.R;

public class LaunchActivity_ViewBinding<T extends LaunchActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the click listener from the same view.
   */
  private View btnEnterAppView;

  @UiThread
  public LaunchActivity_ViewBinding(T target) {
    // Views are looked up in the window's decor view, so the layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LaunchActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", RadioGroup.class);
    target.launchDefault = Utils.findRequiredViewAsType(source, R.id.launch_default, "field 'launchDefault'", ImageView.class);
    View view;
    // The one lookup both fills a field and receives a listener, so it is fetched as a plain View
    // first and then cast.
    view = Utils.findRequiredView(source, R.id.btn_enter_app, "field 'btnEnterApp' and method 'onViewClicked'");
    target.btnEnterApp = Utils.castView(view, R.id.btn_enter_app, "field 'btnEnterApp'", ImageView.class);
    btnEnterAppView = view;
    // DebouncingOnClickListener ignores further clicks that arrive in quick succession, so
    // onViewClicked runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.indicator = null;
    target.btnEnterApp = null;
    target.launchDefault = null;

    // The listener is removed so the view no longer holds a reference to the activity through
    // target.
    btnEnterAppView.setOnClickListener(null);
    btnEnterAppView = null;
  }
}
