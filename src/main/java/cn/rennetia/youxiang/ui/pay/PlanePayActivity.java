/*
 * Shows a plane-ticket pay screen whose header holds a list filled by a PlaneTicketMsgAdapter,
 * with its own toolbar title and colour. getOrderNumber returns null, so that is the order number
 * the presenter receives on a pay click.
 */
package cn.rennetia.youxiang.ui.pay;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;

import butterknife.BindView;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.widget.ListRecyclerView;

/**
 * 机票支付界面
 */
public class PlanePayActivity extends BasePayActivity {

    public static final String PAY_PLANE_ORDER = "PAY_PLANE_ORDER";

    /**
     * The list lives in activity_plane_pay, the header added by the base class, and is bound by
     * PlanePayActivity_ViewBinding.
     */
    @BindView(R.id.activity_plane_pay_listview)
    ListRecyclerView listRecyclerView;

    private PlaneTicketMsgAdapter planeTicketMsgAdapter;

    @Override
    protected int getPayHeadLayoutId() {
        return R.layout.activity_plane_pay;
    }

    @Override
    protected String getOrderNumber() {
        // The pay buttons from the base class pass this null value straight to presenter.pay.
        return null;
    }

    @Override
    public void initial(Bundle instanceBundle) {
        // super.initial must run first, because it registers this screen as the PayUtils
        // callback. The toolbar colour set below overrides the default.
        super.initial(instanceBundle);
        toolbar.setCenterTitle(R.string.buy);
        toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.plane_pay_color));

        // Dividers are turned off before the adapter is attached.
        listRecyclerView.drawFixedViewDivider(false);

        planeTicketMsgAdapter = new PlaneTicketMsgAdapter();
        listRecyclerView.setAdapter(planeTicketMsgAdapter);
    }
}
