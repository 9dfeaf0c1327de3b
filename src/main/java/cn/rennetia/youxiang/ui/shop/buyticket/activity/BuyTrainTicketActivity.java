/*
 * Confirms and pays for a train-ticket order. It follows the same pattern as the air screen, but
 * each price row has only the seat price, so the total is the sum of seat price × passengers.
 * After a successful payment it opens the main screen and the personal order list on top of it.
 * Failure and cancellation leave the user on this screen.
 */
package cn.rennetia.youxiang.ui.shop.buyticket.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.base.BindData;
import cn.rennetia.youxiang.ui.MainActivity;
import cn.rennetia.youxiang.ui.pay.BasePayActivity;
import cn.rennetia.youxiang.ui.person.v.PersonOrderActivity;
import cn.rennetia.youxiang.ui.shop.buyticket.Constants;
import cn.rennetia.youxiang.ui.shop.buyticket.bean.ITrainTicketInfo;
import cn.rennetia.youxiang.ui.shop.buyticket.bean.impl.PassengerInfoBean;
import cn.rennetia.youxiang.ui.shop.buyticket.bean.impl.TrainOrderInfoBean;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * 类描述：购买火车票
 */

public class BuyTrainTicketActivity extends BasePayActivity {

    /**
     * Uses the same extra key as the air screen, but the value must be a TrainOrderInfoBean.
     */
    @BindData(Constants.JUMP_ATTR_KET_GO_OUT_ORDER_INFO)
    private TrainOrderInfoBean trainOrderInfoBean;

    private LinearLayout ticketContainer;
    private LinearLayout ticketPriceContainer;
    private TextView tvTotalPrice;

    /**
     * The extra key starts with a lowercase letter, unlike the "AirOrderSn" key on the air screen.
     */
    @BindData("trainOrderSn")
    private String trainOrderSn;

    @Override
    protected int getPayHeadLayoutId() {
        return R.layout.activity_buy_go_out_ticket;
    }

    @Override
    protected String getOrderNumber() {
        return trainOrderSn;
    }

    @Override
    public void initial(Bundle instanceBundle) {
        super.initial(instanceBundle);
        toolbar.setCenterTitle(R.string.buy);
        ticketContainer = (LinearLayout) findViewById(R.id.ll_ticket_info_container);
        ticketPriceContainer = (LinearLayout) findViewById(R.id.ll_ticket_price_info_container);
        tvTotalPrice = (TextView) findViewById(R.id.tv_pay_total);

        if (trainOrderInfoBean != null) {
            initInfo();
        }

    }


    /**
     * Sums each ticket's final price times the passenger count. For example, tickets at 120.5 and
     * 80 with 3 passengers give 361.5 + 240 = 601.5.
     */
    private void initInfo() {
        BigDecimal totalPrice = new BigDecimal(0);
        ArrayList<PassengerInfoBean> passengerInfoBeans = trainOrderInfoBean.getPassengers();

        for (int i = 0; i < trainOrderInfoBean.getTickets().size(); i++) {
            ITrainTicketInfo ticketInfo = trainOrderInfoBean.getTickets().get(i);
            View ticketView = LayoutInflater.from(this).inflate(R.layout.layout_item_go_out_ticket_info, ticketContainer, false);
            TextView tvStart = (TextView) ticketView.findViewById(R.id.tv_birthland);
            TextView tvTarget = (TextView) ticketView.findViewById(R.id.tv_target);
            TextView tvCabinType = (TextView) ticketView.findViewById(R.id.tv_type);
            TextView tvCount = (TextView) ticketView.findViewById(R.id.tv_count);

            tvStart.setText(ticketInfo.getBirthland());
            tvTarget.setText(ticketInfo.getDestination());
            tvCabinType.setText(ticketInfo.getCabinTypeName());
            tvCount.setText(passengerInfoBeans.size() + "");//暂时写个乘客人数
            ticketContainer.addView(ticketView);

            // Inflates the train price layout; the route-type label is always hidden because train
            // orders are not split into outbound and return here.
            View ticketPriceView = LayoutInflater.from(this).inflate(R.layout.layout_item_train_ticket_price_info, ticketPriceContainer, false);
            TextView tvRouteType = (TextView) ticketPriceView.findViewById(R.id.tv_route_type_name);
            TextView tvCabinTypeName = (TextView) ticketPriceView.findViewById(R.id.tv_cabin_type_name);
            TextView tvCabinPrice = (TextView) ticketPriceView.findViewById(R.id.tv_cabin_price);
            TextView tvCabinPassengerCount = (TextView) ticketPriceView.findViewById(R.id.tv_cabin_passenger_count);
            tvRouteType.setVisibility(View.GONE);

            tvCabinTypeName.setText(ticketInfo.getCabinTypeName());
            tvCabinPrice.setText(getResources().getString(R.string.format_price, ticketInfo.getFinallyPrice()));
            tvCabinPassengerCount.setText(getResources().getString(R.string.format_passenger_count, passengerInfoBeans.size()));

            ticketPriceContainer.addView(ticketPriceView);

            // Non-numeric price text makes Double.valueOf throw NumberFormatException.
            BigDecimal cabinPrice = BigDecimal.valueOf(Double.valueOf(ticketInfo.getFinallyPrice()));

            BigDecimal price = cabinPrice.multiply(new BigDecimal(passengerInfoBeans.size()));
            totalPrice = totalPrice.add(price);
        }
        // Rounds half-up to two decimals; converting to a double drops trailing zeros in the
        // displayed text.
        double total = totalPrice.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        tvTotalPrice.setText(getResources().getString(R.string.format_price, total + ""));

    }


    @Override
    public void paySuccessCallBack() {
        Intent[] intents = new Intent[2];
        intents[0] = new Intent(this, MainActivity.class);
        intents[0].addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intents[0].putExtra("data", R.id.radio5);//返回我的界面


        intents[1] = new Intent(this, PersonOrderActivity.class);
        startActivities(intents);

    }

    /**
     * Nothing is done, so the user stays on this screen and can try again.
     */
    @Override
    public void payFailCallBack() {

    }

    @Override
    public void payCancelCallBack() {

    }
}
