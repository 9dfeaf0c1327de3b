/*
 * Loads the community expert list and lets the user collect an entry, each as an OkGo GET with the
 * caller's params. The list reply is parsed into StrategyBean items, the collect reply is left as
 * a String.
 */
package cn.rennetia.youxiang.ui.community.model;

import cn.rennetia.youxiang.net.Api;
import cn.rennetia.youxiang.net.JsonCallback;
import cn.rennetia.youxiang.ui.community.bean.StrategyBean;
import cn.rennetia.youxiang.ui.community.control.SuperManControl;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.GetRequest;

import java.util.ArrayList;

/**
 * 社区  首页 - 达人
 *
 */

public class SuperManModel implements SuperManControl.M {

    @Override
    public void getSuperManDataListM(HttpParams httpParams, JsonCallback<ArrayList<StrategyBean>> jsonCallback) {
        // The base plus Api.COMMUNITY_SUPERMAN gives the list endpoint; the callback receives an
        // ArrayList of StrategyBean, the same bean used for strategy lists.
        String url = "http://www.travel-portal.example:8077/web/api"+Api.COMMUNITY_SUPERMAN;
        GetRequest getRequest = OkGo.get(url);
        getRequest.params(httpParams).tag(this).execute(jsonCallback);
    }

    @Override
    public void getCollectM(HttpParams httpParams, JsonCallback<String> jsonCallback) {
        // Mirrors CommunityModel.getCollectM exactly, hitting Api.COMMUNITY_COLLECT with a tagged
        // GET.
        String url = "http://www.travel-portal.example:8077/web/api" + Api.COMMUNITY_COLLECT;
        GetRequest getRequest = OkGo.get(url);
        getRequest.params(httpParams).tag(this).execute(jsonCallback);
    }
}
