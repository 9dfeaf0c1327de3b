/*
 * Shows the result of a successful payment: order number, the user's id and the amount paid. When
 * an Alipay response parcel "paySuccessMsg" is present, its trade number and total are used.
 * Otherwise the plain "orderNum" and "orderMoney" extras from the WeChat path are used. Both back
 * actions post "JUMP_DETAIL" on EventBus, so the payment screen closes as well, and then this
 * screen finishes.
 */
package cn.rennetia.youxiang.ui.scenic.v;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.baselib.base.BaseActivity;
import cn.rennetia.youxiang.baselib.model.MessageEvent;
import cn.rennetia.youxiang.baselib.utils.RouterUtils;
import cn.rennetia.youxiang.baselib.utils.UserSession;
import cn.rennetia.youxiang.baselib.view.title.TitleHelper;
import cn.rennetia.youxiang.model.PaySuccessMsgBean;

import com.alibaba.android.arouter.facade.annotation.Route;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/app/DrawerActivity")
public class DrawerActivity extends BaseActivity {
    @BindView(R.id.orcer_num)
    TextView orcer_num;
    @BindView(R.id.order_phone)
    TextView order_phone;
    @BindView(R.id.order_money)
    TextView order_money;
    @BindView(R.id.back_butn)
    Button back_butn;
    @BindView(R.id.look_tickets)
    Button look_tickets;
    private TitleHelper titleBar;
    private PaySuccessMsgBean paySuccessMsg;

    @Override
    protected void onBindComplete() {
        super.onBindComplete();
        titleBar = new TitleHelper(this);
        this.titleBar.setCenterTextResource(R.string.success_title);
        this.titleBar.showLine();
        this.titleBar.setLeftImageResource(R.drawable.nav_icon_back);
        this.titleBar.setLeftTextResource(R.string.txt_common_back);
        this.titleBar.getLeftContainer().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new MessageEvent("JUMP_DETAIL"));
                finish();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_drawer_layout;
    }

    @Override
    protected void initViews() {
        // The "bundle" extra must exist. A missing parcel makes getParcelable return null, and the
        // plain order-number and amount extras are used instead.
        paySuccessMsg = getIntent().getBundleExtra("bundle").getParcelable("paySuccessMsg");
        order_phone.setText(UserSession.getId(this));
        if (null != paySuccessMsg) {
            orcer_num.setText(paySuccessMsg.getOut_trade_no());//订单号
            order_money.setText("￥" + paySuccessMsg.getTotal_amount());//付款金额
        } else {
            orcer_num.setText(getIntent().getBundleExtra("bundle").getString("orderNum"));
            order_money.setText("￥"+String.valueOf(getIntent().getBundleExtra("bundle").getString("orderMoney")));
        }
        look_tickets.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The order number comes from the Alipay result when there is one, otherwise from
                // the "orderNum" extra.
                if (null != paySuccessMsg) {
                    // The same choice of source as in initViews decides which order number is
                    // passed on.
                    bundle.putString("order_num", paySuccessMsg.getOut_trade_no());
                } else {
                    bundle.putString("order_num", getIntent().getBundleExtra("bundle").getString("orderNum"));
                }
                // Opens the ticket screen with the order number under "order_num".
                RouterUtils.navigate("/app/BuySuccess", "bundle", bundle);
            }
        });

        back_butn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts the same as the title bar's back action.
                EventBus.getDefault().post(new MessageEvent("JUMP_DETAIL"));
                finish();
            }
        });
    }
}
