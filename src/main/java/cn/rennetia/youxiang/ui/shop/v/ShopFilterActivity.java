/*
 * Lets the user edit one Filter object, which getSelectedFilters hands back. Two DragBar sliders
 * write price and distance bounds into it on every move. The star and brand rows open
 * ShopFilterConditionActivity and store the returned choice in onActivityResult. The support list
 * is filled by the presenter's callbacks and toggled by item clicks. updateFilterUI copies the
 * filter back into the sliders and labels; onActivityResult and onResetFilter call it after
 * changing the filter, and onDestroy tears the presenter down.
 */
package cn.rennetia.youxiang.ui.shop.v;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.base.BindData;
import cn.rennetia.youxiang.net.JsonCallback;
import cn.rennetia.youxiang.ui.share.Filter;
import cn.rennetia.youxiang.ui.share.FilterBaseActivity;
import cn.rennetia.youxiang.ui.shop.ShopFilterControl;
import cn.rennetia.youxiang.ui.shop.adapter.ShopFilterSupportAdapter;
import cn.rennetia.youxiang.ui.shop.bean.ServerFilterSupportBean;
import cn.rennetia.youxiang.ui.shop.bean.ShopFilterBean;
import cn.rennetia.youxiang.ui.shop.p.ShopFilterPresenter;
import cn.rennetia.youxiang.widget.DragBar;

import java.util.List;

/**
 * 商铺筛选：价格区间、距离区间，酒店另有星级与设施，租车另有品牌，美食和特产另有服务端给出的筛选项。
 * 区间的上下限由启动方传入；区间取满时不作为筛选条件。
 */
public class ShopFilterActivity extends FilterBaseActivity implements ShopFilterControl.View, ShopFilterSupportAdapter.onShopFilterSupportItemClickListener {

    /**
     * These constants serve both as request codes and as the conditionType extra. onActivityResult
     * also expects the child to finish with the same value as its result code.
     */
    private static final int REQUEST_CODE_STAR = 2;
    private static final int REQUEST_CODE_BRAND = 3;

    @BindData("shopType")
    private int shopType;
    @BindData("minPrice")
    private float minPrice;
    @BindData("maxPrice")
    private float maxPrice;
    @BindData("minDistance")
    private float minDistance;
    @BindData("maxDistance")
    private float maxDistance;

    /**
     * Holds every chosen condition. Sliders, rows, support items and reset all write into this one
     * instance, and getSelectedFilters returns it itself.
     */
    private Filter filter;
    private ShopFilterControl.Presenter presenter;
    private ShopFilterSupportAdapter supportAdapter;

    private TextView tvPriceRange;
    private DragBar priceBar;
    private TextView tvDistanceRange;
    private DragBar distanceBar;
    private TextView tvStar;
    private TextView tvBrand;

    @Override
    public int filterView() {
        return R.layout.activity_shop_filter;
    }

    @Override
    public void initial(Bundle savedInstanceState) {
        showBackNavigation();
        toolbar.setCenterTitle(R.string.filter_conditions);
        // Keeps editing the filter already applied to the list, or starts an empty one.
        filter = getFilterBundle() != null ? getFilterBundle() : new Filter();
        presenter = new ShopFilterPresenter(this);

        tvPriceRange = (TextView) findViewById(R.id.tv_shop_filter_price_range);
        priceBar = (DragBar) findViewById(R.id.drag_bar_shop_filter_price);
        // The launch bounds set the slider's full span; the last chosen range is applied later in
        // updateFilterUI.
        priceBar.setOriginalRange(minPrice, maxPrice);
        priceBar.setOnSeekBallMoveListener(new DragBar.onSeekBallMoveListener() {
            @Override
            public void onSeekBallMove(int min, int max) {
                // Each move overwrites both keys as ints, so the filter always holds the range the
                // slider last showed.
                filter.put(ShopFilterControl.FILTER_PRICE_MIN, min);
                filter.put(ShopFilterControl.FILTER_PRICE_MAX, max);
                tvPriceRange.setText(min + " - " + max);
            }
        });

        tvDistanceRange = (TextView) findViewById(R.id.tv_shop_filter_distance_range);
        distanceBar = (DragBar) findViewById(R.id.drag_bar_shop_filter_distance);
        distanceBar.setOriginalRange(minDistance, maxDistance);
        distanceBar.setOnSeekBallMoveListener(new DragBar.onSeekBallMoveListener() {
            @Override
            public void onSeekBallMove(int min, int max) {
                filter.put(ShopFilterControl.FILTER_DISTANCE_MIN, min);
                filter.put(ShopFilterControl.FILTER_DISTANCE_MAX, max);
                tvDistanceRange.setText(min + " - " + max);
            }
        });

        // 星级只对酒店，品牌只对租车
        View starRow = findViewById(R.id.rl_shop_filter_star);
        tvStar = (TextView) findViewById(R.id.tv_shop_filter_star);
        // The row is only hidden, never left unwired, so its click listener below is set for every
        // shop type.
        starRow.setVisibility(shopType == ShopSundryActivity.SHOP_TYPE_HOTEL ? View.VISIBLE : View.GONE);
        starRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ShopFilterActivity.this, ShopFilterConditionActivity.class);
                intent.putExtra("shopType", shopType);
                intent.putExtra("conditionType", REQUEST_CODE_STAR);
                // The child gets the current filter along with the shop type and condition kind.
                // Its answer comes back through onActivityResult under the same code.
                intent.putExtra("filter", filter);
                startActivityForResult(intent, REQUEST_CODE_STAR);
            }
        });
        View brandRow = findViewById(R.id.rl_shop_filter_brand);
        tvBrand = (TextView) findViewById(R.id.tv_shop_filter_brand);
        brandRow.setVisibility(shopType == ShopSundryActivity.SHOP_TYPE_CAR ? View.VISIBLE : View.GONE);
        brandRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ShopFilterActivity.this, ShopFilterConditionActivity.class);
                intent.putExtra("shopType", shopType);
                intent.putExtra("conditionType", REQUEST_CODE_BRAND);
                intent.putExtra("filter", filter);
                startActivityForResult(intent, REQUEST_CODE_BRAND);
            }
        });

        // 酒店设施在本地，美食、特产的筛选项来自服务端，其它类型没有
        supportAdapter = new ShopFilterSupportAdapter(this);
        supportAdapter.setShopType(shopType);
        supportAdapter.setItemClickListener(this);
        ((ListView) findViewById(R.id.lv_shop_filter_support)).setAdapter(supportAdapter);
        View supportContainer = findViewById(R.id.ll_shop_filter_support);
        // Each request answers through its own callback below, getFilterSupportDataResult or
        // getServerFilterSupportDataResult, and both replace the adapter's data.
        if (shopType == ShopSundryActivity.SHOP_TYPE_HOTEL) {
            presenter.getFilterSupportData(shopType);
        } else if (shopType == ShopSundryActivity.SHOP_TYPE_FOOD || shopType == ShopSundryActivity.SHOP_TYPE_SPECIAL) {
            presenter.getServerFilterSupportData();
        } else {
            supportContainer.setVisibility(View.GONE);
        }

        // Runs last so the sliders and labels start from the filter that was handed in, not the
        // bare launch bounds.
        updateFilterUI();
    }

    private void updateFilterUI() {
        // Missing keys fall back to the launch bounds truncated to int, so a fresh filter shows
        // the full span. For example, a maximum price of 99.9 shows as 99.
        int lastMinPrice = filter.getInt(ShopFilterControl.FILTER_PRICE_MIN, (int) minPrice);
        int lastMaxPrice = filter.getInt(ShopFilterControl.FILTER_PRICE_MAX, (int) maxPrice);
        // Both DragBar setters get the same range. The label uses the same "min - max" form as the
        // move listeners, so the two always look alike.
        priceBar.setLastRange(lastMinPrice, lastMaxPrice);
        priceBar.setLastRangeAfterInflateFinish(lastMinPrice, lastMaxPrice);
        tvPriceRange.setText(lastMinPrice + " - " + lastMaxPrice);

        int lastMinDistance = filter.getInt(ShopFilterControl.FILTER_DISTANCE_MIN, (int) minDistance);
        int lastMaxDistance = filter.getInt(ShopFilterControl.FILTER_DISTANCE_MAX, (int) maxDistance);
        distanceBar.setLastRange(lastMinDistance, lastMaxDistance);
        distanceBar.setLastRangeAfterInflateFinish(lastMinDistance, lastMaxDistance);
        tvDistanceRange.setText(lastMinDistance + " - " + lastMaxDistance);

        // The star and brand labels show the display names stored by the three-argument put in
        // onActivityResult.
        tvStar.setText(filter.getName(ShopFilterControl.FILTER_STAR));
        tvBrand.setText(filter.getName(ShopFilterControl.FILTER_BRAND));
    }

    @Override
    public void getFilterSupportDataResult(List<ShopFilterBean> list) {
        // Facility beans carry their filter key as name; a key present in the filter is checked.
        for (ShopFilterBean bean : list) {
            bean.setChick(filter.getString(bean.getName()) != null);
        }
        // The data is replaced, not appended, so a repeated answer still leaves one copy of each
        // item.
        supportAdapter.getData().clear();
        supportAdapter.getData().addAll(list);
        supportAdapter.notifyDataSetChanged();
    }

    @Override
    public void getServerFilterSupportDataResult(JsonCallback.ExtraData data, List<ServerFilterSupportBean> list, List<ShopFilterBean> filterList) {
        // A server answer can arrive after the screen is gone; returning here leaves the adapter
        // of a destroyed activity untouched.
        if (isDestroyed()) {
            return;
        }
        for (ShopFilterBean bean : filterList) {
            // Server items are matched by id, while hotel facilities are matched by name.
            bean.setChick(filter.isFilterIdExist(bean.getId()));
        }
        supportAdapter.getData().clear();
        supportAdapter.getData().addAll(filterList);
        supportAdapter.notifyDataSetChanged();
    }

    @Override
    public void onShopFilterSupportItemClick(int position) {
        ShopFilterBean bean = supportAdapter.getData().get(position);
        // The flag flips first, and its new value decides whether the condition is added or
        // removed. For example, an unchecked item becomes checked and is put.
        bean.setChick(!bean.isChick());
        if (shopType == ShopSundryActivity.SHOP_TYPE_HOTEL) {
            if (bean.isChick()) {
                // Hotel facilities are stored under their name with the value 1, the same key the
                // hotel result callback looks up to restore the check mark.
                filter.put(bean.getName(), 1);
            } else {
                filter.remove(bean.getName());
            }
        } else {
            if (bean.isChick()) {
                // Other types keep ids in the filter through putFilterID, which the server result
                // callback reads back with isFilterIdExist.
                filter.putFilterID(bean.getId());
            } else {
                filter.removeFilterID(bean.getId());
            }
        }
        supportAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both codes must match and data must be present, so a cancelled or unrelated result
        // stores nothing. The labels are still refreshed below.
        if (requestCode == REQUEST_CODE_STAR && resultCode == REQUEST_CODE_STAR && data != null) {
            ShopFilterBean star = (ShopFilterBean) data.getSerializableExtra("star");
            // Stores the star under one key, with a display name from a string resource and a
            // separate value; updateFilterUI reads the name back for the label.
            filter.put(ShopFilterControl.FILTER_STAR, getString(star.getSupportNameId()), star.getValue());
        } else if (requestCode == REQUEST_CODE_BRAND && resultCode == REQUEST_CODE_BRAND && data != null) {
            ShopFilterBean brand = (ShopFilterBean) data.getSerializableExtra("brand");
            // The brand's name becomes the label and its id the stored value.
            filter.put(ShopFilterControl.FILTER_BRAND, brand.getName(), brand.getId());
        }
        updateFilterUI();
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResetFilter() {
        // Clearing first makes updateFilterUI fall back to the launch bounds for both ranges and
        // show the labels for an empty filter.
        filter.clear();
        priceBar.restDragBar();
        distanceBar.restDragBar();
        // Check marks live on the beans themselves, so they have to be cleared separately from the
        // filter.
        for (ShopFilterBean bean : supportAdapter.getData()) {
            bean.setChick(false);
        }
        supportAdapter.notifyDataSetChanged();
        updateFilterUI();
    }

    /**
     * A range left at its full span is no condition, so both of its keys are dropped.
     */
    @Override
    public Filter getSelectedFilters() {
        // Uses the same int fallbacks as updateFilterUI, so an untouched range and one dragged
        // back to its ends are both dropped. For example, with bounds 0 to 500, a chosen 0 to 500
        // drops both keys, while 0 to 300 keeps them.
        if (filter.getInt(ShopFilterControl.FILTER_PRICE_MIN, (int) minPrice) == (int) minPrice
                && filter.getInt(ShopFilterControl.FILTER_PRICE_MAX, (int) maxPrice) == (int) maxPrice) {
            filter.remove(ShopFilterControl.FILTER_PRICE_MIN);
            filter.remove(ShopFilterControl.FILTER_PRICE_MAX);
        }
        if (filter.getInt(ShopFilterControl.FILTER_DISTANCE_MIN, (int) minDistance) == (int) minDistance
                && filter.getInt(ShopFilterControl.FILTER_DISTANCE_MAX, (int) maxDistance) == (int) maxDistance) {
            filter.remove(ShopFilterControl.FILTER_DISTANCE_MIN);
            filter.remove(ShopFilterControl.FILTER_DISTANCE_MAX);
        }
        // The removals change the activity's own filter, so the dropped ranges stay unset
        // afterwards.
        return filter;
    }

    @Override
    protected void onDestroy() {
        // The presenter is destroyed before the activity's own teardown runs.
        presenter.destroy();
        super.onDestroy();
    }
}
