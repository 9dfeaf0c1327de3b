/*
 * Holds the reply to an Alipay order request: a status code, an error description and the order
 * string. It is passed to the view through aliPayOrderInfo, and each setter returns this so calls
 * can chain.
 */
package cn.rennetia.youxiang.ui.pay.bean;

public class AliPayBean {


    /**
     * err_code_des : string
     * code : 0
     * orderStr : string
     */

    private String err_code_des;
    private int code;
    private String orderStr;

    public String getErr_code_des() {
        return err_code_des;
    }

    public AliPayBean setErr_code_des(String err_code_des) {
        this.err_code_des = err_code_des;
        return this;
    }

    public int getCode() {
        return code;
    }

    public AliPayBean setCode(int code) {
        this.code = code;
        return this;
    }

    public String getOrderStr() {
        return orderStr;
    }

    public AliPayBean setOrderStr(String orderStr) {
        this.orderStr = orderStr;
        return this;
    }
}
