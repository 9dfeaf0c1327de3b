/*
 * Shows a searchable, filterable, paged list of scenic spots. Refresh, load-more, search and
 * filter input are all forwarded to ScenicSpotListPresenter, which answers through
 * onScenicSpotListFetched; that method either replaces or extends the adapter's data. Tapping a
 * row opens ScenicSpotDetailActivity, and the floating button opens ScenicSpotFilterActivity,
 * whose result becomes the presenter's filter. The collect toggle on each row asks for login first
 * and then goes through CollectPresenter. Both presenters are created in initialListView and
 * released in onDestroy, so every callback that uses them relies on initialListView having run.
 */
package cn.rennetia.youxiang.ui.scenicspot.v;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.base.BaseSearchListActivity;
import cn.rennetia.youxiang.base.BindData;
import cn.rennetia.youxiang.ui.scenicspot.CollectContract;
import cn.rennetia.youxiang.ui.scenicspot.ScenicSpotContract;
import cn.rennetia.youxiang.ui.scenicspot.adapter.ScenicSpotAdapter;
import cn.rennetia.youxiang.ui.scenicspot.bean.ScenicSpot;
import cn.rennetia.youxiang.ui.scenicspot.p.CollectPresenter;
import cn.rennetia.youxiang.ui.scenicspot.p.ScenicSpotListPresenter;
import cn.rennetia.youxiang.ui.share.Filter;
import cn.rennetia.youxiang.ui.share.ImageW32StyleViewHolder;
import cn.rennetia.youxiang.widget.FontTextView;
import cn.rennetia.youxiang.widget.ListRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ScenicSpotListActivity extends BaseSearchListActivity implements
        ScenicSpotContract.ListView,
        CollectContract.View,
        ImageW32StyleViewHolder.OnCollectChangedListener {

    public static final String PARAM_SEARCH = "searchValue";
    public static final String PARAM_LIST_STATUS = "scenicSpotStatus";
    private ScenicSpotAdapter adapter;
    ScenicSpotContract.ListPresenter presenter;
    CollectContract.Presenter collectPresenter;


    /**
     * Passed to Filter.getCount in getDefaultFilterCount; initialListView adds one Counter built
     * from the keys "max" and "min".
     */
    private List<Filter.Counter> counters = new ArrayList<>();

    @BindData(PARAM_SEARCH)
    private String searchValue;
    @BindData(PARAM_LIST_STATUS)
    private int status = 0;

    @Override
    public ListRecyclerView.BaseAdapter onCreateAdapter(Bundle instanceBundle) {
        adapter = new ScenicSpotAdapter();
        // Registers this activity so that row collect toggles reach onCollectChanged.
        adapter.setOnCollectCheckChangedListener(this);
        return adapter;
    }

    @Override
    public void initialListView(Bundle instanceBundle, ListRecyclerView listRecyclerView) {
        counters.add(new Filter.Counter(new String[]{"max", "min"}));
        // Both presenters are created here, before any search, refresh or collect call can reach
        // them further down this method.
        presenter = new ScenicSpotListPresenter(this);
        collectPresenter = new CollectPresenter(this);
        btnFloatingSearch.setText(R.string.filter);
        // status 2: recommended list, shown with a titled toolbar instead of the search bar
        if (status == ScenicSpotContract.STATUS_RECOMMEND) {
            toolbar.setCenterTitle(R.string.home_scenic_spot_recommend);
            showTopSearchBar(false);
        } else {
            showToolbar(false);
        }
        btnFloatingSearch.setText(R.string.filter);
        setFloatingBtnIcon(R.mipmap.ic_filter);
        setToolbarBackground(Color.TRANSPARENT);
        showBackNavigation();
        // The divider is inset by the 15dp spacing on the left and right only, so it does not
        // reach the list edges.
        int margin = getResources().getDimensionPixelOffset(R.dimen.common_space_15dp);
        ColorDrawable drawable = new ColorDrawable(ContextCompat.getColor(this,R.color.common_divider));
        InsetDrawable insetDrawable = new InsetDrawable(drawable,margin,0,margin,0);
        listRecyclerView.setDivider(insetDrawable,getResources().getDimensionPixelOffset(R.dimen.common_divider_height));
        searchBarInput.setHint(R.string.scenic_spot_name);
        // An incoming search text is shown in the input and also sent to the presenter before
        // start and the first refresh, so the first load is already filtered by it.
        if (!TextUtils.isEmpty(searchValue)) {
            searchBarInput.setText(searchValue);
            onSearchValueChanged(searchValue);
        }
        presenter.start(status);
        // Starts the first load through the refresh layout instead of calling the presenter
        // directly.
        refreshLayout.performRefresh();

    }

    @Override
    public void onItemClick(ListRecyclerView.BaseAdapter adapter, View v, int position, long id) {
        // getItem may give null, so the detail screen is opened only for a real ScenicSpot.
        ScenicSpot ss = (ScenicSpot) adapter.getItem(position);
        if (ss != null) {
            Intent intent = new Intent(this, ScenicSpotDetailActivity.class);
            // The detail screen receives the spot id and cover image under these two extra keys.
            intent.putExtra("scenic_spot_id", ss.getId());
            intent.putExtra("coverImage", ss.getImage());
            startActivity(intent);
        }
    }

    @Override
    public void onSearchValueChanged(String value) {
        presenter.search(value);
    }

    @Override
    public void onFloatingSearchBtnClick(FontTextView btnFloatingSearch) {
        startFilterActivity(ScenicSpotFilterActivity.class);
    }

    @Override
    public int getDefaultFilterCount(Filter filter) {
        return filter.getCount(counters);
    }

    @Override
    public void onFilterResult(Filter filter) {
        presenter.setFilter(filter);
    }

    @Override
    public void onScenicSpotListFetched(List<ScenicSpot> list, boolean isRefresh) {
        // The presenter answers later, so results that come back after the activity is destroyed
        // are dropped instead of touching the adapter.
        if (!isDestroyed()) {
            // A refresh replaces the rows, while load-more appends them; for example, 10 rows plus
            // a load-more page of 10 gives 20, but a refresh page of 10 gives 10.
            if (isRefresh) {
                adapter.getData().clear();
            }
            if (list != null) {
                adapter.getData().addAll(list);
            }
            adapter.notifyDataSetChanged();
            // Runs even when list is null, so the refresh or load-more indicator is always
            // stopped.
            setLoadingComplete();
        }
    }

    @Override
    public void onObjectCollectStatusChanged(int objectType, String objectId, boolean checked) {
        // The shared CollectContract helper updates the matching item in this adapter from
        // objectType, objectId and checked.
        CollectContract.onObjectCollectStatusChanged(objectType, objectId, checked, adapter);
    }

    @Override
    public void onCollectedSuccess(int requestCode, int objectType, boolean isUnCollected) {
        // isUnCollected picks the cancel message or the collect message; the request code is not
        // used.
        Toast.makeText(this, isUnCollected ? R.string.community_collect_cancelsuccess :
                R.string.community_collect_success, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCollectedFailure(int requestCode, int errorCode, int objectType, boolean isUnCollected) {
        Toast.makeText(this, isUnCollected ? R.string.community_collect_cancelfail :
                R.string.community_collect_fail, Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean onCollectChanged(boolean check, int position) {
        // When requestLogin() is true, this sends a collect or cancel request for the row's spot
        // with request code 1 and returns false; otherwise it sends nothing and returns true.
        if (requestLogin()) {
            ScenicSpot scenicSpot = adapter.getItem(position);
            if (check) {
                collectPresenter.collect(1, CollectContract.TYPE_SCENIC_SPOT, scenicSpot.getId());
            } else {
                collectPresenter.cancelCollection(1, CollectContract.TYPE_SCENIC_SPOT, scenicSpot.getId());
            }
            return false;
        }
        return true;
    }

    @Override
    public void onRefresh() {
        presenter.refresh();
    }

    @Override
    public void onLoadingMore() {
        presenter.loadMore();
    }

    @Override
    protected void onDestroy() {
        // Presenters are released before the superclass teardown.
        collectPresenter.onDestroy();
        presenter.onDestroy();
        super.onDestroy();
    }
}
