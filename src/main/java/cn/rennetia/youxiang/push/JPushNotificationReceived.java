/*
 * Broadcast receiver that turns JPush intents into Inbox beans and routes them to
 * InboxDetailActivity. A tapped notification opens the activity at once with the inbox and
 * TYPE_NOTIFICATION. A received custom message is posted as a local notification whose tap opens
 * the same activity. obtainInbox picks the title and body extras that match the type and takes the
 * two message ids from the JSON in EXTRA_EXTRA. Other actions are ignored.
 */
package cn.rennetia.youxiang.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.ui.person.bean.Inbox;
import cn.rennetia.youxiang.ui.person.v.InboxDetailActivity;
import cn.jpush.android.api.JPushInterface;

import com.orhanobut.logger.Logger;

import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class JPushNotificationReceived extends BroadcastReceiver {

    /**
     * Makes obtainInbox read EXTRA_TITLE and EXTRA_MESSAGE.
     */
    public static final int TYPE_MESSAGE = 0;

    /**
     * Makes obtainInbox read the notification title and alert, and is sent as arg_type when a
     * tapped notification opens the activity.
     */
    public static final int TYPE_NOTIFICATION = 1;


    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(action)) {
            Inbox inbox = obtainInbox(intent.getExtras(), TYPE_NOTIFICATION);
            Intent jumpIntent = new Intent(context, InboxDetailActivity.class);
            // A receiver's Context has no activity task, so starting an activity from it needs
            // FLAG_ACTIVITY_NEW_TASK.
            jumpIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            jumpIntent.putExtra("arg_inbox", inbox);
            jumpIntent.putExtra("arg_type", TYPE_NOTIFICATION);
            context.startActivity(jumpIntent);
        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(action)) {
            Inbox inbox = obtainInbox(intent.getExtras(), TYPE_MESSAGE);
            // The activity opens later from the notification's PendingIntent, whose intent carries
            // the inbox but no arg_type.
            buildNotification(context, inbox);
        }
    }


    private Inbox obtainInbox(Bundle bundle, int type) {
        String title = "";
        String msg = "";
        String pushMsgId = "";
        String memberMsgId = "";
        if (type == TYPE_NOTIFICATION) {
            // Bundle.getString returns null for a missing key, so title and msg can end up null
            // rather than empty.
            title = bundle.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE);
            msg = bundle.getString(JPushInterface.EXTRA_ALERT);
        } else if (type == TYPE_MESSAGE) {
            title = bundle.getString(JPushInterface.EXTRA_TITLE);
            msg = bundle.getString(JPushInterface.EXTRA_MESSAGE);
        }
        String extra = bundle.getString(JPushInterface.EXTRA_EXTRA);
        Logger.t("test").i("title=" + title + "\nmsg=" + msg + "\nextra=" + extra);
        // If extra is not valid JSON or lacks an id key, the exception is printed and the ids keep
        // their empty defaults; when only memberMsgId is missing, pushMsgId is still set.
        try {
            JSONObject json = new JSONObject(extra);
            pushMsgId = json.getString("pushMsgId");
            memberMsgId = json.getString("memberMsgId");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Inbox bean = new Inbox();
        bean.setPushMsgId(pushMsgId);
        bean.setMemberMsgId(memberMsgId);
        bean.setTitle(title);
        bean.setContent(msg);

        return bean;
    }

    private void buildNotification(Context context, Inbox inbox) {
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context);
        Intent notifyIntent = new Intent(context, InboxDetailActivity.class);
        notifyIntent.putExtra("arg_inbox", inbox);

        // The notification id is also the request code, so each notification built here gets its
        // own PendingIntent and keeps its own inbox.
        Random random = new Random(System.currentTimeMillis());
        int notifyId = random.nextInt();
        PendingIntent pending = PendingIntent.getActivity(context, notifyId, notifyIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        String title = inbox.getTitle();
        // A null or empty title falls back to the app name.
        if (TextUtils.isEmpty(title)) {
            title = context.getString(R.string.app_name);
        }

        // DEFAULT_ALL asks for the default sound, vibration and lights, and the ticker repeats the
        // content text.
        mBuilder
                .setContentText(inbox.getContent())
                .setContentTitle(title)
                .setDefaults(Notification.DEFAULT_ALL)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentIntent(pending)
                .setTicker(inbox.getContent())
                .setWhen(System.currentTimeMillis());

        Notification notification = mBuilder.build();
        // The assignment replaces whatever flags build() set, leaving only auto-cancel, so a tap
        // dismisses the notification.
        notification.flags = Notification.FLAG_AUTO_CANCEL;
        NotificationManager mNotificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Posting under a random id makes each message add a new notification instead of replacing
        // the previous one.
        mNotificationManager.notify(notifyId, notification);
    }

}
