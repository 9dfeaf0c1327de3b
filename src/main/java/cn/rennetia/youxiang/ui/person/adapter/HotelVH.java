/*
 * Holds the child views of one hotel order row for OrderAdapterHelper to fill, and exposes its
 * book and common views through IUsedVH so the shared click wiring can reach them.
 */
package cn.rennetia.youxiang.ui.person.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.rennetia.youxiang.R;

public class HotelVH extends RecyclerView.ViewHolder implements IUsedVH {
    /**
     * Fields are package-private so OrderAdapterHelper, in this package, reads them directly.
     */
    TextView sn;
    TextView name;
    TextView address;
    TextView money;
    TextView bookDate;
    TextView stayDate;
    /**
     * Each title view is shown and hidden together with its date view, according to the order
     * state.
     */
    TextView stayDateTitle;
    TextView awayDate;
    TextView awayDateTitle;
    TextView status;
    TextView common;
    TextView book;

    public HotelVH(final View itemView) {
        super(itemView);
        sn = itemView.findViewById(R.id.tv_person_order_number);
        name = itemView.findViewById(R.id.tv_person_order_hotel_name);
        address = itemView.findViewById(R.id.tv_person_order_hotel_address);
        money = itemView.findViewById(R.id.tv_person_order_hotel_money);
        bookDate = itemView.findViewById(R.id.tv_person_order_hotel_book_date);
        stayDate = itemView.findViewById(R.id.tv_person_order_hotel_stay_date);
        stayDateTitle = itemView.findViewById(R.id.tv_person_order_hotel_stay_date_title);
        awayDate = itemView.findViewById(R.id.tv_person_order_hotel_away_date);
        awayDateTitle = itemView.findViewById(R.id.tv_person_order_hotel_away_date_title);
        status = itemView.findViewById(R.id.tv_person_order_hotel_status);
        common = itemView.findViewById(R.id.tv_person_order_tickets_common);
        book = itemView.findViewById(R.id.tv_person_order_tickets_book);
    }

    /**
     * The returned views receive the onBookClick and onComment handlers installed by
     * OrderAdapterHelper.setOnUsedListener.
     */
    @Override
    public TextView getBookView() {
        return book;
    }

    @Override
    public TextView getCommonView() {
        return common;
    }
}
