// Stand-in for Umeng share's SHARE_MEDIA (not served): the third-party platforms the app offers, with their app packages.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ("com.tencent.mobileqq"),
    WEIXIN("com.tencent.mm"),
    WEIXIN_CIRCLE("com.tencent.mm"),
    SINA("com.sina.weibo");

    private final String packageName;

    SHARE_MEDIA(String packageName) {
        this.packageName = packageName;
    }

    /** The package of the client app that handles this platform. */
    public String getPackageName() {
        return packageName;
    }
}
