/*
 * Builds the option lists for the shop filter screens and passes each to the presenter. Four lists
 * are built in place from string resources, and the brand list comes from the server. The local
 * methods call the presenter before they return; only the brand request is asynchronous and shows
 * progress.
 */
package cn.rennetia.youxiang.ui.shop.m;

import android.content.Context;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.net.JsonCallback;
import cn.rennetia.youxiang.ui.shop.ShopFilerConditionControl;
import cn.rennetia.youxiang.ui.shop.bean.ShopFilterBean;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.BaseRequest;
import com.lzy.okgo.request.GetRequest;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class ShopFilterConditionModel {
    private ShopFilerConditionControl.Presenter presenter;

    public ShopFilterConditionModel(ShopFilerConditionControl.Presenter presenter) {
        this.presenter = presenter;
    }

    public void getConditionStarData() {
        List<ShopFilterBean> list = new ArrayList<>();
        // treeId and level are parallel arrays and must keep the same length, or the loop reads
        // past the end of level.
        int[] treeId = {R.string.shop_sundry_hotel_filter_condition_shortcut, R.string.shop_sundry_hotel_filter_condition_2star,
                R.string.shop_sundry_hotel_filter_condition_3star, R.string.shop_sundry_hotel_filter_condition_4star,
                R.string.shop_sundry_hotel_filter_condition_5star};
        int[] level = {1, 2, 3, 4, 5};
        for (int i = 0; i < treeId.length; i++) {
            // Only the first option, the shortcut entry, starts selected. Its level is 1 while the
            // star entries carry 2 to 5, so the 3-star label pairs with level 3.
            ShopFilterBean shopFilterBean = new ShopFilterBean(treeId[i], i == 0, level[i]);
            list.add(shopFilterBean);
        }
        presenter.getConditionStarDataResult(list);
    }

    /**
     * Needs a Context because each option also stores its label text, resolved here with
     * getString.
     */
    public void getConditionScenicTypeData(Context context) {
        List<ShopFilterBean> list = new ArrayList<>();
        int[] treeId = {R.string.scenic_filter_scenic_type_condition_1, R.string.scenic_filter_scenic_type_condition_2, R.string.scenic_filter_scenic_type_condition_3,
                R.string.scenic_filter_scenic_type_condition_4};
        for (int i = 0; i < treeId.length; i++) {
            // The first type option is the one preselected.
            ShopFilterBean shopFilterBean = new ShopFilterBean(treeId[i], i == 0, context.getString(treeId[i]));
            list.add(shopFilterBean);
        }
        presenter.getConditionScenicTypeDataResult(list);
    }

    public void getConditionSeasonData(Context context) {
        List<ShopFilterBean> list = new ArrayList<>();
        int[] treeId = {R.string.scenic_filter_season_condition_1, R.string.scenic_filter_season_condition_2, R.string.scenic_filter_season_condition_3,
                R.string.scenic_filter_season_condition_4};
        for (int i = 0; i < treeId.length; i++) {
            // Same pattern as the type list: the first season is preselected and its label text is
            // stored alongside the resource id.
            ShopFilterBean shopFilterBean = new ShopFilterBean(treeId[i], i == 0, context.getString(treeId[i]));
            list.add(shopFilterBean);
        }
        presenter.getConditionSeasonDataResult(list);
    }

    /**
     * Builds two options, today and tomorrow, and unlike the other lists neither starts selected.
     */
    public void getConditionLatestArriveData() {
        List<ShopFilterBean> list = new ArrayList<>();
        int[] treeId = {R.string.shop_room_reserve_condition_latest_arrive_today, R.string.shop_room_reserve_condition_latest_arrive_tomorrow};
        for (int i = 0; i < treeId.length; i++) {
            ShopFilterBean shopFilterBean = new ShopFilterBean(treeId[i], false);
            list.add(shopFilterBean);
        }
        presenter.getConditionLatestArriveDataResult(list);
    }

    public void getConditionBrandData() {
        // Brand options arrive as ready-made filter beans and are forwarded unmodified with the
        // response data. Progress stays up until onAfter.
        OkGo.get("http://api.travel-shop.example:8077/web/api/car/getBrand").tag(this).execute(new JsonCallback<List<ShopFilterBean>>() {

            @Override
            public void onBefore(BaseRequest request) {
                super.onBefore(request);
                presenter.showProgress();
            }

            @Override
            public void onSuccess(ExtraData data, List<ShopFilterBean> shopFilterBeen, Call call, Response response) {
                presenter.getConditionBrandDataResult(data, shopFilterBeen);
            }

            @Override
            public void onAfter(List<ShopFilterBean> shopFilterBeen, Exception e) {
                super.onAfter(shopFilterBeen, e);
                presenter.dismissProgress();
            }
        });
    }
}
