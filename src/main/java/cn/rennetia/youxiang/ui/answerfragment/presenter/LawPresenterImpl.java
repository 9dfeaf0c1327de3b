/*
 * Serves two loads through one set of handlers. loadLawQuestions posts the caller's LawInfo
 * request, and loadOnlineLawers posts the request of a new OnlineLawer. Both go through
 * ApiClient.postSigned with false as the last argument and this presenter as the handler. Because
 * both share requestWithParam, it tells replies apart by comparing the URL with each
 * ServerConfig.buildUrl path, then parses the JSON into a LawInfo or an OnlineLawer for the
 * matching view method.
 */
package cn.rennetia.youxiang.ui.answerfragment.presenter;

import android.text.TextUtils;

import cn.rennetia.youxiang.api.ApiClient;
import cn.rennetia.youxiang.baselib.channel.ServerConfig;
import cn.rennetia.youxiang.request.SimpleRequestApi;
import cn.rennetia.youxiang.model.LawInfo;
import cn.rennetia.youxiang.model.OnlineLawer;
import cn.rennetia.youxiang.model.SimpleResponse;
import cn.rennetia.youxiang.ui.answerfragment.contract.LawContract;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public class LawPresenterImpl implements SimpleRequestApi, LawContract.LawPresenter {


    private LawContract.LawView view;

    public LawPresenterImpl(LawContract.LawView view) {
        this.view = view;
    }


    @Override
    public void requestWithCallback(String url, Request callback) {
        view.hideLoading();
    }

    @Override
    public void requestWithParam(String url, String param) {
        view.showLoading();
        // A reply URL that matches neither path parses nothing, though showLoading has already
        // run.
        if (TextUtils.equals(ServerConfig.buildUrl("qa/law/getLawQuestionPageList"), url)) {
            LawInfo lawInfo = JSON.parseObject(param, LawInfo.class);
            view.showLawQuestions(lawInfo);

        } else if (TextUtils.equals(ServerConfig.buildUrl("qa/lawyer/getOnlineLawyer"), url)) {
            OnlineLawer info = JSON.parseObject(param, OnlineLawer.class);
            view.showOnlineLawers(info);
        }

    }

    @Override
    public void requestSimple(String url, SimpleResponse r) {
        view.showLoading();
        // Error replies for the online lawyer URL reach no view callback; only the law-question
        // URL reports to onFailure.
        if (TextUtils.equals(ServerConfig.buildUrl("qa/law/getLawQuestionPageList"), url)) {
            view.onFailure(r.msg);
        }
    }

    @Override
    public void onFailure(String failureMsg) {

    }

    @Override
    public boolean canProceed() {
        // True only while a view is attached and reports itself active.
        return view != null && view.isActive();
    }

    @Override
    public void loadLawQuestions(LawInfo info) {
        LawInfo.Request request = info.request;
        ApiClient.postSigned(ServerConfig.buildUrl("qa/law/getLawQuestionPageList"), request.toMap(), this, view.getContext(), false);

    }

    @Override
    public void loadOnlineLawers() {
        // The parameter map comes from a default OnlineLawer, so this load takes no caller
        // parameters.
        OnlineLawer info = new OnlineLawer();
        OnlineLawer.Requset onlineLawer = info.request;
        ApiClient.postSigned(ServerConfig.buildUrl("qa/lawyer/getOnlineLawyer"), onlineLawer.toMap(), this, view.getContext(), false);

    }

    @Override
    public void requestWithResult(String url, Response resp) {
        view.showLoading();
        if (TextUtils.equals(ServerConfig.buildUrl("qa/law/getLawQuestionPageList"), url)) {
            // As in requestSimple, only the law-question URL produces the fixed failure text.
            view.onFailure("加载失败");
        }
    }
}
