package cn.rennetia.youxiang.ui.answeractivity.presenter;

import android.text.TextUtils;

import cn.rennetia.youxiang.api.ApiClient;
import cn.rennetia.youxiang.baselib.channel.ServerConfig;
import cn.rennetia.youxiang.request.SimpleRequestApi;
import cn.rennetia.youxiang.model.AskQuestionInfo;
import cn.rennetia.youxiang.model.SimpleResponse;
import cn.rennetia.youxiang.ui.answeractivity.contract.AskQuestionContract;

import com.alibaba.fastjson.JSON;

/**
 * Posts a new question. Once the server replies for that URL, it tells the view it was posted.
 */
public class AskQuestionPresenter implements SimpleRequestApi, AskQuestionContract.AskQuestionView {
    private AskQuestionContract.AskQuestionPresenter view;

    public AskQuestionPresenter(AskQuestionContract.AskQuestionPresenter view) {
        this.view = view;
    }


    @Override
    public boolean canProceed() {
        return view != null && view.isActive();
    }

    @Override
    public void postQuestion(AskQuestionInfo info) {
        // info.request must be set, because its map becomes the post body.
        ApiClient.postSignedDefault(ServerConfig.buildUrl("qa/addQuestion"), info.request.toMap(), this, view.getContext());
    }

    @Override
    public void requestWithCallback(String actionUrl, com.lzy.okgo.request.base.Request callback) {
    }

    @Override
    public void requestWithParam(String actionUrl, String result) {
        // Replies are matched on the full built URL, so this path must stay equal to the one in
        // postQuestion or the reply is ignored. TextUtils.equals accepts a null actionUrl.
        if (TextUtils.equals(ServerConfig.buildUrl("qa/addQuestion"), actionUrl)) {
            AskQuestionInfo info = JSON.parseObject(result, AskQuestionInfo.class);
            view.onQuestionPosted();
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
