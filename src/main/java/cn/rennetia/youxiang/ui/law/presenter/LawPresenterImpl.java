/*
 * Sends three signed POST requests for the law screen and turns their replies into view calls.
 * Each action builds a parameter map and a URL from a ServerConfig path, then passes itself as the
 * callback to ApiClient.postSignedDefault. Replies come back through requestWithParam, which
 * rebuilds the three URLs and picks the parser and view method by exact URL match. A path changed
 * in a sender must also be changed in requestWithParam.
 */
package cn.rennetia.youxiang.ui.law.presenter;

import android.text.TextUtils;

import cn.rennetia.youxiang.api.ApiClient;
import cn.rennetia.youxiang.baselib.channel.ServerConfig;
import cn.rennetia.youxiang.request.SimpleRequestApi;
import cn.rennetia.youxiang.model.LawBean;
import cn.rennetia.youxiang.model.OnlineLawer;
import cn.rennetia.youxiang.model.SimpleResponse;
import cn.rennetia.youxiang.ui.law.contract.LawContract.LawPresenter;
import cn.rennetia.youxiang.ui.law.contract.LawContract.LawView;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;
import java.util.Map;

public class LawPresenterImpl implements SimpleRequestApi, LawPresenter {
    private LawView view;

    public LawPresenterImpl(LawView view) {
        this.view = view;
    }

    @Override
    public boolean canProceed() {
        // True only while a view is set and reports itself active.
        return view != null && view.isActive();
    }

    @Override
    public void loadLawDetail(LawBean request) {
        // Request parameters come from the nested request object of the given LawBean.
        Map<String, String> map = request.request.toMap();
        String url = ServerConfig.buildUrl("qa/law/getLawQuestionDetails");
        ApiClient.postSignedDefault(url, map, this, view.getContext());
    }

    @Override
    public void loadOnlineLawyers() {
        // A fresh OnlineLawer supplies its default request parameters.
        OnlineLawer onlineLawer = new OnlineLawer();
        Map<String, String> map = onlineLawer.request.toMap();
        String url = ServerConfig.buildUrl("qa/lawyer/getOnlineLawyer");
        ApiClient.postSignedDefault(url, map, this, view.getContext());
    }

    @Override
    public void adoptAnswer(String questionId, String answerId) {
        Map<String, String> map = new HashMap<>();
        map.put("objectId", questionId);
        map.put("userId", answerId);
        String url = ServerConfig.buildUrl("qa/law/adoptLawAnswer");
        ApiClient.postSignedDefault(url, map, this, view.getContext());
    }

    @Override
    public void requestWithCallback(String url, Request callback) {

    }

    @Override
    public void requestWithParam(String url, String result) {
        // The reply is matched by comparing the full built URL, so the same path strings must
        // produce the same URL here as in the sending methods.
        String online = ServerConfig.buildUrl("qa/lawyer/getOnlineLawyer");
        String lawDetails = ServerConfig.buildUrl("qa/law/getLawQuestionDetails");
        String adopt = ServerConfig.buildUrl("qa/law/adoptLawAnswer");
        if (TextUtils.equals(online, url)) {
            // fastjson parses the raw reply text into the response model before it reaches the
            // view.
            OnlineLawer response = JSON.parseObject(result,OnlineLawer.class);
            view.showOnlineLawyers(response);
        } else if (TextUtils.equals(lawDetails, url)) {
            LawBean response = JSON.parseObject(result,LawBean.class);
            view.showLawDetail(response);
        }else if (TextUtils.equals(adopt, url)) {
            // For adoption only the arrival of a reply is passed on, so the body is not parsed.
            view.onAdoptSuccess();
        }

    }

    @Override
    public void requestSimple(String url, SimpleResponse simpleResponse) {

    }

    @Override
    public void requestWithResult(String url, Response result) {

    }

    @Override
    public void onFailure(String url) {

    }
}
