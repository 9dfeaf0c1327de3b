/*
 * Wires TaSayActivity's five annotated view fields to views found by id in a given root, and
 * clears them again. The constructor fills the fields on the UI thread. unbind nulls them and
 * drops the target, so it can succeed only once.
 */
package cn.rennetia.youxiang.ui.tasay.v;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.baselib.view.NoScrollViewPager;

public class TaSayActivity_ViewBinding<T extends TaSayActivity> implements Unbinder {
  protected T target;

  @UiThread
  public TaSayActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.new_tv = Utils.findRequiredViewAsType(source, R.id.new_tv, "field 'new_tv'", TextView.class);
    target.activity_tv = Utils.findRequiredViewAsType(source, R.id.activity_tv, "field 'activity_tv'", TextView.class);
    target.video_tv = Utils.findRequiredViewAsType(source, R.id.video_tv, "field 'video_tv'", TextView.class);
    target.close_tv = Utils.findRequiredViewAsType(source, R.id.close_tv, "field 'close_tv'", TextView.class);
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of succeeding silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.new_tv = null;
    target.activity_tv = null;
    target.video_tv = null;
    target.close_tv = null;
    target.view_pager = null;

    this.target = null;
  }
}
