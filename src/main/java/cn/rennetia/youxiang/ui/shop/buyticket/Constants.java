/*
 * Shared constants for the ticket-buying screens: intent extra and result keys passed between
 * activities, action names, app key placeholders and the length of one day in milliseconds.
 */
package cn.rennetia.youxiang.ui.shop.buyticket;

public class Constants {

    public static final String AIR_STATIC_APP_KEY = "YOUR_AIR_STATIC_APP_KEY";
    public static final String AIR_TRAIN_APP_KEY = "YOUR_AIR_TRAIN_APP_KEY";

    /**
     * Holds the same string as ACTION_CHOOSE_TIME, so anything matching on the value treats the
     * two actions as one.
     */
    public static String ACTION_PLANE_TRAIN = "ACTION_CHOOSE_TIME";
    public static String ACTION_SEARCH_DATA = "ACTION_SEARCH_DATA";
    public static String ACTION_CHOOSE_TIME = "ACTION_CHOOSE_TIME";
    public static String ACTION_CHOOSE_TIME_STARTYEAR = "ACTION_CHOOSE_TIME_STARTYEAR";

    public static final String JUMP_ATTR_KET_GO_OUT_ORDER_INFO = "JUMP_ATTR_KET_GO_OUT_ORDER_INFO";
    public static final String JUMP_ATTR_KEY_GO_OUT_TICKET_INFO = "JUMP_ATTR_KEY_GO_OUT_TICKET_INFO";
    public static final String JUMP_ATTR_KEY_CITY = "JUMP_ATTR_KEY_CITY";
    public static final String JUMP_ATTR_KEY_IS_ALWAYS_HIDDEN_LETTER = "JUMP_ATTR_KEY_IS_ALWAYS_HIDDEN_LETTER";
    public static final String RESULT_KEY_CITY_BEAN = "RESULT_KEY_CITY_BEAN";

    /**
     * Computed in int arithmetic as 86,400,000, which fits in an int, then widened to long.
     */
    public static long ONE_DAY_MILLI = 24 * 60 * 60 * 1000;//一天毫秒数
}
