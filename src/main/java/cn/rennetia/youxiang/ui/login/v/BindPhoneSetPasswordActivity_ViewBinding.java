/*
 * Binds the set-password screen's views to the activity. It looks up the complete button and the
 * password field in the root view, stores them in the activity's fields, and routes clicks to
 * onClick and text edits to onInputTextChanged. unbind reverses every step and may run only once.
 * The views and the watcher are kept in fields so that the same instances can be detached later.
 */
package cn.rennetia.youxiang.ui.login.v;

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

public class BindPhoneSetPasswordActivity_ViewBinding<T extends BindPhoneSetPasswordActivity> implements Unbinder {
  protected T target;

  private View btnBindPhoneCompleteView;

  private View etBindPhoneSetPasswordView;

  private TextWatcher etBindPhoneSetPasswordTextWatcher;

  @UiThread
  public BindPhoneSetPasswordActivity_ViewBinding(T target) {
    // With no root given, the window's decor view is searched, so the activity's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindPhoneSetPasswordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws, using this description, if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.btn_bind_phone_complete, "field 'btnComplete' and method 'onClick'");
    target.btnComplete = Utils.castView(view, R.id.btn_bind_phone_complete, "field 'btnComplete'", Button.class);
    btnBindPhoneCompleteView = view;
    // The debouncing listener ignores a click that arrives too soon after one it has just handled,
    // so a double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_bind_phone_set_password, "field 'etPassword' and method 'onInputTextChanged'");
    target.etPassword = Utils.castView(view, R.id.et_bind_phone_set_password, "field 'etPassword'", LineEditText.class);
    etBindPhoneSetPasswordView = view;
    // Only afterTextChanged forwards, passing the edited text after each change.
    etBindPhoneSetPasswordTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.onInputTextChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(etBindPhoneSetPasswordTextWatcher);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so the check above rejects any later call.
    this.target = null;

    target.etPassword = null;
    target.btnComplete = null;

    btnBindPhoneCompleteView.setOnClickListener(null);
    btnBindPhoneCompleteView = null;
    ((TextView) etBindPhoneSetPasswordView).removeTextChangedListener(etBindPhoneSetPasswordTextWatcher);
    etBindPhoneSetPasswordTextWatcher = null;
    etBindPhoneSetPasswordView = null;
  }
}
