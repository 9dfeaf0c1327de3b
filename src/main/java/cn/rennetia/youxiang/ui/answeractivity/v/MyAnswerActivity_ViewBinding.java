/*
 * Connects the answer screen's question text, answer input, character counter and picture grid to
 * the matching fields of the target activity. The constructor looks up each view by id in the
 * source view and casts it to the field's type. unbind() clears those fields and the stored
 * target, so the activity no longer refers to the views.
 */
package cn.rennetia.youxiang.ui.answeractivity.v;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.rennetia.youxiang.R;

public class MyAnswerActivity_ViewBinding<T extends MyAnswerActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MyAnswerActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.answer_tv = Utils.findRequiredViewAsType(source, R.id.answer_tv, "field 'answer_tv'", TextView.class);
    target.content_edt = Utils.findRequiredViewAsType(source, R.id.content_edt, "field 'content_edt'", EditText.class);
    target.input_num_tv = Utils.findRequiredViewAsType(source, R.id.input_num_tv, "field 'input_num_tv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end of unbind(), so a second call always ends here with an
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.answer_tv = null;
    target.content_edt = null;
    target.input_num_tv = null;
    target.recyclerView = null;

    this.target = null;
  }
}
