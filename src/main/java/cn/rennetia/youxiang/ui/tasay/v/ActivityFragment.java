/*
 * Shows a paged list of activities for an area and opens the detail page when one is tapped.
 * initView hides the call button and runs setupList, which creates the presenter and adapter;
 * loadData then asks the presenter for the current page, and the reply comes back through
 * showActivities, which appends to items and refreshes the adapter. Pull-to-refresh is off;
 * scrolling past the end loads the next page while the server's total count says more remain.
 */
package cn.rennetia.youxiang.ui.tasay.v;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.baselib.adapter.BaseRecyclerAdapter;
import cn.rennetia.youxiang.baselib.adapter.RecyclerItemHolder;
import cn.rennetia.youxiang.baselib.base.BaseFragment;
import cn.rennetia.youxiang.baselib.utils.RouterUtils;
import cn.rennetia.youxiang.baselib.utils.ToastUtils;
import cn.rennetia.youxiang.holder.ActivityResultHolder;
import cn.rennetia.youxiang.model.ActivityInfo;
import cn.rennetia.youxiang.model.ActivityResultBean;
import cn.rennetia.youxiang.ui.tasay.contract.ActivityContract;
import cn.rennetia.youxiang.ui.tasay.presenter.ActivityPresenterImpl;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动信息
 */
public class ActivityFragment extends BaseFragment implements ActivityContract.ActivityView {
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refresh_layout;
    @BindView(R.id.recycleview)
    public RecyclerView recyclerView;
    @BindView(R.id.call_lawer_img)
    public ImageView call_lawer_img;
    /**
     * Created in setupList; loadData calls it, so setupList must run first.
     */
    private ActivityContract.ActivityPresenter presenter;
    /**
     * Backs the adapter directly; pages are appended here, not replaced.
     */
    private List<ActivityResultBean> items = new ArrayList<>();
    /**
     * 1-based page number sent with each request, raised by one per load-more.
     */
    private int page = 1;
    private int pageSize = 10;
    private BaseRecyclerAdapter adapter;
    private LayoutInflater inflater;
    /**
     * Total item count reported by the last reply, used to decide whether another page exists.
     */
    private int totalCount;

    @Override
    protected void loadData() {
        ActivityInfo activityInfo = new ActivityInfo();
        // Reads the area code from the hosting activity's intent extra named bundle; the fragment
        // expects that extra to be present.
        activityInfo.request.cityCode = getActivity().getIntent().getBundleExtra("bundle").getString("areaCode");
        activityInfo.request.page = page + "";
        activityInfo.request.pagesize = pageSize + "";
        presenter.requestActivities(activityInfo);
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept so the adapter can inflate item rows later.
        this.inflater = inflater;
        return inflater.inflate(R.layout.frament_law_layout, null);
    }

    @Override
    protected void initView() {
        super.initView();
        call_lawer_img.setVisibility(View.GONE);
        setupList();


    }

    private void setupList() {
            presenter = new ActivityPresenterImpl(this);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            adapter = new BaseRecyclerAdapter<ActivityResultBean>(items, getActivity()) {
                @Override
                protected RecyclerItemHolder onCreateItemHolder(ViewGroup parent, int viewType) {
                    // Each row uses ActivityResultHolder over the activity_recl_item layout.
                    return new ActivityResultHolder(ActivityFragment.this.inflater.inflate(R.layout.activity_recl_item, parent, false));
                }

            };
            adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    Bundle bundle = new Bundle();
                    // position indexes items, the same list the adapter shows, so both stay in
                    // step.
                    bundle.putString("newsId", items.get(position).getId());
                    bundle.putString("type", "activity");
                    bundle.putString("objectType", "4");
                    RouterUtils.navigate("/app/CommentWebViewActivity", "bundle", bundle);
                }
            });
            recyclerView.setAdapter(adapter);
            refresh_layout.setEnableRefresh(false);
            refresh_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                    // Closes the load-more indicator after 2000 ms whether or not a page is
                    // fetched.
                    refreshLayout.finishLoadMore(2000);
                    // With totalCount 25 and pageSize 10: at page 1, 25 > 10 loads page 2; at page
                    // 2, 25 > 20 loads page 3; at page 3, 25 > 30 fails and the no-more-data toast
                    // shows.
                    if (totalCount > page * pageSize) {
                        page += 1;
                        loadData();
                    } else {
                        ToastUtils.showToast(getContext(), R.string.no_more_data);
                    }
                }
            });

    }

    @Override
    public void onSuccess(ActivityContract.ActivityPresenter activityPresenter) {

    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void onFailure(String errorMessage) {

    }

    @Override
    public void showActivities(ActivityInfo info) {
        if (info != null) {
            // Each reply overwrites the total but adds its results after the earlier ones.
            totalCount = info.getTotalcount();
            items.addAll(info.getResult());
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            } else {
                // If no adapter exists yet, setupList builds the list, which also assigns a new
                // presenter.
                setupList();
            }
        }

    }

    @Override
    public Context getContext() {
        return super.getContext();
    }
}
