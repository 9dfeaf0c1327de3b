/*
 * Binds a list screen's RecyclerView and refresh layout into the target's fields with ButterKnife,
 * and clears them on unbind. The one-argument constructor searches the activity's decor view.
 * findRequiredViewAsType throws if either id is missing or has the wrong type.
 */
package cn.rennetia.youxiang.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.widget.ListRecyclerView;
import cn.rennetia.youxiang.widget.RefreshSlideLayout;

public class BaseListActivity_ViewBinding<T extends BaseListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public BaseListActivity_ViewBinding(T target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.listRecyclerView = Utils.findRequiredViewAsType(source, R.id.list_recycler_view, "field 'listRecyclerView'", ListRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", RefreshSlideLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind may run only once per binding; the target is dropped before its fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listRecyclerView = null;
    target.refreshLayout = null;
  }
}
