/*
 * Loads a page of strategies using parameters held in a StrategyInfo and keeps the parsed reply as
 * its state. Callers set the StrategyInfo, call loadStrategyInfo, and after onStrategyInfoLoaded
 * read the result with getStrategyInfo.
 */
package cn.rennetia.youxiang.ui.strategy.presenter;

import android.content.Context;
import android.text.TextUtils;

import cn.rennetia.youxiang.api.ApiClient;
import cn.rennetia.youxiang.baselib.channel.ServerConfig;
import cn.rennetia.youxiang.request.SimpleRequestApi;
import cn.rennetia.youxiang.model.SimpleResponse;
import cn.rennetia.youxiang.model.StrategyInfo;
import cn.rennetia.youxiang.ui.strategy.contract.StrategyInfoContract;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.model.Response;

public class StrategyPagePresenter implements SimpleRequestApi, StrategyInfoContract.StrategyInfoPresenter{
    /**
     * Serves as both request and result: setStrategyInfo supplies the parameters, and each reply
     * replaces it.
     */
    private StrategyInfo strategyInfo;
    private StrategyInfoContract.View2 view;
    private Context context;

    public StrategyPagePresenter(StrategyInfoContract.View2 view) {
        this.view = view;
    }

    @Override
    public void setContext(Context context) {
        // Only stored; requests take their context from the view.
        this.context = context;
    }

    @Override
    public void loadStrategyInfo() {
        fetchStrategyPage();
    }

    @Override
    public StrategyInfo getStrategyInfo() {
        return strategyInfo;
    }

    @Override
    public void setStrategyInfo(StrategyInfo strategyInfo) {
        this.strategyInfo = strategyInfo;
    }

    private void fetchStrategyPage() {
        // setStrategyInfo must have been called first.
        ApiClient.postSignedDefault(ServerConfig.buildUrl("tourstrategy/gettourstrategypagelt"), strategyInfo.request.toMap(), this, view.getContext());
    }

    @Override
    public void requestWithCallback(String url, com.lzy.okgo.request.base.Request callback) {

    }

    @Override
    public void requestWithParam(String url, String responseBody) {

        if (TextUtils.equals(ServerConfig.buildUrl("tourstrategy/gettourstrategypagelt"), url)) {
            // Because the field is replaced, a later loadStrategyInfo builds its parameters from
            // this parsed object's request rather than the one set earlier, unless setStrategyInfo
            // is called again.
            strategyInfo = JSON.parseObject(responseBody, StrategyInfo.class);
            view.onStrategyInfoLoaded();

        }
    }

    @Override
    public void requestSimple(String url, SimpleResponse response) {

    }

    @Override
    public void requestWithResult(String url, Response result) {

    }

    /**
     * Failures produce no callback, so onStrategyInfoLoaded is the only signal the view gets.
     */
    @Override
    public void onFailure(String message) {

    }

}
