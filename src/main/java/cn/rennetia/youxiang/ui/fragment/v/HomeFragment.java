/*
 * Hosts the home screen: it reads the last known map location (falling back to built-in default
 * city values), builds banner, hot-scenic and weather requests, and hands them to a
 * HomeIndexPresenter. The presenter calls back into showHomeData, showHotList and showWeather to
 * fill the banner image, the rotating news ticker and the hot-city list. The city fields
 * (cityCode, cityName, location, latitude, longitude) are shared state: clicks pass them to other
 * screens, and a city picked on the SelectCity screen replaces them and reloads every section. A
 * Handler loop advances the news ticker every four seconds until the view is destroyed.
 */
package cn.rennetia.youxiang.ui.fragment.v;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.BindView;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.application.TourismApplication;
import cn.rennetia.youxiang.baselib.adapter.BaseRecyclerAdapter;
import cn.rennetia.youxiang.baselib.adapter.RecyclerItemHolder;
import cn.rennetia.youxiang.baselib.base.BaseFragment;
import cn.rennetia.youxiang.baselib.utils.DeviceUtils;
import cn.rennetia.youxiang.baselib.utils.ImageLoader;
import cn.rennetia.youxiang.baselib.utils.RouterUtils;
import cn.rennetia.youxiang.baselib.utils.ToastUtils;
import cn.rennetia.youxiang.baselib.utils.UserSession;
import cn.rennetia.youxiang.baselib.view.refresh.HomePageHeaderView;
import cn.rennetia.youxiang.holder.HotCityHolder;
import cn.rennetia.youxiang.map3d.helper.LocationHelper;
import cn.rennetia.youxiang.model.BannerInfo;
import cn.rennetia.youxiang.model.HomeRecommenHotCity;
import cn.rennetia.youxiang.model.HotSecnicInfo;
import cn.rennetia.youxiang.model.WeatherInfo;
import cn.rennetia.youxiang.ui.fragment.circle.HomeIndexPresenter;
import cn.rennetia.youxiang.ui.fragment.contract.HomeContract;

import com.amap.api.location.AMapLocation;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment implements View.OnClickListener,HomeContract.HomeView{

    /**
     * Lazily created shared fragment returned by getInstance; onDestroy clears it so the next call
     * builds a fresh fragment.
     */
    private static HomeFragment instance;
    @BindView(R.id.local_layout)
    public LinearLayout local_layout;
    @BindView(R.id.local_tv)
    public TextView local_tv;
    @BindView(R.id.banner_iv)
    public ImageView banner_iv;
    @BindView(R.id.weather_iv)
    public ImageView weather_iv;
    @BindView(R.id.weather_tv)
    public TextView weather_tv;
    @BindView(R.id.wth_des_tv)
    public TextView wth_des_tv;
    @BindView(R.id.view_an)
     public ViewAnimator tesk_news_vp;
    @BindView(R.id.strategy_layout)
    public LinearLayout strategy_layout;
    @BindView(R.id.scenic_layout)
    public LinearLayout scenic_layout;
    @BindView(R.id.live_layout)
    public LinearLayout live_layout;
    @BindView(R.id.hot_rv)
    public RecyclerView hot_rv;
    @BindView(R.id.weather_layout)
    public RelativeLayout weather_layout;
    @BindView(R.id.news_iv)
    public ImageView news_iv;
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.search_layout)
    public LinearLayout search_layout;
    @BindView(R.id.scrollView)
    public NestedScrollView scrollView;
    private HomeContract.HomePresenter presenter;
    private BaseRecyclerAdapter adapter;
    private BannerInfo bannerInfo;
    private List<HomeRecommenHotCity> hotCityList = new ArrayList<>();;
    private HotSecnicInfo hotSecnicInfo;
    private LayoutInflater inflater;
    @BindView(R.id.view_msg_tip)
    public View view_msg_tip;

    public HomeFragment() {
    }

    /**
     * Returns the cached fragment if one exists, so repeated calls before onDestroy give back the
     * same object and its state.
     */
    public static HomeFragment getInstance() {
        if (instance == null) {
            instance = new HomeFragment();
        }
        return instance;
    }
    /**
     * Runs on every onResume, so the red dot follows the unread count stored in UserSession;
     * logged-out users never see it.
     */
    protected void refreshMessageTip() {
        if(UserSession.isLoggedIn(getContext())){
            updateMessageTip(UserSession.getUnread(getContext()));
        }else{
            view_msg_tip.setVisibility(View.INVISIBLE);
        }

    };

    @Override
    public void onResume() {
        super.onResume();
        refreshMessageTip();
    }

    /**
     * unread must be a decimal integer string, since Integer.parseInt throws NumberFormatException
     * otherwise; "0" or a negative value hides the dot, for example "3" shows it.
     */
    public void updateMessageTip(String unread) {
        if (view_msg_tip != null) {
            if (Integer.parseInt(unread)>0) {
                view_msg_tip.setVisibility(View.VISIBLE);
            } else {
                view_msg_tip.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    protected void scrollToTopOnShow() {
        super.scrollToTopOnShow();
        if(scrollView!=null){
            // Posting defers the scroll until pending layout passes finish, so fullScroll measures
            // the content at its final height.
            scrollView.post(new Runnable() {
                @Override
                public void run() {
                    scrollView.fullScroll(View.FOCUS_UP);
                }
            });
        }

    }

    /**
     * Interval in milliseconds between two steps of the news ticker, used both for the first step
     * and for every reschedule.
     */
    private final long delayMillis = 4000;
    /**
     * Default city values, kept unless the last map location or a SelectCity result supplies its
     * own.
     */
    private String cityCode = "0851";
    private String cityName = "贵阳";
    /**
     * Stored as "longitude,latitude"; the weather requests reverse this order before sending.
     */
    private String location = "106.63,26.65";
    private String latitude = "26.65";
    private String longitude = "106.63";
    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
       // The last location can be null before any fix has arrived, in which case all defaults
       // stay.
       AMapLocation locationInfo =  LocationHelper.getInstance().getLastLocation();
        if(locationInfo!=null){
            // A latitude or longitude of exactly 0 counts as no fix, so the coordinate defaults
            // stay while city code and name may still be taken.
            if(locationInfo.getLatitude()!=0&&locationInfo.getLongitude()!=0){
                longitude = locationInfo.getLongitude()+"";
                latitude = locationInfo.getLatitude()+"";
                location = locationInfo.getLongitude()+","+locationInfo.getLatitude();
            }
            if(!TextUtils.isEmpty(locationInfo.getCityCode())){
                cityCode  = locationInfo.getCityCode();
            }
            if(!TextUtils.isEmpty(locationInfo.getCity())){
                cityName  = locationInfo.getCity();
            }
        }
        // These request objects are rebuilt by loadData from the same fields, so this first copy
        // is replaced before any request uses it.
        bannerInfo = new BannerInfo();
        bannerInfo.request.areaCode = cityCode;
        bannerInfo.request.name = cityName;
        hotSecnicInfo = new HotSecnicInfo();
        hotSecnicInfo.request.location = location;
        this.inflater = inflater;
        return inflater.inflate(R.layout.home_fragment_layout,container,false);


    }

    @Override
    protected void initViews() {
        // The adapter and the presenter must exist before BaseFragment calls loadData, after this.
        super.initViews();
        initAdapter();
        presenter = new HomeIndexPresenter(this);
        // Leaves the label from the layout untouched when no city name is known yet; the two
        // trailing spaces set the gap after the city name.
        AMapLocation localInfo = LocationHelper.getInstance().getLastLocation();
        if(localInfo!=null&&!TextUtils.isEmpty(localInfo.getCity())){
            local_tv.setText(localInfo.getCity()+"  ");
        }
        hot_rv.setAdapter(adapter);
        hot_rv.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false));
        weather_layout.setOnClickListener(this);
        banner_iv.setOnClickListener(this);
        strategy_layout.setOnClickListener(this);
        live_layout.setOnClickListener(this);
        scenic_layout.setOnClickListener(this);
        local_tv.setOnClickListener(this);
        search_layout.setOnClickListener(this);
        WeatherInfo weatherInfo = new WeatherInfo();
        weatherInfo.request.city = cityName;
        // With the default "106.63,26.65" this sends "26.65,106.63", latitude first; a string
        // without a comma leaves the weather location unset.
        String[] lngLat = location.split(",");
        if(lngLat.length>1){
            weatherInfo.request.location = lngLat[1]+","+lngLat[0];
        }
        weatherInfo.request.ip = DeviceUtils.getIpAddress();
        presenter.requestWeather(weatherInfo);
        // Starts hidden; onResume then sets it to VISIBLE or INVISIBLE from the session.
        view_msg_tip.setVisibility(View.GONE);
        news_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // checkLogin receives 102 as its request code and gates the message center, so
                // only a logged-in user navigates there.
                if (UserSession.checkLogin((Activity) context, 102)) {
                    RouterUtils.navigate("/app/MsgCenterActivity");
                }
            }
        });
        // Lets the surrounding NestedScrollView do all the scrolling, so the list moves with the
        // rest of the page.
        hot_rv.setNestedScrollingEnabled(false);
        tesk_news_vp.setOnClickListener(this);
        refreshLayout.setRefreshHeader(new HomePageHeaderView(context));
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // The argument is a delay in milliseconds, so the header finishes its animation
                // two seconds later whether or not the reload has returned.
                refreshlayout.finishRefresh(2000);
                loadData();
            }
        });
    }

    /**
     * Builds fresh banner and hot-scenic requests from the current city fields and hands them,
     * with the adapter and context, to the presenter before calling its loadData; each
     * pull-to-refresh and each city change goes through here.
     */
    protected void loadData(){
        bannerInfo = new BannerInfo();
        bannerInfo.request.areaCode = cityCode;
        bannerInfo.request.name = cityName;
        hotSecnicInfo = new HotSecnicInfo();
        hotSecnicInfo.request.location = location;
        presenter.setBanner(bannerInfo);
        presenter.setAdapter(adapter);
        presenter.setHotSecnic(hotSecnicInfo);
        presenter.setContext(getContext());
        presenter.loadData();


    }

    private void initAdapter(){
        // The adapter is built over hotCityList, which showHotList refills in place and the click
        // listener indexes by position.
        adapter = new BaseRecyclerAdapter(hotCityList,getActivity()) {
            private static final int TYPE_ONE = 0;
            private static final int TYPE_TWO = 1;
            @Override
            protected RecyclerItemHolder onCreateItemHolder(ViewGroup parent, int viewType) {
                if(viewType == TYPE_ONE){
                    return new HotCityHolder(inflater.inflate(R.layout.home_fragment_recly_item_one,null));
                }else{
                    return new HotCityHolder(inflater.inflate(R.layout.home_fragment_recly_item_two,null));
                }

            }

            @Override
            public int getItemViewType(int position) {
                // Rows alternate layouts by position parity: positions 0, 2 and 4 use the first
                // item layout, and 1 and 3 use the second.
                return position % 2 == 0 ? TYPE_ONE : TYPE_TWO;
            }
        };
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                Bundle bundle = new Bundle();
                // The clicked row is read from hotCityList at that position and passed to the
                // scenic detail screen as id, name and the whole parcelable item, with objectType
                // fixed to "0".
                bundle.putString("scenicId",hotCityList.get(pos).getId());
                bundle.putString("name",hotCityList.get(pos).getName());
                bundle.putParcelable("hotBean",hotCityList.get(pos));
                bundle.putString("objectType","0");
                RouterUtils.navigate("/app/ScenicDetailActivity","bundle",bundle);
            }


        });
    }

    @Override
    public void setPresenter(HomeContract.HomePresenter presenter) {
        this.presenter = presenter;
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
    public void onFailure(String msg) {

    }

    @Override
    public void showHomeData() {
        // Takes the banner as filled by the presenter, loads its cover image and rebuilds the
        // ticker from scratch, so a reload never duplicates news pages.
        bannerInfo = presenter.getBanner();
        ImageLoader.load(TourismApplication.getAppContext(),
                bannerInfo.getCoverImage(),banner_iv,
                R.color.colorWhite,
                R.color.colorWhite);
        tesk_news_vp.removeAllViews();
        if(bannerInfo.getNewsList()!=null && bannerInfo.getNewsList().size()>0){
            // Each ticker page shows two titles, so the loop steps by two: five news items give
            // pages for indexes 0, 2 and 4.
            for(int i = 0;i< bannerInfo.getNewsList().size();i += 2){
                View newsView = inflater.inflate(R.layout.homefragment_news_list_item,null);
                TextView news_one = (TextView) newsView.findViewById(R.id.news_one_tv);
                news_one.setBackgroundResource(R.color.colorWhite);
                TextView news_two = (TextView) newsView.findViewById(R.id.news_two_tv);
                news_two.setBackgroundResource(R.color.colorWhite);
                news_one.setText("·"+ bannerInfo.getNewsList().get(i).getTitle());
                // With an odd count the last page fills only its first line, for example index 4
                // of five items.
                if(i+1 < bannerInfo.getNewsList().size()){
                    news_two.setText("·"+ bannerInfo.getNewsList().get(i+1).getTitle());
                }
                tesk_news_vp.addView(newsView);
            }

        }
        // Removing the pending step before sending a new one keeps a single timer chain alive
        // across repeated calls.
        handler.removeMessages(100);
        Message message = new Message();
        message.what = 100;
        handler.sendMessageDelayed(message,delayMillis);
    }
    @Override
    public void showHotList(HotSecnicInfo bean) {
       // The list object is cleared and refilled rather than replaced, because the adapter and the
       // click listener both work on this same instance.
       if(hotCityList.size()>0) {
           hotCityList.clear();
       }
        hotCityList.addAll(bean.getHotList());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showWeather(WeatherInfo bean) {
        // A null result leaves the previous temperature and PM2.5 text on screen.
        if(bean!=null){
            weather_tv.setText(bean.temp);
            wth_des_tv.setText(bean.aqi.pm2_5);
        }

    }

    /**
     * Each message advances the ticker one page and schedules the next one, so after the first
     * message from showHomeData the ticker runs until message 100 is removed.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            showNextNews();
            Message message = new Message();
            message.what = 100;
            handler.sendMessageDelayed(message,delayMillis);
        }
    };
    private void showNextNews(){
        if(tesk_news_vp!=null){
            // Animations are set before every showNext so the outgoing page slides up and the next
            // slides in; at the last page ViewAnimator wraps back to the first.
            tesk_news_vp.setOutAnimation(TourismApplication.getAppContext(),R.anim.slide_out_up);
            tesk_news_vp.setInAnimation(TourismApplication.getAppContext(),R.anim.slide_in_down);
            tesk_news_vp.showNext();
        }

    }

    @Override
    public void onDestroyView() {
        // Stops the ticker loop before the views go away, since handleMessage would otherwise keep
        // rescheduling against a torn-down layout.
        handler.removeMessages(100);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared only when this object is the cached one, so destroying another instance does not
        // drop the shared fragment.
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    public void onClick(View view) {
        // Every target screen gets the current city fields, so after a SelectCity result they
        // describe the chosen city, not the located one.
        Bundle bundle = new Bundle();
        bundle.putString("areaCode", cityCode);
        bundle.putString("name", cityName);
        bundle.putString("location", location);
        bundle.putString("latitude", latitude);
        bundle.putString("longitude", longitude);
        switch(view.getId()){
            // Search and the scenic entry open the same screen; only the "search" flag set to true
            // tells them apart.
            case  R.id.search_layout:
                bundle.putBoolean("search",true);
                RouterUtils.navigate("/app/ScenicActivity","bundle",bundle);
                break;
            case R.id.scenic_layout:
                RouterUtils.navigate("/app/ScenicActivity","bundle",bundle);
                break;
            case R.id.local_tv:
                RouterUtils.navigate("/app/SelectCity","bundle",bundle, getActivity(), 208);
                break;
            // These two routes pass the bundle under the key "Bundle", and the receiving screens
            // must read that same key.
            case R.id.banner_iv:
                RouterUtils.navigate("/app/CityIpmressionActivity","Bundle",bundle);

                break;
            case R.id.weather_layout:
                RouterUtils.navigate("/app/WeatherActivity","Bundle",bundle);
                break;
            case R.id.view_an:
                RouterUtils.navigate("/app/TaSayActivity","bundle",bundle);
                break;
            case R.id.strategy_layout:
                RouterUtils.navigate("/app/StrategyActivity","bundle",bundle);
                break;
            // This entry only shows a toast and opens no screen.
            case R.id.live_layout:
                ToastUtils.showToast(getContext(),"服务正在建设中");
                break;


        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only the result of the SelectCity request started from local_tv with code 208
        // and answered with 209; any other code pair is ignored.
        if(resultCode == 209&&requestCode == 208){
            if(data!=null){
                // Each extra missing from the intent becomes null; only location is checked before
                // use below.
                cityName  = data.getStringExtra("cityName");
                cityCode = data.getStringExtra("cityCode");;
                location = data.getStringExtra("location");
                latitude = data.getStringExtra("latitude");
                longitude = data.getStringExtra("longitude");
                local_tv.setText(cityName+" ");
                loadData();
                WeatherInfo weatherInfo = new WeatherInfo();
                weatherInfo.request.city = cityName;
                // Same latitude-first swap as in initViews, so "106.63,26.65" becomes
                // "26.65,106.63" in the weather request.
                if(location!=null){
                    String[] lngLat = location.split(",");
                    if(lngLat.length>1){
                        weatherInfo.request.location = lngLat[1]+","+lngLat[0];
                    }
                }
                weatherInfo.request.ip = DeviceUtils.getIpAddress();
                presenter.requestWeather(weatherInfo);
            }

        }

    }
}
