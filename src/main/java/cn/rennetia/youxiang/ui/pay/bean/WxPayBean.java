/*
 * Holds the reply to a WeChat Pay order request: a status code with its error description, plus
 * the serial number, sn, signature, nonce string, timestamp, app ID and partner ID. Every field
 * except code is a string. The bean reaches the view through wxPayInfo, and each setter returns
 * this for chaining.
 */
package cn.rennetia.youxiang.ui.pay.bean;

public class WxPayBean {

    /**
     * err_code_des : string
     * code : 0
     * serial_number : string
     * sn : string
     * sign : string
     * noncestr : string
     * timestamp : string
     * appid : string
     * partnerid : string
     */

    private String err_code_des;
    /**
     * An int, so it reads 0 when the reply never sets it.
     */
    private int code;
    private String serial_number;
    private String sn;
    /**
     * sign, noncestr and timestamp are stored only; nothing in this class computes, checks or
     * formats them.
     */
    private String sign;
    private String noncestr;
    private String timestamp;
    /**
     * appid and partnerid are plain holders; their setters store whatever they are given, null
     * included.
     */
    private String appid;
    private String partnerid;

    public String getErr_code_des() {
        return err_code_des;
    }

    public WxPayBean setErr_code_des(String err_code_des) {
        this.err_code_des = err_code_des;
        return this;
    }

    public int getCode() {
        return code;
    }

    public WxPayBean setCode(int code) {
        this.code = code;
        return this;
    }

    public String getSerial_number() {
        return serial_number;
    }

    public WxPayBean setSerial_number(String serial_number) {
        this.serial_number = serial_number;
        return this;
    }

    public String getSn() {
        return sn;
    }

    public WxPayBean setSn(String sn) {
        this.sn = sn;
        return this;
    }

    public String getSign() {
        return sign;
    }

    public WxPayBean setSign(String sign) {
        this.sign = sign;
        return this;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public WxPayBean setNoncestr(String noncestr) {
        this.noncestr = noncestr;
        return this;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public WxPayBean setTimestamp(String timestamp) {
        this.timestamp = timestamp;
        return this;
    }

    public String getAppid() {
        return appid;
    }

    public WxPayBean setAppid(String appid) {
        this.appid = appid;
        return this;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public WxPayBean setPartnerid(String partnerid) {
        this.partnerid = partnerid;
        return this;
    }
}
