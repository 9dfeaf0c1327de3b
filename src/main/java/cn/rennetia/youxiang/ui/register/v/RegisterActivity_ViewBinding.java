/*
 * Connects RegisterActivity's fields to views looked up in a source view, and sends both button
 * clicks to onViewClicked through debouncing listeners. The constructor fills the target's fields.
 * unbind clears them and detaches the listeners, and works only once: a second call finds target
 * null and throws.
 */
package cn.rennetia.youxiang.ui.register.v;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.rennetia.youxiang.R;

public class RegisterActivity_ViewBinding<T extends RegisterActivity> implements Unbinder {
  /**
   * A null value marks the bindings as already released.
   */
  protected T target;

  /**
   * Kept so unbind can remove the listener from this exact view.
   */
  private View viewBtnGetSmsCode;

  private View viewBtnRegister;

  @UiThread
  public RegisterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if source lacks the id or the view has the wrong type; the
    // quoted text names the field in that message.
    target.edtPhoneNo = Utils.findRequiredViewAsType(source, R.id.edt_phone_no, "field 'edtPhoneNo'", EditText.class);
    target.edtSmsCode = Utils.findRequiredViewAsType(source, R.id.edt_sms_code, "field 'edtSmsCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_get_sms_code, "field 'btnGetSmsCode' and method 'onViewClicked'");
    target.btnGetSmsCode = Utils.castView(view, R.id.btn_get_sms_code, "field 'btnGetSmsCode'", Button.class);
    viewBtnGetSmsCode = view;
    // DebouncingOnClickListener drops taps that arrive right after an accepted one. Both buttons
    // share onViewClicked, which tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.edtSetPwd = Utils.findRequiredViewAsType(source, R.id.edt_set_pwd, "field 'edtSetPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onViewClicked'");
    target.btnRegister = Utils.castView(view, R.id.btn_register, "field 'btnRegister'", Button.class);
    viewBtnRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.edtPhoneNo = null;
    target.edtSmsCode = null;
    target.btnGetSmsCode = null;
    target.edtSetPwd = null;
    target.btnRegister = null;

    // The anonymous listeners capture target, so clearing them stops the views from holding the
    // activity.
    viewBtnGetSmsCode.setOnClickListener(null);
    viewBtnGetSmsCode = null;
    viewBtnRegister.setOnClickListener(null);
    viewBtnRegister = null;

    this.target = null;
  }
}
