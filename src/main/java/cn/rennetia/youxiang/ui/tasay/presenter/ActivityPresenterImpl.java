/*
 * Sends the signed activity page request and turns the JSON reply back into an ActivityInfo for
 * the view. requestActivities posts the request's parameters and registers this object as the
 * callback; the reply arrives in requestWithParam, which acts only when the URL matches the one
 * posted to.
 */
package cn.rennetia.youxiang.ui.tasay.presenter;

import android.text.TextUtils;

import cn.rennetia.youxiang.api.ApiClient;
import cn.rennetia.youxiang.baselib.channel.ServerConfig;
import cn.rennetia.youxiang.request.SimpleRequestApi;
import cn.rennetia.youxiang.model.ActivityInfo;
import cn.rennetia.youxiang.model.SimpleResponse;
import cn.rennetia.youxiang.ui.tasay.contract.ActivityContract;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

/**
 * Activity Presenter
 */

public class ActivityPresenterImpl implements SimpleRequestApi,ActivityContract.ActivityPresenter {

    private ActivityContract.ActivityView view;

    public ActivityPresenterImpl(ActivityContract.ActivityView view) {
        this.view = view;
    }

    @Override
    public boolean canProceed() {
        return view != null && view.isActive();
    }

    @Override
    public void requestActivities(ActivityInfo activityInfo) {
        // Uses view.getContext(), so the view must be non-null here; the same built URL is checked
        // again when the reply comes back.
        ApiClient.postSignedDefault(ServerConfig.buildUrl("touract/gettouractpagelt"), activityInfo.request.toMap(),this,view.getContext());


    }

    @Override
    public void onFailure(String errorMessage) {

    }

    @Override
    public void requestWithCallback(String urlString, Request callback) {
    }

    @Override
    public void requestWithParam(String urlString, String params) {
        // Replies for any other URL are ignored, so a change to the path must be made in both
        // places.
        if (TextUtils.equals(ServerConfig.buildUrl("touract/gettouractpagelt"), urlString)) {
                ActivityInfo info = JSON.parseObject(params, ActivityInfo.class);
                view.showActivities(info);
            }
        }

    @Override
    public void requestSimple(String urlString, SimpleResponse response) {
    }

    @Override
    public void requestWithResult(String urlString, Response response) {
    }
}
