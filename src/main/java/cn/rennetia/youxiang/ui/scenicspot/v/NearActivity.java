/*
 * Lists hotels, food places, scenic spots or strategies near a location or scenic spot, as chosen
 * by the type extra. type drives the toolbar title, the filter key groups counted by
 * getDefaultFilterCount, the look of each row, and which detail screen a tap opens. It also
 * decides which filter screen the floating button starts and whether rows can be collected.
 * NearPresenter loads pages and returns them through onListDataFetched, while CollectPresenter
 * handles collect and uncollect taps from rows. Both presenters are created in initialListView and
 * shut down in onDestroy before the base class.
 */
package cn.rennetia.youxiang.ui.scenicspot.v;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.base.BaseRecyclerAdapter;
import cn.rennetia.youxiang.base.BaseSearchListActivity;
import cn.rennetia.youxiang.base.BindData;
import cn.rennetia.youxiang.ui.community.activity.StrategyDetailActivity;
import cn.rennetia.youxiang.ui.community.bean.StrategyBean;
import cn.rennetia.youxiang.ui.scenicspot.CollectContract;
import cn.rennetia.youxiang.ui.scenicspot.NearContract;
import cn.rennetia.youxiang.ui.scenicspot.bean.ScenicSpot;
import cn.rennetia.youxiang.ui.scenicspot.p.CollectPresenter;
import cn.rennetia.youxiang.ui.scenicspot.p.NearPresenter;
import cn.rennetia.youxiang.ui.share.Filter;
import cn.rennetia.youxiang.ui.share.ImageW32StyleViewHolder;
import cn.rennetia.youxiang.ui.shop.bean.ShopFoodBean;
import cn.rennetia.youxiang.ui.shop.bean.ShopRoomBean;
import cn.rennetia.youxiang.ui.shop.v.ShopFilterActivity;
import cn.rennetia.youxiang.ui.shop.v.ShopHotelRoomDetailActivity;
import cn.rennetia.youxiang.ui.shop.v.ShopSundryActivity;
import cn.rennetia.youxiang.ui.shop.v.ShopSundryDetailActivity;
import cn.rennetia.youxiang.utils.TypefaceUtil;
import cn.rennetia.youxiang.widget.FontTextView;
import cn.rennetia.youxiang.widget.ListRecyclerView;

import com.amap.api.maps.model.LatLng;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class NearActivity extends BaseSearchListActivity implements NearContract.View, CollectContract.View, ImageW32StyleViewHolder.OnCollectChangedListener {
    public static final String PARAM_LOCATION_LATLNG = "location";
    public static final String PARAM_SCENIC_SPOT_ID = "scenicSpotID";
    public static final String PARAM_TYPE = "type";
    public static final String PARAM_FILTERABLE = "filterable";

    /**
     * Values of the type extra. Any other value, including the default 0, gets no title, the hotel
     * and food filter counters, no row tweaks and no tap action.
     */
    public static final int NEAR_HOTEL = 1;
    public static final int NEAR_FOOD = 2;
    public static final int NEAR_SPOT = 3;
    public static final int NET_STRATEGY = 4;

    @BindData(PARAM_LOCATION_LATLNG)
    public LatLng latLng;
    @BindData(PARAM_SCENIC_SPOT_ID)
    public String scenicSpotId;
    @BindData(PARAM_TYPE)
    public int type = 0;

    /**
     * Defaults to true. For NET_STRATEGY, initialListView hides the filter button whatever this
     * value is.
     */
    @BindData(PARAM_FILTERABLE)
    public boolean filterable = true;
    private CollectContract.Presenter collectPresenter;
    private NearContract.Presenter presenter;

    /**
     * Key groups passed to Filter.getCount by getDefaultFilterCount, filled once in
     * initialListView.
     */
    private List<Filter.Counter> counters = new ArrayList<>();


    private MyAdapter adapter;

    /**
     * Kept in a field because onListDataFetched, onCollectChanged and the collect helper all work
     * on it.
     */
    @Override
    public ListRecyclerView.BaseAdapter onCreateAdapter(Bundle savedInstanceState) {
        adapter = new MyAdapter();
        return adapter;
    }

    @Override
    public void initialListView(Bundle savedInstanceState, ListRecyclerView listView) {
        // Spot lists count a single range group. Every other type counts a price range, a distance
        // range and a group of facility flags.
        if (type != NEAR_SPOT) {
            counters.add(new Filter.Counter(new String[]{"minPrice", "maxPrice"}));
            counters.add(new Filter.Counter(new String[]{"minDistance", "maxDistance"}));
            counters.add(new Filter.Counter(new String[]{"parking", "restaurant", "wifi", "elevator", "airConditioning"}));
        } else {
            counters.add(new Filter.Counter(new String[]{"max", "min"}));
        }

        showTopSearchBar(false);
        showBackNavigation();
        // The divider is inset by the 15dp spacing on both sides, so it stops short of the list
        // edges.
        int margin = getResources().getDimensionPixelOffset(R.dimen.common_space_15dp);
        ColorDrawable colorDrawable = new ColorDrawable(ContextCompat.getColor(this, R.color.common_divider));
        InsetDrawable inset = new InsetDrawable(colorDrawable, margin, 0, margin, 0);
        listView.setDivider(inset, getResources().getDimensionPixelOffset(R.dimen.common_divider_height));

        btnFloatingSearch.setText(R.string.filter);
        setFloatingBtnIcon(R.mipmap.ic_filter);
        // Set from the extra first, then turned off for NET_STRATEGY in the switch below.
        showFloatingSearchEnable(filterable);
        switch (type) {
            case NEAR_HOTEL:
                toolbar.setCenterTitle(R.string.scenic_spot_hotel);
                break;
            case NEAR_FOOD:
                toolbar.setCenterTitle(R.string.scenic_spot_food);
                break;
            case NEAR_SPOT:
                toolbar.setCenterTitle(R.string.scenic_spot_near_spot);
                break;
            case NET_STRATEGY:
                toolbar.setCenterTitle(R.string.scenic_spot_net_strategy);
                showFloatingSearchEnable(false);
                break;
        }

        collectPresenter = new CollectPresenter(this);
        presenter = new NearPresenter(this);
        // Loading starts only after the list, toolbar and both presenters are set up.
        presenter.start(scenicSpotId, latLng, type);
    }

    @Override
    public void onItemClick(ListRecyclerView.BaseAdapter adapter, View view, int position, long id) {
        // The item's class depends on type: ScenicSpot, StrategyBean, ShopRoomBean or
        // ShopFoodBean. Other types ignore taps.
        Object obj = adapter.getItem(position);
        if (obj != null) {
            if (type == NEAR_SPOT) {
                ScenicSpot ss = (ScenicSpot) obj;
                Intent intent = new Intent(this, ScenicSpotDetailActivity.class);
                intent.putExtra("scenic_spot_id", ss.getId());
                intent.putExtra("coverImage", ss.getImage());
                startActivity(intent);
            } else if (type == NET_STRATEGY) {
                StrategyBean strategyBean = (StrategyBean) obj;
                Intent intent = new Intent(this, StrategyDetailActivity.class);
                intent.putExtra("ACTION_STRATEGY_ID", strategyBean.getId());
                startActivity(intent);
            } else if(type==NEAR_HOTEL){
                ShopRoomBean shopRoomBean=(ShopRoomBean)obj;
                ShopHotelRoomDetailActivity.start(this,shopRoomBean.getId());
            }else if(type==NEAR_FOOD){
                ShopFoodBean shopFoodBean=(ShopFoodBean)obj;
                ShopSundryDetailActivity.start(this,NEAR_FOOD,shopFoodBean.getId(),null);
            }
        }
    }

    @Override
    public void onRefresh() {
        presenter.refresh();
    }

    @Override
    public void onLoadingMore() {
        presenter.loadMore();
    }

    @Override
    public void onFloatingSearchBtnClick(FontTextView tvIcon) {
        // Other types open the shop filter with default ranges: distance 0 to 200 for both, price
        // 0 to 5000 for hotels and 0 to 200 for food. An unknown type sends neither shopType nor
        // maxPrice.
        if (type == NEAR_SPOT) {
            startFilterActivity(ScenicSpotFilterActivity.class);
        } else {
            Bundle args=new Bundle();
            args.putFloat("minPrice",0);
            args.putFloat("minDistance",0);
            args.putFloat("maxDistance",200);
            switch (type){
                case NEAR_HOTEL:
                    args.putInt("shopType",ShopSundryActivity.SHOP_TYPE_HOTEL);
                    args.putFloat("maxPrice",5000);
                    break;
                case NEAR_FOOD:
                    args.putInt("shopType",ShopSundryActivity.SHOP_TYPE_FOOD);
                    args.putFloat("maxPrice",200);
                    break;
            }
            startFilterActivity(ShopFilterActivity.class,args);
        }
    }

    @Override
    public void onFilterResult(Filter filter) {
        presenter.setFilter(filter);
    }

    /**
     * Every type uses the same ImageW32StyleViewHolder. Tweaks that depend only on type are
     * applied once, when a holder is created, instead of on each bind.
     */
    private class MyAdapter extends BaseRecyclerAdapter<ImageW32StyleViewHolder.Bean, ImageW32StyleViewHolder> {
        /**
         * Spacing resolved to pixels once per adapter and used for row padding in
         * onBindViewHolder.
         */
        int horizontalMargin = getResources().getDimensionPixelOffset(R.dimen.common_space_15dp);
        int verticalMargin = getResources().getDimensionPixelOffset(R.dimen.common_space_10dp);

        @Override
        public ImageW32StyleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ImageW32StyleViewHolder holder = new ImageW32StyleViewHolder(parent);
            // Only NEAR_SPOT and NET_STRATEGY holders get the collect listener, and the hotel and
            // food rows hide the collect button.
            switch (type) {
                case NEAR_HOTEL:
                    holder.getBtnCollect().setVisibility(View.GONE);
                    TypefaceUtil.setTypeface(holder.getItemTitle(), TypefaceUtil.FZLT_XIHEI);
                    break;
                case NEAR_FOOD:
                    holder.getBtnCollect().setVisibility(View.GONE);
                    holder.getItemSecondTitle().setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                    break;
                case NEAR_SPOT:
                    holder.setOnCollectChangedListener(NearActivity.this);
                    holder.getItemSecondTitle().setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                    holder.getItemTitle().setFont(TypefaceUtil.FZLT_XIHEI);
                    holder.getItemTitle().setTextColor(ContextCompat.getColor(NearActivity.this, R.color.common_text_color_2));
                    holder.getItemSecondTitle().setFont(TypefaceUtil.FZLT_ZHONGHEI);
                    holder.getItemSecondTitle().setTextColor(ContextCompat.getColor(NearActivity.this, R.color.common_text_color_1));
                    break;
                case NET_STRATEGY:
                    holder.setOnCollectChangedListener(NearActivity.this);
                    ((View) holder.getItemImageLabel().getParent()).setVisibility(View.GONE);
                    break;
            }
            return holder;
        }

        @Override
        public void onBindViewHolder(ImageW32StyleViewHolder holder, int position) {
            // Rows get 10dp above and below, except that the first row gets 15dp at the top and
            // the last row gets 15dp at the bottom. With a single row, position 0 takes the
            // first-row branch: 15dp at the top and 10dp at the bottom.
            if (position > 0 && position < getItemCount() - 1) {
                holder.setPadding(horizontalMargin, verticalMargin, horizontalMargin, verticalMargin);
            } else if (position == 0) {
                holder.setPadding(horizontalMargin, horizontalMargin, horizontalMargin, verticalMargin);
            } else {
                holder.setPadding(horizontalMargin, verticalMargin, horizontalMargin, horizontalMargin);
            }

            ImageW32StyleViewHolder.Bean bean = getItem(position);
            Context context = holder.itemView.getContext();
            // fit() scales to the ImageView's size, RGB_565 uses two bytes per pixel instead of
            // four, and the placeholder shows until the image loads.
            Picasso.with(context)
                    .load("http://www.upload-server.example:8077/youxiang_upload" + bean.getItemImageUrl())
                    .fit()
                    .config(Bitmap.Config.RGB_565)
                    .placeholder(R.mipmap.place_holder_img_654x436)
                    .into(holder.getItemImage());
            holder.getItemImageLabel().setText(bean.getItemImageLabel());
            holder.getItemImageInfo().setText(bean.getItemImageInfo());
            // When a price is present, a blank image span pushes the title right. The span is as
            // wide as the measured price text plus 30 pixels and as tall as that text. The two
            // characters "[]" are covered by the ImageSpan and put in front of the title.
            if (!TextUtils.isEmpty(bean.getItemMoneyCount())) {
                holder.getItemMoneyAmount().setText(bean.getItemMoneyCount());

                Rect rect = new Rect();
                holder.getItemMoneyAmount().getPaint().getTextBounds(bean.getItemMoneyCount(), 0, bean.getItemMoneyCount().length(), rect);


                SpannableStringBuilder builder = new SpannableStringBuilder(bean.getItemTitle());
                SpannableString spannableString = new SpannableString("[]");
                // A price text measuring 60 by 20 pixels gives a 90 by 20 blank bitmap, so the
                // title starts 90 pixels in.
                Bitmap bmp = Bitmap.createBitmap(rect.width() + 30, rect.height(), Bitmap.Config.ARGB_4444);
                BitmapDrawable bitmapDrawable = new BitmapDrawable(context.getResources(), bmp);
                bitmapDrawable.setBounds(0, 0, bitmapDrawable.getIntrinsicWidth(),
                        bitmapDrawable.getIntrinsicHeight());
                spannableString.setSpan(new ImageSpan(bitmapDrawable), 0,
                        spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.insert(0, spannableString);

                holder.getItemTitle().setText(builder);
            } else {
                holder.getItemTitle().setText(bean.getItemTitle());
            }
            holder.getItemSecondTitle().setText(bean.getItemSecondTitle(context));
            holder.getItemThirdLabelLeft().setText(bean.getItemThirdLabelLeft(context));
            holder.getItemThirdLabelRight().setText(bean.getItemThirdLabelRight(context));

            // Set on every bind because holders are reused for other items.
            holder.getBtnCollect().setChecked(bean.isHeartChecked());

            if (type == NET_STRATEGY) {
                // Strategies whose getIsOwn is 1 hide the collect button, and all others show it.
                // This also resets any visibility a reused holder carries.
                StrategyBean strategyBean = (StrategyBean) bean;
                holder.getBtnCollect().setVisibility(strategyBean.getIsOwn() == 1 ? View.GONE : View.VISIBLE);
            }
        }
    }

    @Override
    public void onListDataFetched(List<? extends ImageW32StyleViewHolder.Bean> data, boolean isRefresh) {
        // Results can arrive after the activity is destroyed, and are dropped then.
        if (!isDestroyed()) {
            // A refresh empties the list first, so a refresh that returns null data leaves it
            // empty. The loading state is ended whether or not data arrived.
            if (isRefresh) {
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
            }
            if (data != null) {
                adapter.getData().addAll(data);
                adapter.notifyDataSetChanged();
            }
            setLoadingComplete();
        }
    }

    @Override
    public void onObjectCollectStatusChanged(int objectType, String id, boolean isChecked) {
        // Delegates to the static CollectContract helper, which works on this adapter's data.
        CollectContract.onObjectCollectStatusChanged(objectType, id, isChecked, adapter);
    }

    @Override
    public void onCollectedSuccess(int code, int objectType, boolean isCancel) {
        // isCancel picks between the collect and cancel messages. The same rule applies to the
        // failure toast below.
        Toast.makeText(this, !isCancel ? R.string.community_collect_success : R.string.community_collect_cancelsuccess, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCollectedFailure(int code, int errorCode, int objectType, boolean isCancel) {
        Toast.makeText(this, !isCancel ? R.string.community_collect_fail : R.string.community_collect_cancelfail, Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean onCollectChanged(boolean checked, int position) {
        // When requestLogin() returns false, no request is sent and true is returned. Otherwise
        // the collect or cancel request goes out and false is returned.
        boolean result = true;
        if (requestLogin()) {
            // Only spot and strategy rows are given this listener, so the zero type and null id
            // remain only for types whose rows cannot reach here.
            int objectType = 0;
            String objectId = null;
            if (type == NET_STRATEGY) {
                StrategyBean strategyBean = (StrategyBean) adapter.getItem(position);
                objectType = CollectContract.TYPE_STRAREGY;
                objectId = strategyBean.getId();
            } else if (type == NEAR_SPOT) {
                ScenicSpot scenicSpot = (ScenicSpot) adapter.getItem(position);
                objectType = CollectContract.TYPE_SCENIC_SPOT;
                objectId = scenicSpot.getId();
            }
            // Checked sends a collect and unchecked sends a cancel. The outcome comes back as a
            // toast through onCollectedSuccess or onCollectedFailure.
            if (checked) {
                collectPresenter.collect(1, objectType, objectId);
            } else {
                collectPresenter.cancelCollection(1, objectType, objectId);
            }
            result = false;
        }
        return result;
    }

    @Override
    public int getDefaultFilterCount(Filter filter) {
        // Counting is left to Filter.getCount, using the key groups built in initialListView.
        return filter.getCount(counters);
    }

    @Override
    protected void onDestroy() {
        // Both presenters are shut down before super.onDestroy, so their pending requests are
        // cancelled while the activity still exists.
        collectPresenter.onDestroy();
        presenter.onDestroy();
        super.onDestroy();
    }
}
