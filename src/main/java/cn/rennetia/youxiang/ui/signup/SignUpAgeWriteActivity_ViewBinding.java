/*
 * Binds the required signup_write_content EditText of SignUpAgeWriteActivity to etContent and
 * clears it on unbind. A missing view or a wrong type throws during construction.
 */
package cn.rennetia.youxiang.ui.signup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.rennetia.youxiang.R;

public class SignUpAgeWriteActivity_ViewBinding<T extends SignUpAgeWriteActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SignUpAgeWriteActivity_ViewBinding(T target) {
    // The one-argument form looks views up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignUpAgeWriteActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.etContent = Utils.findRequiredViewAsType(source, R.id.signup_write_content, "field 'etContent'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its field is cleared, so a second unbind throws instead of
    // repeating.
    this.target = null;

    target.etContent = null;
  }
}
