/*
 * Loads the my-answer page and hands the results to the view. loadMyAnswers posts info.request's
 * map through ApiClient.postSignedDefault with this presenter as the SimpleRequestApi handler.
 * requestWithParam parses a reply for the matching URL into a MyAnswerFragmentInfo and calls
 * showMyAnswers. requestSimple passes the server message to view.onFailure, and requestWithResult
 * passes a fixed text.
 */
package cn.rennetia.youxiang.ui.answerfragment.presenter;

import android.text.TextUtils;

import cn.rennetia.youxiang.api.ApiClient;
import cn.rennetia.youxiang.baselib.channel.ServerConfig;
import cn.rennetia.youxiang.request.SimpleRequestApi;
import cn.rennetia.youxiang.model.MyAnswerFragmentInfo;
import cn.rennetia.youxiang.model.SimpleResponse;
import cn.rennetia.youxiang.ui.answerfragment.contract.MyAnswerContract;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public class MyAnswerPresenterImpl implements SimpleRequestApi, MyAnswerContract.MyAnswerPresenter {

    private MyAnswerContract.MyAnswerView view;

    public MyAnswerPresenterImpl(MyAnswerContract.MyAnswerView view) {
        this.view = view;
    }

    @Override
    public void requestWithCallback(String url, Request callback) {
        view.hideLoading();
    }

    @Override
    public void requestWithParam(String url, String param) {
        // Replies for other URLs are ignored, and they also skip the showLoading call.
        if (TextUtils.equals(ServerConfig.buildUrl("qa/getMyAnswerPageList"), url)) {
            view.showLoading();
            MyAnswerFragmentInfo myAnswersInfo = JSON.parseObject(param, MyAnswerFragmentInfo.class);
            view.showMyAnswers(myAnswersInfo);
        }
    }

    @Override
    public void requestSimple(String url, SimpleResponse r) {
        view.showLoading();
        view.onFailure(r.msg);
    }

    @Override
    public boolean canProceed() {
        // True only while a view is attached and reports itself active.
        return view != null && view.isActive();
    }

    @Override
    public void onFailure(String failureMsg) {

    }

    @Override
    public void loadMyAnswers(MyAnswerFragmentInfo info) {
        // info and info.request must be non-null; toMap supplies the posted parameters.
        ApiClient.postSignedDefault(ServerConfig.buildUrl("qa/getMyAnswerPageList"), info.request.toMap(), this, view.getContext());
    }

    @Override
    public void requestWithResult(String url, Response resp) {
        view.showLoading();
        view.onFailure("加载失败");
    }
}
