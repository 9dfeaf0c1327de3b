/*
 * Holds a pushed message's title, content and creation time.
 */
package cn.rennetia.youxiang.push.model.bean;

/**
 * 推送消息详情 push/getmsgpushdetail 的应答.
 */
public class MsgDetailBean {

    public String title;
    public String content;
    public String createDate;
}
