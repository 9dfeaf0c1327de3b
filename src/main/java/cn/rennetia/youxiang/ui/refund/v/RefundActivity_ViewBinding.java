/*
 * Connects RefundActivity's annotated fields and click handler to the views in its layout. The
 * constructor looks up each required view by id and stores it in the target. It also gives the
 * notice layout and the submit button listeners that call onViewClicked. unbind reverses all of
 * this and may run only once.
 */
package cn.rennetia.youxiang.ui.refund.v;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.rennetia.youxiang.R;

public class RefundActivity_ViewBinding<T extends RefundActivity> implements Unbinder {
    /**
     * Held until unbind, which nulls it to mark the bindings cleared.
     */
    protected T target;

    /**
     * The two clickable views are kept so unbind can remove their listeners.
     */
    private View refundKnowView;
    private View submitApplyView;

    @UiThread
    public RefundActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // A required lookup fails when the id is absent or the view has another type, and the
        // quoted text names the field in that error.
        target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
        target.rbtnBuyError = Utils.findRequiredViewAsType(source, R.id.rbtn_buy_error, "field 'rbtnBuyError'", RadioButton.class);
        target.rbtnNotBuy = Utils.findRequiredViewAsType(source, R.id.rbtn_not_buy, "field 'rbtnNotBuy'", RadioButton.class);
        target.rbtnChangeWay = Utils.findRequiredViewAsType(source, R.id.rbtn_change_way, "field 'rbtnChangeWay'", RadioButton.class);
        target.rgroupRefund = Utils.findRequiredViewAsType(source, R.id.rgroup_refund, "field 'rgroupRefund'", RadioGroup.class);
        View refundKnowLayout = Utils.findRequiredView(source, R.id.llayout_refund_know, "field 'llayoutRefundKnow' and method 'onViewClicked'");
        target.llayoutRefundKnow = Utils.castView(refundKnowLayout, R.id.llayout_refund_know, "field 'llayoutRefundKnow'", LinearLayout.class);
        refundKnowView = refundKnowLayout;
        // DebouncingOnClickListener drops a click that follows another too quickly, so a double
        // tap acts once.
        refundKnowLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        View submitApplyButton = Utils.findRequiredView(source, R.id.btn_submit_apply, "field 'btnSubmitApply' and method 'onViewClicked'");
        target.btnSubmitApply = Utils.castView(submitApplyButton, R.id.btn_submit_apply, "field 'btnSubmitApply'", Button.class);
        submitApplyView = submitApplyButton;
        submitApplyButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) {
            // A second unbind is rejected instead of failing on the already nulled views.
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.tvOrderNum = null;
        target.rbtnBuyError = null;
        target.rbtnNotBuy = null;
        target.rbtnChangeWay = null;
        target.rgroupRefund = null;
        target.llayoutRefundKnow = null;
        target.btnSubmitApply = null;

        // Clearing the listeners stops these views from calling back into the activity after
        // unbinding.
        refundKnowView.setOnClickListener(null);
        refundKnowView = null;
        submitApplyView.setOnClickListener(null);
        submitApplyView = null;

        this.target = null;
    }
}
