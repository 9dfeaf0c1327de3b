/*
 * Shows a search list of scenic spots for a keyword and hands the tapped spot back to the calling
 * screen. initialListView uses the adapter built in onCreateAdapter, creates the search and
 * collect presenters, puts searchStr in the search bar and starts the first query. Results come
 * back through getScenicData, which replaces the adapter's rows, and a changed search value clears
 * the rows and queries again. Heart toggles go to CollectPresenter, and its outcome is shown as a
 * toast.
 */
package cn.rennetia.youxiang.ui.community.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.base.BaseSearchListActivity;
import cn.rennetia.youxiang.base.BindData;
import cn.rennetia.youxiang.ui.community.control.WriteStrategyScenicTitleControl;
import cn.rennetia.youxiang.ui.community.presenter.WriteStrategyScenicTitlePresenter;
import cn.rennetia.youxiang.ui.scenicspot.CollectContract;
import cn.rennetia.youxiang.ui.scenicspot.adapter.ScenicSpotAdapter;
import cn.rennetia.youxiang.ui.scenicspot.bean.ScenicSpot;
import cn.rennetia.youxiang.ui.scenicspot.p.CollectPresenter;
import cn.rennetia.youxiang.ui.share.ImageW32StyleViewHolder;
import cn.rennetia.youxiang.utils.T;
import cn.rennetia.youxiang.widget.ListRecyclerView;

import java.util.ArrayList;

public class WriteTrategyOfScenicTitleNameActivity extends BaseSearchListActivity implements ListRecyclerView.OnItemClickListener, WriteStrategyScenicTitleControl.V, CollectContract.View {
    public static final String SEARCH_STR = "SEARCH_STR";
    private WriteStrategyScenicTitleControl.P presenter;
    private ScenicSpotAdapter scenicSpotAdapter;
    CollectContract.Presenter collectPresenter;

    /**
     * Starting keyword, written into the search bar and sent as the first query in
     * initialListView.
     */
    @BindData(SEARCH_STR)
    String searchStr = "";


    @Override
    public ListRecyclerView.BaseAdapter onCreateAdapter(Bundle instanceBundle) {
        scenicSpotAdapter = new ScenicSpotAdapter();
        return scenicSpotAdapter;
    }

    @Override
    public void initialListView(Bundle instanceBundle, ListRecyclerView recyclerView) {
        // Reconfigures the base search-list screen: no toolbar, a visible back button, the top
        // search bar instead of the floating one, and both refresh flags off.
        showToolbar(false);
        btnBack.setVisibility(View.VISIBLE);
        btnFloatingSearch.setVisibility(View.GONE);
        showTopSearchBar(true);
        setRefreshEnable(false, false);
        recyclerView.setDivider(null, 0);
        recyclerView.setAdapter(scenicSpotAdapter);
        recyclerView.setOnItemClickListener(this);

        presenter = new WriteStrategyScenicTitlePresenter(this);

        collectPresenter = new CollectPresenter(this);
        searchBarInput.setText(searchStr);
        // The first query runs here, before any typing, so the list opens already filtered by the
        // passed keyword.
        presenter.getScenicDataP(searchStr);
        scenicSpotAdapter.setOnCollectCheckChangedListener(new ImageW32StyleViewHolder.OnCollectChangedListener() {
            @Override
            public boolean onCollectChanged(boolean isChecked, int position) {
                // Without a login no collect request is sent and true goes back to the holder;
                // after a request is sent, false is returned.
                if (!requestLogin()) {
                   return true;
                }
                ScenicSpot scenicSpot = scenicSpotAdapter.getItem(position);
                if (isChecked) {
                    // Request code 1 is used for both collecting and cancelling; the spot's id
                    // picks the object.
                    collectPresenter.collect(1, CollectContract.TYPE_SCENIC_SPOT, scenicSpot.getId());
                } else {
                    collectPresenter.cancelCollection(1, CollectContract.TYPE_SCENIC_SPOT, scenicSpot.getId());
                }
                return false;
            }
        });
    }

    @Override
    public void onSearchValueChanged(String strSearch) {
        super.onSearchValueChanged(strSearch);
        // Old rows are cleared before the new query so they don't stay on screen; if the new query
        // finds nothing, the list stays empty and only the notice appears.
        scenicSpotAdapter.getData().clear();
        scenicSpotAdapter.notifyDataSetChanged();
        searchBarInput.setText(strSearch);
        presenter.getScenicDataP(strSearch);

    }

    @Override
    public void onItemClick(ListRecyclerView.BaseAdapter baseAdapter, View view, int position, long id) {
        ScenicSpot bean = scenicSpotAdapter.getItem(position);
        Intent intent = new Intent();
        intent.putExtra("result_data", bean);
        // The result carries the chosen ScenicSpot as the "result_data" extra, and finish closes
        // the picker right away.
        setResult(RESULT_OK, intent);
        finish();
    }
    @Override
    public void getScenicData(ArrayList<ScenicSpot> scenicSpots) {
        // The presenter may answer after the screen is gone; the adapter is left untouched then.
        if (!isDestroyed()) {
            // For a null or empty answer only a short notice is shown and the current rows stay as
            // they are.
            if (scenicSpots!=null&&scenicSpots.size() > 0) {
                scenicSpotAdapter.getData().clear();
                scenicSpotAdapter.getData().addAll(scenicSpots);
                scenicSpotAdapter.notifyDataSetChanged();
            } else {
                T.showShort("暂无此关键字的景区地址!");
            }
        }
    }

    @Override
    public void onObjectCollectStatusChanged(int dataTypeId, String objectId, boolean status) {
        CollectContract.onObjectCollectStatusChanged(dataTypeId, objectId, status, scenicSpotAdapter);
    }

    @Override
    public void onCollectedSuccess(int requestCode, int dataTypeId, boolean isCancle) {
        // isCancle selects the cancel text or the collect text; the failure callback below uses
        // the same rule.
        Toast.makeText(this, isCancle ? R.string.community_collect_cancelsuccess : R.string.community_collect_success, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCollectedFailure(int requestCode, int errorCode, int dataTypeId, boolean isCancle) {
        Toast.makeText(this, isCancle ? R.string.community_collect_cancelfail : R.string.community_collect_fail, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        // The presenter is released before the base teardown runs.
        presenter.onDestroy();
        super.onDestroy();
    }
}
