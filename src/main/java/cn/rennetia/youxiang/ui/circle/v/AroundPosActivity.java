/*
 * Lists points of interest around a latitude and longitude passed in a "bundle" extra, and returns
 * the chosen place to the caller. initViews reads the coordinates and city code, builds the list,
 * and starts the first search only when a city code is present. searchNearbyPois issues an
 * asynchronous AMap POI search for currentPage with pages of 20 within 5000 m. onPoiSearched
 * replaces the list for page 0, appends later pages and advances currentPage. The load-more
 * listener keeps searching until currentPage reaches totalPages. Tapping the header or a row
 * finishes with result code 113 and a "location" extra holding either the hide-position text or
 * the POI title.
 */
package cn.rennetia.youxiang.ui.circle.v;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.adapter.AroundPosAdapter;
import cn.rennetia.youxiang.baselib.base.BaseActivity;
import cn.rennetia.youxiang.baselib.utils.StringUtils;
import cn.rennetia.youxiang.baselib.utils.ToastUtils;
import cn.rennetia.youxiang.baselib.utils.Logger;
import cn.rennetia.youxiang.baselib.view.DividerItemDecoration;
import cn.rennetia.youxiang.baselib.view.title.TitleHelper;
import cn.rennetia.youxiang.ui.circle.contract.CircleBaseContract;
import cn.rennetia.youxiang.ui.circle.presenter.CircleViewGuard;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

@Route(path = "/app/AroundPosActivity")
public class AroundPosActivity extends BaseActivity implements CircleBaseContract.BasePresenter,
        PoiSearch.OnPoiSearchListener{
    @BindView(R.id.rcvAround)  RecyclerView rcvAround;
    private AroundPosAdapter adapter;
    private CircleBaseContract.BaseView presenter;
    /**
     * Created once in initViews and shared by the header and row click handlers.
     */
    private Intent resultIntent; //返回判断位置信息
    private TitleHelper titleBar;
    private PoiSearch poiSearch;
    private PoiSearch.Query query;
    // 当前纬度
    private double latitude;
    // 当前经度
    private double longitude;
    // 当前城市
    private String cityCode;
    /**
     * Built from the incoming coordinates on the first search and reused for every later page.
     */
    private LatLonPoint latLonPoint;
    /**
     * Never changed here, so every page is requested with the same keyword.
     */
    private String keyword = "";
    //搜索结果
    private PoiResult poiResult = PoiResult.createPagedResult(null, null, null, null, -1, -1, null);
    // 当前页面，从0开始计数
    private int currentPage = 0;
    //总页数
    private int totalPages;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_around_pos;
    }

    @Override
    protected void initContext() {
        super.initContext();
        // Created with this activity as its view side; setPresenter can replace it later.
        presenter = new CircleViewGuard(this);
    }

    @Override
    protected void onBindComplete() {
        super.onBindComplete();
        titleBar = new TitleHelper(this);
        titleBar.setTitleText(R.string.title_location_position);
        titleBar.setLeftIcon(R.drawable.nav_icon_back);
        titleBar.setLeftText(R.string.txt_common_back);
        titleBar.setTitleColor(R.color.colorWhite);
        titleBar.getLeftView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void initViews() {
        if (null == resultIntent) {
            resultIntent = new Intent();
        }
        //初始化列表
        initList();
        // Expects the latitude, longitude and cityCode keys that
        // PublishCirclePresenter.openLocationPicker puts into its bundle.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        //纬度
        latitude = bundle.getDouble("latitude");
        //经度
        longitude = bundle.getDouble("longitude");
        //城市code
        cityCode = bundle.getString("cityCode", "");
        // Without a city code no search runs and the list keeps only its header.
        if(StringUtils.isNotBlank(cityCode)){
            searchNearbyPois();
        }
    }

    @Override
    public void setPresenter(CircleBaseContract.BaseView presenter) {
        this.presenter = presenter;
    }

    @Override
    public boolean isActive() {
        // Returns the visible flag inherited from BaseActivity.
        return visible;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onFailure(String msg) {
        // Every failure message is shown as a toast.
        ToastUtils.showToast(this, msg);
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * 初始化列表
     */
    private void initList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rcvAround.setLayoutManager(layoutManager);
        rcvAround.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL, R.drawable.vertical_divider_1dp));
        adapter = new AroundPosAdapter(R.layout.item_cur_pos_list, poiResult.getPois());
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                Logger.debug("当前页数",currentPage);
                // For example, after pages 0 and 1 have loaded, currentPage is 2, so with
                // totalPages 2 the next request ends loading.
                if (currentPage >= totalPages) {
                    adapter.loadMoreEnd();
                } else {
                    Logger.debug("当前请求页码",currentPage);
                    searchNearbyPois();
                }
            }
        }, rcvAround);
        // Turns load-more off when the first page does not fill the list, so it is not triggered
        // right away.
        adapter.disableLoadMoreIfNotFullPage();
        View headerView = LayoutInflater.from(this).inflate(R.layout.item_cur_pos_header, null);
        adapter.addHeaderView(headerView);
        rcvAround.setAdapter(adapter);

        adapter.getHeaderLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //隐藏位置信息
                resultIntent.putExtra("location", getString(R.string.txt_hide_position));
                // 113 is the code the publish screen used as its request code when opening this
                // activity.
                setResult(113, resultIntent);
                finish();
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Returns the tapped POI's title as the location text.
                resultIntent.putExtra("location", ((PoiItem) AroundPosActivity.this.adapter.getData().get(position)).getTitle());
                setResult(113, resultIntent);
                finish();
            }
        });
    }


    /*
	*搜索周边数据
	 */
    protected void searchNearbyPois() {
        // A new query is kept in the field so onPoiSearched can ignore results from an older
        // query.
        query = new PoiSearch.Query(keyword, "", cityCode);
        query.setPageSize(20);// 设置每页最多返回多少条poiitem
        // The page number is 0-based and taken from currentPage.
        query.setPageNum(currentPage);// 设置查询页码
        if (latLonPoint == null) {
            latLonPoint = new LatLonPoint(latitude, longitude);
        }
        poiSearch = new PoiSearch(AroundPosActivity.this, query);
        poiSearch.setOnPoiSearchListener(this);
        // Limits results to 5000 metres around the stored point.
        poiSearch.setBound(new PoiSearch.SearchBound(latLonPoint, 5000, true));
        //异步调用
        poiSearch.searchPOIAsyn();
    }

    /**
     * POI信息查询回调方法
     */
    @Override
    public void onPoiSearched(PoiResult result, int rcode) {
        if (result != null) {
            Logger.debug("周边搜索结果总页数",result.getPageCount());
        }
        Logger.debug("周边搜索结果当前页数",currentPage);
        // Only rcode 1000 counts as success; a null result or null query with that code changes
        // nothing.
        if (rcode == 1000) {
            if (result != null && result.getQuery() != null) {// 搜索poi的结果
                if (result.getQuery().equals(query)) {// 是否是同一条
                    poiResult = result;
                    // 返回值未使用
                    poiResult.getSearchSuggestionCitys();
                    //获取总页数
                    totalPages = poiResult.getPageCount();
                    //获取数据
                    ArrayList<PoiItem> poiItems = poiResult.getPois();// 取得当前页的poiitem数据
                    // Page 0 replaces the list, and each later page is appended and ends the
                    // load-more spinner.
                    if (currentPage == 0) {
                        adapter.setNewData(poiItems);
                    } else {
                        adapter.addData(poiItems);
                        adapter.loadMoreComplete();
                    }
                    // Advanced only here, so a failed page is requested again on the next
                    // load-more.
                    currentPage ++;
                }else {
                    // A failure on page 0 leaves the list as it is, because no load-more is in
                    // progress.
                    if (currentPage != 0) {
                        adapter.loadMoreFail();
                    }
                }
            }
        } else {
            if (currentPage != 0) {
                adapter.loadMoreFail();
            }
        }

    }

    @Override
    public void onPoiItemSearched(PoiItem item, int i) {

    }
}
