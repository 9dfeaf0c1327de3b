/*
 * Runs process-wide setup when Android creates the Application. onCreate first stores the
 * application Context in a static field. It then initialises, in order, the API client, the server
 * environment, ARouter, JPush, the share/network helper, logging, the user info holder, the logout
 * callback and the X5 web core. appContext and userInfo are public statics, so any code in the
 * process can reach them. userInfo gets a fresh CommonUserInfo at startup and again each time the
 * logout callback runs.
 */
package cn.rennetia.youxiang.application;

import android.content.Context;
import android.support.multidex.MultiDexApplication;
import android.util.Log;

import cn.rennetia.youxiang.api.ApiClient;
import cn.rennetia.youxiang.baselib.channel.ServerConfig;
import cn.rennetia.youxiang.baselib.impl.Action;
import cn.rennetia.youxiang.baselib.model.CommonUserInfo;
import cn.rennetia.youxiang.baselib.utils.UserSession;
import cn.rennetia.youxiang.baselib.utils.Logger;
import cn.rennetia.youxiang.config.ChannelConfig;
import cn.rennetia.youxiang.net.ShareHelper;
import cn.rennetia.youxiang.push.util.JPushUtil;
import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tencent.smtt.sdk.QbSdk;

public class TourismApplication extends MultiDexApplication {

    public static Context appContext;
    public static CommonUserInfo userInfo;

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before every init call, so code that runs during those calls can already use
        // getAppContext.
        appContext = getApplicationContext();
        ApiClient.init(this);
        // The environment comes from the compile-time ChannelConfig.CHANNEL constant, so switching
        // server environments means changing that constant and rebuilding.
        initChannel();
        initArouter();
        initJPush();
        initNetwork();
        // Logging is turned off unconditionally here, after the libraries above have been
        // initialised.
        Logger.setDebug(false);
        initUserInfo();
        registerLogoutCallback();
        initX5();
    }

    private void initChannel() {
        ServerConfig.setEnvironment(ChannelConfig.CHANNEL);
    }


    private void initJPush() {
        JPushInterface.setDebugMode(false);
        JPushInterface.init(this);
    }

    private void initArouter() {
        ARouter.init(this);
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static void initUserInfo() {
        userInfo = new CommonUserInfo();
    }

    private void initNetwork() {
        ShareHelper.getInstance().init(this, false);
    }

    private void registerLogoutCallback() {
        UserSession.setLogoutCallback(new Action() {

            @Override
            public void execute() {
                // Nulling and then reinitialising leaves userInfo non-null but empty after logout.
                // This means readers never see null once startup has run.
                userInfo = null;
                initUserInfo();
                // Removes the JPush tags through the static context, since the callback has no
                // Context of its own.
                JPushUtil.getInstance().deleteTags(appContext);
            }
        });
    }

    /**
     * The X5 result only arrives through the callback. onViewInitFinished logs whether the X5 core
     * or the system WebView is in use, and onCoreInitFinished does nothing.
     */
    private void initX5() {    //x5内核初始化接口
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {
            @Override
            public void onViewInitFinished(boolean isX5Core) {
                // 初始化完成回调，为true表示X5加载，否则为系统WebView
                Log.d("app", " onViewInitFinished is " + isX5Core);
            }

            @Override
            public void onCoreInitFinished() {
            }

        };

        //x5内核初始化方法
        QbSdk.initX5Environment(getApplicationContext(), cb);
    }
}
