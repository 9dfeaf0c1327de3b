/*
 * Supplies the fixed search category labels and fetches the hot-question list for the search view.
 * requestHotQuestions posts an empty map to the hot-list URL, with this object as the callback.
 * requestWithParam then parses the reply as a JSON array of AnswerSearchBean and passes it to
 * showSearchResult. The reply URL is never compared, so any reply that reaches requestWithParam is
 * parsed as a search-result array.
 */
package cn.rennetia.youxiang.ui.answeractivity.presenter;

import cn.rennetia.youxiang.api.ApiClient;
import cn.rennetia.youxiang.baselib.channel.ServerConfig;
import cn.rennetia.youxiang.request.SimpleRequestApi;
import cn.rennetia.youxiang.model.AnswerSearchBean;
import cn.rennetia.youxiang.model.SimpleResponse;
import cn.rennetia.youxiang.ui.answeractivity.contract.SearchContract;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class HotSearchPresenter implements SimpleRequestApi, SearchContract.SearchView {

    private SearchContract.SearchPresenter view;

    public HotSearchPresenter(SearchContract.SearchPresenter view) {
        this.view = view;
    }

    @Override
    public List<String> getSearchKeys() {
        // A new mutable list is built on each call from the same eight labels, so a caller can
        // change it without affecting later calls.
        List<String> list=new ArrayList<>();
        list.addAll(Arrays.asList("景点","法律","美食","交通","住宿","购物","娱乐","其他"));
        return list;
    }

    @Override
    public void requestHotQuestions() {
        // The map is empty because this request carries no parameters of its own.
        HashMap<String, String> map = new HashMap<>();
        ApiClient.postSignedDefault(ServerConfig.buildUrl("qa/getHotQuestonList"), map, this, view.getContext());
    }

    @Override
    public boolean canProceed() {
        return view != null && view.isActive();
    }

    @Override
    public void requestWithCallback(String actionUrl, com.lzy.okgo.request.base.Request callback) {
    }

    @Override
    public void requestWithParam(String actionUrl, String result) {
        List<AnswerSearchBean> list = JSON.parseArray(result, AnswerSearchBean.class);
        view.showSearchResult(list);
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
