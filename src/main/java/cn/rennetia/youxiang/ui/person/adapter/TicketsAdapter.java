/*
 * Shows ticket orders in a RecyclerView, with one layout_person_order_tickets row per
 * TicketsOrder. Filling a row's views and wiring its use action are both handed to
 * OrderAdapterHelper static methods. The listener given to setOnUseClickListener is passed on to
 * every bind.
 */
package cn.rennetia.youxiang.ui.person.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.base.BaseRecyclerAdapter;
import cn.rennetia.youxiang.ui.person.bean.TicketsOrder;

public class TicketsAdapter extends BaseRecyclerAdapter<TicketsOrder, TicketsVH> {
    private Context mContext;

    /**
     * Stays null until setOnUseClickListener is called, and is passed to the helper as it is.
     */
    private OrderAdapterHelper.OnUseClickListener mListener;

    public TicketsAdapter(Context context) {
        mContext = context;
    }

    @Override
    public TicketsVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_person_order_tickets, parent, false);
        return new TicketsVH(view);
    }

    @Override
    public void onBindViewHolder(final TicketsVH vh, int position) {
        final TicketsOrder item = getItem(position);

        // Fills the row from the order first, then attaches the use click with the same holder and
        // order.
        OrderAdapterHelper.onBindViewHolder(vh, item);
        OrderAdapterHelper.setOnUseClickListener(vh, item, mListener);
    }

    public void setOnUseClickListener(OrderAdapterHelper.OnUseClickListener listener) {
        mListener = listener;
    }
}
