/*
 * Wires AnswerFragment's four @BindView fields to views found by id in the given root view, and
 * clears them again. The constructor looks up each view with Utils.findRequiredViewAsType, which
 * fails when the id is absent or of another type and names the field in its message. unbind nulls
 * the same fields and the stored target, so a second unbind throws IllegalStateException.
 */
package cn.rennetia.youxiang.ui.answerfragment.v;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.rennetia.youxiang.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AnswerFragment_ViewBinding<T extends AnswerFragment> implements Unbinder {
  protected T target;

  @UiThread
  public AnswerFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.answer_img = Utils.findRequiredViewAsType(source, R.id.answer_img, "field 'answer_img'", ImageView.class);
    target.no_data_layout = Utils.findRequiredViewAsType(source, R.id.no_data_layout, "field 'no_data_layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.refresh_layout = null;
    target.recycleview = null;
    target.answer_img = null;
    target.no_data_layout = null;

    // Dropping the target marks this binding as cleared, which the null check above relies on.
    this.target = null;
  }
}
