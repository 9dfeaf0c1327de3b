/*
 * Groups the contracts for the scenic spot list and detail screens with the constants they share:
 * status values for ListPresenter.start and key strings for filter fields. The list side offers
 * search, refresh, paging and filtering, and reports each batch with an isRefresh flag. The detail
 * side reports the spot and several related lists through separate callbacks.
 */
package cn.rennetia.youxiang.ui.scenicspot;

import cn.rennetia.youxiang.ui.community.bean.StrategyBean;
import cn.rennetia.youxiang.ui.scenicspot.bean.Atlas;
import cn.rennetia.youxiang.ui.scenicspot.bean.ScenicSpot;
import cn.rennetia.youxiang.ui.scenicspot.bean.Ticket;
import cn.rennetia.youxiang.ui.share.Filter;
import cn.rennetia.youxiang.ui.shop.bean.ShopFoodBean;
import cn.rennetia.youxiang.ui.shop.bean.ShopRoomBean;

import java.util.List;

public class ScenicSpotContract {
    /**
     * 所有景点列表
     */
    public static final int STATUS_ALL = 0;
    /**
     * 附近的景点列表
     */
    public static final int STATUS_NEAR = 1;
    /**
     * 大家推荐的列表
     */
    public static final int STATUS_RECOMMEND = 2;
    /**
     * 景区类型筛选
     */
    public static final String FILTER_SCENIC_SPOT_TYPE = "type";
    /**
     * 景区区域筛选
     */
    public static final String FILTER_AREA = "region";
    /**
     * 适合季节
     */
    public static final String FILTER_SUITABLE_SEASON = "season";
    /**
     * 最小公里数筛选
     */
    public static final String FILTER_DISTANCE_MIN = "min";
    /**
     * 最大公里数筛选
     */
    public static final String FILTER_DISTANCE_MAX = "max";
    
    public interface ListPresenter {

        void onDestroy();

        /**
         * 开始处理业务逻辑
         *
         * @param status 类别，可选的值有{@link #STATUS_ALL},{@link #STATUS_NEAR},
         *               {@link #STATUS_RECOMMEND}
         */
        void start(int status);
        void search(String keyword);

        void refresh();

        void loadMore();

        /**
         * 设置筛选条件
         *
         * @param filter {@link Filter}
         */
        void setFilter(Filter filter);
    }

    /**
     * isRefresh is passed with each batch so the view can tell whether scenicSpotList starts the
     * list over or continues it.
     */
    public interface ListView {
        void onScenicSpotListFetched(List<ScenicSpot> scenicSpotList,  boolean isRefresh);

    }

    /**
     * Detail of one scenic spot. requestScenicSpotAtlas is answered through onAtlasPrepare, whose
     * showImageSet tells the view to open the image set.
     */
    public interface DetailPresenter {

        void onDestroy();

        void start(String scenicSpotId);

        void requestScenicSpotAtlas();
    }

    /**
     * Each related list arrives through its own callback, so each section of the detail view can
     * be filled on its own.
     */
    public interface DetailView {
        void onScenicSpotDetailFetched(ScenicSpot scenicSpot);

        void onStrategyListFetched(List<StrategyBean> strategyBeenList);

        void onTicketListFetched(List<Ticket> ticketList);

        void onNearHotelListFetched(List<ShopRoomBean> hotelList);

        void onNearFoodListFetched(List<ShopFoodBean> foodList);

        void onNearScenicSpotFetched(List<ScenicSpot> scenicSpotList);

        void onAtlasPrepare(List<Atlas> atlasList, boolean showImageSet);
    }
}
