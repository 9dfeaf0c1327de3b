/*
 * Shows the signed-in user's published items in a scrolling list with load-more paging, and opens
 * a detail screen when an item is tapped. initViews starts the first load as a refresh of page 1.
 * After that, the adapter's load-more callback compares the items shown with the server total and
 * either ends paging or asks the presenter for the page number it last received. The presenter
 * pushes results back through the view methods, which replace, append or finish the adapter's data
 * and switch between the list and the empty placeholder.
 */
package cn.rennetia.youxiang.ui.mypublish.v;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.adapter.MyPublishAdapter;
import cn.rennetia.youxiang.baselib.base.BaseActivity;
import cn.rennetia.youxiang.baselib.utils.StringUtils;
import cn.rennetia.youxiang.baselib.utils.Logger;
import cn.rennetia.youxiang.baselib.view.DividerItemDecoration;
import cn.rennetia.youxiang.baselib.view.title.TitleHelper;
import cn.rennetia.youxiang.model.bean.MyPublishListBean;
import cn.rennetia.youxiang.ui.mypublish.contract.MyPublishContract;
import cn.rennetia.youxiang.ui.mypublish.presenter.MyPublishPresenterImpl;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

@Route(path = "/app/MyPublishActivity")
public class MyPublishActivity extends BaseActivity implements MyPublishContract.MyPublishView {
    @BindView(R.id.rcv_publish)
    RecyclerView rcvPublish;
    @BindView(R.id.llayout_no_publish)
    LinearLayout llayoutNoPublish;
    private MyPublishAdapter adapter;
    private MyPublishContract.MyPublishPresenter presenter;
    /**
     * The next page to request, overwritten by setPage after each successful reply.
     */
    private int page = 1;
    private TitleHelper titleBar;
    /**
     * Parsed from totalCountText on each load-more. While the server total is blank it keeps its
     * old value, which is 0 at first, so loadedCount >= totalCount holds and paging ends.
     */
    private int totalCount = 0;
    private int loadedCount = 0;
    /**
     * The raw total string from the last reply, kept unparsed until load-more needs it.
     */
    private String totalCountText;
    //数据实例
    private MyPublishListBean listBean = new MyPublishListBean();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_publish;
    }

    @Override
    protected void initContext() {
        super.initContext();
        presenter = new MyPublishPresenterImpl(this);
    }

    @Override
    protected void onBindComplete() {
        super.onBindComplete();
        titleBar = new TitleHelper(this);
        titleBar.setCenterTextResource(R.string.txt_my_publish);
        titleBar.showLine();
        titleBar.setLeftImageResource(R.drawable.nav_icon_back);
        titleBar.setLeftTextResource(R.string.txt_common_back);
        titleBar.setRootBackgroundResource(R.color.colorWhite);
        titleBar.getLeftContainer().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void initViews() {
        initPublishList();
        // A refresh of page "1" makes the first reply replace the list and hide the empty
        // placeholder.
        presenter.loadPage("1", true);
    }

    /**
     * 设置显示适配器
     */
    private void initPublishList() {
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        rcvPublish.setLayoutManager(layoutManager);
        rcvPublish.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL, R.drawable.contact_vertical_divider));
        adapter = new MyPublishAdapter(R.layout.item_my_publish, listBean.result);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Counts the items the adapter holds, for example 20 after two full pages of 10.
                loadedCount = adapter.getData().size();
                Logger.debug("当前条目数", loadedCount);
                if (StringUtils.isNotBlank(totalCountText)) {
                    // A non-numeric total throws NumberFormatException here.
                    totalCount = Integer.parseInt(totalCountText);
                }
                // 已加载条目达到总数时结束加载更多
                if (loadedCount >= totalCount) {
                    adapter.loadMoreEnd();
                } else {
                    Logger.debug("当前请求页码", page);
                    // Requests the page last pushed by setPage. For example, with a total of 23
                    // and 20 items loaded, page 3 is requested; with 23 loaded, paging ends
                    // instead.
                    presenter.loadPage(page + "", false);
                }
            }
        }, rcvPublish);
        // Keeps load-more off while the items do not fill the visible list.
        adapter.disableLoadMoreIfNotFullPage();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter parameter hides the field of the same name, so the item is read
                // through the activity's own adapter. Its strategyId is sent as newsId, together
                // with the same objectType the presenter uses for the list request.
                String newsId = MyPublishActivity.this.adapter.getData().get(position).strategyId;
                Bundle bundle = new Bundle();
                bundle.putString("newsId", newsId);
                bundle.putString("objectType", "5");
                presenter.navigate("/app/StrategyDetailActivity", bundle);
            }
        });
        rcvPublish.setAdapter(adapter);
    }

    @Override
    public void setPage(int page) {
        this.page = page;
    }

    @Override
    public void setTotalCount(String totalCount) {
        this.totalCountText = totalCount;
    }

    @Override
    public void setData(List<MyPublishListBean.Result> resultBean) {
        // The old items are cleared before setNewData installs the new page as the list's data.
        adapter.getData().clear();
        adapter.setNewData(resultBean);
    }

    @Override
    public void appendData(List<MyPublishListBean.Result> resultBean) {
        adapter.addData(resultBean);
        // Ends the current load-more round so the adapter can trigger the next one.
        adapter.loadMoreComplete();
    }

    @Override
    public void showLoadMoreError() {
        adapter.loadMoreFail();
    }

    @Override
    public void showLoadMoreEnd() {
        adapter.loadMoreEnd();
    }

    @Override
    public void showEmpty(boolean empty) {
        if (empty) {
            llayoutNoPublish.setVisibility(View.VISIBLE);
            rcvPublish.setVisibility(View.GONE);
        } else {
            llayoutNoPublish.setVisibility(View.GONE);
            rcvPublish.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onFailure(String errorMsg) {
    }

    @Override
    public void setPresenter(MyPublishContract.MyPublishPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public boolean isActive() {
        // visible comes from the base activity. While it is false, the presenter skips its guarded
        // view calls.
        return visible;
    }

    @Override
    public Context getContext() {
        return this;
    }
}
