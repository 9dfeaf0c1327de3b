/*
 * Binds SuperViewHolder's one image field to its grid-item view and clears it on unbind.
 */
package cn.rennetia.youxiang.ui.community.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.widget.PropImageView;

public class SuperViewHolder_ViewBinding<T extends SuperViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public SuperViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Throws an IllegalStateException if source has no such id or the view is not a PropImageView.
    target.imgV = Utils.findRequiredViewAsType(source, R.id.adapter_commutity_grid_item_imgview, "field 'imgV'", PropImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.imgV = null;

    this.target = null;
  }
}
