/*
 * Shows one flight and its cabins, and routes the booking of a cabin. initial() turns airResult
 * into a FlightDetailsBean via FlightDetailsModel, fills the header and gives the cabin list to
 * FlightDetailsAdapter, which reports back through onAirAppointment and onAirExchange. A booking
 * stores the cabin index on that bean. Then, depending on searchData and goFlight, it opens one of
 * three screens: the order form for a one-way trip, a return-leg search when the outbound is being
 * chosen, or the round-trip confirmation when the return is being chosen.
 */
package cn.rennetia.youxiang.ui.shop.buyticket.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.base.BaseActivity;
import cn.rennetia.youxiang.base.BindData;
import cn.rennetia.youxiang.ui.shop.buyticket.Constants;
import cn.rennetia.youxiang.ui.shop.buyticket.adapter.FlightDetailsAdapter;
import cn.rennetia.youxiang.ui.shop.buyticket.bean.impl.AirResultBean;
import cn.rennetia.youxiang.ui.shop.buyticket.bean.impl.BuyPlaneAndTrainBean;
import cn.rennetia.youxiang.ui.shop.buyticket.bean.impl.CabinInfosBean;
import cn.rennetia.youxiang.ui.shop.buyticket.bean.impl.FlightDetailsBean;
import cn.rennetia.youxiang.ui.shop.buyticket.model.FlightDetailsModel;

import java.util.ArrayList;

/**
 * 航班详情：航班信息和各舱位价格。预订一个舱位后：单程去填写订单；往返的去程选好后去选返程；
 * 返程选好后去确认往返行程。
 */
public class FlightDetailsActivity extends BaseActivity implements FlightDetailsAdapter.AirAppointmentListener {

    /**
     * Extra key for the AirResultBean; SelectAirTicketActivity puts the tapped flight under it.
     */
    public static final String PARAM_AIR_RESULT = "paramAirResult";

    @BindView(R.id.tv_air_flight_details)
    TextView tvAirFlightDetails;
    @BindView(R.id.tv_air_start_time)
    TextView tvAirStartTime;
    @BindView(R.id.iv_start_to_end)
    ImageView ivStartToEnd;
    @BindView(R.id.tv_air_end_time)
    TextView tvAirEndTime;
    @BindView(R.id.tv_air_start_name)
    TextView tvAirStartName;
    @BindView(R.id.tv_air_end_name)
    TextView tvAirEndName;
    @BindView(R.id.rv_air)
    RecyclerView rvAir;

    @BindData(PARAM_AIR_RESULT)
    AirResultBean airResult;
    @BindData("ACTION_SEARCH_DATA")
    BuyPlaneAndTrainBean searchData;
    /**
     * 已选的去程，只在选返程时有
     */
    @BindData(SelectAirTicketActivity.PARAM_GO_FLIGHT)
    FlightDetailsBean goFlight;

    /**
     * Built once in initial(); onAirAppointment sets its position and hands this same object to
     * the next screen.
     */
    private FlightDetailsBean flightDetails;

    @Override
    public int contentView() {
        return R.layout.activity_flight_details;
    }

    @Override
    public void initial(Bundle instanceBundle) {
        showBackNavigation();
        toolbar.setCenterTitle(airResult.getFromCityName() + " - " + airResult.getToCityName());

        flightDetails = new FlightDetailsModel().formatAirResultBean(airResult);
        tvAirFlightDetails.setText(flightDetails.getAirLineName() + flightDetails.getFlightNum() + " " + flightDetails.getTakeOffDate());
        tvAirStartTime.setText(flightDetails.getTakeOffTime());
        tvAirEndTime.setText(flightDetails.getLandingTime());
        // joinTerminal appends the terminal directly to the airport name, e.g. an airport name
        // followed by "T3"; a null or empty terminal leaves the airport name alone.
        tvAirStartName.setText(joinTerminal(flightDetails.getTakeOffAirPortName(), flightDetails.getTakeoffTerminalName()));
        tvAirEndName.setText(joinTerminal(flightDetails.getLandingAirPortName(), flightDetails.getLandingTerminalName()));

        // tagTrip 0 for the outbound (or one-way) leg, 1 for the return leg.
        FlightDetailsAdapter adapter = new FlightDetailsAdapter(goFlight == null ? 0 : 1, this);
        adapter.setAirAppointmentListener(this);
        // Cabins are added to the adapter's list before setAdapter, so no change notification is
        // needed.
        adapter.getData().addAll(flightDetails.getAirCabinBeen());
        rvAir.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvAir.setNestedScrollingEnabled(false);
        rvAir.setAdapter(adapter);
    }

    private String joinTerminal(String airport, String terminal) {
        return TextUtils.isEmpty(terminal) ? airport : airport + terminal;
    }

    @Override
    public void onAirAppointment(int position) {
        // Negative positions are ignored, and booking also needs a logged-in user.
        if (position < 0 || !requestLogin()) {
            return;
        }
        // The chosen cabin index is stored on the bean before it is sent on, so every branch below
        // forwards it.
        flightDetails.setPosition(position);
        if (searchData.isSingle()) {
            // One-way: the order form receives a one-element list.
            ArrayList<FlightDetailsBean> tickets = new ArrayList<>();
            tickets.add(flightDetails);
            Intent intent = new Intent(this, CreateAirOrderActivity.class);
            intent.putExtra(Constants.JUMP_ATTR_KEY_GO_OUT_TICKET_INFO, tickets);
            startActivity(intent);
        } else if (goFlight == null) {
            // 去程已选，接着选返程
            Intent intent = new Intent(this, SelectAirTicketActivity.class);
            // Outbound of a round trip: passing this flight as PARAM_GO_FLIGHT makes the next
            // SelectAirTicketActivity search the reverse direction on the return date.
            intent.putExtra(Constants.ACTION_SEARCH_DATA, searchData);
            intent.putExtra(SelectAirTicketActivity.PARAM_GO_FLIGHT, flightDetails);
            startActivity(intent);
        } else {
            // Return leg chosen: the list holds the outbound first, then the return, the order
            // CreateAirOrderActivity's tickets field expects.
            ArrayList<FlightDetailsBean> tickets = new ArrayList<>();
            tickets.add(goFlight);
            tickets.add(flightDetails);
            Intent intent = new Intent(this, FlightAppointmentConfirmActivity.class);
            intent.putExtra(FlightAppointmentConfirmActivity.PARAM_AIR_APPOINTMENT_CONFIRM_INFO, tickets);
            startActivity(intent);
        }
    }

    /**
     * 退改签说明：每个舱位的退票、改签规定
     */
    @Override
    public void onAirExchange() {
        // Builds one block per cabin (grade, then refund and change rules), with a blank line
        // between blocks; with null cabinInfos the dialog opens with an empty message.
        StringBuilder rules = new StringBuilder();
        if (airResult.getCabinInfos() != null) {
            for (CabinInfosBean cabin : airResult.getCabinInfos()) {
                if (rules.length() > 0) {
                    rules.append("\n\n");
                }
                rules.append(cabin.getCabinGrade())
                        .append("\n退票：").append(cabin.getBackPolicy())
                        .append("\n改签：").append(cabin.getChangePolicy());
            }
        }
        new AlertDialog.Builder(this)
                .setTitle("退改签说明")
                .setMessage(rules.toString())
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
