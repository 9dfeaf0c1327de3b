/*
 * Binds BestRankActivity's tab group field and wires the back image's click to clickFinish().
 * unbind() nulls the field and removes that listener, and it throws if called twice.
 */
package cn.rennetia.youxiang.ui.community.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.rennetia.youxiang.R;

public class BestRankActivity_ViewBinding<T extends BestRankActivity> implements Unbinder {
  protected T target;

  private View clickFinishView;

  @UiThread
  public BestRankActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.tabGroup = Utils.findRequiredViewAsType(source, R.id.rg_best_rank_tab_group, "field 'tabGroup'", RadioGroup.class);
    View view;
    view = Utils.findRequiredView(source, R.id.back_imgv, "method 'clickFinish'");
    clickFinishView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so clickFinish() runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickFinish();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tabGroup = null;

    clickFinishView.setOnClickListener(null);
    clickFinishView = null;

    this.target = null;
  }
}
