/*
 * Defines the contract for loading five filter-condition lists: season, latest arrival, scenic
 * type, star and brand. Each is a Presenter request paired with a *Result method that the View
 * mirrors. Only the season and scenic-type requests take a Context, and only the brand result
 * carries JsonCallback.ExtraData alongside the list.
 */
package cn.rennetia.youxiang.ui.shop;

import android.content.Context;

import cn.rennetia.youxiang.net.JsonCallback;
import cn.rennetia.youxiang.ui.shop.bean.ShopFilterBean;

import java.util.List;

public class ShopFilerConditionControl {
    public interface View {
        void showProgress();

        void dismissProgress();

        void getConditionSeasonDataResult(List<ShopFilterBean> list);

        void getConditionLatestArriveDataResult(List<ShopFilterBean> list);

        void getConditionScenicTypeDataResult(List<ShopFilterBean> list);

        void getConditionStarDataResult(List<ShopFilterBean> list);

        void getConditionBrandDataResult(JsonCallback.ExtraData data, List<ShopFilterBean> list);
    }

    public interface Presenter {
        void showProgress();

        void dismissProgress();

        void getConditionSeasonData(Context context);

        void getConditionSeasonDataResult(List<ShopFilterBean> list);

        void getConditionLatestArriveData();

        void getConditionLatestArriveDataResult(List<ShopFilterBean> list);

        void getConditionScenicTypeData(Context context);

        void getConditionScenicTypeDataResult(List<ShopFilterBean> list);

        void getConditionStarData();

        void getConditionStarDataResult(List<ShopFilterBean> list);

        /**
         * Brand is the one condition whose result reports request status as well as data.
         */
        void getConditionBrandData();

        void getConditionBrandDataResult(JsonCallback.ExtraData data, List<ShopFilterBean> list);

        void cancelRequest();
    }
}
