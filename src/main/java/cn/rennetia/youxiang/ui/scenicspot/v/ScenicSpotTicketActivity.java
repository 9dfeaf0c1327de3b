/*
 * Lists the tickets of one scenic spot, whose id is bound from the key PARAM_SPOT_ID.
 * TicketListPresenter is started with that id in initialListView and delivers its rows to
 * onTicketListFetched. Each row has two actions: the buy notice opens a web page for that ticket,
 * and buying opens ScenicSpotTicketBuyActivity behind a login check.
 */
package cn.rennetia.youxiang.ui.scenicspot.v;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.base.BaseListActivity;
import cn.rennetia.youxiang.base.BindData;
import cn.rennetia.youxiang.base.WebViewActivity;
import cn.rennetia.youxiang.ui.scenicspot.TicketContract;
import cn.rennetia.youxiang.ui.scenicspot.adapter.TicketAdapter;
import cn.rennetia.youxiang.ui.scenicspot.bean.Ticket;
import cn.rennetia.youxiang.ui.scenicspot.p.TicketListPresenter;
import cn.rennetia.youxiang.widget.ListRecyclerView;

import java.util.List;

public class ScenicSpotTicketActivity extends BaseListActivity implements
        TicketContract.ListView,
        TicketAdapter.OnExtraClickListener {


    public static final String PARAM_SPOT_ID = "spotid";

    /**
     * Bound under PARAM_SPOT_ID and passed unchanged to presenter.start.
     */
    @BindData(PARAM_SPOT_ID)
    private
    String spotId;
    private TicketAdapter adapter;
    TicketContract.ListPresenter presenter;

    @Override
    public ListRecyclerView.BaseAdapter onCreateAdapter(Bundle instanceBundle) {
        adapter = new TicketAdapter();
        adapter.setOnExtraClickListener(this);
        return adapter;
    }

    @Override
    public void initialListView(Bundle instanceBundle, ListRecyclerView listRecyclerView) {
        showBackNavigation();
        toolbar.setCenterTitle(R.string.scenic_spot_ticket);

        int margin = getResources().getDimensionPixelOffset(R.dimen.default_activity_horizontal_margin);
        // Dividers are inset by the default horizontal margin on both sides and are drawn 1px
        // high.
        InsetDrawable drawable = new InsetDrawable(new ColorDrawable(ContextCompat.getColor(this,R.color.common_divider)),margin,0,margin,0);
        listRecyclerView.setDivider(drawable, 1);
        presenter = new TicketListPresenter(this);
        // The presenter is started right away with the bound spot id; no refresh is triggered
        // here.
        presenter.start(spotId);
    }

    @Override
    public void onBuyNoticeClicked(int position) {
        Ticket ticket = adapter.getItem(position);
        // The notice URL is built by appending the ticket id to a fixed ticket-tips address, and
        // the page opens in WebViewActivity with a buy-notice title.
        String url = "http://www.travel-service.example:8077/web/api/spot/ticketTips?ticketId=" + ticket.getId();
        WebViewActivity.start(this, url, getString(R.string.scenic_spot_ticket_buy_notice));
    }

    @Override
    public void onBuyClicked(int position) {
        Intent intent = new Intent(this, ScenicSpotTicketBuyActivity.class);
        // The buy screen gets the ticket id under the "ticketId" extra, and
        // startActivityRequestLogin asks for login before it starts it.
        intent.putExtra("ticketId", adapter.getItem(position).getId());
        startActivityRequestLogin(intent);
    }

    @Override
    public void onTicketListFetched(List<Ticket> list, boolean isRefresh) {
        // A refresh empties the rows and redraws them before the new ones are added; a null list
        // leaves them empty.
        if (isRefresh) {
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
        }
        if (list != null) {
            adapter.getData().addAll(list);
            adapter.notifyDataSetChanged();
        }
        // Runs in every case, so the loading indicator stops even when no list arrives.
        setLoadingComplete();
    }

    @Override
    protected void onDestroy() {
        // The presenter is released before the superclass teardown.
        presenter.onDestroy();
        super.onDestroy();
    }
}
