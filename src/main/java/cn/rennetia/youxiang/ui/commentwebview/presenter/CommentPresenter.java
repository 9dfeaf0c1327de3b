/*
 * Sends the comment page's requests to the server and passes each reply back to the view. Each
 * request method posts a signed request through ApiClient.postSignedDefault, using the view's
 * Context and registering this presenter as the callback. Replies arrive in requestWithParam as
 * the full URI plus a JSON string. That URI is compared with the same ServerConfig.buildUrl
 * endpoints to choose which model to parse and which view callback to call. The view is the only
 * shared state, so an endpoint string in a request method and its branch in requestWithParam must
 * stay identical or the reply is dropped.
 */
package cn.rennetia.youxiang.ui.commentwebview.presenter;

import android.text.TextUtils;
import android.util.Log;

import cn.rennetia.youxiang.api.ApiClient;
import cn.rennetia.youxiang.baselib.channel.ServerConfig;
import cn.rennetia.youxiang.request.SimpleRequestApi;
import cn.rennetia.youxiang.model.ActivityDetailInfo;
import cn.rennetia.youxiang.model.CommentInfo;
import cn.rennetia.youxiang.model.NewsDetailInfo;
import cn.rennetia.youxiang.model.PraiseInfo;
import cn.rennetia.youxiang.model.ShareBean;
import cn.rennetia.youxiang.model.SimpleResponse;
import cn.rennetia.youxiang.model.WonderfulCommentInfo;
import cn.rennetia.youxiang.model.WonderfulList;
import cn.rennetia.youxiang.ui.commentwebview.contract.CommentContract;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 新闻Presenter
 */

public class CommentPresenter implements SimpleRequestApi, CommentContract.CommentPresenterApi {

    /**
     * Set once by the constructor. It supplies the Context for every post and receives every
     * parsed result.
     */
    private CommentContract.CommentView view;

    public CommentPresenter(CommentContract.CommentView view) {
        this.view = view;
    }

    @Override
    public boolean canProceed() {
        // Returns true only when a view is attached and that view reports itself active.
        return view != null && view.isActive();
    }

    @Override
    public void requestSimple(String uri, SimpleResponse baseResponse) {

    }

    @Override
    public void requestWithParam(String uri, String paramsJson) {
        // Dispatch is an exact string match on the full built URL. A URI that matches none of the
        // branches is ignored.
        if (TextUtils.equals(ServerConfig.buildUrl("commentreply/getWonderfulCommentReplyList"), uri)) {
            // This endpoint returns a JSON array rather than an object. The parsed list is wrapped
            // in a WonderfulList before it is handed to the view.
            List<WonderfulCommentInfo> comments = JSON.parseArray(paramsJson, WonderfulCommentInfo.class);
            WonderfulList wonderfulList = new WonderfulList();
            wonderfulList.setResult(comments);
            view.showWonderfulComments(wonderfulList);
            Log.d("返回数据", paramsJson);
        } else if (TextUtils.equals(ServerConfig.buildUrl("news/getNewsDetails"), uri)) {
            NewsDetailInfo newsDetailInfo = JSON.parseObject(paramsJson, NewsDetailInfo.class);
            view.showNewsDetail(newsDetailInfo);
        } else if (TextUtils.equals(ServerConfig.buildUrl("commentreply/addComment"), uri)) {
            // For adding a comment and adding a reply, the reply body is not read. Reaching this
            // branch alone counts as success.
            view.onCommentSuccess();
        } else if (TextUtils.equals(ServerConfig.buildUrl("commentreply/addCommentReply"), uri)) {
            view.onCommentSuccess();
        }else if (TextUtils.equals(ServerConfig.buildUrl("touract/gettouractdetails"), uri)) {
            ActivityDetailInfo activityDetailInfo = JSON.parseObject(paramsJson, ActivityDetailInfo.class);
            view.showActivityDetail(activityDetailInfo);
        } else if (TextUtils.equals(ServerConfig.buildUrl("thumb/addThumb"), uri)) {
            view.onPraiseSuccess();
        } else if (TextUtils.equals(ServerConfig.buildUrl("thumb/isthumb"), uri)) {
            PraiseInfo info = JSON.parseObject(paramsJson, PraiseInfo.class);
            // Only a status of exactly "1" marks the item as liked. Any other status, such as "0",
            // leaves the view's like state untouched.
            if (info.getStatus().equals("1")) {
                view.onPraiseSuccess();
            }
        } else if (TextUtils.equals(ServerConfig.buildUrl("news/shareNews"), uri) || TextUtils.equals(ServerConfig.buildUrl("activity/shareAct"), uri)) {
            ShareBean shareBean = JSON.parseObject(paramsJson, ShareBean.class);
            view.showShare(shareBean);
        }else if (TextUtils.equals(ServerConfig.buildUrl("thumb/cancelThumb"), uri)) {
            // The unlike reply body is not read. The view only resets its like icon and flag.
            view.onCancelPraiseSuccess();
        }
    }

    @Override
    public void requestWithResult(String uri, Response result) {

    }

    @Override
    public void requestWithCallback(String uri, Request requestCallback) {

    }

    @Override
    public void onFailure(String message) {

    }

    /**
     * Each request method posts the model's request field signed and registers this presenter as
     * the callback. view.getContext() is called here, so the view must be set.
     */
    @Override
    public void requestWonderfulComments(WonderfulCommentInfo commentInfo) {
        // The model's request field is turned into a flat map of parameters, so callers fill
        // request before calling.
        ApiClient.postSignedDefault(ServerConfig.buildUrl("commentreply/getWonderfulCommentReplyList"),
                commentInfo.request.toMap(), this, view.getContext());
    }

    @Override
    public void requestNewsDetail(NewsDetailInfo newsDetailInfo) {
        ApiClient.postSignedDefault(ServerConfig.buildUrl("news/getNewsDetails"),
                newsDetailInfo.request.toMap(), this, view.getContext());
    }

    @Override
    public void addComment(CommentInfo commentInfo) {
        ApiClient.postSignedDefault(ServerConfig.buildUrl("commentreply/addComment"),
                commentInfo.request.toMap(), this, view.getContext());
    }

    @Override
    public void addCommentReply(CommentInfo commentInfo) {
        ApiClient.postSignedDefault(ServerConfig.buildUrl("commentreply/addCommentReply"),
                commentInfo.request.toMap(), this, view.getContext());
    }


    @Override
    public void requestActivityDetail(ActivityDetailInfo activityDetailInfo) {
        ApiClient.postSignedDefault(ServerConfig.buildUrl("touract/gettouractdetails"),
                activityDetailInfo.request.toMap(), this, view.getContext());
    }

    @Override
    public void addPraise(PraiseInfo praiseInfo) {
        ApiClient.postSignedDefault(ServerConfig.buildUrl("thumb/addThumb"),
                praiseInfo.request.toMap(), this, view.getContext());

    }

    @Override
    public void checkPraise(PraiseInfo praiseInfo) {
        ApiClient.postSignedDefault(ServerConfig.buildUrl("thumb/isthumb"),
                praiseInfo.request.toMap(), this, view.getContext());

    }

    @Override
    public void requestShare(String id, String path) {
        // The only parameter is "id". path is the relative endpoint handed to buildUrl.
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        // path is resolved by buildUrl. It must match one of the share endpoints checked in
        // requestWithParam, or the reply is never shown.
        ApiClient.postSignedDefault(ServerConfig.buildUrl(path), params, this, view.getContext());
    }

    @Override
    public void cancelPraise(PraiseInfo praiseInfo) {
        ApiClient.postSignedDefault(ServerConfig.buildUrl("thumb/cancelThumb"),
                praiseInfo.request.toMap(), this, view.getContext());

    }
}
