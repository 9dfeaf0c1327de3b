/*
 * Shows a paged list of expert strategies. The presenter fetches page startNum. setSuperDataList
 * appends each non-empty page and stores the total page count. Load-more advances the page until
 * it passes that total, and refresh clears the list and starts again at page 1. Collect taps from
 * the adapter go through the presenter, and the tapped position is remembered so the result can
 * update that row.
 */
package cn.rennetia.youxiang.ui.community.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.base.BaseListActivity;
import cn.rennetia.youxiang.ui.community.adapter.CommunityAdapter;
import cn.rennetia.youxiang.ui.community.bean.StrategyBean;
import cn.rennetia.youxiang.ui.community.control.SuperManControl;
import cn.rennetia.youxiang.ui.community.presenter.SuperManPresenter;
import cn.rennetia.youxiang.utils.T;
import cn.rennetia.youxiang.widget.ListRecyclerView;

import java.util.ArrayList;

public class SuperManActivity extends BaseListActivity implements SuperManControl.V {


    private CommunityAdapter strategyAdapter;
    private SuperManControl.P presenter;

    /**
     * Pages are numbered from 1.
     */
    private int startNum = 1; // 页面页码
    /**
     * Stays 0 until the first non-empty page arrives, so a load-more before then only completes
     * the loading state.
     */
    private int totalNum = 0; // 总页码
    /**
     * Set at tap time and read when the collect result arrives.
     */
    private int strategyCollectPosition = 0; // 攻略收藏位置

    @Override
    public ListRecyclerView.BaseAdapter onCreateAdapter(Bundle savedInstanceState) {
        strategyAdapter = new CommunityAdapter(this, false, true);
        strategyAdapter.setType(CommunityAdapter.COMMUNITY_TYPEVIEW_SCEND);
        return strategyAdapter;
    }

    @Override
    public void initialListView(Bundle instanceBundle, ListRecyclerView listRecyclerView) {
        showBackNavigation();
        toolbar.setCenterTitle(R.string.commutity_navigation_hallofhome_expert_txt);

        listRecyclerView.drawFixedViewDivider(false);
        listRecyclerView.setAdapter(strategyAdapter);
        presenter = new SuperManPresenter(this, this);
        // Requests the first page once the presenter exists.
        presenter.getSuperManDataList(startNum);

        strategyAdapter.setOnStrategyListener(new CommunityAdapter.OnStrategyListener() {
            @Override
            public void collectStrategy(int position) { //  攻略收藏
                // Without a logged-in user only a toast appears. Otherwise the tapped item's id
                // and current collection state go to the presenter.
                if (!requestLogin()) {
                    T.showShort(R.string.please_login);
                } else {
                    strategyCollectPosition = position;
                    String strategyId = ((StrategyBean) strategyAdapter.getListData().get(position)).getId();
                    int isCollection = ((StrategyBean) strategyAdapter.getListData().get(position)).getIsCollection();
                    presenter.collectStrategy(strategyId, isCollection);
                }
            }

            @Override
            public void deleteStrategy(int layoutPosition, String id) {

            }
        });
    }

    @Override
    public void onItemClick(ListRecyclerView.BaseAdapter adapter, View view, int position, long id) {
        super.onItemClick(adapter, view, position, id);
        Intent intent = new Intent(this, StrategyDetailActivity.class);
        // The tapped item's id is passed under StrategyDetailActivity's extra key, which that
        // screen binds to strategyId.
        String strategyId = ((StrategyBean) strategyAdapter.getItem(position)).getId();
        intent.putExtra(StrategyDetailActivity.ACTION_STRATEGY_ID, strategyId);
        startActivity(intent);
    }

    @Override
    public void setSuperDataList(ArrayList<StrategyBean> list, int totalNum) {
        // A null or empty page changes neither the adapter nor totalNum.
        if (list != null && list.size() > 0) {
            strategyAdapter.getListData().addAll(list);
            strategyAdapter.notifyDataSetChanged();
            this.totalNum = totalNum;  // 设置总页数
        }
    }

    @Override
    public void loadComplete() {
        if (refreshLayout != null) {
            refreshLayout.setLoadingComplete();
        }
    }

    @Override
    public void isCollectStrateSuccess(boolean success, int method) {
        if (success) {
            // Updates the row at the position stored when collect was tapped.
            strategyAdapter.setCollectSuccess(strategyCollectPosition);
        } else {
            // A method of 0 reports a failed cancel; any other value reports a failed
            // collect.
            if (method == 0) {
                T.showShort(R.string.community_collect_cancelfail);
            } else {
                T.showShort(R.string.community_collect_fail);
            }
        }
    }

    @Override
    public void onLoadingMore() {
        super.onLoadingMore();
        // The page advances before the check. For example, with totalNum 3, going from page 2 to 3
        // fetches page 3, and going from 3 to 4 only completes loading.
        startNum++;
        if (startNum <= totalNum) {
            presenter.getSuperManDataList(startNum);
        } else {
            refreshLayout.setLoadingComplete();
        }
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Old rows are cleared before page 1 is requested, so setSuperDataList's append starts
        // from an empty list.
        strategyAdapter.getListData().clear();
        strategyAdapter.notifyDataSetChanged();
        startNum = 1;
        presenter.getSuperManDataList(startNum);
    }


    @Override
    protected void onDestroy() {
        // The presenter is released before the base class tears down the activity.
        presenter.onDestroy();
        super.onDestroy();
    }

}
