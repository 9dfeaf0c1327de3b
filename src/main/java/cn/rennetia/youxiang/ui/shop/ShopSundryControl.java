package cn.rennetia.youxiang.ui.shop;

import cn.rennetia.youxiang.net.JsonCallback;
import cn.rennetia.youxiang.ui.share.Filter;
import cn.rennetia.youxiang.ui.shop.bean.ShopCarBean;
import cn.rennetia.youxiang.ui.shop.bean.ShopFoodBean;
import cn.rennetia.youxiang.ui.shop.bean.ShopGameBean;
import cn.rennetia.youxiang.ui.shop.bean.ShopPictureBean;
import cn.rennetia.youxiang.ui.shop.bean.ShopRoomBean;
import cn.rennetia.youxiang.ui.shop.bean.ShopSpecialBean;

import java.util.List;

/**
 * This is the contract for the paged shop lists. Each kind has a request taking a page number, page
 * size and search name, plus a Result method declared on both interfaces.
 */
public class ShopSundryControl {

    public interface View {
        /**
         * This is declared separately from the list results, so ending the loading state is its
         * own call and is not tied to any one list.
         */
        void setLoadingComplete();

        void getHotelDataResult(JsonCallback.ExtraData extra, List<ShopRoomBean> shopRoomBeans);

        void getCarDataResult(JsonCallback.ExtraData extra, List<ShopCarBean> shopCarBeans);

        void getFoodDataResult(JsonCallback.ExtraData extra, List<ShopFoodBean> shopFoodBeans);

        void getGameDataResult(JsonCallback.ExtraData extra, List<ShopGameBean> shopGameBeans);

        void getSpecialDataResult(JsonCallback.ExtraData extra, List<ShopSpecialBean> shopSpecialBeans);

        void getPictureDataResult(JsonCallback.ExtraData extra, List<ShopPictureBean> shopPictureBeans);
    }

    public interface Presenter {

        /**
         * The hotel, car, food, game and special requests all share the same coordinate, page
         * number, page size, search name and Filter parameters.
         */
        void getHotelData(String lng, String lat, int pageNumber, int pageSize, String searchName, Filter filter);

        void getCarData(String lng, String lat, int pageNumber, int pageSize, String searchName, Filter filter);

        void getFoodData(String lng, String lat, int pageNumber, int pageSize, String searchName, Filter filter);

        void getGameData(String lng, String lat, int pageNumber, int pageSize, String searchName, Filter filter);

        void getSpecialData(String lng, String lat, int pageNumber, int pageSize, String searchName, Filter filter);

        /**
         * Pictures take only page number, page size and search name, with no coordinates and no
         * Filter.
         */
        void getPictureData(int pageNumber, int pageSize, String searchName);

        void getHotelDataResult(JsonCallback.ExtraData extra, List<ShopRoomBean> shopRoomBeans);

        void getCarDataResult(JsonCallback.ExtraData extra, List<ShopCarBean> shopCarBeans);

        void getFoodDataResult(JsonCallback.ExtraData extra, List<ShopFoodBean> shopFoodBeans);

        void getGameDataResult(JsonCallback.ExtraData extra, List<ShopGameBean> shopGameBeans);

        void getSpecialDataResult(JsonCallback.ExtraData extra, List<ShopSpecialBean> shopSpecialBeans);

        void getPictureDataResult(JsonCallback.ExtraData extra, List<ShopPictureBean> shopPictureBeans);

        void setLoadingComplete();

        /**
         * This is the only Presenter method with no View counterpart.
         */
        void cancelRequest();
    }
}
