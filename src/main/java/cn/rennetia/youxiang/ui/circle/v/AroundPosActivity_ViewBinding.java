/*
 * Binds the rcvAround field of an AroundPosActivity to the RecyclerView with id rcvAround found in
 * the source view, which is required to exist. unbind clears the field and the held target.
 */
package cn.rennetia.youxiang.ui.circle.v;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.rennetia.youxiang.R;

public class AroundPosActivity_ViewBinding<T extends AroundPosActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AroundPosActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.rcvAround = Utils.findRequiredViewAsType(source, R.id.rcvAround, "field 'rcvAround'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws because target was cleared to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rcvAround = null;

    this.target = null;
  }
}
