/*
 * Sends a new answer together with a list of files, and reports the outcome to the view passed to
 * the constructor. postAnswer uploads the request fields and the list to the add-answer URL, with
 * this object as the callback. A reply to requestWithParam for that URL calls onAnswerPosted.
 * requestSimple and requestWithResult both go to the view's onFailure.
 */
package cn.rennetia.youxiang.ui.answeractivity.presenter;

import android.text.TextUtils;

import cn.rennetia.youxiang.api.ApiClient;
import cn.rennetia.youxiang.baselib.channel.ServerConfig;
import cn.rennetia.youxiang.request.SimpleRequestApi;
import cn.rennetia.youxiang.model.MyAnswerInfo;
import cn.rennetia.youxiang.model.SimpleResponse;
import cn.rennetia.youxiang.ui.answeractivity.contract.MyAnswerContract;

import com.alibaba.fastjson.JSON;

import java.util.List;

public class AddAnswerPresenter implements SimpleRequestApi, MyAnswerContract.MyAnswerView {
    private MyAnswerContract.MyAnswerPresenter view;

    public AddAnswerPresenter(MyAnswerContract.MyAnswerPresenter view) {
        this.view = view;
    }

    @Override
    public boolean canProceed() {
        return view != null && view.isActive();
    }

    @Override
    public void postAnswer(MyAnswerInfo info, List<String> list) {
        ApiClient.uploadFiles(ServerConfig.buildUrl("qa/addAnswer"), info.request.toMap(), list, this, view.getContext());
    }

    @Override
    public void requestWithCallback(String actionUrl, com.lzy.okgo.request.base.Request callback) {
    }

    @Override
    public void requestWithParam(String actionUrl, String result) {
        // The path must match the one used in postAnswer, or the reply is dropped without any
        // call to the view.
        if (TextUtils.equals(ServerConfig.buildUrl("qa/addAnswer"), actionUrl)) {
            MyAnswerInfo info1 = JSON.parseObject(result, MyAnswerInfo.class);
            view.onAnswerPosted();
        }
    }

    @Override
    public void requestSimple(String url, SimpleResponse res) {
        // The server's message from a simple response goes straight to the view, whatever URL it
        // came from.
        view.onFailure(res.msg);
    }

    @Override
    public void requestWithResult(String actionUrl, com.lzy.okgo.model.Response result) {
        // Any raw response that reaches this callback is reported with the same fixed failure
        // text, whatever its URL.
        view.onFailure("回答发布失败");
    }

    @Override
    public void onFailure(String message) {

    }
}
