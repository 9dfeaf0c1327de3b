/*
 * Issues the launch screen's two GET requests with OkGo and tags each with this model, so a
 * presenter can cancel both through cancelTag.
 */
package cn.rennetia.youxiang.ui;

import cn.rennetia.youxiang.net.JsonCallback;
import cn.rennetia.youxiang.ui.home.bean.Area;

import com.lzy.okgo.OkGo;

import java.util.List;

public class LaunchModel {

    public void getAds(JsonCallback<List<LaunchAds>> callback) {
        OkGo.get("http://www.travel-guide.example:8077/web/api/my/launcherAd")
                .tag(this)
                .execute(callback);
    }

    /**
     * 初始齐详情数据
     */
    public void loadDetailArea(JsonCallback<Area> callback) {
        OkGo.get("http://www.travel-guide.example:8077/web/api/recommend/loadAreaRecom")
                .tag(this)
                .params("type", 0)
                .execute(callback);
    }
}
