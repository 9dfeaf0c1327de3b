/*
 * Lists the cabins of a flight, one row per FlightDetailsBean.AirCabinBean taken from the base
 * adapter's data list. Each row shows a price, resized by formatPrice, and the cabin grade. Its
 * two controls report to the AirAppointmentListener set through setAirAppointmentListener:
 * exchange passes no argument, and appointment passes the row's position. The listener has to be
 * set before any row is tapped, because the click handlers call it directly.
 */
package cn.rennetia.youxiang.ui.shop.buyticket.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.base.BaseRecyclerAdapter;
import cn.rennetia.youxiang.ui.shop.buyticket.bean.impl.FlightDetailsBean;

public class FlightDetailsAdapter extends
        BaseRecyclerAdapter<FlightDetailsBean.AirCabinBean, FlightDetailsAdapter.FlightDetailsHolder> {

    /**
     * Used only to read the price format string resource.
     */
    private Context context;

    private AirAppointmentListener airAppointmentListener;

    public FlightDetailsAdapter(int tagTrip, Context context) {
        this.context = context;
    }

    @Override
    public FlightDetailsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_flight_details, parent, false);
        return new FlightDetailsHolder(view);
    }

    @Override
    public void onBindViewHolder(final FlightDetailsHolder holder, int position) {
        FlightDetailsBean.AirCabinBean bean = getData().get(position);
        holder.tvCost.setText(formatPrice(bean.getFinallyPrice()));
        holder.tvCabinGrade.setText(bean.getCabinGrade());

        holder.btnExchange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                airAppointmentListener.onAirExchange();
            }
        });

        holder.btnAppointment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition is read at click time, so it reflects moves since binding. It
                // is RecyclerView.NO_POSITION if the row is no longer in the adapter.
                airAppointmentListener.onAirAppointment(holder.getAdapterPosition());
            }
        });
    }



    /**
     * Puts the price into the price_format_str resource, then scales everything from the second
     * character to the end by 1.5 while the first character keeps normal size. For a six-character
     * formatted text the span covers indices 1 to 6.
     */
    private SpannableString formatPrice(String originalPrice) {
        String PriceStr = String.format(context.getResources().getString(R.string.price_format_str),
                originalPrice);
        SpannableString PriceSs = new SpannableString(PriceStr);
        PriceSs.setSpan(new RelativeSizeSpan(1.5f), 1, PriceSs.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return PriceSs;
    }

    public void setAirAppointmentListener(AirAppointmentListener airAppointmentListener) {
        this.airAppointmentListener = airAppointmentListener;
    }

    public interface AirAppointmentListener {
        void onAirAppointment(int position);
        void onAirExchange();
    }

    static class FlightDetailsHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_air_cost)
        TextView tvCost;
        @BindView(R.id.btn_air_exchange)
        TextView btnExchange;
        @BindView(R.id.btn_air_appointment)
        TextView btnAppointment;
        @BindView(R.id.tv_air_cabin_grade)
        TextView tvCabinGrade;

        FlightDetailsHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
