/*
 * Fetches one of four paged lists, chosen once by the type given to start: hotels, food, nearby
 * scenic spots or strategy posts for a spot. refresh asks for page 1, and loadMore asks for the
 * page after the last one the server reported. Each goes through a private fetcher that writes the
 * server's pageNumber and totalPage back into the shared paging fields. Every result, failure or
 * end of list goes to view.onListDataFetched, where null means no data and the boolean tells a
 * refresh from an append.
 */
package cn.rennetia.youxiang.ui.scenicspot.p;

import cn.rennetia.youxiang.net.JsonCallback;
import cn.rennetia.youxiang.ui.community.bean.StrategyBean;
import cn.rennetia.youxiang.ui.scenicspot.NearContract;
import cn.rennetia.youxiang.ui.scenicspot.bean.ScenicSpot;
import cn.rennetia.youxiang.ui.scenicspot.m.NearModel;
import cn.rennetia.youxiang.ui.scenicspot.v.NearActivity;
import cn.rennetia.youxiang.ui.share.Filter;
import cn.rennetia.youxiang.ui.shop.bean.ShopFoodBean;
import cn.rennetia.youxiang.ui.shop.bean.ShopRoomBean;

import com.amap.api.maps.model.LatLng;
import com.lzy.okgo.OkGo;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class NearPresenter implements NearContract.Presenter {

    /**
     * Paging state from the last successful response. Both start at 1, so loadMore sends nothing
     * until a response reports more pages.
     */
    private int pageNumber = 1;
    private int totalPage = 1;
    /**
     * Sent with hotel and food requests and replaced by the value their responses return. It stays
     * -1 until the first such response, and the spot and strategy fetches neither send nor change
     * it.
     */
    private int outMax = -1;
    NearContract.View view;
    private NearModel model;
    private LatLng latLng;
    private int type;
    private String scenicSpotId;
    private Filter filter;

    public NearPresenter(NearContract.View v) {
        this.view = v;
        this.model = new NearModel();
    }

    /**
     * Must run before refresh, loadMore or setFilter, since they read type and latLng; it starts
     * the first load at once.
     */
    @Override
    public void start(String scenicSpotId, LatLng latLng, int type) {
        this.type = type;
        this.scenicSpotId = scenicSpotId;
        this.latLng = latLng;
        refresh();
    }


    @Override
    public void refresh() {
        // A type that matches no case sends no request, so the view gets no callback.
        switch (type) {
            case NearActivity.NEAR_HOTEL:
                getNearHotel(String.valueOf(latLng.latitude),
                        String.valueOf(latLng.longitude),
                        1, true
                );
                break;
            case NearActivity.NEAR_FOOD:
                getNearFoodList(String.valueOf(latLng.latitude),
                        String.valueOf(latLng.longitude),
                        1, true);
                break;
            case NearActivity.NEAR_SPOT:
                getNearScenicSpotList(
                        scenicSpotId,
                        String.valueOf(latLng.latitude),
                        String.valueOf(latLng.longitude),
                        1, true);
                break;
            case NearActivity.NET_STRATEGY:
                getScenicStraregy(
                        scenicSpotId,
                        1, true);
                break;
        }
    }

    @Override
    public void loadMore() {
        // Example: after a reply with pageNumber 2 and totalPage 3, this requests page 3. Once
        // that reply sets pageNumber to 3, the next call takes the else branch.
        if (pageNumber < totalPage) {
            switch (type) {
                case NearActivity.NEAR_HOTEL:
                    getNearHotel(String.valueOf(latLng.latitude),
                            String.valueOf(latLng.longitude),
                            pageNumber + 1,
                            false
                    );
                    break;
                case NearActivity.NEAR_FOOD:
                    getNearFoodList(String.valueOf(latLng.latitude),
                            String.valueOf(latLng.longitude),
                            pageNumber + 1,
                            false);
                    break;
                case NearActivity.NEAR_SPOT:
                    getNearScenicSpotList(
                            scenicSpotId,
                            String.valueOf(latLng.latitude),
                            String.valueOf(latLng.longitude),
                            pageNumber + 1,
                            false);
                    break;
                case NearActivity.NET_STRATEGY:
                    getScenicStraregy(

                            scenicSpotId,
                            pageNumber + 1,
                            false);
                    break;
            }
        } else {
            // Null with false tells the view there is nothing more to append.
            view.onListDataFetched(null, false);
        }
    }

    /**
     * The filter is kept for all later requests and the list reloads from page 1. The strategy
     * fetch does not send it.
     */
    @Override
    public void setFilter(Filter filter) {
        this.filter = filter;
        refresh();
    }

    @Override
    public void onDestroy() {
        // Cancels pending OkGo requests whose tag is the model instance.
        OkGo.getInstance().cancelTag(model);
    }

    /**
     * Hotel fetch: sends the current outMax and filter. On code 0 it stores the returned paging
     * values and outMax before handing the list to the view.
     */
    private void getNearHotel(String lat, String lng, int page, final boolean refresh) {
        model.getNearHotelList(lat, lng, page, outMax, filter, new JsonCallback<List<ShopRoomBean>>() {
            @Override
            public void onSuccess(ExtraData extraData, List<ShopRoomBean> shopRoomBeans, Call call, Response response) {
                // The paging fields change only on code 0, so after a failed page the next
                // loadMore asks for the same page again.
                if (extraData.code == 0) {
                    pageNumber = extraData.pageNumber;
                    totalPage = extraData.totalPage;
                    outMax = extraData.outMax;
                    view.onListDataFetched(shopRoomBeans, refresh);
                } else {
                    view.onListDataFetched(null, refresh);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                view.onListDataFetched(null, refresh);
            }
        });
    }

    /**
     * The pageNumber parameter shadows the field, so the response value is written back through
     * NearPresenter.this.
     */
    private void getNearScenicSpotList(String spotId, String lat, String lng, int pageNumber, final boolean refresh) {
        model.getNearScenicSpotList(spotId, lat, lng, pageNumber, filter, new JsonCallback<List<ScenicSpot>>() {
            @Override
            public void onSuccess(ExtraData extraData, List<ScenicSpot> scenicSpots, Call call, Response response) {
                if (extraData.code == 0) {
                    NearPresenter.this.pageNumber = extraData.pageNumber;
                    totalPage = extraData.totalPage;
                    view.onListDataFetched(scenicSpots, refresh);
                } else {
                    view.onListDataFetched(null, refresh);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                view.onListDataFetched(null, refresh);
            }
        });
    }

    /**
     * Food fetch, following the same flow as the hotel fetch, including the outMax update.
     */
    private void getNearFoodList(String lat, String lng, int page, final boolean refresh) {
        model.getNearFood(lat, lng, page, outMax,filter, new JsonCallback<List<ShopFoodBean>>() {
            @Override
            public void onSuccess(ExtraData extraData, List<ShopFoodBean> shopFoodBeans, Call call, Response response) {
                if (extraData.code == 0) {
                    pageNumber = extraData.pageNumber;
                    totalPage = extraData.totalPage;
                    outMax = extraData.outMax;
                    view.onListDataFetched(shopFoodBeans, refresh);
                } else {
                    view.onListDataFetched(null, refresh);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                view.onListDataFetched(null, refresh);
            }
        });
    }


    /**
     * Strategy fetch sends only the spot id and the page; location and filter are not used.
     */
    private void getScenicStraregy(String id, int pageNumber, final boolean refresh) {
        model.getScenicStraregy(id, pageNumber, new JsonCallback<List<StrategyBean>>() {
            @Override
            public void onSuccess(ExtraData extraData, List<StrategyBean> strategyBeen, Call call, Response response) {
                if (extraData.code == 0) {
                    NearPresenter.this.pageNumber = extraData.pageNumber;
                    totalPage = extraData.totalPage;
                    view.onListDataFetched(strategyBeen, refresh);
                } else {
                    view.onListDataFetched(null, refresh);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                view.onListDataFetched(null, refresh);
            }
        });
    }


}
