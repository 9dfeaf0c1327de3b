/*
 * Shows the signed-in user's own strategy posts as a refreshable, pageable list and lets the user
 * write, open or delete them. onRefresh and onLoadingMore ask PersonStrategyPresenter for data
 * with the account uid and token. The presenter answers through showStrategy, which either
 * replaces or extends the adapter's list. A deletion is confirmed in a dialog and sent to the
 * presenter with the row position, and that same position comes back to deleteStrategySuccess to
 * remove the row. A successful return from the write screen starts a new refresh so the new post
 * appears.
 */
package cn.rennetia.youxiang.ui.person.v;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.base.BaseSearchListActivity;
import cn.rennetia.youxiang.common.AccountManager;
import cn.rennetia.youxiang.ui.community.activity.StrategyDetailActivity;
import cn.rennetia.youxiang.ui.community.activity.WriteStrategyActivity;
import cn.rennetia.youxiang.ui.community.adapter.CommunityAdapter;
import cn.rennetia.youxiang.ui.community.bean.StrategyBean;
import cn.rennetia.youxiang.ui.person.PersonStrategyContract;
import cn.rennetia.youxiang.ui.person.p.PersonStrategyPresenter;
import cn.rennetia.youxiang.ui.person.util.PersonUtil;
import cn.rennetia.youxiang.widget.ListRecyclerView;
import cn.rennetia.youxiang.widget.NormalDialog;

import java.util.List;

public class PersonStrategyActivity extends BaseSearchListActivity implements PersonStrategyContract.V {

    /**
     * Request code for the write screen; onActivityResult refreshes only when this code comes back
     * together with RESULT_OK.
     */
    public static final int REQUEST_CODE_WRITE = 0;
    private PersonStrategyContract.P mPresenter;
    private CommunityAdapter mAdapter;

    @Override
    public ListRecyclerView.BaseAdapter onCreateAdapter(Bundle savedInstanceState) {
        mAdapter = new CommunityAdapter(this, true,false);
        // The adapter uses the second community view type, and its listener ignores the collect
        // callback on this screen.
        mAdapter.setType(CommunityAdapter.COMMUNITY_TYPEVIEW_SCEND);
        mAdapter.setOnStrategyListener(new CommunityAdapter.OnStrategyListener() {
            @Override
            public void collectStrategy(int position) {
            }

            @Override
            public void deleteStrategy(int position, final String strategyId) {
                // The presenter is called only from the dialog's positive button, with the uid,
                // token, post id and row position. The dialog is dismissed after the request has
                // been sent.
                String title = getString(R.string.person_strategy_delete_title);
                final NormalDialog dialog = NormalDialog.newInstance(title);
                dialog.setPositiveClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPresenter.deleteStrategy(AccountManager.getUid(), AccountManager.getToken(),
                                strategyId, position);
                        dialog.dismiss();
                    }
                });
                dialog.show(getSupportFragmentManager(), "dialog_delete");
            }
        });
        return mAdapter;
    }

    @Override
    public void initialListView(Bundle savedInstanceState, ListRecyclerView rvList) {
        toolbar.setCenterTitle(R.string.person_main_strategy);
        showTopSearchBar(false);
        showBackNavigation();
        rvList.setDivider(null, 0);
        PersonUtil.editFloatingButton(this,btnFloatingSearch,R.string.person_strategy_floating_edit,R.mipmap.ic_camera_floating);
        btnFloatingSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PersonStrategyActivity.this, WriteStrategyActivity.class);
                startActivityForResult(intent,REQUEST_CODE_WRITE);
            }
        });

        // The presenter must exist before the refresh starts, since onRefresh and onLoadingMore
        // both call through mPresenter.
        mPresenter = new PersonStrategyPresenter(this);
        refreshLayout.performRefresh();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Passing true marks a refresh, so showStrategy clears the list first; onLoadingMore
        // passes false so results are appended instead.
        mPresenter.getStrategy(AccountManager.getUid(), AccountManager.getToken(), true);
    }

    @Override
    public void onLoadingMore() {
        super.onLoadingMore();
        mPresenter.getStrategy(AccountManager.getUid(), AccountManager.getToken(), false);
    }

    @Override
    public void showStrategy(List<StrategyBean> data, boolean refresh) {
        // Presenter replies can arrive after the screen is gone, so the adapter is only touched
        // while the activity is alive. On a refresh, null data leaves the list empty; on
        // load-more, it leaves the list unchanged. The view is notified in both cases.
        if (!isDestroyed()) {
            if (refresh) {
                mAdapter.getListData().clear();
            }
            if (null != data) {
                mAdapter.getListData().addAll(data);
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void deleteStrategySuccess(int position) {
        // The position is the one captured when the delete was requested, so it indexes the list
        // as it stood at that moment.
        mAdapter.getListData().remove(position);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(ListRecyclerView.BaseAdapter adapter, View view, int position, long id) {
        super.onItemClick(adapter, view, position, id);
        Intent intent = new Intent(PersonStrategyActivity.this, StrategyDetailActivity.class);
        // The item is cast to StrategyBean, so the adapter must hold only strategy beans here. The
        // detail screen gets the post id under ACTION_STRATEGY_ID and the cover image under
        // coverImage.
        String strategyId = ((StrategyBean) mAdapter.getItem(position)).getId();
        intent.putExtra("ACTION_STRATEGY_ID", strategyId);
        intent.putExtra("coverImage", ((StrategyBean) mAdapter.getItem(position)).getImage());
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_WRITE && resultCode == RESULT_OK){
            refreshLayout.performRefresh();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check lets onDestroy run even if initialListView never created a presenter.
        // Clearing the field drops the reference once the presenter has been told to shut down.
        if (mPresenter != null) {
            mPresenter.onDestroy();
            mPresenter = null;
        }
    }
}
