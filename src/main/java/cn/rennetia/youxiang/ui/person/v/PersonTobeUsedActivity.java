/*
 * Shows the user's tickets that are still to be used and, on request, the code needed to use one.
 * Loading goes through PersonTobeUsedPresenter, using the uid and token from the current Account.
 * showTickets either replaces or appends rows. Tapping an item's use button fetches a
 * TicketUseInfo, which showTicketUseInfo turns into a QR code dialog.
 */
package cn.rennetia.youxiang.ui.person.v;

import android.os.Bundle;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.base.BaseListActivity;
import cn.rennetia.youxiang.common.Account;
import cn.rennetia.youxiang.common.AccountManager;
import cn.rennetia.youxiang.ui.person.PersonTobeUsedContract;
import cn.rennetia.youxiang.ui.person.adapter.OrderAdapterHelper;
import cn.rennetia.youxiang.ui.person.adapter.TicketsAdapter;
import cn.rennetia.youxiang.ui.person.bean.TicketUseInfo;
import cn.rennetia.youxiang.ui.person.bean.TicketsOrder;
import cn.rennetia.youxiang.ui.person.p.PersonTobeUsedPresenter;
import cn.rennetia.youxiang.ui.person.util.PersonUtil;
import cn.rennetia.youxiang.widget.ListRecyclerView;

import java.util.List;

public class PersonTobeUsedActivity extends BaseListActivity implements PersonTobeUsedContract.V {

    private PersonTobeUsedContract.P mPresenter;
    private TicketsAdapter mAdapter;


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.onDestroy();
            mPresenter = null;
        }
    }

    @Override
    public ListRecyclerView.BaseAdapter onCreateAdapter(Bundle savedInstanceState) {
        mAdapter = new TicketsAdapter(this);
        mAdapter.setOnUseClickListener(new OrderAdapterHelper.OnUseClickListener() {
            @Override
            public void onUseClick(TicketsOrder item) {
                // The account is read at click time, so the current uid and token are sent along
                // with the ticket's id.
                Account account = AccountManager.getAccount();
                mPresenter.getTicketsUseInfo(account.getUid(),account.getToken(),item.getId());
            }
        });
        return mAdapter;
    }

    @Override
    public void initialListView(Bundle savedInstanceState, ListRecyclerView rvList) {
        toolbar.setCenterTitle(R.string.person_tobe_used_title);
        showBackNavigation();
        // The shared order-list setup from PersonUtil is applied before the presenter is created
        // and the first refresh starts.
        PersonUtil.initOrderList(this, rvList);
        mPresenter = new PersonTobeUsedPresenter(this);
        refreshLayout.performRefresh();
    }


    @Override
    public void onRefresh() {
        super.onRefresh();
        // The account's fields are read on every request, so getAccount must not return null at
        // this point.
        Account account = AccountManager.getAccount();
        mPresenter.getTobeUsedTickets(account.getUid(),account.getToken(),true);
    }

    @Override
    public void onLoadingMore() {
        super.onLoadingMore();
        Account account = AccountManager.getAccount();
        mPresenter.getTobeUsedTickets(account.getUid(),account.getToken(),false);
    }

    @Override
    public void showTickets(List<TicketsOrder> data, boolean refresh) {
        // Replies are ignored once the activity is destroyed. A refresh replaces the rows through
        // setData, while a load-more appends them through addData.
        if (!isDestroyed()) {
            if (refresh) {
                mAdapter.setData(data);
            } else {
                mAdapter.addData(data);
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showTicketUseInfo(TicketUseInfo useInfo) {
        PersonUtil.showQrCodeDialog(useInfo, getSupportFragmentManager());
    }
}
