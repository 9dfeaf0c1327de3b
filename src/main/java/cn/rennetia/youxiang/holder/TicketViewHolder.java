/*
 * Shows one ticket option in a recycler list and routes its two controls to other screens.
 * bindView writes the ticket type, supplier and price, then installs fresh click listeners that
 * capture the ticket bound in that call. The buy button first runs UserSession's login check and
 * opens the purchase screen only if it passes. The information text opens the ticket notice screen
 * with the ticket id.
 */
package cn.rennetia.youxiang.holder;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.baselib.adapter.RecyclerItemHolder;
import cn.rennetia.youxiang.baselib.utils.RouterUtils;
import cn.rennetia.youxiang.baselib.utils.UserSession;
import cn.rennetia.youxiang.model.ScenicTicketsBean;

/**
 * 门票小holder
 */
public class TicketViewHolder extends RecyclerItemHolder<ScenicTicketsBean> {

    private TextView typeTv;
    private TextView providerTv;
    private TextView priceTv;
    private TextView informationTv;
    private Button buyBtn;

    public TicketViewHolder(View itemView) {
        super(itemView);
        typeTv = itemView.findViewById(R.id.tickets_type_tv);
        providerTv = itemView.findViewById(R.id.provider_tv);
        priceTv = itemView.findViewById(R.id.price_tv);
        informationTv = itemView.findViewById(R.id.ticket_information_tv);
        buyBtn = itemView.findViewById(R.id.buy_btn);
    }

    @Override
    public void bindView(Activity activity, final ScenicTicketsBean ticket, int position) {
        super.bindView(activity, ticket, position);

        // The type and supplier get fixed Chinese labels in front of them, while the price is
        // shown as returned.
        typeTv.setText("门票类型：" + ticket.getName());
        providerTv.setText("提供商：" + ticket.getSupplierPlatform());
        priceTv.setText(ticket.getPrice());


        // A new listener is set on every bind and replaces the previous one, so a recycled row
        // acts on the ticket it currently shows.
        buyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳到购票界面
                if (UserSession.checkLogin((Activity) itemView.getContext(), 102)) {
                    // Nothing is built or navigated when checkLogin returns false.
                    Bundle bundle = new Bundle();
                    // The receiving screen looks these keys up by exact string, so keep them as
                    // spelled.
                    bundle.putString("scenicId", ticket.getSecnicId());
                    bundle.putString("ticketsId", ticket.getId());
                    bundle.putString("ticketType", ticket.getName());
                    // Both navigations wrap their Bundle under the single extra key "bundle".
                    RouterUtils.navigate("/app/BuyTicketsActivity", "bundle", bundle);
                }
            }
        });
        informationTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳到门票须知
                Bundle bundle = new Bundle();
                bundle.putString("id", ticket.getId());        //门票ID
                RouterUtils.navigate("/app/TicketNoticeActivity", "bundle", bundle);
            }
        });
    }

}
