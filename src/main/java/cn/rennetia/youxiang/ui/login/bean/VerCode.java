/*
 * One-field response value holding the phone code; it has only a getter.
 */
package cn.rennetia.youxiang.ui.login.bean;

/**
 * /web/api/my/getCode 的返回：发给手机的验证码.
 */
public class VerCode {

    private String phoneCode;

    public String getPhoneCode() {
        return phoneCode;
    }
}
