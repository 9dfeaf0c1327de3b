/*
 * Shows a paged, searchable and filterable list of shops of one category, chosen by the shopType
 * extra, and opens a detail screen when an item is tapped. onCreateAdapter sets up the screen and
 * creates only that category's adapter. onRefresh and onLoadingMore set PageNum and call getData,
 * which asks the presenter for one page using the current location, search text and filter. The
 * presenter answers through the matching get...DataResult callback, which replaces or extends the
 * adapter's data. PageNum and totalPage are shared between the paging methods and those callbacks,
 * and new search text or a new filter restarts from the first page.
 */
package cn.rennetia.youxiang.ui.shop.v;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.base.BaseRecyclerAdapter;
import cn.rennetia.youxiang.base.BaseSearchListActivity;
import cn.rennetia.youxiang.base.BindData;
import cn.rennetia.youxiang.base.MyApp;
import cn.rennetia.youxiang.net.JsonCallback;
import cn.rennetia.youxiang.ui.share.Filter;
import cn.rennetia.youxiang.ui.shop.ShopFragment;
import cn.rennetia.youxiang.ui.shop.ShopSundryControl;
import cn.rennetia.youxiang.ui.shop.adapter.ShopCarAdapter;
import cn.rennetia.youxiang.ui.shop.adapter.ShopFoodAdapter;
import cn.rennetia.youxiang.ui.shop.adapter.ShopGameAdapter;
import cn.rennetia.youxiang.ui.shop.adapter.ShopGridSpaceDecoration;
import cn.rennetia.youxiang.ui.shop.adapter.ShopHotelAdapter;
import cn.rennetia.youxiang.ui.shop.adapter.ShopPictureAdapter;
import cn.rennetia.youxiang.ui.shop.adapter.ShopSpecialAdapter;
import cn.rennetia.youxiang.ui.shop.bean.ShopCarBean;
import cn.rennetia.youxiang.ui.shop.bean.ShopFoodBean;
import cn.rennetia.youxiang.ui.shop.bean.ShopGameBean;
import cn.rennetia.youxiang.ui.shop.bean.ShopPictureBean;
import cn.rennetia.youxiang.ui.shop.bean.ShopRoomBean;
import cn.rennetia.youxiang.ui.shop.bean.ShopSpecialBean;
import cn.rennetia.youxiang.ui.shop.p.ShopSundryPresenter;
import cn.rennetia.youxiang.widget.FontTextView;
import cn.rennetia.youxiang.widget.ListRecyclerView;

import java.util.ArrayList;
import java.util.List;

//========== 商铺杂项（除景区，博物馆） ==========
public class ShopSundryActivity extends BaseSearchListActivity implements ShopSundryControl.View,
    ShopHotelAdapter.onShopHotelItemClickListener, ShopFoodAdapter.onShopFoodItemClickListener, ShopCarAdapter.onShopCarItemClickListener,
    ShopSpecialAdapter.onShopSpecialItemClickListener, ShopGameAdapter.onShopGameItemClickListener, ShopPictureAdapter.onShopPictureItemClickListener {

  //商铺类型
  public static final int SHOP_TYPE_HOTEL   = 1;
  /**
   * The type values 1 to 6 are sent as the "shopType" extra and passed to the detail and filter
   * screens; every switch in this class handles only these values, and for any other value
   * onCreateAdapter returns null.
   */
  public static final int SHOP_TYPE_FOOD    = 2;
  public static final int SHOP_TYPE_CAR     = 3;
  public static final int SHOP_TYPE_GAME    = 4;
  public static final int SHOP_TYPE_SPECIAL = 5;
  public static final int SHOP_TYPE_PICTURE = 6;

  //默认起始页码
  public static final int START_PAGE_NUMBER = 1;

  /**
   * Uses the same key that start puts in the Intent.
   */
  @BindData("shopType")
  private int                   shopType;          //商铺类型
  private ShopSundryControl.Presenter presenter;           //Presenter
  private ShopHotelAdapter      hotelAdapter;      //酒店Adapter
  private ShopFoodAdapter       foodAdapter;       //美食Adapter
  private ShopCarAdapter        carAdapter;        //游车Adapter
  private ShopGameAdapter       gameAdapter;       //游乐Adapter
  private ShopSpecialAdapter    specialAdapter;    //特产Adapter
  private ShopPictureAdapter    pictureAdapter;    //摄影Adapter
  /**
   * Starts out as an empty Filter and is replaced as a whole by onFilterResult; getData sends it
   * with every non-picture request.
   */
  private Filter                filter = new Filter();             //筛选
  /**
   * 1-based page number of the page most recently requested; the result callbacks step it back
   * when a later page fails.
   */
  public  int                   PageNum            //页码
          = START_PAGE_NUMBER;
  public  int                   pageSize           //每页显示数量
          = 20;
  /**
   * Stays 0 until the first successful response, so a load-more before then requests nothing.
   */
  public  int                   totalPage          //总页数
          = 0;
  private String                searchName;        //搜索名称

  //筛选Filter计数器容器
  private List<Filter.Counter>  counters           //筛选分组计数器
          = new ArrayList<>();


  /**
   * 启动商铺杂项页面（除景区，博物馆）
   *
   * @param context
   * @param shopType 商铺类型
   */
  public static void start(Context context, int shopType) {
    Intent starter = new Intent(context, ShopSundryActivity.class);
    starter.putExtra("shopType", shopType);
    context.startActivity(starter);
  }

  @Override
  public ListRecyclerView.BaseAdapter onCreateAdapter(Bundle savedInstanceState) {
    // The first two groups use the same min/max keys that onFloatingSearchBtnClick puts in the
    // filter bundle.
    counters.add(new Filter.Counter(new String[]{"minPrice", "maxPrice"}));
    counters.add(new Filter.Counter(new String[]{"minDistance", "maxDistance"}));
    counters.add(new Filter.Counter(new String[]{"parking", "restaurant", "wifi", "elevator", "airConditioning"}));

    showToolbar(false);
    btnBack.setVisibility(android.view.View.VISIBLE);
    btnFloatingSearch.setText(R.string.shop_sundry_detail_filter);

    Drawable right = ContextCompat.getDrawable(this, R.mipmap.ic_filter);
    // setCompoundDrawables draws with the bounds already set on the drawable, so the bounds must
    // be given first or the icon has no size.
    right.setBounds(0, 0, right.getMinimumWidth(), right.getMinimumHeight());
    btnFloatingSearch.setCompoundDrawables(null, null, right, null);

    // Created before any load, since getData calls it on every refresh and page.
    presenter = new ShopSundryPresenter(this);

    // grid空格
    ShopGridSpaceDecoration decoration = new ShopGridSpaceDecoration();
    int space = getResources().getDimensionPixelOffset(R.dimen.common_space_15dp);

    // divider
    ColorDrawable divider = new ColorDrawable(ContextCompat.getColor(this, R.color.common_divider));
    // Insets the divider by space on the left and right, e.g. with space 45 px a 1080 px wide row
    // gets a 990 px line.
    InsetDrawable drawable = new InsetDrawable(divider, space, 0 , space, 0);
    listRecyclerView.setDivider(drawable, getResources().getDimensionPixelOffset(R.dimen.common_divider_height));

    setRefreshEnable(true, true);

    BaseRecyclerAdapter adapter = null;

    // Only the adapter for shopType is created and the other adapter fields stay null; getData
    // likewise calls only the presenter method for the same type.
    switch (shopType) {
      case SHOP_TYPE_HOTEL:
        searchBarInput.setHint(R.string.shop_sundry_search_hint_hotel_name);
        hotelAdapter = new ShopHotelAdapter(this, ShopFragment.ADAPTER_TYPE_SHOP_SUNDRY);
        hotelAdapter.setItemClickListener(this);
        adapter = hotelAdapter;
        break;
      case SHOP_TYPE_FOOD:
        searchBarInput.setHint(R.string.shop_sundry_search_hint_name);
        foodAdapter = new ShopFoodAdapter(this, ShopFragment.ADAPTER_TYPE_SHOP_SUNDRY);
        foodAdapter.setItemClickListener(this);
        adapter = foodAdapter;
        break;
      case SHOP_TYPE_CAR:
        searchBarInput.setHint(R.string.shop_sundry_search_hint_car_name);
        carAdapter = new ShopCarAdapter(this, ShopFragment.ADAPTER_TYPE_SHOP_SUNDRY);
        carAdapter.setItemClickListener(this);
        adapter = carAdapter;
        break;
      case SHOP_TYPE_GAME:
        searchBarInput.setHint(R.string.shop_sundry_search_hint_name);
        gameAdapter = new ShopGameAdapter(this, ShopFragment.ADAPTER_TYPE_SHOP_SUNDRY);
        listRecyclerView.addItemDecoration(decoration);
        gameAdapter.setItemClickListener(this);
        adapter = gameAdapter;
        break;
      case SHOP_TYPE_SPECIAL:
        searchBarInput.setHint(R.string.shop_sundry_search_hint_special_name);
        specialAdapter = new ShopSpecialAdapter(this, ShopFragment.ADAPTER_TYPE_SHOP_SUNDRY);
        specialAdapter.setItemClickListener(this);
        adapter = specialAdapter;
        break;
      case SHOP_TYPE_PICTURE:
        searchBarInput.setHint(R.string.shop_sundry_search_hint_picture_name);
        // The picture list has no filter button, and getData sends no location or filter for it.
        btnFloatingSearch.setVisibility(android.view.View.GONE);
        pictureAdapter = new ShopPictureAdapter(this, ShopFragment.ADAPTER_TYPE_SHOP_SUNDRY);
        listRecyclerView.addItemDecoration(decoration);
        pictureAdapter.setItemClickListener(this);
        adapter = pictureAdapter;
        break;
    }
    return adapter;
  }

  @Override
  public void initialListView(Bundle savedInstanceState, ListRecyclerView listRecyclerView) {
    //触发下拉刷新
    refreshLayout.performRefresh();
  }

  @Override
  public void onRefresh() {
    // Going back to page 1 makes the result callback clear the old rows instead of appending to
    // them.
    PageNum = START_PAGE_NUMBER;
    getData();
  }

  @Override
  public void onLoadingMore() {
    // Increments before the check. With totalPage 3, a load-more on page 3 gives 4 > 3, so loading
    // stops and nothing is requested.
    PageNum++;
    if (PageNum > totalPage)
      setLoadingComplete();
    else
      getData();
  }

  @Override
  public void getHotelDataResult(JsonCallback.ExtraData extraData, List<ShopRoomBean> shopRoomBeanList) {
    // A response can arrive after the activity is gone, and then it is ignored.
    if (!isDestroyed()) {
      // Code 0 means success. Page 1 replaces the list and later pages append to it. A null list
      // keeps the current rows but still notifies. On failure after page 1, PageNum steps back,
      // e.g. from 3 to 2, so the next load-more asks for page 3 again. A failed page 1 leaves the
      // list as it is.
      if (extraData.code == 0) {
        totalPage = extraData.totalPage;
        if (PageNum == START_PAGE_NUMBER)
          hotelAdapter.getData().clear();
        if (shopRoomBeanList != null)
          hotelAdapter.getData().addAll(shopRoomBeanList);
        hotelAdapter.notifyDataSetChanged();
      } else if (PageNum > START_PAGE_NUMBER) {
        PageNum--;
      }
    }
  }

  /**
   * Same replace-or-append and roll-back rule as the hotel result, applied to carAdapter.
   */
  @Override
  public void getCarDataResult(JsonCallback.ExtraData extraData, List<ShopCarBean> shopCarBeanList) {
    if (!isDestroyed()) {
      if (extraData.code == 0) {
        totalPage = extraData.totalPage;
        if (PageNum == START_PAGE_NUMBER)
          carAdapter.getData().clear();
        if (shopCarBeanList != null)
          carAdapter.getData().addAll(shopCarBeanList);
        carAdapter.notifyDataSetChanged();
      } else if (PageNum > START_PAGE_NUMBER) {
        PageNum--;
      }
    }
  }

  @Override
  public void getFoodDataResult(JsonCallback.ExtraData extraData, List<ShopFoodBean> shopFoodBeanList) {
    if (!isDestroyed()) {
      if (extraData.code == 0) {
        totalPage = extraData.totalPage;
        if (PageNum == START_PAGE_NUMBER)
          foodAdapter.getData().clear();
        if (shopFoodBeanList != null)
          foodAdapter.getData().addAll(shopFoodBeanList);
        foodAdapter.notifyDataSetChanged();
      } else if (PageNum > START_PAGE_NUMBER) {
        PageNum--;
      }
    }
  }

  @Override
  public void getGameDataResult(JsonCallback.ExtraData extraData, List<ShopGameBean> shopGameBeanList) {
    if (!isDestroyed()) {
      if (extraData.code == 0) {
        totalPage = extraData.totalPage;
        if (PageNum == START_PAGE_NUMBER)
          gameAdapter.getData().clear();
        if (shopGameBeanList != null)
          gameAdapter.getData().addAll(shopGameBeanList);
        gameAdapter.notifyDataSetChanged();
      } else if (PageNum > START_PAGE_NUMBER) {
        PageNum--;
      }
    }
  }

  @Override
  public void getSpecialDataResult(JsonCallback.ExtraData extraData, List<ShopSpecialBean> shopSpecialBeanList) {
    if (!isDestroyed()) {
      if (extraData.code == 0) {
        totalPage = extraData.totalPage;
        if (PageNum == START_PAGE_NUMBER)
          specialAdapter.getData().clear();
        if (shopSpecialBeanList != null)
          specialAdapter.getData().addAll(shopSpecialBeanList);
        specialAdapter.notifyDataSetChanged();
      } else if (PageNum > START_PAGE_NUMBER) {
        PageNum--;
      }
    }
  }

  /**
   * Same rule, on pictureAdapter; its request carried no location or filter.
   */
  @Override
  public void getPictureDataResult(JsonCallback.ExtraData extraData, List<ShopPictureBean> shopPictureBeanList) {
    if (!isDestroyed()) {
      if (extraData.code == 0) {
        totalPage = extraData.totalPage;
        if (PageNum == START_PAGE_NUMBER)
          pictureAdapter.getData().clear();
        if (shopPictureBeanList != null)
          pictureAdapter.getData().addAll(shopPictureBeanList);
        pictureAdapter.notifyDataSetChanged();
      } else if (PageNum > START_PAGE_NUMBER) {
        PageNum--;
      }
    }
  }

  @Override
  public void onFloatingSearchBtnClick(FontTextView ftvSearch) {
    // Both minimums are 0 and the maximums depend on the type, e.g. car uses maxDistance 10000
    // where the others use 200, and hotel uses maxPrice 5000. There is no picture case, but that
    // type's button is hidden.
    Bundle bundle = new Bundle();
    bundle.putFloat("minPrice", 0);
    bundle.putFloat("minDistance", 0);

    switch (shopType) {
      case SHOP_TYPE_HOTEL:
        bundle.putInt("shopType", SHOP_TYPE_HOTEL);
        bundle.putFloat("maxPrice", 5000);
        bundle.putFloat("maxDistance", 200);
        break;
      case SHOP_TYPE_FOOD:
        bundle.putInt("shopType", SHOP_TYPE_FOOD);
        bundle.putFloat("maxPrice", 200);
        bundle.putFloat("maxDistance", 200);
        break;
      case SHOP_TYPE_CAR:
        bundle.putInt("shopType", SHOP_TYPE_CAR);
        bundle.putFloat("maxPrice", 200);
        bundle.putFloat("maxDistance", 10000);
        break;
      case SHOP_TYPE_GAME:
        bundle.putInt("shopType", SHOP_TYPE_GAME);
        bundle.putFloat("maxPrice", 200);
        bundle.putFloat("maxDistance", 200);
        break;
      case SHOP_TYPE_SPECIAL:
        bundle.putInt("shopType", SHOP_TYPE_SPECIAL);
        bundle.putFloat("maxPrice", 200);
        bundle.putFloat("maxDistance", 200);
        break;
    }
    startFilterActivity(ShopFilterActivity.class, bundle);
  }

  @Override
  public void onFilterResult(Filter filter) {
    // A new filter replaces the old one entirely and reloads from page 1.
    this.filter = filter;
    onRefresh();
  }

  @Override
  public void onSearchValueChanged(String value) {
    // searchName is null until the first change and is passed to the presenter as it is.
    searchName = value;
    onRefresh();
  }

  @Override
  public void onShopHotelItemClick(int position, ShopRoomBean item) {
    // Hotel and picture items open their own screens with extras. The other types go through
    // ShopSundryDetailActivity.start with their type constant and item id.
    Intent intent = new Intent(this, ShopHotelRoomDetailActivity.class);
    intent.putExtra("roomId", item.getId());
    startActivity(intent);
  }

  @Override
  public void onShopFoodItemClick(int position, ShopFoodBean item) {
    ShopSundryDetailActivity.start(this, SHOP_TYPE_FOOD, item.getId(), null);
  }

  @Override
  public void onShopCarItemClick(int position, ShopCarBean item) {
    ShopSundryDetailActivity.start(this, SHOP_TYPE_CAR, item.getId(), null);
  }

  @Override
  public void onShopSpecialItemClick(int position, ShopSpecialBean item) {
    ShopSundryDetailActivity.start(this, SHOP_TYPE_SPECIAL, item.getId(), null);
  }

  @Override
  public void onShopGameItemClick(int position, ShopGameBean item) {
    ShopSundryDetailActivity.start(this, SHOP_TYPE_GAME, item.getId(), null);
  }

  @Override
  public void onShopPictureItemClick(int position, ShopPictureBean item) {
    Intent intent = new Intent(this, ShopPictureDetailActivity.class);
    intent.putExtra("pictureId", item.getId());
    intent.putExtra("coverImage", item.getImage());
    startActivity(intent);
  }

  @Override
  public RecyclerView.LayoutManager getDefaultLayoutManager() {
    RecyclerView.LayoutManager manager;

    // These two types lay out in two columns, which matches the grid decoration added only for
    // them.
    if (shopType == ShopSundryActivity.SHOP_TYPE_GAME
        || shopType == ShopSundryActivity.SHOP_TYPE_PICTURE)
      manager = new GridLayoutManager(this, 2);
    else
      manager = super.getDefaultLayoutManager();
    return manager;
  }

  @Override
  public int getDefaultFilterCount(Filter filter) {
    return filter.getCount(counters);
  }

  /**
   * 获取数据
   */
  private void getData() {
    // The location is sent to the presenter as text; the picture request below does not use it.
    String longitude = String.valueOf(MyApp.getInstance().getSaftyMyLocation().longitude);
    String latitude = String.valueOf(MyApp.getInstance().getSaftyMyLocation().latitude);
    switch (shopType) {
      case ShopSundryActivity.SHOP_TYPE_HOTEL:
        presenter.getHotelData(longitude, latitude, PageNum, pageSize, searchName, filter);
        break;
      case ShopSundryActivity.SHOP_TYPE_FOOD:
        presenter.getFoodData(longitude, latitude, PageNum, pageSize, searchName, filter);
        break;
      case ShopSundryActivity.SHOP_TYPE_CAR:
        presenter.getCarData(longitude, latitude, PageNum, pageSize, searchName, filter);
        break;
      case ShopSundryActivity.SHOP_TYPE_GAME:
        presenter.getGameData(longitude, latitude, PageNum, pageSize, searchName, filter);
        break;
      case ShopSundryActivity.SHOP_TYPE_SPECIAL:
        presenter.getSpecialData(longitude, latitude, PageNum, pageSize, searchName, filter);
        break;
      case ShopSundryActivity.SHOP_TYPE_PICTURE:
        presenter.getPictureData(PageNum, pageSize, searchName);
        break;
    }
  }

  @Override
  protected void onDestroy() {
    // Pending requests are cancelled before teardown, and any result that still arrives is dropped
    // by the isDestroyed checks.
    presenter.cancelRequest();
    super.onDestroy();
  }
}
