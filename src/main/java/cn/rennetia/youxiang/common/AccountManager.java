/*
 * Static facade over UserSession that is reached through the application instance on every call,
 * so nothing is cached and results follow the session at once. getAccount builds its Account from
 * getUid and getToken, and the two return the same value.
 */
package cn.rennetia.youxiang.common;

import cn.rennetia.youxiang.base.MyApp;
import cn.rennetia.youxiang.baselib.utils.UserSession;

/**
 * 旧版界面读取的登录状态. 它不另存一份：读的就是主程序 {@link UserSession} 的会话，
 * 所以在主程序登录页登录后，旧版界面同样视为已登录；清除帐号即退出主程序的会话.
 * <p>
 * 主程序的会话只有用户 id，没有单独的 token，旧版接口的 token 参数因此用用户 id.
 */
public class AccountManager {

    public static boolean isLogin() {
        return UserSession.isLoggedIn(MyApp.getInstance());
    }

    /**
     * 未登录时为 ""
     */
    public static String getUid() {
        return UserSession.getUid(MyApp.getInstance());
    }

    /**
     * 未登录时为 ""
     */
    public static String getToken() {
        return getUid();
    }

    /**
     * 未登录时返回 null.
     */
    public static Account getAccount() {
        // Checked first, so a logged-out state gives null rather than an Account holding empty
        // strings.
        if (!isLogin()) {
            return null;
        }
        return new Account(getUid(), getToken());
    }

    /**
     * 退出登录：清除会话（及主程序注册的退出回调），并丢弃缓存的个人资料.
     */
    public static void cleanAccount() {
        UserSession.clearUserInfo(MyApp.getInstance());
        // The profile cache is cleared here as well, so its data does not outlive the session.
        PersonalManager.cleanPersonal();
    }
}
