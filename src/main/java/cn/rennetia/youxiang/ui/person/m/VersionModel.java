/*
 * Asks the server for the latest app version with a GET whose type parameter is fixed to android.
 * The request is tagged with this model, and the reply goes to the caller's callback.
 */
package cn.rennetia.youxiang.ui.person.m;

import cn.rennetia.youxiang.ui.person.VersionContract;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;

/**
 * 最新版本
 */
public class VersionModel implements VersionContract.M {

    @Override
    public void getVersionInfo(AbsCallback callback) {
        OkGo.get("http://www.travelapp.example:8077/web/api/my/version")
                .tag(this)
                .params("type", "android")
                .execute(callback);
    }
}
