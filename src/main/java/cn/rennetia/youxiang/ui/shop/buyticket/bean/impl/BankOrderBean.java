/*
 * Mutable IBankOrderBean whose only field, tn, is stored by setTn and returned unchanged by getTn;
 * it is null until set.
 */
package cn.rennetia.youxiang.ui.shop.buyticket.bean.impl;

import cn.rennetia.youxiang.ui.shop.buyticket.bean.IBankOrderBean;

/**
 * @Description:    银联支付下单信息
 */

public class BankOrderBean implements IBankOrderBean {
    private String tn;

    public void setTn(String tn) {
        this.tn = tn;
    }

    @Override
    public String getTn() {
        return tn;
    }
}
