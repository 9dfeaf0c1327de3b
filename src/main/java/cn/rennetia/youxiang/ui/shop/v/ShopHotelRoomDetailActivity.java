/*
 * Shows one hotel room and lets the user start booking it. initial sets up the views and both
 * horizontal lists, then asks the presenter for the room detail using the user's current location.
 * getRoomDetailResult fills the page and only then requests nearby scenic spots and the hotel's
 * other rooms, which come back through getScenicDataResult and getOtherRoomDataResult. The reserve
 * button opens a date picker for a result, and onActivityResult turns the chosen dates into a
 * night count and a total price before opening the reservation screen. Collect toggles on scenic
 * items go through a second presenter, and both presenters are released in onDestroy.
 */
package cn.rennetia.youxiang.ui.shop.v;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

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
import cn.rennetia.youxiang.ui.share.date.DatePickerActivity;
import cn.rennetia.youxiang.ui.shop.ShopFragment;
import cn.rennetia.youxiang.ui.shop.ShopHotelRoomDetailControl;
import cn.rennetia.youxiang.ui.shop.ShopSundryDetailControl;
import cn.rennetia.youxiang.ui.shop.adapter.ShopHotelAdapter;
import cn.rennetia.youxiang.ui.shop.adapter.ShopLinearSpaceDecoration;
import cn.rennetia.youxiang.ui.shop.adapter.ShopScenicAdapter;
import cn.rennetia.youxiang.ui.shop.bean.RoomDetailBean;
import cn.rennetia.youxiang.ui.shop.bean.ShopRoomBean;
import cn.rennetia.youxiang.ui.shop.bean.ShopScenicBean;
import cn.rennetia.youxiang.ui.shop.p.ShopHotelRoomDetailPresenter;
import cn.rennetia.youxiang.ui.shop.utils.ScreenSizeUtil;
import cn.rennetia.youxiang.utils.TimeFormat;
import cn.rennetia.youxiang.widget.FontTextView;

import com.amap.api.maps.model.LatLng;
import com.squareup.picasso.Picasso;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Acts as the view for the room-detail presenter and the collect presenter, and as the click
 * listener for both adapters, the collect toggle on scenic items and the reserve button.
 */
public class ShopHotelRoomDetailActivity extends DetailBaseActivity implements ShopHotelRoomDetailControl.View,
        ShopScenicAdapter.onShopScenicItemClickListener, View.OnClickListener,
        ImageW32StyleViewHolder.OnCollectChangedListener, CollectContract.View, ShopHotelAdapter.onShopHotelItemClickListener {
    /**
     * Id of the room shown here; it is the value put under the "roomId" key by start, by
     * onShopHotelItemClick and by the date picker request.
     */
    @BindData("roomId")
    private String roomId;

    /**
     * Request code for the date picker; onActivityResult acts only on this code with RESULT_OK.
     */
    public static final int REQUEST_CODE_SLEEP_TIME = 0x2d;
    /**
     * 住宿信息
     */
    @BindView(R.id.ftv_hotel_room_detail_name)
    FontTextView ftvName;
    @BindView(R.id.ftv_hotel_room_detail_distance)
    FontTextView ftvDistance;
    @BindView(R.id.ftv_shop_hotel_room_detail_location)
    FontTextView ftvLocation;
    @BindView(R.id.ftv_shop_room_detail_introduce_content)
    FontTextView ftvIntroduceContent;
    @BindView(R.id.ftv_shop_room_detail_sleep_start_time)
    FontTextView ftvSleepStartTime;
    @BindView(R.id.ftv_shop_room_detail_sleep_end_time)
    FontTextView ftvSleepEndTime;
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

    @BindView(R.id.ftv_shop_room_detail_hotel_name)
    FontTextView ftvHotelName;
    @BindView(R.id.iv_shop_room_detail_hotel_picture)
    ImageView ivHotelPicture;
    @BindView(R.id.ftv_shop_room_detail_phone_title)
    FontTextView ftvPhoneTitle;
    @BindView(R.id.ftv_shop_room_detail_call)
    FontTextView ftvCall;


    /**
     * 周边景点
     */
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.ftv_title)
    FontTextView ftvTitle;
    @BindView(R.id.v_shop_recycler_with_title_line)
    View vShopRecyclerWithTitleLine;

    /**
     * Feeds rvList, the nearby scenic spots row; its listeners are this activity.
     */
    private ShopScenicAdapter scenicAdapter;
    /**
     * Created in initial before any request is made; onDestroy cancels its requests.
     */
    private ShopHotelRoomDetailControl.Presenter presenter;
    /**
     * Feeds rvRoomList, the row of other rooms in the same hotel.
     */
    private ShopHotelAdapter hotelAdapter;


    /**
     * Starts this screen for one room, passing its id under the key that roomId is bound from.
     */
    public static void start(Context context, String roomId) {
        Intent intent = new Intent(context, ShopHotelRoomDetailActivity.class);
        intent.putExtra("roomId", roomId);
        context.startActivity(intent);
    }

    @Override
    public int contentDetailView() {
        return R.layout.activity_shop_hotel_room_detail;
    }


    @Override
    public String getToolbarTitle() {
        // Null until getRoomDetailResult has stored a successful result, because the name comes
        // from the loaded bean.
        return roomDetailBean != null ? roomDetailBean.getName() : null;
    }

    @Override
    public void initial(Bundle instanceBundle) {
        ftvTitle.setText(R.string.shop_sundry_detail_other_scenic);
        // The divider under the scenic title is hidden but still takes up space; it is removed
        // completely only when the scenic list comes back null.
        vShopRecyclerWithTitleLine.setVisibility(View.INVISIBLE);
        presenter = new ShopHotelRoomDetailPresenter(this);
        // Both presenters must exist before any callback or onDestroy runs, since those use them
        // without null checks.
        collectPresenter = new CollectPresenter(this);
        /**
         * 修改图片的展示比例为 3:2
         */
        LinearLayout.LayoutParams ivLp = (LinearLayout.LayoutParams) ivHotelPicture.getLayoutParams();
        // Height is two thirds of the screen width minus 48dp of side space. For example, a 1080px
        // screen where 48dp converts to 144px gives (1080 - 144) * 2 / 3 = 624px.
        ivLp.height = ((ScreenSizeUtil.getScreenWidth(ShopHotelRoomDetailActivity.this) - ScreenSizeUtil.dp2px(ShopHotelRoomDetailActivity.this, 48)) * 2) / 3;
        ivHotelPicture.setLayoutParams(ivLp);
        // The bottom bar is inflated with no parent, so its layout params are given when it is
        // added to bottomBtnContainer below. Its price and reserve views live outside the bound
        // layout, which is why they are looked up here by hand.
        View bottomBtnView = LayoutInflater.from(this).inflate(R.layout.layout_shop_room_detail_bottom_button, null);
        ftvPrice = (FontTextView) bottomBtnView.findViewById(R.id.ftv_shop_room_reserve_price);
        ftvGoReserve = (FontTextView) bottomBtnView.findViewById(R.id.btn_shop_room_reserve_price_submit);
        // Sends reserve clicks to onClick, which handles this button's id.
        ftvGoReserve.setOnClickListener(this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Fixes the bottom bar at 85dp high instead of wrapping its content.
        layoutParams.height = ScreenSizeUtil.dp2px(ShopHotelRoomDetailActivity.this, 85);
        bottomBtnContainer.addView(bottomBtnView, layoutParams);
        // The content stays disabled until a successful room detail response turns it back on.
        setContentViewEnable(false);

        scenicAdapter = new ShopScenicAdapter(this);
        scenicAdapter.setItemClickListener(this);
        scenicAdapter.setOnCollectCheckChangedListener(this);
        rvList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Both rows use the same spacing decoration, built from 24dp and 10dp values for a
        // horizontal layout.
        rvList.addItemDecoration(new ShopLinearSpaceDecoration(ScreenSizeUtil.dp2px(ShopHotelRoomDetailActivity.this, 24),
                ScreenSizeUtil.dp2px(ShopHotelRoomDetailActivity.this, 10), LinearLayoutManager.HORIZONTAL));
        rvList.setAdapter(scenicAdapter);

        // The shop-detail adapter type selects the variant of the room adapter used on detail
        // pages.
        hotelAdapter = new ShopHotelAdapter(this, ShopFragment.ADAPTER_TYPE_SHOP_DETAIL);
        hotelAdapter.setItemClickListener(this);
        rvRoomList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvRoomList.addItemDecoration(new ShopLinearSpaceDecoration(ScreenSizeUtil.dp2px(ShopHotelRoomDetailActivity.this, 24),
                ScreenSizeUtil.dp2px(ShopHotelRoomDetailActivity.this, 10), LinearLayoutManager.HORIZONTAL));
        rvRoomList.setAdapter(hotelAdapter);


        // All five service icons get the same computed left margin before any of them is shown or
        // hidden.
        setSupportIconSize(ivPark);
        setSupportIconSize(ivRestaurant);
        setSupportIconSize(ivWifi);
        setSupportIconSize(ivElevator);
        setSupportIconSize(ivAirCondition);

        //获取房间基本数据
        presenter.getRoomDetail(roomId, String.valueOf(MyApp.getInstance().getSaftyMyLocation().longitude), String.valueOf(MyApp.getInstance().getSaftyMyLocation().latitude));
        //收藏评价转发初始化
        setCommentComponentEnable(roomId, CommentContract.TYPE_ROOM, true);
    }


    /**
     * 获取酒店周边的景点
     */
    @Override
    public void getScenicDataResult(JsonCallback.ExtraData data, List<ShopScenicBean> shopScenicBeen) {
        // Responses can arrive after the activity is destroyed; returning here keeps them from
        // touching released views.
        if (isDestroyed()) {
            return;
        }
        // On any non-zero code the section is left unchanged.
        if (data.code == 0) {
            if (shopScenicBeen != null) {
                // The adapter's list is replaced rather than appended to, so a repeated response
                // does not duplicate items.
                scenicAdapter.getData().clear();
                scenicAdapter.getData().addAll(shopScenicBeen);
                scenicAdapter.notifyDataSetChanged();
            } else {
                // Only a null list hides the title, the "more" link and the divider; an empty list
                // keeps the section and shows no items.
                ftvTitle.setVisibility(View.GONE);
                ftvMore.setVisibility(View.GONE);
                vShopRecyclerWithTitleLine.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Null until the first successful detail response; the click handlers and onActivityResult
     * check it before using room data.
     */
    private RoomDetailBean roomDetailBean;
    @BindView(R.id.rv_room_detail_other_room_list)
    RecyclerView rvRoomList;
    @BindView(R.id.ftv_room_detail_other_room_title)
    FontTextView ftvOtherRoomTitle;
    @BindView(R.id.v_room_detail_other_room_bottom_line)
    View vOtherRoomBottomLine;

    @Override
    public void getRoomDetailResult(JsonCallback.ExtraData data, RoomDetailBean bean) {
        if (isDestroyed()) {
            return;
        }
        if (data.code == 0) {
            /**
             * 获取房间基本数据成功后再去请求周边景点和同酒店其它房间
             */
            this.roomDetailBean = bean;
            ftvName.setText(bean.getName());
            ftvDistance.setText(bean.getUseDistance(this));
            ftvLocation.setText(bean.getAddress());
            ftvIntroduceContent.setText(bean.getIntroduce());
            ftvSleepStartTime.setText(bean.getStayIn());
            ftvSleepEndTime.setText(bean.getCheckOut());
            ftvHotelName.setText(bean.getHotelName());
            ftvPrice.setText(bean.getUsePrice(this));
            // The bean carries only a relative image path, which is appended to a fixed upload
            // host prefix.
            String hotelImage = "http://www.travel-server.example:8077/youxiang_upload" + bean.getHotelImage();
            // centerCrop with fit scales the image to the 3:2 box set in initial. The same
            // placeholder covers both loading and failure, and RGB_565 uses two bytes per pixel
            // instead of four.
            Picasso.with(this).load(hotelImage)
                    .centerCrop()
                    .fit()
                    .placeholder(R.mipmap.place_holder_img_750x500)
                    .error(R.mipmap.place_holder_img_750x500)
                    .config(Bitmap.Config.RGB_565)
                    .into(ivHotelPicture);

            // With no images the header image set is never set.
            if (bean.getImages() != null && bean.getImages().size() > 0) {
                boolean isSetImage = true;
                for (RoomDetailBean.Image image : bean.getImages()) {
                    if (TextUtils.isEmpty(image.getImage())) {
                        isSetImage = false;
                        break;
                    }
                }
                // The header is cut to four images only when every image has a non-empty path. Six
                // images that all have paths give the first four; six images with one empty path
                // are all passed on unchanged.
                if (isSetImage && bean.getImages().size() > 4) {
                    setDetailHeaderImageSet(bean.getImages().subList(0, 4));
                } else {
                    setDetailHeaderImageSet(bean.getImages());
                }
            }
            /**
             * 更新 支持的服务 图标的显示隐藏
             */
            updateSupportIcon(bean.getParking(), ivPark);
            updateSupportIcon(bean.getRestaurant(), ivRestaurant);
            updateSupportIcon(bean.getWifi(), ivWifi);
            updateSupportIcon(bean.getElevator(), ivElevator);
            updateSupportIcon(bean.getAirConditioning(), ivAirCondition);

            //请求周边景点的数据
            presenter.getScenicData(bean.getLng(), bean.getLat());
            //请求同酒店其它房间的数据
            presenter.getOtherRoomData(roomId, bean.getHotelId(), String.valueOf(MyApp.getInstance().getSaftyMyLocation().longitude), String.valueOf(MyApp.getInstance().getSaftyMyLocation().latitude));

            // Enables the content only after every field has been filled.
            setContentViewEnable(true);
        }
    }

    @Override
    public void getOtherRoomDataResult(JsonCallback.ExtraData data, List<ShopRoomBean> shopRoomBeen) {
        if (isDestroyed()) {
            return;
        }
        if (data.code == 0) {
            if (shopRoomBeen != null) {

                // Replaces the list the same way as the scenic response does.
                hotelAdapter.getData().clear();
                hotelAdapter.getData().addAll(shopRoomBeen);
                hotelAdapter.notifyDataSetChanged();
            } else {
                // A null list hides the other-rooms title and its line; an empty list leaves them
                // visible.
                ftvOtherRoomTitle.setVisibility(View.GONE);
                vOtherRoomBottomLine.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onShopScenicItemClick(int position, ShopScenicBean bean) {
        // The scenic detail screen receives the spot id under "scenic_spot_id".
        Intent intent = new Intent(ShopHotelRoomDetailActivity.this, ScenicSpotDetailActivity.class);
        intent.putExtra("scenic_spot_id", bean.getId());
        startActivity(intent);
    }

    @Override
    public void onShopHotelItemClick(int position, ShopRoomBean bean) {
        // Opens a new instance of this screen for the tapped room, with its id under "roomId".
        Intent intent = new Intent(ShopHotelRoomDetailActivity.this, ShopHotelRoomDetailActivity.class);
        intent.putExtra("roomId", bean.getId());
        startActivity(intent);
    }

    /**
     * 根据状态显示或隐藏图标
     */
    private void updateSupportIcon(int state, TextView textView) {
        // Only a flag of exactly 1 shows the icon; any other value removes it from the layout.
        if (state == 1) {
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    /**
     * 设置支持的服务图标的左边距
     */
    private void setSupportIconSize(TextView iv) {
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) iv.getLayoutParams();
        // The margin is one sixth of the screen width left after 190dp. For example, 1080px minus
        // 570px gives 510 / 6 = 85px.
        lp.leftMargin = (ScreenSizeUtil.getScreenWidth(ShopHotelRoomDetailActivity.this) - ScreenSizeUtil.dp2px(ShopHotelRoomDetailActivity.this, 190)) / 6;
        iv.setLayoutParams(lp);
    }


    @Override
    @OnClick({R.id.ftv_shop_room_detail_call, R.id.ftv_shop_hotel_room_detail_location,
            R.id.btn_shop_room_reserve_price_submit, R.id.ftv_shop_room_detail_find_more,
            R.id.ftv_more, R.id.ftv_shop_room_detail_sleep_know_read,
            R.id.ll_shop_room_detail_hotel_name_container})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ftv_shop_room_detail_find_more:
                // Both web pages are built from the room id with a type constant that picks
                // introduction or notes.
                WebViewActivity.start(ShopHotelRoomDetailActivity.this, getIntroduceUrl(roomId, ShopSundryDetailControl.TYPE_INTRODUCE_ROOM), getString(R.string.shop_room_introduce));
                break;
            case R.id.ftv_shop_room_detail_sleep_know_read:
                WebViewActivity.start(ShopHotelRoomDetailActivity.this, getIntroduceUrl(roomId, ShopSundryDetailControl.TYPE_ROOM_NEED_KNOW), getString(R.string.shop_room_need_know));
                break;
            case R.id.ftv_shop_room_detail_call:
                call();
                break;
            case R.id.ftv_shop_hotel_room_detail_location:
                // Navigation, hotel details and nearby spots need the loaded bean, so these clicks
                // do nothing before it arrives.
                if (roomDetailBean != null) {
                    Intent intentNavi = new Intent(ShopHotelRoomDetailActivity.this, NaviActivity.class);
                    LatLng start = MyApp.getInstance().getSaftyMyLocation();
                    intentNavi.putExtra("startLatLng", start);
                    // The bean's latitude and longitude strings are parsed with Double.valueOf,
                    // which throws NumberFormatException on a non-numeric value.
                    LatLng end = new LatLng(Double.valueOf(roomDetailBean.getLat()), Double.valueOf(roomDetailBean.getLng()));
                    intentNavi.putExtra("endLatLng", end);
                    startActivity(intentNavi);
                }
                break;
            case R.id.ll_shop_room_detail_hotel_name_container:
                if (roomDetailBean != null) {
                    Intent intent = new Intent(ShopHotelRoomDetailActivity.this, ShopHotelDetailActivity.class);
                    intent.putExtra("hotelId", roomDetailBean.getHotelId());
                    startActivity(intent);
                }
                break;
            case R.id.ftv_more:
                if (roomDetailBean != null) {
                    Intent intent = new Intent(ShopHotelRoomDetailActivity.this, NearActivity.class);
                    // NearActivity receives the spot type, the room's location and a flag turning
                    // filtering on.
                    intent.putExtra("type", NearActivity.NEAR_SPOT);
                    intent.putExtra("location", new LatLng(Double.valueOf(roomDetailBean.getLat()),
                            Double.valueOf(roomDetailBean.getLng())));
                    intent.putExtra("filterable", true);
                    startActivity(intent);
                }
                break;
            case R.id.btn_shop_room_reserve_price_submit:
                // This click has no bean check; onActivityResult returns early if the bean is
                // still missing when the dates come back.
                Intent sleepTimeIntent = new Intent(ShopHotelRoomDetailActivity.this, DatePickerActivity.class);
                sleepTimeIntent.putExtra("roomId", roomId);
                startActivityForResult(sleepTimeIntent, REQUEST_CODE_SLEEP_TIME);
                break;
        }
    }

    @Override
    public void onBannerItemClicked(ImageSetActivity.ImageItem item) {
        // Takes the path at the pager's current position, then searches the image list for that
        // path. The loop keeps the last match, so duplicate paths open at the last copy.
        String path = roomDetailBean.getImages().get(bannerViewPager.getCurrentItem()).getImage();
        int index = 0;
        for (int i = 0; i < roomDetailBean.getImages().size(); i++) {
            if (TextUtils.equals(path, roomDetailBean.getImages().get(i).getImage())) {
                index = i;
            }
        }
        ImageSetActivity.show(ShopHotelRoomDetailActivity.this, roomDetailBean.getImages(), index);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results for any other request code, or a cancelled picker, skip straight to the super
        // call.
        if (requestCode == REQUEST_CODE_SLEEP_TIME && resultCode == RESULT_OK) {
            if (roomDetailBean == null) return;
            List<Date> selectedDate = (List<Date>) data.getSerializableExtra("selectDates");
            // An empty or missing date list opens nothing.
            if (selectedDate != null && selectedDate.size() > 0) {
                Intent roomReserveIntent = new Intent(ShopHotelRoomDetailActivity.this, RoomReserveActivity.class);

                // Only the first and last selected dates are used. Formatting them to day strings
                // drops the time of day before the difference is taken.
                String inFirstDate = TimeFormat.getTime(selectedDate.get(0), "yyyy-MM-dd");
                String inLastDate = TimeFormat.getTime(selectedDate.get(selectedDate.size() - 1), "yyyy-MM-dd");
                // The millisecond difference is divided by one day using integer division. If the
                // picker returns three consecutive days, the first and last are two days apart, so
                // sleepCount is 2.
                BigDecimal sleepCount = new BigDecimal((TimeFormat.getTimeStamp(inLastDate, "yyyy-MM-dd") - TimeFormat.getTimeStamp(inFirstDate, "yyyy-MM-dd")) / (60 * 60 * 1000 * 24));
                // The price string is parsed to a double and wrapped in a BigDecimal. With a price
                // of 180 and two nights, totalPrice is 360.
                BigDecimal oneDayPrice = BigDecimal.valueOf(Double.valueOf(roomDetailBean.getPrice()));
                BigDecimal totalPrice = sleepCount.multiply(oneDayPrice);

                roomReserveIntent.putExtra("roomId", roomId);
                roomReserveIntent.putExtra("roomType", roomDetailBean.getName());
                roomReserveIntent.putExtra("inTime", roomDetailBean.getStayIn());
                roomReserveIntent.putExtra("outTime", roomDetailBean.getCheckOut());
                roomReserveIntent.putExtra("sleepCount", sleepCount.intValue());
                // The total is passed as the string form of its double value, so 360 becomes
                // "360.0".
                roomReserveIntent.putExtra("roomPrice", String.valueOf(totalPrice.doubleValue()));
                roomReserveIntent.putExtra("inFirstDate", inFirstDate);
                roomReserveIntent.putExtra("inLastDate", inLastDate);
                startActivity(roomReserveIntent);
            }
        }
        // Called for every result so the base class still receives request codes it handles.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 获取酒店简介或须知的Url
     */
    private String getIntroduceUrl(String id, int type) {
        // Room id and type are joined into the query string as they are.
        return "http://www.travel-server.example:8077/web/api/hotel/needing?roomId=" + id + "&type=" + type;
    }

    /**
     * Sends collect and cancel requests for scenic items; created in initial and released in
     * onDestroy.
     */
    CollectContract.Presenter collectPresenter;
    @BindView(R.id.ftv_more)
    FontTextView ftvMore;
    @BindView(R.id.ftv_shop_hotel_room_detail_support_title)
    FontTextView ftvSupportTitle;
    @BindView(R.id.ftv_shop_room_detail_introduce_title)
    FontTextView ftvIntroduceTitle;
    @BindView(R.id.ftv_shop_room_detail_sleep_know_title)
    FontTextView ftvSleepKnowTitle;
    /**
     * Not bound by ButterKnife; both are set in initial from the inflated bottom bar.
     */
    private FontTextView ftvPrice;
    private FontTextView ftvGoReserve;
    @BindView(R.id.ftv_shop_room_detail_sleep_start_time_title)
    FontTextView ftvSleepStartTimeTitle;
    @BindView(R.id.ftv_shop_room_detail_sleep_end_time_title)
    FontTextView ftvSleepEndTimeTitle;
    @BindView(R.id.ftv_shop_room_detail_sleep_know_read)
    FontTextView ftvSleepKnowRead;
    @BindView(R.id.ftv_shop_room_detail_hotel_name_title)
    FontTextView ftvHotelNameTitle;

    /**
     * requestLogin decides whether a collect request is sent. The method returns false after
     * sending a request and true when requestLogin returns false.
     */
    @Override
    public boolean onCollectChanged(boolean isChecked, int position) {
        // 判断是否是登入状态
        if (requestLogin()) {
            // The position is looked up in scenicAdapter, so toggles must come from that adapter's
            // items.
            ShopScenicBean bean = scenicAdapter.getItem(position);
            if (isChecked) {
                // Collect and cancel both use the scenic spot type with the item's id; the first
                // argument is the same in both calls.
                collectPresenter.collect(1, CollectContract.TYPE_SCENIC_SPOT, bean.getId());
            } else {
                collectPresenter.cancelCollection(1, CollectContract.TYPE_SCENIC_SPOT, bean.getId());
            }
            return false;
        }
        return true;
    }

    @Override
    public void onObjectCollectStatusChanged(int type, String id, boolean isChecked) {
        // Collect status changes are passed to the shared helper along with scenicAdapter.
        CollectContract.onObjectCollectStatusChanged(type, id, isChecked, scenicAdapter);
    }

    @Override
    public void onCollectedSuccess(int requestCode, int type, boolean isCancel) {
        // Collect and cancel each show their own success or failure message.
        Toast.makeText(this, isCancel ? R.string.community_collect_cancelsuccess : R.string.community_collect_success, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCollectedFailure(int requestCode, int code, int type, boolean isCancel) {
        Toast.makeText(this, isCancel ? R.string.community_collect_cancelfail : R.string.community_collect_fail, Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Removes the toolbar collect item each time the menu is prepared, before the base class
        // prepares the rest.
        menu.removeItem(R.id.btn_collect);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onShareClick() {
        ShareDialog dialog = new ShareDialog(this);
        // Builds the share page from roomId with this activity as the context.
        dialog.setShareHtmlUrl(1, roomId, this);
        dialog.show();
    }

    @Override
    public void onCollectClick() {

    }

    @Override
    public void showCommentBtn(boolean show) {

    }


    private void call() {
        if (roomDetailBean != null) {
            // ACTION_DIAL opens the dialer with the hotel phone number filled in and does not
            // place the call.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + roomDetailBean.getPhone()));
            // The new-task flag starts the dialer in its own task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // When an intent is delivered to an existing instance, the date picker is opened again. It
        // reuses the current roomId and does not read extras from the new intent.
        Intent sleepTimeIntent = new Intent(ShopHotelRoomDetailActivity.this, DatePickerActivity.class);
        sleepTimeIntent.putExtra("roomId", roomId);
        startActivityForResult(sleepTimeIntent, REQUEST_CODE_SLEEP_TIME);
    }

    @Override
    protected void onDestroy() {
        // Releases the collect presenter and cancels pending room requests before the base class
        // tears down the activity.
        collectPresenter.onDestroy();
        presenter.cancelRequest();
        super.onDestroy();
    }
}
