/*
 * Loads the attention-question page and routes replies back to its view. loadAttentionQuestions
 * posts the request map through ApiClient.postSignedDefault and passes this object as the
 * SimpleRequestApi handler. requestWithParam parses a JSON body for the matching URL into a
 * RequsetInfo for the view. requestSimple forwards the server message to view.onFailure,
 * requestWithResult reports a fixed failure text, and requestWithCallback only calls hideLoading.
 */
package cn.rennetia.youxiang.ui.answerfragment.presenter;

import android.text.TextUtils;

import cn.rennetia.youxiang.api.ApiClient;
import cn.rennetia.youxiang.baselib.channel.ServerConfig;
import cn.rennetia.youxiang.request.SimpleRequestApi;
import cn.rennetia.youxiang.model.RequsetInfo;
import cn.rennetia.youxiang.model.SimpleResponse;
import cn.rennetia.youxiang.ui.answerfragment.contract.AttentionContract;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public class AttentionPresenterImpl implements SimpleRequestApi, AttentionContract.AttentionPresenter {

    private AttentionContract.AttentionView view;
    public AttentionPresenterImpl(AttentionContract.AttentionView view) {
        this.view=view;
    }

    @Override
    public void requestWithCallback(String url, Request callback) {
        view.hideLoading();
    }

    @Override
    public void requestWithParam(String url, String param) {
        // The URL is rebuilt with the same ServerConfig.buildUrl path used when posting, so only
        // replies to that request are parsed and any other URL is ignored.
        if (TextUtils.equals(ServerConfig.buildUrl("qa/getMyAttentionQuestionPageList"), url)) {
            RequsetInfo attentionInfo = JSON.parseObject(param, RequsetInfo.class);
            view.showAttentionQuestions(attentionInfo);
            view.showLoading();
        }
    }

    @Override
    public void requestSimple(String url, SimpleResponse r) {
        view.showLoading();
        view.onFailure(r.msg);
    }

    @Override
    public boolean canProceed() {
        return false;
    }

    @Override
    public void onFailure(String failureMsg) {

    }

    @Override
    public void loadAttentionQuestions(RequsetInfo info) {
        // A null info or info.request throws NullPointerException before any request is sent.
        ApiClient.postSignedDefault(ServerConfig.buildUrl("qa/getMyAttentionQuestionPageList"), info.request.toMap(), this, view.getContext());
    }

    @Override
    public void requestWithResult(String url, Response resp) {
        view.showLoading();
        view.onFailure("加载失败");
    }
}
