/*
 * Holds the text keys for shop filter settings and the contract between a filter view and its
 * presenter. The server request answers with status data and two lists at once: the supported
 * options and the filter entries. getFilterSupportData comes in two forms: one reports through
 * getFilterSupportDataResult, and getFilterSupportData2 returns the list directly.
 */
package cn.rennetia.youxiang.ui.shop;

import cn.rennetia.youxiang.net.JsonCallback;
import cn.rennetia.youxiang.ui.shop.bean.ServerFilterSupportBean;
import cn.rennetia.youxiang.ui.shop.bean.ShopFilterBean;

import java.util.List;

public class ShopFilterControl {
    /**
     * Fifteen keys in all: minimum and maximum pairs for price and distance, one for order, and
     * single keys for the remaining options.
     */
    public static final String FILTER_PRICE_MIN = "minPrice";
    public static final String FILTER_PRICE_MAX = "maxPrice";
    public static final String FILTER_DISTANCE_MIN = "minDistance";
    public static final String FILTER_DISTANCE_MAX = "maxDistance";
    public static final String FILTER_ORDER = "order";
    public static final String FILTER_WIFI = "wifi";
    public static final String FILTER_PARKING = "parking";
    public static final String FILTER_RESTAURANT = "restaurant";
    public static final String FILTER_ELEVATOR = "elevator";
    public static final String FILTER_AIR_CONDITION = "airConditioning";
    public static final String FILTER_OUT_SELL = "outSell";
    public static final String FILTER_CHARGE = "charge";
    public static final String FILTER_STAR = "star";
    public static final String FILTER_BRAND = "brand";
    public static final String FILTER_ADDRESS = "address";

    public interface View {
        void getServerFilterSupportDataResult(JsonCallback.ExtraData data, List<ServerFilterSupportBean> list, List<ShopFilterBean> filterList);

        void getFilterSupportDataResult(List<ShopFilterBean> list);
    }

    public interface Presenter {

        void getServerFilterSupportData();

        void getServerFilterSupportDataResult(JsonCallback.ExtraData data, List<ServerFilterSupportBean> list, List<ShopFilterBean> filterList);

        void getFilterSupportData(int type);

        List<ShopFilterBean> getFilterSupportData2(int type);

        void getFilterSupportDataResult(List<ShopFilterBean> list);

        /**
         * destroy takes the place of the cancelRequest found in the other contracts.
         */
        void destroy();
    }
}
