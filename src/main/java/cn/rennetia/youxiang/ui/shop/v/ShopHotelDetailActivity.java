/*
 * Shows one hotel's detail screen and wires it to a detail presenter, a collect presenter and an
 * embedded AMap view. initial() disables the content, then asks for the hotel detail and its room
 * list with the user's location from getSaftyMyLocation(). A successful detail result fills the
 * text, header images and amenity icons, places a map marker and requests nearby scenic spots at
 * the hotel's own coordinates. Only then is the content enabled and navigation unlocked through
 * isGetDetailResult. The activity's lifecycle callbacks are forwarded to the map view, and pending
 * requests are cancelled in onDestroy.
 */
package cn.rennetia.youxiang.ui.shop.v;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.MotionEventCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.rennetia.youxiang.Constant;
import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.base.BindData;
import cn.rennetia.youxiang.base.MyApp;
import cn.rennetia.youxiang.base.WebViewActivity;
import cn.rennetia.youxiang.net.JsonCallback;
import cn.rennetia.youxiang.ui.comment.CommentContract;
import cn.rennetia.youxiang.ui.scenicspot.CollectContract;
import cn.rennetia.youxiang.ui.scenicspot.p.CollectPresenter;
import cn.rennetia.youxiang.ui.scenicspot.v.NearActivity;
import cn.rennetia.youxiang.ui.scenicspot.v.ScenicSpotDetailActivity;
import cn.rennetia.youxiang.ui.share.DetailBaseActivity;
import cn.rennetia.youxiang.ui.share.ImageSetActivity;
import cn.rennetia.youxiang.ui.share.ImageW32StyleViewHolder;
import cn.rennetia.youxiang.ui.share.NaviActivity;
import cn.rennetia.youxiang.ui.share.ShareDialog;
import cn.rennetia.youxiang.ui.shop.ShopFragment;
import cn.rennetia.youxiang.ui.shop.ShopHotelDetailControl;
import cn.rennetia.youxiang.ui.shop.ShopSundryDetailControl;
import cn.rennetia.youxiang.ui.shop.adapter.ShopHotelAdapter;
import cn.rennetia.youxiang.ui.shop.adapter.ShopLinearSpaceDecoration;
import cn.rennetia.youxiang.ui.shop.adapter.ShopScenicAdapter;
import cn.rennetia.youxiang.ui.shop.bean.HotelDetailBean;
import cn.rennetia.youxiang.ui.shop.bean.ShopRoomBean;
import cn.rennetia.youxiang.ui.shop.bean.ShopScenicBean;
import cn.rennetia.youxiang.ui.shop.p.ShopHotelDetailPresenter;
import cn.rennetia.youxiang.ui.shop.utils.ScreenSizeUtil;
import cn.rennetia.youxiang.widget.FontTextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.List;

/**
 * Acts as the view for hotel detail and collect results, and as the click and collect listener for
 * the room and scenic lists it creates.
 */
public class ShopHotelDetailActivity extends DetailBaseActivity implements
        ShopHotelDetailControl.View, ShopHotelAdapter.onShopHotelItemClickListener, ShopScenicAdapter.onShopScenicItemClickListener, ImageW32StyleViewHolder.OnCollectChangedListener, CollectContract.View {
    @BindData("hotelId")
    private String hotelId;
    private ShopHotelDetailControl.Presenter presenter;
    @BindView(R.id.ftv_shop_hotel_detail_introduce_content)
    FontTextView ftvIntroduce;
    @BindView(R.id.rv_hotel_detail_other_room_list)
    RecyclerView rvRoomList;
    @BindView(R.id.rv_hotel_detail_nearby_scenic_list)
    RecyclerView rvScenicList;
    @BindView(R.id.ftv_hotel_detail_other_room_title)
    FontTextView ftvOtherRoomTitle;
    @BindView(R.id.v_hotel_detail_other_room_bottom_line)
    View vOtherRoomBottomLine;
    @BindView(R.id.ftv_hotel_detail_nearby_scenic_title)
    FontTextView ftvNearbyScenicTitle;
    @BindView(R.id.ftv_shop_hotel_detail_call)
    FontTextView ftvCall;
    @BindView(R.id.ftv_hotel_detail_name)
    FontTextView ftvName;
    @BindView(R.id.ftv_hotel_detail_nearby_scenic_more)
    FontTextView ftvNearbyScenicMore;
    @BindView(R.id.ftv_shop_hotel_detail_find_more)
    FontTextView ftvFindMore;
    @BindView(R.id.ftv_hotel_detail_distance)
    FontTextView ftvDistance;
    @BindView(R.id.ftv_shop_hotel_detail_location)
    FontTextView ftvLocation;
    private AMap aMap;
    @BindView(R.id.iv_shop_hotel_room_detail_park)
    TextView ivPark;
    @BindView(R.id.iv_shop_hotel_room_detail_restaurant)
    TextView ivRestaurant;
    @BindView(R.id.iv_shop_hotel_room_detail_wifi)
    TextView ivWifi;
    @BindView(R.id.iv_shop_hotel_room_detail_elevator)
    TextView ivElevator;
    @BindView(R.id.iv_shop_hotel_room_detail_air_condition)
    TextView ivAirCondition;
    @BindView(R.id.iv_shop_hotel_detail_location)
    TextureMapView ivMap;
    /**
     * Stays null until a successful detail result places the marker, so onScrollChange checks it
     * before use.
     */
    Marker marker;
    private ShopHotelAdapter hotelAdapter;
    private ShopScenicAdapter scenicAdapter;
    /**
     * Set only when a detail result arrives with code 0. Until then it is null, which the call and
     * nearby-more handlers check for.
     */
    private HotelDetailBean hotelDetailBean;
    /**
     * Becomes true only after the detail result has filled the screen and placed the marker. Both
     * the location text and a map tap navigate only once it is set.
     */
    private boolean isGetDetailResult = false;
    CollectContract.Presenter collectPresenter;

    @Override
    public int contentDetailView() {
        return R.layout.activity_shop_hotel_detail;
    }

    @Override
    public String getToolbarTitle() {
        return hotelDetailBean != null ? hotelDetailBean.getName() : null;
    }

    @Override
    public void initial(Bundle instanceBundle) {
        collectPresenter = new CollectPresenter(this);

        presenter = new ShopHotelDetailPresenter(this);

        // One decoration instance, built from 24, 10 and 15 dp converted to pixels, is shared by
        // both horizontal lists.
        ShopLinearSpaceDecoration shopLinearSpaceDecoration = new ShopLinearSpaceDecoration(ScreenSizeUtil.dp2px(this, 24),
                ScreenSizeUtil.dp2px(this, 10), ScreenSizeUtil.dp2px(this, 15));

        hotelAdapter = new ShopHotelAdapter(this, ShopFragment.ADAPTER_TYPE_SHOP_DETAIL);
        hotelAdapter.setItemClickListener(this);
        rvRoomList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvRoomList.addItemDecoration(shopLinearSpaceDecoration);
        rvRoomList.setAdapter(hotelAdapter);

        scenicAdapter = new ShopScenicAdapter(this);
        scenicAdapter.setItemClickListener(this);
        scenicAdapter.setOnCollectCheckChangedListener(this);
        rvScenicList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvScenicList.addItemDecoration(shopLinearSpaceDecoration);
        rvScenicList.setAdapter(scenicAdapter);


        setSupportIconSize(ivPark);
        setSupportIconSize(ivRestaurant);
        setSupportIconSize(ivWifi);
        setSupportIconSize(ivElevator);
        setSupportIconSize(ivAirCondition);

        setContentViewEnable(false);

        // Longitude is passed before latitude, the same argument order used for getScenicData
        // later.
        presenter.getHotelDetail(hotelId, String.valueOf(MyApp.getInstance().getSaftyMyLocation().longitude), String.valueOf(MyApp.getInstance().getSaftyMyLocation().latitude));
        presenter.getHotelData(hotelId, String.valueOf(MyApp.getInstance().getSaftyMyLocation().longitude), String.valueOf(MyApp.getInstance().getSaftyMyLocation().latitude));
        setCommentComponentEnable(hotelId, CommentContract.TYPE_HOTEL, true);

        // The map is set up last. setHotelLocation, called from the detail result, relies on the
        // aMap field assigned here.
        initialMap(instanceBundle);
    }


    @Override
    public void getHotelDetailResult(JsonCallback.ExtraData extraData, HotelDetailBean hotelDetailBean) {
        // A response that arrives after the activity is destroyed returns here without touching
        // any view.
        if (isDestroyed()) {
            return;
        }

        // Any code other than 0 leaves the content disabled and isGetDetailResult false, and no
        // scenic request is made.
        if (extraData.code == 0) {
            this.hotelDetailBean = hotelDetailBean;

            ftvName.setText(hotelDetailBean.getName());

            String distance = hotelDetailBean.getUseDistance(this);
            ftvDistance.setText(distance);

            ftvLocation.setText(hotelDetailBean.getAddress());

            ftvIntroduce.setText(hotelDetailBean.getIntroduce());

            // If any image has an empty URL, isSetImage becomes false and the whole list is passed
            // on uncut. Otherwise a list longer than four is cut to its first four as a subList
            // view. For example, six images that all have URLs give the first four, while six
            // images with one empty URL give all six.
            if (hotelDetailBean.getImages() != null && hotelDetailBean.getImages().size() > 0) {
                boolean isSetImage = true;
                for (HotelDetailBean.Image image : hotelDetailBean.getImages()) {
                    String imageUrl = image.getImage();

                    if (TextUtils.isEmpty(imageUrl)) {
                        isSetImage = false;
                        break;
                    }
                }

                if (isSetImage && hotelDetailBean.getImages().size() > 4) {
                    List<HotelDetailBean.Image> imageList = hotelDetailBean.getImages().subList(0, 4);
                    setDetailHeaderImageSet(imageList);
                } else {
                    setDetailHeaderImageSet(hotelDetailBean.getImages());
                }
            }


            // Each amenity icon is shown only when its flag equals 1. Any other value hides it.
            updateSupportIcon(hotelDetailBean.getParking(), ivPark);
            updateSupportIcon(hotelDetailBean.getRestaurant(), ivRestaurant);
            updateSupportIcon(hotelDetailBean.getWifi(), ivWifi);
            updateSupportIcon(hotelDetailBean.getElevator(), ivElevator);
            updateSupportIcon(hotelDetailBean.getAirConditioning(), ivAirCondition);

            // Latitude and longitude are parsed with Double.valueOf, so a value that is not
            // numeric throws NumberFormatException here.
            setHotelLocation(new LatLng(Double.valueOf(hotelDetailBean.getLat()), Double.valueOf(hotelDetailBean.getLng())));

            // The nearby scenic request goes out only after a successful detail result, because it
            // needs the hotel's coordinates.
            presenter.getScenicData(String.valueOf(hotelDetailBean.getLng()), String.valueOf(hotelDetailBean.getLat()));

            isGetDetailResult = true;
            setContentViewEnable(true);

        }
    }

    @Override
    public void getScenicDataResult(JsonCallback.ExtraData extraData, List<ShopScenicBean> shopScenicBeen) {
        if (isDestroyed()) {
            return;
        }

        if (extraData.code == 0) {
            // A null list hides the section title and its "more" link. A non-null empty list
            // clears the adapter but leaves the title visible.
            if (shopScenicBeen != null) {
                scenicAdapter.getData().clear();
                scenicAdapter.getData().addAll(shopScenicBeen);
                scenicAdapter.notifyDataSetChanged();
            } else {
                ftvNearbyScenicTitle.setVisibility(View.GONE);
                ftvNearbyScenicMore.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void getHotelDataResult(JsonCallback.ExtraData extraData, List<ShopRoomBean> shopRoomBeen) {
        if (isDestroyed()) {
            return;
        }

        if (extraData.code == 0) {
            // The same rule applies to rooms: null hides the title and bottom line, while a
            // non-null list replaces the adapter's contents.
            if (shopRoomBeen != null) {
                hotelAdapter.getData().clear();
                hotelAdapter.getData().addAll(shopRoomBeen);
                hotelAdapter.notifyDataSetChanged();
            } else {
                ftvOtherRoomTitle.setVisibility(View.GONE);
                vOtherRoomBottomLine.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onShopHotelItemClick(int position, ShopRoomBean bean) {
        Intent intent = new Intent(this, ShopHotelRoomDetailActivity.class);
        intent.putExtra("roomId", bean.getId());
        startActivity(intent);
    }

    @Override
    public void onShopScenicItemClick(int position, ShopScenicBean bean) {
        Intent intent = new Intent(this, ScenicSpotDetailActivity.class);
        intent.putExtra("scenic_spot_id", bean.getId());
        startActivity(intent);
    }

    /**
     * The introduce link needs only hotelId, so it works before the detail arrives. The location,
     * call and nearby-more actions wait for the loaded bean or the isGetDetailResult flag.
     */
    @OnClick({R.id.ftv_shop_hotel_detail_location, R.id.ftv_shop_hotel_detail_find_more,
            R.id.ftv_shop_hotel_detail_call, R.id.ftv_hotel_detail_nearby_scenic_more})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ftv_shop_hotel_detail_location:
                if (isGetDetailResult) {
                    Intent intent = new Intent(ShopHotelDetailActivity.this, NaviActivity.class);
                    LatLng startLatLng = MyApp.getInstance().getSaftyMyLocation();
                    intent.putExtra("startLatLng", startLatLng);

                    LatLng latLng = new LatLng(Double.valueOf(hotelDetailBean.getLat()), Double.valueOf(hotelDetailBean.getLng()));
                    intent.putExtra("endLatLng", latLng);
                    startActivity(intent);
                }
                break;
            case R.id.ftv_shop_hotel_detail_find_more:
                WebViewActivity.start(this, getIntroduceUrl(hotelId, ShopSundryDetailControl.TYPE_INTRODUCE_HOTEL, true), getString(R.string.shop_hotel_introduce));
                break;
            case R.id.ftv_shop_hotel_detail_call:
                call();
                break;
            case R.id.ftv_hotel_detail_nearby_scenic_more:
                if (hotelDetailBean != null) {
                    Intent intent = new Intent(this, NearActivity.class);
                    intent.putExtra("type", NearActivity.NEAR_SPOT);
                    intent.putExtra("location", new LatLng(Double.valueOf(hotelDetailBean.getLat()),
                            Double.valueOf(hotelDetailBean.getLng())));
                    intent.putExtra("filterable", true);
                    startActivity(intent);
                }


                break;
        }
    }

    @Override
    public void onBannerItemClicked(ImageSetActivity.ImageItem item) {
        String selectedPath = hotelDetailBean.getImages().get(bannerViewPager
                .getCurrentItem()).getImage();
        int selectedIndex = 0;
        for (int i = 0; i < hotelDetailBean.getImages().size(); i++) {
            if (TextUtils.equals(selectedPath, hotelDetailBean.getImages().get(i).getImage())) {
                selectedIndex = i;
            }
        }

        ImageSetActivity.show(this, hotelDetailBean.getImages(), selectedIndex);
    }

    private void initialMap(Bundle savedInstanceState) {
        // The map's height is set to the screen width in pixels, so on a 1080 px wide screen the
        // map is 1080 px tall. onCreate receives the saved state before getMap is called.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) ivMap.getLayoutParams();
        int width = getResources().getDisplayMetrics().widthPixels;
        lp.height = width;
        ivMap.setLayoutParams(lp);
        ivMap.onCreate(savedInstanceState);

        // The map object is fetched only once and reused afterwards.
        if (aMap == null) {
            aMap = ivMap.getMap();
        }

        UiSettings mUiSettings = aMap.getUiSettings();
        mUiSettings.setZoomControlsEnabled(false);
        mUiSettings.setMyLocationButtonEnabled(false);
        mUiSettings.setGestureScaleByMapCenter(false);
        mUiSettings.setScaleControlsEnabled(false);
        mUiSettings.setCompassEnabled(false);


        // The tapped point is ignored. A tap always routes from the user's location to the hotel's
        // coordinates.
        aMap.setOnMapClickListener(new AMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                if (isGetDetailResult) {
                    Intent intent = new Intent(ShopHotelDetailActivity.this, NaviActivity.class);
                    LatLng startLatLng = MyApp.getInstance().getSaftyMyLocation();
                    intent.putExtra("startLatLng", startLatLng);

                    LatLng latLngNew = new LatLng(Double.valueOf(hotelDetailBean.getLat()), Double.valueOf(hotelDetailBean.getLng()));
                    intent.putExtra("endLatLng", latLngNew);
                    startActivity(intent);
                }
            }
        });

        aMap.setOnMapTouchListener(new AMap.OnMapTouchListener() {
            @Override
            public void onTouch(MotionEvent motionEvent) {
                // When a second finger goes down, parent views are asked not to intercept the
                // gesture, so a pinch works inside the scrolling page. On ACTION_POINTER_UP with
                // two or fewer pointers, for example when one of two fingers lifts, interception
                // is allowed again.
                int action = MotionEventCompat.getActionMasked(motionEvent);
                int pointCount = motionEvent.getPointerCount();
                if (action == MotionEvent.ACTION_POINTER_DOWN && pointCount >= 2) {
                    ivMap.requestDisallowInterceptTouchEvent(true);
                } else if (action == MotionEvent.ACTION_POINTER_UP && pointCount <= 2) {
                    ivMap.requestDisallowInterceptTouchEvent(false);
                }
            }
        });
    }

    private void setHotelLocation(LatLng latLng) {
        // The camera jumps without animation to the hotel at the detail zoom level, with bearing
        // and tilt reset to 0.
        CameraPosition cameraPosition = new CameraPosition.Builder()
                .target(latLng).zoom(Constant.MAP_LEVEL_DETAIL).bearing(0).tilt(0).build();
        aMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));

        MarkerOptions markerOption = new MarkerOptions()
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_detail_location_red))
                .position(latLng)
                .draggable(false);

        // The marker carries the detail bean as its object, and its info window is opened right
        // away.
        marker = aMap.addMarker(markerOption);
        marker.setObject(hotelDetailBean);
        marker.showInfoWindow();
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        super.onScrollChange(v, scrollX, scrollY, oldScrollX, oldScrollY);
        if (marker != null) {
            if (scrollView.computeVerticalScrollExtent() + scrollY > ivMap.getTop()) {
                marker.showInfoWindow();
            }
        }
    }


    /**
     * The flag comes from the detail bean. Only the value 1 counts as present.
     */
    private void updateSupportIcon(int exist, TextView iv) {
        if (exist == 1) {
            iv.setVisibility(View.VISIBLE);
        } else {
            iv.setVisibility(View.GONE);
        }
    }

    private void setSupportIconSize(TextView textView) {
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) textView.getLayoutParams();
        // The left margin is (screen width − 190 dp) / 6. For example, a 1080 px screen at density
        // 3 gives (1080 − 570) / 6 = 85 px.
        lp.leftMargin = (ScreenSizeUtil.getScreenWidth(this) - ScreenSizeUtil.dp2px(this, 190)) / 6;
        textView.setLayoutParams(lp);
    }

    /**
     * Called only from the find-more click, with TYPE_INTRODUCE_HOTEL and true.
     */
    private String getIntroduceUrl(String hotelId, int type, boolean isIntroduce) {
        // The boolean is appended as "true" or "false". For example, hotelId "12", type 5 and true
        // give objectId=12&type=5&kind=true.
        return "http://www.travel-app.example:8077/web/api/hotel/introduce?objectId=" + hotelId +
                "&type=" + type + "&kind=" + isIntroduce;
    }

    @Override
    public boolean onCollectChanged(boolean isChecked, int position) {
        if (requestLogin()) {
            ShopScenicBean shopScenicBean = scenicAdapter.getItem(position);
            if (isChecked) {
                collectPresenter.collect(1, CollectContract.TYPE_SCENIC_SPOT, shopScenicBean.getId());
            } else {
                collectPresenter.cancelCollection(1, CollectContract.TYPE_SCENIC_SPOT, shopScenicBean.getId());
            }
            return false;
        }
        return true;
    }

    @Override
    public void onObjectCollectStatusChanged(int objectType, String id, boolean isCollected) {
        CollectContract.onObjectCollectStatusChanged(objectType, id, isCollected, scenicAdapter);
    }

    @Override
    public void onCollectedSuccess(int requestCode, int type, boolean isCancel) {
        // The toast text depends on isCancel: collect success or cancel success.
        Toast.makeText(this, isCancel ? R.string.community_collect_cancelsuccess : R.string.community_collect_success, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCollectedFailure(int requestCode, int code, int type, boolean isCancel) {
        // Failure toasts follow the same isCancel choice. The error code is not shown to the user.
        Toast.makeText(this, isCancel ? R.string.community_collect_cancelfail : R.string.community_collect_fail, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onShareClick() {
        ShareDialog share = new ShareDialog(this);
        // Builds the share page from the type value 6 and the hotel id.
        share.setShareHtmlUrl(6, hotelId, this);
        share.show();
    }

    @Override
    public void onCollectClick() {

    }

    private void call() {
        // Dialing waits for the detail bean, because the phone number comes from it. ACTION_DIAL
        // only opens the dialer with the number filled in, so no call permission is needed.
        if (hotelDetailBean != null) {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + hotelDetailBean.getPhone()));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The map view is resumed after the activity, as AMap map views require their lifecycle
        // calls to be forwarded.
        ivMap.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        ivMap.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Forwards the outState bundle to the map view so the saved map state can later reach
        // ivMap.onCreate.
        ivMap.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // The collect presenter and the map view are released, and the detail presenter's pending
        // requests are cancelled, all before super.onDestroy() runs.
        collectPresenter.onDestroy();
        ivMap.onDestroy();
        presenter.cancelRequest();
        super.onDestroy();
    }

    @Override
    public void showCommentBtn(boolean show) {

    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The collect item is removed every time the menu is prepared, before the base class
        // handles the rest.
        menu.removeItem(R.id.btn_collect);
        return super.onPrepareOptionsMenu(menu);
    }
}
