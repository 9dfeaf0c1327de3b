/*
 * Activity that lets the user pick a city and returns it to the screen that opened it. A list
 * header holds the current city, a four-column hot-city grid and a three-column history grid.
 * Below it, a paged region list, sorted and indexed by first letter, is driven by a side letter
 * bar. initContext builds the presenter, header and adapters and loads page one, and replies
 * arrive in showCityList. Tapping a hot city, history entry or region row asks the presenter for
 * that region; onCitySelected then sends back name, code and coordinates, saves the name to
 * history and finishes.
 */
package cn.rennetia.youxiang.ui.selectcity.v;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.baselib.adapter.BaseListAdapter;
import cn.rennetia.youxiang.baselib.adapter.BaseRecyclerAdapter;
import cn.rennetia.youxiang.baselib.adapter.ItemViewHolder;
import cn.rennetia.youxiang.baselib.adapter.RecyclerItemHolder;
import cn.rennetia.youxiang.baselib.base.BaseActivity;
import cn.rennetia.youxiang.baselib.utils.ToastUtils;
import cn.rennetia.youxiang.baselib.view.title.TitleHelper;
import cn.rennetia.youxiang.holder.CurrentCityViewHolder;
import cn.rennetia.youxiang.holder.RegionHolder;
import cn.rennetia.youxiang.model.PositioningCityInfo;
import cn.rennetia.youxiang.model.PositioningHotCity;
import cn.rennetia.youxiang.model.PositioningRegionBean;
import cn.rennetia.youxiang.net.RegionComparator;
import cn.rennetia.youxiang.ui.selectcity.contract.SelectCityContract;
import cn.rennetia.youxiang.ui.selectcity.presenter.SelectCityPresenterImpl;
import cn.rennetia.youxiang.view.SideLetterBar;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

@Route(path = "/app/SelectCity")
public class SelectCity extends BaseActivity implements SelectCityContract.View2 {

    @BindView(R.id.region_recl)
    public ListView region_recl;
    /**
     * Not bound by ButterKnife: these live in the list header and stay null until
     * createHeaderView runs.
     */
    TextView currentCityTv;
    TextView locateCityTv;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.letter_tv)
    SideLetterBar letter_tv;
    @BindView(R.id.tv_letter_overlay)
    TextView tv_letter_overlay;
    private TitleHelper titleBar;
    private LayoutInflater inflater;
    public RecyclerView hotCityRecl;
    private TextView historyEmptyTv;
    public RecyclerView historyCityRecl;
    private BaseRecyclerAdapter hotCityAdapter;
    private BaseListAdapter regionAdapter;
    private BaseRecyclerAdapter historyAdapter;
    private SelectCityContract.Presenter presenter;
    /**
     * Hot cities of the latest reply only; showCityList replaces them on every page.
     */
    private List<PositioningHotCity> hotCities = new ArrayList<>();
    /**
     * Regions from all loaded pages, kept sorted with RegionComparator; the region adapter and its
     * letter index both read this same list.
     */
    private List<PositioningRegionBean> regions = new ArrayList<>();
    /**
     * Up to three history names, most recent first, backing the history grid; filled once in
     * initViews.
     */
    private List<String> historyList = new ArrayList<>();
    /**
     * Every stored history name, held most recent first while the screen is open and flipped back
     * to oldest first in onCitySelected before saving.
     */
    private List<String> historyCities = new ArrayList<>();
    private List<String> tempCities = new ArrayList<>();
    /**
     * Total reported by the server, compared with page * pageSize to decide whether another page
     * exists.
     */
    private int totalCount;
    /**
     * One-based page number sent with each list request; a reply while this is 1 clears the region
     * list.
     */
    private int page = 1;
    private int pageSize = 10;

    /**
     * Sets up the title bar once views are bound; the back action only finishes, without setting a
     * result.
     */
    @Override
    protected void onBindComplete() {
        super.onBindComplete();
        titleBar = new TitleHelper(this);
        titleBar.setCenterTextResource(R.string.select_city_title);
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

    /**
     * Inflates the list header and stores its views in fields; called once from initContext,
     * before setupLists uses hotCityRecl, historyCityRecl and historyEmptyTv.
     */
    private View createHeaderView() {
        View view = inflater.inflate(R.layout.list_view_head_item, null);
        currentCityTv = (TextView) view.findViewById(R.id.current_city_tv);
        hotCityRecl = (RecyclerView) view.findViewById(R.id.hot_city_recl);
        historyCityRecl = (RecyclerView) view
                .findViewById(R.id.history_city_recl);
        locateCityTv = (TextView) view.findViewById(R.id.c_tv);
        historyEmptyTv = (TextView) view.findViewById(R.id.his_tv);
        return view;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_city;
    }

    @Override
    protected void initViews() {
        // The opening intent must carry a bundle extra named bundle; with a non-empty name, that
        // name becomes the current city and stored history is loaded into the grid.
        if (!TextUtils.isEmpty(getIntent().getBundleExtra("bundle").getString("name"))) {
            currentCityTv.setText(getIntent().getBundleExtra("bundle").getString("name"));
            SharedPreferences sp = getSharedPreferences("tempHistory",
                    Context.MODE_PRIVATE);
            // History is saved as a JSON array of names, oldest first, under temp_his in the
            // tempHistory preferences.
            String tempData = sp.getString("temp_his", "");
            if (!TextUtils.isEmpty(tempData)) {
                historyCities = JSON.parseArray(tempData, String.class);
                if (historyCities != null && historyCities.size() > 0) {
                    // Most recent first; show at most three entries
                    Collections.reverse(historyCities);
                    // Example: stored [A, B, C, D] is reversed to [D, C, B, A], and the grid gets
                    // D, C, B.
                    if (historyCities.size() > 3) {
                        for (int i = 0; i < 3; i++) {
                            historyList.add(historyCities.get(i));
                        }
                    } else {
                        for (int i = 0; i < historyCities.size(); i++) {
                            historyList.add(historyCities.get(i));
                        }
                    }
                }
            }
            if (historyList.size() > 0) {
                // historyAdapter is created in setupLists, so that must have run before this
                // point; setupLists hid the list while history was still empty.
                historyCityRecl.setVisibility(View.VISIBLE);
                historyEmptyTv.setVisibility(View.VISIBLE);
                historyAdapter.notifyDataSetChanged();
            }
        } else {
            // Keep the stored history (most recent first) so onCitySelected appends to it
            String tempData = getSharedPreferences("tempHistory", Context.MODE_PRIVATE)
                    .getString("temp_his", "");
            if (!TextUtils.isEmpty(tempData)) {
                List<String> stored = JSON.parseArray(tempData, String.class);
                if (stored != null) {
                    historyCities = stored;
                    Collections.reverse(historyCities);
                }
            }
        }
    }

    @Override
    protected void initContext() {
        super.initContext();
        letter_tv.setOverlay(tv_letter_overlay);
        letter_tv.setOnLetterChangedListener(new SideLetterBar.OnLetterChangedListener() {
            @Override
            public void onLetterChanged(String letter) {
                // Example: sorted first letters A, A, B, C give positions A=0, B=2, C=3, so
                // touching B selects row 3 once the header is counted. A letter with no cities
                // gives -1, which selects row 0, the header.
                int position = regionAdapter.getTypeOf(letter);
                // Offset by one for the list header
                region_recl.setSelection(position + 1);
            }
        });
        // The header and the adapters inflate with this, so it is set before createHeaderView
        // and setupLists.
        inflater = LayoutInflater.from(this);
        // Created before requestCityList, which calls it.
        presenter = new SelectCityPresenterImpl(this);
        requestCityList();
        // The header is added before setupLists attaches the adapter, and this call fills the
        // header fields that setupLists and the click listener below use.
        region_recl.addHeaderView(createHeaderView());
        setupLists();


        locateCityTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the locate label puts the intent's name back as the current city;
                // nothing is returned to the caller.
                currentCityTv.setText(getIntent().getBundleExtra("bundle").getString("name"));
            }
        });
    }

    /**
     * Builds a list request from the intent's name and area code plus the current page and page
     * size, all sent as strings.
     */
    private void requestCityList() {
        PositioningCityInfo info = new PositioningCityInfo();
        info.request.name = getIntent().getBundleExtra("bundle").getString("name");
        info.request.areaCode = getIntent().getBundleExtra("bundle").getString("areaCode");
        info.request.page = page + "";
        info.request.pagesize = pageSize + "";
        presenter.loadCityList(info);
    }

    private void setupLists() {
        refresh_layout.setEnableRefresh(false);
        refresh_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // The load-more footer is closed after 2000 ms whether or not another page is
                // requested.
                refresh_layout.finishLoadMore(2000);
                // Example with totalCount 25 and pageSize 10: on page 1 and page 2 the next page
                // loads, since 25 exceeds 10 and 20; on page 3, 25 is not above 30, so only the
                // toast shows.
                if (totalCount > page * pageSize) {
                    page++;
                    requestCityList();
                } else {
                    ToastUtils.showToast(SelectCity.this, R.string.no_more_data);
                }
            }
        });
        hotCityRecl.setLayoutManager(new GridLayoutManager(this, 4));
        // Hot cities bind through CurrentCityViewHolder in the four-column grid.
        hotCityAdapter = new BaseRecyclerAdapter(hotCities, this) {

            @Override
            protected RecyclerItemHolder onCreateItemHolder(ViewGroup parent, int viewType) {
                return new CurrentCityViewHolder(inflater.inflate(R.layout.select_hot_city_item, null));
            }
        };
        hotCityAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Resets every attached cell to the plain style before the tapped one is
                // highlighted; getChildAt gives null for cells not attached, and those are
                // skipped.
                for (int i = 0; i < hotCityAdapter.getItemCount(); i++) {
                    if (hotCityRecl.getChildAt(i) != null) {
                        (hotCityRecl.getChildAt(i)).findViewById(R.id.current_city_tv)
                                .setBackgroundResource(R.drawable.bg_solic_white_grey_rect_r5);
                        ((TextView) (hotCityRecl.getChildAt(i)).findViewById(R.id.current_city_tv))
                                .setTextColor(getResources().getColor(R.color.C_2e2e2e));
                    }
                }
                TextView hotTv = (TextView) (hotCityRecl.getChildAt(position)).findViewById(R.id.current_city_tv);
                hotTv.setBackgroundResource(R.drawable.bg_solid_whit_stroke_org_r5);
                hotTv.setTextColor(getResources().getColor(R.color.colorOrange));
                // The header shows the tapped name at once, but the screen closes only after the
                // region lookup replies.
                currentCityTv.setText(hotCities.get(position).getName());
                presenter.loadRegionByName(hotCities.get(position).getName());
            }
        });
        hotCityRecl.setAdapter(hotCityAdapter);

        regionAdapter = new BaseListAdapter(regions, this) {

            private String[] letters;
            // letters records the letter at the start of each group; letterPositions maps each
            // letter to the first row with it in regions.
            private HashMap<String, Integer> letterPositions;

            @Override
            protected ItemViewHolder createViewHolder(Activity activity, int type) {
                return new RegionHolder(SelectCity.this, regions);
            }

            @Override
            public int getCount() {
                return regions.size();
            }

            @Override
            public void init() {
                super.init();
                letterPositions = new HashMap<>();
                int count = regions.size();
                letters = new String[count];
                // Remember the first position of each initial letter
                for (int i = 0; i < count; i++){
                    String currentLetter = regions.get(i).getFirstLetter();
                    String preLetter = i >= 1 ? regions.get(i - 1).getFirstLetter() : "";
                    // A row starts a group when its letter differs from the previous row's, so
                    // only the first row of each letter is indexed.
                    if (!TextUtils.equals(currentLetter, preLetter)) {
                        letterPositions.put(currentLetter, i);
                        letters[i] = currentLetter;
                    }
                }

            }

            @Override
            public int getTypeOf(String letter) {
                super.getTypeOf(letter);
                Integer position = letterPositions.get(letter);
                return (position == null) ? -1 : position;
            }

        };
        region_recl.setAdapter(regionAdapter);
        region_recl.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the list header
                position = position - 1;
                if (position < 0) {
                    return;
                }
                // A region tap only starts the lookup; onCitySelected handles the reply.
                presenter.loadRegionByName(regions.get(position).getName());
            }
        });

        historyCityRecl.setLayoutManager(new GridLayoutManager(this, 3));
        // The grid and its label start hidden when no history was loaded.
        if (historyList.size() == 0) {
            historyCityRecl.setVisibility(View.GONE);
            historyEmptyTv.setVisibility(View.GONE);
        }
        historyAdapter = new BaseRecyclerAdapter(historyList, this) {

            @Override
            protected RecyclerItemHolder onCreateItemHolder(ViewGroup parent, int viewType) {
                // History cells reuse the hot-city layout; each bind finds the text view from the
                // root captured at construction and shows the name string.
                return new RecyclerItemHolder(inflater.inflate(R.layout.select_hot_city_item, null)) {

                    private View root;
                    private TextView cityText;

                    {
                        root = getRootView();
                    }

                    @Override
                    public void bindView(Activity parent, Object obj, int pos) {
                        super.bindView(parent, obj, pos);
                        cityText = (TextView) root.findViewById(R.id.current_city_tv);
                        cityText.setText((String) obj);
                    }

                };
            }
        };

        historyCityRecl.setAdapter(historyAdapter);
        historyAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The same highlight reset as the hot-city grid, applied to the history cells.
                for (int i = 0; i < historyAdapter.getItemCount(); i++) {
                    if (historyCityRecl.getChildAt(i) != null) {
                        (historyCityRecl.getChildAt(i)).findViewById(R.id.current_city_tv)
                                .setBackgroundResource(R.drawable.bg_solic_white_grey_rect_r5);
                        ((TextView) (historyCityRecl.getChildAt(i)).findViewById(R.id.current_city_tv))
                                .setTextColor(getResources().getColor(R.color.C_2e2e2e));
                    }
                }
                TextView historyTv = (TextView) (historyCityRecl.getChildAt(position)).findViewById(R.id.current_city_tv);
                historyTv.setBackgroundResource(R.drawable.bg_solid_whit_stroke_org_r5);
                historyTv.setTextColor(getResources().getColor(R.color.colorOrange));
                // History entries hold only a name, so the lookup by that name supplies the code
                // and coordinates.
                currentCityTv.setText(historyList.get(position));
                presenter.loadRegionByName(historyList.get(position));
            }
        });
    }


    @Override
    public void setPresenter(SelectCityContract.Presenter presenter) {

    }

    @Override
    public boolean isActive() {
        // Reports the inherited visible flag.
        return visible;
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onFailure(String returnMsg) {

    }

    @Override
    public Context getContext() {
        // Returns the activity itself, which the presenter passes with each request.
        return this;
    }

    @Override
    public void showCityList(PositioningCityInfo cityInfo) {
        if (hotCities != null) {
            hotCities.clear();
        }
        // The total comes from each reply and drives the load-more check.
        totalCount = cityInfo.getTotalcount();
        // The hot list is replaced by the latest page's list, since it was cleared above.
        hotCities.addAll(cityInfo.getHotList());
        hotCityAdapter.notifyDataSetChanged();
        // Page 1 starts the region list over; later pages are appended and the whole list is
        // sorted again.
        if (page == 1) {
            regions.clear();
        }
        regions.addAll(cityInfo.getCityList());

        Collections.sort(regions, new RegionComparator());
        // The letter index is rebuilt after sorting, because appended rows shift the first row of
        // each letter.
        regionAdapter.init();
        regionAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCitySelected(String name, String areaCode, String locationLongitude, String locationLatitude) {
        Intent data = new Intent();
        // Every occurrence of that character is removed before the name is returned and stored in
        // history.
        String cityName = name.replace("市", "");
        data.putExtra("cityName", cityName);
        data.putExtra("cityCode", areaCode);
        // Coordinates are sent joined as longitude,latitude and also as two separate extras.
        data.putExtra("location", locationLongitude + "," + locationLatitude);
        data.putExtra("latitude", locationLatitude);
        data.putExtra("longitude", locationLongitude);
        // Result code 209 with these extras goes to the screen that opened this one.
        setResult(209, data);
        // Restore the stored order (reversed for display), then append the chosen city last
        Collections.reverse(historyCities);
        for (int i = 0; i < historyCities.size(); i++) {
            if (historyCities.get(i).equals(cityName)) {
                historyCities.remove(cityName);
            }
        }
        historyCities.add(cityName);
        String historyJson = JSON.toJSONString(historyCities);
        SharedPreferences sp = getSharedPreferences("tempHistory",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor ed = sp.edit();
        ed.putString("temp_his", historyJson);
        // commit writes synchronously, so the history is saved before finish runs.
        ed.commit();
        finish();
    }


}
