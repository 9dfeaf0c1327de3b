/*
 * Looks up the single image view of a hall-of-home cell and stores it in HallOfHomeVh.imgV. unbind
 * nulls that field and drops the holder, so a second unbind throws IllegalStateException.
 */
package cn.rennetia.youxiang.ui.community.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.widget.PropImageView;

public class HallOfHomeAdapter$HallOfHomeVh_ViewBinding<T extends HallOfHomeAdapter.HallOfHomeVh> implements Unbinder {
  protected T target;

  @UiThread
  public HallOfHomeAdapter$HallOfHomeVh_ViewBinding(T target, View source) {
    this.target = target;

    // A missing or mistyped view fails here, and the error names field 'imgV'.
    target.imgV = Utils.findRequiredViewAsType(source, R.id.adapter_commutity_grid_item_imgview, "field 'imgV'", PropImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgV = null;

    this.target = null;
  }
}
