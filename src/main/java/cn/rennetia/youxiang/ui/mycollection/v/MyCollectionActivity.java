/*
 * Shows the user's collected strategies as a paged list with load-more, and opens a detail screen
 * on tap. initViews builds the adapter and requests page "1" as a refresh, and onResume repeats
 * that whenever the user is logged in. The presenter feeds back the total as text, the next page
 * number, and either replaced or appended items, and it ends or fails load-more and toggles the
 * empty layout. When the adapter asks for more, the load-more listener compares the loaded item
 * count with the parsed total. It then either stops loading or requests the page the presenter
 * last reported.
 */
package cn.rennetia.youxiang.ui.mycollection.v;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.adapter.MyCollectionAdapter;
import cn.rennetia.youxiang.baselib.base.BaseActivity;
import cn.rennetia.youxiang.baselib.utils.LogUtils.Logger;
import cn.rennetia.youxiang.baselib.utils.StringUtils;
import cn.rennetia.youxiang.baselib.utils.ToastUtils;
import cn.rennetia.youxiang.baselib.utils.UserSession;
import cn.rennetia.youxiang.baselib.view.DividerItemDecoration;
import cn.rennetia.youxiang.baselib.view.title.TitleHelper;
import cn.rennetia.youxiang.model.bean.MyCollectionListBean;
import cn.rennetia.youxiang.ui.mycollection.contract.MyCollectionContract;
import cn.rennetia.youxiang.ui.mycollection.presenter.MyCollectionPresenterImpl;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * 我的收藏
 */
@Route(path = "/app/MyCollectionActivity")
public class MyCollectionActivity extends BaseActivity implements MyCollectionContract.MyCollectionView {

    @BindView(R.id.rcv_collection)
    RecyclerView rcvCollection;
    @BindView(R.id.llayout_no_collect)
    LinearLayout llayoutNoCollect;

    private MyCollectionAdapter adapter;
    private MyCollectionContract.MyCollectionPresenter presenter;
    private TitleHelper titleBar;
    /**
     * The raw total from the server. It is parsed only inside the load-more listener.
     */
    private String totalCountText;
    /**
     * The next page to request, updated by the presenter through setPage.
     */
    private int page = 1;
    /**
     * Stays 0 until a non-blank total arrives, and until then every load-more request is ended,
     * because any count is at least 0.
     */
    private int totalCount = 0;
    private int loadedCount = 0;
    /**
     * Supplies only the initial data list given to the adapter.
     */
    private MyCollectionListBean collectionBean = new MyCollectionListBean();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_collection;
    }

    @Override
    protected void initContext() {
        super.initContext();
        presenter = new MyCollectionPresenterImpl(this);
    }

    @Override
    protected void onBindComplete() {
        super.onBindComplete();
        initTitle();
    }

    @Override
    protected void initViews() {
        initCollectionList();
        presenter.loadCollections("1", true);
    }

    @Override
    public void setPresenter(MyCollectionContract.MyCollectionPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public boolean isActive() {
        return visible;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onFailure(String error) {
        ToastUtils.showToast(this, error);
    }

    @Override
    public Context getContext() {
        return this;
    }

    private void initTitle() {
        titleBar = new TitleHelper(this);
        titleBar.setCenterTextResource(R.string.txt_my_collection);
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

    private void initCollectionList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rcvCollection.setLayoutManager(layoutManager);
        rcvCollection.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL, R
                .drawable.contact_vertical_divider));

        adapter = new MyCollectionAdapter(R.layout.item_my_publish,
                collectionBean.result);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // For example, with a total of "23" and 20 items loaded, 20 < 23 and the next page
                // is requested. Once 23 are loaded, load-more ends.
                loadedCount = adapter.getData().size();
                Logger.debug("当前条目数", loadedCount);
                if (StringUtils.isNotBlank(totalCountText)) {
                    totalCount = Integer.parseInt(totalCountText);
                }
                if (loadedCount >= totalCount) {
                    adapter.loadMoreEnd();
                } else {
                    Logger.debug("当前请求页码", page);
                    // The page number is sent as a string, and false marks this as an append.
                    presenter.loadCollections("" + page, false);
                }
            }
        }, rcvCollection);
        // Called once after the listener is set, so that a list too short to fill the screen does
        // not start loading more by itself.
        adapter.disableLoadMoreIfNotFullPage();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked item's strategyId travels as "newsId", and objectType "5" matches
                // the type the list was requested with.
                String newsId = MyCollectionActivity.this.adapter.getData()
                        .get(position).strategyId;
                Bundle bundle = new Bundle();
                bundle.putString("newsId", newsId);
                bundle.putString("objectType", "5");
                presenter.openDetail("/app/StrategyDetailActivity", bundle);
            }
        });
        rcvCollection.setAdapter(adapter);
    }

    @Override
    public void setPage(int requestPage) {
        page = requestPage;
    }

    @Override
    public void setTotalCount(String totalCount) {
        totalCountText = totalCount;
    }

    @Override
    public void setData(List<MyCollectionListBean.Result> result) {
        // The adapter's current items are emptied before the new result is installed, so a refresh
        // shows only the new page.
        adapter.getData().clear();
        adapter.setNewData(result);
    }

    @Override
    public void appendData(List<MyCollectionListBean.Result> result) {
        adapter.addData(result);
        // Finishing the load-more state after adding items lets the adapter trigger the next load.
        adapter.loadMoreComplete();
    }

    @Override
    public void loadMoreEnd() {
        adapter.loadMoreEnd();
    }

    @Override
    public void loadMoreFail() {
        adapter.loadMoreFail();
    }

    @Override
    public void showEmpty(boolean showEmpty) {
        if (showEmpty) {
            llayoutNoCollect.setVisibility(View.VISIBLE);
            rcvCollection.setVisibility(View.GONE);
        } else {
            llayoutNoCollect.setVisibility(View.GONE);
            rcvCollection.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning to the screen reloads from page 1 only for a logged-in user.
        if (UserSession.isLoggedIn(this)) {
            presenter.loadCollections("1", true);
        }
    }
}
