/*
 * Copies LiveFragment's three view fields out of an inflated root by id and sends backTop taps to
 * LiveFragment.onClick. unbind undoes this once: it nulls the fields, detaches the listener and
 * drops the target. The constructor needs a fully inflated layout, because every id is required.
 */
package cn.rennetia.youxiang.ui.live.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.widget.RefreshSlideLayout;

public class LiveFragment_ViewBinding<T extends LiveFragment> implements Unbinder {
  protected T target;

  /**
   * Holds the backTop view so unbind can still remove its listener after the fragment's own field
   * is nulled.
   */
  private View view2131821444;

  @UiThread
  public LiveFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing or the view has a different type, so a layout
    // without these ids fails at bind time.
    target.refreshSlideLayout = Utils.findRequiredViewAsType(source, R.id.liveRefresh, "field 'refreshSlideLayout'", RefreshSlideLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.liveList, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.backTop, "field 'backTop' and method 'onClick'");
    target.backTop = Utils.castView(view, R.id.backTop, "field 'backTop'", ImageView.class);
    view2131821444 = view;
    // Taps that repeat in quick succession are filtered out before reaching onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this the fragment's view fields are null; LiveFragment.onAfter checks for that before
    // touching the refresh layout.
    target.refreshSlideLayout = null;
    target.recyclerView = null;
    target.backTop = null;

    view2131821444.setOnClickListener(null);
    view2131821444 = null;

    this.target = null;
  }
}
