/*
 * App-wide constants: credentials for the QQ, SINA and WeChat integrations, location and map
 * defaults, paging and banner timings, a logout broadcast action, external storage folders, the
 * voice-guide distance and preference key, a statistics label and the share-page type codes.
 */
package cn.rennetia.youxiang;

/**
 * 常量
 */
public class Constant {

    //QQ
    public static final String QQ_APP_ID = "YOUR_QQ_APP_ID";
    /**
     * Each key is paired with the id declared just above it, and the SINA pair also needs the
     * redirect URL that follows it.
     */
    public static final String QQ_APP_KEY = "YOUR_QQ_APP_KEY";
    //SINA
    public static final String SINA_APP_ID = "YOUR_SINA_APP_ID";
    public static final String SINA_APP_KEY = "YOUR_SINA_APP_KEY";
    public static final String SINA_APP_REDIRECTURL = "http://sns.whalecloud.com/sina2/callback";
    //WeChat
    public static final String WX_APP_ID = "YOUR_WX_APP_ID";
    public static final String WX_APP_SECRET = "YOUR_WX_APP_SECRET";


    //获取最新位置时最小时间间隔。超过该事件间隔，则重新获取一次位置信息。
    public final static long LOCATION_HOME_REFRESH_TIME = 1000 * 60 * 5;// 5分钟
    //默认的景区内景点详情地图缩放等级
    public static int MAP_LEVEL_DETAIL = 16;
    //默认的景区内导览详情地图缩放等级
    public static int MAP_LEVEL_SPOT_GUIDE = 15;

    // 是否在景点范围内
    public static int AREA_STATUS = 0;

    //分页常量，普通列表
    public static final int DEFAULT_PAGE_SIZE = 20;//默认每页显示20个
    public static final int DEFAULT_HORIZONTAL_PAGE_SIZE = 4;//横向列表默认每页显示4个
    /**
     * 5 * 1000 gives 5000 milliseconds, so the banner moves on every five seconds.
     */
    public static final int DEFAULT_BANNER_TIME_SPACE = 5 * 1000;//默认轮播间隔，毫秒

    //总控logout广播
    public static final String ACTION_LOGOUT = "cn.rennetia.youxiang.logout";

    /**
     * Every folder below is built from this root by string concatenation, so
     * EXTRA_STORAGE_OUTPUT_THUMBNAIL resolves to "/youxiang2/output/thumbnail", and changing the
     * root moves every derived folder with it.
     */
    public final static String EXTRA_STORAGE_ROOT = "/youxiang2";
    public final static String EXTRA_STORAGE_SOUND_FILE = EXTRA_STORAGE_ROOT + "/sounds";
    public final static String EXTRA_STORAGE_SPOT_MARKER = EXTRA_STORAGE_ROOT + "/marker";
    public final static String EXTRA_STORAGE_OUTPUT = EXTRA_STORAGE_ROOT + "/output";
    public final static String EXTRA_STORAGE_OUTPUT_THUMBNAIL = EXTRA_STORAGE_OUTPUT + "/thumbnail";

    /**景点播放语音，距离单位:米*/
    public final static float DISTANCE_SPOT_VOICE_PLAY = 100.f;

    /**
     * This is the preference key, not the value; the boolean itself is stored under this name.
     */
    public final static String PREF_KEY_VOICE_GUIDE = "pref_key_voice_guide";//开启语音导览，布尔

    public final static String STAT_SERVICE_PV = "访问量";
    /**
     * Share-page type codes run from 1 to 12 with no gaps, and each must keep a distinct value so
     * the types can be told apart.
     */
    public final static int SHARE_HTML_ROOM_TYPE = 1;
    public final static int SHARE_HTML_STRATEGY = 2;
    public final static int SHARE_HTML_SCENICSPOT = 3;
    public final static int SHARE_HTML_SCENICSPOT_SITE = 4;
    public final static int SHARE_HTML_NEWS = 5;
    public final static int SHARE_HTML_HOTEL = 6;
    public final static int SHARE_HTML_PRODUCT = 7;
    public final static int SHARE_HTML_FOOD = 8;
    public final static int SHARE_HTML_GAME = 9;
    public final static int SHARE_HTML_CAR = 10;
    public final static int SHARE_HTML_SHOOT = 11;
    public final static int SHARE_HTML_ACTIVITY = 12;

}
