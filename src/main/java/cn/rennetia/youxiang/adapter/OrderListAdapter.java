/*
 * Binds ticket orders. Each row shows order number, ticket type, scenic spot name, date, quantity
 * and total, plus a unit price whose first character is drawn smaller than the rest. Two action
 * buttons take their labels from the order's status code. Both report taps through the base
 * adapter's child click mechanism, so the caller decides the action from the same status.
 */
package cn.rennetia.youxiang.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.model.bean.OrderListBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class OrderListAdapter extends BaseQuickAdapter<OrderListBean.Result, BaseViewHolder> {
    /**
     * Used to read the formatted string resources.
     */
    private Context context;

    public OrderListAdapter(Context context,int layoutResId, @Nullable List<OrderListBean.Result> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderListBean.Result item) {
        bindOrder(helper,item);
    }

    protected void bindOrder(BaseViewHolder helper, OrderListBean.Result item){
        helper.setText(R.id.tv_order_no, item.orderSn);
        helper.setText(R.id.tv_ticket_type, context.getString(R.string.txt_ticket_type, item.ticketType));
        helper.setText(R.id.tv_scenic_name, context.getString(R.string.txt_scenic_name, item.secnicName));
        helper.setText(R.id.tv_order_date, item.orderDate);
        // The quantity gets an x prefix, so 2 tickets show as "x2".
        helper.setText(R.id.tv_ticket_num,"x"+item.num);
        helper.setText(R.id.tv_total_amount, context.getString(R.string.txt_total_amount, item.amount));

        // Status "0" gives cancel and pay; "1" and "5" give refund request and use; "3" and "4"
        // give delete and comment. Status "2" shows refund checking and hides the second button.
        // Any other code changes neither button.
        if (TextUtils.equals("0", item.status)) {
            helper.setText(R.id.btn_cancel_order, context.getString(R.string.txt_cancel_order));
            helper.setText(R.id.btn_to_pay, context.getString(R.string.txt_to_pay));
            // Each branch except status "2" makes the second button visible again, because a
            // recycled holder may have hidden it.
            helper.setVisible(R.id.btn_to_pay, true);
        } else if (TextUtils.equals("1", item.status) || TextUtils.equals("5", item.status)) {
            helper.setText(R.id.btn_cancel_order, context.getString(R.string.txt_apply_refund));
            helper.setText(R.id.btn_to_pay, context.getString(R.string.txt_to_use));
            helper.setVisible(R.id.btn_to_pay, true);
        } else if (TextUtils.equals("3", item.status) || TextUtils.equals("4", item.status)) {
            helper.setText(R.id.btn_cancel_order, context.getString(R.string.txt_delete_order));
            helper.setText(R.id.btn_to_pay, context.getString(R.string.txt_to_comment));
            helper.setVisible(R.id.btn_to_pay, true);
        }else if(TextUtils.equals("2", item.status)){
            helper.setText(R.id.btn_cancel_order, context.getString(R.string.txt_refund_check));
            helper.setVisible(R.id.btn_to_pay, false);
        }
        helper.addOnClickListener(R.id.btn_cancel_order)
        .addOnClickListener(R.id.btn_to_pay);

        SpannableString spStr = new SpannableString(context.getString(R.string.txt_unit_cost,item.unitPrice));
        // Span sizes are in pixels. For a formatted text of four characters, index 0 gets 60 px
        // and indices 1 to 3 get 80 px.
        spStr.setSpan(new AbsoluteSizeSpan(60), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spStr.setSpan(new AbsoluteSizeSpan(80), 1, spStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.tv_order_fee,spStr);
    }
}
