/*
 * Holds the server path that both message presenters pass to ServerConfig.buildUrl.
 */
package cn.rennetia.youxiang.push.constants;

public class PushApi {
    //推送详情
    public static final String MSG_DETAIL_PATH = "push/getmsgpushdetail";
}
