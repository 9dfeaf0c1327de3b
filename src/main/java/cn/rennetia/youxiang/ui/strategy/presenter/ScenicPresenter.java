/*
 * Requests a page of scenic data using parameters from a ScenicInfo and passes the parsed
 * ScenicInfo reply to the view. The reply is matched by rebuilding the same endpoint URL, so the
 * string in loadScenicPage and the one in requestWithParam must stay identical.
 */
package cn.rennetia.youxiang.ui.strategy.presenter;

import android.text.TextUtils;

import cn.rennetia.youxiang.api.ApiClient;
import cn.rennetia.youxiang.baselib.channel.ServerConfig;
import cn.rennetia.youxiang.request.SimpleRequestApi;
import cn.rennetia.youxiang.model.ScenicInfo;
import cn.rennetia.youxiang.model.SimpleResponse;
import cn.rennetia.youxiang.ui.strategy.contract.ScenicContract;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.model.Response;

public class ScenicPresenter implements SimpleRequestApi, ScenicContract.Presenter {
    private ScenicContract.View2 view;

    public ScenicPresenter(ScenicContract.View2 view) {
        this.view = view;
    }

    @Override
    public boolean canProceed() {
        return view!=null&&view.isActive();
    }

    /**
     * scenicInfo must be non-null with its request set, since its parameters are read directly.
     */
    @Override
    public void loadScenicPage(ScenicInfo scenicInfo) {
        // Sent whether or not canProceed holds.
        ApiClient.postSignedDefault(ServerConfig.buildUrl("secnic/getSecnicPageList"),scenicInfo.request.toMap(),this,view.getContext());
    }

    @Override
    public void requestWithCallback(String url, com.lzy.okgo.request.base.Request callback) {

    }

    @Override
    public void requestWithParam(String url, String responseBody) {

        // The reply also reaches the view without a canProceed check.
        if (TextUtils.equals(ServerConfig.buildUrl("secnic/getSecnicPageList"), url)) {
            ScenicInfo scenicInfo = JSON.parseObject(responseBody, ScenicInfo.class);
            view.showScenicPage(scenicInfo);
        }
    }

    @Override
    public void requestSimple(String url, SimpleResponse response) {

    }

    @Override
    public void requestWithResult(String url, Response result) {

    }

    @Override
    public void onFailure(String message) {

    }
}
