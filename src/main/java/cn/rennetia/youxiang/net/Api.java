package cn.rennetia.youxiang.net;

/**
 * 旧版社区接口的路径，接在 "http://…:8077/web/api" 后面.
 */
public class Api {

    /** 社区首页：成员数和轮播图 */
    public static final String COMMUNITY = "/community/index";
    /** 每日签到 */
    public static final String SIGN = "/community/sign";
    /** 收藏、取消收藏 */
    public static final String COMMUNITY_COLLECT = "/my/collect";
    /** 举报游圈 */
    public static final String COMMUNITY_REPORT_JOURNEYCIRCLE = "/community/reportJourneyCircle";
    /** 点赞 */
    public static final String COMMUNITY_LIKE = "/community/like";
    /** 轮播图详情页，后面接 id */
    public static final String COMMUNITY_VIEWPAGER = "/community/atlasDetail?id=";
    /** 打赏游币 */
    public static final String COMMUNITY_ADMIRE = "/community/admire";
    /** 排行榜 */
    public static final String COMMUNITY_RICHLIST = "/community/richList";
    /** 达人攻略 */
    public static final String COMMUNITY_SUPERMAN = "/community/superMan";
    /** 攻略详情 */
    public static final String STRATEGY_DETAIL = "/community/strategyDetail";
}
