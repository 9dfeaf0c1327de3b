/*
 * Builds the shop home screen: a banner pager, a navigation grid and five horizontal lists (hotel
 * rooms, cars, food, leisure, specialties), each filled from a ShopMainControl.Presenter. getData
 * fires seven requests at once; results come back through the View callbacks in any order, and
 * each one replaces only its own adapter's items. Loading starts when the fragment is shown again
 * or on pull-down refresh, using the device location from MyApp and the fields PageNum and
 * pageSize. Taps on list items, navigation cells and "more" labels open listing or detail screens,
 * and onDestroy stops the banner and cancels requests.
 */
package cn.rennetia.youxiang.ui.shop;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.base.BaseFragment;
import cn.rennetia.youxiang.base.MyApp;
import cn.rennetia.youxiang.base.WebViewActivity;
import cn.rennetia.youxiang.net.JsonCallback;
import cn.rennetia.youxiang.ui.shop.adapter.ShopCarAdapter;
import cn.rennetia.youxiang.ui.shop.adapter.ShopFoodAdapter;
import cn.rennetia.youxiang.ui.shop.adapter.ShopGameAdapter;
import cn.rennetia.youxiang.ui.shop.adapter.ShopHotelAdapter;
import cn.rennetia.youxiang.ui.shop.adapter.ShopLinearSpaceDecoration;
import cn.rennetia.youxiang.ui.shop.adapter.ShopMainNavigationAdapter;
import cn.rennetia.youxiang.ui.shop.adapter.ShopSpecialAdapter;
import cn.rennetia.youxiang.ui.shop.bean.ShopCarBean;
import cn.rennetia.youxiang.ui.shop.bean.ShopFoodBean;
import cn.rennetia.youxiang.ui.shop.bean.ShopGameBean;
import cn.rennetia.youxiang.ui.shop.bean.ShopMainNavigationBean;
import cn.rennetia.youxiang.ui.shop.bean.ShopRoomBean;
import cn.rennetia.youxiang.ui.shop.bean.ShopSpecialBean;
import cn.rennetia.youxiang.ui.shop.buyticket.Constants;
import cn.rennetia.youxiang.ui.shop.buyticket.activity.PlaneTicketActivity;
import cn.rennetia.youxiang.ui.shop.p.ShopMainPresenter;
import cn.rennetia.youxiang.ui.shop.utils.ScreenSizeUtil;
import cn.rennetia.youxiang.ui.shop.v.ShopHotelRoomDetailActivity;
import cn.rennetia.youxiang.ui.shop.v.ShopSundryActivity;
import cn.rennetia.youxiang.ui.shop.v.ShopSundryDetailActivity;
import cn.rennetia.youxiang.utils.CommonUtils;
import cn.rennetia.youxiang.widget.FontTextView;
import cn.rennetia.youxiang.widget.RefreshSlideLayout;
import cn.rennetia.youxiang.widget.circular.CircularModel;
import cn.rennetia.youxiang.widget.circular.ICircularBean;

import java.util.List;

public class ShopFragment extends BaseFragment implements ShopMainControl.View, ShopMainNavigationAdapter.onShopMainNavigationItemClickListener, ShopHotelAdapter.onShopHotelItemClickListener, ShopCarAdapter.onShopCarItemClickListener, ShopFoodAdapter.onShopFoodItemClickListener, ShopGameAdapter.onShopGameItemClickListener, ShopSpecialAdapter.onShopSpecialItemClickListener {
    /**
     * Type values handed to adapter constructors; this fragment passes only ADAPTER_TYPE_SHOP_MAIN
     * to its five list adapters.
     */
    public static final int ADAPTER_TYPE_SHOP_MAIN = 1;
    public static final int ADAPTER_TYPE_SHOP_SUNDRY = 2;
    public static final int ADAPTER_TYPE_SHOP_DETAIL = 3;

    /**
     * Paging values sent with every section request. Nothing in this class changes them, so each
     * load asks for page 1 with 4 items per list.
     */
    public int PageNum = 1;
    public int pageSize = 4;

    @BindView(R.id.ll_indicator)
    LinearLayout llIndicator;
    @BindView(R.id.ll_shop_container)
    LinearLayout container;
    @BindView(R.id.vp_circular)
    ViewPager vpCircular;
    @BindView(R.id.rsl_refresh_container)
    RefreshSlideLayout rslRefreshContainer;
    @BindView(R.id.rv_shop_main_navigation)
    RecyclerView rvNavigation;
    @BindView(R.id.rv_hotel_list)
    RecyclerView rvHotelList;
    @BindView(R.id.rv_car_list)
    RecyclerView rvCarList;
    @BindView(R.id.rv_food_list)
    RecyclerView rvFoodList;
    @BindView(R.id.rv_game_list)
    RecyclerView rvGameList;
    @BindView(R.id.rv_special_list)
    RecyclerView rvSpecialList;
    @BindView(R.id.ftv_hotel_title)
    FontTextView ftvHotelTitle;
    @BindView(R.id.ftv_car_title)
    FontTextView ftvCarTitle;
    @BindView(R.id.ftv_food_title)
    FontTextView ftvFoodTitle;
    @BindView(R.id.ftv_game_title)
    FontTextView ftvGameTitle;
    @BindView(R.id.ftv_special_title)
    FontTextView ftvSpecialTitle;
    @BindView(R.id.ftv_hotel_more)
    FontTextView ftvHotelMore;
    @BindView(R.id.ftv_car_more)
    FontTextView ftvCarMore;
    @BindView(R.id.ftv_food_more)
    FontTextView ftvFoodMore;
    @BindView(R.id.ftv_game_more)
    FontTextView ftvGameMore;
    @BindView(R.id.ftv_special_more)
    FontTextView ftvSpecialMore;

    /**
     * Created in initView, so it is null until initialView has run; every fetch and onDestroy go
     * through it.
     */
    private ShopMainControl.Presenter presenter;

    private ShopMainNavigationAdapter navigationAdapter;
    private ShopHotelAdapter hotelAdapter;
    private ShopCarAdapter carAdapter;
    private ShopFoodAdapter foodAdapter;
    private ShopGameAdapter gameAdapter;
    private ShopSpecialAdapter specialAdapter;

    /**
     * Built by the first banner result and reused afterwards. It stays null if no banner result
     * arrives, which is why onDestroy checks it.
     */
    private CircularModel circularModel;

    /**
     * Attaches an empty argument Bundle; this class reads no arguments.
     */
    public static ShopFragment newInstance() {
        Bundle args = new Bundle();
        ShopFragment fragment = new ShopFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int fragmentView() {
        return R.layout.fragment_shop;
    }

    @Override
    public void initialView(View view, Bundle instanceBundle) {
        // Only API 19 and 20 take this branch. The view is added at index 0 so the rest of the
        // layout starts below the status bar, and INVISIBLE rather than GONE keeps its height
        // reserved.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            //透明状态栏,占位用
            View v = new View(getContext());
            int height = CommonUtils.getStatusBarHeight(getActivity());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
            v.setLayoutParams(lp);
            v.setBackgroundResource(R.mipmap.bg_status_bar);
            v.setVisibility(View.INVISIBLE);
            container.addView(v, 0);
        }
        // Bottom pull is switched off, so only a top pull is expected to reach the listener below;
        // the type check still ignores any other edge.
        rslRefreshContainer.setSlideEnable(Gravity.BOTTOM, false);
        rslRefreshContainer.setOnPullLoadingListener(new RefreshSlideLayout.OnPullLoadingListener() {
            @Override
            public void onLoading(int type) {
                if (type == Gravity.TOP) {
                    // Location is read from MyApp at refresh time and passed longitude first,
                    // matching getData's parameter order.
                    getData(String.valueOf(MyApp.getInstance().getSaftyMyLocation().longitude), String.valueOf(MyApp.getInstance().getSaftyMyLocation().latitude), PageNum, pageSize);
                    // The refresh indicator is ended as soon as the requests are issued, not when
                    // their results arrive.
                    rslRefreshContainer.setLoadingComplete();
                }
            }
        });
        // initView creates the presenter. The refresh listener above only uses it once the user
        // pulls, which can only happen after this call returns.
        initView();
    }

    /**
     * Issues all seven requests with the same location and paging; the navigation and banner calls
     * take no arguments. Each result lands in its own callback below, so each section is updated
     * on its own.
     */
    private void getData(String longitude, String latitude, int page, int size) {
        presenter.getNavigationData();
        presenter.getHotelData(longitude, latitude, page, size);
        presenter.getCarData(longitude, latitude, page, size);
        presenter.getGameData(longitude, latitude, page, size);
        presenter.getFoodData(longitude, latitude, page, size);
        presenter.getSpecialData(longitude, latitude, page, size);
        presenter.getShopBanner();
    }

    @Override
    public void getNavigationDataResult(List<ShopMainNavigationBean> navigationBeen) {
        navigationAdapter.getData().clear();
        navigationAdapter.getData().addAll(navigationBeen);
        navigationAdapter.notifyDataSetChanged();
    }

    @Override
    public void getHotelDataResult(JsonCallback.ExtraData data, List<ShopRoomBean> been) {
        // A code of 0 with a non-null list replaces the section. Any other code, or a null list,
        // keeps the items already shown. A code of 0 with an empty list empties the section.
        if (data.code == 0 && been != null) {
            //酒店房间资源列表
            hotelAdapter.getData().clear();
            hotelAdapter.getData().addAll(been);
            hotelAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getCarDataResult(JsonCallback.ExtraData data, List<ShopCarBean> been) {
        // Same rule as the hotel list: replace only when the code is 0 and the list is non-null,
        // otherwise keep the current items.
        if (data.code == 0 && been != null) {
            carAdapter.getData().clear();
            carAdapter.getData().addAll(been);
            carAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getFoodDataResult(JsonCallback.ExtraData data, List<ShopFoodBean> been) {
        if (data.code == 0 && been != null) {
            foodAdapter.getData().clear();
            foodAdapter.getData().addAll(been);
            foodAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getGameDataResult(JsonCallback.ExtraData data, List<ShopGameBean> been) {
        if (data.code == 0 && been != null) {
            gameAdapter.getData().clear();
            gameAdapter.getData().addAll(been);
            gameAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getSpecialDataResult(JsonCallback.ExtraData data, List<ShopSpecialBean> been) {
        if (data.code == 0 && been != null) {
            specialAdapter.getData().clear();
            specialAdapter.getData().addAll(been);
            specialAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getShopBannerResult(JsonCallback.ExtraData data, List<ICircularBean> circularBeen) {
        // The banner area is made visible for every result, whatever data.code says.
        vpCircular.setVisibility(View.VISIBLE);
        llIndicator.setVisibility(View.VISIBLE);
        // The first result builds the model with this list and wires the click handler once. Later
        // results reuse the model and only swap its data, so refreshes don't stack extra models or
        // listeners.
        if (circularModel == null) {
            circularModel = new CircularModel(getActivity(), vpCircular, llIndicator, circularBeen);
            circularModel.initCircular();
            circularModel.setItemClickListener(new CircularModel.onCircularItemClickListener() {
                @Override
                public void onCircularItemClick(int position, ICircularBean circularBean) {
                    // Opens the banner's web page with the banner id appended as the id query
                    // value; the second argument is empty.
                    WebViewActivity.start(getContext(), "http://www.shop.example:8077/web/api/hotel/adviertisement?id=" + circularBean.getId(), "");
                }
            });
        } else {
            //广告刷新数据
            circularModel.showCircular(circularBeen);
        }
    }

    private void initView() {
        // The presenter gets this fragment as its View, so every *Result callback above comes back
        // here.
        presenter = new ShopMainPresenter(this);

        //导航列
        navigationAdapter = new ShopMainNavigationAdapter(getContext());
        navigationAdapter.setItemClickListener(this);
        // Four columns per row in the navigation grid; onShopMainNavigationItemClick handles
        // positions 0 to 7.
        rvNavigation.setLayoutManager(new GridLayoutManager(getContext(), 4));
        rvNavigation.setAdapter(navigationAdapter);

        //装饰数据
        ShopLinearSpaceDecoration linearSpaceDecoration = new ShopLinearSpaceDecoration(ScreenSizeUtil.dp2px(getContext(), 24.0F), ScreenSizeUtil.dp2px(getContext(), 10.0F), ScreenSizeUtil.dp2px(getContext(), 15.0F));

        //酒店列表
        hotelAdapter = new ShopHotelAdapter(getContext(), ADAPTER_TYPE_SHOP_MAIN);
        hotelAdapter.setItemClickListener(this);
        // Each section list scrolls horizontally in normal, not reversed, order; the same setup
        // repeats for the four lists below.
        rvHotelList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        rvHotelList.addItemDecoration(linearSpaceDecoration);
        rvHotelList.setAdapter(hotelAdapter);

        //车辆列表
        carAdapter = new ShopCarAdapter(getContext(), ADAPTER_TYPE_SHOP_MAIN);
        carAdapter.setItemClickListener(this);
        rvCarList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        rvCarList.addItemDecoration(linearSpaceDecoration);
        rvCarList.setAdapter(carAdapter);

        //美食列表
        foodAdapter = new ShopFoodAdapter(getContext(), ADAPTER_TYPE_SHOP_MAIN);
        foodAdapter.setItemClickListener(this);
        rvFoodList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        rvFoodList.addItemDecoration(linearSpaceDecoration);
        rvFoodList.setAdapter(foodAdapter);

        //游戏列表
        gameAdapter = new ShopGameAdapter(getContext(), ADAPTER_TYPE_SHOP_MAIN);
        gameAdapter.setItemClickListener(this);
        rvGameList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        rvGameList.addItemDecoration(linearSpaceDecoration);
        rvGameList.setAdapter(gameAdapter);

        //特产列表
        specialAdapter = new ShopSpecialAdapter(getContext(), ADAPTER_TYPE_SHOP_MAIN);
        specialAdapter.setItemClickListener(this);
        rvSpecialList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        rvSpecialList.addItemDecoration(linearSpaceDecoration);
        rvSpecialList.setAdapter(specialAdapter);

    }

    @OnClick({R.id.ftv_hotel_more, R.id.ftv_car_more, R.id.ftv_food_more, R.id.ftv_game_more, R.id.ftv_special_more})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ftv_hotel_more:
                //更多酒店资源
                ShopSundryActivity.start(getActivity(), ShopSundryActivity.SHOP_TYPE_HOTEL);
                break;
            case R.id.ftv_car_more:
                //更多车辆
                ShopSundryActivity.start(getActivity(), ShopSundryActivity.SHOP_TYPE_CAR);
                break;
            case R.id.ftv_food_more:
                //更多美食
                ShopSundryActivity.start(getActivity(), ShopSundryActivity.SHOP_TYPE_FOOD);
                break;
            case R.id.ftv_game_more:
                //更多休闲
                ShopSundryActivity.start(getActivity(), ShopSundryActivity.SHOP_TYPE_GAME);
                break;
            case R.id.ftv_special_more:
                //更多特产
                ShopSundryActivity.start(getActivity(), ShopSundryActivity.SHOP_TYPE_SPECIAL);
                break;
        }
    }

    @Override
    public void onShopMainNavigationItemClick(int position) {
        // Positions 0 and 1 open the same ticket screen and differ only in the value 5 or 6 put
        // under Constants.ACTION_PLANE_TRAIN. Positions 2 to 6 open the same listings as the
        // "more" labels, and any position outside 0 to 7 does nothing.
        switch (position) {
            case 0:
                //机票
                Intent airIntent = new Intent(getActivity(), PlaneTicketActivity.class);
                airIntent.putExtra(Constants.ACTION_PLANE_TRAIN, 5);
                startActivity(airIntent);
                break;
            case 1:
                //火车票
                Intent trainIntent = new Intent(getActivity(), PlaneTicketActivity.class);
                trainIntent.putExtra(Constants.ACTION_PLANE_TRAIN, 6);
                startActivity(trainIntent);
                break;
            case 2:
                //酒店
                ShopSundryActivity.start(getActivity(), ShopSundryActivity.SHOP_TYPE_HOTEL);
                break;
            case 3:
                //美食
                ShopSundryActivity.start(getActivity(), ShopSundryActivity.SHOP_TYPE_FOOD);
                break;
            case 4:
                //车辆
                ShopSundryActivity.start(getActivity(), ShopSundryActivity.SHOP_TYPE_CAR);
                break;
            case 5:
                //休闲
                ShopSundryActivity.start(getActivity(), ShopSundryActivity.SHOP_TYPE_GAME);
                break;
            case 6:
                //特产
                ShopSundryActivity.start(getActivity(), ShopSundryActivity.SHOP_TYPE_SPECIAL);
                break;
            case 7:
                //客栈
                ShopSundryActivity.start(getActivity(), 6);
                break;
        }
    }

    @Override
    public void onShopHotelItemClick(int position, ShopRoomBean bean) {
        // Hotel rooms open their own detail screen, keyed by the "roomId" extra; the other four
        // sections share ShopSundryDetailActivity.
        Intent roomDetailIntent = new Intent(getActivity(), ShopHotelRoomDetailActivity.class);
        roomDetailIntent.putExtra("roomId", bean.getId());
        startActivity(roomDetailIntent);
    }

    @Override
    public void onShopCarItemClick(int position, ShopCarBean bean) {
        // Passes the section type and item id; the last argument is null for every tap from this
        // screen.
        ShopSundryDetailActivity.start(getActivity(), ShopSundryActivity.SHOP_TYPE_CAR, bean.getId(), null);
    }

    @Override
    public void onShopFoodItemClick(int position, ShopFoodBean bean) {
        ShopSundryDetailActivity.start(getActivity(), ShopSundryActivity.SHOP_TYPE_FOOD, bean.getId(), null);
    }

    @Override
    public void onShopGameItemClick(int position, ShopGameBean bean) {
        ShopSundryDetailActivity.start(getActivity(), ShopSundryActivity.SHOP_TYPE_GAME, bean.getId(), null);
    }

    @Override
    public void onShopSpecialItemClick(int position, ShopSpecialBean bean) {
        ShopSundryDetailActivity.start(getActivity(), ShopSundryActivity.SHOP_TYPE_SPECIAL, bean.getId(), null);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads every section each time the fragment is shown again. initialView loads nothing,
        // so within this class the only loads are here and on pull-down refresh.
        if (!hidden) {
            getData(String.valueOf(MyApp.getInstance().getSaftyMyLocation().longitude), String.valueOf(MyApp.getInstance().getSaftyMyLocation().latitude), PageNum, pageSize);
        }
    }

    @Override
    public void onDestroy() {
        if (circularModel != null) {
            circularModel.stop();
        }
        // presenter is set in initView, so this call relies on initialView having run before the
        // fragment is destroyed.
        presenter.cancelRequest();
        super.onDestroy();
    }
}
