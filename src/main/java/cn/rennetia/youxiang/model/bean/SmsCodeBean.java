/*
 * Carries a verification-code key and a mobile phone number as public strings, each with a plain
 * getter and setter.
 */
package cn.rennetia.youxiang.model.bean;

public class SmsCodeBean {
    //验证码key
    public String key;
    public String mobilePhone;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }
}
