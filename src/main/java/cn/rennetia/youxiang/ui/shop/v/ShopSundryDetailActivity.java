/*
 * Shows the detail screen for one shop item, whose kind is set by shopType as car, food, game or
 * special, with an id from goodsId. initial picks the labels, adapter, visibility and comment
 * settings for that kind and asks the presenter for two things: the item detail and a horizontal
 * list of other items of that kind. Each result callback fills its part of the screen. A
 * successful detail result also stores the bean, sets isGetDetailResult and unlocks the content.
 * That flag and the stored bean drive the toolbar title, map and address navigation, the store
 * introduction page, banner taps, dialing and the map marker. The map view's lifecycle calls are
 * passed on from the activity's own.
 */
package cn.rennetia.youxiang.ui.shop.v;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.MotionEventCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.rennetia.youxiang.Constant;
import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.base.BindData;
import cn.rennetia.youxiang.base.MyApp;
import cn.rennetia.youxiang.base.WebViewActivity;
import cn.rennetia.youxiang.net.JsonCallback;
import cn.rennetia.youxiang.ui.comment.CommentContract;
import cn.rennetia.youxiang.ui.share.DetailBaseActivity;
import cn.rennetia.youxiang.ui.share.ImageSetActivity;
import cn.rennetia.youxiang.ui.share.NaviActivity;
import cn.rennetia.youxiang.ui.share.ShareDialog;
import cn.rennetia.youxiang.ui.shop.ShopFragment;
import cn.rennetia.youxiang.ui.shop.ShopSundryDetailControl;
import cn.rennetia.youxiang.ui.shop.adapter.ShopCarAdapter;
import cn.rennetia.youxiang.ui.shop.adapter.ShopFoodAdapter;
import cn.rennetia.youxiang.ui.shop.adapter.ShopGameAdapter;
import cn.rennetia.youxiang.ui.shop.adapter.ShopLinearSpaceDecoration;
import cn.rennetia.youxiang.ui.shop.adapter.ShopSpecialAdapter;
import cn.rennetia.youxiang.ui.shop.bean.CarDetailBean;
import cn.rennetia.youxiang.ui.shop.bean.FoodDetailBean;
import cn.rennetia.youxiang.ui.shop.bean.GameDetailBean;
import cn.rennetia.youxiang.ui.shop.bean.ShopCarBean;
import cn.rennetia.youxiang.ui.shop.bean.ShopFoodBean;
import cn.rennetia.youxiang.ui.shop.bean.ShopGameBean;
import cn.rennetia.youxiang.ui.shop.bean.ShopSpecialBean;
import cn.rennetia.youxiang.ui.shop.bean.SpecialDetailBean;
import cn.rennetia.youxiang.ui.shop.p.ShopSundryDetailPresenter;
import cn.rennetia.youxiang.ui.shop.utils.ScreenSizeUtil;
import cn.rennetia.youxiang.widget.CustomWebView;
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
import com.lzy.okgo.OkGo;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Serves as the presenter's view and as click listener for all four list adapters. It also handles
 * the injected buttons and the bottom bar, which is wired to this activity in initial.
 */
public class ShopSundryDetailActivity extends DetailBaseActivity implements ShopSundryDetailControl.View, ShopFoodAdapter.onShopFoodItemClickListener, ShopSpecialAdapter.onShopSpecialItemClickListener, ShopGameAdapter.onShopGameItemClickListener, ShopCarAdapter.onShopCarItemClickListener, View.OnClickListener {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.iv_shop_sundry_detail_introduce)
    TextureMapView ivMap;
    @BindView(R.id.ftv_shop_sundry_detail_phone)
    FontTextView ftvPhone;
    @BindView(R.id.v_shop_sundry_detail_phone_and_time_line_1)
    View vPhoneAndTimeLine1;
    @BindView(R.id.ftv_shop_sundry_detail_call)
    FontTextView ftvCall;
    @BindView(R.id.ftv_shop_sundry_detail_time)
    FontTextView ftvTime;
    @BindView(R.id.ftv_shop_sundry_detail_time_title)
    FontTextView ftvTimeTitle;
    @BindView(R.id.v_shop_sundry_detail_phone_and_time_line_2)
    View vPhoneAndTimeLine2;
    @BindView(R.id.wv_shop_sundry_detail_introduce)
    CustomWebView wvIntroduce;
    @BindView(R.id.ftv_shop_sundry_detail_introduce_title)
    FontTextView ftvIntroduceTitle;
    @BindView(R.id.ftv_more)
    FontTextView ftvMore;
    @BindView(R.id.ftv_shop_sundry_detail_store_name)
    FontTextView ftvStoreName;
    @BindView(R.id.ftv_shop_sundry_detail_location)
    FontTextView ftvLocation;
    @BindView(R.id.ftv_sundry_detail_price)
    FontTextView ftvPrice;
    @BindView(R.id.ftv_sundry_detail_name)
    FontTextView ftvName;
    @BindView(R.id.ftv_sundry_detail_car_type)
    FontTextView ftvCarType;
    @BindView(R.id.ftv_sundry_detail_car_day)
    FontTextView ftvCarDay;
    @BindView(R.id.ftv_sundry_detail_distance)
    FontTextView ftvDistance;
    @BindView(R.id.ftv_title)
    FontTextView ftvTitle;
    @BindView(R.id.v_shop_recycler_with_title_line)
    View vRecyclerWithTitleLine;
    /**
     * Holds one of the ShopSundryActivity.SHOP_TYPE_* values, under the same key that start puts
     * into the intent. A value outside the four types matches no case in initial, so no data is
     * requested.
     */
    @BindData("shopType")
    private int shopType;
    /**
     * Item id under the key that start puts into the intent. It is sent to both presenter
     * requests, used as the comment target and passed to the share dialog.
     */
    @BindData("goodsId")
    private String goodsId;
    /**
     * Taken once from ivMap in initialMap. setShopStoreLocation must not run before it is set,
     * which holds because the detail results arrive after initial has called initialMap.
     */
    private AMap aMap;
    /**
     * Set to true only after a detail callback with code 0 has stored its bean. Until then the
     * title is null and taps on the map, address and store name do nothing.
     */
    private boolean isGetDetailResult = false;//数据是否获取成功
    /**
     * Only the bean that matches shopType is ever set. The other three stay null for the whole
     * life of the activity.
     */
    private CarDetailBean carDetailBean;
    private FoodDetailBean foodDetailBean;
    private GameDetailBean gameDetailBean;
    private SpecialDetailBean specialDetailBean;
    private FontTextView bottomBtn;
    private ShopSundryDetailControl.Presenter presenter;
    /**
     * Only the adapter for the current shopType is created. Callbacks for the other kinds would
     * find their adapter null.
     */
    private ShopSpecialAdapter specialAdapter;
    private ShopGameAdapter gameAdapter;
    private ShopFoodAdapter foodAdapter;
    private ShopCarAdapter carAdapter;

    /**
     * Puts the type, id and cover image path into the intent and starts the screen. coverImage is
     * read only for the game type; the item-click handlers in this class pass null for it.
     */
    public static void start(Context context, int shopType, String goodsId, String coverImage) {
        Intent detailIntent = new Intent(context, ShopSundryDetailActivity.class);
        detailIntent.putExtra("shopType", shopType);
        detailIntent.putExtra("goodsId", goodsId);
        detailIntent.putExtra("coverImage", coverImage);
        context.startActivity(detailIntent);
    }

    /**
     * Layout resource that the base detail activity places as this screen's content.
     */
    @Override
    public int contentDetailView() {
        return R.layout.activity_shop_sundry_detail_detail;
    }

    /**
     * Returns null until a detail has loaded. After that the title comes from the stored bean for
     * the current type, and the game type uses getType rather than a name.
     */
    @Override
    public String getToolbarTitle() {
        String title = null;
        if (isGetDetailResult) {
            switch (shopType) {
                case ShopSundryActivity.SHOP_TYPE_CAR:
                    title = carDetailBean.getName();
                    break;
                case ShopSundryActivity.SHOP_TYPE_SPECIAL:
                    title = specialDetailBean.getName();
                    break;
                case ShopSundryActivity.SHOP_TYPE_GAME:
                    title = gameDetailBean.getType();
                    break;
                case ShopSundryActivity.SHOP_TYPE_FOOD:
                    title = foodDetailBean.getName();
                    break;
                default:
                    break;
            }
        }
        return title;
    }

    @Override
    public void initial(Bundle instanceBundle) {
        presenter = new ShopSundryDetailPresenter(this);
        // The list scrolls sideways, so the other items appear as a single row under ftvTitle.
        rvList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Passes spacing of 24dp and 10dp, converted to pixels with the OkGo context, plus a third
        // value of 0.
        rvList.addItemDecoration(new ShopLinearSpaceDecoration(ScreenSizeUtil.dp2px(OkGo.getContext(), 24), ScreenSizeUtil.dp2px(OkGo.getContext(), 10), 0));
        ftvMore.setVisibility(View.GONE);
        // Inflated with no parent, so the view is added to bottomBtnContainer below with explicit
        // params instead of layout-file params.
        View bottomBtnContainer = LayoutInflater.from(this).inflate(R.layout.layout_shop_sundry_detail_bottom_button, null);
        bottomBtn = (FontTextView) bottomBtnContainer.findViewById(R.id.btn_shop_sundry_detail_bottom_button_submit);
        bottomBtn.setOnClickListener(this);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Fixes the bar height at 85dp, whatever WRAP_CONTENT would give.
        lp.height = ScreenSizeUtil.dp2px(this, 85);
        // this. reaches the inherited bottomBtnContainer field, which the local variable of the
        // same name hides.
        this.bottomBtnContainer.addView(bottomBtnContainer, lp);
        //设置评论按钮
        RelativeLayout.LayoutParams commentLp = (RelativeLayout.LayoutParams) btnComment.getLayoutParams();
        // A 100dp bottom margin, which is more than the 85dp bar, lifts the comment button clear
        // of the bottom bar.
        commentLp.bottomMargin = ScreenSizeUtil.dp2px(this, 100);
        btnComment.setLayoutParams(commentLp);
        // Content stays disabled until a detail callback succeeds and turns it back on.
        setContentViewEnable(false);
        // The current location is turned into strings once and sent with both requests of the
        // chosen type, for distance-based results.
        String lng = String.valueOf(MyApp.getInstance().getSaftyMyLocation().longitude);
        String lat = String.valueOf(MyApp.getInstance().getSaftyMyLocation().latitude);
        //设置每个类型不同的界面
        switch (shopType) {
            // The car type shows the day and model rows, hides business hours and hides or blanks
            // the two divider lines. The other types leave these views as the layout has them.
            case ShopSundryActivity.SHOP_TYPE_CAR://用车
                ftvTitle.setText(R.string.shop_sundry_detail_other_car);
                ftvIntroduceTitle.setText(R.string.shop_sundry_detail_car_introduce);
                //单独显示的地方
                ftvCarDay.setVisibility(View.VISIBLE);
                ftvCarType.setVisibility(View.VISIBLE);
                ftvTimeTitle.setVisibility(View.GONE);
                ftvTime.setVisibility(View.GONE);
                vPhoneAndTimeLine1.setVisibility(View.INVISIBLE);
                vPhoneAndTimeLine2.setVisibility(View.GONE);
                //列表展示
                carAdapter = new ShopCarAdapter(this, ShopFragment.ADAPTER_TYPE_SHOP_DETAIL);
                carAdapter.setItemClickListener(this);
                rvList.setAdapter(carAdapter);
                //数据获取
                presenter.getCarDetail(goodsId, lng, lat);
                presenter.getOtherCarData(goodsId, lng, lat);
                // Car items pass a blank id, -1 and false, while the other three types pass
                // goodsId with their CommentContract type and true.
                setCommentComponentEnable(" ", -1, false);
                break;
            case ShopSundryActivity.SHOP_TYPE_FOOD://餐饮
                ftvTitle.setText(R.string.shop_sundry_detail_other_food);
                ftvIntroduceTitle.setText(R.string.shop_sundry_detail_food_introduce);
                //单独显示的地方
                vPhoneAndTimeLine2.setVisibility(View.INVISIBLE);
                //列表展示
                foodAdapter = new ShopFoodAdapter(this, ShopFragment.ADAPTER_TYPE_SHOP_DETAIL);
                foodAdapter.setItemClickListener(this);
                rvList.setAdapter(foodAdapter);
                //数据获取
                presenter.getFoodDetail(goodsId, lng, lat);
                presenter.getOtherFoodData(goodsId, lng, lat);
                setCommentComponentEnable(goodsId, CommentContract.TYPE_FOOD, true);
                break;
            case ShopSundryActivity.SHOP_TYPE_GAME://游戏
                // Resizes the header cover to a portrait frame, with full screen width and a
                // height of width × 4 / 3. For example, 1080 px wide gives 1440 px tall.
                LinearLayout.LayoutParams detailHeaderLp = (LinearLayout.LayoutParams) detailHeaderCoverContainer.getLayoutParams();
                detailHeaderLp.width = ScreenSizeUtil.getScreenWidth(this);
                detailHeaderLp.height = detailHeaderLp.width * 4 / 3;
                String headUrl = getIntent().getStringExtra("coverImage");
                // Loads the cover path from the intent, appended to the server upload prefix.
                // RGB_565 stores 2 bytes per pixel instead of the 4 of ARGB_8888, and fit() scales
                // the image to the resized header.
                Picasso.with(this).load("http://www.shop-server.example:8077/upload" + headUrl).fit().placeholder(R.mipmap.place_holder_img_315x475).config(Bitmap.Config.RGB_565).into(detailHeaderCover);
                ftvTitle.setText(R.string.shop_sundry_detail_other_game);
                ftvIntroduceTitle.setText(R.string.shop_sundry_detail_game_introduce);
                //单独显示的地方
                vPhoneAndTimeLine2.setVisibility(View.INVISIBLE);
                //列表展示
                gameAdapter = new ShopGameAdapter(this, ShopFragment.ADAPTER_TYPE_SHOP_DETAIL);
                gameAdapter.setItemClickListener(this);
                rvList.setAdapter(gameAdapter);
                //数据获取
                presenter.getGameDetail(goodsId, lng, lat);
                presenter.getOtherGameData(goodsId, lng, lat);
                setCommentComponentEnable(goodsId, CommentContract.TYPE_GAME, true);
                break;
            case ShopSundryActivity.SHOP_TYPE_SPECIAL://特产
                ftvTitle.setText(R.string.shop_sundry_detail_other_special);
                ftvIntroduceTitle.setText(R.string.shop_sundry_detail_special_introduce);
                //单独显示的地方
                vPhoneAndTimeLine2.setVisibility(View.INVISIBLE);
                //列表展示
                specialAdapter = new ShopSpecialAdapter(this, ShopFragment.ADAPTER_TYPE_SHOP_DETAIL);
                specialAdapter.setItemClickListener(this);
                rvList.setAdapter(specialAdapter);
                //数据获取
                presenter.getSpecialDetail(goodsId, lng, lat);
                presenter.getOtherSpecialData(goodsId, lng, lat);
                setCommentComponentEnable(goodsId, CommentContract.TYPE_SPECIALTY_PRODUCT, true);
                break;
        }
        // Runs after the switch for every type, which puts the map in place before any detail
        // callback can call setShopStoreLocation.
        initialMap(instanceBundle);
    }

    /**
     * Fills the other-cars row. On code 0 a non-null list replaces the adapter's contents, and a
     * null list hides the row's title and divider. Any other code changes nothing.
     */
    @Override
    public void getOtherCarDataResult(JsonCallback.ExtraData data, List<ShopCarBean> shopCarBeen) {
        // The network reply can come back after the activity has been destroyed. Returning here
        // keeps the code from touching views that are gone.
        if (this.isDestroyed())
            return;
        if (data.code == 0) {
            if (shopCarBeen != null) {
                // Clears and refills the adapter's own list in place, then calls
                // notifyDataSetChanged to redraw the whole row.
                carAdapter.getData().clear();
                carAdapter.getData().addAll(shopCarBeen);
                carAdapter.notifyDataSetChanged();
            } else {
                ftvTitle.setVisibility(View.GONE);
                vRecyclerWithTitleLine.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Same flow as the car version, but works on foodAdapter.
     */
    @Override
    public void getOtherFoodDataResult(JsonCallback.ExtraData data, List<ShopFoodBean> shopFoodBeen) {
        if (this.isDestroyed())
            return;
        if (data.code == 0) {
            if (shopFoodBeen != null) {
                foodAdapter.getData().clear();
                foodAdapter.getData().addAll(shopFoodBeen);
                foodAdapter.notifyDataSetChanged();
            } else {
                ftvTitle.setVisibility(View.GONE);
                vRecyclerWithTitleLine.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Same flow as the car version, but works on gameAdapter.
     */
    @Override
    public void getOtherGameDataResult(JsonCallback.ExtraData data, List<ShopGameBean> shopGameBeen) {
        if (this.isDestroyed())
            return;
        if (data.code == 0) {
            if (shopGameBeen != null) {
                gameAdapter.getData().clear();
                gameAdapter.getData().addAll(shopGameBeen);
                gameAdapter.notifyDataSetChanged();
            } else {
                ftvTitle.setVisibility(View.GONE);
                vRecyclerWithTitleLine.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Same flow as the car version, but works on specialAdapter.
     */
    @Override
    public void getOtherSpecialDataResult(JsonCallback.ExtraData data, List<ShopSpecialBean> shopSpecialBeen) {
        if (this.isDestroyed())
            return;
        if (data.code == 0) {
            if (shopSpecialBeen != null) {
                specialAdapter.getData().clear();
                specialAdapter.getData().addAll(shopSpecialBeen);
                specialAdapter.notifyDataSetChanged();
            } else {
                ftvTitle.setVisibility(View.GONE);
                vRecyclerWithTitleLine.setVisibility(View.GONE);
            }
        }
    }

    /**
     * On code 0, stores the bean and fills the price, usage name, model line, distance, store,
     * address and phone. It then loads the introduction page, places the map marker, sets the
     * header images and finally unlocks the content. Any other code leaves the screen locked.
     */
    @Override
    public void getCarDetailResult(JsonCallback.ExtraData data, CarDetailBean bean) {
        if (this.isDestroyed())
            return;
        if (data.code == 0) {
            // Stored before setShopStoreLocation, because that method attaches the bean for the
            // current type to the marker.
            carDetailBean = bean;
            ftvPrice.setText(bean.getPrice());
            ftvName.setText(bean.getUseName());
            // Fills the shop_sundry_car_model format string with the carriage count, the
            // transmission and the seat count, in that order.
            ftvCarType.setText(String.format(getString(R.string.shop_sundry_car_model), bean.getCarriageNum(), bean.getTransmission(), bean.getSeatNum()));
            ftvDistance.setText(bean.getUseDistance(this));
            ftvStoreName.setText(bean.getStoreName());
            ftvLocation.setText(bean.getAddress());
            ftvPhone.setText(bean.getPhone());
            //get the introduce by WebView
            wvIntroduce.loadUrl(getIntroduceUrl(bean.getId(), ShopSundryDetailControl.TYPE_INTRODUCE_CAR, false));
            // Lat and lon arrive as strings. If either is not numeric, Double.valueOf throws
            // before isGetDetailResult is set, so the screen stays locked.
            setShopStoreLocation(new LatLng(Double.valueOf(bean.getLat()), Double.valueOf(bean.getLon())));
            //set the images
            if (bean.getImages() != null && bean.getImages().size() > 0) {
                // Checks that every image has a path. One empty path turns off the four-image
                // limit below.
                boolean isSetImage = true;
                for (CarDetailBean.Image image : bean.getImages()) {
                    if (TextUtils.isEmpty(image.getImage())) {
                        isSetImage = false;
                        break;
                    }
                }
                // Caps the header at the first four images only when all paths are present. For
                // example, six images with paths show four, while six images with one empty path
                // pass all six.
                if (isSetImage && bean.getImages().size() > 4) {
                    setDetailHeaderImageSet(bean.getImages().subList(0, 4));
                } else {
                    setDetailHeaderImageSet(bean.getImages());
                }
            }
            // Set only after everything above has finished without error, so the other handlers
            // can read carDetailBean safely once this flag is true.
            isGetDetailResult = true;
            setContentViewEnable(true);
        }
    }

    /**
     * Same order as the car version. It also sets business hours, and it takes the store name from
     * getShopName.
     */
    @Override
    public void getFoodDetailResult(JsonCallback.ExtraData data, FoodDetailBean bean) {
        if (this.isDestroyed())
            return;
        if (data.code == 0) {
            foodDetailBean = bean;
            ftvPrice.setText(bean.getPrice());
            ftvName.setText(bean.getName());
            ftvDistance.setText(bean.getUseDistance(this));
            ftvStoreName.setText(bean.getShopName());
            ftvLocation.setText(bean.getAddress());
            ftvPhone.setText(bean.getPhone());
            ftvTime.setText(bean.getBusinessHours());
            //get the introduce by WebView
            wvIntroduce.loadUrl(getIntroduceUrl(bean.getId(), ShopSundryDetailControl.TYPE_INTRODUCE_FOOD, false));
            setShopStoreLocation(new LatLng(Double.valueOf(bean.getLat()), Double.valueOf(bean.getLon())));
            //set the images
            if (bean.getImages() != null && bean.getImages().size() > 0) {
                boolean isSetImage = true;
                for (FoodDetailBean.Image image : bean.getImages()) {
                    if (TextUtils.isEmpty(image.getImage())) {
                        isSetImage = false;
                        break;
                    }
                }
                if (isSetImage && bean.getImages().size() > 4) {
                    setDetailHeaderImageSet(bean.getImages().subList(0, 4));
                } else {
                    setDetailHeaderImageSet(bean.getImages());
                }
            }
            isGetDetailResult = true;
            setContentViewEnable(true);
        }
    }

    /**
     * Same order as the car version. ftvName shows the game's type, and ftvStoreName shows its
     * name.
     */
    @Override
    public void getGameDetailResult(JsonCallback.ExtraData data, GameDetailBean bean) {
        if (this.isDestroyed())
            return;
        if (data.code == 0) {
            gameDetailBean = bean;
            ftvPrice.setText(bean.getPrice());
            ftvName.setText(bean.getType());
            ftvDistance.setText(bean.getUseDistance(this));
            ftvStoreName.setText(bean.getName());
            ftvLocation.setText(bean.getAddress());
            ftvPhone.setText(bean.getPhone());
            ftvTime.setText(bean.getBusinessHours());
            //get the introduce by WebView
            wvIntroduce.loadUrl(getIntroduceUrl(bean.getId(), ShopSundryDetailControl.TYPE_INTRODUCE_GAME, false));
            setShopStoreLocation(new LatLng(Double.valueOf(bean.getLat()), Double.valueOf(bean.getLon())));
            //set the images
            if (bean.getImages() != null && bean.getImages().size() > 0) {
                boolean isSetImage = true;
                for (GameDetailBean.Image image : bean.getImages()) {
                    if (TextUtils.isEmpty(image.getImage())) {
                        isSetImage = false;
                        break;
                    }
                }
                if (isSetImage && bean.getImages().size() > 4) {
                    setDetailHeaderImageSet(bean.getImages().subList(0, 4));
                } else {
                    setDetailHeaderImageSet(bean.getImages());
                }
            }
            isGetDetailResult = true;
            setContentViewEnable(true);
        }
    }

    /**
     * Same order as the food version, with the special bean and TYPE_INTRODUCE_SPECIAL.
     */
    @Override
    public void getSpecialDetailResult(JsonCallback.ExtraData data, SpecialDetailBean bean) {
        if (this.isDestroyed())
            return;
        if (data.code == 0) {
            specialDetailBean = bean;
            ftvPrice.setText(bean.getPrice());
            ftvName.setText(bean.getName());
            ftvDistance.setText(bean.getUseDistance(this));
            ftvStoreName.setText(bean.getShopName());
            ftvLocation.setText(bean.getAddress());
            ftvPhone.setText(bean.getPhone());
            ftvTime.setText(bean.getBusinessHours());
            //get the introduce by WebView
            wvIntroduce.loadUrl(getIntroduceUrl(bean.getId(), ShopSundryDetailControl.TYPE_INTRODUCE_SPECIAL, false));
            setShopStoreLocation(new LatLng(Double.valueOf(bean.getLat()), Double.valueOf(bean.getLon())));
            //set the images
            if (bean.getImages() != null && bean.getImages().size() > 0) {
                boolean isSetImage = true;
                for (SpecialDetailBean.Image image : bean.getImages()) {
                    if (TextUtils.isEmpty(image.getImage())) {
                        isSetImage = false;
                        break;
                    }
                }
                if (isSetImage && bean.getImages().size() > 4) {
                    setDetailHeaderImageSet(bean.getImages().subList(0, 4));
                } else {
                    setDetailHeaderImageSet(bean.getImages());
                }
            }
            isGetDetailResult = true;
            setContentViewEnable(true);
        }
    }

    /**
     * Opens the full image viewer for the current type. It needs the bean for that type to be
     * loaded, because it reads the bean's images with no null check.
     */
    @Override
    public void onBannerItemClicked(ImageSetActivity.ImageItem item) {
        switch (shopType) {
            case ShopSundryActivity.SHOP_TYPE_CAR:
                // Uses the banner's current page as an index into the bean's full image list. When
                // the header was capped, that page is always below four.
                String pathCar = carDetailBean.getImages().get(bannerViewPager.getCurrentItem()).getImage();
                int indexCar = 0;
                // Looks for the image path over the whole list and keeps the last match. For
                // example, if the path at page 2 also appears at index 5, the viewer opens at
                // index 5.
                for (int i = 0; i < carDetailBean.getImages().size(); i++) {
                    if (TextUtils.equals(pathCar, carDetailBean.getImages().get(i).getImage())) {
                        indexCar = i;
                    }
                }
                ImageSetActivity.show(this, carDetailBean.getImages(), indexCar);
                break;
            case ShopSundryActivity.SHOP_TYPE_FOOD:
                String pathFood = foodDetailBean.getImages().get(bannerViewPager.getCurrentItem()).getImage();
                int indexFood = 0;
                for (int i = 0; i < foodDetailBean.getImages().size(); i++) {
                    if (TextUtils.equals(pathFood, foodDetailBean.getImages().get(i).getImage())) {
                        indexFood = i;
                    }
                }
                ImageSetActivity.show(this, foodDetailBean.getImages(), indexFood);
                break;
            case ShopSundryActivity.SHOP_TYPE_GAME:
                String pathGame = gameDetailBean.getImages().get(bannerViewPager.getCurrentItem()).getImage();
                int indexGame = 0;
                for (int i = 0; i < gameDetailBean.getImages().size(); i++) {
                    if (TextUtils.equals(pathGame, gameDetailBean.getImages().get(i).getImage())) {
                        indexGame = i;
                    }
                }
                ImageSetActivity.show(this, gameDetailBean.getImages(), indexGame);
                break;
            case ShopSundryActivity.SHOP_TYPE_SPECIAL:
                String pathSpecial = specialDetailBean.getImages().get(bannerViewPager.getCurrentItem()).getImage();
                int indexSpecial = 0;
                for (int i = 0; i < specialDetailBean.getImages().size(); i++) {
                    if (TextUtils.equals(pathSpecial, specialDetailBean.getImages().get(i).getImage())) {
                        indexSpecial = i;
                    }
                }
                ImageSetActivity.show(this, specialDetailBean.getImages(), indexSpecial);
                break;
            default:
                break;
        }
    }

    //map
    private void initialMap(Bundle bundle) {
        // Sets the map's height to the screen width in pixels, which makes it a square as wide as
        // the display.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) ivMap.getLayoutParams();
        lp.height = this.getResources().getDisplayMetrics().widthPixels;
        ivMap.setLayoutParams(lp);
        // The map view needs onCreate with the saved state before getMap is called. The later
        // lifecycle calls are passed on in onResume, onPause, onSaveInstanceState and onDestroy.
        ivMap.onCreate(bundle);
        // Fetches the AMap object only on the first call, so a second call reuses the one it
        // already has.
        if (aMap == null) {
            aMap = ivMap.getMap();
        }
        UiSettings mUiSettings = aMap.getUiSettings();
        mUiSettings.setZoomControlsEnabled(false);
        mUiSettings.setMyLocationButtonEnabled(false);
        mUiSettings.setGestureScaleByMapCenter(false);
        mUiSettings.setScaleControlsEnabled(false);
        mUiSettings.setCompassEnabled(false);
        // A tap on the map opens navigation from the current location to the item's coordinates.
        // It does nothing until a detail has loaded.
        aMap.setOnMapClickListener(new AMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                // Coordinates are parsed from the bean for shopType. Any type other than food,
                // special or game uses the car bean.
                if (isGetDetailResult) {
                    Intent intent = new Intent(ShopSundryDetailActivity.this, NaviActivity.class);
                    LatLng start = MyApp.getInstance().getSaftyMyLocation();
                    intent.putExtra("startLatLng", start);
                    LatLng end;
                    if (shopType == ShopSundryActivity.SHOP_TYPE_FOOD) {
                        end = new LatLng(Double.valueOf(foodDetailBean.getLat()), Double.valueOf(foodDetailBean.getLon()));
                    } else if (shopType == ShopSundryActivity.SHOP_TYPE_SPECIAL) {
                        end = new LatLng(Double.valueOf(specialDetailBean.getLat()), Double.valueOf(specialDetailBean.getLon()));
                    } else if (shopType == ShopSundryActivity.SHOP_TYPE_GAME) {
                        end = new LatLng(Double.valueOf(gameDetailBean.getLat()), Double.valueOf(gameDetailBean.getLon()));
                    } else {
                        end = new LatLng(Double.valueOf(carDetailBean.getLat()), Double.valueOf(carDetailBean.getLon()));
                    }
                    intent.putExtra("endLatLng", end);
                    startActivity(intent);
                }
            }
        });
        // Manages a map that sits inside a scroll view, so two-finger gestures can pinch the map
        // while one finger can still scroll the page.
        aMap.setOnMapTouchListener(new AMap.OnMapTouchListener() {
            @Override
            public void onTouch(MotionEvent motionEvent) {
                int action = MotionEventCompat.getActionMasked(motionEvent);
                int pointCount = motionEvent.getPointerCount();
                // When a second finger goes down, the parent is told not to intercept, so the
                // scroll view cannot take over the pinch.
                if (action == MotionEvent.ACTION_POINTER_DOWN) {
                    if (pointCount >= 2) {
                        ivMap.requestDisallowInterceptTouchEvent(true);
                    }
                } else if (action == MotionEvent.ACTION_POINTER_UP) {
                    // getPointerCount still includes the finger being lifted, so pointCount - 1 is
                    // the number left. For example, lifting one of two fingers gives 2 - 1 = 1,
                    // which is less than 2, so the parent may intercept again.
                    if (pointCount - 1 < 2) {
                        ivMap.requestDisallowInterceptTouchEvent(false);
                    }
                }
            }
        });
    }

    /**
     * Last marker added by setShopStoreLocation. It stays null until a detail loads, and
     * onScrollChange checks for that.
     */
    Marker marker;

    /**
     * Centers the camera on the store at the fixed detail zoom, flat and north-up. It then adds a
     * red pin that cannot be dragged, attaches the current type's bean to it and opens its info
     * window.
     */
    private void setShopStoreLocation(LatLng latLng) {
        CameraPosition cameraPosition = new CameraPosition.Builder().target(latLng).zoom(Constant.MAP_LEVEL_DETAIL).bearing(0).tilt(0).build();
        aMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
        MarkerOptions markerOption = new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_detail_location_red)).position(latLng).draggable(false);
        marker = aMap.addMarker(markerOption);
        if (shopType == ShopSundryActivity.SHOP_TYPE_FOOD) {
            marker.setObject(foodDetailBean);
        } else if (shopType == ShopSundryActivity.SHOP_TYPE_SPECIAL) {
            marker.setObject(specialDetailBean);
        } else if (shopType == ShopSundryActivity.SHOP_TYPE_GAME) {
            marker.setObject(gameDetailBean);
        } else {
            marker.setObject(carDetailBean);
        }
        // The info window is opened right away. onScrollChange opens it again while the map is
        // within the visible scroll range.
        marker.showInfoWindow();
    }

    /**
     * Keeps the base scroll behavior, then opens the marker's info window again whenever the map
     * is within the visible area.
     */
    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        super.onScrollChange(v, scrollX, scrollY, oldScrollX, oldScrollY);
        if (marker != null) {
            // The visible height plus the scroll offset is the content position of the viewport's
            // bottom edge. For example, an extent of 1600 and a scrollY of 500 give 2100, which is
            // past a map top of 1800, so the window is shown.
            if (scrollView.computeVerticalScrollExtent() + scrollY > ivMap.getTop()) {
                marker.showInfoWindow();
            }
        }
    }

    //RecyclerView Item点击事件
    @Override
    public void onShopFoodItemClick(int position, ShopFoodBean bean) {
        // Each list tap opens a new detail screen of the same type for the tapped item, stacked on
        // this one and without a cover image.
        start(this, ShopSundryActivity.SHOP_TYPE_FOOD, bean.getId(), null);
    }

    @Override
    public void onShopSpecialItemClick(int position, ShopSpecialBean bean) {
        start(this, ShopSundryActivity.SHOP_TYPE_SPECIAL, bean.getId(), null);
    }

    @Override
    public void onShopGameItemClick(int position, ShopGameBean bean) {
        start(this, ShopSundryActivity.SHOP_TYPE_GAME, bean.getId(), null);
    }

    @Override
    public void onShopCarItemClick(int position, ShopCarBean bean) {
        start(this, ShopSundryActivity.SHOP_TYPE_CAR, bean.getId(), null);
    }

    @Override
    @OnClick({R.id.ftv_shop_sundry_detail_call, R.id.ftv_shop_sundry_detail_location, R.id.ftv_shop_sundry_detail_store_name})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.ftv_shop_sundry_detail_call:
            // The call view and the bottom button both dial. call returns without doing anything
            // if the bean is not loaded yet.
            case R.id.btn_shop_sundry_detail_bottom_button_submit:
                call();
                break;
            case R.id.ftv_shop_sundry_detail_store_name:
                // Opens the store's introduction page, built with kind set to true, in a web view.
                if (isGetDetailResult) {
                    if (shopType == ShopSundryActivity.SHOP_TYPE_FOOD) {
                        WebViewActivity.start(this, getIntroduceUrl(foodDetailBean.getShopId(), ShopSundryDetailControl.TYPE_INTRODUCE_FOOD, true), getString(R.string.shop_sundry_detail_store_introduce));
                    } else if (shopType == ShopSundryActivity.SHOP_TYPE_SPECIAL) {
                        WebViewActivity.start(this, getIntroduceUrl(specialDetailBean.getShopId(), ShopSundryDetailControl.TYPE_INTRODUCE_SPECIAL, true), getString(R.string.shop_sundry_detail_store_introduce));
                    } else if (shopType == ShopSundryActivity.SHOP_TYPE_GAME) {
                        WebViewActivity.start(this, getIntroduceUrl(gameDetailBean.getShopId(), ShopSundryDetailControl.TYPE_INTRODUCE_GAME, true), getString(R.string.shop_sundry_detail_store_introduce));
                    } else {
                        // The car bean gives its store id through getStoreId, while the other
                        // three beans use getShopId.
                        WebViewActivity.start(this, getIntroduceUrl(carDetailBean.getStoreId(), ShopSundryDetailControl.TYPE_INTRODUCE_CAR, true), getString(R.string.shop_sundry_detail_store_introduce));
                    }
                }
                break;
            case R.id.ftv_shop_sundry_detail_location:
                // Starts navigation the same way as a map tap: the start point is the current
                // location, and the end point is the loaded item's coordinates.
                if (isGetDetailResult) {
                    intent = new Intent(this, NaviActivity.class);
                    LatLng start = MyApp.getInstance().getSaftyMyLocation();
                    intent.putExtra("startLatLng", start);
                    LatLng end;
                    if (shopType == ShopSundryActivity.SHOP_TYPE_FOOD) {
                        end = new LatLng(Double.valueOf(foodDetailBean.getLat()), Double.valueOf(foodDetailBean.getLon()));
                    } else if (shopType == ShopSundryActivity.SHOP_TYPE_SPECIAL) {
                        end = new LatLng(Double.valueOf(specialDetailBean.getLat()), Double.valueOf(specialDetailBean.getLon()));
                    } else if (shopType == ShopSundryActivity.SHOP_TYPE_GAME) {
                        end = new LatLng(Double.valueOf(gameDetailBean.getLat()), Double.valueOf(gameDetailBean.getLon()));
                    } else {
                        end = new LatLng(Double.valueOf(carDetailBean.getLat()), Double.valueOf(carDetailBean.getLon()));
                    }
                    intent.putExtra("endLatLng", end);
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * Builds the introduction page address from the object id, the numeric introduce type and the
     * kind flag. Item pages pass false, and store pages pass true. The id is added as it is, and a
     * null id becomes the text "null".
     */
    private String getIntroduceUrl(String id, int type, boolean kind) {
        return "http://www.shop-server.example:8077/web/api/hotel/introduce?objectId=" + id + "&type=" + type + "&kind=" + kind;
    }

    /**
     * Takes the collect item out of the menu each time it is prepared, before the base class
     * prepares the rest.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        menu.removeItem(R.id.btn_collect);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onCollectClick() {

    }

    /**
     * Shows a share dialog for goodsId with the numeric share id for the current type.
     */
    @Override
    public void onShareClick() {
        ShareDialog shareDialog = new ShareDialog(this);
        //id 用车：10  餐饮：8  特产：7  购物：9
        if (shopType == ShopSundryActivity.SHOP_TYPE_FOOD) {
            shareDialog.setShareHtmlUrl(8, goodsId, this);
        } else if (shopType == ShopSundryActivity.SHOP_TYPE_SPECIAL) {
            shareDialog.setShareHtmlUrl(7, goodsId, this);
        } else if (shopType == ShopSundryActivity.SHOP_TYPE_GAME) {
            shareDialog.setShareHtmlUrl(9, goodsId, this);
        } else {
            // Any shopType other than food, special or game shares with id 10.
            shareDialog.setShareHtmlUrl(10, goodsId, this);
        }
        shareDialog.show();
    }

    /**
     * Opens the dialer with the loaded bean's phone number already filled in. It only opens the
     * dialer and does not place the call. It returns with no action until the bean for the current
     * type has loaded.
     */
    private void call() {
        Intent dialIntent;
        if (shopType == ShopSundryActivity.SHOP_TYPE_FOOD) {
            if (foodDetailBean == null)
                return;
            dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + foodDetailBean.getPhone()));
        } else if (shopType == ShopSundryActivity.SHOP_TYPE_SPECIAL) {
            if (specialDetailBean == null)
                return;
            dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + specialDetailBean.getPhone()));
        } else if (shopType == ShopSundryActivity.SHOP_TYPE_GAME) {
            if (gameDetailBean == null)
                return;
            dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + gameDetailBean.getPhone()));
        } else {
            if (carDetailBean == null)
                return;
            dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + carDetailBean.getPhone()));
        }
        // FLAG_ACTIVITY_NEW_TASK starts the dialer in its own task.
        dialIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(dialIntent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //在activity执行onResume时执行mMapView.onResume ()，实现地图生命周期管理
        ivMap.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时执行mMapView.onPause ()，实现地图生命周期管理
        ivMap.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //在activity执行onSaveInstanceState时执行mMapView.onSaveInstanceState (outState)，实现地图生命周期管理
        ivMap.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        //在activity执行onDestroy时执行mMapView.onDestroy()，实现地图生命周期管理
        ivMap.onDestroy();
        // Stops pending presenter requests during teardown. The isDestroyed checks in the
        // callbacks cover any reply that still arrives.
        presenter.cancelRequest();
        super.onDestroy();
    }

}
