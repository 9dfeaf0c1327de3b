/*
 * Fills VideoFragment's three public view fields from a root view by id, and clears them on
 * unbind. The constructor runs on the UI thread; unbind can succeed once, after which the target
 * is dropped.
 */
package cn.rennetia.youxiang.ui.tasay.v;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.rennetia.youxiang.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class VideoFragment_ViewBinding<T extends VideoFragment> implements Unbinder {
  protected T target;

  @UiThread
  public VideoFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.call_lawer_img = Utils.findRequiredViewAsType(source, R.id.call_lawer_img, "field 'call_lawer_img'", ImageView.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.call_lawer_img = null;
    target.refresh_layout = null;
    target.recycleview = null;

    this.target = null;
  }
}
