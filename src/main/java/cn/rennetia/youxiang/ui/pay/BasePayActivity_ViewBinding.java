/*
 * Binds the pay screen's frame field and sends clicks on both pay buttons to clickPay through
 * debouncing listeners. unbind clears the field, detaches both listeners and makes a second call
 * throw. Subclass bindings extend this class and call its constructor first.
 */
package cn.rennetia.youxiang.ui.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.rennetia.youxiang.R;

public class BasePayActivity_ViewBinding<T extends BasePayActivity> implements Unbinder {
    protected T target;

    /**
     * Held only so unbind can detach the click listeners; the activity has no fields for these
     * buttons.
     */
    private View wechatPayButton;
    private View aliPayButton;

    @UiThread
    public BasePayActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.baseFrameLy = Utils.findRequiredViewAsType(source, R.id.activity_pay_feame_ly, "field 'baseFrameLy'", FrameLayout.class);
        View view;
        // Both buttons go to the same clickPay, which tells them apart by view id.
        view = Utils.findRequiredView(source, R.id.btn_buy_tickets_pay_by_wechat, "method 'clickPay'");
        wechatPayButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickPay(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_buy_tickets_pay_by_ali, "method 'clickPay'");
        aliPayButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickPay(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // this.target is set to null at the end of unbind, so this check makes unbind usable once
        // only.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.baseFrameLy = null;

        wechatPayButton.setOnClickListener(null);
        wechatPayButton = null;
        aliPayButton.setOnClickListener(null);
        aliPayButton = null;

        // Cleared last; subclass bindings that still need the target must copy it before calling
        // this.
        this.target = null;
    }
}
