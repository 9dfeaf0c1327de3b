/*
 * Fragment listing strategies in a ListRecyclerView backed by a StrategyAdapter. initialView
 * builds the adapter and registers the fragment as the item click listener, so a tap opens
 * StrategyDetailActivity with the tapped item's id; the write button opens WriteStrategyActivity.
 */
package cn.rennetia.youxiang.ui.community.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.base.BaseFragment;
import cn.rennetia.youxiang.ui.community.activity.StrategyDetailActivity;
import cn.rennetia.youxiang.ui.community.activity.WriteStrategyActivity;
import cn.rennetia.youxiang.ui.community.adapter.StrategyAdapter;
import cn.rennetia.youxiang.widget.ListRecyclerView;

public class CommunityStrategyFragment extends BaseFragment implements ListRecyclerView.OnItemClickListener {
    /**
     * Argument key under which newInstance stores the boolean it is given.
     */
    public static String ACTION_IS_MYCENTER="ACTION_IS_MYCENTER";

    @BindView(R.id.fragment_community_startegy_recycler)
    ListRecyclerView listRecyclerView;
    private StrategyAdapter strategyAdapter;

    public static CommunityStrategyFragment newInstance(boolean isMyCenter) {
        Bundle args = new Bundle();
        args.putBoolean(ACTION_IS_MYCENTER,isMyCenter);
        CommunityStrategyFragment fragment = new CommunityStrategyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onItemClick(ListRecyclerView.BaseAdapter parent, View view, int position, long id) {
        Intent intent = new Intent(getActivity(), StrategyDetailActivity.class);
        // The adapter is assigned in initialView, and this listener is registered in the same
        // place, so a click always finds it set; the id is sent under the extra key
        // ACTION_STRATEGY_ID.
        String strategyId = strategyAdapter.getItem(position).getId();
        intent.putExtra("ACTION_STRATEGY_ID",strategyId);
        startActivity(intent);
    }


    @Override
    public int fragmentView() {
        return R.layout.fragment_commutity_strategy_layout;
    }

    @Override
    public void initialView(View fragmentLayout, Bundle savedInstanceState) {
        // Turns off the fixed-view divider before the adapter is attached.
        listRecyclerView.drawFixedViewDivider(false);
        strategyAdapter = new StrategyAdapter(getContext(),true);
        listRecyclerView.setAdapter(strategyAdapter);
        // The fragment itself is the listener, so onItemClick above handles every tap.
        listRecyclerView.setOnItemClickListener(this);
    }

    // 点击发布按钮打开写攻略页面
    @OnClick(R.id.fragment_write_strategy_tv)
    void showPhotoDia(){
        startActivity(new Intent(getActivity(), WriteStrategyActivity.class));
    }


    public void refreshDataList() {
    }
    public void loadMoreDataList() {
    }
}
