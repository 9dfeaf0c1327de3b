/*
 * Binds the discussion row holder's single text view: the constructor finds the required view by
 * id under source and stores it in the holder's discuss field, and unbind clears that field and
 * the target, throwing if it is called a second time.
 */
package cn.rennetia.youxiang.ui.scenicspot.v;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.widget.FontTextView;

public class ScenicSpotDiscussActivity$Adapter$DiscussViewHolder_ViewBinding<T extends ScenicSpotDiscussActivity.Adapter.DiscussViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ScenicSpotDiscussActivity$Adapter$DiscussViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.discuss = Utils.findRequiredViewAsType(source, R.id.discuss, "field 'discuss'", FontTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.discuss = null;

    this.target = null;
  }
}
