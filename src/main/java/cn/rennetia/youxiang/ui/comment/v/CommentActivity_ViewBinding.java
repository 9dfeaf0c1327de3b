/*
 * Connects CommentActivity's edit text, length label and submit button to its layout and routes
 * button clicks to onViewClicked. The constructor looks up each view by id with a type check. The
 * button view is kept in submitView so that unbind can detach its listener before clearing every
 * reference.
 */
package cn.rennetia.youxiang.ui.comment.v;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.rennetia.youxiang.R;

public class CommentActivity_ViewBinding<T extends CommentActivity> implements Unbinder {

    protected T target;
    private View submitView;

    @UiThread
    public CommentActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.edtContentInfo = Utils.findRequiredViewAsType(source,
                R.id.edt_content_info, "field 'edtContentInfo'", EditText.class);
        target.tvContentLength = Utils.findRequiredViewAsType(source,
                R.id.tv_content_length, "field 'tvContentLength'", TextView.class);
        submitView = Utils.findRequiredView(source,
                R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
        target.btnSubmit = Utils.castView(submitView, R.id.btn_submit, "field 'btnSubmit'", Button.class);
        // ButterKnife's DebouncingOnClickListener ignores repeat clicks that land in quick
        // succession, so a double tap does not call onViewClicked twice.
        submitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.edtContentInfo = null;
        target.tvContentLength = null;
        target.btnSubmit = null;
        // Removing the listener stops the button from holding this binding and the target; a
        // second unbind throws because target is already null.
        submitView.setOnClickListener(null);
        submitView = null;

        this.target = null;
    }
}
