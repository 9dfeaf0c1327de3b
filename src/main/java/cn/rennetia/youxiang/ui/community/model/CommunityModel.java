/*
 * Supplies every network call behind the community home page: main data, tour-circle list,
 * collected strategies, sign-in, collect, report and like. Each method builds a URL from the same
 * server base, sends the caller's params as a GET query through OkGo and hands the reply to the
 * given JsonCallback for parsing. The class keeps no state, so calls can come in any order and
 * each result arrives only through its callback.
 */
package cn.rennetia.youxiang.ui.community.model;

import cn.rennetia.youxiang.net.Api;
import cn.rennetia.youxiang.net.JsonCallback;
import cn.rennetia.youxiang.ui.community.bean.CommunityBean;
import cn.rennetia.youxiang.ui.community.bean.SignBean;
import cn.rennetia.youxiang.ui.community.bean.StrategyBean;
import cn.rennetia.youxiang.ui.community.bean.TourBean;
import cn.rennetia.youxiang.ui.community.control.CommunityControl;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.GetRequest;

import java.util.ArrayList;

/**
 * 社区  首页
 *
 */

public class CommunityModel implements CommunityControl.m {

    @Override
    public void getCommunityMainDataM(HttpParams httpParams, JsonCallback<CommunityBean> jsonCallback) {
        // The home-page response is parsed by the callback into a single CommunityBean rather than
        // a list.
        String url = "http://www.travel-portal.example:8077/web/api"+Api.COMMUNITY;
        GetRequest getRequest = OkGo.get(url);
        getRequest.params(httpParams).tag(this).execute(jsonCallback);
    }

    @Override
    public void getTourCircleDataM(HttpParams httpParams, JsonCallback<ArrayList<TourBean>> jsonCallback) {
        // This path and the strategy one below are written out in full instead of taken from Api,
        // so changing the server base means editing them here as well.
        String url = "http://www.travel-portal.example:8077/web/api/my/journeyCircle";
        GetRequest getRequest = OkGo.get(url);
        getRequest.params(httpParams).tag(this).execute(jsonCallback);
    }

    @Override
    public void getStrategyDataM(HttpParams httpParams, JsonCallback<ArrayList<StrategyBean>> jsonCallback) {
        String url = "http://www.travel-portal.example:8077/web/api/my/collectionStrategy";
        GetRequest getRequest = OkGo.get(url);
        getRequest.params(httpParams).tag(this).execute(jsonCallback);
    }

    @Override
    public void getSignInM(HttpParams httpParams, JsonCallback<SignBean> jsonCallback) {
        // Sign-in goes through Api.SIGN and parses into SignBean, which the callback receives once
        // the GET completes.
        String url = "http://www.travel-portal.example:8077/web/api" + Api.SIGN;
        GetRequest getRequest = OkGo.get(url);
        getRequest.params(httpParams).tag(this).execute(jsonCallback);
    }

    @Override
    public void getCollectM(HttpParams httpParams, JsonCallback<String> jsonCallback) {
        // Uses the same Api.COMMUNITY_COLLECT endpoint as SuperManModel.getCollectM, so both
        // screens hit one server action.
        String url = "http://www.travel-portal.example:8077/web/api" + Api.COMMUNITY_COLLECT;
        GetRequest getRequest = OkGo.get(url);
        getRequest.params(httpParams).tag(this).execute(jsonCallback);
    }

    @Override
    public void postReportJourney(HttpParams httpParams, JsonCallback<String> jsonCallback) {
        // Though named post, this is sent as a GET with the params in the query, like every
        // request in this class.
        String url = "http://www.travel-portal.example:8077/web/api" + Api.COMMUNITY_REPORT_JOURNEYCIRCLE;
        GetRequest getRequest = OkGo.get(url);
        // No tag is set on this request, so cancelling requests by this model's tag does not
        // affect the report call.
        getRequest.params(httpParams).execute(jsonCallback);
    }

    @Override
    public void postLikeJourney(HttpParams params, JsonCallback<String> jsonCallback) {
        // Shares the Api.COMMUNITY_LIKE endpoint with StrategyDetailsModel.requestLikeM; the
        // String reply is left to the caller to interpret.
        String url = "http://www.travel-portal.example:8077/web/api" + Api.COMMUNITY_LIKE;
        GetRequest getRequest = OkGo.get(url);
        getRequest.params(params).tag(this).execute(jsonCallback);
    }
}
