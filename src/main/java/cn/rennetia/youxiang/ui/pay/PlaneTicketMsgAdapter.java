/*
 * Shows plane-ticket fare rows in a RecyclerView, one PlaneTicketMsgBean per row, taken from
 * getData() of the base adapter. onCreateViewHolder inflates the row layout and builds a holder.
 * The holder's constructor binds its views with ButterKnife and stores the returned Unbinder in
 * this adapter. onBindViewHolder fills those views from the bean at the position, and
 * onDetachedFromRecyclerView releases the stored binding.
 */
package cn.rennetia.youxiang.ui.pay;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.base.BaseRecyclerAdapter;
import cn.rennetia.youxiang.ui.pay.bean.PlaneTicketMsgBean;
import cn.rennetia.youxiang.widget.FontTextView;

/**
 * description：机票关键信息adapter
 */
public class PlaneTicketMsgAdapter extends BaseRecyclerAdapter<PlaneTicketMsgBean, PlaneTicketMsgAdapter.PlaneTicketMsgVh> {


    /**
     * Assigned by every holder constructor, so it holds the binding of the most recently created
     * holder.
     */
    private Unbinder unbinder;

    @Override
    public PlaneTicketMsgVh onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent is still passed
        // so the row's layout params are resolved.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_plane_ticket_msg_layout, parent, false);
        return new PlaneTicketMsgAdapter.PlaneTicketMsgVh(view);
    }

    @Override
    public void onBindViewHolder(PlaneTicketMsgVh holder, int position) {
        // The direction label is set only when there are two or more beans. Position 0 gets the
        // outbound route text and every later position the return text; with two beans, row 0
        // reads outbound and row 1 return.
        if (getData().size() > 1) {
            holder.tvDiretion.setVisibility(View.VISIBLE);
            if (position == 0) {
                holder.tvDiretion.setText(R.string.route_type_normal);
            } else {
                holder.tvDiretion.setText(R.string.route_type_return);
            }
        }
        PlaneTicketMsgBean msgBean = getData().get(position);
        holder.tvSeatType.setText(msgBean.getSeatType());
        holder.tvSeatPrice.setText(msgBean.getSeatPrice());
        holder.tvSeatPeopleNum.setText(msgBean.getPeopleNumber());
        // 非0类型时单独显示机场建设费和燃油费
        if (msgBean.getButType() != 0) {
            // butType 0 blanks all six fee views, and any other value, negative included, fills
            // them. Each fee line repeats the seat line's people count.
            holder.tvCreatSite.setText(R.string.airport_price_type);
            holder.tvCreatSitePrice.setText(msgBean.getCreatPlanePrice());
            holder.tvCreatSitePeopleNum.setText(msgBean.getPeopleNumber());

            holder.tvFuelOil.setText(R.string.fuel_price_type);
            holder.tvFuelOilPrice.setText(msgBean.getFuelOilPrice());
            holder.tvFuelOilPeopleNum.setText(msgBean.getPeopleNumber());
        } else {
            // Blanking is needed because recycled holders would otherwise keep fee text from an
            // earlier bean.
            holder.tvCreatSite.setText("");
            holder.tvCreatSitePrice.setText("");
            holder.tvCreatSitePeopleNum.setText("");

            holder.tvFuelOil.setText("");
            holder.tvFuelOilPrice.setText("");
            holder.tvFuelOilPeopleNum.setText("");
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Stays null if no holder was ever created, so unbind is guarded.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    class PlaneTicketMsgVh extends RecyclerView.ViewHolder {

        @BindView(R.id.adapter_planeticket_diretion_tv)
        FontTextView tvDiretion;

        @BindView(R.id.adapter_planeticket_seat_type_tv)
        FontTextView tvSeatType;

        @BindView(R.id.adapter_planeticket_seat_money_tv)
        FontTextView tvSeatPrice;

        @BindView(R.id.adapter_planeticket_seat_peoplenumber_tv)
        FontTextView tvSeatPeopleNum;

        @BindView(R.id.adapter_planeticket_creatsite_tv)
        FontTextView tvCreatSite;

        @BindView(R.id.adapter_planeticket_creatsite_money_tv)
        FontTextView tvCreatSitePrice;

        @BindView(R.id.adapter_planeticket_creatsite_peoplenumber_tv)
        FontTextView tvCreatSitePeopleNum;

        @BindView(R.id.adapter_planeticket_fuel_oil_tv)
        FontTextView tvFuelOil;

        @BindView(R.id.adapter_planeticket_fuel_oil_money_tv)
        FontTextView tvFuelOilPrice;

        @BindView(R.id.adapter_planeticket_fuel_oil_peoplenumber_tv)
        FontTextView tvFuelOilPeopleNum;

        public PlaneTicketMsgVh(View itemView) {
            super(itemView);
            // Binds the annotated fields below to views inside itemView and hands the Unbinder to
            // the enclosing adapter's field.
            unbinder = ButterKnife.bind(this, itemView);
        }
    }
}
