package cn.rennetia.youxiang.model.bean;

/**
 * 是否已绑定手机 myinfo/user/hasbindedphone 的应答. flag "0" 未绑定.
 */
public class CheckIsBindPhoneBean {

    public String flag;
}
