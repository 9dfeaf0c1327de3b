/*
 * Sends the JPush registration id of this device to the server through PushPresenter. The login
 * variant also sends the account uid and token, while the launch variant sends only the id and
 * area. Both read the area id from MyApp, so an area must already be set.
 */
package cn.rennetia.youxiang.utils;

import android.content.Context;
import android.text.TextUtils;

import cn.rennetia.youxiang.base.MyApp;
import cn.rennetia.youxiang.common.AccountManager;
import cn.rennetia.youxiang.ui.person.PushContract;
import cn.rennetia.youxiang.ui.person.p.PushPresenter;
import cn.jpush.android.api.JPushInterface;

import com.orhanobut.logger.Logger;

public class PushUtils {

    public static void loginSaveToken(Context context){
        String rid = JPushInterface.getRegistrationID(context);
        Logger.t("test").i("login id=" + rid);
        // Nothing is sent when the registration id is null or empty.
        if (!TextUtils.isEmpty(rid)){
            PushContract.P presenter = new PushPresenter();
            String areaId = MyApp.getInstance().getArea().getAreaId();
            presenter.loginSaveToken(rid, AccountManager.getUid(), AccountManager.getToken(), areaId);
        }
    }

    public static void launchSaveToken(Context context){
        String rid = JPushInterface.getRegistrationID(context);
        Logger.t("test").i("launch id=" + rid);
        if (!TextUtils.isEmpty(rid)) {
            PushContract.P presenter = new PushPresenter();
            String areaId = MyApp.getInstance().getArea().getAreaId();
            presenter.launchSaveToken(rid, areaId);
        }
    }

}
