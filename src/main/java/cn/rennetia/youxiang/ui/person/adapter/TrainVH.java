/*
 * Holds the text views of one train-order row, each looked up by id once when the holder is
 * created. The fields are package-private, so adapter code in this package sets them directly.
 */
package cn.rennetia.youxiang.ui.person.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.rennetia.youxiang.R;

public class TrainVH extends RecyclerView.ViewHolder {
    TextView sn;
    TextView start;
    TextView end;
    TextView money;
    TextView status;
    TextView seatType;
    TextView startDate;
    TextView endDate;
    TextView trainNumber;

    public TrainVH(View itemView) {
        super(itemView);
        // Uses the same tv_person_order_number id as the ticket row.
        sn = (TextView) itemView.findViewById(R.id.tv_person_order_number);
        start = (TextView) itemView.findViewById(R.id.tv_person_order_train_start);
        end = (TextView) itemView.findViewById(R.id.tv_person_order_train_end);
        money = (TextView) itemView.findViewById(R.id.person_order_train_money);
        status = (TextView) itemView.findViewById(R.id.person_order_train_status);
        seatType = (TextView) itemView.findViewById(R.id.tv_person_order_train_seat_type);
        // startDate is bound to the view with id tv_person_order_train_create_date.
        startDate = (TextView) itemView.findViewById(R.id.tv_person_order_train_create_date);
        endDate = (TextView) itemView.findViewById(R.id.tv_person_order_train_end_date);
        // trainNumber is bound to the header's extra title view,
        // tv_person_order_train_header_title_extra.
        trainNumber = (TextView) itemView.findViewById(R.id.tv_person_order_train_header_title_extra);
    }
}
