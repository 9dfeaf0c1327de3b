/*
 * Shows the result of a finished ticket purchase. initViews takes the order number passed under
 * "order_num" in the "bundle" extra and asks the OrderPresenter to load that order. The presenter
 * answers through showOrderInfo, which fills the amount, order number, creation time and use code
 * texts and draws the order's QR content as a bitmap. The presenter field is set in initContext
 * and may be swapped through onSuccess, so it must be set before initViews calls it. The title's
 * left area closes the screen, and the bottom button opens the order list.
 */
package cn.rennetia.youxiang.ui.scenic.v;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.baselib.base.BaseActivity;
import cn.rennetia.youxiang.baselib.utils.RouterUtils;
import cn.rennetia.youxiang.baselib.utils.ScreenUtils2;
import cn.rennetia.youxiang.baselib.utils.StringUtils;
import cn.rennetia.youxiang.baselib.utils.ToastUtils;
import cn.rennetia.youxiang.baselib.view.statusbar.StatusBarUtils;
import cn.rennetia.youxiang.baselib.view.title.TitleHelper;
import cn.rennetia.youxiang.net.QrCodeHelper;
import cn.rennetia.youxiang.model.OrderBean;
import cn.rennetia.youxiang.ui.scenic.contract.OrderContract;
import cn.rennetia.youxiang.ui.scenic.presenter.OrderPresenter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.zxing.WriterException;

/**
 * 购买成功界面
 */
@Route(path = "/app/BuySuccess")
public class BuySuccess extends BaseActivity implements OrderContract.View {

    private OrderContract.Presenter presenter;

    @BindView(R.id.pay_money_tv)
    public TextView pay_money_tv;

    @BindView(R.id.order_num_tv)
    public TextView order_num_tv;

    @BindView(R.id.order_time_tv)
    public TextView order_time_tv;

    @BindView(R.id.tickets_code_tv)
    public TextView tickets_code_tv;

    @BindView(R.id.qr_code_img)
    public ImageView qr_code_img;

    @BindView(R.id.jump_btn)
    public Button jump_btn;

    private TitleHelper titleBar;

    /**
     * Sets up the title bar once views are bound; tapping its left area finishes this screen
     * rather than going anywhere else.
     */
    @Override
    protected void onBindComplete() {
        super.onBindComplete();

        titleBar = new TitleHelper(this);
        titleBar.setCenterTextResource(R.string.ticket_voucher);
        titleBar.hideLine();
        titleBar.setLeftImageResource(R.drawable.nav_icon_back);
        titleBar.setLeftTextResource(R.string.txt_common_back);
        titleBar.setRootBackgroundResource(R.color.colorOrange);
        titleBar.getLeftContainer().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                BuySuccess.this.finish();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.acitivty_buy_success;
    }

    @Override
    protected void initViews() {
        // The caller must pass a "bundle" extra holding "order_num". Nothing is shown here; the
        // loaded order arrives later in showOrderInfo.
        presenter.loadOrderBySn(getIntent().getBundleExtra("bundle").getString("order_num"));

        jump_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the order list through the router, with "orderFlag" set to "0" in a bundle
                // stored under the "myOrder" key.
                Bundle bundle = new Bundle();
                bundle.putString("orderFlag", "0");
                RouterUtils.navigate("/app/MyOrderActivity", "myOrder",bundle);

            }
        });
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtils.setStatusBarColor(this, Color.parseColor("#ffc83f"), 0);
    }

    @Override
    protected void initContext() {
        super.initContext();
        presenter = new OrderPresenter(this);
    }

    /**
     * The presenter hands itself back here, so later calls go to whichever instance reported last.
     */
    @Override
    public void onSuccess(OrderContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onFailure(String msg) {

    }

    @Override
    public Context getContext() {
        return this;
    }


    /**
     * A null order leaves every view as laid out. Each text comes from a format string resource
     * with one argument; for example, the order number resource gets getOrderSn() substituted.
     */
    @Override
    public void showOrderInfo(OrderBean orderBean) {
        if (orderBean != null) {
            pay_money_tv.setText(getResources().getString(R.string.pay_oreder_money, orderBean.getAmount()));
            order_num_tv.setText(getResources().getString(R.string.order_num, orderBean.getOrderSn()));
            order_time_tv.setText(getResources().getString(R.string.order_time, orderBean.getCreateDate()));
            tickets_code_tv.setText(getResources().getString(R.string.tickets_code,orderBean.getUseCode()));
            //设置二维码
            qr_code_img.setImageBitmap(createQrBitmap(orderBean.getQrCode(), qr_code_img.getWidth(),
                    qr_code_img.getHeight()));
        }
    }

    /**
     * 二维码生成
     */
    private Bitmap createQrBitmap(String url, int width, int height) {
        // Blank content shows a toast and returns null without encoding. Sizes are scaled by
        // screen density, so a 200 by 200 view at density 3 asks the encoder for 600 by 600.
        Bitmap qrBitmap = null;
        if (StringUtils.isBlank(url)) {
            ToastUtils.showToast(BuySuccess.this, R.string.toast_two_qr_content_null);
        } else {
            try {
                qrBitmap = QrCodeHelper.createQrCode(url, (int) (width * ScreenUtils2
                                .getDensity(context)),
                        (int) (height * ScreenUtils2
                                .getDensity(context)));
            } catch (WriterException e) {
                // On failure qrBitmap stays null.
                e.printStackTrace();
            }
        }
        return qrBitmap;
    }

}
