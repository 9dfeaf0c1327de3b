/*
 * Handles broadcasts from the JPush SDK: it logs each intent with its extras, forwards custom
 * messages to the in-app local broadcast through sendLocalBroadcast, and opens one of two pages
 * through RouterUtils when the user taps a notification. Registration, notification-received,
 * rich-push and connection intents are only logged. Any exception thrown while handling an intent
 * is caught and ignored in onReceive, so a bad payload ends handling without any further effect.
 */
package cn.rennetia.youxiang.push.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.rennetia.youxiang.baselib.utils.RouterUtils;
import cn.rennetia.youxiang.baselib.utils.Logger;
import cn.rennetia.youxiang.push.util.JPushUtil;
import cn.rennetia.youxiang.push.util.LocalBroadcastHelper;
import cn.rennetia.youxiang.push.util.PushStringUtil;

import com.alibaba.fastjson.JSON;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class MyReceiver extends BroadcastReceiver {
    private static final String TAG = "JPush-MyReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            Bundle bundle = intent.getExtras();
            // bundleToString iterates bundle.keySet(), so an intent with no extras throws here and
            // the catch below ends handling before any action is matched.
            Logger.info(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + bundleToString(bundle));

            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                // The registration id is only logged; nothing here stores it.
                String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
                Logger.info(TAG, "[MyReceiver] 接收Registration Id : " + regId);

            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
                Logger.info(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
                // Custom messages are the only intents passed on inside the app, and
                // sendLocalBroadcast drops them unless JPushUtil is enabled.
                sendLocalBroadcast(context, bundle);

            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                Logger.info(TAG, "[MyReceiver] 接收到推送下来的通知");
                Logger.info(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + bundle.getInt("cn.jpush.android.NOTIFICATION_ID"));

            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                Logger.info(TAG, "[MyReceiver] 用户点击打开了通知");
                Logger.info("接收到通知extra", bundle.getString("cn.jpush.android.EXTRA"));
                // EXTRA is parsed as JSON with fastjson: type "1" opens the web-view page, any
                // other value, including a missing type, opens the detail page, and both pages
                // receive the whole bundle. If EXTRA is absent or not valid JSON the parse or
                // getString throws, the catch takes it, and no page opens.
                if (TextUtils.equals("1", JSON.parseObject(bundle.getString("cn.jpush.android.EXTRA")).getString("type"))) {
                    RouterUtils.navigate("/pushlib/PushMsgWebViewActivity", "bundle", bundle);
                } else {
                    RouterUtils.navigate("/pushlib/PushMsgDetailActivity", "bundle", bundle);
                }
            } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
                Logger.info(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));
            } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
                // Defaults to false when the intent carries no connection extra.
                boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
                Logger.debug(TAG, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
            } else {
                Logger.info(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
            }
        } catch (Exception e) {

        }

    }

    // 将所有的 intent extra 数据拼接为字符串
    private static String bundleToString(Bundle bundle) {
        // Each key becomes a "\nkey:..., value:..." line; the notification id and connection flag
        // are read with their typed getters and every other key with the generic bundle.get.
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                // An empty or absent EXTRA is skipped with a warning, so it adds no line at all.
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    Logger.warn(TAG, "This message has no Extra data");
                    continue;
                }

                try {
                    // Each top-level field of EXTRA gets its own line under the EXTRA key, e.g.
                    // {"type":"1"} gives "key:cn.jpush.android.EXTRA, value: [type - 1]"; a JSON
                    // error is only logged and keeps the lines already built.
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it = json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next();
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    Logger.error(TAG, "Get message extra JSON error!");
                }

            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.get(key));
            }
        }
        return sb.toString();
    }

    private void sendLocalBroadcast(Context context, Bundle bundle) {
        // When JPushUtil is not enabled the message is dropped and no broadcast is sent.
        if (JPushUtil.getInstance().isEnabled()) {
            String message = bundle.getString("cn.jpush.android.MESSAGE");
            String extras = bundle.getString("cn.jpush.android.EXTRA");
            Intent msgIntent = new Intent("cn.rennetia.youxiang.MESSAGE_RECEIVED_ACTION");
            msgIntent.putExtra("message", message);
            // extras is attached only when it parses as a JSON object with at least one field;
            // "{}" or invalid JSON leaves it off, and the message is sent either way.
            if (!PushStringUtil.isEmpty(extras)) {
                try {
                    JSONObject extraJson = new JSONObject(extras);
                    if (extraJson.length() > 0) {
                        msgIntent.putExtra("extras", extras);
                    }
                } catch (JSONException e) {
                }

            }
            // JPushUtil.MessageReceiver listens for this action on the same LocalBroadcastHelper
            // once its registerReceiver has been called.
            LocalBroadcastHelper.getInstance(context).sendBroadcast(msgIntent);
        }
    }
}
