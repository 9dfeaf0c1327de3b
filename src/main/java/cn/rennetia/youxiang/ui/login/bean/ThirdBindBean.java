/*
 * Serializable carrier that collects the phone-binding data step by step: the phone and the code,
 * the login type with the third-party user data, and finally the password. One object can
 * therefore be handed from screen to screen.
 */
package cn.rennetia.youxiang.ui.login.bean;

import java.io.Serializable;

/**
 * 第三方帐号绑定手机号时，从验证码页带到设置密码页的数据.
 */
public class ThirdBindBean implements Serializable {

    private String phone;
    private String verCode;
    /** 第三方类型：1 微信，3 QQ */
    private int type;
    /**
     * Must itself be Serializable for this object to serialize, and AuthBean is.
     */
    private AuthBean authBean;
    private String password;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getVerCode() {
        return verCode;
    }

    public void setVerCode(String verCode) {
        this.verCode = verCode;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public AuthBean getAuthBean() {
        return authBean;
    }

    public void setAuthBean(AuthBean authBean) {
        this.authBean = authBean;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
