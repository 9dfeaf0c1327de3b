/*
 * Shows the current account's inbox as a paged list, with a toolbar button that empties it. Data
 * flows through PersonInboxPresenter: refresh and load-more both request inbox entries with the
 * account's uid and token, and the presenter answers through showData or cleanSuccess. Tapping an
 * entry opens InboxDetailActivity for a result, and when that returns OK with a position the row
 * is marked read in place. The presenter is created before the first refresh is triggered and
 * released in onDestroy.
 */
package cn.rennetia.youxiang.ui.person.v;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.res.ResourcesCompat;
import android.view.View;
import android.widget.TextView;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.base.BaseListActivity;
import cn.rennetia.youxiang.common.Account;
import cn.rennetia.youxiang.common.AccountManager;
import cn.rennetia.youxiang.ui.person.PersonInboxContract;
import cn.rennetia.youxiang.ui.person.adapter.PersonInboxAdapter;
import cn.rennetia.youxiang.ui.person.bean.Inbox;
import cn.rennetia.youxiang.ui.person.p.PersonInboxPresenter;
import cn.rennetia.youxiang.ui.person.util.PersonUtil;
import cn.rennetia.youxiang.utils.T;
import cn.rennetia.youxiang.widget.ListRecyclerView;

import java.util.List;

public class PersonInboxActivity extends BaseListActivity implements PersonInboxContract.V {

    // 请求码
    public static final int REQUEST_CODE_DETAIL = 0;

    /**
     * This is the list's only data store, and cleanSuccess and onActivityResult change its
     * contents directly.
     */
    private PersonInboxAdapter mAdapter;
    private PersonInboxContract.P mPresenter;
    private TextView mCleanBtn;

    @Override
    public ListRecyclerView.BaseAdapter onCreateAdapter(Bundle instanceBundle) {
        mAdapter = new PersonInboxAdapter();
        return mAdapter;
    }

    @Override
    public void initialListView(Bundle instanceBundle, ListRecyclerView listView) {
        // 标题
        toolbar.setCenterTitle(R.string.person_main_message);
        // 返回
        showBackNavigation();
        // 分割线
        int marginStart = getResources().getDimensionPixelOffset(R.dimen.common_space_15dp);
        ColorDrawable colorDrawable = new ColorDrawable(ContextCompat.getColor(this, R.color.common_divider));
        // The divider is the divider color inset on the left and right by the common_space_15dp
        // offset, so the lines stop short of both edges. Its top and bottom insets are 0.
        InsetDrawable insetDrawable = new InsetDrawable(colorDrawable, marginStart, 0, marginStart, 0);
        int height = getResources().getDimensionPixelOffset(R.dimen.common_divider_height);
        listView.setDivider(insetDrawable, height);
        // 清空消息
        initCleanBtn();

        // onRefresh calls mPresenter, so the presenter has to exist before performRefresh starts a
        // refresh on the next line.
        mPresenter = new PersonInboxPresenter(this);
        refreshLayout.performRefresh();
    }

    private void initCleanBtn() {
        int color = ResourcesCompat.getColor(getResources(), R.color.black, null);
        mCleanBtn = PersonUtil.addToolbarSend(this, toolbar, color, R.string.person_inbox_clean);
        mCleanBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With items present, clearing goes to the presenter. An already empty list only
                // gets the completion toast and sends no request.
                if (mAdapter.getItemCount() > 0) {
                    Account account = AccountManager.getAccount();
                    mPresenter.cleanInbox(account.getUid(), account.getToken());
                } else {
                    T.showShort(R.string.person_inbox_clean_complete);
                }
            }
        });
    }

    @Override
    public void onItemClick(ListRecyclerView.BaseAdapter adapter, View view, int position, long id) {
        super.onItemClick(adapter, view, position, id);
        Inbox inbox = mAdapter.getItem(position);
        Intent intent = new Intent(this, InboxDetailActivity.class);
        intent.putExtra("arg_inbox", inbox);
        // The position travels with the entry so the detail screen can send it back, letting
        // onActivityResult find the same row.
        intent.putExtra("arg_position", position);
        intent.putExtra("arg_type", InboxDetailActivity.TYPE_LIST);
        startActivityForResult(intent, REQUEST_CODE_DETAIL);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        Account account = AccountManager.getAccount();
        // true marks this as a refresh, which showData treats as replacing the list. onLoadingMore
        // passes false so results are appended.
        mPresenter.getInbox(account.getUid(), account.getToken(), true);
    }

    @Override
    public void onLoadingMore() {
        super.onLoadingMore();
        Account account = AccountManager.getAccount();
        mPresenter.getInbox(account.getUid(), account.getToken(), false);
    }

    @Override
    public void showData(List<Inbox> data, boolean refresh) {
        // A result delivered after the activity is destroyed is dropped instead of touching the
        // adapter.
        if(!isDestroyed()) {
            if (refresh) {
                mAdapter.setData(data);
            } else {
                mAdapter.addData(data);
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void cleanSuccess() {
        T.showShort(R.string.person_inbox_clean_complete);
        // Empties the adapter's backing list in place rather than replacing it, then redraws the
        // now empty list.
        mAdapter.getData().clear();
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mPresenter is assigned only in initialListView, hence the null check. Nulling it
        // afterwards keeps a repeated call from releasing it twice.
        if (mPresenter != null) {
            mPresenter.onDestroy();
            mPresenter = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_DETAIL && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                // The row position comes back under the extra key data. If that key is absent, the
                // default of -1 skips the update. Otherwise only that row is marked read and
                // rebound.
                int position = data.getIntExtra("data", -1);
                if (position != -1) {
                    mAdapter.getItem(position).setRead(true);
                    mAdapter.notifyItemChanged(position);
                }
            }
        }
    }

}
