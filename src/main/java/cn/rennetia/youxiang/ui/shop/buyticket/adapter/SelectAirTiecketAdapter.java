/*
 * Lists flights so the user can choose one, one row per AirResultBean from the base adapter's
 * data. onBindViewHolder turns each bean's times into HH:MM text with parsurTime, joins port names
 * with terminals, shows the first cabin's final price and appends a plane size label from
 * getPlaneDesc. A tap on the row's llJump layout goes to the listener set with
 * setOnSelectAirItemClistener, if one exists. Both helpers can fail on unexpected input, and
 * binding absorbs that: parsurTime returns an empty string, and a failing getPlaneDesc drops the "
 * | ..." part.
 */
package cn.rennetia.youxiang.ui.shop.buyticket.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.base.BaseRecyclerAdapter;
import cn.rennetia.youxiang.ui.shop.buyticket.bean.impl.AirResultBean;
import cn.rennetia.youxiang.ui.shop.buyticket.util.ListUtil;

/**
 * 航班选择航班
 */


public class SelectAirTiecketAdapter extends BaseRecyclerAdapter<AirResultBean, SelectAirTiecketAdapter.ViewHolder>{

    /**
     * getPlaneDesc needs this to read the seat-count separator string.
     */
    Context context;
    OnSelectAirItemClistener onSelectAirClistener;

    public SelectAirTiecketAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_air_ticket_adapter, parent, false);
        return new ViewHolder(view);
    }


    /**
     * Takes characters 9–10 as hours and 11–12 as minutes of a compact time string, so twelve
     * characters ending in 0930 give "09:30". A null string or one shorter than twelve characters
     * makes substring throw; the exception is caught and "" is returned.
     */
    public String parsurTime(String time) {
        String result = "";
        try {
            String hours = time.substring(8, 10);
            String minutes = time.substring(10, 12);
            result = hours + ":" + minutes;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final AirResultBean bean = getData().get(position);

        holder.tvTakeoffPortNameFromTerminal.setText(bean.getTakeoffPortName() + bean.getFromTerminal());
        holder.tvLandingPortNameToTerminal.setText(bean.getLandingPortName() + bean.getToTerminal());
        holder.tvTakeoffTime.setText(parsurTime(bean.getTakeoffTime()));
        holder.tvLandingTime.setText(parsurTime(bean.getLandingTime()));
        // With no cabins the price shows "0"; otherwise only the first cabin's price is used.
        if (!ListUtil.isNullOrEmpty(bean.getCabinInfos())) {
            holder.tvFinallyPrice.setText("" + bean.getCabinInfos().get(0).getFinallyPrice());
        } else {
            holder.tvFinallyPrice.setText("0");
        }

        // Any exception from getPlaneDesc, such as a null description or a seat range that is not
        // two numbers, lands here, and the row then keeps only the airline name and flight number.
        try {
            holder.tvAirlineNameFlightNum.setText(bean.getAirlineName() + bean.getFlightNum() + " | " + getPlaneDesc(bean.getPlaneTypeDesc()));
        } catch (Exception e) {
            holder.tvAirlineNameFlightNum.setText(bean.getAirlineName() + bean.getFlightNum());
        }

        holder.llJump.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSelectAirClistener != null) {
                    // position is the value given at bind time, captured by this listener.
                    onSelectAirClistener.onClick(v, bean, position);
                }
            }
        });
    }


    public void setOnSelectAirItemClistener(OnSelectAirItemClistener onSelectAirClistener) {
        this.onSelectAirClistener = onSelectAirClistener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_takeoffTime)
        TextView tvTakeoffTime;
        @BindView(R.id.tv_takeoffPortName_fromTerminal)
        TextView tvTakeoffPortNameFromTerminal;
        @BindView(R.id.tv_landingTime)
        TextView tvLandingTime;
        @BindView(R.id.tv_landingPortName_toTerminal)
        TextView tvLandingPortNameToTerminal;
        @BindView(R.id.tv_finallyPrice)
        TextView tvFinallyPrice;
        @BindView(R.id.tv_airlineName_flightNum)
        TextView tvAirlineNameFlightNum;
        @BindView(R.id.ll_jump)
        LinearLayout llJump;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnSelectAirItemClistener {
        void onClick(View view, AirResultBean bean, int position);
    }

    /**
     * Splits the description on the number_of_seats resource text, which split treats as a regular
     * expression. If no split happens, the text comes back unchanged. Otherwise the part after the
     * separator must look like "start-end" with both numbers, and the start picks a label appended
     * to the part before it: below 100 gets (小), 100–199 gets (中), 200 and up gets (大). For
     * "150-180" the start 150 gives parts[0] + "(中)". Anything after the range is dropped.
     */
    public String getPlaneDesc(String planeTypeDesc) {

        String[] parts = planeTypeDesc.split(context.getResources().getString(R.string.number_of_seats));

        if (parts.length > 1) {
            String seat = "";
            String[] seats = parts[1].split("-");
            int startNum = Integer.parseInt(seats[0]);
            // the upper bound must be a number too, otherwise the caller falls back
            Integer.parseInt(seats[1]);
            // The three ranges do not overlap and together cover every integer, so exactly one
            // label is applied.
            if (100 <= startNum && startNum < 200) {
                seat = parts[0] + "(中)";
            }
            if (200 <= startNum) {
                seat = parts[0] + "(大)";
            }
            if (startNum < 100) {
                seat = parts[0] + "(小)";
            }

            planeTypeDesc = seat;

        }

        return planeTypeDesc;
    }

}
