/*
 * Shows the chosen flight legs and submits an air-ticket order. initial() inflates one row per
 * FlightDetailsBean in tickets and wires the submit button to createOrder(). createOrder() checks
 * login, validates the form through CreateTrainOrderActivity.checkInput, builds one request bean
 * per ticket and passenger plus an AirOrderInfoBean summary, and sends the requests through
 * CreateAirOrderModel. On success the summary and the server's order number go to
 * BuyAirTicketActivity; a failure only shows a toast and leaves the form for another try.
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
import cn.rennetia.youxiang.ui.shop.buyticket.bean.IAirTicketInfo;
import cn.rennetia.youxiang.ui.shop.buyticket.bean.impl.AirOrderInfoBean;
import cn.rennetia.youxiang.ui.shop.buyticket.bean.impl.CreateAirOrderRequestBean;
import cn.rennetia.youxiang.ui.shop.buyticket.bean.impl.CreateOrderBean;
import cn.rennetia.youxiang.ui.shop.buyticket.bean.impl.FlightDetailsBean;
import cn.rennetia.youxiang.ui.shop.buyticket.bean.impl.PassengerInfoBean;
import cn.rennetia.youxiang.ui.shop.buyticket.model.CreateAirOrderModel;
import cn.rennetia.youxiang.widget.ProgressDialog;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 填写机票订单：显示所选航程（单程一段，往返两段），填写乘客姓名、身份证号和联系电话后提交订单，
 * 成功后进入支付页。
 */
public class CreateAirOrderActivity extends BaseActivity {

    /**
     * 所选航程，FlightDetailsBean 列表，第 0 项为去程
     */
    @BindData(Constants.JUMP_ATTR_KEY_GO_OUT_TICKET_INFO)
    private ArrayList tickets;

    private EditText etPassengerName;
    private EditText etPassengerIdCard;
    private EditText etContactPhone;
    /**
     * Created in initial(), shown just before the order request and dismissed in both callbacks.
     */
    private ProgressDialog progressDialog;

    @Override
    public int contentView() {
        return R.layout.activity_create_go_out_order;
    }

    @Override
    public void initial(Bundle instanceBundle) {
        showBackNavigation();
        toolbar.setCenterTitle(R.string.plane_ticket_title);
        progressDialog = new ProgressDialog(this);

        LinearLayout ticketContainer = (LinearLayout) findViewById(R.id.ll_ticket_info_container);
        // Each entry is cast to FlightDetailsBean, so any other element type throws
        // ClassCastException; a one-way trip gives one row and a round trip two.
        for (int i = 0; i < tickets.size(); i++) {
            FlightDetailsBean ticket = (FlightDetailsBean) tickets.get(i);
            // Inflating against the container with attachToRoot false gives the row the
            // container's layout params; the row is attached by the addView call below.
            View ticketView = LayoutInflater.from(this).inflate(R.layout.layout_item_go_out_ticket_info, ticketContainer, false);
            ((TextView) ticketView.findViewById(R.id.tv_birthland)).setText(ticket.getBirthland());
            ((TextView) ticketView.findViewById(R.id.tv_target)).setText(ticket.getDestination());
            ((TextView) ticketView.findViewById(R.id.tv_type)).setText(ticket.getCabinTypeName());
            ((TextView) ticketView.findViewById(R.id.tv_count)).setText(ticket.getTakeOffDate() + " " + ticket.getTakeOffTime());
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

    private void createOrder() {
        // Stops without validating or sending anything when requestLogin() returns false.
        if (!requestLogin()) {
            return;
        }
        String name = etPassengerName.getText().toString().trim();
        String idCard = etPassengerIdCard.getText().toString().trim();
        String phone = etContactPhone.getText().toString().trim();
        // Uses the train screen's validator so both forms accept the same input; a non-null result
        // is the message for the first bad field.
        String tips = CreateTrainOrderActivity.checkInput(name, idCard, phone);
        if (tips != null) {
            Toast.makeText(this, tips, Toast.LENGTH_SHORT).show();
            return;
        }

        final ArrayList<PassengerInfoBean> passengers = new ArrayList<>();
        passengers.add(new PassengerInfoBean(name, idCard));
        final ArrayList<IAirTicketInfo> ticketInfos = new ArrayList<>();
        List<CreateAirOrderRequestBean> requestBeans = new ArrayList<>();
        for (int i = 0; i < tickets.size(); i++) {
            FlightDetailsBean ticket = (FlightDetailsBean) tickets.get(i);
            ticketInfos.add(ticket);
            // Requests are the product of tickets and passengers: with the single passenger here,
            // a round trip produces two request beans, one per leg, each carrying the contact
            // phone.
            for (PassengerInfoBean passenger : passengers) {
                requestBeans.add(new CreateAirOrderRequestBean(ticket, passenger, phone));
            }
        }
        // The summary is final because the success callback captures it and forwards it to the
        // payment screen.
        final AirOrderInfoBean orderInfo = new AirOrderInfoBean();
        orderInfo.setPassengers(passengers);
        orderInfo.setTickets(ticketInfos);
        orderInfo.setContactPhoneNumber(phone);

        progressDialog.show();
        new CreateAirOrderModel().CreateAirOrder(requestBeans, new JsonCallback<CreateOrderBean>() {
            @Override
            public void onSuccess(ExtraData extraData, CreateOrderBean createOrderBean, Call call, Response response) {
                // The response can arrive after the user has left; returning here keeps the
                // callback from touching the dialog or starting an activity from a destroyed
                // screen.
                if (isDestroyed()) {
                    return;
                }
                progressDialog.dismiss();
                // Only code 0 with a non-null body counts as success; otherwise the server's msg
                // is shown, or the generic failure string when msg is empty.
                if (extraData.code == 0 && createOrderBean != null) {
                    Intent intent = new Intent(CreateAirOrderActivity.this, BuyAirTicketActivity.class);
                    intent.putExtra(Constants.JUMP_ATTR_KET_GO_OUT_ORDER_INFO, orderInfo);
                    // The order number travels under the literal key "AirOrderSn", so the
                    // receiving screen must use the same spelling.
                    intent.putExtra("AirOrderSn", createOrderBean.getOrderSn());
                    startActivity(intent);
                } else {
                    Toast.makeText(CreateAirOrderActivity.this, TextUtils.isEmpty(extraData.msg) ? getString(R.string.create_order_failure) : extraData.msg, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                if (isDestroyed()) {
                    return;
                }
                progressDialog.dismiss();
                Toast.makeText(CreateAirOrderActivity.this, R.string.create_order_failure, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
