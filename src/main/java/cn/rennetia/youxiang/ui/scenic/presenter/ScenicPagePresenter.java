/*
 * Loads two scenic lists for a page: a nearby list from stored request parameters, and a search
 * list from parameters passed on each call. Both are signed POSTs with this presenter as the
 * callback. requestWithParam parses either reply as ScenicInfo, sending the nearby one to
 * showScenic and the search one to showSearchResult. setScenicInfo must run before refreshScenic,
 * because the nearby request reads the stored scenicInfo.
 */
package cn.rennetia.youxiang.ui.scenic.presenter;

import android.text.TextUtils;

import cn.rennetia.youxiang.api.ApiClient;
import cn.rennetia.youxiang.baselib.channel.ServerConfig;
import cn.rennetia.youxiang.request.SimpleRequestApi;
import cn.rennetia.youxiang.model.ScenicInfo;
import cn.rennetia.youxiang.model.SimpleResponse;
import cn.rennetia.youxiang.ui.scenic.contract.ScenicContract;

import com.alibaba.fastjson.JSON;

public class ScenicPagePresenter implements SimpleRequestApi, ScenicContract.Presenter {
    private ScenicContract.View2 view;
    /**
     * Holds the parameters for the nearby-list request. It is set only by setScenicInfo.
     */
    private ScenicInfo scenicInfo;
    public ScenicPagePresenter(ScenicContract.View2 view) {
        this.view = view;
    }


    /**
     * True only while the view exists and reports itself active; nothing in this class calls it.
     */
    @Override
    public boolean canProceed() {
        return view != null && view.isActive();
    }

    @Override
    public void setScenicInfo(ScenicInfo scenicInfo) {
        this.scenicInfo=scenicInfo;
    }

    @Override
    public void searchScenic(ScenicInfo scenicInfo) {
        // This posts to the page-list endpoint, and the parsed reply goes to showSearchResult.
        ApiClient.postSignedDefault(ServerConfig.buildUrl("secnic/getSecnicPageList"),
                scenicInfo.request.toMap(), this, view.getContext());
    }

    /**
     * Each call reposts the stored parameters unchanged. If setScenicInfo has not run, scenicInfo
     * is null and this throws.
     */
    @Override
    public void refreshScenic() {
        loadCloseScenicPageList();
    }

    private void loadCloseScenicPageList() {
        ApiClient.postSignedDefault(ServerConfig.buildUrl("secnic/getCloseSecnicPageList"),
                scenicInfo.request.toMap(), this, view.getContext());
    }

    @Override
    public void requestWithCallback(String path, com.lzy.okgo.request.base.Request callback) {
        if (TextUtils.equals(ServerConfig.buildUrl("secnic/getCloseSecnicPageList"), path)) {

        }
    }

    @Override
    public void requestWithParam(String path, String response) {
        // Both replies parse into the same ScenicInfo type; only the path decides which view
        // method receives it.
        if (TextUtils.equals(ServerConfig.buildUrl("secnic/getCloseSecnicPageList"), path)) {
            ScenicInfo scenic = JSON.parseObject(response, ScenicInfo.class);
            view.showScenic(scenic);
        } else if(TextUtils.equals(ServerConfig.buildUrl("secnic/getSecnicPageList"), path)){
            ScenicInfo scenic = JSON.parseObject(response, ScenicInfo.class);
            view.showSearchResult(scenic);
        }
    }

    @Override
    public void requestSimple(String path, SimpleResponse simpleResponse) {

    }

    @Override
    public void requestWithResult(String path, com.lzy.okgo.model.Response result) {

    }

    @Override
    public void onFailure(String msg) {

    }

}
