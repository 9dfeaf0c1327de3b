package cn.rennetia.youxiang.baselib.model;

/**
 * 登录、第三方登录和刷新"我的"信息时返回的用户信息，由 fastjson 解析.
 * 两个分组在构造时就已创建，未登录时读取也不会为 null.
 */
public class CommonUserInfo {

    public UserInfo userInfo = new UserInfo();

    public OrderInfo orderInfo = new OrderInfo();

    /**
     * 是否有未读消息
     */
    public String hasUnReadMsg;

    /**
     * 只有 "1" 显示直播入口
     */
    public String isShowLive;

    public static class UserInfo {
        /**
         * 用户id，也用作极光推送的别名
         */
        public String id;
        public String nickname;
        public String headportrait;
        /**
         * 游戏币（代金券）数量
         */
        public String vouchernum;
        public String mobilePhone;
    }

    public static class OrderInfo {
        /**
         * 待使用
         */
        public String unuse;
        /**
         * 待付款
         */
        public String unpay;
        /**
         * 待评价
         */
        public String unappraise;
    }
}
