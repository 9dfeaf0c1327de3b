// Stand-in for JPush's Android SDK entry point (not served): no push server is reachable here, so it only records the client-side state.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

public final class JPushInterface {

    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String EXTRA_TITLE = "cn.jpush.android.TITLE";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    public static final String EXTRA_ALERT = "cn.jpush.android.ALERT";
    public static final String EXTRA_NOTIFICATION_TITLE = "cn.jpush.android.NOTIFICATION_CONTENT_TITLE";

    /** Broadcast that carries operation results to the app's JPushMessageReceiver. */
    public static final String ACTION_RECEIVE_MESSAGE = "cn.jpush.android.intent.RECEIVE_MESSAGE";

    /** Error code of an operation made before init. */
    private static final int ERROR_NOT_INITIALIZED = -1;

    /** The error code the push server answers alias and tag operations with: 0 (success) unless a test sets it, e.g. 6002 (timeout). */
    public static volatile int stubErrorCode = 0;

    private static boolean debugMode;
    private static boolean initialized;
    private static boolean stopped;
    private static String alias;
    private static final Set<String> TAGS = new LinkedHashSet<>();

    private JPushInterface() {
    }

    public static synchronized void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static synchronized void init(Context context) {
        initialized = true;
    }

    public static synchronized void stopPush(Context context) {
        stopped = true;
    }

    public static synchronized void resumePush(Context context) {
        stopped = false;
    }

    /** Test hook: the registration ID the push server gave this device; empty (never registered) unless a test sets it. */
    public static volatile String stubRegistrationId = "";

    /** Empty until the device registers with the push server, which never happens here unless a test sets stubRegistrationId. */
    public static String getRegistrationID(Context context) {
        return stubRegistrationId;
    }

    public static synchronized void setAlias(Context context, int sequence, String newAlias) {
        alias = newAlias;
        report(context, "alias", sequence);
    }

    public static synchronized void deleteAlias(Context context, int sequence) {
        alias = null;
        report(context, "alias", sequence);
    }

    public static synchronized void cleanTags(Context context, int sequence) {
        TAGS.clear();
        report(context, "tags", sequence);
    }

    /** Sends the outcome, as the SDK does, to the receiver of this app that handles ACTION_RECEIVE_MESSAGE. */
    private static void report(Context context, String operation, int sequence) {
        Intent intent = new Intent(ACTION_RECEIVE_MESSAGE).setPackage(context.getPackageName());
        intent.putExtra("operation", operation);
        intent.putExtra("sequence", sequence);
        intent.putExtra("errorCode", initialized ? stubErrorCode : ERROR_NOT_INITIALIZED);
        intent.putExtra("alias", alias);
        intent.putStringArrayListExtra("tags", new ArrayList<>(TAGS));
        context.sendBroadcast(intent);
    }
}
