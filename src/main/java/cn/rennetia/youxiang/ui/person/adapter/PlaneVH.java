/*
 * Holds the child views of one plane order row, which OrderAdapterHelper fills from a PlaneOrder;
 * the fields are package-private so that helper reads them directly.
 */
package cn.rennetia.youxiang.ui.person.adapter;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.rennetia.youxiang.R;

public class PlaneVH extends RecyclerView.ViewHolder {
    TextView sn;
    TextView planeNumber;
    TextView start;
    TextView end;
    TextView startDate;
    TextView endDate;
    TextView money;
    TextView status;
    /**
     * Groups the return-leg views; OrderAdapterHelper hides this whole container for a one-way
     * order instead of hiding each view.
     */
    ConstraintLayout returnContainer;
    TextView returnStart;
    TextView returnEnd;
    TextView returnStartDate;
    TextView returnEndDate;

    public PlaneVH(final View itemView) {
        super(itemView);
        sn = itemView.findViewById(R.id.tv_person_order_number);
        // The flight number is shown in the row header's extra title view.
        planeNumber = itemView.findViewById(R.id.tv_person_order_air_header_title_extra);
        start = itemView.findViewById(R.id.tv_person_order_air_start);
        end = itemView.findViewById(R.id.tv_person_order_air_end);
        startDate = itemView.findViewById(R.id.tv_person_order_air_create_date);
        endDate = itemView.findViewById(R.id.tv_person_order_air_end_date);
        money = itemView.findViewById(R.id.tv_person_order_air_money);
        status = itemView.findViewById(R.id.tv_person_order_air_status);

        // The return-leg texts below are written only while this container is shown.
        returnContainer = itemView.findViewById(R.id.cl_person_order_air_return_container);
        returnStart = itemView.findViewById(R.id.tv_person_order_air_return_start);
        returnEnd = itemView.findViewById(R.id.tv_person_order_air_return_end);
        returnStartDate = itemView.findViewById(R.id.tv_person_order_air_return_create_date);
        returnEndDate = itemView.findViewById(R.id.tv_person_order_air_return_end_date);
    }
}
