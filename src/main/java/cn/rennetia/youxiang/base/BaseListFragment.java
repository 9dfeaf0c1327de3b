package cn.rennetia.youxiang.base;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.widget.ListRecyclerView;
import cn.rennetia.youxiang.widget.RefreshSlideLayout;

/**
 * 列表Fragment父类
 *
 */
public abstract class BaseListFragment extends BaseFragment
        implements RefreshSlideLayout.OnPullLoadingListener, ListRecyclerView.OnItemClickListener {


    protected ListRecyclerView listRecyclerView;
    protected RefreshSlideLayout refreshLayout;

    @Override
    public int fragmentView() {
        return R.layout.fragment_base_list;
    }

    @Override
    public void initialView(View view, Bundle saveInstanceState) {
        // Found by hand, not with ButterKnife. This runs on every onViewCreated, even though the
        // view is cached.
        listRecyclerView = (ListRecyclerView) view.findViewById(R.id.list_recycler_view);
        refreshLayout = (RefreshSlideLayout) view.findViewById(R.id.refresh_layout);

        refreshLayout.setOnPullLoadingListener(this);
        listRecyclerView.setLayoutManager(getDefaultLayoutManager());
        listRecyclerView.setOnItemClickListener(this);
        // Each call creates a new adapter on the same cached view. The bundle passed in is the
        // merged arguments plus saved state.
        showListEmptyData(false);
        listRecyclerView.setAdapter(onCreateAdapter(saveInstanceState));
    }

    /**
     * 获取默认LayoutManager，默认纵向列表，需要其他展示方式通过重写该方法进行修改
     *
     * @return RecyclerView.LayoutManager
     */
    public RecyclerView.LayoutManager getDefaultLayoutManager() {
        // getContext is used because a fragment is not a Context.
        return new LinearLayoutManager(this.getContext()) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        };
    }


    /**
     * 显示无数据提示
     */
    public void showListEmptyData(boolean isEmpty) {
        // GONE frees the list's space; the activity version uses INVISIBLE.
        listRecyclerView.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
    }

    /**
     * 列表项点击回调
     *
     * @param adapter  当前列表项对应的BaseAdapter
     * @param itemView 列表项点击的Item
     * @param position int 点击item所在的位置
     * @param itemId   点击item对应的id of position
     * @see ListRecyclerView.OnItemClickListener#onItemClick(ListRecyclerView.BaseAdapter, View, int, long)
     */
    @Override
    public void onItemClick(ListRecyclerView.BaseAdapter adapter, View itemView, int position, long itemId) {
    }

    /**
     * 列表刷新时各种事件触发回调，默认区分刷新(48)与加载更多(80)，可重写该方法进行综合事件处理
     *
     * @param loadingState 触发的滑动方向
     */
    @Override
    public void onLoading(int loadingState) {
        // Any state other than Gravity.TOP or Gravity.BOTTOM is ignored.
        if (loadingState == Gravity.TOP) {//刷新
            onRefresh();
        } else if (loadingState == Gravity.BOTTOM) {//加载更多
            onLoadingMore();
        }
    }

    public void onRefresh() {

    }

    public void onLoadingMore() {

    }

    /**
     * 创建列表适配器
     *
     * @param savedInstance as the base format
     * @return ListRecyclerView.BaseAdapter
     */
    public abstract ListRecyclerView.BaseAdapter onCreateAdapter(Bundle savedInstance);

    public void setLoadingComplete() {
        refreshLayout.setLoadingComplete();
    }

    /**
     * 启/禁刷新功能
     * @param enablePullUp boolean
     * @param enablePullDown boolean
     */
    public void setRefreshEnable(boolean enablePullUp, boolean enablePullDown){
        // The first flag controls Gravity.TOP, which is refresh. The second controls Gravity.BOTTOM,
        // which is load more.
        refreshLayout.setSlideEnable(Gravity.TOP, enablePullUp);
        refreshLayout.setSlideEnable(Gravity.BOTTOM, enablePullDown);
    }
}
