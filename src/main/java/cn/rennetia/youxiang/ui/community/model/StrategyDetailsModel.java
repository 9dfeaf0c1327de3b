/*
 * Fetches a strategy's detail data and sends a like for it, each as one OkGo GET carrying the
 * caller's params. Detail replies are parsed into StrategyDetailBean by the callback, while the
 * like reply stays a raw String.
 */
package cn.rennetia.youxiang.ui.community.model;

import cn.rennetia.youxiang.net.Api;
import cn.rennetia.youxiang.net.JsonCallback;
import cn.rennetia.youxiang.ui.community.bean.StrategyDetailBean;
import cn.rennetia.youxiang.ui.community.control.StrategyDetailsControl;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.GetRequest;

public class StrategyDetailsModel implements StrategyDetailsControl.m{
    @Override
    public void getStrategyMainDataM(HttpParams httpParams, JsonCallback<StrategyDetailBean> jsonCallback) {
        // The URL is the fixed base plus Api.STRATEGY_DETAIL; which strategy is loaded depends
        // only on the values the caller puts in httpParams.
        String url = "http://www.travel-portal.example:8077/web/api" + Api.STRATEGY_DETAIL;
        GetRequest getRequest = OkGo.get(url);
        getRequest.params(httpParams).tag(this).execute(jsonCallback);
    }

    @Override
    public void requestLikeM(HttpParams httpParams, JsonCallback<String> jsonCallback) {
        // Same Api.COMMUNITY_LIKE endpoint as CommunityModel.postLikeJourney, so a like here and
        // on the home page reach one server action.
        String url = "http://www.travel-portal.example:8077/web/api" + Api.COMMUNITY_LIKE;
        GetRequest getRequest = OkGo.get(url);
        getRequest.params(httpParams).tag(this).execute(jsonCallback);
    }
}
