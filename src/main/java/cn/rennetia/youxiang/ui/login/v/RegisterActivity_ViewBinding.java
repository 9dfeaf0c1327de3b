/*
 * Connects a registration screen's views to fields of the target activity and sends their events
 * to it. Four edit texts each get a text watcher that passes the text to onInputTextChanged after
 * every change. The get-code, register and agreement views pass clicks to onClick through a
 * debouncing listener. The constructor does every lookup and all the wiring, and findRequiredView
 * throws if an id is absent from the source view. Each wired view and watcher is kept in a field
 * so unbind can detach exactly the listeners it added and then clear the target's fields; a second
 * unbind throws.
 */
package cn.rennetia.youxiang.ui.login.v;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.rennetia.youxiang.R;

public class RegisterActivity_ViewBinding<T extends RegisterActivity> implements Unbinder {
    /**
     * Activity whose fields get filled. unbind sets this to null, which is how a repeated unbind
     * call is detected.
     */
    protected T target;

    /**
     * Each view is kept together with its watcher because removing a watcher needs the same view
     * and the same watcher instance that were added in the constructor.
     */
    private View etPhoneView;
    private TextWatcher etPhoneTextWatcher;
    private View etCodeView;
    private TextWatcher etCodeTextWatcher;
    private View btnGetCodeView;
    private View etNickNameView;
    private TextWatcher etNickNameTextWatcher;
    private View etSettingPasswordView;
    private TextWatcher etSettingPasswordTextWatcher;
    private View btnRegisterView;
    private View tvAgreementView;

    @UiThread
    public RegisterActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The description string appears in the exception message if the id is not found, or if
        // the view is not an EditText in castView below.
        view = Utils.findRequiredView(source, R.id.et_phone, "field 'etPhone' and method 'onInputTextChanged'");
        target.etPhone = Utils.castView(view, R.id.et_phone, "field 'etPhone'", EditText.class);
        etPhoneView = view;
        // Only afterTextChanged forwards anything; the other two callbacks are empty, so the
        // target receives the finished Editable once per edit.
        etPhoneTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                target.onInputTextChanged(s);
            }
        };
        ((TextView)view).addTextChangedListener(etPhoneTextWatcher);
        view = Utils.findRequiredView(source, R.id.et_code, "field 'etCode' and method 'onInputTextChanged'");
        target.etCode = Utils.castView(view, R.id.et_code, "field 'etCode'", EditText.class);
        etCodeView = view;
        etCodeTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                target.onInputTextChanged(s);
            }
        };
        ((TextView)view).addTextChangedListener(etCodeTextWatcher);
        // The debouncing listener ignores a click that arrives while an earlier one is still being
        // handled, so a quick double tap calls onClick once.
        view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'btnGetCode' and method 'onClick'");
        target.btnGetCode = Utils.castView(view, R.id.btn_get_code, "field 'btnGetCode'", Button.class);
        btnGetCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The nickname and password fields share onInputTextChanged with the phone and code
        // fields, so that one method receives edits from all four inputs.
        view = Utils.findRequiredView(source, R.id.et_nick_name, "field 'etNickName' and method 'onInputTextChanged'");
        target.etNickName = Utils.castView(view, R.id.et_nick_name, "field 'etNickName'", EditText.class);
        etNickNameView = view;
        etNickNameTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                target.onInputTextChanged(s);
            }
        };
        ((TextView)view).addTextChangedListener(etNickNameTextWatcher);
        view = Utils.findRequiredView(source, R.id.et_setting_password, "field 'etSettingPassword' and method 'onInputTextChanged'");
        target.etSettingPassword = Utils.castView(view, R.id.et_setting_password, "field 'etSettingPassword'", EditText.class);
        etSettingPasswordView = view;
        etSettingPasswordTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                target.onInputTextChanged(s);
            }
        };
        ((TextView)view).addTextChangedListener(etSettingPasswordTextWatcher);
        // The container is only looked up and gets no listener, so unbind only has to clear its
        // field.
        target.llRegisterAgreementContainer = Utils.findRequiredViewAsType(source, R.id.ll_register_agreement_container, "field 'llRegisterAgreementContainer'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onClick'");
        target.btnRegister = Utils.castView(view, R.id.btn_register, "field 'btnRegister'", Button.class);
        btnRegisterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.cbAgreement = Utils.findRequiredViewAsType(source, R.id.cb_agreement, "field 'cbAgreement'", CheckBox.class);
        // tv_agreement is bound only for its click and has no field on the target, so unbind only
        // removes its listener.
        view = Utils.findRequiredView(source, R.id.tv_agreement, "method 'onClick'");
        tvAgreementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied into a local so the null check and the field clearing below work on one
        // reference.
        T target = this.target;
        // this.target is null only after an earlier unbind, so binding is one-shot: bind once,
        // unbind once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.etPhone = null;
        target.etCode = null;
        target.btnGetCode = null;
        target.etNickName = null;
        target.etSettingPassword = null;
        target.llRegisterAgreementContainer = null;
        target.btnRegister = null;
        target.cbAgreement = null;

        ((TextView)etPhoneView).removeTextChangedListener(etPhoneTextWatcher);
        // Each watcher and view reference is dropped only after its watcher is removed, because
        // the removal needs both of them.
        etPhoneTextWatcher = null;
        etPhoneView = null;
        ((TextView)etCodeView).removeTextChangedListener(etCodeTextWatcher);
        etCodeTextWatcher = null;
        etCodeView = null;
        // Passing null removes the debouncing listener, so later clicks no longer reach the
        // activity.
        btnGetCodeView.setOnClickListener(null);
        btnGetCodeView = null;
        ((TextView)etNickNameView).removeTextChangedListener(etNickNameTextWatcher);
        etNickNameTextWatcher = null;
        etNickNameView = null;
        ((TextView)etSettingPasswordView).removeTextChangedListener(etSettingPasswordTextWatcher);
        etSettingPasswordTextWatcher = null;
        etSettingPasswordView = null;
        btnRegisterView.setOnClickListener(null);
        btnRegisterView = null;
        tvAgreementView.setOnClickListener(null);
        tvAgreementView = null;

        // Cleared last, so any further unbind call fails the null check above.
        this.target = null;
    }
}
