/*
 * Pays one order whose amount and order number arrive as intent extras. It shows the amount in the
 * header and returns RESULT_OK to the caller after a successful payment.
 */
package cn.rennetia.youxiang.ui.pay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.base.BindData;
import cn.rennetia.youxiang.widget.FontTextView;

/**
 * 立即支付界面
 */
public class DefaultPayActivity extends BasePayActivity {

    FontTextView orderAmount;

    /**
     * The keys match the extras that start puts into the intent.
     */
    @BindData("amount")
    private String amount;
    @BindData("sn")
    private String sn;

    /**
     * Started for result, so the caller gets RESULT_OK with this requestCode in onActivityResult
     * after a successful payment.
     */
    public static void start(Activity context, String amount, String sn,int requestCode) {
        Intent intent = new Intent(context, DefaultPayActivity.class);
        intent.putExtra("amount", amount);
        intent.putExtra("sn", sn);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getPayHeadLayoutId() {
        return R.layout.activity_scenic_pay;
    }

    @Override
    protected String getOrderNumber() {
        // This order number is what clickPay's path passes to the presenter.
        return sn;
    }

    @Override
    public void initial(Bundle instanceBundle) {
        super.initial(instanceBundle);
        // order_amount belongs to activity_scenic_pay, the header BasePayActivity adds.
        orderAmount = (FontTextView) findViewById(R.id.order_amount);

        toolbar.setCenterTitle(R.string.pay);
        // The amount string is placed into the formatted pay_order_amount text as given, without
        // parsing.
        orderAmount.setText(getString(R.string.pay_order_amount,amount));
    }

    @Override
    public void paySuccessCallBack() {
        // Success closes the screen with RESULT_OK. Failure, cancel and pending leave it open so
        // the user can try again.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void payFailCallBack() {
    }
}
