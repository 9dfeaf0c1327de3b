/*
 * Hosts the order list screen with four filter tabs and connects them to an OrderListPresenter.
 * The caller passes a "myOrder" bundle whose orderFlag picks the starting tab. Each tab maps to a
 * status string and loads page 1: flag 0 sends an empty status, 1 sends "0", 2 sends "5" and 3
 * sends "4". The presenter is created in initContext and is given the RecyclerView in initViews
 * before any load. Later reloads follow tab changes or a returning screen with result code 10.
 */
package cn.rennetia.youxiang.ui.myorder.v;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.baselib.base.BaseActivity;
import cn.rennetia.youxiang.baselib.utils.LogUtils.Logger;
import cn.rennetia.youxiang.baselib.utils.ToastUtils;
import cn.rennetia.youxiang.baselib.view.title.TitleHelper;
import cn.rennetia.youxiang.ui.myorder.contract.OrderContract;
import cn.rennetia.youxiang.ui.myorder.presenter.OrderListPresenter;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/app/MyOrderActivity")
public class MyOrderActivity extends BaseActivity implements OrderContract.OrderView {


    @BindView(R.id.rbtn_all_order)
    RadioButton rbtnAllOrder;
    @BindView(R.id.rbtn_wait_pay)
    RadioButton rbtnWaitPay;
    @BindView(R.id.rbtn_wait_use)
    RadioButton rbtnWaitUse;
    @BindView(R.id.rbtn_wait_comment)
    RadioButton rbtnWaitComment;
    @BindView(R.id.rcv_order_list)
    RecyclerView rcvOrderList;
    @BindView(R.id.rgroup_order)
    RadioGroup rgroupOrder;

    private OrderContract.OrderPresenter presenter;
    private TitleHelper titleBar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_order;
    }

    @Override
    protected void initContext() {
        super.initContext();
        // The presenter keeps this activity as its view and asks it for context and visibility.
        presenter = new OrderListPresenter(this);
    }

    @Override
    protected void onBindComplete() {
        super.onBindComplete();
        titleBar = new TitleHelper(this);
        titleBar.setCenterTextResource(R.string.title_my_order);
        titleBar.showLine();
        titleBar.setLeftImageResource(R.drawable.nav_icon_back);
        titleBar.setLeftTextResource(R.string.txt_common_back);
        titleBar.setRootBackgroundResource(R.color.colorWhite);
        titleBar.getLeftContainer().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private String orderFlag;

    @Override
    protected void initViews() {
        // getBundleExtra returns null when the intent has no "myOrder" extra, and the next line
        // would then throw, so callers must supply it.
        Bundle bundle = getIntent().getBundleExtra("myOrder");
        orderFlag = bundle.getString("orderFlag", "");
        Logger.debug("收到参数", orderFlag);
        // This call must come before any load, because the presenter creates its adapter here and
        // writes list responses into it.
        presenter.setRecyclerView(rcvOrderList);
        // Tabs are checked before the listener is attached, so the starting selection loads only
        // once. An unknown flag checks no tab and loads nothing.
        switch (orderFlag) {
            case "0":
                rbtnAllOrder.setChecked(true);
                presenter.loadOrders("", "1");
                break;
            case "1":
                rbtnWaitPay.setChecked(true);
                presenter.loadOrders("0", "1");
                break;
            case "2":
                rbtnWaitUse.setChecked(true);
                presenter.loadOrders("5", "1");
                break;
            case "3":
                rbtnWaitComment.setChecked(true);
                presenter.loadOrders("4",  "1");
                break;
            default:
                break;
        }
        rgroupOrder.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.rbtn_all_order:
                        Logger.debug("点击全部");
                        // orderFlag tracks the current tab so onActivityResult can reload the
                        // matching filter.
                        orderFlag = "0";
                        presenter.loadOrders("", "1");
                        break;
                    case R.id.rbtn_wait_pay:
                        Logger.debug("点击等待付款");
                        orderFlag = "1";
                        presenter.loadOrders("0", "1");
                        break;
                    case R.id.rbtn_wait_use:
                        Logger.debug("点击等待使用");
                        orderFlag = "2";
                        presenter.loadOrders("5", "1");
                        break;
                    case R.id.rbtn_wait_comment:
                        Logger.debug("点击等待评论");
                        orderFlag = "3";
                        presenter.loadOrders("4",  "1");
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void setPresenter(OrderContract.OrderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public boolean isActive() {
        // Inherited visibility flag. While it is false, the presenter sends no requests.
        return visible;
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onFailure(String errMsg) {
        // Both error and success messages from the presenter are shown here as toasts.
        ToastUtils.showToast(this, errMsg);
    }

    @Override
    public Context getContext() {
        // The presenter casts this to Activity so it can navigate with request codes.
        return this;
    }

    @OnClick({R.id.rbtn_all_order, R.id.rbtn_wait_pay, R.id.rbtn_wait_use, R.id.rbtn_wait_comment})
    public void onViewClicked(View view) {
        // Every branch is empty. Loading is driven by the group's checked-change listener.
        switch (view.getId()) {
            case R.id.rbtn_all_order:
                break;
            case R.id.rbtn_wait_pay:
                break;
            case R.id.rbtn_wait_use:
                break;
            case R.id.rbtn_wait_comment:
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Switches on the result code, not the request code. Result 10 from any started screen
        // reloads page 1, but only for the all and wait-pay tabs; the other tabs keep their rows.
        switch (resultCode) {
            case 10:
                switch (orderFlag) {
                    case "0":
                        presenter.loadOrders("", "1");
                        break;
                    case "1":
                        presenter.loadOrders("0", "1");
                        break;
                }
                break;
            default:
                break;
        }
    }
}
