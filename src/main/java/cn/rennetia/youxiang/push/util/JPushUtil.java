/*
 * Process-wide wrapper around JPushInterface that starts, stops and resumes push with the
 * application context, holds the enabled flag MyReceiver checks, and stores the latest custom
 * message and extras delivered over the local broadcast. Alias and tag changes go through
 * PushResultHandler: each call increments its static sequence and sends the new value with a
 * PushRequest. getMessage and getExtras return null until MessageReceiver has handled a broadcast,
 * which requires registerReceiver to have been called first.
 */
package cn.rennetia.youxiang.push.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import cn.rennetia.youxiang.baselib.utils.Logger;
import cn.rennetia.youxiang.baselib.utils.StringUtils;
import cn.jpush.android.api.JPushInterface;

public class JPushUtil {

    private static final String TAG = "JPushUtil";

    public static JPushUtil instance;
    /**
     * Defaults to false, so MyReceiver does not rebroadcast custom messages until setEnabled(true)
     * is called.
     */
    private boolean enabled = false;
    private MessageReceiver messageReceiver;

    private String message;
    private String extras;

    /**
     * Created on the first call and returned on every later call.
     */
    public static JPushUtil getInstance() {
        if (instance == null) {
            instance = new JPushUtil();
        }
        return instance;
    }

    public void init(Context context) {
        JPushInterface.init(context.getApplicationContext());
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void resumePush(Context context) {
        JPushInterface.resumePush(context.getApplicationContext());
    }

    public void stopPush(Context context) {
        JPushInterface.stopPush(context.getApplicationContext());
    }

    /**
     * Each call replaces messageReceiver with a new instance, so unregisterReceiver only removes
     * the most recently registered one.
     */
    public void registerReceiver(Context context) {
        messageReceiver = new MessageReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.setPriority(1000);
        intentFilter.addAction("cn.rennetia.youxiang.MESSAGE_RECEIVED_ACTION");
        LocalBroadcastHelper.getInstance(context).registerReceiver(messageReceiver, intentFilter);
    }

    public void unregisterReceiver(Context context) {
        if (messageReceiver != null) {
            LocalBroadcastHelper.getInstance(context).unregisterReceiver(messageReceiver);
        }
    }

    public class MessageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                if ("cn.rennetia.youxiang.MESSAGE_RECEIVED_ACTION".equals(intent.getAction())) {
                    // Both fields are overwritten on every matching broadcast; extras is null
                    // whenever MyReceiver left it off.
                    message = intent.getStringExtra("message");
                    extras = intent.getStringExtra("extras");
                    StringBuilder showMsg = new StringBuilder();
                    showMsg.append("message : " + message + "\n");
                    if (!PushStringUtil.isEmpty(extras)) {
                        showMsg.append("extras : " + extras + "\n");
                    }
                    Logger.info(showMsg.toString());
                }
            } catch (Exception e) {
            }
        }
    }

    public String getMessage() {
        return message;
    }

    public String getExtras() {
        return extras;
    }

    /**
     * 设置别名
     */
    public void setAlias(String alias, Context context) {
        // A blank alias sends no request and leaves sequence unchanged.
        if (StringUtils.isNotBlank(alias)) {
            // sequence is incremented before the request is sent, so each request carries a new
            // value; e.g. if it was 4, this request is sent with 5.
            PushResultHandler.sequence++;

            PushResultHandler.PushRequest pushRequest = new PushResultHandler.PushRequest();
            pushRequest.type = PushResultHandler.TYPE_SET_ALIAS;
            pushRequest.alias = alias;
            pushRequest.resultRequired = true;
            PushResultHandler.getInstance().sendRequest(context.getApplicationContext(), PushResultHandler.sequence, pushRequest);
        } else {
            Logger.info("alias is null, set alias fail");
        }
    }

    /**
     * 删除别名
     */
    public void deleteAlias(Context context) {
        PushResultHandler.sequence++;

        PushResultHandler.PushRequest pushRequest = new PushResultHandler.PushRequest();
        pushRequest.type = PushResultHandler.TYPE_DELETE_ALIAS;
        // alias is left null because deletion names no alias.
        pushRequest.alias = null;
        pushRequest.resultRequired = true;
        PushResultHandler.getInstance().sendRequest(context.getApplicationContext(), PushResultHandler.sequence, pushRequest);
    }

    /**
     * 删除tags
     */
    public void deleteTags(Context context) {
        PushResultHandler.sequence++;

        PushResultHandler.PushRequest pushRequest = new PushResultHandler.PushRequest();
        pushRequest.type = PushResultHandler.TYPE_DELETE_TAGS;
        // Only the type differs from deleteAlias; no tag list is set on the request.
        pushRequest.alias = null;
        pushRequest.resultRequired = true;
        PushResultHandler.getInstance().sendRequest(context.getApplicationContext(), PushResultHandler.sequence, pushRequest);
    }
}
