/*
 * Binds the phone-binding screen: the phone and code fields, plus the code and submit buttons,
 * whose clicks go to the activity's onClick. A text watcher on the code field reports each change
 * to onInputTextChanged. The clickable views and the watcher are kept in fields because unbind
 * needs them to detach the listeners. unbind clears everything and throws if called twice.
 */
package cn.rennetia.youxiang.ui.person.v;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.rennetia.youxiang.R;

public class PersonEditBindPhoneActivity_ViewBinding<T extends PersonEditBindPhoneActivity> implements Unbinder {
  protected T target;

  private View btnVerCodeView;

  private View btnSubmitView;

  private View etVerCodeView;

  /**
   * Held so that the same instance can be removed later, since removeTextChangedListener needs the
   * exact watcher that was added.
   */
  private TextWatcher etVerCodeTextWatcher;

  @UiThread
  public PersonEditBindPhoneActivity_ViewBinding(T target) {
    // Uses the window decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonEditBindPhoneActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_ver_code, "field 'btnVerCode' and method 'onClick'");
    target.btnVerCode = Utils.castView(view, R.id.btn_ver_code, "field 'btnVerCode'", Button.class);
    btnVerCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_ver_code, "field 'etVerCode' and method 'onInputTextChanged'");
    target.etVerCode = Utils.castView(view, R.id.et_ver_code, "field 'etVerCode'", EditText.class);
    etVerCodeView = view;
    // Only afterTextChanged forwards, passing the edited text, so the activity sees the field's
    // contents once each edit is done. The other two callbacks do nothing.
    etVerCodeTextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(etVerCodeTextWatcher);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second call, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnVerCode = null;
    target.btnSubmit = null;
    target.etPhone = null;
    target.etVerCode = null;

    // Listeners are detached so that the views no longer call back into an activity whose fields
    // are now null.
    btnVerCodeView.setOnClickListener(null);
    btnVerCodeView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    ((TextView) etVerCodeView).removeTextChangedListener(etVerCodeTextWatcher);
    etVerCodeTextWatcher = null;
    etVerCodeView = null;
  }
}
