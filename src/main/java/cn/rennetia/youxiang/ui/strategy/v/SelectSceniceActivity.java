/*
 * Shows a paged, searchable list of scenic spots and returns the tapped one to its caller.
 * initViews builds the list and loads page 1. The search button reloads from page 1 using
 * add_edit's text as a name filter, and load-more fetches the next page while totalCount exceeds
 * the rows requested so far. showScenicPage replaces the list for page 1 and appends for later
 * pages. Tapping a row sets result 219 with "scenicId" and "detailAs" and finishes.
 */
package cn.rennetia.youxiang.ui.strategy.v;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.baselib.adapter.BaseRecyclerAdapter;
import cn.rennetia.youxiang.baselib.adapter.RecyclerItemHolder;
import cn.rennetia.youxiang.baselib.base.BaseActivity;
import cn.rennetia.youxiang.baselib.utils.ToastUtils;
import cn.rennetia.youxiang.baselib.view.title.TitleHelper;
import cn.rennetia.youxiang.holder.HotAddressViewHolder;
import cn.rennetia.youxiang.model.ScenicBean;
import cn.rennetia.youxiang.model.ScenicInfo;
import cn.rennetia.youxiang.ui.strategy.contract.ScenicContract;
import cn.rennetia.youxiang.ui.strategy.presenter.ScenicPresenter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：选择景区页面
 *
 */
@Route(path = "/app/SelectSceniceActivity")
public class SelectSceniceActivity extends BaseActivity implements ScenicContract.View2 {

    private LayoutInflater inflater;
    private BaseRecyclerAdapter adapter;

    /**
     * Shared by reference with the adapter, so changes here show after notifyDataSetChanged.
     */
    private List<ScenicBean> scenicList = new ArrayList<>();
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;

    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.add_edit)
    EditText add_edit;
    @BindView(R.id.add_btn)
    Button add_btn;

    /**
     * Fixed page size; pageNum is 1-based and reset to 1 by each search.
     */
    private int pageSize = 10;
    private int pageNum = 1;
    /**
     * Total row count from the latest response, used to decide whether another page exists.
     */
    private int totalCount;
    private ScenicContract.Presenter presenter;
    private TitleHelper titleBar;

    @Override
    protected void onBindComplete() {
        titleBar = new TitleHelper(this);
        titleBar.setCenterTextResource(R.string.txt_select_scenic);
        titleBar.setLeftImageResource(R.drawable.nav_icon_back);
        titleBar.setLeftTextResource(R.string.txt_common_back);
        titleBar.setRootBackgroundResource(R.color.colorWhite);
        titleBar.getLeftContainer().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectSceniceActivity.this.finish();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_scenic;
    }

    @Override
    protected void initViews() {
        // The list and adapter are set up before the first load because showScenicPage calls
        // notifyDataSetChanged.
        initList();
        loadScenicPage();
        add_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pageNum = 1;
                loadScenicPage();
            }
        });
    }

    private void loadScenicPage() {
        ScenicInfo info = new ScenicInfo();
        info.request.page = "" + pageNum;
        info.request.pagesize = "" + pageSize;
        // A blank search box leaves the name filter unset, so the whole list is requested.
        if (!TextUtils.isEmpty(add_edit.getText())) {
            info.request.secnicName = add_edit.getText().toString();
        }
        presenter.loadScenicPage(info);
    }

    @Override
    protected void initContext() {
        super.initContext();
        presenter = new ScenicPresenter(this);
    }

    @Override
    public void showScenicPage(ScenicInfo info) {
        if (info != null) {
            totalCount = info.getTotalcount();
            // Page 1 replaces the list, so a new search does not append to old rows; later pages
            // append.
            if (pageNum == 1) {
                scenicList.clear();
            }
            if (info.getResult() != null) {
                scenicList.addAll(info.getResult());
            }
            adapter.notifyDataSetChanged();
        }
    }

    private void initList() {
        recycleview.setLayoutManager(new LinearLayoutManager(this));
        inflater = LayoutInflater.from(this);
        adapter = new BaseRecyclerAdapter(scenicList, this) {
            @Override
            protected RecyclerItemHolder onCreateItemHolder(ViewGroup parent, int viewType) {
                return new HotAddressViewHolder(inflater.inflate(R.layout.position_scenic_item, null));
            }
        };
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent();
                // The caller shows "detailAs" as the scenic name and stores "scenicId" for
                // submission.
                intent.putExtra("detailAs", scenicList.get(position).getDetailAddress());
                intent.putExtra("scenicId", scenicList.get(position).getId());
                setResult(219, intent);
                finish();
            }
        });

        refresh_layout.setEnableRefresh(false);
        refresh_layout.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The load-more indicator is closed after 2000 ms whether or not a page was
                // requested.
                refresh_layout.finishLoadMore(2000);
                // With totalCount 25 and pageSize 10: page 1 gives 25 > 10 and loads page 2, page
                // 2 gives 25 > 20 and loads page 3, page 3 gives 25 > 30 false and shows "no more
                // data".
                if (totalCount > pageNum * pageSize) {
                    pageNum++;
                    loadScenicPage();
                } else {
                    ToastUtils.showToast(SelectSceniceActivity.this, R.string.no_more_data);
                }
            }
        });
        recycleview.setAdapter(adapter);
    }

    @Override
    public void onSuccess(ScenicContract.Presenter presenter) {

    }

    @Override
    public boolean isActive() {
        // Always reports inactive, unlike the other screens, which return visible.
        return false;
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onFailure(String errMsg) {

    }

    @Override
    public Context getContext() {
        return this;
    }
}
