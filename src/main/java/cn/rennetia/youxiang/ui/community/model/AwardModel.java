/*
 * Requests the community reward action from the server with a GET built by OkGo, and hands the raw
 * String reply to the caller's JsonCallback.
 */
package cn.rennetia.youxiang.ui.community.model;

import cn.rennetia.youxiang.net.Api;
import cn.rennetia.youxiang.net.JsonCallback;
import cn.rennetia.youxiang.ui.community.control.AwardsControl;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.GetRequest;

/**
 * 社区  打赏
 *
 */

public class AwardModel implements AwardsControl.m {

    @Override
    public void requestAwardM(HttpParams params, JsonCallback<String> jsonCallback) {
        // The path comes from Api.COMMUNITY_ADMIRE appended to the fixed server base; tagging with
        // this model lets pending calls be cancelled by that tag.
        String url = "http://www.travel-portal.example:8077/web/api"+Api.COMMUNITY_ADMIRE;
        GetRequest getRequest = OkGo.get(url);
        getRequest.params(params).tag(this).execute(jsonCallback);
    }
}
