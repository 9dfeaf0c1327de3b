/*
 * Base screen for paying an order by WeChat or Alipay; subclasses supply a header layout and the
 * order number. A pay click checks login and shows a progress dialog, then asks the presenter for
 * payment data. The presenter answers through aliPayOrderInfo, wxPayInfo or getOrderMsgFail, and a
 * usable answer is passed to the shared PayUtils instance. PayUtils reports back through the
 * IPayCallBack methods: payResult dismisses the dialog, and the outcome methods here are empty
 * hooks for subclasses. initial must run before any click, since it creates the presenter and the
 * dialog and registers the callback.
 */
package cn.rennetia.youxiang.ui.pay;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.base.BaseActivity;
import cn.rennetia.youxiang.ui.pay.bean.AliPayBean;
import cn.rennetia.youxiang.ui.pay.bean.WxPayBean;
import cn.rennetia.youxiang.ui.pay.control.IPayControl;
import cn.rennetia.youxiang.ui.pay.presenter.PayPresenter;
import cn.rennetia.youxiang.widget.ProgressDialog;

import com.alipay.sdk.app.PayTask;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 支付界面
 */
public abstract class BasePayActivity extends BaseActivity implements IPayControl.V, PayUtils.IPayCallBack {

    /**
     * Method codes passed to the presenter together with the order number.
     */
    public static final int ALI_PAY_METHOD = 0;  //支付宝支付
    public static final int WX_PAY_METHOD = 2;  //微信支付

    @BindView(R.id.activity_pay_feame_ly)
    FrameLayout baseFrameLy;
    ProgressDialog progressDialog;
    private IPayControl.P presenter;
    private PayUtils payUtils;

    @Override
    public int contentView() {
        return R.layout.activity_pay;
    }

    @Override
    protected void afterSetContentView() {
        // The subclass header is inflated with no parent, so its root layout params are dropped
        // before it is added to the pay frame. It is added before the views are bound, so that
        // subclasses can bind views of their header.
        View view = LayoutInflater.from(this).inflate(getPayHeadLayoutId(), null);
        ((FrameLayout) findViewById(R.id.activity_pay_feame_ly)).addView(view);
    }

    @Override
    public void initial(Bundle instanceBundle) {
        showBackNavigation();

        // PayUtils is one shared instance, so setiPayCallBack replaces any screen registered
        // before; the screen that last ran initial receives the results.
        presenter = new PayPresenter(this);
        progressDialog = new ProgressDialog(this);
        payUtils = PayUtils.getInstance();
        payUtils.setiPayCallBack(this);
    }

    /**
     * 得到支付头部信息布局id
     */
    protected abstract int getPayHeadLayoutId();

    @OnClick({R.id.btn_buy_tickets_pay_by_wechat, R.id.btn_buy_tickets_pay_by_ali})
    void clickPay(View view) {
        if (requestLogin()) {
            // The dialog stays up until payResult or getOrderMsgFail dismisses it, or the WeChat
            // install check below fails.
            progressDialog.show();
            if (view.getId() == R.id.btn_buy_tickets_pay_by_wechat) {
                onClickWxPay();
            } else if (view.getId() == R.id.btn_buy_tickets_pay_by_ali) {
                onClickAliPay();
            }
        }
    }

    /**
     * 得到要支付的订单编号
     */
    protected abstract String getOrderNumber();

    /**
     * 点击微信支付
     */
    protected void onClickWxPay() {
        // Install is checked before the presenter is asked. When WeChat is missing, no request is
        // made, so the dialog is closed here.
        if (UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.WEIXIN)) {
            presenter.pay(getOrderNumber(), WX_PAY_METHOD);
        } else {
            progressDialog.dismiss();
            cn.rennetia.youxiang.utils.T.showShort(R.string.weixin_is_not_install);
        }
    }

    /**
     * 点击支付宝支付
     */
    protected void onClickAliPay() {
        presenter.pay(getOrderNumber(), ALI_PAY_METHOD);
    }

    @Override
    public void aliPayOrderInfo(int requestType, AliPayBean orderStr) {
        // Only requestType 0 with a response code of 0 goes on to pay; any other answer returns
        // without touching the dialog.
        if (requestType == 0 && orderStr != null && orderStr.getCode() == 0) {
            PayTask alipay = new PayTask(this);
            String msp = alipay.getVersion();
            Log.e("11", "version..." + msp);
            // PayUtils runs Alipay on a background thread and delivers the result later through
            // the callbacks.
            payUtils.aliPay(this, orderStr.getOrderStr());
        }
    }

    @Override
    public void wxPayInfo(int requestType, WxPayBean wxPayBean) {
        if (requestType == 0 && wxPayBean != null && wxPayBean.getCode() == 0) {
            payUtils.wechatPay(this, wxPayBean);
        }
    }

    @Override
    public void getOrderMsgFail(int what, String errorMsg) {
        progressDialog.dismiss();
        // A generic message is used when the presenter gives no error text.
        if (TextUtils.isEmpty(errorMsg)) {
            cn.rennetia.youxiang.utils.T.showShort(R.string.get_pay_orderinfo_fail);
        } else {
            cn.rennetia.youxiang.utils.T.showShort(errorMsg);
        }
    }

    @Override
    public void payResult() {
        // Called by PayUtils before every outcome callback, so the dialog closes whatever the
        // result.
        progressDialog.dismiss();
    }

    /**
     * Empty outcome hooks; subclasses override the ones they need, as DefaultPayActivity does for
     * success.
     */
    @Override
    public void paySuccessCallBack() {

    }

    @Override
    public void payFailCallBack() {

    }

    @Override
    public void payCancelCallBack() {

    }

    @Override
    public void payWaitReultCallBack() {

    }
}
