/*
 * Lists one category of the user's orders, chosen by the position given to newInstance, and
 * handles actions on its rows. Refresh and load-more both call getTickets, which passes the tab
 * index and the current account to PersonOrderPresenter. The presenter answers through
 * showTickets, which replaces or appends the adapter data. Adapter callbacks open a QR-code dialog
 * for using a ticket, or start the comment or booking screens for hotel and ticket orders.
 * mPosition is shared by both used-order listeners and is read in onActivityResult to mark the
 * commented row.
 */
package cn.rennetia.youxiang.ui.person.v;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.base.BaseListFragment;
import cn.rennetia.youxiang.base.BindData;
import cn.rennetia.youxiang.common.Account;
import cn.rennetia.youxiang.common.AccountManager;
import cn.rennetia.youxiang.ui.comment.CommentContract;
import cn.rennetia.youxiang.ui.comment.CommentWriteActivity;
import cn.rennetia.youxiang.ui.person.PersonOrderContract;
import cn.rennetia.youxiang.ui.person.adapter.OrderAdapterHelper;
import cn.rennetia.youxiang.ui.person.adapter.PersonOrderAdapter;
import cn.rennetia.youxiang.ui.person.bean.HotelOrder;
import cn.rennetia.youxiang.ui.person.bean.IPersonOrder;
import cn.rennetia.youxiang.ui.person.bean.IUsedOrder;
import cn.rennetia.youxiang.ui.person.bean.TicketUseInfo;
import cn.rennetia.youxiang.ui.person.bean.TicketsOrder;
import cn.rennetia.youxiang.ui.person.p.PersonOrderPresenter;
import cn.rennetia.youxiang.ui.person.util.PersonUtil;
import cn.rennetia.youxiang.ui.scenicspot.v.ScenicSpotDetailActivity;
import cn.rennetia.youxiang.ui.shop.v.ShopHotelRoomDetailActivity;
import cn.rennetia.youxiang.utils.T;
import cn.rennetia.youxiang.widget.ListRecyclerView;

import java.util.List;

public class PersonOrderFragment extends BaseListFragment implements PersonOrderContract.V {

    private static final String ARG_POSITION = "position";
    public static final int REQUEST_CODE_COMMENT = 1;
    @BindData(ARG_POSITION)
    private int mIndex;

    private PersonOrderAdapter mAdapter;

    private PersonOrderContract.P mPresenter;

    /**
     * The position travels in the arguments Bundle, which a fragment keeps when the system
     * re-creates it.
     */
    public static PersonOrderFragment newInstance(int position) {
        Bundle args = new Bundle();
        args.putInt(ARG_POSITION, position);
        PersonOrderFragment fragment = new PersonOrderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initialView(View view, Bundle instanceBundle) {
        super.initialView(view, instanceBundle);
        PersonUtil.initOrderList(getContext(), listRecyclerView);
        // The presenter must exist before performRefresh, because onRefresh reaches getTickets,
        // which calls mPresenter.
        mPresenter = new PersonOrderPresenter(this);
        refreshLayout.performRefresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a fragment that is destroyed before initialView has created the
        // presenter.
        if (mPresenter != null) {
            mPresenter.onDestroy();
            mPresenter = null;
        }
    }

    @Override
    public ListRecyclerView.BaseAdapter onCreateAdapter(Bundle bundle) {
        mAdapter = new PersonOrderAdapter(getContext());
        mAdapter.setOnUseClickListener(new OrderAdapterHelper.OnUseClickListener() {
            @Override
            public void onUseClick(TicketsOrder ticketsOrder) {
                Account account = AccountManager.getAccount();
                // The account is read at click time, so the request uses the uid and token current
                // at that moment.
                mPresenter.getTicketsUseInfo(account.getUid(), account.getToken(), ticketsOrder.getId());
            }
        });
        mAdapter.setOnHotelUsedClickListener(new OnHotelUsedClickListenerImpl());
        mAdapter.setOnTicketsUsedClickListener(new OnTicketsUsedClickListenerImpl());
        return mAdapter;
    }

    public static String getOrderTitle(int index) {
        // The index is an enum ordinal: 0 is ALL and 4 is TRAIN; any index outside 0 to 4 throws
        // ArrayIndexOutOfBoundsException.
        return TabType.values()[index].getTitle();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        getTickets(true);
    }

    @Override
    public void onLoadingMore() {
        super.onLoadingMore();
        getTickets(false);
    }

    private void getTickets(boolean refresh) {
        Account account = AccountManager.getAccount();
        // The refresh flag goes to the presenter and returns in showTickets, where it decides
        // whether the data replaces or extends the list.
        mPresenter.getTickets(mIndex, account.getUid(), account.getToken(), refresh);
    }

    @Override
    public void showTickets(List<IPersonOrder> data, boolean refresh) {
        // The presenter may answer after the view has been destroyed; in that case the result is
        // dropped.
        if (!isDestroyView()) {
            if (refresh) {
                mAdapter.setData(data);
            } else {
                mAdapter.addData(data);
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showTicketUseInfo(TicketUseInfo ticketUseInfo) {
        PersonUtil.showQrCodeDialog(ticketUseInfo, getFragmentManager());
    }

    /**
     * Declaration order fixes the tab order and so the index that reaches the presenter as mIndex;
     * the titles are the texts shown on the tabs.
     */
    public enum TabType {
        ALL("全部订单"),
        TICKETS("门票订单"),
        HOTEL("酒店订单"),
        PLANE("机票订单"),
        TRAIN("火车票订单");

        private String title;

        TabType(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }
    }

    // 该列表项的位置
    private int mPosition = -1;

    /**
     * Hotel orders are commented as TYPE_ROOM, and booking again opens the room detail with the
     * order's target id.
     */
    private class OnHotelUsedClickListenerImpl implements OrderAdapterHelper.OnUsedClickListener {

        @Override
        public void onComment(IUsedOrder order, int position) {
            Intent intent = new Intent(getContext(), CommentWriteActivity.class);
            intent.putExtra("targetId", order.getTargetId());
            intent.putExtra("commentType", CommentContract.TYPE_ROOM);
            intent.putExtra("orderId", order.getId());
            mPosition = position;
            startActivityForResult(intent, REQUEST_CODE_COMMENT);
        }

        @Override
        public void onBookClick(IUsedOrder order) {
            Intent intent = new Intent(getContext(), ShopHotelRoomDetailActivity.class);
            intent.putExtra("roomId", order.getTargetId());
            startActivity(intent);
        }

    }

    /**
     * Ticket orders are commented as TYPE_SCENIC_SPOT, and booking again opens the scenic spot
     * detail.
     */
    private class OnTicketsUsedClickListenerImpl implements OrderAdapterHelper.OnUsedClickListener {

        @Override
        public void onComment(IUsedOrder order, int position) {
            Intent intent = new Intent(getContext(), CommentWriteActivity.class);
            intent.putExtra("targetId", order.getTargetId());
            intent.putExtra("commentType", CommentContract.TYPE_SCENIC_SPOT);
            intent.putExtra("orderId", order.getId());
            mPosition = position;
            startActivityForResult(intent, REQUEST_CODE_COMMENT);
        }

        @Override
        public void onBookClick(IUsedOrder order) {
            Intent intent = new Intent(getContext(), ScenicSpotDetailActivity.class);
            intent.putExtra("scenic_spot_id", order.getTargetId());
            startActivity(intent);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the comment request changes anything; a cancelled comment leaves
        // the row as it was.
        if (REQUEST_CODE_COMMENT == requestCode && Activity.RESULT_OK == resultCode) {
            T.showShort(R.string.person_order_comment_success);
            if (mPosition != -1) {
                // The model is updated in place and only that row is redrawn; for example, a
                // comment started from row 3 sets mPosition to 3, and the result marks item 3 as
                // commented and calls notifyItemChanged(3). Items of other types are redrawn
                // without change.
                Object obj = mAdapter.getItem(mPosition);
                if (obj instanceof TicketsOrder) {
                    TicketsOrder ticketsOrder = (TicketsOrder) obj;
                    ticketsOrder.setComment(true);
                } else if (obj instanceof HotelOrder) {
                    HotelOrder hotelOrder = (HotelOrder) obj;
                    hotelOrder.setComment(true);
                }
                mAdapter.notifyItemChanged(mPosition);
            }
        }
    }

}
