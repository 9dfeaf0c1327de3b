/*
 * Loads the profile shown on the personal centre with one GET request tagged with this model.
 */
package cn.rennetia.youxiang.ui.person.m;

import cn.rennetia.youxiang.ui.person.PersonContract;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;

/**
 * 个人中心
 */
public class PersonModel implements PersonContract.M {

    /**
     * Sends uid and token to the same endpoint that PersonInfoModel uses to reload the profile.
     */
    @Override
    public void getPersonalInfo(String uid, String token, AbsCallback cb) {
        OkGo.get("http://www.travelapp.example:8077/web/api/my/getPersonalData")
                .tag(this)
                .params("uid", uid)
                .params("token", token)
                .execute(cb);
    }
}
