/*
 * Fetches scenic spots for choosing a strategy's title, sending the caller's params as an OkGo
 * POST and letting the callback parse the reply into a list of ScenicSpot.
 */
package cn.rennetia.youxiang.ui.community.model;

import cn.rennetia.youxiang.net.JsonCallback;
import cn.rennetia.youxiang.ui.community.control.WriteStrategyScenicTitleControl;
import cn.rennetia.youxiang.ui.scenicspot.bean.ScenicSpot;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;

/**
 *
 * 攻略   WriteStrategyScenicTitleModel
 */

public class WriteStrategyScenicTitleModel implements WriteStrategyScenicTitleControl.M {

    @Override
    public void getScenicDataM(HttpParams httpParams, JsonCallback<ArrayList<ScenicSpot>> jsonCallback) {
        // Unlike the community list calls, this lookup is a POST, so the params travel in the
        // body; the path is written in full, not taken from Api.
        String url = "http://www.travel-portal.example:8077/web/api/spot/sopt";
        PostRequest mRequest = OkGo.post(url);
        mRequest.params(httpParams).tag(this).execute(jsonCallback);
    }
}
