/*
 * Loads the community rich-list ranking with one OkGo GET, passing the caller's query params
 * through and letting the JsonCallback parse the reply into a list of RankBean.
 */
package cn.rennetia.youxiang.ui.community.model;

import cn.rennetia.youxiang.net.Api;
import cn.rennetia.youxiang.net.JsonCallback;
import cn.rennetia.youxiang.ui.community.bean.RankBean;
import cn.rennetia.youxiang.ui.community.control.BestRankControl;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.GetRequest;

import java.util.ArrayList;

/**
 * 社区  首页 - 土豪榜
 *
 */

public class BestRankModel implements BestRankControl.M {

    @Override
    public void getBestRankDataListM(HttpParams httpParams, JsonCallback<ArrayList<RankBean>> jsonCallback) {
        // The URL is the fixed server base plus Api.COMMUNITY_RICHLIST; paging or filter values
        // are supplied only through httpParams, nothing is added here.
        String url = "http://www.travel-portal.example:8077/web/api"+Api.COMMUNITY_RICHLIST;
        GetRequest getRequest = OkGo.get(url);
        getRequest.params(httpParams).tag(this).execute(jsonCallback);
    }
}
