/*
 * Loads what the scenic spot detail screen shows and feeds each piece to DetailView as it arrives.
 * start sends the detail request and the image-set request in parallel. When the detail succeeds,
 * it keeps the spot and sends five more requests: near food, near hotels, near spots, tickets and
 * strategy, whose callbacks arrive in no fixed order. Each list callback passes null to the view
 * on a nonzero code or an error, except the image set, which reports only successes.
 */
package cn.rennetia.youxiang.ui.scenicspot.p;

import cn.rennetia.youxiang.net.JsonCallback;
import cn.rennetia.youxiang.ui.community.bean.StrategyBean;
import cn.rennetia.youxiang.ui.scenicspot.ScenicSpotContract;
import cn.rennetia.youxiang.ui.scenicspot.bean.Atlas;
import cn.rennetia.youxiang.ui.scenicspot.bean.ScenicSpot;
import cn.rennetia.youxiang.ui.scenicspot.bean.Ticket;
import cn.rennetia.youxiang.ui.scenicspot.m.ScenicSpotDetailModel;
import cn.rennetia.youxiang.ui.shop.bean.ShopFoodBean;
import cn.rennetia.youxiang.ui.shop.bean.ShopRoomBean;

import com.lzy.okgo.OkGo;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class ScenicSpotDetailPresenter implements ScenicSpotContract.DetailPresenter {


    ScenicSpotContract.DetailView detailView;
    ScenicSpotDetailModel model;
    /**
     * Image set from the last successful fetch. Null means none has arrived yet, so
     * requestScenicSpotAtlas fetches it again.
     */
    List<Atlas> allAtlas = null;

    public ScenicSpotDetailPresenter(ScenicSpotContract.DetailView v) {
        this.detailView = v;
        model = new ScenicSpotDetailModel();
    }

    @Override
    public void start(final String scenicSpotId) {
        model.getDetail(scenicSpotId, new JsonCallback<ScenicSpot>() {
            @Override
            public void onSuccess(ExtraData extraData, ScenicSpot scenicSpot, Call call, Response response) {
                if (extraData.code == 0) {
                    // The id from the request is set on the returned object, so
                    // requestScenicSpotAtlas and later requests can read it from scenicSpot.
                    scenicSpot.setId(scenicSpotId);
                    ScenicSpotDetailPresenter.this.scenicSpot = scenicSpot;
                    detailView.onScenicSpotDetailFetched(scenicSpot);
                    // The follow-up requests run only after the detail succeeds, because they need
                    // its coordinates and id.
                    requestExtraInfo(scenicSpot);
                } else {
                    detailView.onScenicSpotDetailFetched(null);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                detailView.onScenicSpotDetailFetched(null);
            }
        });
        // The image set is fetched alongside the detail with showImageSet false;
        // requestScenicSpotAtlas later uses showImageSet true.
        getAtlas(scenicSpotId, false);

    }

    /**
     * Does nothing until the detail has loaded. With a cached image set it answers at once with
     * showImageSet true; otherwise it fetches with true, so the view shows the images when they
     * arrive.
     */
    @Override
    public void requestScenicSpotAtlas() {
        if (scenicSpot != null) {
            if (allAtlas == null) {
                getAtlas(scenicSpot.getId(), true);
            } else {
                detailView.onAtlasPrepare(allAtlas, true);
            }
        }
    }

    @Override
    public void onDestroy() {
        // Cancels pending OkGo requests whose tag is the model instance.
        OkGo.getInstance().cancelTag(model);
    }

    /**
     * The flag only passes through to the view. A nonzero code or a network error produces no view
     * call here.
     */
    private void getAtlas(String scenicSpotId, final boolean showImageSet) {
        model.getScenicSpotImageSet(scenicSpotId, new JsonCallback<List<Atlas>>() {
            @Override
            public void onSuccess(ExtraData extraData, List<Atlas> atlases, Call call, Response response) {
                if (extraData.code == 0) {
                    detailView.onAtlasPrepare(atlases, showImageSet);
                    // Cached only on code 0, so the next requestScenicSpotAtlas answers from
                    // memory.
                    allAtlas = atlases;
                }
            }
        });
    }

    /**
     * Latitude and longitude are passed as the strings the spot holds. The order of these calls
     * does not fix the order of their callbacks.
     */
    private void requestExtraInfo(ScenicSpot ss) {
        getNearFoodList(ss.getLat(), ss.getLon());
        getNearHotel(ss.getLat(), ss.getLon());
        getNearScenicSpotList(ss.getId());
        getScenicSpotTicket(ss.getId());
        getScenicStraregy(ss.getId());
    }

    /**
     * Set by the detail callback in start and null until then; requestScenicSpotAtlas checks it.
     */
    ScenicSpot scenicSpot;


    /**
     * The nearby fetches here take no page or filter, unlike the paged versions in NearPresenter.
     */
    private void getNearHotel(String lat, String lng) {
        model.getNearHotelList(lat, lng, new JsonCallback<List<ShopRoomBean>>() {
            @Override
            public void onSuccess(ExtraData extraData, List<ShopRoomBean> shopRoomBeans, Call call, Response response) {
                if (extraData.code == 0) {
                    detailView.onNearHotelListFetched(shopRoomBeans);
                } else {
                    detailView.onNearHotelListFetched(null);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                detailView.onNearHotelListFetched(null);
            }
        });
    }


    private void getNearScenicSpotList(String spotId) {
        model.getNearScenicSpotList(spotId, new JsonCallback<List<ScenicSpot>>() {
            @Override
            public void onSuccess(ExtraData extraData, List<ScenicSpot> scenicSpots, Call call, Response response) {
                if (extraData.code == 0) {
                    detailView.onNearScenicSpotFetched(scenicSpots);
                } else {
                    detailView.onNearScenicSpotFetched(null);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                detailView.onNearScenicSpotFetched(null);
            }
        });
    }

    private void getNearFoodList(String lat, String lng) {
        model.getNearFood(lat, lng, new JsonCallback<List<ShopFoodBean>>() {
            @Override
            public void onSuccess(ExtraData extraData, List<ShopFoodBean> shopFoodBeans, Call call, Response response) {
                if (extraData.code == 0) {
                    detailView.onNearFoodListFetched(shopFoodBeans);
                } else {
                    detailView.onNearFoodListFetched(null);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                detailView.onNearFoodListFetched(null);
            }
        });
    }

    /**
     * Ticket list for the spot. The view gets null on a nonzero code or an error, like the other
     * lists.
     */
    private void getScenicSpotTicket(String spotId) {
        model.getTicketList(spotId, new JsonCallback<List<Ticket>>() {
            @Override
            public void onSuccess(ExtraData extraData, List<Ticket> tickets, Call call, Response response) {
                if (extraData.code == 0) {
                    detailView.onTicketListFetched(tickets);
                } else {
                    detailView.onTicketListFetched(null);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                detailView.onTicketListFetched(null);
            }
        });
    }

    /**
     * Strategy list for the spot, with the same null-on-failure rule.
     */
    private void getScenicStraregy(String id) {
        model.getScenicStraregy(id, new JsonCallback<List<StrategyBean>>() {
            @Override
            public void onSuccess(ExtraData extraData, List<StrategyBean> strategyBeen, Call call, Response response) {
                if (extraData.code == 0) {
                    detailView.onStrategyListFetched(strategyBeen);
                } else {
                    detailView.onStrategyListFetched(null);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                detailView.onStrategyListFetched(null);
            }
        });
    }

}
