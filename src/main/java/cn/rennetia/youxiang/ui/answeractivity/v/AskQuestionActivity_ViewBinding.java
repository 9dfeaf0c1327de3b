/*
 * Connects the ask-question screen's text input, character counter and tag container to the
 * matching fields of the target activity. The constructor looks up each view by id in the source
 * view, casts it to the field's type and keeps the target. unbind() then clears those fields and
 * the stored target.
 */
package cn.rennetia.youxiang.ui.answeractivity.v;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.rennetia.youxiang.R;

public class AskQuestionActivity_ViewBinding<T extends AskQuestionActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AskQuestionActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.question_edt = Utils.findRequiredViewAsType(source, R.id.question_edt, "field 'question_edt'", EditText.class);
    target.text_num_tv = Utils.findRequiredViewAsType(source, R.id.text_num_tv, "field 'text_num_tv'", TextView.class);
    target.tags_layout = Utils.findRequiredViewAsType(source, R.id.tags_layout, "field 'tags_layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is cleared at the end of unbind(), so calling unbind() a second time always
    // reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.question_edt = null;
    target.text_num_tv = null;
    target.tags_layout = null;

    this.target = null;
  }
}
