/*
 * Shows the refund form for one order: the order number, three reason choices, a notice link and a
 * submit button. Checking a radio button stores its reason text. The two clickable views forward
 * to the presenter with the order id taken from the launching bundle. The presenter calls back
 * through isActive, onFailure and close, which read the visible flag, show a toast and finish the
 * activity.
 */
package cn.rennetia.youxiang.ui.refund.v;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.baselib.base.BaseActivity;
import cn.rennetia.youxiang.baselib.utils.ToastUtils;
import cn.rennetia.youxiang.baselib.view.title.TitleHelper;
import cn.rennetia.youxiang.ui.refund.contract.RefundContract;
import cn.rennetia.youxiang.ui.refund.presenter.RefundPresenterImpl;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * 申请退款
 */

@Route(path = "/app/RefundActivity")
public class RefundActivity extends BaseActivity implements RefundContract.RefundView {

    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.rbtn_buy_error)
    RadioButton rbtnBuyError;
    @BindView(R.id.rbtn_not_buy)
    RadioButton rbtnNotBuy;
    @BindView(R.id.rbtn_change_way)
    RadioButton rbtnChangeWay;
    @BindView(R.id.rgroup_refund)
    RadioGroup rgroupRefund;
    @BindView(R.id.llayout_refund_know)
    LinearLayout llayoutRefundKnow;
    @BindView(R.id.btn_submit_apply)
    Button btnSubmitApply;
    /**
     * Order id from the launch bundle, passed unchanged to both presenter calls.
     */
    private String orderId;
    private RefundContract.RefundPresenter presenter;
    /**
     * Stays null until a radio button is checked, and submitRefund receives it as it is.
     */
    private String refundReason;
    private TitleHelper titleBar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_refund;
    }

    @Override
    protected void initContext() {
        super.initContext();
        // The presenter keeps this activity as its view and calls back into it for every message.
        presenter = new RefundPresenterImpl(this);
    }

    @Override
    protected void onBindComplete() {
        super.onBindComplete();
        titleBar = new TitleHelper(this);
        titleBar.setCenterTextResource(R.string.title_order_refund);
        titleBar.showLine();
        titleBar.setLeftImageResource(R.drawable.nav_icon_back);
        titleBar.setLeftTextResource(R.string.txt_common_back);
        titleBar.setRootBackgroundResource(R.color.colorWhite);
        // The title bar's back area finishes the activity the same way close does.
        titleBar.getLeftContainer().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initViews() {
        // The activity expects a bundle extra named bundle holding orderSn and orderId; missing
        // keys default to empty strings, while a missing bundle leaves this variable null.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        String orderSn = bundle.getString("orderSn", "");
        orderId = bundle.getString("orderId", "");
        // Only the order number is displayed; the order id is kept for requests.
        tvOrderNum.setText(getString(R.string.txt_order_no, orderSn));

        rgroupRefund.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any other id leaves the previous reason in place.
                switch (checkedId) {
                    case R.id.rbtn_buy_error:
                        //选择购买错误
                        refundReason = getString(R.string.txt_buy_error);
                        break;
                    case R.id.rbtn_not_buy:
                        //选择不想要了
                        refundReason = getString(R.string.txt_not_buy);
                        break;
                    case R.id.rbtn_change_way:
                        //选择更改服务方式
                        refundReason = getString(R.string.txt_change_way);
                        break;
                }
            }
        });

    }

    /**
     * The notice layout and the submit button are both wired to this method, and the view id picks
     * which presenter call is made.
     */
    @OnClick({R.id.llayout_refund_know, R.id.btn_submit_apply})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llayout_refund_know:
                presenter.openWebView(orderId);
                break;
            case R.id.btn_submit_apply:
                presenter.submitRefund(orderId, refundReason);
                break;
        }
    }

    @Override
    public void onSuccess(RefundContract.RefundPresenter presenter) {
        // Replaces the presenter created in initContext with the one passed in.
        this.presenter = presenter;
    }

    @Override
    public boolean isActive() {
        // The presenter drops its callbacks whenever this returns false.
        return visible;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onFailure(String msg) {
        // Every presenter message, including success texts, appears as a toast.
        ToastUtils.showToast(this, msg);
    }

    @Override
    public Context getContext() {
        return this;
    }


    @Override
    public void close() {
        finish();
    }

}
