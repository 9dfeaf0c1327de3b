/*
 * Getter-only binding status. Callers decide whether a platform is bound by testing its openId
 * string, which may be null.
 */
package cn.rennetia.youxiang.ui.person.bean;

/**
 * 帐号绑定情况（/web/api/my/binding）：手机号，微信和 QQ 的 openId 与昵称（未绑定为空）.
 */
public class BindInfo {

    private String phone;
    private String wechatOpenId;
    private String wechatName;
    private String qqOpenId;
    private String qqName;

    public String getPhone() {
        return phone;
    }

    public String getWechatOpenId() {
        return wechatOpenId;
    }

    public String getWechatName() {
        return wechatName;
    }

    public String getQqOpenId() {
        return qqOpenId;
    }

    public String getQqName() {
        return qqName;
    }
}
