/*
 * Links a shop filter view to ShopFilterModel for the filter options of a given shop type. The
 * options come in three forms: a list delivered later through a view callback, a list returned
 * directly, and server options delivered together with a ShopFilterBean list.
 */
package cn.rennetia.youxiang.ui.shop.p;

import cn.rennetia.youxiang.net.JsonCallback;
import cn.rennetia.youxiang.ui.shop.ShopFilterControl;
import cn.rennetia.youxiang.ui.shop.bean.ServerFilterSupportBean;
import cn.rennetia.youxiang.ui.shop.bean.ShopFilterBean;
import cn.rennetia.youxiang.ui.shop.m.ShopFilterModel;

import com.lzy.okgo.OkGo;

import java.util.List;

public class ShopFilterPresenter implements ShopFilterControl.Presenter {

    private ShopFilterControl.View view;
    private ShopFilterModel model;

    public ShopFilterPresenter(ShopFilterControl.View view) {
        this.view = view;
        model = new ShopFilterModel(this);
    }

    @Override
    public void getFilterSupportData(int shopType) {
        model.getFilterSupportData(shopType);
    }

    @Override
    public void getFilterSupportDataResult(List<ShopFilterBean> shopFilterBeen) {
        view.getFilterSupportDataResult(shopFilterBeen);
    }

    /**
     * Unlike getFilterSupportData, this returns the model's list straight to the caller instead of
     * through the view callback.
     */
    @Override
    public List<ShopFilterBean> getFilterSupportData2(int shopType) {
        return model.getFilterSupportData2(shopType);
    }

    @Override
    public void getServerFilterSupportData() {
        model.getServerFilterSupportData();
    }

    @Override
    public void getServerFilterSupportDataResult(JsonCallback.ExtraData data, List<ServerFilterSupportBean> serverFilterSupportBeen, List<ShopFilterBean> shopFilterBeen) {
        view.getServerFilterSupportDataResult(data, serverFilterSupportBeen, shopFilterBeen);
    }

    /**
     * Cancels every OkGo request tagged with the model. Here cancellation is exposed under the
     * name destroy.
     */
    @Override
    public void destroy() {
        OkGo.getInstance().cancelTag(model);
    }
}
