/*
 * Defines the view and presenter contract for the car, food, game and special detail screens, plus
 * integer constants for which introduction text to show. For each of the four kinds the presenter
 * has a detail request and an "other items" request, each taking an id and string coordinates.
 * Each request has a result method on both the presenter and the view, with matching signatures,
 * so the presenter can hand results through unchanged.
 */
package cn.rennetia.youxiang.ui.shop;

import cn.rennetia.youxiang.net.JsonCallback;
import cn.rennetia.youxiang.ui.shop.bean.CarDetailBean;
import cn.rennetia.youxiang.ui.shop.bean.FoodDetailBean;
import cn.rennetia.youxiang.ui.shop.bean.GameDetailBean;
import cn.rennetia.youxiang.ui.shop.bean.ShopCarBean;
import cn.rennetia.youxiang.ui.shop.bean.ShopFoodBean;
import cn.rennetia.youxiang.ui.shop.bean.ShopGameBean;
import cn.rennetia.youxiang.ui.shop.bean.ShopSpecialBean;
import cn.rennetia.youxiang.ui.shop.bean.SpecialDetailBean;

import java.util.List;

public class ShopSundryDetailControl {

    /**
     * 酒店介绍
     */
    public static final int TYPE_INTRODUCE_HOTEL = 5;
    /**
     * 房间须知
     */
    public static final int TYPE_ROOM_NEED_KNOW = 2;

    /**
     * TYPE_INTRODUCE_ROOM == TYPE_INTRODUCE_CAR
     * 房间介绍 和 租车介绍
     */
    public static final int TYPE_INTRODUCE_ROOM = 1;
    /**
     * Shares the value 1 with TYPE_INTRODUCE_ROOM, so code that receives this int cannot tell a
     * room introduction from a car one. A Java switch cannot list both as separate case labels.
     */
    public static final int TYPE_INTRODUCE_CAR = 1;

    /**
     * 美食介绍 和 游戏介绍
     */
    public static final int TYPE_INTRODUCE_FOOD = 2;
    /**
     * Food uses 2, which it shares with TYPE_ROOM_NEED_KNOW, while game uses 4. The values run
     * from 1 to 5 with two collisions: 1 for room and car, and 2 for room rules and food.
     */
    public static final int TYPE_INTRODUCE_GAME = 4;

    /**
     * 特产简介
     */
    public static final int TYPE_INTRODUCE_SPECIAL = 3;

    /**
     * Only result methods appear here. Each takes the ExtraData from the JSON callback first and a
     * single bean for details or a list for the "other" results.
     */
    public interface View {
        void getCarDetailResult(JsonCallback.ExtraData extraData, CarDetailBean carDetailBean);

        void getFoodDetailResult(JsonCallback.ExtraData extraData, FoodDetailBean foodDetailBean);

        void getGameDetailResult(JsonCallback.ExtraData extraData, GameDetailBean gameDetailBean);

        void getSpecialDetailResult(JsonCallback.ExtraData extraData, SpecialDetailBean specialDetailBean);

        void getOtherCarDataResult(JsonCallback.ExtraData extraData, List<ShopCarBean> shopCarBeans);

        void getOtherFoodDataResult(JsonCallback.ExtraData extraData, List<ShopFoodBean> shopFoodBeans);

        void getOtherGameDataResult(JsonCallback.ExtraData extraData, List<ShopGameBean> shopGameBeans);

        void getOtherSpecialDataResult(JsonCallback.ExtraData extraData, List<ShopSpecialBean> shopSpecialBeans);
    }

    /**
     * The eight requests all take the same id, lng and lat parameters. Only the method name
     * selects the kind and whether one detail or a related list comes back.
     */
    public interface Presenter {
        void getCarDetail(String id, String lng, String lat);

        void getFoodDetail(String id, String lng, String lat);

        void getGameDetail(String id, String lng, String lat);

        void getSpecialDetail(String id, String lng, String lat);

        /**
         * The id here is the current item's, passed with the same coordinates as the detail
         * request.
         */
        void getOtherCarData(String id, String lng, String lat);

        void getOtherFoodData(String id, String lng, String lat);

        void getOtherGameData(String id, String lng, String lat);

        void getOtherSpecialData(String id, String lng, String lat);

        void getCarDetailResult(JsonCallback.ExtraData extraData, CarDetailBean carDetailBean);

        void getFoodDetailResult(JsonCallback.ExtraData extraData, FoodDetailBean foodDetailBean);

        void getGameDetailResult(JsonCallback.ExtraData extraData, GameDetailBean gameDetailBean);

        void getSpecialDetailResult(JsonCallback.ExtraData extraData, SpecialDetailBean specialDetailBean);

        void getOtherCarDataResult(JsonCallback.ExtraData extraData, List<ShopCarBean> shopCarBeans);

        void getOtherFoodDataResult(JsonCallback.ExtraData extraData, List<ShopFoodBean> shopFoodBeans);

        void getOtherGameDataResult(JsonCallback.ExtraData extraData, List<ShopGameBean> shopGameBeans);

        void getOtherSpecialDataResult(JsonCallback.ExtraData extraData, List<ShopSpecialBean> shopSpecialBeans);

        /**
         * One call stops whichever of the eight requests are still outstanding, since none takes a
         * per-request handle.
         */
        void cancelRequest();
    }
}
