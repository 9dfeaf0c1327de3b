/*
 * A picker screen in four modes chosen by cityGrade: provinces, the cities of one province, scenic
 * areas and airports. Province mode opens a second copy of itself in city mode and waits for its
 * result. When a city is picked, the child returns it and the parent forwards it on and closes, so
 * both screens unwind together. Scenic, province and city lists come from the presenter; the
 * airport list arrives sorted in the launching intent. A search box filters a local copy of the
 * loaded list. The letter index on the right uses the selector map, which is rebuilt on every list
 * change, to scroll to the first row of each letter.
 */
package cn.rennetia.youxiang.ui.shop.v;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.base.BaseActivity;
import cn.rennetia.youxiang.base.BindData;
import cn.rennetia.youxiang.base.MyApp;
import cn.rennetia.youxiang.net.JsonCallback;
import cn.rennetia.youxiang.ui.home.bean.Area;
import cn.rennetia.youxiang.ui.shop.CityListControl;
import cn.rennetia.youxiang.ui.shop.adapter.CityListAdapter;
import cn.rennetia.youxiang.ui.shop.bean.CityUseBean;
import cn.rennetia.youxiang.ui.shop.buyticket.util.SortUtils;
import cn.rennetia.youxiang.ui.shop.p.CityListPresenter;
import cn.rennetia.youxiang.utils.SharedPreferenceHelper;
import cn.rennetia.youxiang.utils.StatusBarStyle;
import cn.rennetia.youxiang.widget.FastScrollLinearLayoutManager;
import cn.rennetia.youxiang.widget.FontTextView;
import cn.rennetia.youxiang.widget.ProgressDialog;

import com.amap.api.location.AMapLocation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CityListActivity extends BaseActivity implements CityListControl.View, CityListAdapter.onCityListItemClickListener, TextWatcher {

    /**
     * The four grade values also serve as request and result codes, so each mode's result code
     * tells the caller which mode answered.
     */
    public static final int CITY_LIST_GRADE_ONE = 11;
    public static final int CITY_LIST_GRADE_TWO = 22;
    public static final int CITY_LIST_GRADE_SCENERY = 33;
    public static final int CITY_LIST_GRADE_AIR = 44;

    @BindView(R.id.et_city_list_search)
    EditText etSearch;

    @BindView(R.id.rl_city_list)
    RecyclerView rlCity;

    @BindView(R.id.fl_city_list_location_container)
    FrameLayout flLocationContainer;

    @BindView(R.id.ftv_city_list_location)
    FontTextView ftvLocation;

    private CityListControl.Presenter presenter;

    /**
     * Filled under the same keys this activity uses when it launches itself in city mode.
     */
    @BindData("cityId")
    private String cityId;

    @BindData("cityName")
    private String cityName;

    /**
     * Defaults to province mode when the launching intent gives no grade.
     */
    @BindData("cityGrade")
    private int cityGrade = CITY_LIST_GRADE_ONE;

    /**
     * Full unfiltered list kept for searching; it stays null until data arrives, and searching
     * before then does nothing.
     */
    private List<CityUseBean> allData;

    private CityUseBean clickCityData;
    /**
     * Built from the server's answer for the device location; tapping the location row returns it
     * only once isGetUseCurrentCityData is true.
     */
    private CityUseBean useCurrentCityData;

    private ProgressDialog progressDialog;

    private CityListAdapter cityListAdapter;

    private String searchContent;

    private boolean isGetUseCurrentCityData = false;

    @Override
    public int contentView() {
        return R.layout.activity_city_list;
    }

    @Override
    public void initial(Bundle instanceBundle) {
        ((View) toolbar.getParent()).setVisibility(View.VISIBLE);
        // All four content views are made visible up front, and some modes hide the location row
        // again below.
        etSearch.setVisibility(View.VISIBLE);
        flLocationContainer.setVisibility(View.VISIBLE);
        rlCity.setVisibility(View.VISIBLE);
        indexLayout.setVisibility(View.VISIBLE);
        progressDialog = new ProgressDialog(this);
        toolbar.setCenterTitleColor(getResources().getColor(R.color.white));
        setBackgroundColor(getResources().getColor(R.color.tablelayout_item_line_color));
        //设置toolbar标题和搜索框提示文字内容
        if (cityGrade == CITY_LIST_GRADE_ONE) {
            toolbar.setCenterTitle("省 份");
            etSearch.setHint(R.string.city_list_search_province_hint);
        } else if (cityGrade == CITY_LIST_GRADE_TWO) {
            toolbar.setCenterTitle(cityName);
            etSearch.setHint(R.string.city_list_search_city_hint);
        } else if (cityGrade == CITY_LIST_GRADE_AIR) {
            toolbar.setCenterTitle("机 场");
            etSearch.setHint(R.string.plane_citylist_hint_text);
            flLocationContainer.setVisibility(View.GONE);
        }else if(cityGrade==CITY_LIST_GRADE_SCENERY){
            toolbar.setCenterTitle("景 区");
        }
        etSearch.addTextChangedListener(this);
        //显示返回菜单
        showBackNavigation();
        presenter = new CityListPresenter(this);
        linearLayoutManager = new FastScrollLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rlCity.setLayoutManager(linearLayoutManager);
        // The scenic branch overrides the search hint set above and hides the location row, since
        // picking by current location does not apply here.
        if (cityGrade==CITY_LIST_GRADE_SCENERY) {
            //初始化景区列表数据逻辑:
            etSearch.setHint(R.string.plane_csenerylist_hint_text);
            flLocationContainer.setVisibility(View.GONE);
            cityListAdapter = new CityListAdapter(CityListActivity.this, false);
            cityListAdapter.setItemClickListener(CityListActivity.this);
            rlCity.setAdapter(cityListAdapter);
            double lat=0;
            double lon=0;
            // Missing preferences default to "0", and a value that fails to parse leaves 0, so the
            // request always goes out with some coordinates.
            try {
                //1. 获取经纬度信息
                lat = Double.parseDouble((String) SharedPreferenceHelper.get(this, "lat", "0"));
                lon = Double.parseDouble((String) SharedPreferenceHelper.get(this, "lon", "0"));
            }catch (Exception e){
            }
            //2.请求数据
            presenter.getSceneryList(lat,lon);
        }else if(cityGrade == CITY_LIST_GRADE_AIR){
            //初始化机场列表数据
            cityListAdapter = new CityListAdapter(CityListActivity.this, true);
            cityListAdapter.setItemClickListener(CityListActivity.this);
            rlCity.setAdapter(cityListAdapter);
            // The airport list is taken from the intent, not from the network, and is sorted by
            // pinyin before the letter index is built from it.
            List<CityUseBean> data = (ArrayList<CityUseBean>) getIntent().getSerializableExtra("JUMP_ATTR_KEY_CITY");
            SortUtils.sortByPinyin(data);
            allData = data;
            cityListAdapter.getData().clear();
            cityListAdapter.getData().addAll(allData);
            cityListAdapter.notifyDataSetChanged();
            selector.clear();
            // Only the first row of each letter is recorded. For example, letters [A, A, B] map A
            // to 0 and B to 2.
            for (int i = 0; i < allData.size(); i++) {
                String letter = allData.get(i).getFirstLetter();
                if (!selector.containsKey(letter)) {
                    selector.put(letter, i);
                }
            }
        }else{
            cityListAdapter = new CityListAdapter(CityListActivity.this, false);
            cityListAdapter.setItemClickListener(CityListActivity.this);
            rlCity.setAdapter(cityListAdapter);
            //初始化其他列表数据
            //请求城市数据
            presenter.getCityById(cityId);
            //请求当前定位城市
            AMapLocation GpsLocation = MyApp.getInstance().getMyLocation();
            if (GpsLocation != null && !TextUtils.isEmpty(GpsLocation.getProvince())) {
                // The last argument is 1 only when the location fix reported error code 0; with no
                // province known, empty names and 0 are sent instead.
                presenter.getUseCurrentLocation(GpsLocation.getProvince(), GpsLocation.getCity(), GpsLocation.getErrorCode() == 0 ? 1 : 0);
            } else {
                presenter.getUseCurrentLocation("", "", 0);
            }
        }
    }


    @Override
    protected void onStatusBarCompat() {
        StatusBarStyle.setStatusBarColor(this, R.color.tablelayout_item_line_color);
    }

    /**
     * 设置导航返回按钮
     */
    @Override
    protected void showBackNavigation() {
        setNavigationButton(R.drawable.back_but, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void getCityByIdResult(JsonCallback.ExtraData extraData, List<CityUseBean> cityUseBeen) {
        // Codes 0 and 1 are both accepted as success; results that arrive after the activity is
        // destroyed are dropped so that views are not touched.
        if ((extraData.code == 0 || extraData.code == 1) && !isDestroyed()) {
            // A null or empty list leaves the current rows and index as they were.
            if (cityUseBeen != null && cityUseBeen.size() > 0) {
                allData = cityUseBeen;
                cityListAdapter.getData().clear();
                cityListAdapter.getData().addAll(allData);
                cityListAdapter.notifyDataSetChanged();
               
                //构造字母索引条
                selector.clear();
                // Here the index relies on the server's isShowLetter flag rather than the first
                // occurrence, so if two rows with the same letter are flagged, the later position
                // wins.
                for (int i = 0; i < allData.size(); i++) {
                    CityUseBean city = cityUseBeen.get(i);
                    if (city.isShowLetter()) {
                        selector.put(city.getFirstLetter(), i);
                    }
                }
            }
        }
    }

    @Override
    public void getUseCurrentLocationResult(JsonCallback.ExtraData extraData, Area area) {
        // Only code 0 counts here, stricter than the city-list result, and a null area leaves the
        // location row disabled.
        if (extraData.code == 0 && !isDestroyed()) {
            if (area != null) {
                // The location entry gets an empty letter and no letter header, and its
                // coordinates are stored as strings of the area's numbers.
                useCurrentCityData = new CityUseBean("", area.getAreaId(), area.getName(), false, String.valueOf(area.getLon()), String.valueOf(area.getLat()));
                //显示定位城市
                ftvLocation.setText(useCurrentCityData.getName());
                isGetUseCurrentCityData = true;
            }
        }
    }

    @Override
    public void getCityByNameResult(List<CityUseBean> cityUseBeen) {

    }

    @Override
    public void hasNextDataResult(boolean isHasMore) {

    }

    @Override
    public void onCityListItemClick(int position, CityUseBean cityUseBean) {
        // Grades reach this switch only from the four constants; any other value ignores the tap.
        switch (cityGrade) {
            case CITY_LIST_GRADE_ONE:
                clickCityData = cityUseBean;
                Intent cityGradeTwoIntent = new Intent(this, CityListActivity.class);
                cityGradeTwoIntent.putExtra("cityGrade", CITY_LIST_GRADE_TWO);
                cityGradeTwoIntent.putExtra("cityId", clickCityData.getId());
                cityGradeTwoIntent.putExtra("cityName", clickCityData.getName());
                // Request code 22 matches the check in onActivityResult, which relays the child's
                // pick upward.
                startActivityForResult(cityGradeTwoIntent, CITY_LIST_GRADE_TWO);
                break;
            case CITY_LIST_GRADE_TWO:
                clickCityData = cityUseBean;
                Intent cityData = new Intent();
                if (!TextUtils.isEmpty(cityName)) {
                    // A copy is made so that renaming to "province.city" (for example
                    // "Hubei.Wuhan") does not change the row shown in the list.
                    CityUseBean bean = new CityUseBean(clickCityData.getFirstLetter(), clickCityData.getId(), clickCityData.getName(), clickCityData.isShowLetter(), clickCityData.getLon(), clickCityData.getLat());
                    bean.setName(cityName + "." + clickCityData.getName());
                    cityData.putExtra("city", bean);
                } else {
                    cityData.putExtra("city", clickCityData);
                }
                setResult(CITY_LIST_GRADE_TWO, cityData);
                finish();
                break;
            case CITY_LIST_GRADE_AIR:
                Intent airportData = new Intent();
                airportData.putExtra("RESULT_KEY_CITY_BEAN", cityUseBean);
                // Airport mode alone answers with RESULT_OK and its own key instead of a grade
                // code and "city".
                setResult(RESULT_OK, airportData);
                finish();
                break;
            case CITY_LIST_GRADE_SCENERY:
                clickCityData = cityUseBean;
                Intent scenData = new Intent();
                scenData.putExtra("city", clickCityData);
                setResult(CITY_LIST_GRADE_SCENERY, scenData);
                finish();
                break;
        }
    }

    @OnClick(R.id.fl_city_list_location_container)
    public void onClick() {
        // Taps before the location lookup succeeds are ignored, so nothing is returned on a failed
        // lookup.
        if (isGetUseCurrentCityData) {
            Intent cityData = new Intent();
            cityData.putExtra("city", useCurrentCityData);
            cityData.putExtra("isMyLoc", true);
            // The result code equals the current grade, so a province-mode caller sees 11 and a
            // city-mode parent sees 22 and relays it.
            setResult(cityGrade, cityData);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a city picked in the child passes; backing out of the child keeps this province
        // list open.
        if (requestCode == CITY_LIST_GRADE_TWO && resultCode == CITY_LIST_GRADE_TWO) {
            // Relays the child's intent unchanged under the province code and closes, so the
            // caller gets a single answer.
            setResult(CITY_LIST_GRADE_ONE, data);
            finish();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Matching is a plain substring test on the name; an empty box restores the full list.
        searchContent = etSearch.getText().toString();
        if (allData != null) {
            List<CityUseBean> data = new ArrayList<>();
            if (TextUtils.isEmpty(searchContent)) {
                data.addAll(allData);
            } else {
                for (CityUseBean bean : allData) {
                    if (bean.getName().contains(searchContent)) {
                        CityUseBean searchCity;
                        // Only the first match carries a letter header. For example, searching
                        // "jing" over [Beijing, Nanjing] yields Beijing with a header and Nanjing
                        // without one.
                        if (data.size() != 0) {
                            searchCity = new CityUseBean(bean.getFirstLetter(), bean.getId(), bean.getName(), false, bean.getLon(), bean.getLat());
                        } else {
                            searchCity = new CityUseBean(bean.getFirstLetter(), bean.getId(), bean.getName(), true, bean.getLon(), bean.getLat());
                        }
                        data.add(searchCity);
                    }
                }
            }
            cityListAdapter.getData().clear();
            cityListAdapter.getData().addAll(data);
            cityListAdapter.notifyDataSetChanged();
            // Rebuilt from the filtered rows, so index positions always point into what the
            // adapter currently shows.
            selector.clear();
            for (int i = 0; i < data.size(); i++) {
                String letter = data.get(i).getFirstLetter();
                if (!selector.containsKey(letter)) {
                    selector.put(letter, i);
                }
            }
        }
    }

    @Override
    public void showProgress() {
        // The checks make repeated show or dismiss calls harmless when several requests overlap.
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    @Override
    public void dismissProgress() {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Pending requests are cancelled before the base class tears down, so late callbacks find
        // isDestroyed() already set and skip their work.
        presenter.cancelRequest();
        super.onDestroy();
    }

    /**
     * Kept as a field so index touches can scroll with offset 0, putting a letter's first row at
     * the top.
     */
    private FastScrollLinearLayoutManager linearLayoutManager;

    // 右方边显示索引
    @BindView(R.id.indexLayout)
    LinearLayout indexLayout;
    // 中间显示当前字母
    @BindView(R.id.currentLetter)
    FontTextView currentLetter;
    /**
     * Guards onWindowFocusChanged so the index letters are added only once, not on every focus
     * change.
     */
    private boolean flag;
    //索引布局的高度
    private int indexHeight;
    //索引数组
    private String[] indexStr = {"#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
    /**
     * Letter to adapter position of the first row to jump to; letters with no entry are skipped
     * when touched.
     */
    private HashMap<String, Integer> selector = new HashMap<String, Integer>();
    //上次字母
    private String lastLetter;
    /**
     * Adds one fixed-height TextView per entry of indexStr, in order, so a touch's y divided by
     * indexHeight gives the letter's slot.
     */
    public void getIndexView() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, indexHeight);
        for (int i = 0; i < indexStr.length; i++) {
            TextView tv = new TextView(this);
            tv.setLayoutParams(params);
            tv.setTextColor(getResources().getColor(R.color.tablelayout_item_line_color));
            tv.setGravity(Gravity.CENTER);
            tv.setText(indexStr[i]);
            tv.setPadding(10, 0, 10, 0);
            indexLayout.addView(tv);
        }
        indexLayout.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // 当前y坐标
                float y = event.getY();
                // With indexHeight 20, y = 45 gives slot 2, which is "B"; a y beyond the last slot
                // falls outside the range and is ignored.
                int index = (int) (y / indexHeight);
                if (index > -1 && index < indexStr.length) {
                    String key = indexStr[index];
                    // lastLetter stops repeated scrolling while a finger stays within one letter's
                    // slot.
                    if(selector.containsKey(key)&&!key.equals(lastLetter)) {
                        lastLetter=key;
                        currentLetter.setText(lastLetter);
                        int pos = selector.get(key);
                        linearLayoutManager.scrollToPositionWithOffset(pos, 0);
                    }
                }
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        indexLayout.setBackgroundColor(Color.parseColor("#606060"));
                        currentLetter.setVisibility(View.VISIBLE);
                        break;
                    case MotionEvent.ACTION_UP:
                        // Clearing lastLetter on release means the next touch on the same letter
                        // scrolls again.
                        lastLetter = null;
                        indexLayout.setBackgroundColor(Color.parseColor("#00ffffff"));
                        currentLetter.setVisibility(View.GONE);
                        break;
                }
                // Returning true keeps the index receiving move events for the whole drag.
                return true;
            }
        });
    }
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (!flag) {
            // 获取每个字母的高度
            indexHeight = indexLayout.getMeasuredHeight() / indexStr.length;
            getIndexView();
            flag = true;
        }
    }
}
