/*
 * Fetches the user's saved scenic spots and saved guides one page at a time, always 20 items per
 * page. Both calls are GET requests tagged with this model for OkGo cancellation.
 */
package cn.rennetia.youxiang.ui.person.m;

import cn.rennetia.youxiang.base.MyApp;
import cn.rennetia.youxiang.ui.person.PersonCollectContract;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;

/**
 * 个人收藏
 */
public class PersonCollectModel implements PersonCollectContract.M {


    /**
     * 景点收藏列表
     */
    @Override
    public void getScenicSpot(String uid, String token, int pageNumber, AbsCallback cb) {
        // getSaftyMyLocation is called twice, once for each coordinate, and its result is not
        // null-checked here; the position is sent so the server can work with the user's current
        // location.
        double curLon = MyApp.getInstance().getSaftyMyLocation().longitude;
        double curLat = MyApp.getInstance().getSaftyMyLocation().latitude;
        OkGo.get("http://www.travelapp.example:8077/web/api/my/collectionArea")
                .tag(this)
                .params("uid", uid)
                .params("token", token)
                .params("pageNumber", pageNumber)
                .params("pageSize", 20)
                .params("lon", curLon)
                .params("lat", curLat)
                .execute(cb);
    }


    /**
     * 攻略收藏列表
     */
    @Override
    public void getStrategy(String uid, String token, int pageNumber, AbsCallback cb) {
        // Shares its endpoint with PersonStrategyModel.getStrategy, but sends type 1 where that
        // class sends type 0.
        OkGo.get("http://www.travelapp.example:8077/web/api/my/collectionStrategy")
                .tag(this)
                .params("uid",uid)
                .params("token",token)
                .params("pageNumber",pageNumber)
                .params("pageSize",20)
                .params("type", 1)
                .execute(cb);
    }
}
