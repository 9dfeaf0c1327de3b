/*
 * Maps the user's profile: avatar, nickname, sex, birthday, ID card and city name and code, all as
 * strings.
 */
package cn.rennetia.youxiang.model.bean;

/**
 * 用户资料 myinfo/user/getuserinfo 的应答.
 */
public class GetUserInfoBean {

    public String headPortrait;
    public String nickName;
    /**
     * "0" 男，其余女
     */
    public String sex;
    public String birthday;
    public String idCard;
    public String cityName;
    public String cityCode;
}
