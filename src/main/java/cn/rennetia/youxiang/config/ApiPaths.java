/*
 * Central table of server endpoint names as string constants, grouped by feature under numbered
 * section comments. Every value except weatherQueryUrl is a relative path with no host and no
 * leading slash; weatherQueryUrl is a full absolute URL. Each string must match the server's
 * endpoint exactly, so mixed spellings and casing are kept as they stand. Besides the constants
 * there are two non-final statics, requestCounter and replyCommentId, which any code in the
 * process can read and change.
 */
package cn.rennetia.youxiang.config;

/**
 * URL路径 集合
 */
public class ApiPaths {

    /**
     * Not final and starting at 0; nothing in this class changes it, so its value depends entirely
     * on other code.
     */
    public static int requestCounter = 0;

    /** 1 - 首页 相关API */

    //获取首页页面信息
    public static final String indexInfoByAreaCodePath = "home/getIndexInfoByAreaCode";

    //热门景点
    public static final String hotScenicListPath = "secnic/getHotSecnicList";

    //被回复的评论 id，为空时发表新评论
    public static String replyCommentId = "";

    //风景漫图
    //all categroy of city images
    public static final String allCategoryCityImagesPath = "cityimages/getAllCategoryCityImagesList";

    //city images page list
    public static final String cityImagesPageListPath = "cityimages/getCityImagesPageListByCategory";

    //攻略游记page list
    public static final String strategyPageListPath = "tourstrategy/gettourstrategypagelt";

    /** 2 - 首页 -> 更多景点信息 相关API */
    public static final String nearbyScenicPageListPath = "secnic/getCloseSecnicPageList";

    /** 3 - 景点信息详情页(包含门票信息) */
    //景点信息
    public static final String scenicByIdPath = "secnic/getSecnicById";
    //该景点门票信息列表
    public static final String ticketListByScenicIdPath = "secnicticket/getSecnicTicketListBySecnicId";

    /** 4 - 问答 相关API */
    //问答page list
    public static final String questionPageListPath = "qa/getQuestionPageList";

    /** 5 - 某问题下的回答page list */
    public static final String questionDetailsPath = "qa/getQuestionDetails";
    /**
     * Answers are paged from their own endpoint, separate from the question details path just
     * above, under the same qa prefix.
     */
    public static final String answerPageListPath = "qa/getAnswerPageList";


    /** 6 - 登录 */
    public static final String loginPath = "myinfo/user/login";

    /** 第三方登录 */
    public static final String thirdLoginPath = "myinfo/user/thirdlogin";

    /** 是否已绑定手机 */
    public static final String hasBindedPhonePath = "myinfo/user/hasbindedphone";

    /** 绑定手机号 */
    public static final String bindPhoneNumPath = "myinfo/user/bindphonenum";


    /** 7 - 发送验证码 */
    public static final String sendSmsCodePath = "sms/sendsmscode";

    /** 8 - 注册 */
    public static final String registerPath = "myinfo/user/register";

    /** 9 - 忘记密码 */
    //验证手机
    public static final String checkPhoneForResetPath = "myinfo/user/retrievepassword/checkphonenum";
    //重置密码
    public static final String resetPasswordPath = "myinfo/user/retrievepassword";

    /** 10 - 上传图片 */
    public static final String uploadAvatarPath = "myinfo/user/uploaduserheadportrait";
    /** 11 - 新增问题 */
    public static final String addQuestionPath = "qa/addQuestion";
    /** 12 - 增加回答 */
    public static final String addAnswerPath = "qa/addAnswer";
    /** 13 - 刷新用户信息 */
    public static final String refreshMineInfoPath = "myinfo/user/refreshmineinfo";
    /** 14 - 退出登录 */
    public static final String logoffPath = "myinfo/user/logoff";
    /** 15 - 二级评论 -> 三级评论 */
    public static final String addCommentPath = "commentreply/addComment";
    /**
     * addCommentPath creates a new comment while this one replies to an existing one. Both sit
     * under the commentreply prefix.
     */
    public static final String addCommentReplyPath = "commentreply/addCommentReply";
    /**
     * Fetched as a single list, unlike the paged reply list on the next line.
     */
    public static final String wonderfulCommentReplyListPath = "commentreply/getWonderfulCommentReplyList";
    /**
     * commentReplyPageListAltPath further down holds this same string, so either constant reaches
     * the same endpoint.
     */
    public static final String commentReplyPageListPath = "commentreply/getCommentReplyPageList";


    /** 18 - 游客信息 增/删/改/查*/
    public static final String touristInfoPageListPath = "myinfo/tourist/gettourinfopagelist";
    /**
     * Add, edit and delete share the myinfo/tourist prefix with the page list above. The short
     * lowercase forms must be kept exactly as written.
     */
    public static final String addTouristInfoPath = "myinfo/tourist/addtourinfo";
    public static final String editTouristInfoPath = "myinfo/tourist/edittourinfo";
    public static final String deleteTouristInfoPath = "myinfo/tourist/deltourinfo";

    /**
     * Unlike the other touristmood paths, the publish path carries an extra release segment. The
     * strategy publish and cover-upload paths do the same.
     */
    public static final String touristMoodPageListPath = "touristmood/getTouristMoodPageList";
    public static final String touristMoodDetailsPath = "touristmood/getTouristMoodDetails";
    public static final String addTouristMoodPath = "touristmood/release/addTouristMood";

     /** 8- 查分组地区*/
    public static final String groupCityListPath = "region/getgorupcitylt";
    /** 城市数据 列表*/
    public static final String cityDataPageListPath = "region/getcitydatapagelt";
    /** 根据地区名查地区*/
    public static final String regionByNamePath = "region/getRegionByRegionName";
    /** 21 - 门票公告 列表*/
   public static final String ticketNoticeBySpotPath = "ticketnotice/getTicketNoticeBySecnicId";
    /**122- 计算门票总价*/
    public static final String countTotalPricePath = "secnicticket/counttotalprice";
    /**
     * Sits beside countTotalPricePath under secnicticket but uses mixed case where that one is all
     * lowercase, so each constant must be copied exactly.
     */
    public static final String confirmPurchasePath = "secnicticket/confirmPurchase";
    /** 223- 门票详情 */
    public static final String ticketInfoByIdPath = "secnicticket/getticketinfobyid";
    /** 24- 退款原因*/
    public static final String addRefundReasonPath = "refund/addrefundreason";
    /** 25- 退款须知*/
    public static final String refundNoticePath = "refund/getrefundnotice";
    /** 23- 评论*/
    public static final String addAppraisePath = "appraise/addappraise";
    /** 26 - 上传攻略封面图 */
    public static final String uploadStrategyCoverImagePath = "tourstrategy/release/uploadTouristStrategyCoverImage";

    /** 发布的问答 pagelist*/
    public static final String myQuestionPageListPath = "qa/getMyQuestionPageList";
    /** 发布的回答 pagelist*/
    public static final String myAnswerPageListPath = "qa/getMyAnswerPageList";
    /** 关注的问题 pagelist*/
    public static final String myAttentionQuestionPageListPath = "qa/getMyAttentionQuestionPageList";

    /** 律法咨询 问题列表 pagelist*/
    public static final String lawQuestionPageListPath = "qa/law/getLawQuestionPageList";

    /** 律法咨询 在线律师列表 pagelist*/
    public static final String onlineLawyerPath = "qa/lawyer/getOnlineLawyer";

    /** 律法咨询 问题详情*/
    public static final String lawQuestionDetailsPath = "qa/law/getLawQuestionDetails";

    /** 律法咨询 采纳回答*/
    public static final String adoptLawAnswerPath = "qa/law/adoptLawAnswer";


    /**
     * Order deletion. The other order paths, for listing, cancelling and buy-ticket info, come
     * further down under the same order prefix.
     */
    public static final String deleteOrderPath = "order/delorder";




    /** 景点 风采 攻略游记 新闻 活动 分享*/
    public static final String shareScenicPath = "secnic/sharesecnic";
    /**
     * Each shareable content type has its own share endpoint under its own feature prefix, not
     * under a common share prefix.
     */
    public static final String shareStrategyPath = "tourstrategy/sharetourstrategy";
    public static final String shareNewsPath = "news/shareNews";
    public static final String shareActivityPath = "activity/shareAct";


    //点赞
    public static final String addThumbPath = "thumb/addThumb";
    /**
     * addThumbAltPath and cancelThumbAltPath further down repeat these two strings exactly.
     */
    public static final String cancelThumbPath = "thumb/cancelThumb";

    /**
     * 关于我们
     */
    public static final String aboutPath = "about/getaboutyx";

    /**
     * 检测app版本更新
     */
    public static final String checkAppVersionPath = "about/checkappversion";


    /**
     * 消息推送 列表
     */
    public static final String pushMessagePageListPath = "push/getmsgpushpagelt";

    /**
     * 删除消息推送
     */
    public static final String deletePushMessagePath = "push/delmsg";


    /**
     * 消息推送 详情
     */
    public static final String pushMessageDetailPath = "push/getmsgpushdetail";


    /**
     * 景点列表
     */
    public static final String scenicPageListPath = "secnic/getSecnicPageList";


    /**
     * 新闻 列表
     */
    public static final String newsPageListPath = "news/getNewsPageList";

    /**
     * 某条新闻详情
     */
    public static final String newsDetailsPath = "news/getNewsDetails";

    /**
     * 我的订单 所有订单 列表
     */
    public static final String allOrderPageListPath = "order/getallorderpagelt";

    /**
     * 活动 列表
     */
    public static final String touractPageListPath = "touract/gettouractpagelt";

    /**
     * 某个活动 详情
     */
    public static final String touractDetailsPath = "touract/gettouractdetails";


    /**
     * 小视频 列表
     */
    public static final String videoPageListPath = "video/getvideopagelt";

    /**
     * 某个小视频 详情
     */
    public static final String videoDetailsPath = "video/getvideodetails";

    /**
     * 收藏/关注
     */
    public static final String addCollectPath = "collect/addCollect";

    /**
     * 取消订单
     */
    public static final String cancelOrderPath = "order/cancelorder";


    /**
     * 获取用户信息
     */
    public static final String getUserInfoPath = "myinfo/user/getuserinfo";

    /**
     * 修改用户信息
     */
    public static final String editUserInfoPath = "myinfo/user/edituserinfo";




    /** 热门问题列表 */
    public static final String hotQuestionListPath = "qa/getHotQuestonList";

    /** 添加攻略 */
    public static final String addStrategyPath = "tourstrategy/release/addTourStrategy";

    /** 修改某条攻略信息 */
    public static final String editStrategyPath = "tourstrategy/release/editTourStrategy";

    /** 取消关注 */
    public static final String deleteCollectPath = "collect/deleteCollect";

    /** 取消关注某个问题 */
    public static final String cancelQuestionAttentionPath = "qa/cancleAttentionQuestion";

    /** 获取景点介绍 */
    public static final String scenicSpotListPath = "secnicspot/getSecnicSpotList";

    /** 根据id获取攻略 */
    public static final String strategyByIdPath = "tourstrategy/gettourstrategybyid";

    /** 判断是否收藏过该数据 */
    public static final String isCollectedPath = "collect/iscollectorattent";

    /** 判断是否已经点赞 */
    public static final String isThumbPath = "thumb/isthumb";

    /** 点赞 */
    public static final String addThumbAltPath = "thumb/addThumb";

    /**
     * Same value as cancelThumbPath, just as addThumbAltPath equals addThumbPath on the line
     * above.
     */
    public static final String cancelThumbAltPath = "thumb/cancelThumb";

    /** 采纳答案 */
    public static final String adoptAnswerPath = "qa/adoptAnswer";

    /** 关注问题 */
    public static final String attentionQuestionPath = "qa/attentionQuestion";

    /** 举报 */
    public static final String reportAnswerPath = "qa/reportAnswer";

    /** 下载更新包 */
    public static final String downloadUpdatePackagePath = "about/downloadupdatepackage";

    /** 签到 */
    public static final String signInPath = "myinfo/user/signin";


    /** 天气查询 */
    public static final String weatherQueryUrl = "http://jisutianqi.market.alicloudapi.com/weather/query";
    /** 取消关联 */
    public static final String cancelRelationPath = "userprefer/cancelrelation";
    /** 获取引导页 */
    public static final String bootPageInfoPath = "about/getBootPageInfo";

    /**购票信息**/
    public static final String buyTicketInfoPath = "order/getbuyticketinfo";

    /**
     * 订单支付
     */
    public static final String orderPaymentPath = "payment/orderPayment";



    /** 获取评论回复 列表 */
    public static final String commentReplyPageListAltPath = "commentreply/getCommentReplyPageList";


    /** 用户关注 列表 */
    public static final String attentionPageListPath = "userprefer/getattectionpagelt";

    /** 用户发布 列表 */
    public static final String publishPageListPath = "userprefer/getpublishpagelt";

    /** 用户收藏 列表 */
    public static final String collectPageListPath = "userprefer/getcollectpagelt";
}
