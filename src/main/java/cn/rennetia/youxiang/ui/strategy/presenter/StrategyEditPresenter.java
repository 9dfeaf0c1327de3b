/*
 * Submits an edited strategy and tells the view when the edit endpoint replies. The reply is
 * recognised by rebuilding the same endpoint URL, so both copies of the path must match.
 */
package cn.rennetia.youxiang.ui.strategy.presenter;

import android.text.TextUtils;

import cn.rennetia.youxiang.api.ApiClient;
import cn.rennetia.youxiang.baselib.channel.ServerConfig;
import cn.rennetia.youxiang.request.SimpleRequestApi;
import cn.rennetia.youxiang.model.SimpleResponse;
import cn.rennetia.youxiang.model.StrategyBean;
import cn.rennetia.youxiang.ui.strategy.contract.StrategyEditContract;

import com.lzy.okgo.model.Response;

/**
 * 修改攻略
 */

public class StrategyEditPresenter implements SimpleRequestApi, StrategyEditContract.Presenter {

    private StrategyEditContract.View2 view;

    public StrategyEditPresenter(StrategyEditContract.View2 view){
        this.view = view;
    }

    @Override
    public boolean canProceed() {
        return view!=null&&view.isActive();
    }
    /**
     * strategy must be non-null with its request set, because its parameters are read directly.
     */
    @Override
    public void submitEdit(StrategyBean strategy) {
        // The request goes out even when canProceed is false.
        ApiClient.postSignedDefault(ServerConfig.buildUrl("tourstrategy/release/editTourStrategy"), strategy.request.toMap(), this, view.getContext());
    }

    @Override
    public void requestWithCallback(String url, com.lzy.okgo.request.base.Request callback) {

    }

    @Override
    public void requestWithParam(String url, String responseBody) {
        // The body is not inspected before onEditSuccess is called.
        if (TextUtils.equals(ServerConfig.buildUrl("tourstrategy/release/editTourStrategy"), url)) {
            view.onEditSuccess();
        }
    }

    @Override
    public void requestSimple(String url, SimpleResponse response) {

    }

    @Override
    public void requestWithResult(String url, Response result) {

    }

    /**
     * Failures produce no view callback.
     */
    @Override
    public void onFailure(String message) {

    }
}
