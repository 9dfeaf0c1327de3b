/*
 * Sends the scenic detail screen's requests as signed POSTs, to URLs built by
 * ServerConfig.buildUrl, with this presenter as the callback: detail, comments, likes, replies,
 * favourites, sharing and the spot list. Replies come back through requestWithParam. It compares
 * the path with those same built URLs to choose the JSON model to parse and the view method to
 * call. navigateTo starts navigation to an item's coordinates through NavigationHelper and keeps
 * the last parsed coordinates in fields between calls. The other callback methods have empty
 * bodies, so a failure or another response form makes no view call.
 */
package cn.rennetia.youxiang.ui.scenic.presenter;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import cn.rennetia.youxiang.api.ApiClient;
import cn.rennetia.youxiang.baselib.channel.ServerConfig;
import cn.rennetia.youxiang.baselib.utils.LogUtils;
import cn.rennetia.youxiang.baselib.utils.StringUtils;
import cn.rennetia.youxiang.request.SimpleRequestApi;
import cn.rennetia.youxiang.map3d.helper.NavigationHelper;
import cn.rennetia.youxiang.map3d.model.SecnicSpotInfo;
import cn.rennetia.youxiang.model.CollectInfo;
import cn.rennetia.youxiang.model.CommentInfo;
import cn.rennetia.youxiang.model.HomeRecommenHotCity;
import cn.rennetia.youxiang.model.PraiseInfo;
import cn.rennetia.youxiang.model.ScenicDetailInfo;
import cn.rennetia.youxiang.model.ShareBean;
import cn.rennetia.youxiang.model.SimpleResponse;
import cn.rennetia.youxiang.model.WonderfulCommentInfo;
import cn.rennetia.youxiang.model.WonderfulList;
import cn.rennetia.youxiang.ui.scenic.contract.ScenicDetailContract;

import com.alibaba.fastjson.JSON;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Poi;
import com.amap.api.navi.INaviInfoCallback;
import com.amap.api.navi.model.AMapNaviLocation;

import java.util.HashMap;
import java.util.List;

public class ScenicDetailPresenter implements SimpleRequestApi, ScenicDetailContract.Presenter {
    /**
     * Every request method calls view.getContext() without a check, so the view passed to the
     * constructor must not be null. Only navigateTo checks it, through canProceed.
     */
    private ScenicDetailContract.View2 view;
    /**
     * These coordinates are kept across calls to navigateTo. A blank value in a later item
     * reuses the previous coordinate, or 0.0 if none was ever set.
     */
    private double longitude;
    private double latitude;

    public ScenicDetailPresenter(ScenicDetailContract.View2 view) {
        this.view = view;
    }


    /**
     * True only while the view exists and reports itself active; navigateTo returns early when
     * this is false.
     */
    @Override
    public boolean canProceed() {
        return view != null && view.isActive();
    }

    @Override
    public void loadScenicDetail(ScenicDetailInfo request) {
        // The nested request object of the model becomes the POST parameters. The reply is parsed
        // as a HomeRecommenHotCity, not as a ScenicDetailInfo.
        ApiClient.postSignedDefault(ServerConfig.buildUrl("secnic/getSecnicById"),
                request.request.toMap(), this, view.getContext());
    }

    @Override
    public void addComment(CommentInfo request) {
        // The reply to this call and to replyComment both end in onCommentSaved, so that callback
        // alone does not tell the view which one finished.
        ApiClient.postSignedDefault(ServerConfig.buildUrl("commentreply/addComment"),
                request.request.toMap(), this, view.getContext());
    }

    @Override
    public void loadComments(WonderfulCommentInfo request) {
        // The reply is parsed as a JSON array of WonderfulCommentInfo and wrapped in a new
        // WonderfulList before it reaches the view.
        ApiClient.postSignedDefault(ServerConfig.buildUrl("commentreply/getWonderfulCommentReplyList"),
                request.request.toMap(), this, view.getContext());
    }

    @Override
    public void praiseScenic(PraiseInfo request) {
        // On success the view receives showCollectSuccess, the only view call for this endpoint.
        ApiClient.postSignedDefault(ServerConfig.buildUrl("thumb/addThumb"),
                request.request.toMap(), this, view.getContext());
    }

    @Override
    public void replyComment(CommentInfo request) {
        ApiClient.postSignedDefault(ServerConfig.buildUrl("commentreply/addCommentReply"),
                request.request.toMap(), this, view.getContext());
    }

    @Override
    public void collectScenic(CollectInfo request) {
        ApiClient.postSignedDefault(ServerConfig.buildUrl("collect/addCollect"),
                request.request.toMap(), this, view.getContext());
    }

    @Override
    public void checkCollect(CollectInfo request) {
        // The view hears back only when the reply's status is "1", through onCollectAdded; any
        // other status produces no call.
        ApiClient.postSignedDefault(ServerConfig.buildUrl("collect/iscollectorattent"),
                request.request.toMap(), this, view.getContext());
    }

    @Override
    public void shareScenic(String scenicId) {
        // Only the scenic id is sent, in a map built here rather than from a request model.
        HashMap<String,String> map=new HashMap<>();
        map.put("id",scenicId);
        ApiClient.postSignedDefault(ServerConfig.buildUrl("secnic/sharesecnic"),
                map, this, view.getContext());

    }

    @Override
    public void deleteCollect(PraiseInfo request) {
        // The request model here is a PraiseInfo, and its nested request supplies the parameters.
        ApiClient.postSignedDefault(ServerConfig.buildUrl("collect/deleteCollect"),
                request.request.toMap(), this, view.getContext());
    }

    @Override
    public void loadSpotInfo(SecnicSpotInfo request) {
        // Unlike the other requests this uses postSigned with an extra true argument. Its reply
        // string is handed to showSpotList without parsing.
        ApiClient.postSigned(ServerConfig.buildUrl("secnicspot/getSecnicSpotList"),
                request.request.toMap(), this, view.getContext(), true);
    }

    @Override
    public void navigateTo(HomeRecommenHotCity item) {
        if (item==null){
            return;
        }
        if (!canProceed()) {
            return;
        }
        // Double.parseDouble throws NumberFormatException for text that is not numeric. Example: a
        // first item with longitude "120.1" and latitude "30.2", then a second item with longitude
        // "" and latitude "31.0", gives LatLng(31.0, 120.1) for the second.
        if (StringUtils.isNotBlank(item.getLongitude())) {
            longitude = Double.parseDouble(item.getLongitude());
        }
        if (StringUtils.isNotBlank(item.getLatitude())) {
            latitude = Double.parseDouble(item.getLatitude());
        }
        // LatLng takes latitude first, then longitude. The Poi gets the item's name and an empty
        // POI id.
        Poi end = new Poi(item.getName(), new LatLng(latitude, longitude), "");
        //单点导航
        NavigationHelper.getInstance().startNavigation(view.getContext(), null, end, new INaviInfoCallback() {
            @Override
            public void onInitNaviFailure() {
                //导航初始化失败
                LogUtils.Logger.debug("导航初始化失败");
            }

            @Override
            public void onGetNavigationText(String s) {
                //导航播报信息
                LogUtils.Logger.debugFormat("导航播报信息", s);
            }

            @Override
            public void onLocationChange(AMapNaviLocation aMapNaviLocation) {
                //GPS位置更新
                LogUtils.Logger.debug("GPS位置有更新");
            }

            @Override
            public void onArriveDestination(boolean b) {
                //到达目的地后回调函数
                LogUtils.Logger.debugFormat("到达目的地后回调函数", b);
            }

            @Override
            public void onStartNavi(int i) {
                //导航启动
                LogUtils.Logger.debugFormat("导航启动", i);

            }

            @Override
            public void onCalculateRouteSuccess(int[] ints) {
                //导航路线计算成功
                LogUtils.Logger.debugFormat("导航路线计算成功", ints);
            }

            @Override
            public void onCalculateRouteFailure(int i) {
                //步行或者驾车路径规划失败后的错误码
                LogUtils.Logger.debugFormat("步行或者驾车路径规划失败后的错误码", i);

            }

            @Override
            public void onStopSpeaking() {
                //停止语音回调，收到此回调后用户可以停止播放语音
                LogUtils.Logger.debug("停止语音回调，收到此回调后用户可以停止播放语音");
            }

            @Override
            public void onReCalculateRoute(int i) {
                //重新计算路线
                LogUtils.Logger.debugFormat("重新计算路线", i);

            }

            @Override
            public void onExitPage(int i) {
                //退出导航
                LogUtils.Logger.debugFormat("退出导航", i);

            }

            @Override
            public void onStrategyChanged(int i) {
                //导航策略改变
                LogUtils.Logger.debugFormat("导航策略改变", i);
            }

            // Returning null here and in getCustomNaviView supplies no custom views.
            @Override
            public View getCustomNaviBottomView() {
                //自定义底部视图
                return null;
            }

            @Override
            public View getCustomNaviView() {
                //自定义视图
                return null;
            }

            @Override
            public void onArrivedWayPoint(int i) {
                //已到达地点
                LogUtils.Logger.debugFormat("已到达地点", i);
            }
        });

    }

    @Override
    public void requestWithCallback(String path, com.lzy.okgo.request.base.Request callback) {

    }

    /**
     * Each branch compares path with the exact URL its request method posted to, so the endpoint
     * strings in both places must stay identical. A path that matches no branch is ignored.
     * canProceed is not consulted before calling the view.
     */
    @Override
    public void requestWithParam(String path, String response) {
        if (TextUtils.equals(ServerConfig.buildUrl("secnic/getSecnicById"), path)) {


            // This is the same type navigateTo accepts, so a shown detail object can be passed
            // straight to it.
            HomeRecommenHotCity scenicDetail = JSON.parseObject(response, HomeRecommenHotCity.class);
            view.showScenicDetail(scenicDetail);

        } else if (TextUtils.equals(ServerConfig.buildUrl("commentreply/addComment"), path)) {
            view.onCommentSaved();
        } else if (TextUtils.equals(ServerConfig.buildUrl("commentreply/getWonderfulCommentReplyList"), path)) {
            List<WonderfulCommentInfo> comments = JSON.parseArray(response, WonderfulCommentInfo.class);
            WonderfulList info = new WonderfulList();
            info.setResult(comments);

            view.showComments(info);
            Log.d("返回数据", response);

        } else if (TextUtils.equals(ServerConfig.buildUrl("thumb/addThumb"), path)) {
            PraiseInfo info = JSON.parseObject(response, PraiseInfo.class);
            view.showCollectSuccess();
        } else if (TextUtils.equals(ServerConfig.buildUrl("commentreply/addCommentReply"), path)) {
            view.onCommentSaved();
        } else if (TextUtils.equals(ServerConfig.buildUrl("collect/addCollect"), path)) {
            view.onCollectAdded();
        } else if (TextUtils.equals(ServerConfig.buildUrl("collect/iscollectorattent"), path)) {
            CollectInfo info = JSON.parseObject(response, CollectInfo.class);
            // The parsed reply must carry a non-null status, or equals throws.
            if (info.getStatus().equals("1")) {
                view.onCollectAdded();
            }

        } else if (TextUtils.equals(ServerConfig.buildUrl("secnic/sharesecnic"), path)) {
            // The parsed share data goes to the view as is; this presenter adds nothing to it.
            ShareBean share = JSON.parseObject(response, ShareBean.class);
            view.showShare(share);
        } else if (TextUtils.equals(ServerConfig.buildUrl("collect/deleteCollect"), path)) {
            view.onCollectDeleted();
        } else if (TextUtils.equals(ServerConfig.buildUrl("secnicspot/getSecnicSpotList"), path)) {
            // The raw response text is passed on; the view does the parsing.
            view.showSpotList(response);
        }


    }

    @Override
    public void requestSimple(String path, SimpleResponse simpleResponse) {

    }

    @Override
    public void requestWithResult(String path, com.lzy.okgo.model.Response result) {

    }

    /**
     * A failed request produces no view call from this presenter.
     */
    @Override
    public void onFailure(String msg) {

    }

}
