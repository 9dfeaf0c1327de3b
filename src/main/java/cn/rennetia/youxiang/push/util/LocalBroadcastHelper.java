/*
 * Wraps one process-wide LocalBroadcastManager behind a lazily built singleton. Receivers
 * registered through it hear only intents sent through sendBroadcast here. Each register must be
 * matched by unregister with the same receiver object.
 */
package cn.rennetia.youxiang.push.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

/**
 * 应用内广播，交给 LocalBroadcastManager. 广播不会离开本进程.
 */
public class LocalBroadcastHelper {

    private static LocalBroadcastHelper instance;

    private final LocalBroadcastManager manager;

    private LocalBroadcastHelper(Context context) {
        // The application context is used so the singleton does not keep the first caller's
        // Activity alive.
        manager = LocalBroadcastManager.getInstance(context.getApplicationContext());
    }

    /**
     * Only the first call's context is used; later callers' contexts are ignored once the instance
     * exists.
     */
    public static synchronized LocalBroadcastHelper getInstance(Context context) {
        if (instance == null) {
            instance = new LocalBroadcastHelper(context);
        }
        return instance;
    }

    public void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        manager.registerReceiver(receiver, filter);
    }

    public void unregisterReceiver(BroadcastReceiver receiver) {
        manager.unregisterReceiver(receiver);
    }

    /**
     * 有接收者收到时返回 true.
     */
    public boolean sendBroadcast(Intent intent) {
        return manager.sendBroadcast(intent);
    }
}
