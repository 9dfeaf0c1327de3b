/*
 * Shows the details of one scenic spot: its header, a map, tickets, and lists of strategies,
 * nearby hotels, food and spots. The spot id comes from the intent extra PARAM_SCENIC_SPOT_ID.
 * initial sets up the views and the map, then starts the detail presenter 100 ms later. The
 * presenter reports back through the on...Fetched callbacks, which fill each section or hide it.
 * The fetched scenicSpot is shared by the map, collect, guide and "more" handlers. Collect
 * requests carry one of three request codes, and collectPosition holds the row for list toggles.
 * The map view's lifecycle calls are forwarded from the activity's own.
 */
package cn.rennetia.youxiang.ui.scenicspot.v;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.MotionEventCompat;
import android.support.v4.widget.NestedScrollView;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.rennetia.youxiang.Constant;
import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.base.BindData;
import cn.rennetia.youxiang.base.MyApp;
import cn.rennetia.youxiang.base.WebViewActivity;
import cn.rennetia.youxiang.ui.comment.CommentContract;
import cn.rennetia.youxiang.ui.community.activity.StrategyDetailActivity;
import cn.rennetia.youxiang.ui.community.bean.StrategyBean;
import cn.rennetia.youxiang.ui.scenicspot.CollectContract;
import cn.rennetia.youxiang.ui.scenicspot.ScenicSpotContract;
import cn.rennetia.youxiang.ui.scenicspot.adapter.ScenicSpotIWAdapter;
import cn.rennetia.youxiang.ui.scenicspot.adapter.TicketAdapter;
import cn.rennetia.youxiang.ui.scenicspot.bean.Atlas;
import cn.rennetia.youxiang.ui.scenicspot.bean.ScenicSpot;
import cn.rennetia.youxiang.ui.scenicspot.bean.Ticket;
import cn.rennetia.youxiang.ui.scenicspot.p.CollectPresenter;
import cn.rennetia.youxiang.ui.scenicspot.p.ScenicSpotDetailPresenter;
import cn.rennetia.youxiang.ui.share.DetailBaseActivity;
import cn.rennetia.youxiang.ui.share.HorizontalInfoView;
import cn.rennetia.youxiang.ui.share.ImageSetActivity;
import cn.rennetia.youxiang.ui.share.ImageW32StyleViewHolder;
import cn.rennetia.youxiang.ui.share.NaviActivity;
import cn.rennetia.youxiang.ui.share.ShareDialog;
import cn.rennetia.youxiang.ui.shop.bean.ShopFoodBean;
import cn.rennetia.youxiang.ui.shop.bean.ShopRoomBean;
import cn.rennetia.youxiang.ui.shop.v.ShopHotelRoomDetailActivity;
import cn.rennetia.youxiang.ui.shop.v.ShopSundryActivity;
import cn.rennetia.youxiang.ui.shop.v.ShopSundryDetailActivity;
import cn.rennetia.youxiang.utils.CommonUtils;
import cn.rennetia.youxiang.utils.TypefaceUtil;
import cn.rennetia.youxiang.widget.FontTextView;
import cn.rennetia.youxiang.widget.ListRecyclerView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.baidu.mobstat.StatService;
import com.orhanobut.logger.Logger;

import java.util.List;

/**
 * 景点详情界面
 */
public class ScenicSpotDetailActivity extends DetailBaseActivity implements ScenicSpotContract.DetailView, HorizontalInfoView.OnClickListener, HorizontalInfoView.OnUIListener, CollectContract.View, HorizontalInfoView.OnCollectChangedListener {

	/**
	 * Intent extra key for the spot id; onItemClickedListener also uses it to open a nearby spot
	 * in a new instance of this activity.
	 */
	public static final String PARAM_SCENIC_SPOT_ID = "scenic_spot_id";
	/**
	 * Spot id stored under PARAM_SCENIC_SPOT_ID; it is passed to the presenter, the comment
	 * component, the introduce page and the all-tickets page.
	 */
	@BindData(PARAM_SCENIC_SPOT_ID) String scenicSpotId;
	@BindView(R.id.scenic_spot_location_map) TextureMapView mapView;
	@BindView(R.id.scenic_spot_level) FontTextView scenicSpotLevel;
	@BindView(R.id.scenic_spot_distance) FontTextView scenicSpotDistance;
	@BindView(R.id.ticket_list) ListRecyclerView ticketList;
	@BindView(R.id.scenic_spot_info) FontTextView scenicSpotInfo;
	@BindView(R.id.scenic_spot_name) FontTextView scenicSpotName;
	@BindView(R.id.scenic_spot_type) FontTextView scenicSpotType;
	@BindView(R.id.scenic_spot_introduce) FontTextView scenicSpotIntroduce;
	@BindView(R.id.scenic_spot_strategy) HorizontalInfoView scenicSpotStrategy;
	@BindView(R.id.scenic_spot_hotel) HorizontalInfoView scenicSpotHotel;
	@BindView(R.id.scenic_spot_food) HorizontalInfoView scenicSpotFood;
	@BindView(R.id.scenic_spot_near_spot) HorizontalInfoView scenicSpotNearSpot;
	@BindView(R.id.btn_all_ticket) FontTextView btnAllTicket;
	private TicketAdapter mTicketAdapter;
	/**
	 * Created by setScenicSpotLocation and null until the detail arrives, which is why
	 * onScrollChange checks it.
	 */
	Marker marker;
	/**
	 * Null until onScenicSpotDetailFetched sets it; the map click, collect, guide and "more"
	 * handlers all read it.
	 */
	private ScenicSpot scenicSpot;
	private AMap aMap;
	ScenicSpotContract.DetailPresenter presenter;

	private ShareDialog shareDialog;
	private CollectContract.Presenter collectPresenter;
	/**
	 * Request codes sent with each collect call and returned in the callbacks to pick the target:
	 * 1 is this spot's own heart, 2 a nearby-spot row, 3 a strategy row.
	 */
	private final int COLLECT_THIS_SCENIC_SPOT = 1;
	private final int COLLECT_SCENIC_SPOT = 2;
	private final int COLLECT_STRAREGY = 3;

	@Override
	public int contentDetailView() {
		return R.layout.activity_scenic_spot_detail;
	}

	@Override
	public String getToolbarTitle() {
		// The title is read from the fetched spot, so it depends on scenicSpot having been set.
		return scenicSpot.getTitle();
	}

	@Override
	public void initial(Bundle savedInstanceState) {
		// The map view receives the saved state first, before initialMap calls getMap on it;
		// resume, pause, save and destroy are forwarded later in the matching lifecycle methods.
		mapView.onCreate(savedInstanceState);
		// Turns on the comment component for this spot id with the scenic-spot comment type.
		setCommentComponentEnable(scenicSpotId, CommentContract.TYPE_SCENIC_SPOT, true);
		ticketList.setDivider(null, 0);
		mTicketAdapter = new TicketAdapter();
		mTicketAdapter.setOnExtraClickListener(new TicketAdapter.OnExtraClickListener() {
			@Override
			public void onBuyNoticeClicked(int position) {
				// position indexes the adapter's data; the ticket id is appended as a query
				// parameter to the buy-notice web page.
				Ticket ticket = mTicketAdapter.getItem(position);
				WebViewActivity.start(ScenicSpotDetailActivity.this, "http://www.travel-app.example:8077/web/api/spot/ticketTips?ticketId=" + ticket.getId(), getString(R.string.scenic_spot_ticket_buy_notice));
			}

			@Override
			public void onBuyClicked(int position) {
				// The buy screen gets the ticket id under "ticketId" and is opened through
				// startActivityRequestLogin rather than startActivity.
				Intent intent = new Intent(ScenicSpotDetailActivity.this, ScenicSpotTicketBuyActivity.class);
				intent.putExtra("ticketId", mTicketAdapter.getItem(position).getId());
				startActivityRequestLogin(intent);
			}
		});

		// All four lists report clicks and view-holder events here; only the strategy and
		// nearby-spot lists get a collect listener, and onViewHolderCreated hides the collect
		// button for hotels and food.
		scenicSpotStrategy.setClickListener(this);
		scenicSpotStrategy.setUIListener(this);
		scenicSpotHotel.setClickListener(this);
		scenicSpotHotel.setUIListener(this);
		scenicSpotFood.setClickListener(this);
		scenicSpotFood.setUIListener(this);
		scenicSpotNearSpot.setClickListener(this);
		scenicSpotNearSpot.setUIListener(this);
		scenicSpotStrategy.setOnCollectChangedListener(this);
		scenicSpotNearSpot.setOnCollectChangedListener(this);

		// Runs after mapView.onCreate, because it fetches the map from the view.
		initialMap(savedInstanceState);

		// Both presenters take this activity as their view and are released in onDestroy.
		collectPresenter = new CollectPresenter(this);
		presenter = new ScenicSpotDetailPresenter(this);
		// The detail request starts 100 ms after initial returns. Content stays disabled (at the end
		// of initial) until onScenicSpotDetailFetched enables it.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				presenter.start(scenicSpotId);
			}
		}, 100);
		setContentViewEnable(false);
	}

	private void initialMap(Bundle savedInstanceState) {
		// The cast assumes a LinearLayout parent; setting the height to the screen width makes the
		// map square.
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mapView.getLayoutParams();
		lp.height = getResources().getDisplayMetrics().widthPixels;
		mapView.setLayoutParams(lp);

		// Fetches the map only once, leaving an existing instance in place.
		if (aMap == null) { aMap = mapView.getMap(); }
		// Info windows are drawn by ScenicSpotIWAdapter; setScenicSpotLocation attaches the spot
		// to the marker with setObject.
		aMap.setInfoWindowAdapter(new ScenicSpotIWAdapter(this));
		UiSettings mUiSettings = aMap.getUiSettings();
		mUiSettings.setZoomControlsEnabled(false);
		mUiSettings.setMyLocationButtonEnabled(false);
		mUiSettings.setScaleControlsEnabled(false);
		// A tap anywhere on the map opens navigation from the user's location to the spot. The
		// spot's latitude and longitude strings are parsed with Double.valueOf, which throws
		// NumberFormatException on non-numeric text.
		aMap.setOnMapClickListener(new AMap.OnMapClickListener() {
			@Override
			public void onMapClick(LatLng latLng) {
				Intent intent = new Intent(ScenicSpotDetailActivity.this, NaviActivity.class);
				LatLng start = MyApp.getInstance().getSaftyMyLocation();
				intent.putExtra("startLatLng", start);
				LatLng end = new LatLng(Double.valueOf(scenicSpot.getLat()), Double.valueOf(scenicSpot.getLon()));
				intent.putExtra("endLatLng", end);
				Logger.i(start.toString() + " - " + end.toString());
				startActivity(intent);
			}
		});

		// Lets two-finger gestures reach the map inside the scroll view. When a second pointer
		// goes down, the parent is asked not to intercept. On ACTION_POINTER_UP the count still
		// includes the lifting finger, so going from two fingers to one gives a count of 2 and
		// interception is allowed again. Single-finger drags are left to the parent.
		aMap.setOnMapTouchListener(new AMap.OnMapTouchListener() {
			@Override public void onTouch(MotionEvent motionEvent) {
				int action = MotionEventCompat.getActionMasked(motionEvent);
				int pointCount = motionEvent.getPointerCount();
				if (action == MotionEvent.ACTION_POINTER_DOWN && pointCount >= 2) {
					mapView.requestDisallowInterceptTouchEvent(true);
				} else if (action == MotionEvent.ACTION_POINTER_UP && pointCount <= 2) {
					mapView.requestDisallowInterceptTouchEvent(false);
				}
			}
		});
	}

	@Override
	public void onBannerItemClicked(ImageSetActivity.ImageItem imageItem) {
		// A banner tap asks the presenter for the full atlas; the answer arrives in
		// onAtlasPrepare.
		presenter.requestScenicSpotAtlas();
	}


	/**
	 * Opens the spot's introduce web page, with the spot id as a query parameter and no title.
	 */
	@OnClick(R.id.detail_in) public void onClick() {
		WebViewActivity.start(this, "http://www.travel-app.example:8077/web/api/spot//introduce?soptId=" + scenicSpotId, null);
	}

	@Override
	public void onScenicSpotDetailFetched(ScenicSpot mScenicSpot) {
		// A null result, or one arriving after the activity is destroyed, is dropped, and the
		// content stays disabled.
		if (mScenicSpot != null && !isDestroyed()) {
			// Records one page-view event in the analytics service.
			StatService.onEvent(this, "scenicspotPV", "访问量", 1);         //百度

			// The share dialog is built only here, so onShareClick does nothing until the detail
			// has loaded; the inherited coverImageUrl is appended to the upload base path.
			shareDialog = new ShareDialog(this);
			shareDialog.setShareHtmlUrl(3, mScenicSpot.getId(), "http://www.travel-app.example:8077/app_upload" + coverImageUrl, mScenicSpot.getTitle(), mScenicSpot.getIntroduce(), this);
			scenicSpot = mScenicSpot;
			scenicSpotName.setText(mScenicSpot.getTitle());
			scenicSpotDistance.setText(CommonUtils.getDistanceToUserString(this, mScenicSpot.getDistance()));
			scenicSpotLevel.setText(mScenicSpot.getLevel());
			// Builds two lines: the labels, a full-width space and "province-city", then the
			// season text with its commas removed. For example, "春,夏" becomes "春夏".
			scenicSpotInfo.setText(mScenicSpot.getLabels() + "　" + mScenicSpot.getProvince() + "-" + mScenicSpot.getCity() + "\n" +
					getString(R.string.scenic_spot_suitable_season_detail, mScenicSpot.getSeason().replace(",", "")));
			scenicSpotType.setText(mScenicSpot.getSubtitle());
			scenicSpotIntroduce.setText(mScenicSpot.getIntroduce());
			// Feeds the atlas to the header banner; onAtlasPrepare later reads the banner's
			// current index into this same list.
			setDetailHeaderImageSet(mScenicSpot.getAtlas());
			// Sets the heart icon from the fetched collected state.
			setCollectStatus(mScenicSpot.isHeartChecked());
			// Moves the map to the spot and adds its marker, then re-enables the content disabled
			// in initial.
			setScenicSpotLocation(new LatLng(Double.valueOf(mScenicSpot.getLat()), Double.valueOf(mScenicSpot.getLon())));
			setContentViewEnable(true);
		}
	}

	private void setCollectStatus(boolean isFavorable) {
		setIgnoreCollectIcon(isFavorable);
		// A collected spot shows the red solid heart. Otherwise the icon is black when toolbarLine
		// is visible and white when it is not.
		btnCollect.setIcon(isFavorable ? R.mipmap.ic_heart_red_solid : (toolbarLine.getVisibility() == View.VISIBLE ? R.mipmap.ic_heart_black : R.mipmap.ic_heart_white));
	}

	private void setScenicSpotLocation(LatLng latLng) {
		// Centres the camera on the spot at the fixed detail zoom, with no rotation or tilt.
		CameraPosition cameraPosition = new CameraPosition.Builder().target(latLng).zoom(Constant.MAP_LEVEL_DETAIL).bearing(0).tilt(0).build();
		aMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
		MarkerOptions markerOption = new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_detail_location_red)).position(latLng).draggable(false);
		marker = aMap.addMarker(markerOption);
		// Attaching the spot lets the info window adapter read it; the window is shown at once.
		marker.setObject(scenicSpot);
		marker.showInfoWindow();
	}

	@Override
	public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
		super.onScrollChange(v, scrollX, scrollY, oldScrollX, oldScrollY);
		// Re-shows the info window once the bottom of the visible area passes the map's top. For
		// example, with an extent of 1800, scrollY of 300 and a map top of 2000, 2100 > 2000, so
		// the window shows.
		if (marker != null && (scrollView.computeVerticalScrollExtent() + scrollY) > mapView.getTop()) {
			marker.showInfoWindow();
		}
	}

	@Override
	public void onAtlasPrepare(List<Atlas> atlasList, boolean showImageSet) {
		if (showImageSet) {
			// Finds the banner's current image in the full atlas list and opens the image set
			// there. The last matching path wins, and the viewer starts at 0 when nothing matches.
			String path = scenicSpot.getAtlas().get(bannerViewPager.getCurrentItem()).getImage();
			int index = 0;
			for (int i = 0; i < atlasList.size(); i++) {
				if (path.equals(atlasList.get(i).getImage())) { index = i; }
			}
			ImageSetActivity.show(this, atlasList, index);
		}
	}

	@Override
	public void onTicketListFetched(List<Ticket> tickets) {
		// Returns early when the list view is not bound.
		if (ticketList == null) { return; }
		// With no tickets, the list, its divider line and the row holding the all-tickets button
		// are all hidden.
		if (tickets == null || tickets.size() == 0) {
			ticketList.setVisibility(View.GONE);
			findViewById(R.id.line_ticket).setVisibility(View.GONE);
			((View) findViewById(R.id.btn_all_ticket).getParent()).setVisibility(View.GONE);
		} else {
			ticketList.setVisibility(View.VISIBLE);
			((View) findViewById(R.id.btn_all_ticket).getParent()).setVisibility(View.VISIBLE);
			findViewById(R.id.line_ticket).setVisibility(View.VISIBLE);
			// The tickets are appended to the adapter's existing data before the adapter is
			// attached.
			mTicketAdapter.getData().addAll(tickets);
			ticketList.setAdapter(mTicketAdapter);
		}
	}

	@Override public void onStrategyListFetched(List<StrategyBean> collectionBeans) {
		// Same show-or-hide pattern as the ticket list, applied to the strategy list and its
		// divider line.
		if (scenicSpotStrategy == null) { return; }
		if (collectionBeans == null || collectionBeans.size() == 0) {
			scenicSpotStrategy.setVisibility(View.GONE);
			findViewById(R.id.line_scenic_spot_strategy).setVisibility(View.GONE);
		} else {
			scenicSpotStrategy.setVisibility(View.VISIBLE);
			findViewById(R.id.line_scenic_spot_strategy).setVisibility(View.VISIBLE);
			scenicSpotStrategy.setData(collectionBeans);
		}
	}
	@Override public void onNearHotelListFetched(List<ShopRoomBean> collectionBeans) {
		// Hides or shows the hotel list and its divider line, depending on whether any rooms came
		// back.
		if (scenicSpotHotel == null) { return; }
		if (collectionBeans == null || collectionBeans.size() == 0) {
			scenicSpotHotel.setVisibility(View.GONE);
			findViewById(R.id.line_scenic_spot_hotel).setVisibility(View.GONE);
		} else {
			scenicSpotHotel.setVisibility(View.VISIBLE);
			findViewById(R.id.line_scenic_spot_hotel).setVisibility(View.VISIBLE);
			scenicSpotHotel.setData(collectionBeans);
		}
	}
	@Override public void onNearFoodListFetched(List<ShopFoodBean> collectionBeans) {
		// Hides or shows the food list and its divider line, depending on whether any food items
		// came back.
		if (scenicSpotFood == null) { return; }
		if (collectionBeans == null || collectionBeans.size() == 0) {
			scenicSpotFood.setVisibility(View.GONE);
			findViewById(R.id.line_scenic_spot_food).setVisibility(View.GONE);
		} else {
			scenicSpotFood.setVisibility(View.VISIBLE);
			findViewById(R.id.line_scenic_spot_food).setVisibility(View.VISIBLE);
			scenicSpotFood.setData(collectionBeans);
		}
	}

	@Override public void onNearScenicSpotFetched(List<ScenicSpot> collectionBeans) {
		// The nearby-spot list has no divider line, so only the list itself is toggled.
		if (scenicSpotNearSpot == null) { return; }
		if (collectionBeans == null || collectionBeans.size() == 0) {
			scenicSpotNearSpot.setVisibility(View.GONE);
		} else {
			scenicSpotNearSpot.setVisibility(View.VISIBLE);
			scenicSpotNearSpot.setData(collectionBeans);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The map view needs onResume, onPause, onSaveInstanceState and onDestroy forwarded to it
		// from the activity.
		mapView.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		mapView.onPause();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		mapView.onSaveInstanceState(outState);
	}

	@Override
	protected void onDestroy() {
		// Both presenters are released before the map and the base class are torn down.
		collectPresenter.onDestroy();
		presenter.onDestroy();
		mapView.onDestroy();
		super.onDestroy();
	}

	@Override
	public void onShareClick() {
		if (shareDialog != null) { shareDialog.show(); }
	}

	@Override
	public void onCollectClick() {
		// Nothing is sent when requestLogin returns false.
		if (requestLogin()) {
			// Chooses collect or cancel from the spot's current state. Type 2 is the same code
			// used for nearby spots in onCollectChanged.
			if (!scenicSpot.isHeartChecked()) {
				collectPresenter.collect(COLLECT_THIS_SCENIC_SPOT, CollectContract.TYPE_SCENIC_SPOT, scenicSpot.getId());
			} else {
				collectPresenter.cancelCollection(COLLECT_THIS_SCENIC_SPOT, CollectContract.TYPE_SCENIC_SPOT, scenicSpot.getId());
			}
		}
	}

	@OnClick({R.id.btn_scenic_spot_point, R.id.btn_all_ticket})
	public void onClick(View v) {
		// The guide screen receives the whole spot under "scenicSpot"; the all-tickets screen
		// receives only the id under "spotid".
		switch (v.getId()) {
			case R.id.btn_scenic_spot_point:
				Intent intent = new Intent(this, SpotGuideActivity.class);
				intent.putExtra("scenicSpot", scenicSpot);
				startActivity(intent);
				break;
			case R.id.btn_all_ticket:
				Intent intent1 = new Intent(this, ScenicSpotTicketActivity.class);
				intent1.putExtra("spotid", scenicSpotId);
				startActivity(intent1);
				break;
		}
	}

	@Override
	public void onMordClicked(HorizontalInfoView horizontalInfoView) {
		// The type stays 0 if the view matches none of the four lists. NearActivity receives the
		// type, the spot id and the spot's location.
		int type = 0;
		if (horizontalInfoView == scenicSpotStrategy) {
			type = NearActivity.NET_STRATEGY;
		} else if (horizontalInfoView == scenicSpotFood) {
			type = NearActivity.NEAR_FOOD;
		} else if (horizontalInfoView == scenicSpotHotel) {
			type = NearActivity.NEAR_HOTEL;
		} else if (horizontalInfoView == scenicSpotNearSpot) {
			type = NearActivity.NEAR_SPOT;
		}
		Intent intent = new Intent(this, NearActivity.class);
		intent.putExtra("type", type);
		intent.putExtra("scenicSpotID", scenicSpot.getId());
		intent.putExtra("location", new LatLng(Double.valueOf(scenicSpot.getLat()), Double.valueOf(scenicSpot.getLon())));
		startActivity(intent);
	}

	@Override
	public void onItemClickedListener(HorizontalInfoView horizontalInfoView, ListRecyclerView.BaseAdapter adapter, int position) {
		// A null item is ignored. Otherwise the item is cast according to which list was clicked,
		// and the matching detail screen is opened.
		Object item = adapter.getItem(position);
		if (item == null) {return;}
		if (horizontalInfoView == scenicSpotNearSpot) {
			ScenicSpot scenicSpot = (ScenicSpot) item;
			Intent intent = new Intent(this, ScenicSpotDetailActivity.class);
			intent.putExtra(ScenicSpotDetailActivity.PARAM_SCENIC_SPOT_ID, scenicSpot.getId());
			startActivity(intent);
		} else if (horizontalInfoView == scenicSpotHotel) {
			ShopRoomBean room = (ShopRoomBean) item;
			ShopHotelRoomDetailActivity.start(this, room.getId());
		} else if (horizontalInfoView == scenicSpotStrategy) {
			StrategyBean strategyBean = (StrategyBean) item;
			Intent intent = new Intent(this, StrategyDetailActivity.class);
			intent.putExtra("ACTION_STRATEGY_ID", strategyBean.getId());
			startActivity(intent);
		} else if (horizontalInfoView == scenicSpotFood) {
			ShopSundryDetailActivity.start(this, ShopSundryActivity.SHOP_TYPE_FOOD, ((ShopFoodBean) item).getId(), null);
		}
	}

	@Override public ImageW32StyleViewHolder onViewHolderCreated(HorizontalInfoView horizontalInfoView, ImageW32StyleViewHolder viewHolder) {
		// The image height comes from a dimension resource and the width is 1.5 times that; for
		// example, a height of 100 px gives a width of 150 px.
		ViewGroup.LayoutParams lp = viewHolder.getItemImage().getLayoutParams();
		lp.height = getResources().getDimensionPixelSize(R.dimen.horizontal_info_view_image_height);
		lp.width = (int) (lp.height * 1.5f);
		viewHolder.getItemImage().setProportion(0, 0.0f);
		viewHolder.getItemImage().setLayoutParams(lp);
		// Per-list styling: nearby spots and food get a 15 sp second title, hotel and food rows
		// hide the collect button, and strategy rows hide the image label's parent.
		if (horizontalInfoView == scenicSpotNearSpot) {
			viewHolder.getItemSecondTitle().setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
			viewHolder.getItemTitle().setFont(TypefaceUtil.FZLT_XIHEI);
			viewHolder.getItemTitle().setTextColor(ContextCompat.getColor(this, R.color.common_text_color_2));
			viewHolder.getItemSecondTitle().setFont(TypefaceUtil.FZLT_ZHONGHEI);
			viewHolder.getItemSecondTitle().setTextColor(ContextCompat.getColor(this, R.color.common_text_color_1));
		} else if (horizontalInfoView == scenicSpotHotel) {
			viewHolder.getBtnCollect().setVisibility(View.GONE);
			viewHolder.getItemTitle().setFont(TypefaceUtil.FZLT_XIHEI);
		} else if (horizontalInfoView == scenicSpotFood) {
			viewHolder.getBtnCollect().setVisibility(View.GONE);
			viewHolder.getItemSecondTitle().setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
		} else if (horizontalInfoView == scenicSpotStrategy) {
			((View) viewHolder.getItemImageLabel().getParent()).setVisibility(View.GONE);
		}
		return viewHolder;
	}

	@Override
	public void onBindViewHolder(HorizontalInfoView horizontalInfoView, ImageW32StyleViewHolder viewHolder, int position) {
		if (horizontalInfoView == scenicSpotStrategy) {
			StrategyBean bean = (StrategyBean) horizontalInfoView.getAdapter().getItem(position);
			// A strategy whose isOwn is 1 has no collect button, and any other value shows it, so
			// a user is not offered collecting their own strategy.
			viewHolder.getBtnCollect().setVisibility(bean.getIsOwn() == 1 ? View.GONE : View.VISIBLE);
		}
	}

	@Override
	public void onObjectCollectStatusChanged(int type, String id, boolean isFavorable) {
		if (type == CollectContract.TYPE_STRAREGY) {
			CollectContract.onObjectCollectStatusChanged(type, id, isFavorable, scenicSpotStrategy.getAdapter());
		} else if (type == CollectContract.TYPE_SCENIC_SPOT) {
			CollectContract.onObjectCollectStatusChanged(type, id, isFavorable, scenicSpotNearSpot.getAdapter());
		}
	}

	/**
	 * Row index saved by onCollectChanged and read by the success and failure callbacks for
	 * request codes 2 and 3; it holds only the latest toggled row.
	 */
	private int collectPosition = -1;

	@Override
	public void onCollectedSuccess(int requestCode, int type, boolean isCancel) {
		switch (requestCode) {
			case COLLECT_THIS_SCENIC_SPOT:
				// Stores the new state (isCancel true gives 0, false gives 1), then redraws the
				// heart from it.
				scenicSpot.setIsCollection(isCancel ? 0 : 1);
				setCollectStatus(scenicSpot.isHeartChecked());
				break;
			case COLLECT_SCENIC_SPOT:
				// On success, a row is set to the new state: collected unless the request was a
				// cancel.
				scenicSpotNearSpot.setCollectStatus(!isCancel, collectPosition);
				break;
			case COLLECT_STRAREGY:
				scenicSpotStrategy.setCollectStatus(!isCancel, collectPosition);
				break;
		}
		// A success toast is shown for every request code, with the text chosen by isCancel.
		Toast.makeText(this, isCancel ? R.string.community_collect_cancelsuccess : R.string.community_collect_success, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onCollectedFailure(int requestCode, int code, int type, boolean isCancel) {
		switch (requestCode) {
			case COLLECT_SCENIC_SPOT:
				// On failure the row is set back to isCancel, the state it had before the toggle;
				// onCollectedSuccess sets the opposite. The spot's own heart has no failure case
				// because its icon changes only after success.
				scenicSpotNearSpot.setCollectStatus(isCancel, collectPosition);
				break;
			case COLLECT_STRAREGY:
				scenicSpotStrategy.setCollectStatus(isCancel, collectPosition);
				break;
		}
		Toast.makeText(this, isCancel ? R.string.community_collect_cancelfail : R.string.community_collect_fail, Toast.LENGTH_SHORT).show();
	}

	@Override
	public boolean onCollectChanged(HorizontalInfoView horizontalInfoView, boolean isCollected, int collectPosition) {
		// Returns true without sending anything when requestLogin fails; after a request is sent
		// it returns false.
		if (!requestLogin()) { return true; }
		String oid = null;
		int requestCode = 0;
		int type = 0;
		// Saved before the request is sent, so the callbacks can find the row.
		this.collectPosition = collectPosition;
		if (horizontalInfoView == scenicSpotNearSpot) {
			ScenicSpot scenicSpot = (ScenicSpot) horizontalInfoView.getAdapter().getItem(collectPosition);
			oid = scenicSpot.getId();
			requestCode = COLLECT_SCENIC_SPOT;
			type = CollectContract.TYPE_SCENIC_SPOT;
		} else if (scenicSpotStrategy == horizontalInfoView) {
			StrategyBean strategyBean = (StrategyBean) horizontalInfoView.getAdapter().getItem(collectPosition);
			oid = strategyBean.getId();
			requestCode = COLLECT_STRAREGY;
			type = CollectContract.TYPE_STRAREGY;
		}
		// isCollected is the requested new state: true sends a collect, false a cancel, using the
		// request code and type chosen above.
		if (isCollected) {
			collectPresenter.collect(requestCode, type, oid);
		} else {
			collectPresenter.cancelCollection(requestCode, type, oid);
		}
		return false;
	}
}
