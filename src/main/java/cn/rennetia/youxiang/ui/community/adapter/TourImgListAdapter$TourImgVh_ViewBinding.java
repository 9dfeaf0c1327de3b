/*
 * Binds the image view of a TourImgVh holder to the view with the grid-item id inside the row's
 * view, and clears that binding again in unbind.
 */
package cn.rennetia.youxiang.ui.community.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.widget.PropImageView;

public class TourImgListAdapter$TourImgVh_ViewBinding<T extends cn.rennetia.youxiang.ui.community.adapter.TourImgListAdapter.TourImgVh> implements Unbinder {
  protected T target;

  @UiThread
  public TourImgListAdapter$TourImgVh_ViewBinding(T target, View source) {
    this.target = target;

    target.imgV = Utils.findRequiredViewAsType(source, R.id.adapter_commutity_grid_item_imgview, "field 'imgV'", PropImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already null and throws, so each binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgV = null;

    this.target = null;
  }
}
