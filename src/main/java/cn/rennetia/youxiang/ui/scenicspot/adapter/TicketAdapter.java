/*
 * Lists ticket types with their prices and passes taps on each row's buy and notice buttons to one
 * outside listener. The holders are inner classes that read the adapter's listener at click time,
 * so it can be set or replaced at any point. Taps are ignored while the listener is null.
 */
package cn.rennetia.youxiang.ui.scenicspot.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.base.BaseRecyclerAdapter;
import cn.rennetia.youxiang.ui.scenicspot.bean.Ticket;
import cn.rennetia.youxiang.widget.FontTextView;

public class TicketAdapter extends BaseRecyclerAdapter<Ticket, TicketAdapter.TicketViewHolder> {

    OnExtraClickListener onExtraClickListener;

    @Override
    public TicketViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_scenic_spot_ticket_buy, parent, false);
        return new TicketViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TicketViewHolder holder, int position) {
        Ticket ticket = getItem(position);
        holder.ticketType.setText(ticket.getType());
        // The price is shown in its string form after a fixed symbol character.
        holder.ticketMoney.setText("\uFFE5" + ticket.getPrice());
    }

    class TicketViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.btn_buy)
        FontTextView btnBuy;
        @BindView(R.id.ticket_type)
        FontTextView ticketType;
        @BindView(R.id.btn_buy_notice)
        FontTextView btnBuyNotice;
        @BindView(R.id.ticket_money)
        FontTextView ticketMoney;

        TicketViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // One handler serves both buttons, and onClick tells them apart by comparing the
            // clicked view with each field.
            btnBuy.setOnClickListener(this);
            btnBuyNotice.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (onExtraClickListener != null) {
                if (v == btnBuy) {
                    // getAdapterPosition gives the row's current place in the adapter. It returns
                    // NO_POSITION (-1) if the row is being removed or the data changed before a
                    // new layout pass, so listeners may receive -1.
                    onExtraClickListener.onBuyClicked(getAdapterPosition());
                } else if (v == btnBuyNotice) {
                    onExtraClickListener.onBuyNoticeClicked(getAdapterPosition());
                }
            }
        }
    }

    public void setOnExtraClickListener(OnExtraClickListener onExtraClickListener) {
        this.onExtraClickListener = onExtraClickListener;
    }

    public interface OnExtraClickListener {
        void onBuyClicked(int position);

        void onBuyNoticeClicked(int position);
    }
}
