/*
 * Binds the feedback screen's length label and content field. Each finished edit of the content is
 * forwarded to the activity's OnContentTextChanged through a text watcher. The watcher and its
 * view are kept so that unbind can remove exactly that watcher. unbind then clears both activity
 * fields and fails if run twice.
 */
package cn.rennetia.youxiang.ui.person.v;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.rennetia.youxiang.R;

public class PersonFeedbackActivity_ViewBinding<T extends PersonFeedbackActivity> implements Unbinder {
  protected T target;

  private View etPersonFeedbackContentView;

  private TextWatcher etPersonFeedbackContentTextWatcher;

  @UiThread
  public PersonFeedbackActivity_ViewBinding(T target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonFeedbackActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.tvMaxLength = Utils.findRequiredViewAsType(source, R.id.tv_person_feedback_max_length, "field 'tvMaxLength'", TextView.class);
    View view;
    // The lookup throws if the id is absent, and castView throws if the view is not an EditText.
    view = Utils.findRequiredView(source, R.id.et_person_feedback_content, "field 'etContent' and method 'OnContentTextChanged'");
    target.etContent = Utils.castView(view, R.id.et_person_feedback_content, "field 'etContent'", EditText.class);
    etPersonFeedbackContentView = view;
    etPersonFeedbackContentTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      // Only this callback forwards, passing the Editable after the change has been applied.
      @Override
      public void afterTextChanged(Editable p0) {
        target.OnContentTextChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(etPersonFeedbackContentTextWatcher);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMaxLength = null;
    target.etContent = null;

    ((TextView) etPersonFeedbackContentView).removeTextChangedListener(etPersonFeedbackContentTextWatcher);
    // Dropped only after the removal above, which needs the instance added in the constructor.
    etPersonFeedbackContentTextWatcher = null;
    etPersonFeedbackContentView = null;
  }
}
