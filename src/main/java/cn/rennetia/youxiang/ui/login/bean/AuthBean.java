/*
 * Serializable holder for the user data that a third-party login returns. It is filled and read
 * through its setters and getters, and it can travel inside ThirdBindBean from one screen to the
 * next.
 */
package cn.rennetia.youxiang.ui.login.bean;

import java.io.Serializable;

/**
 * 第三方授权（微信、QQ）返回的用户信息：openId、昵称、性别和头像地址.
 */
public class AuthBean implements Serializable {

    private String uid;
    private String name;
    private String gender;
    private String iconurl;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getIconurl() {
        return iconurl;
    }

    public void setIconurl(String iconurl) {
        this.iconurl = iconurl;
    }
}
