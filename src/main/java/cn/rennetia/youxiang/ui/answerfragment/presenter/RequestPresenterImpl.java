/*
 * Loads the general question page for AnswerFragment. loadRequests posts info.request's map
 * through ApiClient.postSignedDefault with this presenter as the SimpleRequestApi handler.
 * requestWithParam parses a matching reply into a RequsetInfo for showRequests. requestSimple and
 * requestWithResult only call showLoading and pass no message to view.onFailure.
 */
package cn.rennetia.youxiang.ui.answerfragment.presenter;

import android.text.TextUtils;

import cn.rennetia.youxiang.api.ApiClient;
import cn.rennetia.youxiang.baselib.channel.ServerConfig;
import cn.rennetia.youxiang.request.SimpleRequestApi;
import cn.rennetia.youxiang.model.RequsetInfo;
import cn.rennetia.youxiang.model.SimpleResponse;
import cn.rennetia.youxiang.ui.answerfragment.contract.RequestContract;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public class RequestPresenterImpl implements SimpleRequestApi, RequestContract.RequestPresenter {


    private RequestContract.RequestView view;

    public RequestPresenterImpl(RequestContract.RequestView view) {
        this.view = view;
    }


    @Override
    public void requestWithCallback(String url, Request callback) {
        view.hideLoading();
    }

    @Override
    public void requestWithParam(String url, String param) {
        // showLoading runs for every reply, before the URL check.
        view.showLoading();
        if (TextUtils.equals(ServerConfig.buildUrl("qa/getQuestionPageList"), url)) {
            RequsetInfo requsetInfo = JSON.parseObject(param, RequsetInfo.class);
            view.showRequests(requsetInfo);

        }

    }

    @Override
    public void requestSimple(String url, SimpleResponse r) {
        view.showLoading();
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
    public void loadRequests(RequsetInfo info) {
        // The fragment builds a new RequsetInfo for each call, so each post sends the page,
        // pagesize, requestion and tag set there.
        RequsetInfo.Request request = info.request;
        ApiClient.postSignedDefault(ServerConfig.buildUrl("qa/getQuestionPageList"), request.toMap(), this, view.getContext());


    }

    @Override
    public void requestWithResult(String url, Response resp) {
        view.showLoading();
    }
}
