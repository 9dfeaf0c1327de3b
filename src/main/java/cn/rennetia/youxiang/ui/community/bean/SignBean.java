/*
 * Carries a sign-in result: the accumulated day count and today's sign-in flag, both ints that
 * read 0 when unset.
 */
package cn.rennetia.youxiang.ui.community.bean;

/**
 * Description:签到成功
 */

public class SignBean {

    private int signNum; //  累计签到天数
    private int isSign; //  今日是否已签到

    public int getSignNum() {
        return signNum;
    }

    public SignBean setSignNum(int signNum) {
        this.signNum = signNum;
        return this;
    }

    public int getIsSign() {
        return isSign;
    }

    public SignBean setIsSign(int isSign) {
        this.isSign = isSign;
        return this;
    }
}
