/*
 * Sends the video-detail screen's four requests and routes each response back to the display
 * interface. Each load or add method posts a signed request built from a path and the info
 * object's request map. It passes itself as the callback and uses the display's context. Responses
 * arrive in requestWithParam, which tells them apart only by comparing the URL against the same
 * built paths.
 */
package cn.rennetia.youxiang.ui.video.presenter;

import android.text.TextUtils;
import android.util.Log;

import cn.rennetia.youxiang.api.ApiClient;
import cn.rennetia.youxiang.baselib.channel.ServerConfig;
import cn.rennetia.youxiang.request.SimpleRequestApi;
import cn.rennetia.youxiang.model.CommentInfo;
import cn.rennetia.youxiang.model.SimpleResponse;
import cn.rennetia.youxiang.model.VideoDetailInfo;
import cn.rennetia.youxiang.model.WonderfulCommentInfo;
import cn.rennetia.youxiang.model.WonderfulList;
import cn.rennetia.youxiang.ui.video.contract.VideoContract;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.util.List;

public class VideoPresenter implements SimpleRequestApi, VideoContract.View2 {
    /**
     * Display side that receives parsed results and supplies the context for each request.
     */
    private VideoContract.Presenter view;

    public VideoPresenter(VideoContract.Presenter view) {
        this.view = view;
    }

    @Override
    public void loadWonderfulComments(WonderfulCommentInfo commentReplyInfo) {
        // This path must match the one compared in requestWithParam, or its response reaches no
        // branch.
        ApiClient.postSignedDefault(ServerConfig.buildUrl("commentreply/getWonderfulCommentReplyList"), commentReplyInfo.request.toMap(), this, view.getContext());
    }

    @Override
    public void loadVideoDetail(VideoDetailInfo videoDetailInfo) {
        ApiClient.postSignedDefault(ServerConfig.buildUrl("video/getvideodetails"), videoDetailInfo.request.toMap(), this, view.getContext());
    }

    @Override
    public void addComment(CommentInfo commentInfo) {
        ApiClient.postSignedDefault(ServerConfig.buildUrl("commentreply/addComment"), commentInfo.request.toMap(), this, view.getContext());
    }

    @Override
    public void addCommentReply(CommentInfo commentInfo) {
        ApiClient.postSignedDefault(ServerConfig.buildUrl("commentreply/addCommentReply"), commentInfo.request.toMap(), this, view.getContext());
    }

    @Override
    public boolean canProceed() {
        return false;
    }

    @Override
    public void requestWithCallback(String requestUrl, Request callback) {

    }

    @Override
    public void requestWithParam(String requestUrl, String resultData) {
        // URLs are rebuilt from the same paths and compared exactly; a URL matching none of the
        // four branches is ignored.
        if (TextUtils.equals(ServerConfig.buildUrl("commentreply/getWonderfulCommentReplyList"), requestUrl)) {
            // The body is parsed as a JSON array, one WonderfulCommentInfo per element, then
            // wrapped in a WonderfulList for the display.
            List<WonderfulCommentInfo> commentInfos = JSON.parseArray(resultData, WonderfulCommentInfo.class);
            WonderfulList wonderfulList = new WonderfulList();
            wonderfulList.setResult(commentInfos);
            view.showWonderfulList(wonderfulList);
            Log.d("返回数据", resultData);
        } else if (TextUtils.equals(ServerConfig.buildUrl("commentreply/addComment"), requestUrl)) {
            // Comment and reply saves both give the same callback and parse no body.
            view.onCommentSaved();
        } else if (TextUtils.equals(ServerConfig.buildUrl("commentreply/addCommentReply"), requestUrl)) {
            view.onCommentSaved();
        } else if (TextUtils.equals(ServerConfig.buildUrl("video/getvideodetails"), requestUrl)) {    //获取视频详情
            // The body is parsed as a single JSON object into VideoDetailInfo.
            VideoDetailInfo videoDetailInfo = JSON.parseObject(resultData, VideoDetailInfo.class);
            view.showVideoDetail(videoDetailInfo);
        }
    }

    @Override
    public void requestSimple(String requestUrl, SimpleResponse response) {

    }

    @Override
    public void requestWithResult(String requestUrl, Response response) {

    }

    @Override
    public void onFailure(String msg) {

    }
}
