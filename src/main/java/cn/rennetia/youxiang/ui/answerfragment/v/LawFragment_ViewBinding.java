/*
 * Butter Knife binding for LawFragment: the constructor looks up four views by id in the inflated
 * layout and stores them in the fragment's fields, and unbind later sets those fields back to null
 * and drops the fragment reference.
 */
package cn.rennetia.youxiang.ui.answerfragment.v;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.rennetia.youxiang.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LawFragment_ViewBinding<T extends LawFragment> implements Unbinder {
  protected T target;

  @UiThread
  public LawFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Required lookups throw if an id is absent from the layout or the view has another type, so
    // the layout must hold all four ids.
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.call_lawer_img = Utils.findRequiredViewAsType(source, R.id.call_lawer_img, "field 'call_lawer_img'", ImageView.class);
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.refresh_layout = null;
    target.recycleview = null;
    target.call_lawer_img = null;
    target.view = null;

    this.target = null;
  }
}
