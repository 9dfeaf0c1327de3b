/*
 * Static binding routines for the order row holders, with one onBindViewHolder overload per holder
 * and order pair, called from PersonOrderAdapter as each row is bound. Each overload copies the
 * order's fields into the holder and turns an integer state into a status string and a set of
 * visible views. Ticket and hotel rows then get click wiring from setOnUseClickListener and
 * setOnUsedListener. Those methods install new click listeners on every bind, replacing the ones a
 * recycled holder carried, and capture the order, position and listener of that bind.
 */
package cn.rennetia.youxiang.ui.person.adapter;

import android.view.View;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.base.MyApp;
import cn.rennetia.youxiang.ui.person.bean.HotelOrder;
import cn.rennetia.youxiang.ui.person.bean.IUsedOrder;
import cn.rennetia.youxiang.ui.person.bean.PlaneOrder;
import cn.rennetia.youxiang.ui.person.bean.TicketsOrder;
import cn.rennetia.youxiang.ui.person.bean.TrainOrder;

public class OrderAdapterHelper {


    /**
     * A ticket counts as used only when its state is 2; any other value shows the unused status
     * and layout.
     */
    public static void onBindViewHolder(TicketsVH holder, TicketsOrder order) {
        holder.sn.setText(order.getSn());
        holder.scenicSpotName.setText(order.getScenicAreaName());
        holder.createDate.setText(order.getOrderDate());
        holder.endDate.setText(order.getExpireDate());
        // The format string comes from the application singleton because no Context is passed in;
        // all four order types use this same format for their price.
        holder.money.setText(String.format(MyApp.getInstance().getString(R.string.person_order_tickets_money), order.getPrice()));
        holder.assistCheckNo.setText(order.getAssistCheckNo());

        int state = order.getState();

        //状态
        if (state == 2) {
            holder.status.setText(R.string.person_order_tickets_state_been_use);
        } else {
            holder.status.setText(R.string.person_order_tickets_state_no_use);
        }

        setVisibility(holder, state == 2, order);
    }

    /**
     * Every branch sets all five of the toggled views, so a recycled holder keeps no visibility
     * from an earlier order.
     */
    private static void setVisibility(final TicketsVH holder, final boolean isUse, final TicketsOrder order) {
        // 场景： -- 没有使用      只显示使用按钮
        //        -- 使用了没评论(时间、评论、预定)
        //        -- 使用了有评论(时间、预定)
        if (!isUse) {
            holder.playDate.setVisibility(View.GONE);
            holder.playDateTitle.setVisibility(View.GONE);
            holder.common.setVisibility(View.GONE);
            holder.book.setVisibility(View.GONE);
            holder.use.setVisibility(View.VISIBLE);
        } else {
            holder.playDate.setVisibility(View.VISIBLE);
            String playDate = order.getPlayDate();
            // The play date text is set only in this branch; the other branch hides the view, so
            // old text from a recycled row is never seen.
            holder.playDate.setText(playDate);
            holder.playDateTitle.setVisibility(View.VISIBLE);

            if (!order.isComment()) {
                holder.common.setVisibility(View.VISIBLE);
            } else {
                holder.common.setVisibility(View.GONE);
            }
            holder.book.setVisibility(View.VISIBLE);
            holder.use.setVisibility(View.GONE);
        }
    }

    public static void onBindViewHolder(HotelVH holder, HotelOrder order) {
        holder.sn.setText(order.getSn());
        holder.name.setText(order.getName());
        holder.address.setText(order.getAddress());
        holder.money.setText(String.format(MyApp.getInstance().getString(R.string.person_order_tickets_money), order.getPrice()));
        // Joins check-in and check-out with "至", so an in-time A and an out-time B show as "A至B".
        holder.bookDate.setText(order.getOrderInTime() + "至" + order.getOrderOutTime());

        int state = order.getState();
        // State 1 hides both date rows, 2 shows only the stay row, and 3 shows both the stay and
        // away rows; a state outside 1 to 3 leaves the status and date views as they were.
        if (state == 1) {
            holder.status.setText(R.string.person_order_hotel_check_not);

            holder.stayDate.setVisibility(View.GONE);
            holder.stayDateTitle.setVisibility(View.GONE);
            holder.awayDate.setVisibility(View.GONE);
            holder.awayDateTitle.setVisibility(View.GONE);

        } else if (state == 2) {
            holder.status.setText(R.string.person_order_hotel_check_in);
            holder.stayDate.setText(order.getTenantInTime());

            holder.stayDate.setVisibility(View.VISIBLE);
            holder.stayDateTitle.setVisibility(View.VISIBLE);
            holder.awayDate.setVisibility(View.GONE);
            holder.awayDateTitle.setVisibility(View.GONE);
        } else if (state == 3) {
            holder.status.setText(R.string.person_order_hotel_check_out);
            holder.stayDate.setText(order.getTenantInTime());
            holder.awayDate.setText(order.getTenantOutTime());

            holder.stayDate.setVisibility(View.VISIBLE);
            holder.awayDate.setVisibility(View.VISIBLE);
            holder.stayDateTitle.setVisibility(View.VISIBLE);
            holder.awayDateTitle.setVisibility(View.VISIBLE);
        }

        // Example: state 3 with isComment false gives isUse true, so the common view is shown;
        // state 1 hides it whatever isComment holds.
        boolean isUse = (state == 2 || state == 3);
        setVisibility(holder, order, isUse);
    }

    /**
     * Serves ticket and hotel rows alike through IUsedVH and IUsedOrder. The listener argument is
     * captured here, so replacing it in the adapter affects a row only after that row is bound
     * again; a null listener makes both clicks do nothing.
     */
    public static void setOnUsedListener(final IUsedVH vh, final IUsedOrder order, final int position, final OnUsedClickListener listener) {

        vh.getCommonView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // position is the adapter position at bind time; it is not read again at click
                    // time.
                    listener.onComment(order, position);
                }
            }
        });
        vh.getBookView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onBookClick(order);
                }
            }
        });
    }

    /**
     * Same capture rule as setOnUsedListener: the order and the listener are fixed at bind time.
     */
    public static void setOnUseClickListener(final TicketsVH holder, final TicketsOrder order, final OnUseClickListener listener) {
        holder.use.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onUseClick(order);
                }
            }
        });
    }

    /**
     * 酒店订单: 入住或离店且未评论时显示评论按钮
     */
    private static void setVisibility(final HotelVH holder, final HotelOrder order, final boolean isUse) {
        if (isUse && !order.isComment()) {
            holder.common.setVisibility(View.VISIBLE);
        } else {
            holder.common.setVisibility(View.GONE);
        }
    }



    public static void onBindViewHolder(PlaneVH holder, PlaneOrder order) {
        holder.sn.setText(order.getSn());
        holder.planeNumber.setText(order.getFlightNumber());
        holder.start.setText(order.getDeparture());
        holder.end.setText(order.getDestination());
        holder.startDate.setText(order.getStartDate());
        holder.endDate.setText(order.getEndDate());
        holder.money.setText(String.format(MyApp.getInstance().getString(R.string.person_order_tickets_money), order.getPrice()));

        //2 是出行
        if (order.getState() == 2) {
            holder.status.setText(R.string.person_order_plane_state_out);
        } else {
            holder.status.setText(R.string.person_order_plane_state_not);
        }

        // The return-leg texts are set only when the container is shown; a one-way order only
        // hides it.
        if (!order.isReturn()) {
            holder.returnContainer.setVisibility(View.GONE);
        } else {
            holder.returnContainer.setVisibility(View.VISIBLE);

            holder.returnStart.setText(order.getReturnDeparture());
            holder.returnEnd.setText(order.getReturnDestination());
            holder.returnStartDate.setText(order.getReturnStartDate());
            holder.returnEndDate.setText(order.getReturnEndDate());
        }
    }

    public static void onBindViewHolder(TrainVH holder, TrainOrder order) {
        holder.sn.setText(order.getSn());
        holder.trainNumber.setText(order.getTrainNumber());
        holder.start.setText(order.getDeparture());
        holder.end.setText(order.getDestination());
        holder.money.setText(String.format(MyApp.getInstance().getString(R.string.person_order_tickets_money), order.getPrice()));

        // Only states 1 and 2 have status strings; for any other state the status text is left
        // unchanged.
        if (order.getState() == 1) {
            holder.status.setText(R.string.person_order_train_state_not);
        } else if (order.getState() == 2) {
            holder.status.setText(R.string.person_order_train_state_out);
        }
        holder.seatType.setText(order.getSeatType());
        holder.startDate.setText(order.getStartDate());
        holder.endDate.setText(order.getEndDate());
    }


    //---------------------------listener

    public interface OnUseClickListener {
        /**
         * Receives the ticket order whose use button was tapped; that button is shown only while
         * the ticket is unused.
         */
        void onUseClick(final TicketsOrder order);
    }

    /**
     * Shared by ticket and hotel rows; PersonOrderAdapter keeps a separate instance for each kind.
     */
    public interface OnUsedClickListener {
        //评论
        void onComment(final IUsedOrder order, final int position);

        //预定
        void onBookClick(final IUsedOrder order);
    }

}
