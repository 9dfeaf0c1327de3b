/*
 * Butter Knife binding for ModifyPwdActivity. The constructor finds the two password fields and
 * the submit button in the inflated layout, stores them on the activity and wires the button to
 * onViewClicked; unbind undoes all of it.
 */
package cn.rennetia.youxiang.ui.modifypwd.v;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.rennetia.youxiang.R;

public class ModifyPwdActivity_ViewBinding<T extends ModifyPwdActivity> implements Unbinder {
    protected T target;

    private View viewSubmit;

    @UiThread
    public ModifyPwdActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type, so a mismatched layout fails at bind time.
        target.edtNewPwd = Utils.findRequiredViewAsType(source, R.id.edt_new_pwd, "field 'edtNewPwd'", EditText.class);
        target.edtSurePwd = Utils.findRequiredViewAsType(source, R.id.edt_sure_pwd, "field 'edtSurePwd'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
        target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
        viewSubmit = view;
        // The debouncing listener ignores rapid repeat clicks, so one quick double tap sends one
        // reset request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });


    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind fails here, because target is cleared at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.edtNewPwd = null;
        target.edtSurePwd = null;
        target.btnSubmit = null;

        viewSubmit.setOnClickListener(null);
        viewSubmit = null;


        this.target = null;
    }
}
