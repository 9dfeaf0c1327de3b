/*
 * Shows the chosen train ticket and submits a train-ticket order. initial() inflates one row per
 * TrainDetailsBean in tickets and hooks the submit button to createOrder(). createOrder() checks
 * login, validates the form with checkInput, builds one request per ticket that carries all
 * passengers and a computed total, plus a TrainOrderInfoBean summary, and sends them through
 * CreateTrainOrderModel. On success the summary and order number go to BuyTrainTicketActivity;
 * failures show a toast. checkInput is static and package-visible because CreateAirOrderActivity
 * reuses it.
 */
package cn.rennetia.youxiang.ui.shop.buyticket.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.base.BaseActivity;
import cn.rennetia.youxiang.base.BindData;
import cn.rennetia.youxiang.net.JsonCallback;
import cn.rennetia.youxiang.ui.shop.buyticket.Constants;
import cn.rennetia.youxiang.ui.shop.buyticket.bean.ITrainTicketInfo;
import cn.rennetia.youxiang.ui.shop.buyticket.bean.impl.CreateOrderBean;
import cn.rennetia.youxiang.ui.shop.buyticket.bean.impl.CreateTrainOrderRequestBean;
import cn.rennetia.youxiang.ui.shop.buyticket.bean.impl.PassengerInfoBean;
import cn.rennetia.youxiang.ui.shop.buyticket.bean.impl.TrainDetailsBean;
import cn.rennetia.youxiang.ui.shop.buyticket.bean.impl.TrainOrderInfoBean;
import cn.rennetia.youxiang.ui.shop.buyticket.model.CreateTrainOrderModel;
import cn.rennetia.youxiang.widget.ProgressDialog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 填写火车票订单：显示所选车次与席别，填写乘客姓名、身份证号和联系电话后提交订单，成功后进入支付页。
 */
public class CreateTrainOrderActivity extends BaseActivity {

    /**
     * 所选车次，TrainDetailsBean 列表（一项），其 position 为所选席别
     */
    @BindData(Constants.JUMP_ATTR_KEY_GO_OUT_TICKET_INFO)
    private ArrayList tickets;

    private EditText etPassengerName;
    private EditText etPassengerIdCard;
    private EditText etContactPhone;
    private ProgressDialog progressDialog;

    @Override
    public int contentView() {
        return R.layout.activity_create_go_out_order;
    }

    @Override
    public void initial(Bundle instanceBundle) {
        showBackNavigation();
        toolbar.setCenterTitle(R.string.train_ticket_title);
        progressDialog = new ProgressDialog(this);

        LinearLayout ticketContainer = (LinearLayout) findViewById(R.id.ll_ticket_info_container);
        for (int i = 0; i < tickets.size(); i++) {
            // Each entry must be a TrainDetailsBean; its row shows the start and end stations, the
            // seat class, and the train code with departure date and time.
            TrainDetailsBean ticket = (TrainDetailsBean) tickets.get(i);
            View ticketView = LayoutInflater.from(this).inflate(R.layout.layout_item_go_out_ticket_info, ticketContainer, false);
            ((TextView) ticketView.findViewById(R.id.tv_birthland)).setText(ticket.getTrainStartStop());
            ((TextView) ticketView.findViewById(R.id.tv_target)).setText(ticket.getTrainendStop());
            ((TextView) ticketView.findViewById(R.id.tv_type)).setText(ticket.getCabinTypeName());
            ((TextView) ticketView.findViewById(R.id.tv_count)).setText(ticket.getTrainCode() + " " + ticket.getTrainStartDate() + " " + ticket.getTrainStartTime());
            ticketContainer.addView(ticketView);
        }

        etPassengerName = (EditText) findViewById(R.id.et_passenger_name);
        etPassengerIdCard = (EditText) findViewById(R.id.et_passenger_id_card);
        etContactPhone = (EditText) findViewById(R.id.et_contact_phone);
        findViewById(R.id.btn_create_order).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createOrder();
            }
        });
    }

    /**
     * Returns the message for the first invalid field, or null when all three are usable: a name,
     * an 18-character ID card number (last character may be X) and an 11-digit phone number.
     */
    static String checkInput(String name, String idCard, String phone) {
        // Checks run in the order name, ID card, phone and stop at the first failure, so only one
        // message is shown at a time; the inputs are expected to be non-null, already trimmed
        // strings.
        if (TextUtils.isEmpty(name)) {
            return "请输入乘客姓名";
        } else if (!idCard.matches("\\d{17}[\\dXx]")) {
            return "请输入正确的身份证号";
        } else if (!phone.matches("\\d{11}")) {
            return "请输入正确的手机号";
        }
        return null;
    }

    private void createOrder() {
        if (!requestLogin()) {
            return;
        }
        // Trimming before validation means leading or trailing spaces in any field never cause a
        // rejection.
        String name = etPassengerName.getText().toString().trim();
        String idCard = etPassengerIdCard.getText().toString().trim();
        String phone = etContactPhone.getText().toString().trim();
        String tips = checkInput(name, idCard, phone);
        if (tips != null) {
            Toast.makeText(this, tips, Toast.LENGTH_SHORT).show();
            return;
        }

        // Only one passenger is collected here, but the price and the request below are computed
        // from passengers.size() and the whole list.
        final ArrayList<PassengerInfoBean> passengers = new ArrayList<>();
        passengers.add(new PassengerInfoBean(name, idCard));
        final ArrayList<ITrainTicketInfo> ticketInfos = new ArrayList<>();
        List<CreateTrainOrderRequestBean> requestBeans = new ArrayList<>();
        // Unlike the air screen, each ticket yields one request bean that holds the whole
        // passenger list and the contact phone.
        for (int i = 0; i < tickets.size(); i++) {
            TrainDetailsBean ticket = (TrainDetailsBean) tickets.get(i);
            ticketInfos.add(ticket);
            // 票价 × 乘客数，保留两位小数
            BigDecimal total = BigDecimal.valueOf(Double.valueOf(ticket.getFinallyPrice()))
                    .multiply(new BigDecimal(passengers.size()))
                    .setScale(2, BigDecimal.ROUND_HALF_UP);
            // The total is finallyPrice parsed as a double, times the passenger count, rounded
            // half-up to two places: "120.5" with one passenger gives "120.50". toPlainString
            // keeps the result out of exponent notation, and a non-numeric or null price throws
            // before any request is sent.
            requestBeans.add(new CreateTrainOrderRequestBean(ticket, passengers, phone, total.toPlainString()));
        }
        // The summary is final because the success callback forwards it to the payment screen.
        final TrainOrderInfoBean orderInfo = new TrainOrderInfoBean();
        orderInfo.setPassengers(passengers);
        orderInfo.setTickets(ticketInfos);
        orderInfo.setContactPhoneNumber(phone);

        progressDialog.show();
        new CreateTrainOrderModel().CreateTrainOrder(requestBeans, new JsonCallback<CreateOrderBean>() {
            @Override
            public void onSuccess(ExtraData extraData, CreateOrderBean createOrderBean, Call call, Response response) {
                // A late response after the screen is destroyed is ignored, so the dialog and
                // navigation are not touched.
                if (isDestroyed()) {
                    return;
                }
                progressDialog.dismiss();
                if (extraData.code == 0 && createOrderBean != null) {
                    Intent intent = new Intent(CreateTrainOrderActivity.this, BuyTrainTicketActivity.class);
                    intent.putExtra(Constants.JUMP_ATTR_KET_GO_OUT_ORDER_INFO, orderInfo);
                    // The order number goes under the literal key "trainOrderSn".
                    intent.putExtra("trainOrderSn", createOrderBean.getOrderSn());
                    startActivity(intent);
                } else {
                    Toast.makeText(CreateTrainOrderActivity.this, TextUtils.isEmpty(extraData.msg) ? getString(R.string.create_order_failure) : extraData.msg, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                if (isDestroyed()) {
                    return;
                }
                progressDialog.dismiss();
                Toast.makeText(CreateTrainOrderActivity.this, R.string.create_order_failure, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
