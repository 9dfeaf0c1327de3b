/*
 * Lists the scenic spots in the user's footprint history and pages through them with refresh and
 * load-more via PersonFootprintPresenter, while each row can toggle its collected state through
 * CollectPresenter. initialListView sets up the toolbar, creates both presenters and starts a
 * refresh. Pages come back in showFootprint, which replaces or appends the data and then ends the
 * loading state. Tapping a row opens the scenic spot detail by id, and collect status broadcasts
 * are ignored.
 */
package cn.rennetia.youxiang.ui.person.v;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.base.BaseListActivity;
import cn.rennetia.youxiang.common.AccountManager;
import cn.rennetia.youxiang.ui.person.PersonFootprintContract;
import cn.rennetia.youxiang.ui.person.adapter.FootprintAdapter;
import cn.rennetia.youxiang.ui.person.bean.Footprint;
import cn.rennetia.youxiang.ui.person.p.PersonFootprintPresenter;
import cn.rennetia.youxiang.ui.scenicspot.CollectContract;
import cn.rennetia.youxiang.ui.scenicspot.p.CollectPresenter;
import cn.rennetia.youxiang.ui.scenicspot.v.ScenicSpotDetailActivity;
import cn.rennetia.youxiang.utils.T;
import cn.rennetia.youxiang.widget.ListRecyclerView;

import java.util.List;

/**
 * @Description: 足迹
 */

public class PersonFootprintActivity extends BaseListActivity implements PersonFootprintContract.V,
        CollectContract.View, FootprintAdapter.OnCollectListener {

    private PersonFootprintContract.P mPresenter;
    private CollectContract.Presenter mCollectPresenter;
    /**
     * Created in onCreateAdapter and used by showFootprint, onItemClick and the collect path to
     * reach rows by position or as items.
     */
    private FootprintAdapter mAdapter;

    @Override
    public ListRecyclerView.BaseAdapter onCreateAdapter(Bundle instanceBundle) {
        mAdapter = new FootprintAdapter(this);
        mAdapter.setOnCollectListener(this);
        return mAdapter;
    }

    @Override
    public void initialListView(Bundle instanceBundle, ListRecyclerView listRecyclerView) {
        toolbar.setCenterTitle(R.string.person_footprint_title);
        showBackNavigation();
        // Footprint rows are shown with no divider.
        listRecyclerView.setDivider(null, 0);
        mPresenter = new PersonFootprintPresenter(this);
        mCollectPresenter = new CollectPresenter(this);
        refreshLayout.performRefresh();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // true makes the result replace the list; onLoadingMore passes false so the next page is
        // appended.
        mPresenter.getFootprint(AccountManager.getUid(), AccountManager.getToken(), true);
    }

    @Override
    public void onLoadingMore() {
        super.onLoadingMore();
        mPresenter.getFootprint(AccountManager.getUid(), AccountManager.getToken(), false);
    }

    @Override
    public void showFootprint(List<Footprint> data, boolean isRefresh) {
        // Activity.isDestroyed guards against results that arrive after the screen is gone; in
        // that case the loading state is not ended either.
        if (!isDestroyed()) {
            if (isRefresh) {
                mAdapter.setData(data);
            } else {
                mAdapter.addData(data);
            }
            mAdapter.notifyDataSetChanged();
            // Runs only after the adapter has been updated, so the loading indicator stops once
            // the new rows are in place.
            setLoadingComplete();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.onDestroy();
            mPresenter = null;
        }
    }

    @Override
    public void onItemClick(ListRecyclerView.BaseAdapter adapter, View view, int position, long id) {
        super.onItemClick(adapter, view, position, id);
        Intent intent = new Intent(this, ScenicSpotDetailActivity.class);
        // Only the footprint's id is passed, under the same "scenic_spot_id" key the collect list
        // uses.
        intent.putExtra("scenic_spot_id", mAdapter.getItem(position).getId());
        startActivity(intent);
    }

    @Override
    public void onCollect(CompoundButton button, Footprint item, boolean isCollect) {
        // isCollect is taken as the current state: false sends a collect request and true sends a
        // cancel, both with request code 0, the scenic spot type and the item's id.
        if (!isCollect) {
            mCollectPresenter.collect(0, CollectContract.TYPE_SCENIC_SPOT, item.getId());
        } else {
            mCollectPresenter.cancelCollection(0, CollectContract.TYPE_SCENIC_SPOT, item.getId());
        }
    }

    @Override
    public void onObjectCollectStatusChanged(int targetType, String targetId, boolean isCollect) {
        // 列表不需要监听
    }

    @Override
    public void onCollectedSuccess(int requestCode, int type, boolean isCancel) {
        // Only isCancel selects the message; the request code and type are not used.
        T.showShort(isCancel ? R.string.community_collect_cancelsuccess : R.string.community_collect_success);
    }

    @Override
    public void onCollectedFailure(int requestCode, int code, int type, boolean isCancel) {
        T.showShort(isCancel ? R.string.community_collect_cancelfail : R.string.community_collect_fail);
    }

}
