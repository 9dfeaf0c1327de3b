/*
 * Connects GuideNoticeActivity to its layout. It finds the web view, puts it in a field, and sends
 * clicks on the options button to onViewClicked. unbind clears the field and the listener so the
 * views no longer hold the activity.
 */
package cn.rennetia.youxiang.ui.home.v;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.widget.CustomWebView;

public class GuideNoticeActivity_ViewBinding<T extends GuideNoticeActivity> implements Unbinder {
  protected T target;

  private View btnOptionsView;

  @UiThread
  public GuideNoticeActivity_ViewBinding(T target) {
    // Uses the window's decor view as the root to search from.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuideNoticeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", CustomWebView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_options, "method 'onViewClicked'");
    btnOptionsView = view;
    // The debouncing listener ignores repeat clicks that arrive in quick succession.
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
    // A second unbind throws, because the target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;

    btnOptionsView.setOnClickListener(null);
    btnOptionsView = null;
  }
}
