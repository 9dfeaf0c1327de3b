/*
 * Defines the view and presenter contract for the shop home screen, with a banner, a navigation
 * grid and five listed sections: hotel, car, food, game and special. The presenter starts each
 * load independently and gets its result through a presenter method whose signature matches a view
 * method, so it can forward lists unchanged. Because the seven loads are separate calls, the view
 * receives seven separate callbacks, with no stated order among them. cancelRequest is the single
 * hook for stopping any loads still in flight.
 */
package cn.rennetia.youxiang.ui.shop;

import cn.rennetia.youxiang.net.JsonCallback;
import cn.rennetia.youxiang.ui.shop.bean.ShopCarBean;
import cn.rennetia.youxiang.ui.shop.bean.ShopFoodBean;
import cn.rennetia.youxiang.ui.shop.bean.ShopGameBean;
import cn.rennetia.youxiang.ui.shop.bean.ShopMainNavigationBean;
import cn.rennetia.youxiang.ui.shop.bean.ShopRoomBean;
import cn.rennetia.youxiang.ui.shop.bean.ShopSpecialBean;
import cn.rennetia.youxiang.widget.circular.ICircularBean;

import java.util.List;

public class ShopMainControl {

    public interface View {
        /**
         * The banner arrives as ICircularBean items, the element type the circular pager widget
         * consumes, not a shop bean.
         */
        void getShopBannerResult(JsonCallback.ExtraData extraData, List<ICircularBean> bannerList);

        /**
         * Unlike every other result here, navigation carries no ExtraData, and its request takes
         * no parameters.
         */
        void getNavigationDataResult(List<ShopMainNavigationBean> navigationBeans);

        void getHotelDataResult(JsonCallback.ExtraData extraData, List<ShopRoomBean> shopRoomBeans);

        void getCarDataResult(JsonCallback.ExtraData extraData, List<ShopCarBean> shopCarBeans);

        void getFoodDataResult(JsonCallback.ExtraData extraData, List<ShopFoodBean> shopFoodBeans);

        void getGameDataResult(JsonCallback.ExtraData extraData, List<ShopGameBean> shopGameBeans);

        void getSpecialDataResult(JsonCallback.ExtraData extraData, List<ShopSpecialBean> shopSpecialBeans);
    }

    public interface Presenter {

        /**
         * Takes no location or paging, so the banner is the same wherever the user is.
         */
        void getShopBanner();

        void getNavigationData();

        /**
         * All five section requests share the parameters lng, lat, pageNumber and pageSize. The
         * coordinates are passed as strings, not numbers.
         */
        void getHotelData(String lng, String lat, int pageNumber, int pageSize);

        void getCarData(String lng, String lat, int pageNumber, int pageSize);

        void getFoodData(String lng, String lat, int pageNumber, int pageSize);

        void getGameData(String lng, String lat, int pageNumber, int pageSize);

        void getSpecialData(String lng, String lat, int pageNumber, int pageSize);

        /**
         * Each presenter Result method below matches the view method of the same name. Changing
         * one signature means changing the other.
         */
        void getShopBannerResult(JsonCallback.ExtraData extraData, List<ICircularBean> bannerList);

        void getNavigationDataResult(List<ShopMainNavigationBean> list);

        void getHotelDataResult(JsonCallback.ExtraData extraData, List<ShopRoomBean> shopRoomBeans);

        void getCarDataResult(JsonCallback.ExtraData extraData, List<ShopCarBean> shopCarBeans);

        void getFoodDataResult(JsonCallback.ExtraData extraData, List<ShopFoodBean> shopFoodBeans);

        void getGameDataResult(JsonCallback.ExtraData extraData, List<ShopGameBean> shopGameBeans);

        void getSpecialDataResult(JsonCallback.ExtraData extraData, List<ShopSpecialBean> shopSpecialBeans);

        /**
         * One call covers all outstanding section requests. No request takes a tag for cancelling
         * a single section.
         */
        void cancelRequest();
    }
}
