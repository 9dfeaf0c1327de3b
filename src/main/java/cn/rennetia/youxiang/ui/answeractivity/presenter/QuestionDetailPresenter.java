/*
 * Loads a question's details and a page of its answers, and follows or unfollows the question, for
 * the detail view. Each request method posts to its own URL through ApiClient, with this object as
 * the callback. requestWithParam tells the replies apart by comparing actionUrl with the same
 * built URLs, and dispatches to showQuestionDetail, showAnswers, showFollowed or showUnfollowed.
 * The path strings used for sending and for matching must stay identical. A reply whose URL
 * matches none of the four is dropped. The failure callbacks have empty bodies, so a failed
 * request leads to no view call here.
 */
package cn.rennetia.youxiang.ui.answeractivity.presenter;

import android.text.TextUtils;

import cn.rennetia.youxiang.api.ApiClient;
import cn.rennetia.youxiang.baselib.channel.ServerConfig;
import cn.rennetia.youxiang.request.SimpleRequestApi;
import cn.rennetia.youxiang.model.AnswerListInfo;
import cn.rennetia.youxiang.model.RequestDetailInfo;
import cn.rennetia.youxiang.model.SimpleResponse;
import cn.rennetia.youxiang.ui.answeractivity.contract.AnswerDetailContract;

import com.alibaba.fastjson.JSON;

import java.util.HashMap;
import java.util.Map;

public class QuestionDetailPresenter implements SimpleRequestApi, AnswerDetailContract.AnswerDetailView {
    private AnswerDetailContract.AnswerDetailPresenter view;

    public QuestionDetailPresenter(AnswerDetailContract.AnswerDetailPresenter view) {
        this.view = view;
    }

    @Override
    public boolean canProceed() {
        return view != null && view.isActive();
    }

    @Override
    public void requestQuestionDetail(RequestDetailInfo info) {
        // info.request supplies the post body. The reply goes to showQuestionDetail.
        ApiClient.postSignedDefault(ServerConfig.buildUrl("qa/getQuestionDetails"), info.request.toMap(), this, view.getContext());
    }

    @Override
    public void requestAnswerList(AnswerListInfo info) {
        // The reply is parsed as AnswerListInfo and passed to showAnswers.
        ApiClient.postSignedDefault(ServerConfig.buildUrl("qa/getAnswerPageList"), info.request.toMap(), this, view.getContext());
    }

    @Override
    public void followQuestion(String objectId, String userId) {
        // Follow request with both ids in the body. Its reply triggers showFollowed.
        Map<String, String> map = new HashMap<>();
        // objectId and userId are the body field names for this call, and the unfollow call uses
        // the same two keys.
        map.put("objectId", objectId);
        map.put("userId", userId);
        ApiClient.postSignedDefault(ServerConfig.buildUrl("qa/attentionQuestion"), map, this, view.getContext());

    }

    @Override
    public void unfollowQuestion(String objectId, String userId) {
        // Same body as the follow request, but sent to the cancel path. Its reply triggers
        // showUnfollowed.
        Map<String, String> map = new HashMap<>();
        map.put("objectId", objectId);
        map.put("userId", userId);
        ApiClient.postSignedDefault(ServerConfig.buildUrl("qa/cancleAttentionQuestion"), map, this, view.getContext());
    }

    @Override
    public void requestWithCallback(String actionUrl, com.lzy.okgo.request.base.Request callback) {

    }

    @Override
    public void requestWithParam(String actionUrl, String result) {
        // The checks run in order. The details and answer-list replies are parsed into their model
        // types, while the follow and unfollow replies are not parsed at all.
        if (TextUtils.equals(ServerConfig.buildUrl("qa/getQuestionDetails"), actionUrl)) {
            RequestDetailInfo info = JSON.parseObject(result, RequestDetailInfo.class);
            view.showQuestionDetail(info);
        }else  if (TextUtils.equals(ServerConfig.buildUrl("qa/getAnswerPageList"), actionUrl)) {
            AnswerListInfo info = JSON.parseObject(result, AnswerListInfo.class);
            view.showAnswers(info);
        } else if (TextUtils.equals(ServerConfig.buildUrl("qa/attentionQuestion"), actionUrl)) {
          view.showFollowed();
        } else if (TextUtils.equals(ServerConfig.buildUrl("qa/cancleAttentionQuestion"), actionUrl)) {
            view.showUnfollowed();
        }
    }

    @Override
    public void requestSimple(String url, SimpleResponse res) {
    }

    @Override
    public void requestWithResult(String actionUrl, com.lzy.okgo.model.Response result) {
    }

    @Override
    public void onFailure(String message) {

    }
}
