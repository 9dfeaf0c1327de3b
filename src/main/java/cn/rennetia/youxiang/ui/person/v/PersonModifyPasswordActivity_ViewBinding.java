/*
 * Connects PersonModifyPasswordActivity's three password inputs and its submit button to views
 * found in a source view hierarchy, and routes their events back to the activity. The constructor
 * looks up each required view by id, assigns it to the target's field, and registers listeners.
 * Every edit in any of the three fields calls onInputTextChanged with the edited text, and a click
 * on the button calls onSubmit. The binding keeps each view together with its watcher so that
 * unbind can remove exactly the listeners it added. unbind may run once, after construction, and
 * clears the target's fields.
 */
package cn.rennetia.youxiang.ui.person.v;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.widget.LineEditText;

public class PersonModifyPasswordActivity_ViewBinding<T extends PersonModifyPasswordActivity> implements Unbinder {
  /**
   * The activity whose fields are filled in; it is set to null at the end of unbind, which is how
   * a second unbind call is detected.
   */
  protected T target;

  /**
   * Each view is kept alongside its watcher because removeTextChangedListener needs the same
   * watcher instance that was added.
   */
  private View passwordView;
  private TextWatcher passwordTextWatcher;
  private View newPasswordView;
  private TextWatcher newPasswordTextWatcher;
  private View confirmPasswordView;
  private TextWatcher confirmPasswordTextWatcher;
  private View submitView;

  @UiThread
  public PersonModifyPasswordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredView throws, naming the given field and method, if the id is absent from source,
    // so a layout missing any of these views fails at bind time.
    View view = Utils.findRequiredView(source, R.id.et_person_pwd_password, "field 'etPassword' and method 'onInputTextChanged'");
    target.etPassword = Utils.castView(view, R.id.et_person_pwd_password, "field 'etPassword'", LineEditText.class);
    passwordView = view;
    passwordTextWatcher = new TextWatcher() {
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      // Only afterTextChanged forwards, so the activity gets the final Editable once per edit; all
      // three fields call the same method, so the call alone does not say which field changed.
      public void afterTextChanged(Editable editable) {
        target.onInputTextChanged(editable);
      }
    };
    ((TextView) view).addTextChangedListener(passwordTextWatcher);
    view = Utils.findRequiredView(source, R.id.et_person_pwd_new_password, "field 'etNewPassword' and method 'onInputTextChanged'");
    target.etNewPassword = Utils.castView(view, R.id.et_person_pwd_new_password, "field 'etNewPassword'", LineEditText.class);
    newPasswordView = view;
    newPasswordTextWatcher = new TextWatcher() {
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      public void afterTextChanged(Editable editable) {
        target.onInputTextChanged(editable);
      }
    };
    ((TextView) view).addTextChangedListener(newPasswordTextWatcher);
    view = Utils.findRequiredView(source, R.id.et_person_pwd_new_password_confirm, "field 'etConfirmPassword' and method 'onInputTextChanged'");
    target.etConfirmPassword = Utils.castView(view, R.id.et_person_pwd_new_password_confirm, "field 'etConfirmPassword'", LineEditText.class);
    confirmPasswordView = view;
    confirmPasswordTextWatcher = new TextWatcher() {
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      public void afterTextChanged(Editable editable) {
        target.onInputTextChanged(editable);
      }
    };
    ((TextView) view).addTextChangedListener(confirmPasswordTextWatcher);
    view = Utils.findRequiredView(source, R.id.btn_person_pwd_submit, "field 'btnSubmit' and method 'onSubmit'");
    target.btnSubmit = Utils.castView(view, R.id.btn_person_pwd_submit, "field 'btnSubmit'", Button.class);
    submitView = view;
    // The debouncing listener suppresses clicks that follow one another in quick succession, so
    // rapid taps do not run onSubmit repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of removing listeners twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etPassword = null;
    target.etNewPassword = null;
    target.etConfirmPassword = null;
    target.btnSubmit = null;

    ((TextView) passwordView).removeTextChangedListener(passwordTextWatcher);
    passwordTextWatcher = null;
    passwordView = null;
    ((TextView) newPasswordView).removeTextChangedListener(newPasswordTextWatcher);
    newPasswordTextWatcher = null;
    newPasswordView = null;
    ((TextView) confirmPasswordView).removeTextChangedListener(confirmPasswordTextWatcher);
    confirmPasswordTextWatcher = null;
    confirmPasswordView = null;
    submitView.setOnClickListener(null);
    submitView = null;

    this.target = null;
  }
}
