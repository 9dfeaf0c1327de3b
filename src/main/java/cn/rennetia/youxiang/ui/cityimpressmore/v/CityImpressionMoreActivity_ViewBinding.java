/*
 * Looks up the activity's RecyclerView and SmartRefreshLayout by id in the inflated layout and
 * stores them in its fields, failing at once if either view is missing. unbind clears both fields
 * and the stored target.
 */
package cn.rennetia.youxiang.ui.cityimpressmore.v;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.rennetia.youxiang.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CityImpressionMoreActivity_ViewBinding<T extends CityImpressionMoreActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CityImpressionMoreActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already null and throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recycleview = null;
    target.refresh_layout = null;

    this.target = null;
  }
}
