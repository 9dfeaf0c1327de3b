/*
 * Backs the strategy detail screen: each Presenter method posts one signed request to its own
 * endpoint, and all replies return through requestWithParam. That method picks the view callback
 * by rebuilding each endpoint URL and comparing it with the reply's URL. Most requests take their
 * parameters from the argument's request map, while shareStrategy builds a single id entry itself.
 * Neither sending nor delivery checks canProceed. Each endpoint string appears twice, once for
 * each direction, and the two copies must match.
 */
package cn.rennetia.youxiang.ui.strategy.presenter;

import android.text.TextUtils;
import android.util.Log;

import cn.rennetia.youxiang.api.ApiClient;
import cn.rennetia.youxiang.baselib.channel.ServerConfig;
import cn.rennetia.youxiang.request.SimpleRequestApi;
import cn.rennetia.youxiang.model.CollectInfo;
import cn.rennetia.youxiang.model.CommentInfo;
import cn.rennetia.youxiang.model.PraiseInfo;
import cn.rennetia.youxiang.model.ShareBean;
import cn.rennetia.youxiang.model.SimpleResponse;
import cn.rennetia.youxiang.model.StrategyDetailInfo;
import cn.rennetia.youxiang.model.WonderfulCommentInfo;
import cn.rennetia.youxiang.model.WonderfulList;
import cn.rennetia.youxiang.ui.strategy.contract.StrategyDetailContract;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StrategyDetailPresenter implements StrategyDetailContract.Presenter,SimpleRequestApi {

    private StrategyDetailContract.View2 view;

    public StrategyDetailPresenter(StrategyDetailContract.View2 view) {
        this.view = view;
    }

    @Override
    public boolean canProceed() {
        return view != null && view.isActive();
    }

    @Override
    public void requestWithCallback(String url, com.lzy.okgo.request.base.Request callback) {

    }

    @Override
    public void requestWithParam(String url, String responseBody) {
        // The featured comments arrive as a JSON array, which is parsed into a list and wrapped in
        // a WonderfulList for the view.
        if (TextUtils.equals(ServerConfig.buildUrl("commentreply/getWonderfulCommentReplyList"), url)) {
            List<WonderfulCommentInfo> result = JSON.parseArray(responseBody, WonderfulCommentInfo.class);
            WonderfulList list = new WonderfulList();
            list.setResult(result);
            view.showWonderfulComments(list);
            // The raw body is logged at debug level after the view has received it.
            Log.d("返回数据", responseBody);
        }else if (TextUtils.equals(ServerConfig.buildUrl("commentreply/addComment"), url)){
            // Comments and replies share onCommentSaved, and the body is not read.
            view.onCommentSaved();
        }else if (TextUtils.equals(ServerConfig.buildUrl("commentreply/addCommentReply"), url)){
            view.onCommentSaved();
        }else if (TextUtils.equals(ServerConfig.buildUrl("thumb/addThumb"), url)){
            view.onThumbAdded();
        }else if (TextUtils.equals(ServerConfig.buildUrl("tourstrategy/gettourstrategybyid"), url)){
            // The body is parsed into a StrategyDetailInfo and handed to the view as it is.
            StrategyDetailInfo info = JSON.parseObject(responseBody,StrategyDetailInfo.class);
            view.showStrategyDetail(info);
        }else if (TextUtils.equals(ServerConfig.buildUrl("collect/addCollect"), url)) {
            view.onCollectAdded();
        }else  if (TextUtils.equals(ServerConfig.buildUrl("collect/iscollectorattent"), url)) {
            CollectInfo info = JSON.parseObject(responseBody,CollectInfo.class);
            // Only status "1" counts as collected, and it reuses onCollectAdded; any other status
            // makes no callback.
            if (info.getStatus().equals("1")) {
                view.onCollectAdded();
            }
        }else if (TextUtils.equals(ServerConfig.buildUrl("thumb/isthumb"), url)) {
            PraiseInfo praiseInfo = JSON.parseObject(responseBody,PraiseInfo.class);
            // Thumbs follow the same rule: status "1" becomes onThumbAdded, and any other status
            // makes no call.
            if (praiseInfo.getStatus().equals("1")) {
                view.onThumbAdded();
            }
        }else if (TextUtils.equals(ServerConfig.buildUrl("tourstrategy/sharetourstrategy"), url)) {
            ShareBean bean = JSON.parseObject(responseBody,ShareBean.class);
            view.showShareInfo(bean);
        }else if (TextUtils.equals(ServerConfig.buildUrl("collect/deleteCollect"), url)){
            // Removal and cancellation replies call back without reading the body.
            view.onCollectDeleted();
        }else if (TextUtils.equals(ServerConfig.buildUrl("thumb/cancelThumb"), url)){
            view.onThumbCancelled();
        }
    }


    @Override
    public void requestSimple(String url, SimpleResponse response) {

    }

    @Override
    public void requestWithResult(String url, Response result) {

    }

    /**
     * Failed requests produce no view callback.
     */
    @Override
    public void onFailure(String message) {

    }

    /**
     * Each request method passes this presenter as the callback along with the view's context, so
     * view must be non-null.
     */
    @Override
    public void loadWonderfulComments(WonderfulCommentInfo wonderfulCommentInfo) {
        ApiClient.postSignedDefault(ServerConfig.buildUrl("commentreply/getWonderfulCommentReplyList"), wonderfulCommentInfo.request.toMap(), this, view.getContext());
    }

    @Override
    public void addComment(CommentInfo info) {
        ApiClient.postSignedDefault(ServerConfig.buildUrl("commentreply/addComment"), info.request.toMap(), this, view.getContext());
    }

    @Override
    public void addCommentReply(CommentInfo info) {
        ApiClient.postSignedDefault(ServerConfig.buildUrl("commentreply/addCommentReply"), info.request.toMap(), this, view.getContext());
    }

    @Override
    public void addThumb(PraiseInfo info) {
        // A successful add reports through onThumbAdded, the same callback a positive checkThumb
        // uses.
        ApiClient.postSignedDefault(ServerConfig.buildUrl("thumb/addThumb"), info.request.toMap(), this, view.getContext());
    }

    @Override
    public void loadStrategyDetail(StrategyDetailInfo info) {
        ApiClient.postSignedDefault(ServerConfig.buildUrl("tourstrategy/gettourstrategybyid"), info.request.toMap(), this, view.getContext());
    }

    @Override
    public void addCollect(CollectInfo info) {
        ApiClient.postSignedDefault(ServerConfig.buildUrl("collect/addCollect"), info.request.toMap(), this, view.getContext());
    }

    @Override
    public void checkCollect(CollectInfo info) {
        // The answer is read in requestWithParam as a CollectInfo and acted on by its status.
        ApiClient.postSignedDefault(ServerConfig.buildUrl("collect/iscollectorattent"), info.request.toMap(), this, view.getContext());
    }

    @Override
    public void checkThumb(PraiseInfo info) {
        // Answered with a PraiseInfo status, which is checked the same way.
        ApiClient.postSignedDefault(ServerConfig.buildUrl("thumb/isthumb"), info.request.toMap(), this, view.getContext());
    }

    @Override
    public void shareStrategy(String id) {
        // The share request carries only the strategy id, under the key id.
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        ApiClient.postSignedDefault(ServerConfig.buildUrl("tourstrategy/sharetourstrategy"),map,this,view.getContext());
    }

    @Override
    public void deleteCollect(PraiseInfo info) {
        ApiClient.postSignedDefault(ServerConfig.buildUrl("collect/deleteCollect"), info.request.toMap(), this, view.getContext());
    }

    @Override
    public void cancelThumb(PraiseInfo info) {
        ApiClient.postSignedDefault(ServerConfig.buildUrl("thumb/cancelThumb"), info.request.toMap(), this, view.getContext());
    }
}
