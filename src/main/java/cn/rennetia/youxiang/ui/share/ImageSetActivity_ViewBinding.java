/*
 * Binds the image pager with id view_pager to the activity's viewPager field, and throws at
 * construction if the view is missing or is not a ViewPagerFixed.
 */
package cn.rennetia.youxiang.ui.share;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.widget.ViewPagerFixed;

public class ImageSetActivity_ViewBinding<T extends ImageSetActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ImageSetActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPagerFixed.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After unbind the activity's viewPager is null, so code that runs later must not use it.
    target.viewPager = null;

    this.target = null;
  }
}
