/*
 * Binds and releases the image view of a TourImgVh holder. The constructor finds the required
 * PropImageView in the item view and stores it on the holder. unbind clears that field and the
 * stored target, so a second unbind call throws.
 */
package cn.rennetia.youxiang.ui.signup.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.widget.PropImageView;

public class SignUpAdapter$TourImgVh_ViewBinding<T extends SignUpAdapter.TourImgVh> implements Unbinder {
  protected T target;

  @UiThread
  public SignUpAdapter$TourImgVh_ViewBinding(T target, View source) {
    this.target = target;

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
