/*
 * Connects BindPhoneActivity to its layout: the constructor finds the two inputs and two buttons
 * by id, stores them in the activity's fields, and routes text changes to onInputTextChanged and
 * clicks to onClick. It keeps each view and listener it attaches so that unbind can detach exactly
 * those and null the activity's fields. The constructor must run on the UI thread before any of
 * the activity's handlers can fire. unbind may run only once.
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

public class BindPhoneActivity_ViewBinding<T extends BindPhoneActivity> implements Unbinder {
    protected T target;

    /**
     * Views and watchers kept only so that unbind can remove the same listener instances that were
     * added.
     */
    private View etPhoneNumberView;
    private TextWatcher etPhoneNumberWatcher;
    private View etPhoneCodeView;
    private TextWatcher etPhoneCodeWatcher;
    private View completeView;
    private View getCodeView;

    @UiThread
    public BindPhoneActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the given description when the id is missing from the
        // layout, so a mismatched id shows up here instead of as a null field later.
        view = Utils.findRequiredView(source, R.id.et_bind_phone_number, "field 'etPhoneNumber' and method 'onInputTextChanged'");
        target.etPhoneNumber = Utils.castView(view, R.id.et_bind_phone_number, "field 'etPhoneNumber'", LineEditText.class);
        etPhoneNumberView = view;
        // Only onTextChanged forwards anything. The text arrives as a CharSequence, and castParam
        // turns it into the Editable the handler declares. Both inputs feed the same handler,
        // which rereads both fields.
        etPhoneNumberWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                target.onInputTextChanged(Utils.castParam(p0, "onTextChanged", 0, "onInputTextChanged", 0, Editable.class));
            }

            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void afterTextChanged(Editable p0) {
            }
        };
        ((TextView) view).addTextChangedListener(etPhoneNumberWatcher);

        view = Utils.findRequiredView(source, R.id.et_bind_phone_code, "field 'etPhoneCode' and method 'onInputTextChanged'");
        target.etPhoneCode = Utils.castView(view, R.id.et_bind_phone_code, "field 'etPhoneCode'", LineEditText.class);
        etPhoneCodeView = view;
        etPhoneCodeWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                target.onInputTextChanged(Utils.castParam(p0, "onTextChanged", 0, "onInputTextChanged", 0, Editable.class));
            }

            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void afterTextChanged(Editable p0) {
            }
        };
        ((TextView) view).addTextChangedListener(etPhoneCodeWatcher);

        view = Utils.findRequiredView(source, R.id.btn_bind_phone_complete, "field 'btnComplete' and method 'onClick'");
        target.btnComplete = Utils.castView(view, R.id.btn_bind_phone_complete, "field 'btnComplete'", Button.class);
        completeView = view;
        // The debouncing listener drops a repeat click that arrives before the previous one has
        // finished dispatching, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_bind_phone_get_code, "field 'btnGetCode' and method 'onClick'");
        target.btnGetCode = Utils.castView(view, R.id.btn_bind_phone_get_code, "field 'btnGetCode'", Button.class);
        getCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A null target means the bindings were already cleared, so a second unbind throws instead
        // of touching released views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Fields are nulled first; then each watcher and click listener is detached from its
        // retained view, and the view references are dropped.
        target.etPhoneNumber = null;
        target.etPhoneCode = null;
        target.btnComplete = null;
        target.btnGetCode = null;

        ((TextView) etPhoneNumberView).removeTextChangedListener(etPhoneNumberWatcher);
        etPhoneNumberWatcher = null;
        etPhoneNumberView = null;
        ((TextView) etPhoneCodeView).removeTextChangedListener(etPhoneCodeWatcher);
        etPhoneCodeWatcher = null;
        etPhoneCodeView = null;
        completeView.setOnClickListener(null);
        completeView = null;
        getCodeView.setOnClickListener(null);
        getCodeView = null;

        this.target = null;
    }
}
