/*
 * Keeps one profile in static fields together with the uid that was current when it was stored.
 * getPersonal compares that uid with the live session and drops the cache on a mismatch or a
 * logout.
 */
package cn.rennetia.youxiang.common;

import cn.rennetia.youxiang.ui.person.bean.Personal;

/**
 * 当前登录用户个人资料（/web/api/my/getPersonalData）的内存缓存. 资料记下它所属的用户 id，
 * 会话换了用户或已退出时不再返回旧资料.
 */
public class PersonalManager {

    private static Personal personal;
    private static String owner;

    /**
     * 没有当前用户的资料时返回 null.
     */
    public static synchronized Personal getPersonal() {
        // Example: the profile was cached for uid "7" and the session is now "9", so the cache is
        // cleared and null is returned.
        if (personal != null && (!AccountManager.isLogin() || !AccountManager.getUid().equals(owner))) {
            personal = null;
            owner = null;
        }
        return personal;
    }

    public static synchronized void setPersonal(Personal p) {
        personal = p;
        owner = p == null ? null : AccountManager.getUid();
    }

    public static boolean isNotEmpty() {
        return getPersonal() != null;
    }

    public static synchronized void cleanPersonal() {
        personal = null;
        owner = null;
    }
}
