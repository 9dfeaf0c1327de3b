/*
 * Shows one list that can mix ticket, hotel, plane and train orders, choosing a layout and holder
 * by each element's class. getItemViewType maps the class to a PersonOrderFragment.TabType
 * ordinal, onCreateViewHolder inflates the layout for that code, and onBindViewHolder dispatches
 * on the holder class to the matching OrderAdapterHelper overload. Click listeners are stored here
 * and handed to the helper on each bind: ticket rows get a use listener and a used listener, hotel
 * rows a used listener, and plane and train rows none.
 */
package cn.rennetia.youxiang.ui.person.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.ui.person.bean.HotelOrder;
import cn.rennetia.youxiang.ui.person.bean.PlaneOrder;
import cn.rennetia.youxiang.ui.person.bean.TicketsOrder;
import cn.rennetia.youxiang.ui.person.bean.TrainOrder;
import cn.rennetia.youxiang.ui.person.v.PersonOrderFragment;
import cn.rennetia.youxiang.widget.ListRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class PersonOrderAdapter extends ListRecyclerView.BaseAdapter {

    private Context mContext;
    /**
     * Raw list of order objects of mixed types; setData may replace it with null, which
     * getItemCount reports as zero items.
     */
    private List data = new ArrayList();
    private OrderAdapterHelper.OnUseClickListener mTicketsUseClickListener;
    private OrderAdapterHelper.OnUsedClickListener mTicketsUsedListener;
    private OrderAdapterHelper.OnUsedClickListener mHotelUsedListener;


    public PersonOrderAdapter(Context context) {
        mContext = context;
    }


    @SuppressWarnings("unchecked")
    public void setData(final List data) {
        // Stores the caller's list itself, so later changes the caller makes to that list are seen
        // by the adapter.
        this.data = data;
    }

    @SuppressWarnings("unchecked")
    public void addData(final List data) {
        // A null argument is ignored; a null stored list is first replaced with an empty one so
        // that addAll has a target.
        if (data != null) {
            if (this.data == null) {
                this.data = new ArrayList();
            }
            this.data.addAll(data);
        }
    }

    public List getData() {
        return data;
    }

    /**
     * don't modify
     */
    @Override
    public int getItemViewType(int position) {
        // This method and onCreateViewHolder both take the codes from TabType ordinals, so
        // reordering TabType keeps them in step; an element of any other class falls back to the
        // base type.
        Object obj = getItem(position);
        return
                (obj instanceof TicketsOrder) ? PersonOrderFragment.TabType.TICKETS.ordinal() :
                        (obj instanceof HotelOrder) ? PersonOrderFragment.TabType.HOTEL.ordinal() :
                                (obj instanceof PlaneOrder) ? PersonOrderFragment.TabType.PLANE.ordinal() :
                                        (obj instanceof TrainOrder) ? PersonOrderFragment.TabType.TRAIN.ordinal() :
                                                super.getItemViewType(position);
    }

    @Override
    public Object getItem(final int position) {
        return data.get(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View item;
        RecyclerView.ViewHolder vh = null;
        // Each branch pairs with one code produced by getItemViewType.
        if (viewType == PersonOrderFragment.TabType.TICKETS.ordinal()) {
            item = inflater.inflate(R.layout.layout_person_order_tickets, parent, false);
            vh = new TicketsVH(item);
        } else if (viewType == PersonOrderFragment.TabType.HOTEL.ordinal()) {
            item = inflater.inflate(R.layout.layout_person_order_hotel_ticket, parent, false);
            vh = new HotelVH(item);
        } else if (viewType == PersonOrderFragment.TabType.PLANE.ordinal()) {
            item = inflater.inflate(R.layout.layout_person_order_plane_ticket, parent, false);
            vh = new PlaneVH(item);
        } else if (viewType == PersonOrderFragment.TabType.TRAIN.ordinal()) {
            item = inflater.inflate(R.layout.layout_person_order_train_ticket, parent, false);
            vh = new TrainVH(item);
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The item cast relies on getItemViewType having chosen this holder from the same
        // element's class.
        if (viewHolder instanceof TicketsVH) {
            final TicketsVH vh = (TicketsVH) viewHolder;
            final TicketsOrder order = (TicketsOrder) getItem(position);

            OrderAdapterHelper.onBindViewHolder(vh, order);
            OrderAdapterHelper.setOnUseClickListener(vh, order, mTicketsUseClickListener);
            // Ticket rows need both wirings: the use button for unused tickets, and the common and
            // book views for used ones.
            OrderAdapterHelper.setOnUsedListener(vh, order, position, mTicketsUsedListener);
        } else if (viewHolder instanceof HotelVH) {
            final HotelVH vh = (HotelVH) viewHolder;
            final HotelOrder order = (HotelOrder) getItem(position);

            OrderAdapterHelper.onBindViewHolder(vh, order);
            OrderAdapterHelper.setOnUsedListener(vh, order, position, mHotelUsedListener);
        } else if (viewHolder instanceof PlaneVH) {
            final PlaneVH vh = (PlaneVH) viewHolder;
            final PlaneOrder order = (PlaneOrder) getItem(position);

            // Plane and train rows have no click wiring.
            OrderAdapterHelper.onBindViewHolder(vh, order);
        } else if (viewHolder instanceof TrainVH) {
            final TrainVH vh = (TrainVH) viewHolder;
            final TrainOrder order = (TrainOrder) getItem(position);

            OrderAdapterHelper.onBindViewHolder(vh, order);
        }
    }

    @Override
    public int getItemCount() {
        // Handles the null list that setData can store.
        return data == null ? 0 : data.size();
    }


    /**
     * The helper captures listeners at bind time, so a listener set here reaches rows already on
     * screen only after they are bound again.
     */
    public void setOnUseClickListener(final OrderAdapterHelper.OnUseClickListener listener) {
        mTicketsUseClickListener = listener;
    }

    public void setOnHotelUsedClickListener(final OrderAdapterHelper.OnUsedClickListener listener) {
        mHotelUsedListener = listener;
    }

    public void setOnTicketsUsedClickListener(final OrderAdapterHelper.OnUsedClickListener listener) {
        mTicketsUsedListener = listener;
    }


}
