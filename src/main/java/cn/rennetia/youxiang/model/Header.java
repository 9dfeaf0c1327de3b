/*
 * Plain public holder for reqdata, sign, timestamp, ip and version strings.
 */
package cn.rennetia.youxiang.model;

public class Header {
    public String reqdata;
    public String sign;
    public String timestamp;
    public String ip;
    public String version;
}
