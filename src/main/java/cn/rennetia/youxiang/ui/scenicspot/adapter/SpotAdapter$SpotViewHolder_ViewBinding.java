/*
 * Connects a spot card holder to its image and name views, and clears those references on unbind.
 */
package cn.rennetia.youxiang.ui.scenicspot.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.widget.FontTextView;
import cn.rennetia.youxiang.widget.PropImageView;

public class SpotAdapter$SpotViewHolder_ViewBinding<T extends SpotAdapter.SpotViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public SpotAdapter$SpotViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type, so the
    // layout and the fields must match.
    target.spotImage = Utils.findRequiredViewAsType(source, R.id.spot_image, "field 'spotImage'", PropImageView.class);
    target.spotName = Utils.findRequiredViewAsType(source, R.id.spot_name, "field 'spotName'", FontTextView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.spotImage = null;
    target.spotName = null;

    this.target = null;
  }
}
