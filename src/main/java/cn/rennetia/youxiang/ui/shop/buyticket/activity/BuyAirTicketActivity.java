/*
 * Confirms an air-ticket order before payment: it lists each ticket's route and price breakdown
 * and shows the grand total, while the BasePayActivity parent runs the payment using the layout id
 * and order number given here. The order bean and order number are bound from the launching
 * intent's extras. initial calls the parent first, then looks up the containers and total view,
 * and only then fills them, because initInfo writes into those fields.
 */
package cn.rennetia.youxiang.ui.shop.buyticket.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.base.BindData;
import cn.rennetia.youxiang.ui.pay.BasePayActivity;
import cn.rennetia.youxiang.ui.shop.buyticket.Constants;
import cn.rennetia.youxiang.ui.shop.buyticket.bean.IAirTicketInfo;
import cn.rennetia.youxiang.ui.shop.buyticket.bean.impl.AirOrderInfoBean;
import cn.rennetia.youxiang.ui.shop.buyticket.bean.impl.PassengerInfoBean;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * 类描述：确认购买机票
 */

public class BuyAirTicketActivity extends BasePayActivity {

    /**
     * Bound from the extra under this key; when it is absent, initial leaves the ticket and price
     * lists empty.
     */
    @BindData(Constants.JUMP_ATTR_KET_GO_OUT_ORDER_INFO)
    private AirOrderInfoBean airOrderInfoBean;

    private LinearLayout ticketContainer;
    private LinearLayout ticketPriceContainer;
    private TextView tvTotalPrice;

    /**
     * Bound from the "AirOrderSn" extra and handed to the payment flow as the order number.
     */
    @BindData("AirOrderSn")
    private String AirOrderSn;

    @Override
    protected int getPayHeadLayoutId() {
        return R.layout.activity_buy_go_out_ticket;
    }

    @Override
    protected String getOrderNumber() {
        return AirOrderSn;
    }

    @Override
    public void initial(Bundle instanceBundle) {
        super.initial(instanceBundle);
        toolbar.setCenterTitle(R.string.buy);
        ticketContainer = (LinearLayout) findViewById(R.id.ll_ticket_info_container);
        ticketPriceContainer = (LinearLayout) findViewById(R.id.ll_ticket_price_info_container);
        tvTotalPrice = (TextView) findViewById(R.id.tv_pay_total);

        if (airOrderInfoBean != null) {
            initInfo();
        }

    }


    /**
     * For each ticket, adds one summary row and one price row, and adds (cabin + airport + fuel) ×
     * passenger count to the total. For example, two tickets each priced 500 + 50 + 20 with 2
     * passengers give 1140 each, so the total is 2280.
     */
    private void initInfo() {
        BigDecimal totalPrice = new BigDecimal(0);
        ArrayList<PassengerInfoBean> passengerInfoBeans = airOrderInfoBean.getPassengers();

        for (int i = 0; i < airOrderInfoBean.getTickets().size(); i++) {
            IAirTicketInfo ticketInfo = airOrderInfoBean.getTickets().get(i);
            // The row is inflated against the container without attaching, so it gets the
            // container's layout params and is then added explicitly below.
            View ticketView = LayoutInflater.from(this).inflate(R.layout.layout_item_go_out_ticket_info, ticketContainer, false);
            TextView tvStart = (TextView) ticketView.findViewById(R.id.tv_birthland);
            TextView tvTarget = (TextView) ticketView.findViewById(R.id.tv_target);
            TextView tvCabinType = (TextView) ticketView.findViewById(R.id.tv_type);
            TextView tvCount = (TextView) ticketView.findViewById(R.id.tv_count);

            tvStart.setText(ticketInfo.getBirthland());
            tvTarget.setText(ticketInfo.getDestination());
            tvCabinType.setText(ticketInfo.getCabinTypeName());
            // Every ticket row shows the order's whole passenger count.
            tvCount.setText(passengerInfoBeans.size() + "");//暂时写个乘客人数
            ticketContainer.addView(ticketView);

            View ticketPriceView = LayoutInflater.from(this).inflate(R.layout.layout_item_air_ticket_price_info, ticketPriceContainer, false);
            TextView tvRouteType = (TextView) ticketPriceView.findViewById(R.id.tv_route_type_name);
            TextView tvCabinTypeName = (TextView) ticketPriceView.findViewById(R.id.tv_cabin_type_name);
            TextView tvCabinPrice = (TextView) ticketPriceView.findViewById(R.id.tv_cabin_price);
            TextView tvCabinPassengerCount = (TextView) ticketPriceView.findViewById(R.id.tv_cabin_passenger_count);
            TextView tvAirPortPrice = (TextView) ticketPriceView.findViewById(R.id.tv_airport_price);
            TextView tvAirPortPassengerCount = (TextView) ticketPriceView.findViewById(R.id.tv_airport_passenger_count);
            TextView tvFuelPrice = (TextView) ticketPriceView.findViewById(R.id.tv_fuel_price);
            TextView tvFuelPassengerCount = (TextView) ticketPriceView.findViewById(R.id.tv_fuel_passenger_count);
            // The first ticket is labelled as the outbound leg and every later ticket as a return
            // leg.
            if (i == 0) {
                tvRouteType.setText(R.string.route_type_normal);
            } else {
                tvRouteType.setText(R.string.route_type_return);
            }

            // A one-ticket order has no legs to tell apart, so the route label is hidden.
            if (airOrderInfoBean.getTickets().size() == 1) {
                tvRouteType.setVisibility(View.GONE);
            } else {
                tvRouteType.setVisibility(View.VISIBLE);
            }

            tvCabinTypeName.setText(ticketInfo.getCabinTypeName());
            tvCabinPrice.setText(getResources().getString(R.string.format_price, ticketInfo.getFinallyPrice()));
            tvCabinPassengerCount.setText(getResources().getString(R.string.format_passenger_count, passengerInfoBeans.size()));
            tvAirPortPrice.setText(getResources().getString(R.string.format_price, ticketInfo.getAirportPrice()));
            tvAirPortPassengerCount.setText(getResources().getString(R.string.format_passenger_count, passengerInfoBeans.size()));
            tvFuelPrice.setText(getResources().getString(R.string.format_price, ticketInfo.getFuelPrice()));
            tvFuelPassengerCount.setText(getResources().getString(R.string.format_passenger_count, passengerInfoBeans.size()));

            ticketPriceContainer.addView(ticketPriceView);

            // The prices come as strings and are parsed through Double, so non-numeric text throws
            // NumberFormatException. BigDecimal.valueOf(double) uses the double's shortest decimal
            // text, so 0.1 stays 0.1 instead of a long binary expansion.
            BigDecimal cabinPrice = BigDecimal.valueOf(Double.valueOf(ticketInfo.getFinallyPrice()));
            BigDecimal airportPrice = BigDecimal.valueOf(Double.valueOf(ticketInfo.getAirportPrice()));
            BigDecimal fuelPrice = BigDecimal.valueOf(Double.valueOf(ticketInfo.getFuelPrice()));

            BigDecimal price = cabinPrice.add(airportPrice)
                    .add(fuelPrice)
                    .multiply(new BigDecimal(passengerInfoBeans.size()));
            totalPrice = totalPrice.add(price);
        }
        // The total is rounded half-up to two decimals and then turned into a double, whose text
        // drops trailing zeros, so 1140.50 shows as "1140.5".
        double total = totalPrice.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        tvTotalPrice.setText(getResources().getString(R.string.format_price, total + ""));

    }


}
