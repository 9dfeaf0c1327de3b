package cn.rennetia.youxiang.model.bean;

/**
 * 退票须知 refund/getrefundnotice 和关于我们 about/getaboutyx 的应答. content 是 HTML.
 */
public class RefundNoticeBean {

    public String title;
    public String content;
}
