/*
 * Confirms a ticket order and pays for it with Alipay or WeChat Pay. Order details come from the
 * "bundle" extra. Tapping a payment row sends a payment request with the chosen method, and
 * onPaymentResult hands the reply to the matching payment helper. Alipay outcomes return through
 * success and fail. WeChat outcomes arrive as MessageEvent over EventBus, registered in
 * initContext and unregistered in onDestroy. Both success paths open the "/app/DrawerActivity"
 * screen.
 */
package cn.rennetia.youxiang.ui.scenic.v;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.alipay.AlipayUtil;
import cn.rennetia.youxiang.alipay.alipayinterface.AlipayInterface;
import cn.rennetia.youxiang.alipay.model.PaymentInfo;
import cn.rennetia.youxiang.baselib.base.BaseActivity;
import cn.rennetia.youxiang.baselib.model.MessageEvent;
import cn.rennetia.youxiang.baselib.utils.DeviceUtils;
import cn.rennetia.youxiang.baselib.utils.RouterUtils;
import cn.rennetia.youxiang.baselib.utils.ToastUtils;
import cn.rennetia.youxiang.baselib.view.statusbar.StatusBarUtils;
import cn.rennetia.youxiang.baselib.view.title.TitleHelper;
import cn.rennetia.youxiang.model.AlipaySuccessBean;
import cn.rennetia.youxiang.ui.scenic.contract.PaymentContract;
import cn.rennetia.youxiang.ui.scenic.presenter.PaymentPresenter;
import cn.rennetia.youxiang.wechat.WeChatPayUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/app/ConfirmBuyTicketsActivity")
public class ConfirmBuyTicketsActivity extends BaseActivity implements View.OnClickListener, AlipayInterface, PaymentContract.View {
    @BindView(R.id.tickets_type_tv)
    public TextView tickets_type_tv;
    @BindView(R.id.tickets_num_tv)
    public TextView tickets_num_tv;
    @BindView(R.id.tickets_price_tv)
    public TextView tickets_price_tv;
    @BindView(R.id.price_tv)
    public TextView price_tv;
    @BindView(R.id.aplipay_layout)
    public LinearLayout aplipay_layout;
    @BindView(R.id.wechat_layout)
    public LinearLayout wechat_layout;
    private AlipayUtil alipayUtil;
    private WeChatPayUtil wechatPayUtil;
    private PaymentContract.Presenter presenter;
    private TitleHelper titleBar;
    private String orderId;
    /**
     * Records which payment row was tapped last, so onPaymentResult knows which helper gets the
     * presenter's reply.
     */
    private Boolean payByAlipay = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_confirm_buy_tickets;
    }

    @Override
    protected void initViews() {
        Bundle bundle = getIntent().getBundleExtra("bundle");
        // Without the bundle, orderId stays null and the labels keep their layout text.
        if (null != bundle) {
            orderId = bundle.getString("orderId","");
            price_tv.setText(bundle.getString("amount",""));
            tickets_type_tv.setText(bundle.getString("name",""));
            // The unit price is shown after a yuan sign and the ticket count after "X".
            tickets_price_tv.setText("￥"+bundle.getString("price",""));
            tickets_num_tv.setText("X"+bundle.getString("num",""));
        }
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtils.setStatusBarColor(this, Color.parseColor("#ffc83f"), 0);
    }

    @Override
    protected void onBindComplete() {
        super.onBindComplete();
        titleBar = new TitleHelper(this);
        this.titleBar.setCenterTextResource(R.string.buy_tickets_title);
        this.titleBar.hideLine();
        this.titleBar.setLeftImageResource(R.drawable.nav_icon_back);
        this.titleBar.setLeftTextResource(R.string.txt_common_back);
        this.titleBar.setRootBackgroundResource(R.color.colorOrange);
        this.titleBar.getLeftContainer().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initContext() {
        super.initContext();
        this.presenter = new PaymentPresenter(this);
        alipayUtil = new AlipayUtil(this, this);
        this.wechat_layout.setOnClickListener(ConfirmBuyTicketsActivity.this::onClick);
        this.aplipay_layout.setOnClickListener(this);
        wechatPayUtil = new WeChatPayUtil(this);
        // Must stay paired with the unregister in onDestroy. Otherwise the bus keeps delivering
        // events to a finished activity.
        EventBus.getDefault().register(this);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent event) {
        // "JUMP_DETAIL" is posted by DrawerActivity's back actions and closes this screen too. Any
        // other event is read by error code: 0 is success, -2 cancellation and -1 failure, and
        // other codes are ignored.
        if(!TextUtils.isEmpty(event.getMessage()) && event.getMessage().equals("JUMP_DETAIL")){
            finish();
        }else {
            switch (event.getErrCode()) {
                case 0:
                    // The WeChat success path has no Alipay response, so it passes the plain order
                    // number and amount, which DrawerActivity uses as its fallback.
                    Bundle bundle = new Bundle();
                    bundle.putString("orderNum", orderId);
                    Bundle extras = getIntent().getBundleExtra("bundle");
                    bundle.putString("orderMoney", extras != null ? extras.getString("amount", "") : "");
                    RouterUtils.navigate("/app/DrawerActivity", "bundle", bundle);
                    break;
                case -2:
                    ToastUtils.showToast(this, "您取消了支付");
                    break;
                case -1:
                    ToastUtils.showToast(this, "支付失败");
                    break;
            }
        }
    }
    @Override
    public void setPresenter(PaymentContract.Presenter presenter) {
    }

    @Override
    public boolean isActive() {
        return this.visible;
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onFailure(String msg) {

    }

    @Override
    public Context getContext() {
        return ConfirmBuyTicketsActivity.this;
    }

    /**
     * The Alipay result string is parsed as JSON, and its trade response is passed as the
     * "paySuccessMsg" parcel. DrawerActivity is opened for a result with request code 12. An empty
     * result does nothing.
     */
    @Override
    public void success(String result) {
        if (!TextUtils.isEmpty(result)) {
            AlipaySuccessBean alipaySuccessBean = JSON.parseObject(result, AlipaySuccessBean.class);
            Bundle bundle = new Bundle();
            bundle.putParcelable("paySuccessMsg", alipaySuccessBean.getAlipay_trade_app_pay_response());
            RouterUtils.navigate("/app/DrawerActivity", "bundle", bundle, this, 12);
        }
    }

    @Override
    public void fail(String msg) {
        // Shows the helper's message, or the generic failure text when the message is empty.
        ToastUtils.showToast(this, TextUtils.isEmpty(msg) ? "支付失败" : msg);
    }

    @Override
    public void onClick(View v) {
        // A request is built on every click, but it is only submitted for the two payment rows.
        // payMethod "0" is Alipay and "1" is WeChat.
        PaymentInfo paymentInfo = new PaymentInfo();
        ((PaymentInfo.Request) paymentInfo.request).orderId = orderId;
        ((PaymentInfo.Request) paymentInfo.request).ip = DeviceUtils.getIpAddress();
        switch (v.getId()) {
            case R.id.aplipay_layout:
                ((PaymentInfo.Request) paymentInfo.request).payMethod = "0";
                presenter.submitPayment(paymentInfo);
                payByAlipay = true;
                break;
            case R.id.wechat_layout:
                payByAlipay = false;
                ((PaymentInfo.Request) paymentInfo.request).payMethod = "1";
                presenter.submitPayment(paymentInfo);
                break;
        }
    }

    @Override
    public void onPaymentResult(PaymentInfo paymentInfo) {
        // Alipay needs the order body and WeChat needs a prepay id. If the needed value is null,
        // the reply is dropped without a message.
        if (payByAlipay) {
            if (paymentInfo.getBody() == null) {
                return;
            }
            this.alipayUtil.payV2(paymentInfo.getBody());
        } else {
            if (isWeChatInstalled(this)) {
                if (paymentInfo.getPrepayid() == null) {
                    return;
                }
                wechatPayUtil.wechatPay(wechat_layout, paymentInfo);
            } else {
                ToastUtils.showToast(this, "请安装微信");
            }
        }
    }

    /**
     * Scans every installed package for WeChat's package name "com.tencent.mm". It returns false
     * when the list is null or has no match.
     */
    private boolean isWeChatInstalled(Context context) {
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The switch is on resultCode, not requestCode. A returned 10 is passed up to this
        // screen's caller, and then this screen closes.
        switch (resultCode) {
            case 10:
                setResult(10);
                finish();
                break;
            default:
                break;
        }
    }
}
