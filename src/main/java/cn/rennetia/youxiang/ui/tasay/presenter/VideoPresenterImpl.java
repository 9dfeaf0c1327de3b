/*
 * Fetches a page of videos and hands the parsed reply to the view. requestVideos posts a signed
 * request with this object registered as the callback, and requestWithParam receives the JSON
 * reply.
 */
package cn.rennetia.youxiang.ui.tasay.presenter;

import android.text.TextUtils;

import cn.rennetia.youxiang.api.ApiClient;
import cn.rennetia.youxiang.baselib.channel.ServerConfig;
import cn.rennetia.youxiang.request.SimpleRequestApi;
import cn.rennetia.youxiang.model.SimpleResponse;
import cn.rennetia.youxiang.model.VideoInfo;
import cn.rennetia.youxiang.ui.tasay.contract.VideoContract;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

/**
 *精彩视频
 */

public class VideoPresenterImpl implements SimpleRequestApi,VideoContract.VideoPresenter{
    private VideoContract.VideoView view;

    public VideoPresenterImpl(VideoContract.VideoView view) {
        this.view = view;
    }

    @Override
    public boolean canProceed() {
        return view != null && view.isActive();
    }

    @Override
    public void requestVideos(VideoInfo videoInfo) {
        // Needs a non-null view for its context; the built URL is the key the reply is matched on.
        ApiClient.postSignedDefault(ServerConfig.buildUrl("video/getvideopagelt"), videoInfo.request.toMap(),this,view.getContext());


    }

    @Override
    public void onFailure(String errorMessage) {

    }

    @Override
    public void requestWithCallback(String urlString, Request callback) {
    }

    @Override
    public void requestWithParam(String urlString, String params) {
        // Replies for other URLs pass through untouched; a match is parsed into VideoInfo with
        // fastjson and shown without further processing.
        if (TextUtils.equals(ServerConfig.buildUrl("video/getvideopagelt"), urlString)) {
            VideoInfo info = JSON.parseObject(params, VideoInfo.class);
            view.showVideos(info);
        }
    }

    @Override
    public void requestSimple(String urlString, SimpleResponse response) {
    }

    @Override
    public void requestWithResult(String urlString, Response response) {
    }
}
