/*
 * Shows a train's cabin options as a RecyclerView list: each row from getData() gets its cabin
 * grade, a price with enlarged digits, a remaining-ticket text and an appointment button that
 * reports the row's position to the registered TrainAppointmentListener.
 */
package cn.rennetia.youxiang.ui.shop.buyticket.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.base.BaseRecyclerAdapter;
import cn.rennetia.youxiang.ui.shop.buyticket.bean.impl.TrainDetailsBean;

/**
 * @Description: 火车票详情页面的Adapter
 */
public class TrainDetailsAdapter extends BaseRecyclerAdapter<TrainDetailsBean.TrainCabinBean, TrainDetailsAdapter
        .TrainDetailsHolder> {
    Context context;

    public TrainDetailsAdapter(Context context) {
        this.context = context;
    }

    @Override
    public TrainDetailsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_train_details, parent, false);
        return new TrainDetailsHolder(view);
    }

    @Override
    public void onBindViewHolder(final TrainDetailsHolder holder, int position) {
        final TrainDetailsBean.TrainCabinBean bean = getData().get(position);
        holder.tvCabinGrade.setText(bean.getCabinGrade());
        String price = "￥" + bean.getCabinPrice() + "起";
        holder.tvPrice.setText(formatTrainPrice(price));
        // getCabinResidue must be a plain integer string, or parseInt throws; the number then
        // picks both the ticket text and the button state below.
        int residueTickets = Integer.parseInt(bean.getCabinResidue());
        // More than 10 uses the plain count text, and 10 or fewer uses the "only" text, so for
        // example 11 and 10 fall on different sides.
        if (residueTickets > 10) {
            holder.tvResidueTickets.setText(String.format(context.getResources().getString(R.string
                    .train_details_tickets_residue), bean.getCabinResidue()));
        } else {
            holder.tvResidueTickets.setText(String.format(context.getResources().getString(R.string
                    .train_details_tickets_residue_only), bean.getCabinResidue()));
        }

        // The button is disabled only when residue is 0 and the grade differs from the
        // train_cabin_yz string; a zero-residue row of that grade stays enabled.
        if (residueTickets == 0 && !TextUtils.equals(bean.getCabinGrade(), context.getResources()
                .getString(R.string.train_cabin_yz))) {
            holder.btnAppointment.setEnabled(false);
        } else {
            holder.btnAppointment.setEnabled(true);
        }
        // INVISIBLE hides the last row's divider but keeps its space; other rows must set it back
        // because holders are reused.
        if (position == getData().size() - 1) {
            holder.vBottomDivider.setVisibility(View.INVISIBLE);
        } else {
            holder.vBottomDivider.setVisibility(View.VISIBLE);
        }
        // The position is read at click time, so it follows moves after binding;
        // setTrainAppointmentListener must have been called before any click.
        holder.btnAppointment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                trainAppointmentListener.onTrainAppointment(holder.getAdapterPosition());
            }
        });
    }

    private SpannableString formatTrainPrice(String originalPrice) {
        SpannableString priceSs = new SpannableString(originalPrice);
        // Enlarges everything between the first and last character to 1.5 times: a price of 120
        // gives "￥120起" (length 5), and the span covers indices 1 to 4, the digits 120.
        priceSs.setSpan(new RelativeSizeSpan(1.5f), 1, priceSs.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return priceSs;
    }

    static class TrainDetailsHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_train_cabin_grade)
        TextView tvCabinGrade;
        @BindView(R.id.tv_train_price)
        TextView tvPrice;
        @BindView(R.id.btn_train_appointment)
        TextView btnAppointment;
        @BindView(R.id.tv_train_residue_tickets)
        TextView tvResidueTickets;
        @BindView(R.id.v_bottom_divider)
        View vBottomDivider;

        TrainDetailsHolder(View view) {
            super(view);
            // Fills the @BindView fields from the inflated row; every listed id must exist in
            // item_train_details, or binding fails.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 列表项预约按钮监听器
     */
    public interface TrainAppointmentListener {
        void onTrainAppointment(int position);
    }

    private TrainAppointmentListener trainAppointmentListener;

    public void setTrainAppointmentListener(TrainAppointmentListener trainAppointmentListener) {
        this.trainAppointmentListener = trainAppointmentListener;
    }
}
