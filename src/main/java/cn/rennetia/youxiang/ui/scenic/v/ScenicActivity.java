/*
 * Shows a paged list of scenic spots in a RecyclerView and switches between a location-based
 * listing and a search by name. initContext reads the location and a search flag from the "bundle"
 * extra, sends the first request through the presenter, and then wires up the list, the back
 * button, the search field and the load-more footer. The presenter answers through showScenic or
 * showSearchResult, which fill the shared scenicBeans list. Each method clears that list on page 1
 * and appends on later pages, then refreshes the adapter. Listing and search keep separate page
 * counters and totals, and isSearching decides which pair load-more advances.
 */
package cn.rennetia.youxiang.ui.scenic.v;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.baselib.adapter.BaseRecyclerAdapter;
import cn.rennetia.youxiang.baselib.adapter.RecyclerItemHolder;
import cn.rennetia.youxiang.baselib.base.BaseActivity;
import cn.rennetia.youxiang.baselib.utils.RouterUtils;
import cn.rennetia.youxiang.baselib.utils.ToastUtils;
import cn.rennetia.youxiang.holder.ScenicHolder;
import cn.rennetia.youxiang.model.ScenicBean;
import cn.rennetia.youxiang.model.ScenicInfo;
import cn.rennetia.youxiang.ui.scenic.contract.ScenicContract;
import cn.rennetia.youxiang.ui.scenic.presenter.ScenicPagePresenter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 景点页面
 */
@Route(path = "/app/ScenicActivity")
public class ScenicActivity extends BaseActivity implements View.OnClickListener, ScenicContract.View2 {
    
    @BindView(R.id.back_layout)
    public LinearLayout back_layout;
    
    @BindView(R.id.search_edt)
    public EditText search_edt;
    
    @BindView(R.id.search_tv)
    public TextView search_tv;
    
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refresh_layout;
    
    @BindView(R.id.recycleview)
    public RecyclerView recycleview;
    
    
    private LayoutInflater inflater;
    private BaseRecyclerAdapter adapter;
    private ScenicContract.Presenter presenter;
    
    /**
     * 景点列表、周边游 接口请求信息
     */
    private ScenicInfo requestInfo;
    
    /**
     * The adapter holds this same list instance, so the show methods change it in place and then
     * call notifyDataSetChanged.
     */
    private List<ScenicBean> scenicBeans = new ArrayList<>();
    
    /**
     * 列表总数
     */
    private int listTotal;
    /**
     * 搜索结果总数
     */
    private int searchTotal;
    /**
     * 搜索 起始页
     */
    private int searchPage = 1;
    
    /**
     * 分页查询每页数据 最大数
     */
    private int pageSize = 10;
    //用于判断是否为搜索结果页
    private Boolean isSearching = false;
    // 列表 当前页
    private int page = 1;
    
    @Override
    protected int getLayoutId() {
        return R.layout.activity_scenic;
    }
    
    @Override
    protected void initViews() {
        
    }
    
    @Override
    public void setPresenter(ScenicContract.Presenter presenter) {
        this.presenter = presenter;
    }
    
    @Override
    protected void initContext() {
        super.initContext();
        presenter = new ScenicPagePresenter(this);
        requestInfo = new ScenicInfo();
        inflater = LayoutInflater.from(this);
        // 设置当前经纬度
        requestInfo.request.location = getIntent().getBundleExtra("bundle").getString("location");
        requestInfo.request.latitude = getIntent().getBundleExtra("bundle").getString("latitude");
        requestInfo.request.longitude = getIntent().getBundleExtra("bundle").getString("longitude");
        isSearching = getIntent().getBundleExtra("bundle").getBoolean("search", false);
        if (getIntent().getBundleExtra("bundle").getBoolean("search", false)) {
            searchScenicList();
        } else {
            loadScenicList();
        }

        recycleview.setLayoutManager(new LinearLayoutManager(this));
        setupRecyclerView();
        back_layout.setOnClickListener(this);
        search_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                
            }
            
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the field completely leaves search mode and reloads the location list
                // from page 1. Text made only of spaces shows a toast and leaves isSearching as it
                // was. Other text only switches to search mode; the request waits for Enter.
                if (! TextUtils.isEmpty(s)) {
                    if (s.toString().trim().length() > 0) {
                        isSearching = true;
                    } else {
                        ToastUtils.showToast(ScenicActivity.this, "输入错误，请重新输入");
                    }
                } else {
                    isSearching = false;
                    page = 1;
                    loadScenicList();
                }
            }
            
            @Override
            public void afterTextChanged(Editable s) {
                
            }
        });
        search_edt.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    // 收起键盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    // The soft keyboard is hidden through the window token of whichever view
                    // currently has focus.
                    imm.hideSoftInputFromWindow(ScenicActivity.this.getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    
                    // A search is sent only for text that is not empty and not blank. Resetting
                    // searchPage to 1 makes showSearchResult replace the list instead of
                    // appending to it.
                    if (! TextUtils.isEmpty(search_edt.getText()) && (search_edt.getText() == null || search_edt.getText().toString().trim().length() != 0)) {
                        searchPage = 1;
                        searchScenicList();
                    }
                }
                // Returning false leaves the key event unconsumed, so the EditText still handles
                // Enter itself.
                return false;
            }
        });
    }
    
    private void searchScenicList() {
        // A fresh ScenicInfo is built here, so the search request carries none of the location
        // fields kept in the shared requestInfo. The name sent is the field's current text.
        ScenicInfo requestInfo = new ScenicInfo();
        requestInfo.request.pagesize = pageSize + "";
        requestInfo.request.page = searchPage + "";
        requestInfo.request.secnicName = search_edt.getText().toString();
        presenter.searchScenic(requestInfo);
    }
    
    private void loadScenicList() {
        // This reuses the shared requestInfo, which already holds the location from initContext;
        // only page and pagesize change before the presenter is given it and asked to refresh.
        isSearching = false;
        requestInfo.request.page = page + "";
        requestInfo.request.pagesize = pageSize + "";
        presenter.setScenicInfo(requestInfo);
        presenter.refreshScenic();
    }
    
    
    /**
     * 初始化recycleview
     */
    private void setupRecyclerView() {
        adapter = new BaseRecyclerAdapter(scenicBeans, this) {
            @Override
            protected RecyclerItemHolder onCreateItemHolder(ViewGroup parent, int viewType) {
                View view = inflater.inflate(R.layout.scenic_recl_item, parent, false);
                return new ScenicHolder(view);
            }
        };
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The adapter position indexes scenicBeans directly, because the adapter is backed
                // by that same list.
                ScenicBean scenicBean = scenicBeans.get(position);
                Bundle bundle = new Bundle();
                bundle.putString("scenicId", scenicBean.getId());
                bundle.putString("name", scenicBean.getName());
                bundle.putString("objectType", "0");
                RouterUtils.navigate("/app/ScenicDetailActivity", "bundle", bundle);
            }
        });
        // Pull-to-refresh is turned off, so the footer's load-more is the only way to fetch
        // further pages.
        refresh_layout.setEnableRefresh(false);
        refresh_layout.setEnableLoadMore(true);
        refresh_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The footer is told to finish after 2000 ms, whenever the response arrives and
                // whether or not a request is sent.
                refresh_layout.finishLoadMore(2000);
                if (isSearching) {
                    // The next search page is requested only while the total exceeds the rows
                    // already covered. With searchTotal 25 and pageSize 10, page 1 gives 25 > 10
                    // and loads page 2, and 25 > 20 loads page 3. Then 25 > 30 fails and the toast
                    // is shown.
                    if (searchTotal > (pageSize * searchPage)) {
                        searchPage = searchPage + 1;
                        searchScenicList();
                    } else {
                        ToastUtils.showToast(ScenicActivity.this, R.string.no_more_data);
                    }
                } else {
                    // This uses the same rule for the location list against listTotal and page.
                    // For example, with listTotal 10 there is no second page, because 10 > 10 is
                    // false.
                    if (listTotal > (page * pageSize)) {
                        page = page + 1;
                        loadScenicList();
                    } else {
                        ToastUtils.showToast(ScenicActivity.this, R.string.no_more_data);
                    }
                }
                
            }
        });
        recycleview.setAdapter(adapter);
    }
    
    
    @Override
    public boolean isActive() {
        return false;
    }
    
    @Override
    public void hideLoading() {
        
    }
    
    @Override
    public void showLoading() {
        
    }
    
    @Override
    public void onFailure(String error) {
        
    }
    
    @Override
    public Context getContext() {
        return this;
    }
    
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_layout:
                finish();
                break;
            default:
                break;
        }
        
    }
    
    
    @Override
    public void showScenic(ScenicInfo scenicInfo) {
        if (scenicInfo != null) {
            // listTotal is overwritten on every response, so load-more always checks against the
            // latest total from the server.
            listTotal = scenicInfo.getTotalcount();
            // On page 1 the old rows are dropped. Returning to the listing after a search
            // therefore replaces the search results instead of appending to them.
            if (page == 1 && scenicBeans.size() > 0) {
                scenicBeans.clear();
            }
            scenicBeans.addAll(scenicInfo.getResult());
            // The null check covers a response that arrives before setupRecyclerView has created
            // the adapter.
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }
    
    @Override
    public void showSearchResult(ScenicInfo info) {
        if (info != null) {
            // Load-more is switched on again each time a search result arrives.
            refresh_layout.setEnableLoadMore(true);
            searchTotal = info.getTotalcount();
            // Enter resets searchPage to 1, so a new search replaces the list, while load-more
            // pages append to it.
            if (searchPage == 1) {
                scenicBeans.clear();
            }
            searchTotal = info.getTotalcount();
            scenicBeans.addAll(info.getResult());
            adapter.notifyDataSetChanged();
        }
    }
}
