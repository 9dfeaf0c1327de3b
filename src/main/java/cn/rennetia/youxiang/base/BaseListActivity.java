package cn.rennetia.youxiang.base;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.widget.ListRecyclerView;
import cn.rennetia.youxiang.widget.RefreshSlideLayout;

/**
 * 列表父类
 *
 */
public abstract class BaseListActivity extends BaseActivity
        implements RefreshSlideLayout.OnPullLoadingListener, ListRecyclerView.OnItemClickListener {

    /**
     * Bound in BaseActivity.onCreate before initial runs. A subclass that overrides contentView
     * must keep these ids.
     */
    @BindView(R.id.list_recycler_view)
    protected ListRecyclerView listRecyclerView;
    @BindView(R.id.refresh_layout)
    protected RefreshSlideLayout refreshLayout;

    @Override
    public int contentView() {
        return R.layout.activity_base_list;
    }

    @Override
    public void initial(Bundle dataBind) {
        refreshLayout.setOnPullLoadingListener(this);
        listRecyclerView.setLayoutManager(getDefaultLayoutManager());
        listRecyclerView.setOnItemClickListener(this);
        listRecyclerView.setAdapter(onCreateAdapter(dataBind));
        showListEmptyData(false);
        initialListView(dataBind, listRecyclerView);
    }

    /**
     * 隐藏Toolbar
     * @param visible true显示，false隐藏
     */
    public void showToolbar(boolean visible){
        if(toolbar != null){
            // Hides the toolbar's parent, which is the whole app bar.
            View appbar = (View) toolbar.getParent();
            appbar.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 获取默认LayoutManager，默认纵向列表，需要其他展示方式通过重写该方法进行修改
     *
     * @return RecyclerView.LayoutManager
     */
    public RecyclerView.LayoutManager getDefaultLayoutManager() {
        // Items without their own layout params get full width and wrap-content height.
        return new LinearLayoutManager(this) {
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
        // INVISIBLE keeps the list's space in the layout; the fragment version uses GONE.
        listRecyclerView.setVisibility(isEmpty ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * 列表刷新时各种事件触发回调，默认区分刷新(48)与加载更多(80)，可重写该方法进行综合事件处理
     *
     * @param loadingState 触发的滑动方向
     */
    @Override
    public void onLoading(int loadingState) {
        // Any state other than Gravity.TOP or Gravity.BOTTOM is ignored.
        switch (loadingState) {
            case Gravity.TOP://刷新
                onRefresh();
                break;
            case Gravity.BOTTOM://加载更多
                onLoadingMore();
                break;
        }
    }

    /**
     * 创建列表适配器
     *
     * @param savedInstance as the base format
     * @return ListRecyclerView.BaseAdapter
     */
    public abstract ListRecyclerView.BaseAdapter onCreateAdapter(Bundle savedInstance);

    /**
     * 自定义列表
     *
     * @param savedInstance as the base format
     * @param listView      ListRecyclerView from base format
     */
    public abstract void initialListView(Bundle savedInstance, ListRecyclerView listView);

    /**
     * 列表item点击回调
     *
     * @param adapter  BaseAdapter
     * @param itemView 当前点击item的view
     * @param position int 点击数据所在数据列表位置
     * @param itemId   long 点击数据id
     */
    @Override
    public void onItemClick(ListRecyclerView.BaseAdapter adapter, View itemView, int position, long itemId) {

    }

    /**
     * 列表刷新回调
     */
    public void onRefresh() {

    }

    /**
     * 列表分页回调
     */
    public void onLoadingMore() {

    }

    /**
     * 对刷新，分页达到边界的处理
     */
    public void setLoadingComplete(){
        refreshLayout.setLoadingComplete();
    }

    /**
     * 启/禁刷新功能
     * @param enablePullUp boolean
     * @param enablePullDown boolean
     */
    public void setRefreshEnable(boolean enablePullUp, boolean enablePullDown){
        // The first flag controls Gravity.TOP, which onLoading treats as refresh. The second controls
        // Gravity.BOTTOM, which is load more.
        refreshLayout.setSlideEnable(Gravity.TOP, enablePullUp);
        refreshLayout.setSlideEnable(Gravity.BOTTOM, enablePullDown);
    }

}
