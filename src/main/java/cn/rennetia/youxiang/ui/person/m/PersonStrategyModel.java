/*
 * Lists the user's own guides and deletes one by id, using GET requests tagged with this model.
 */
package cn.rennetia.youxiang.ui.person.m;

import cn.rennetia.youxiang.ui.person.PersonStrategyContract;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;

/**
 * 个人攻略
 */
public class PersonStrategyModel implements PersonStrategyContract.M {


    /**
     * Sends type 0 to the collectionStrategy endpoint, while PersonCollectModel sends type 1 there
     * for saved guides; pages hold 20 items.
     */
    @Override
    public void getStrategy(String uid, String token, int pageNumber, AbsCallback cb) {
        OkGo.get("http://www.travelapp.example:8077/web/api/my/collectionStrategy")
                .tag(this)
                .params("uid",uid)
                .params("token",token)
                .params("type",0)
                .params("pageNumber",pageNumber)
                .params("pageSize", 20)
                .execute(cb);
    }


    /**
     * The id is sent as strategyId together with uid and token.
     */
    @Override
    public void deleteStrategy(String uid, String token, String id, AbsCallback cb) {
        OkGo.get("http://www.travelapp.example:8077/web/api/my/deleteStrategy")
                .tag(this)
                .params("uid", uid)
                .params("token", token)
                .params("strategyId", id)
                .execute(cb);
    }
}
