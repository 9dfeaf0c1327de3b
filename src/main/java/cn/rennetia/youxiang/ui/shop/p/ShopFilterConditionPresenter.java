/*
 * Connects a filter-condition view to ShopFilterConditionModel for five kinds of option lists:
 * star, scenic type, season, latest arrival and brand. Each request method forwards to the model,
 * and each Result method hands the list back to the view. Only the brand result also carries
 * ExtraData. The scenic type and season requests take a Context, which is passed through to the
 * model unchanged.
 */
package cn.rennetia.youxiang.ui.shop.p;

import android.content.Context;

import cn.rennetia.youxiang.net.JsonCallback;
import cn.rennetia.youxiang.ui.shop.ShopFilerConditionControl;
import cn.rennetia.youxiang.ui.shop.bean.ShopFilterBean;
import cn.rennetia.youxiang.ui.shop.m.ShopFilterConditionModel;

import com.lzy.okgo.OkGo;

import java.util.List;

public class ShopFilterConditionPresenter implements ShopFilerConditionControl.Presenter {

    private ShopFilerConditionControl.View view;
    private ShopFilterConditionModel model;

    public ShopFilterConditionPresenter(ShopFilerConditionControl.View view) {
        this.view = view;
        // Passing this lets the model report results and progress back through this presenter.
        model = new ShopFilterConditionModel(this);
    }

    @Override
    public void getConditionStarData() {
        model.getConditionStarData();
    }

    @Override
    public void getConditionStarDataResult(List<ShopFilterBean> shopFilterBeen) {
        view.getConditionStarDataResult(shopFilterBeen);
    }

    /**
     * The Context is only passed through; this presenter keeps no reference to it.
     */
    @Override
    public void getConditionScenicTypeData(Context context) {
        model.getConditionScenicTypeData(context);
    }

    @Override
    public void getConditionScenicTypeDataResult(List<ShopFilterBean> shopFilterBeen) {
        view.getConditionScenicTypeDataResult(shopFilterBeen);
    }

    @Override
    public void getConditionSeasonData(Context context) {
        model.getConditionSeasonData(context);
    }

    @Override
    public void getConditionSeasonDataResult(List<ShopFilterBean> shopFilterBeen) {
        view.getConditionSeasonDataResult(shopFilterBeen);
    }

    @Override
    public void getConditionLatestArriveData() {
        model.getConditionLatestArriveData();
    }

    @Override
    public void getConditionLatestArriveDataResult(List<ShopFilterBean> shopFilterBeen) {
        view.getConditionLatestArriveDataResult(shopFilterBeen);
    }

    @Override
    public void getConditionBrandData() {
        model.getConditionBrandData();
    }

    @Override
    public void getConditionBrandDataResult(JsonCallback.ExtraData extraData, List<ShopFilterBean> shopFilterBeen) {
        view.getConditionBrandDataResult(extraData, shopFilterBeen);
    }

    @Override
    public void cancelRequest() {
        // Cancels every pending OkGo request that uses the model instance as its tag.
        OkGo.getInstance().cancelTag(model);
    }

    @Override
    public void showProgress() {
        view.showProgress();
    }

    @Override
    public void dismissProgress() {
        view.dismissProgress();
    }
}
