/*
 * Holds the text views of one ticket-order row, looking each one up once in the constructor so
 * binding code can set them directly. Through IUsedVH it exposes the book and common views, so
 * shared helper code can reach them without depending on this concrete holder class.
 */
package cn.rennetia.youxiang.ui.person.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.rennetia.youxiang.R;

public class TicketsVH extends RecyclerView.ViewHolder implements IUsedVH {
    /**
     * Found under the shared id tv_person_order_number, the same id the train row uses for its sn
     * view.
     */
    TextView sn;
    TextView scenicSpotName;
    TextView createDate;
    TextView endDate;
    TextView playDate;
    /**
     * Looked up separately from playDate, so the label and the value can be changed on their own.
     */
    TextView playDateTitle;
    TextView money;
    TextView status;
    TextView common;
    TextView book;
    TextView use;
    /**
     * Found under tv_person_order_assistCheckNo.
     */
    TextView assistCheckNo;

    public TicketsVH(View itemView) {
        super(itemView);
        sn = (TextView) itemView.findViewById(R.id.tv_person_order_number);
        scenicSpotName = (TextView) itemView.findViewById(R.id.tv_person_order_scenicspot_name);
        createDate = (TextView) itemView.findViewById(R.id.tv_person_order_tickets_create_date);
        endDate = (TextView) itemView.findViewById(R.id.tv_person_order_tickets_end_date);
        playDate = (TextView) itemView.findViewById(R.id.tv_person_order_tickets_play_date);
        playDateTitle = (TextView) itemView.findViewById(R.id.tv_person_order_tickets_play_date_title);
        money = (TextView) itemView.findViewById(R.id.person_order_tickets_money);
        status = (TextView) itemView.findViewById(R.id.person_order_tickets_status);
        common = (TextView) itemView.findViewById(R.id.tv_person_order_tickets_common);
        book = (TextView) itemView.findViewById(R.id.tv_person_order_tickets_book);
        use = (TextView) itemView.findViewById(R.id.tv_person_order_tickets_use);
        assistCheckNo = (TextView) itemView.findViewById(R.id.tv_person_order_assistCheckNo);
    }

    @Override
    public TextView getBookView() {
        return book;
    }

    @Override
    public TextView getCommonView() {
        return common;
    }
}
