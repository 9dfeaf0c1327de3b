/*
 * Central table of ARouter paths and integer codes used for navigation. Every path has the
 * two-segment form "/group/Name", and ARouter takes the first segment as the route group, so these
 * paths span the app, pushlib, videolib, map_moudle, map and webcast groups. A path resolves only
 * if it matches the path on some @Route annotation character for character, so a mismatch fails at
 * navigation time, not at compile time. The int constants have no shared meaning within this
 * class, and several values repeat. BUNDLE_KEY and JUMP_DETAIL_KEY are key strings, and one full
 * URL is kept as a literal.
 */
package cn.rennetia.youxiang.baselib.channel;

/**
 * 路由常量
 */
public class RouteConstants {

    /**
     * 推送消息详情
     */
    public static final String PUSH_MSG_DETAIL_PATH = "/pushlib/PushMsgDetailActivity";

    /**
     * 推送消息详情1
     */
    public static final String PUSH_MSG_WEB_VIEW_PATH = "/pushlib/PushMsgWebViewActivity";

    /**
     * 视频录制直播主界面
     */
    public static final String LIVE_STREAMING_PATH = "/videolib/LiveStreamingActivity";

    /**
     * 电影界面
     */
    public static final String FILM_PATH = "/videolib/FilmActivity";

    /**
     * 构建bundle
     */
    public static final String BUNDLE_KEY = "bundle";


    /**
     * 跳转
     */
    public static final int CODE_4 = 4;
    /**
     * CODE_4, CODE_11 and CODE_100 are also declared in AppConstants with the same values;
     * changing the copy in one class does not change the other.
     */
    public static final int CODE_11 = 11;
    /**
     * CODE_10 is declared after CODE_11 but holds the smaller value; declaration order has no
     * effect on the values.
     */
    public static final int CODE_10 = 10;
    public static final int CODE_12 = 12;
    /**
     * From CODE_100 to CODE_120 each value equals the number in its name, forming a run of 21
     * consecutive ints. Changing any value here means renaming the constant to keep the two in
     * step.
     */
    public static final int CODE_100 = 100;
    public static final int CODE_101 = 101;
    public static final int CODE_102 = 102;
    public static final int CODE_103 = 103;
    public static final int CODE_104 = 104;
    public static final int CODE_105 = 105;
    public static final int CODE_106 = 106;
    public static final int CODE_107 = 107;
    public static final int CODE_108 = 108;
    public static final int CODE_109 = 109;
    public static final int CODE_110 = 110;
    /**
     * Holds the same value as CODE_111_UPPER, declared further down, so any comparison against one
     * int matches both.
     */
    public static final int CODE_111 = 111;
    public static final int CODE_112 = 112;
    public static final int CODE_113 = 113;
    public static final int CODE_114 = 114;
    public static final int CODE_115 = 115;
    public static final int CODE_116 = 116;
    public static final int CODE_117 = 117;
    public static final int CODE_118 = 118;
    public static final int CODE_119 = 119;
    public static final int CODE_120 = 120;


    /**
     * 首页大的跳转path
     */
    /**
     * 登录界面
     */
    public static final String LOGIN_PATH = "/app/LoginActivity";

    /**
     * 注册页面
     */
    public static final String REGISTER_PATH = "/app/RegisterActivity";

    /**
     * 修改密码页面
     */
    public static final String MODIFY_PWD_PATH = "/app/ModifyPwdActivity";

    /**
     * 绑定手机界面
     */
    public static final String BIND_PHONE_PATH = "/app/BindPhoneActivity";

    /**
     * 第三方登录去设置密码
     */
    public static final String SET_PWD_PATH = "/app/SetPwdActivity";

    /**
     * 我的问题/问答Activity
     */
    public static final String MY_QUESTION_ANSWER_PATH = "/app/MyQuestionAnswerActivity";

    /**
     * 问答界面通用WebView
     */
    public static final String COMMENT_WEB_VIEW_PATH = "/app/CommentWebViewActivity";

    /**
     * 我的回答
     */
    public static final String MY_ANSWER_PATH = "/app/MyAnswerActivity";

    /**
     * 我要提问
     */
    public static final String ASK_QUESTION_PATH = "/app/AskQuestionActivity";

    /**
     * 添加标签
     */
    public static final String ADD_TAGS_PATH = "/app/AddTagsActivity";

    /**
     * 问答详情
     */
    public static final String ANSWER_DETAIL_PATH = "/app/AnswerDetailActivity";

    /**
     * 功略编写传值
     */
    public static final int CODE_1 = 1;
    /**
     * CODE_1 to CODE_3 continue the run started under the 功略编写传值 comment. The values 1, 2 and 3
     * overlap none of the other int codes in this class.
     */
    public static final int CODE_2 = 2;
    public static final int CODE_3 = 3;

    /**
     * 问答搜索
     */
    public static final String ANSWER_SEARCH_PATH = "/app/AnswerSearchActivity";

    /**
     * 律师详情
     */
    public static final String LAW_DETAIL_PATH = "/app/LawDetailActivity";

    /**
     * 选择城市
     */
    public static final String SELECT_CITY_PATH = "/app/SelectCity";

    /**
     * 圈子通用WebView
     */
    public static final String COMMON_WEB_VIEW_PATH = "/app/CommonWebViewActivity";

    /**
     * 发布
     */
    public static final String PUBLISH_PATH = "/app/PublishActivity";

    /**
     * 圈子详情
     */
    public static final String CIRCLE_DETAIL_PATH = "/app/CircleDetailActivity";

    /**
     * 周边帖子列表
     */
    public static final String AROUND_POS_PATH = "/app/AroundPosActivity";

    /**
     * 评论列表
     */
    public static final String COMMENTS_LIST_PATH = "/app/CommentsListActivity";

    /**
     * 大图浏览
     */
    public static final String VIEW_PAGER_PIC_BROWSE_PATH = "/app/ViewPagerPicBrowseActivity";

    /**
     * 景区页面
     */
    public static final String SCENIC_PATH = "/app/ScenicActivity";

    /**
     * 我的关注
     */
    public static final String MY_ATTENTION_PATH = "/app/MyAttentionActivity";

    /**
     * 我的发表
     */
    public static final String MY_PUBLISH_PATH = "/app/MyPublishActivity";

    /**
     * 通用提示的跳转
     */
    public static final String COMMON_INFO_PATH = "/app/CommonInfoActivity";

    /**
     * 添加通用提示
     */
    public static final String ADD_COMMON_INFO_PATH = "/app/AddCommonInfoActivity";

    /**
     * 景区详情
     */
    public static final String SCENIC_DETAIL_PATH = "/app/ScenicDetailActivity";

    /**
     * 城市攻略
     */
    public static final String STRATEGY_PATH = "/app/StrategyActivity";

    /**
     * 我的购票订单
     */
    public static final String MY_ORDER_PATH = "/app/MyOrderActivity";

    /**
     * 退票订单
     */
    public static final String REFUND_PATH = "/app/RefundActivity";

    /**
     * 评论订单
     */
    public static final String COMMENT_PATH = "/app/CommentActivity";

    /**
     * 更多城市印象页面
     */
    public static final String CITY_IMPRESSION_MORE_PATH = "/app/CityImpressionMoreActivity";

    /**
     * 城市印象
     */
    public static final String CITY_IMPRESSION_PATH = "/app/CityIpmressionActivity";

    /**
     * 天气界面
     */
    public static final String WEATHER_PATH = "/app/WeatherActivity";

    /**
     * 个人中心
     */
    public static final String PERSONAL_INFO_PATH = "/app/PersonalInfoActivity";

    /**
     * 消息中心
     */
    public static final String MSG_CENTER_PATH = "/app/MsgCenterActivity";

    /**
     * 我的收藏
     */
    public static final String MY_COLLECTION_PATH = "/app/MyCollectionActivity";

    /**
     * 消息详情
     */
    public static final String MSG_DETAILS_PATH = "/app/MsgDetailsActivity";

    /**
     * 系统设置
     */
    public static final String SETTINGS_PATH = "/app/SettingActivity";

    /**
     * 编辑攻略
     */
    public static final String GUIDE_PATH = "/app/GuideActivity";

    /**
     * 主界面
     */
    public static final String MAIN_PATH = "/app/MainActivity";

    /**
     * 城市列表
     */
    public static final String CITY_LIST_PATH = "/app/CityListActivity";

    /**
     * 景区购票
     */
    public static final String SCENIC_TICKETS_PATH = "/app/ScenicTicketsActivcity";

    /**
     * A separate route from EDIT_STRATEGY_WEB_VIEW_PATH, although both are in the app group.
     */
    public static final String EDIT_STRATEGY_PATH = "/app/EditStrategyActivity";

    /**
     * Ta说
     */
    public static final String TA_SAY_PATH = "/app/TaSayActivity";

    /**
     * 购买成功界面
     */
    public static final String BUY_SUCCESS_PATH = "/app/BuySuccess";

    /**
     * 景区地图
     */
    public static final String SCENIC_MAP_PATH = "/map_moudle/ScenicMapActivity";

    /**
     * 购票界面
     */
    public static final String BUY_TICKETS_PATH = "/app/BuyTicketsActivity";

    /**
     * 选取景点界面
     */
    public static final String SELECT_SCENIC_PATH = "/app/SelectSceniceActivity";

    /**
     * 侧溢栏
     */
    public static final String DRAWER_PATH = "/app/DrawerActivity";

    /**
     * 视频详情
     */
    public static final String VIDEO_DETAIL_PATH = "/app/VideoDeitailActivity";

    /**
     * 订票提示
     */
    public static final String TICKET_NOTICE_PATH = "/app/TicketNoticeActivity";

    /**
     * 确认购票
     */
    public static final String CONFIRM_BUY_TICKETS_PATH = "/app/ConfirmBuyTicketsActivity";

    /**
     * 编辑攻略的webView
     */
    public static final String EDIT_STRATEGY_WEB_VIEW_PATH = "/app/EditStrategyWebView";

    /**
     * 详情页
     */
    public static final String STRATEGY_DETAIL_PATH = "/app/StrategyDetailActivity";

    /**
     * 直播视频列表
     */
    public static final String LIVE_VIDEO_LIST_PATH = "/webcast/LiveVideoListActivity";

    /**
     * 主播个人中心
     */
    public static final String LIVING_PERSON_CENTER_PATH = "/webcast/LivingPersonCenterActivity";

    /**
     * 我的直播列表
     */
    public static final String MY_LIVE_LIST_PATH = "/webcast/MyLiveListActivity";

    /**
     * 主播排行
     */
    public static final String LIVER_SORT_PATH = "/webcast/LiverSortActivity";

    /**
     * 直播个人信息
     */
    public static final String LIVE_PERSONAL_INFO_PATH = "/webcast/LivePersonalInfoActivity";

    /**
     * Same value as CODE_111. The constants from CODE_208 to CODE_221 then run consecutively with
     * no gap, each value matching its name.
     */
    public static final int CODE_111_UPPER = 111;
    public static final int CODE_208 = 208;
    public static final int CODE_209 = 209;
    public static final int CODE_210 = 210;
    public static final int CODE_211 = 211;
    public static final int CODE_212 = 212;
    public static final int CODE_213 = 213;
    public static final int CODE_214 = 214;
    public static final int CODE_215 = 215;
    public static final int CODE_216 = 216;
    public static final int CODE_217 = 217;
    public static final int CODE_218 = 218;
    public static final int CODE_219 = 219;
    public static final int CODE_220 = 220;
    /**
     * CODE_221 ends the 208 run; the next free value after it is 222.
     */
    public static final int CODE_221 = 221;

    /**
     * 导航主界面
     */
    public static final String NAVIGATION_PATH = "/map/NavigationActivity";

    /**
     * A complete address written as a literal rather than built through ServerConfig.buildUrl, so
     * switching ServerConfig's environment does not change it.
     */
    public static final String RELEASE_STRATEGY_URL = "http://203.0.113.9:8888/tourmobile/tour/mobile/native/tourstrategy/release/toReleasePage";

    /**
     * Key string for an extra. The sender and the receiver must both use this constant for the
     * value to be found.
     */
    public static final String JUMP_DETAIL_KEY = "JUMP_DETAIL";
}
