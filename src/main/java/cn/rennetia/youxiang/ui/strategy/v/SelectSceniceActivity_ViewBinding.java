/*
 * Binds four views from a source view into a SelectSceniceActivity's fields: the edit box, the
 * button, the refresh layout and the list. The constructor keeps the target and looks up each view
 * by id; a missing view or a wrong type fails at that point. unbind nulls the same four fields and
 * the stored target.
 */
package cn.rennetia.youxiang.ui.strategy.v;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.rennetia.youxiang.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SelectSceniceActivity_ViewBinding<T extends SelectSceniceActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SelectSceniceActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.add_edit = Utils.findRequiredViewAsType(source, R.id.add_edit, "field 'add_edit'", EditText.class);
    target.add_btn = Utils.findRequiredViewAsType(source, R.id.add_btn, "field 'add_btn'", Button.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.add_edit = null;
    target.add_btn = null;
    target.refresh_layout = null;
    target.recycleview = null;

    this.target = null;
  }
}
