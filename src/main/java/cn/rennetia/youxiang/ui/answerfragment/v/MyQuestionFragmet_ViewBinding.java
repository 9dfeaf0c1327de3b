/*
 * Butter Knife binding that fills MyQuestionFragmet's four view fields from an inflated view and
 * clears them again. The constructor looks up each id under source as a required view of the given
 * type. unbind nulls those fields and its own target, so a second unbind throws
 * IllegalStateException.
 */
package cn.rennetia.youxiang.ui.answerfragment.v;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.rennetia.youxiang.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyQuestionFragmet_ViewBinding<T extends MyQuestionFragmet> implements Unbinder {
  protected T target;

  @UiThread
  public MyQuestionFragmet_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field name is used in the failure message if the id is missing under source or
    // the view has another type.
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.no_data_layout = Utils.findRequiredViewAsType(source, R.id.no_data_layout, "field 'no_data_layout'", LinearLayout.class);
    target.no_data_tv = Utils.findRequiredViewAsType(source, R.id.no_data_tv, "field 'no_data_tv'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    

    target.refresh_layout = null;
    target.recycleview = null;
    target.no_data_layout = null;
    target.no_data_tv = null;

    this.target = null;
  }
}
