/*
 * Sends the cover upload and the strategy release to the server and turns their replies into view
 * callbacks. Both requests go out only while the view is active. requestWithParam routes each
 * reply by comparing its URL with the one each request was built with, so the endpoint strings in
 * the two places must match exactly. Replies that arrive while the view is inactive are dropped.
 */
package cn.rennetia.youxiang.ui.strategy.presenter;

import android.text.TextUtils;

import cn.rennetia.youxiang.api.ApiClient;
import cn.rennetia.youxiang.baselib.channel.ServerConfig;
import cn.rennetia.youxiang.request.SimpleRequestApi;
import cn.rennetia.youxiang.model.ImageUrlBean;
import cn.rennetia.youxiang.model.SimpleResponse;
import cn.rennetia.youxiang.model.StrategyBean;
import cn.rennetia.youxiang.ui.strategy.contract.ReleaseStrategyContract;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.List;

public class ReleaseStrategyPresenter implements ReleaseStrategyContract.Presenter, SimpleRequestApi {

    private ReleaseStrategyContract.View2 view;

    public ReleaseStrategyPresenter(ReleaseStrategyContract.View2 view) {
        this.view = view;
    }

    @Override
    public boolean canProceed() {
        return false;
    }

    @Override
    public void uploadCoverImages(List<String> coverImagePaths) {
        if (view.isActive()){
            // The upload carries no form fields besides the files named in coverImagePaths.
            HashMap<String, String> map = new HashMap<>();
            ApiClient.uploadFiles(ServerConfig.buildUrl("tourstrategy/release/uploadTouristStrategyCoverImage"), map, coverImagePaths, this, view.getContext());
        }
    }

    @Override
    public void submitStrategy(StrategyBean bean) {
        if (view.isActive()){
            ApiClient.postSignedDefault(ServerConfig.buildUrl("tourstrategy/release/addTourStrategy"),bean.request.toMap(),this,view.getContext());
        }
    }

    @Override
    public void requestWithCallback(String url, com.lzy.okgo.request.base.Request callback) {

    }

    @Override
    public void requestWithParam(String url, String responseBody) {
        if (view.isActive()){
            if (TextUtils.equals(ServerConfig.buildUrl("tourstrategy/release/uploadTouristStrategyCoverImage"), url)) {
                // The body is read as an ImageUrlBean, and only its image URL reaches the view.
                ImageUrlBean imageUrlBean = JSON.parseObject(responseBody,ImageUrlBean.class);
                view.showCoverUploaded(imageUrlBean.getImageUrl());
            }else if (TextUtils.equals(ServerConfig.buildUrl("tourstrategy/release/addTourStrategy"),url)){
                StrategyBean bean = JSON.parseObject(responseBody,StrategyBean.class);
                // A body that parses to null shows nothing.
                if (bean != null){
                    view.showStrategyReleased(bean.getId());
                }
            }
        }
    }

    @Override
    public void requestSimple(String url, SimpleResponse response) {

    }

    @Override
    public void requestWithResult(String url, Response result) {

    }

    /**
     * Failure messages are not passed to the view.
     */
    @Override
    public void onFailure(String message) {

    }
}
