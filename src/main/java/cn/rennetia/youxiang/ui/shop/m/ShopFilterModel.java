/*
 * Supplies facility filter options for the shop filter screen, either from a fixed local list or
 * from a server endpoint, and delivers them to the presenter. getFilterSupportData2 can also be
 * called directly to get the local list without a presenter call.
 */
package cn.rennetia.youxiang.ui.shop.m;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.net.JsonCallback;
import cn.rennetia.youxiang.ui.shop.ShopFilterControl;
import cn.rennetia.youxiang.ui.shop.bean.ServerFilterSupportBean;
import cn.rennetia.youxiang.ui.shop.bean.ShopFilterBean;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class ShopFilterModel {
    private ShopFilterControl.Presenter presenter;

    public ShopFilterModel(ShopFilterControl.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Delivers the local list synchronously, before returning.
     */
    public void getFilterSupportData(int filterType) {
        presenter.getFilterSupportDataResult(getFilterSupportData2(filterType));
    }

    public List<ShopFilterBean> getFilterSupportData2(int filterType) {
        List<ShopFilterBean> list = new ArrayList<>();
        int[] treeId = {R.string.shop_sundry_hotel_filter_stop_car_title, R.string.shop_sundry_hotel_filter_restaurant_title, R.string.shop_sundry_hotel_filter_wifi_title,
                R.string.shop_sundry_hotel_filter_elevator_title, R.string.shop_sundry_hotel_filter_ac_title};
        // Keys line up with treeId by index, so the wifi title pairs with "wifi". Both arrays must
        // keep the same length and order.
        String[] filterKeys = {"parking", "restaurant", "wifi", "elevator", "airConditioning"};
        for (int i = 0; i < treeId.length; i++) {
            // Every facility option starts unselected.
            ShopFilterBean shopFilterBean = new ShopFilterBean(treeId[i], false, filterKeys[i]);
            list.add(shopFilterBean);
        }
        return list;
    }

    public void getServerFilterSupportData() {
        OkGo.get("http://api.travel-shop.example:8077/web/api/food/getScreen").tag(this).execute(new JsonCallback<List<ServerFilterSupportBean>>() {
            @Override
            public void onSuccess(ExtraData data, List<ServerFilterSupportBean> serverSupportFilterBeen, Call call, Response response) {
                List<ShopFilterBean> shopFilterBeen = new ArrayList<>();
                // The presenter is called only for code 0 with a non-empty list; otherwise the
                // response is dropped. No progress is shown either way.
                if (data.code == 0 && serverSupportFilterBeen != null && serverSupportFilterBeen.size() > 0) {
                    for (int i = 0; i < serverSupportFilterBeen.size(); i++) {
                        // Each server entry becomes an unselected filter holding its id and name.
                        // The presenter gets both the raw server list and this converted list.
                        ShopFilterBean shopFilterBean = new ShopFilterBean(serverSupportFilterBeen.get(i).getId(), serverSupportFilterBeen.get(i).getName(), false);
                        shopFilterBeen.add(shopFilterBean);
                    }
                    presenter.getServerFilterSupportDataResult(data, serverSupportFilterBeen, shopFilterBeen);
                }
            }
        });
    }
}
