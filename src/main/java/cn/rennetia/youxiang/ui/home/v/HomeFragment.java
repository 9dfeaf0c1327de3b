/*
 * Builds the home tab: it creates a HomePresenter and a CollectPresenter bound to itself, and
 * receives their results through the HomeContract and CollectContract callbacks. It uses those
 * results to fill the header, banner, rolling topics, today's news rows and nearby scenic spots.
 * Each data callback returns early once the view is destroyed, because a presenter can answer
 * after the layout is gone. Taps open other activities; search and city picking come back through
 * onActivityResult, where a picked city is handed to the presenter. Location updates from the
 * MyApp singleton drive the throttled GPS report, the open-GPS prompt and the reload of nearby
 * spots.
 */
package cn.rennetia.youxiang.ui.home.v;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.base.BaseFragment;
import cn.rennetia.youxiang.base.MyApp;
import cn.rennetia.youxiang.base.WebViewActivity;
import cn.rennetia.youxiang.net.NetUtils;
import cn.rennetia.youxiang.ui.home.HomeContract;
import cn.rennetia.youxiang.ui.home.bean.Area;
import cn.rennetia.youxiang.ui.home.bean.NewsInfo;
import cn.rennetia.youxiang.ui.home.bean.TypeBannerItem;
import cn.rennetia.youxiang.ui.home.p.HomePresenter;
import cn.rennetia.youxiang.ui.live.LiveVideoListActivity;
import cn.rennetia.youxiang.ui.scenicspot.CollectContract;
import cn.rennetia.youxiang.ui.scenicspot.bean.ScenicSpot;
import cn.rennetia.youxiang.ui.scenicspot.p.CollectPresenter;
import cn.rennetia.youxiang.ui.scenicspot.v.NearActivity;
import cn.rennetia.youxiang.ui.scenicspot.v.ScenicSpotDetailActivity;
import cn.rennetia.youxiang.ui.scenicspot.v.ScenicSpotListActivity;
import cn.rennetia.youxiang.ui.share.BannerAdapter;
import cn.rennetia.youxiang.ui.share.HorizontalInfoView;
import cn.rennetia.youxiang.ui.share.ImageSetActivity;
import cn.rennetia.youxiang.ui.share.ImageW32StyleViewHolder;
import cn.rennetia.youxiang.ui.share.SearchInputActivity;
import cn.rennetia.youxiang.ui.shop.bean.CityUseBean;
import cn.rennetia.youxiang.ui.shop.v.CityListActivity;
import cn.rennetia.youxiang.utils.CommonUtils;
import cn.rennetia.youxiang.utils.PushUtils;
import cn.rennetia.youxiang.utils.SharedPreferenceHelper;
import cn.rennetia.youxiang.utils.TypefaceUtil;
import cn.rennetia.youxiang.widget.CustomNestedSlideHeader;
import cn.rennetia.youxiang.widget.FontTextView;
import cn.rennetia.youxiang.widget.ListRecyclerView;
import cn.rennetia.youxiang.widget.RollingAdsView;

import com.amap.api.location.AMapLocation;
import com.orhanobut.logger.Logger;

import java.util.List;

public class HomeFragment extends BaseFragment implements HomeContract.View, CustomNestedSlideHeader.OnBtnClickListener, View.OnClickListener, CollectContract.View, HorizontalInfoView.OnCollectChangedListener {
    /**
     * onActivityResult tests this code first; the city branch, keyed on
     * CityListActivity.CITY_LIST_GRADE_ONE, is reached only when this one does not match.
     */
    private static final int REQUEST_CODE_SEARCH = 1;

    /**
     * The argument bundle stays empty, and nothing in this class reads it.
     */
    public static HomeFragment newInstance() {
        Bundle args = new Bundle();
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int fragmentView() {
        return R.layout.fragment_home;
    }

    /**
     * Both presenters are created in initialView and released in onDestroyView, so they exist only
     * while the view does.
     */
    private HomeContract.Presenter presenter;
    CollectContract.Presenter collectPresenter;
    @BindView(R.id.custom_nested_slide_header)
    CustomNestedSlideHeader customNestedSlideHeader;
    @BindView(R.id.banner_pager)
    ViewPager bannerPager;
    @BindView(R.id.banner_indicator)
    RadioGroup bannerIndicator;
    @BindView(R.id.rolling_ads_view)
    RollingAdsView rollingAdsView;
    @BindView(R.id.content_layout)
    NestedScrollView contentLayout;
    @BindView(R.id.ll_home_container)
    LinearLayout container;
    @BindView(R.id.app_today_topic_container)
    LinearLayout appTodayTopicContainer;
    @BindView(R.id.today_label)
    FontTextView todayLabel;
    @BindView(R.id.near_scenic_spot_view)
    HorizontalInfoView nearScenicSpotView;
    @BindView(R.id.btn_gps_open)
    FontTextView btnGpsOpen;

    /**
     * The adapter drives both the pager and its radio-button indicator; it is filled or cleared in
     * onBannerFetched.
     */
    private BannerAdapter bannerAdapter;


    @Override
    public void initialView(View view, Bundle instanceBundle) {
        // Only on API 19 and 20, a view as tall as the status bar is inserted at index 0 of the
        // container, so the page content is laid out below it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            View statusBarView = new View(getContext());
            int height = CommonUtils.getStatusBarHeight(getActivity());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
            statusBarView.setLayoutParams(lp);
            statusBarView.setBackgroundResource(R.mipmap.bg_status_bar);
            container.addView(statusBarView, 0);
        }

        // The presenters must exist before presenter.start() below, since start leads to the data
        // callbacks that use them.
        presenter = new HomePresenter(this);
        collectPresenter = new CollectPresenter(this);

        customNestedSlideHeader.setOnBtnClickListener(this);
        customNestedSlideHeader.setLollipopCompat(getActivity());

        bannerAdapter = new BannerAdapter(bannerPager, bannerIndicator);
        bannerAdapter.setOnBannerItemClickedListener(new BannerAdapter.OnBannerItemClickedListener() {
            @Override
            public void onBannerItemClicked(ImageSetActivity.ImageItem item) {
                // A type of 1 opens the ad detail page in WebViewActivity, with the item's
                // activity id appended to the address; any other type opens NewsActivity with the
                // item's id. The cast holds because onBannerFetched only passes TypeBannerItem
                // lists to the adapter.
                if (item != null) {
                    TypeBannerItem bannerItem = (TypeBannerItem) item;
                    if (bannerItem.getType() == 1) {
                        Intent intent = new Intent(getActivity(), WebViewActivity.class);
                        intent.putExtra("webViewUrl", "http://www.travel-app.example:8077/web/api/my/adDetaile?id=" + bannerItem.getActivityId());
                        intent.putExtra("action_type", bannerItem.getType());
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(getContext(), NewsActivity.class);
                        intent.putExtra("id", bannerItem.getId());
                        startActivity(intent);
                    }
                }
            }
        });
        bannerPager.setAdapter(bannerAdapter);

        // The content stays hidden until onRecommendDataFetched reports success.
        contentLayout.setVisibility(View.GONE);
        rollingAdsView.setOnClickListener(this);
        nearScenicSpotView.setOnCollectChangedListener(this);


        nearScenicSpotView.setUIListener(new HorizontalInfoView.OnUIListener() {
            @Override
            public ImageW32StyleViewHolder onViewHolderCreated(HorizontalInfoView adapter, ImageW32StyleViewHolder holder) {
                // Each image gets a fixed height from resources and a width of 1.5 times that
                // height; a 120 px height, for example, gives a 180 px width.
                ViewGroup.LayoutParams lp = holder.getItemImage().getLayoutParams();
                lp.height = getResources().getDimensionPixelSize(R.dimen.horizontal_info_view_image_height);
                lp.width = (int) (lp.height * 1.5f);

                holder.getItemImage().setProportion(0, 0);
                holder.getItemImage().setLayoutParams(lp);

                holder.getItemSecondTitle().setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f);

                holder.getItemTitle().setFont(TypefaceUtil.FZLT_XIHEI);
                holder.getItemTitle().setTextColor(ContextCompat.getColor(getContext(), R.color.common_text_color_2));

                holder.getItemSecondTitle().setFont(TypefaceUtil.FZLT_ZHONGHEI);
                holder.getItemSecondTitle().setTextColor(ContextCompat.getColor(getContext(), R.color.common_text_color_1));

                return holder;
            }

            // Nothing is changed per item at bind time; all styling is done once when the holder
            // is created.
            @Override
            public void onBindViewHolder(HorizontalInfoView adapter, ImageW32StyleViewHolder holder, int position) {

            }
        });

        nearScenicSpotView.setClickListener(new HorizontalInfoView.OnClickListener() {
            @Override
            public void onMordClicked(HorizontalInfoView view) {
                Intent intent = new Intent(getActivity(), NearActivity.class);
                intent.putExtra("type", NearActivity.NEAR_SPOT);
                intent.putExtra("location", MyApp.getInstance().getSaftyMyLocation());
                intent.putExtra("filterable", true);
                startActivity(intent);
            }

            @Override
            public void onItemClickedListener(HorizontalInfoView view, ListRecyclerView.BaseAdapter adapter, int position) {
                // A null item at the tapped position is ignored, so no detail screen opens.
                ScenicSpot ss = (ScenicSpot) adapter.getItem(position);
                if (ss != null) {
                    Intent intent = new Intent(getActivity(), ScenicSpotDetailActivity.class);
                    intent.putExtra("scenic_spot_id", ss.getId());
                    intent.putExtra("coverImage", ss.getImage());
                    startActivity(intent);
                }
            }
        });

        // The header is expanded without animation before loading starts; presenter.start() sets
        // off the weather, banner, topic and news requests whose answers arrive in the callbacks
        // below.
        customNestedSlideHeader.setExpanded(true, false);
        presenter.start();


        // 是否展示直播推荐
        String content = (String) SharedPreferenceHelper.get(getContext(), "MAIN_ICON_TYPE", "");
        // The live button stays visible only when the stored value is exactly "1"; a missing key
        // yields the default "" and hides it. After that check, the same button is passed to
        // NetUtils.findMainIcon.
        if (!"1".equals(content)) {
            btn_scenic_live.setVisibility(View.GONE);
        }
        NetUtils.findMainIcon(getContext(), btn_scenic_live, null);
    }

    /**
     * Only forwards to the superclass; no permission result is handled here.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onWeatherInfoFetched(String weather, String temp, String pm, String quality) {
        // After the view is destroyed the bound views are no longer usable, so late weather
        // results are dropped.
        if (isDestroyView()) return;
        customNestedSlideHeader.setWeatherEnable(true);
        customNestedSlideHeader.setWeather(weather, temp, pm, quality);
    }

    @Override
    public void onLocation(Area area) {
        if (isDestroyView()) return;
        // The today label shows the area name with the city and area label strings removed, while
        // the header keeps the full name. A name made of a place plus the city label, for example,
        // becomes just the place.
        String location = area.getName().replace(getString(R.string.label_city), "").replace(getString(R.string.label_area), "");
        todayLabel.setText(getString(R.string.today_topic, location));
        customNestedSlideHeader.setLocation(area.getName());
    }

    @Override
    public void onWeatherInfoFetchedFailure(int status) {
        if (isDestroyView()) return;
        customNestedSlideHeader.setWeatherEnable(false);
    }

    @Override
    public void onBannerFetched(List<TypeBannerItem> bannerItems) {
        if (isDestroyView()) return;
        // A non-empty list hides the placeholder and starts rolling; null or an empty list clears
        // the adapter, stops rolling and shows the placeholder.
        if (bannerItems != null && bannerItems.size() > 0) {
            findViewById(R.id.banner_place_holder).setVisibility(View.GONE);
            bannerAdapter.setData(bannerItems);
            bannerAdapter.startRolling();
        } else {
            bannerAdapter.setData(null);
            bannerAdapter.stopRolling();
            findViewById(R.id.banner_place_holder).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onTopicFetched(List<NewsInfo> newsInfos) {
        if (isDestroyView()) return;
        rollingAdsView.setData(newsInfos);
        // Only null stops rolling; an empty but non-null list still starts rolling and makes the
        // parent visible.
        if (newsInfos != null) {
            rollingAdsView.startRolling();
            ((View)rollingAdsView.getParent()).setVisibility(View.VISIBLE);
        } else {
            rollingAdsView.stopRolling();
        }
    }

    @Override
    public void onTodayNewsFetched(List<NewsInfo> newsInfos) {
        if (isDestroyView()) return;
        // Old rows are removed on every call so that repeated fetches do not stack. When the new
        // list is null or empty, the label and container keep whatever visibility they already
        // had.
        appTodayTopicContainer.removeAllViews();

        if (newsInfos != null && newsInfos.size() != 0) {

            todayLabel.setVisibility(View.VISIBLE);
            appTodayTopicContainer.setVisibility(View.VISIBLE);
            findViewById(R.id.line_today_news).setVisibility(View.VISIBLE);
            int lineHeight = getResources().getDimensionPixelOffset(R.dimen.common_divider_height);
            int vertical = getResources().getDimensionPixelOffset(R.dimen.common_space_15dp);

            // A divider goes between rows but not after the last one, so three titles give three
            // rows and two dividers. Each row carries its NewsInfo as a tag, which onClick reads.
            for (int i = 0; i < newsInfos.size(); i++) {
                FontTextView fontTextView = (FontTextView) LayoutInflater.from(getContext()).inflate(R.layout.item_home_today_topic, null);
                fontTextView.setText(newsInfos.get(i).getTitle());
                fontTextView.setTag(newsInfos.get(i));
                fontTextView.setOnClickListener(this);
                appTodayTopicContainer.addView(fontTextView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

                if (i < newsInfos.size() - 1) {
                    View line = new View(getContext());
                    line.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.common_divider));
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, lineHeight);
                    lp.setMargins(0, vertical, 0, vertical);
                    appTodayTopicContainer.addView(line, lp);
                }
            }
        }
    }

    @Override
    public void onNearScenicSpotFetched(List<ScenicSpot> scenicSpots) {
        if (isDestroyView()) return;
        // Only null hides the row of nearby spots; an empty list keeps it visible.
        // onLocationChanged uses the hidden state as its cue to fetch again.
        nearScenicSpotView.setVisibility(scenicSpots == null ? View.GONE : View.VISIBLE);
        nearScenicSpotView.setData(scenicSpots);
    }

    @Override
    public void onRecommendDataFetched(boolean success) {
        if (isDestroyView()) return;
        // Shows the content only when the presenter reports success; a failure hides it again.
        contentLayout.setVisibility(success ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onSaveDeviceToken() {
        PushUtils.launchSaveToken(getContext());
    }

    @Override
    public void onSearchBtnClick() {
        startActivityForResult(new Intent(getContext(), SearchInputActivity.class), REQUEST_CODE_SEARCH);
    }

    @Override
    public void onLocationClick() {
        Intent intent = new Intent(getContext(), CityListActivity.class);
        intent.putExtra("cityGrade", CityListActivity.CITY_LIST_GRADE_ONE);
        startActivityForResult(intent, CityListActivity.CITY_LIST_GRADE_ONE);
    }

    @Override
    public void onTabShowing() {
        // Restarts loading each time the tab is shown; the null check covers calls made before
        // initialView has created the presenter.
        if (presenter != null)
            presenter.start();
    }

    /**
     * Starting at 0 lets the first qualifying location update through the time check straight
     * away.
     */
    private long locationLastChangeTime = 0;

    public void onLocationChanged() {
        AMapLocation location = MyApp.getInstance().getMyLocation();
        // refresh the GPS location at most once every five minutes
        if (location != null && MyApp.getInstance().isMyLocationPriority() && System.currentTimeMillis() - locationLastChangeTime >= 300000L) {
            // The third argument is 1 when the location carries error code 0 and 0 otherwise.
            // Given one report at time t, another update at t + 120000 ms is skipped and one at t
            // + 300000 ms is sent.
            presenter.setGPSLocation(location.getProvince(), location.getCity(), location.getErrorCode() == 0 ? 1 : 0);
            locationLastChangeTime = System.currentTimeMillis();
        }

        // Error code 13 shows the open-GPS prompt. Any other outcome, including a null location,
        // hides the prompt and reloads nearby spots if the last fetch left that row hidden.
        if (location != null && location.getErrorCode() == 13) {
            showGPSNotOpenAlert(true);
        } else {
            showGPSNotOpenAlert(false);
            if (nearScenicSpotView.getVisibility() == View.GONE) {
                presenter.getNearScenicSpot();
            }
        }
    }

    private void showGPSNotOpenAlert(boolean show) {
        // The null check lets this run while the view is not bound. The click listener is removed
        // whenever the prompt is hidden.
        if (btnGpsOpen != null) {
            View view = (View) btnGpsOpen.getParent();
            view.setVisibility(show ? View.VISIBLE : View.GONE);
            btnGpsOpen.setOnClickListener(show ? new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    // The location settings screen is opened for a result with request code 0.
                    startActivityForResult(intent, 0);
                }
            } : null);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_SEARCH && Activity.RESULT_OK == resultCode) {
            // The search screen returns the chosen text under "search_value", which is passed on
            // to the scenic-spot list as "searchValue".
            String value = data.getStringExtra("search_value");
            Intent intent = new Intent(getContext(), ScenicSpotListActivity.class);
            intent.putExtra("searchValue", value);
            startActivity(intent);
        } else if (requestCode == CityListActivity.CITY_LIST_GRADE_ONE && CityListActivity.CITY_LIST_GRADE_ONE == resultCode) {
            CityUseBean cityUseBean = (CityUseBean) data.getSerializableExtra("city");
            Area area = new Area();
            area.setAreaId(cityUseBean.getId());
            area.setName(cityUseBean.getName());
            // Double.valueOf throws NumberFormatException if the returned latitude or longitude is
            // not numeric text.
            area.setLat(Double.valueOf(cityUseBean.getLat()));
            area.setLon(Double.valueOf(cityUseBean.getLon()));

            // The location priority is set before the presenter gets the area. That flag also
            // decides whether onLocationChanged reports GPS positions, and it is false when the
            // extra is absent.
            MyApp.getInstance().setMyLocationPriority(data.getBooleanExtra("isMyLoc", false));
            presenter.setLocation(area);

            Logger.i(cityUseBean.getName() + " " + cityUseBean.getId());
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onClick(View v) {
        String id;
        // Taps on the rolling view use its current item; any other view routed here must carry a
        // NewsInfo tag, as the today-news rows do. Both cases open NewsActivity with the resolved
        // id.
        if (v == rollingAdsView) {
            id = rollingAdsView.getCurrentItem().getId();
        } else {
            NewsInfo newsInfo = (NewsInfo) v.getTag();
            id = newsInfo.getId();
        }

        Intent intent = new Intent(getContext(), NewsActivity.class);
        intent.putExtra("id", id);
        startActivity(intent);
    }

    @OnClick({R.id.btn_scenic_spot_recommend, R.id.btn_scenic_live, R.id.btn_scenic_guide})
    public void onViewClicked(View view) {

        // The shortcut buttons do nothing until MyApp holds an area.
        if (MyApp.getInstance().getArea() != null) {
            switch (view.getId()) {
                case R.id.btn_scenic_live:
                    startActivity(new Intent(getContext(), LiveVideoListActivity.class));
                    break;
                case R.id.btn_scenic_spot_recommend:
                    Intent intent = new Intent(getContext(), ScenicSpotListActivity.class);
                    intent.putExtra("scenicSpotStatus", 2);
                    startActivity(intent);
                    break;
                case R.id.btn_scenic_guide:
                    startActivity(new Intent(getContext(), GuideNoticeActivity.class));
                    break;
            }
        }
    }


    /**
     * The live button is bound by name so that initialView can hide it and hand it to
     * NetUtils.findMainIcon.
     */
    @BindView(R.id.btn_scenic_live)
    LinearLayout btn_scenic_live;

    @Override
    public void onObjectCollectStatusChanged(int type, String id, boolean isChecked) {
        // Delegates to the shared CollectContract helper, which is given the adapter of the
        // nearby-spot row.
        CollectContract.onObjectCollectStatusChanged(type, id, isChecked, nearScenicSpotView.getAdapter());
    }

    @Override
    public void onCollectedSuccess(int requestCode, int type, boolean isCancel) {
        // The message depends only on whether the request was a collect or a cancel; the request
        // code and type are not read.
        Toast.makeText(getContext(), !isCancel ? R.string.community_collect_success : R.string.community_collect_cancelsuccess, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCollectedFailure(int requestCode, int code, int type, boolean isCancel) {
        Toast.makeText(getContext(), !isCancel ? R.string.community_collect_fail : R.string.community_collect_cancelfail, Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean onCollectChanged(HorizontalInfoView view, boolean isChecked, int position) {
        // When requestLogin() returns true, a collect or cancel request is sent with request code
        // 1 and the method returns false. Otherwise nothing is sent and it returns true.
        if (getBaseActivity().requestLogin()) {
            ScenicSpot scenicSpot = (ScenicSpot) nearScenicSpotView.getAdapter().getItem(position);
            if (isChecked)
                collectPresenter.collect(1, CollectContract.TYPE_SCENIC_SPOT, scenicSpot.getId());
            else
                collectPresenter.cancelCollection(1, CollectContract.TYPE_SCENIC_SPOT, scenicSpot.getId());
            return false;
        }
        return true;
    }

    @Override
    public void onDestroyView() {
        // Both presenters are released before the superclass tears down the view.
        collectPresenter.onDestroy();
        presenter.onDestroy();
        super.onDestroyView();
    }

    @OnClick({R.id.btn_news_list, R.id.btn_app_topic})
    public void onNewsListClicked(View view) {
        // Like the shortcut buttons, this requires an area in MyApp. The news list is titled with
        // the location-based today label and uses NewsType 2; the app-topic list uses a string
        // resource title and NewsType 1.
        if (MyApp.getInstance().getArea() != null) {
            Intent intent = new Intent(getActivity(), NewsListActivity.class);
            switch (view.getId()) {
                case R.id.btn_news_list:
                    intent.putExtra("title", todayLabel.getText().toString());
                    intent.putExtra("NewsType", 2);
                    break;
                case R.id.btn_app_topic:
                    intent.putExtra("title", getString(R.string.app_topic));
                    intent.putExtra("NewsType", 1);
                    break;
            }
            startActivity(intent);
        }
    }
}
