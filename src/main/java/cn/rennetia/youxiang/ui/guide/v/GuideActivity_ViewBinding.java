/*
 * Assigns GuideActivity's pager and enter button by id and sends taps on the button to
 * onViewClicked. The button view is kept so unbind can remove its click listener as well as
 * clearing both fields. Unbinding a second time throws.
 */
package cn.rennetia.youxiang.ui.guide.v;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.rennetia.youxiang.R;

public class GuideActivity_ViewBinding<T extends GuideActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can detach the click listener.
   */
  private View btnGuideEnterView;

  @UiThread
  public GuideActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.viewPagerGudie = Utils.findRequiredViewAsType(source, R.id.view_pager_gudie, "field 'viewPagerGudie'", ViewPager.class);
    // Fetched as a plain View first because it serves both the field and the click binding; the
    // quoted text names both in any error.
    view = Utils.findRequiredView(source, R.id.btn_guide_enter, "field 'btnGuideEnter' and method 'onViewClicked'");
    target.btnGuideEnter = Utils.castView(view, R.id.btn_guide_enter, "field 'btnGuideEnter'", Button.class);
    btnGuideEnterView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a double tap does not navigate twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewPagerGudie = null;
    target.btnGuideEnter = null;

    // Removing the listener drops the anonymous listener's hold on target.
    btnGuideEnterView.setOnClickListener(null);
    btnGuideEnterView = null;

    this.target = null;
  }
}
