/*
 * Shows a round-trip flight booking for confirmation: outbound and return FlightDetailsBean
 * entries from a list passed as an extra fill two parallel blocks of views. The next button
 * forwards the same list to CreateAirOrderActivity. The list is also written to the saved state
 * under the same key used for binding.
 */
package cn.rennetia.youxiang.ui.shop.buyticket.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.base.BaseActivity;
import cn.rennetia.youxiang.base.BindData;
import cn.rennetia.youxiang.ui.shop.buyticket.Constants;
import cn.rennetia.youxiang.ui.shop.buyticket.bean.impl.FlightDetailsBean;

import java.util.ArrayList;

/**
 * 机票预约页面
 */
public class FlightAppointmentConfirmActivity extends BaseActivity {

    @BindView(R.id.rl_air_confirm_details)
    RelativeLayout rlDetails;
    @BindView(R.id.rl_air_confirm_go_details)
    RelativeLayout rlGoDetails;
    @BindView(R.id.tv_air_confirm_go_flight_details)
    TextView tvGoFlightDetails;
    @BindView(R.id.tv_air_confirm_go_start_time)
    TextView tvGoStartTime;
    @BindView(R.id.iv_air_confirm_go_start_to_end)
    ImageView ivGoStartToEnd;
    @BindView(R.id.tv_air_confirm_go_start_name)
    TextView tvGoStartName;
    @BindView(R.id.tv_air_confirm_go_grade)
    TextView tvGoGrade;
    @BindView(R.id.tv_air_confirm_go_end_time)
    TextView tvGoEndTime;
    @BindView(R.id.tv_air_confirm_go_end_name)
    TextView tvGoEndName;
    @BindView(R.id.tv_air_confirm_go_cost)
    TextView tvGoCost;
    @BindView(R.id.tv_air_confirm_back_flight_details)
    TextView tvBackFlightDetails;
    @BindView(R.id.tv_air_confirm_back_start_time)
    TextView tvBackStartTime;
    @BindView(R.id.iv_air_confirm_back_start_to_end)
    ImageView ivBackStartToEnd;
    @BindView(R.id.tv_air_confirm_back_start_name)
    TextView tvBackStartName;
    @BindView(R.id.tv_air_confirm_back_grade)
    TextView tvBackGrade;
    @BindView(R.id.tv_air_confirm_back_end_time)
    TextView tvBackEndTime;
    @BindView(R.id.tv_air_confirm_back_end_name)
    TextView tvBackEndName;
    @BindView(R.id.tv_air_confirm_back_cost)
    TextView tvBackCost;
    @BindView(R.id.rl_air_confirm_go_details_container)
    RelativeLayout rlGoDetailsContainer;
    @BindView(R.id.rl_air_confirm_back_details_container)
    RelativeLayout rlBackDetailsContainer;
    @BindView(R.id.btn_next)
    TextView btnNext;

    /**
     * Key used both for the incoming extra and for the saved instance state.
     */
    public static final String PARAM_AIR_APPOINTMENT_CONFIRM_INFO = "paramAirAppointmentConfirmInfo";
    /**
     * A raw list whose index 0 must be the outbound FlightDetailsBean and index 1 the return one.
     * Fewer than two entries throws IndexOutOfBoundsException, and other element types throw
     * ClassCastException in showAppointmentInfo.
     */
    @BindData(PARAM_AIR_APPOINTMENT_CONFIRM_INFO)
    private ArrayList airAppointmentInfo;

    @Override
    public int contentView() {
        return R.layout.activity_flight_appointment_confirm;
    }



    @Override
    public void initial(Bundle instanceBundle) {
        // The views must be bound before showAppointmentInfo writes to them.
        ButterKnife.bind(this);
        toolbar.setCenterTitle(R.string.air_appointment_confirm_title);
        showBackNavigation();
        showAppointmentInfo();
    }

    private void showAppointmentInfo() {
        FlightDetailsBean goInfo = (FlightDetailsBean) airAppointmentInfo.get(0);
        FlightDetailsBean backInfo = (FlightDetailsBean) airAppointmentInfo.get(1);
        tvGoFlightDetails.setText(compositeAirFlightDetails(goInfo));
        tvGoStartTime.setText(goInfo.getTakeOffTime());
        tvGoStartName.setText(goInfo.getTakeOffAirPortName());
        tvGoGrade.setText(goInfo.getCabinTypeName());
        tvGoEndTime.setText(goInfo.getLandingTime());
        tvGoEndName.setText(goInfo.getLandingAirPortName());
        tvGoCost.setText(formatPrice(goInfo.getFinallyPrice()));

        tvBackFlightDetails.setText(compositeAirFlightDetails(backInfo));
        tvBackStartTime.setText(backInfo.getTakeOffTime());
        tvBackStartName.setText(backInfo.getTakeOffAirPortName());
        tvBackGrade.setText(backInfo.getCabinTypeName());
        tvBackEndTime.setText(backInfo.getLandingTime());
        tvBackEndName.setText(backInfo.getLandingAirPortName());
        tvBackCost.setText(formatPrice(backInfo.getFinallyPrice()));
    }

    @OnClick(R.id.btn_next)
    public void onClick() {
        Intent createAirOrderIntent = new Intent(this, CreateAirOrderActivity.class);
        // Passes the list unchanged; ArrayList is Serializable, so the Serializable putExtra
        // overload is used.
        createAirOrderIntent.putExtra(Constants.JUMP_ATTR_KEY_GO_OUT_TICKET_INFO, airAppointmentInfo);
        startActivity(createAirOrderIntent);
    }


    /**
     * Fills the price format string and enlarges everything from index 1 to the end by 1.5×, so
     * only the first character keeps normal size. The format needs at least two characters of
     * output, or setSpan fails on the range.
     */
    private SpannableString formatPrice(String originalPrice) {
        String PriceStr = String.format(getResources().getString(R.string.price_format_str), originalPrice);
        SpannableString PriceSs = new SpannableString(PriceStr);
        PriceSs.setSpan(new RelativeSizeSpan(1.5f),
                1, PriceSs.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return PriceSs;
    }

    /**
     * Joins the airline name and flight number directly, then a space and the takeoff date from
     * index 5 onward. For a yyyy-MM-dd date this drops the year and its dash, leaving MM-dd; a
     * date shorter than five characters throws StringIndexOutOfBoundsException.
     */
    public String compositeAirFlightDetails(FlightDetailsBean flightDetailsInfo) {
        StringBuffer sb = new StringBuffer();
        sb.append(flightDetailsInfo.getAirLineName())
                .append(flightDetailsInfo.getFlightNum())
                .append(" ")
                .append(flightDetailsInfo.getTakeOffDate().substring(5, flightDetailsInfo.getTakeOffDate().length()));
        return sb.toString();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the list so the same key can supply it again if the activity is recreated.
        outState.putSerializable(PARAM_AIR_APPOINTMENT_CONFIRM_INFO, airAppointmentInfo);
    }
}
