/*
 * Fragment form of the scenic spot list. It uses the same presenter, adapter, filter and collect
 * flow as the list activity. It also makes room under the status bar: on KitKat and later it pads
 * and heightens the search bar by the status bar height, and on KitKat only (below Lollipop) it
 * inserts a status bar backdrop view. The presenters are created in onViewCreated and released in
 * onDestroyView, and the back button clears the search instead of leaving the screen.
 */
package cn.rennetia.youxiang.ui.scenicspot.v;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.base.BaseSearchListFragment;
import cn.rennetia.youxiang.ui.scenicspot.CollectContract;
import cn.rennetia.youxiang.ui.scenicspot.ScenicSpotContract;
import cn.rennetia.youxiang.ui.scenicspot.adapter.ScenicSpotAdapter;
import cn.rennetia.youxiang.ui.scenicspot.bean.ScenicSpot;
import cn.rennetia.youxiang.ui.scenicspot.p.CollectPresenter;
import cn.rennetia.youxiang.ui.scenicspot.p.ScenicSpotListPresenter;
import cn.rennetia.youxiang.ui.share.Filter;
import cn.rennetia.youxiang.ui.share.ImageW32StyleViewHolder;
import cn.rennetia.youxiang.utils.CommonUtils;
import cn.rennetia.youxiang.widget.FontTextView;
import cn.rennetia.youxiang.widget.ListRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 景点列表界面
 */
public class ScenicSpotListFragment extends BaseSearchListFragment implements ScenicSpotContract.ListView,
        CollectContract.View,
        ImageW32StyleViewHolder.OnCollectChangedListener {

    ScenicSpotContract.ListPresenter presenter;
    CollectContract.Presenter collectPresenter;
    ScenicSpotAdapter adapter;
    /**
     * Passed to Filter.getCount; onCreateAdapter adds a Counter built from "max" and "min" each
     * time it runs.
     */
    private List<Filter.Counter> counters = new ArrayList<>();

    /**
     * No arguments are put in the Bundle; it exists only so the fragment has an arguments object.
     */
    public static ScenicSpotListFragment newInstance() {
        Bundle args = new Bundle();
        ScenicSpotListFragment fragment = new ScenicSpotListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public ListRecyclerView.BaseAdapter onCreateAdapter(Bundle instanceBundle) {
        counters.add(new Filter.Counter(new String[]{"max","min"}));
        return adapter = new ScenicSpotAdapter();
    }

    @Override
    public void initialView(View contentView, Bundle instanceBundle) {
        // Calls super first, so the base class's views such as rootLayout, btnBack and
        // searchBarInput are set before they are used below.
        super.initialView(contentView, instanceBundle);
        // Only on KitKat up to, but not including, Lollipop, a view as tall as the status bar with
        // the status bar image is put at index 0 of rootLayout, above everything else.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT &&
                Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            View view = new View(getContext());
            int statusBarHeight = CommonUtils.getStatusBarHeight(getActivity());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout
                    .LayoutParams.MATCH_PARENT, statusBarHeight);
            view.setLayoutParams(params);
            view.setBackgroundResource(R.mipmap.bg_status_bar);
            rootLayout.addView(view, 0);
        }
        // The back button here resets the list: it empties the input and searches with null.
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchBarInput.setText(null);
                onSearchValueChanged(null);
            }
        });
        // Done here rather than in onCreateAdapter, together with the other view setup; it routes
        // row collect toggles to onCollectChanged.
        adapter.setOnCollectCheckChangedListener(this);
        searchBarInput.setHint(R.string.scenic_spot_name);
        btnFloatingSearch.setText(R.string.filter);
        setFloatingBtnIcon(R.mipmap.ic_filter);

        // Same divider as the activity: a common_divider colour inset by 15dp on both sides.
        int margin = getResources().getDimensionPixelOffset(R.dimen.common_space_15dp);
        ColorDrawable drawable = new ColorDrawable(ContextCompat.getColor(getContext(),R.color.common_divider));
        InsetDrawable insetDrawable = new InsetDrawable(drawable,margin,0,margin,0);
        listRecyclerView.setDivider(insetDrawable,getResources().getDimensionPixelOffset(R.dimen.common_divider_height));
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // On KitKat and later the search bar's parent gets top padding equal to the status bar
        // height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            View searchBarLayout = (View) searchBarInput.getParent();
            searchBarLayout.setPadding(0, CommonUtils.getStatusBarHeight(getActivity()), 0, 0);

            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) searchBarLayout.getLayoutParams();
            // The height grows by the same amount, so the bar keeps its usual content height below
            // the status bar; for example, a 48px bar with a 24px status bar becomes 72px.
            layoutParams.height = getResources().getDimensionPixelSize(R.dimen.top_search_bar_height) +
                    CommonUtils.getStatusBarHeight(getActivity());
            searchBarLayout.setLayoutParams(layoutParams);
        }
        // The presenter is created here, and search(null) gives it an empty search value straight
        // away.
        presenter = new ScenicSpotListPresenter(this);
        presenter.search(null);
        // collectPresenter is created after the list presenter; collect toggles and onDestroyView
        // rely on it being set.
        collectPresenter = new CollectPresenter(this);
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
    public void onSearchValueChanged(String value) {
        presenter.search(value);
    }

    @Override
    public void onItemClick(ListRecyclerView.BaseAdapter adapter, View v, int position, long id) {
        // getItem may give null, so the detail screen is opened only for a real ScenicSpot.
        ScenicSpot ss = (ScenicSpot) adapter.getItem(position);
        if (ss != null) {
            Intent intent = new Intent(getActivity(), ScenicSpotDetailActivity.class);
            intent.putExtra("scenic_spot_id", ss.getId());
            intent.putExtra("coverImage", ss.getImage());
            startActivity(intent);
        }
    }

    @Override
    public void onFloatingSearchBtnClick(FontTextView btnFloatingSearch) {
            startFilterActivity(ScenicSpotFilterActivity.class);
    }

    @Override
    public void onFilterResult(Filter filter) {
        presenter.setFilter(filter);
    }

    @Override
    public int getDefaultFilterCount(Filter filter) {
        return filter.getCount(counters);
    }

    @Override
    public void onScenicSpotListFetched(List<ScenicSpot> list, boolean isRefresh) {
        // Results that arrive after the view is torn down are ignored; otherwise a refresh clears
        // the rows first and a load-more only appends.
        if (!isDestroyView()) {
            if (isRefresh) {
                adapter.getData().clear();
            }
            if (list != null) {
                adapter.getData().addAll(list);
            }
            adapter.notifyDataSetChanged();
            // Stops the loading indicator even when list is null.
            setLoadingComplete();
        }
    }

    @Override
    public void onObjectCollectStatusChanged(int objectType, String objectId, boolean checked) {
        // The shared CollectContract helper updates the matching adapter item.
        CollectContract.onObjectCollectStatusChanged(objectType, objectId, checked, adapter);
    }

    @Override
    public void onCollectedSuccess(int requestCode, int objectType, boolean isUnCollected) {
        // isUnCollected picks the cancel message or the collect message.
        Toast.makeText(getContext(), isUnCollected ? R.string.community_collect_cancelsuccess :
                R.string.community_collect_success, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCollectedFailure(int requestCode, int errorCode, int objectType, boolean isUnCollected) {
        Toast.makeText(getContext(), isUnCollected ? R.string.community_collect_cancelfail :
                R.string.community_collect_fail, Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean onCollectChanged(boolean check, int position) {
        // Login is checked through the host activity; when it returns true a collect or cancel
        // request with code 1 is sent and false is returned, and otherwise true is returned with
        // no request.
        if (getBaseActivity().requestLogin()) {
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
    public void onDestroyView() {
        // Both presenters are released with the view, before super.onDestroyView.
        collectPresenter.onDestroy();
        presenter.onDestroy();
        super.onDestroyView();
    }

}
