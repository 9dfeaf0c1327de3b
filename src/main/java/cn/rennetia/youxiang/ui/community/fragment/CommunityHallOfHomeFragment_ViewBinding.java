/*
 * Generated ButterKnife binding: the constructor finds the two required image views in source and
 * gives each a debouncing click listener that calls target.clickP with the clicked view. unbind
 * removes both listeners and drops the view references and the target, so calling it a second time
 * throws IllegalStateException.
 */
package cn.rennetia.youxiang.ui.community.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.rennetia.youxiang.R;

public class CommunityHallOfHomeFragment_ViewBinding<T extends CommunityHallOfHomeFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove this view's listener.
   */
  private View view2131821424;

  private View view2131821425;

  @UiThread
  public CommunityHallOfHomeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout; the string names the bound
    // method in that error.
    view = Utils.findRequiredView(source, R.id.fragment_comuntity_richp_imgv, "method 'clickP'");
    view2131821424 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickP(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_comuntity_expertp_imgv, "method 'clickP'");
    view2131821425 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickP(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is null only after an earlier unbind.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");

    view2131821424.setOnClickListener(null);
    view2131821424 = null;
    view2131821425.setOnClickListener(null);
    view2131821425 = null;

    this.target = null;
  }
}
