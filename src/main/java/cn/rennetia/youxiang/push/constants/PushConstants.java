/*
 * Holds one action name and the three key names title, message and extras as shared string
 * constants.
 */
package cn.rennetia.youxiang.push.constants;

public class PushConstants {

    public static final String MESSAGE_RECEIVED_ACTION = "cn.rennetia.youxiang.MESSAGE_RECEIVED_ACTION";
    public static final String TITLE = "title";
    public static final String MESSAGE = "message";
    public static final String EXTRAS = "extras";
}
