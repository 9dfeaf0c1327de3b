/*
 * Binds the four @BindView fields of AnswerDetailActivity to views found under source, and unbind
 * sets them back to null.
 */
package cn.rennetia.youxiang.ui.answeractivity.v;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.rennetia.youxiang.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AnswerDetailActivity_ViewBinding<T extends AnswerDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AnswerDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup casts to the field's type; a missing view or a view of the wrong type stops
    // binding with an error naming the field.
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", ListView.class);
    target.my_answer_tv = Utils.findRequiredViewAsType(source, R.id.my_answer_tv, "field 'my_answer_tv'", TextView.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.no_data_layout = Utils.findRequiredViewAsType(source, R.id.no_data_layout, "field 'no_data_layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recycleview = null;
    target.my_answer_tv = null;
    target.refresh_layout = null;
    target.no_data_layout = null;

    this.target = null;
  }
}
