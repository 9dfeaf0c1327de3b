/*
 * Butter Knife binding for MyAttentionFragment: the constructor finds the list, its refresh
 * wrapper and the two empty-state views by id in the inflated layout and stores them in the
 * fragment's fields, and unbind sets them back to null.
 */
package cn.rennetia.youxiang.ui.answerfragment.v;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.rennetia.youxiang.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyAttentionFragment_ViewBinding<T extends MyAttentionFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MyAttentionFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each required lookup throws if its id is missing or the view has another type, so the layout
    // must contain all four ids.
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.no_data_layout = Utils.findRequiredViewAsType(source, R.id.no_data_layout, "field 'no_data_layout'", LinearLayout.class);
    target.no_data_tv = Utils.findRequiredViewAsType(source, R.id.no_data_tv, "field 'no_data_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.refresh_layout = null;
    target.recycleview = null;
    target.no_data_layout = null;
    target.no_data_tv = null;

    this.target = null;
  }
}
