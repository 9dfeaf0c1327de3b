/*
 * Sends JPush alias and tag operations keyed by a sequence number and matches their results back
 * by that number. A request with resultRequired set is stored in pending before the SDK call. The
 * four handle methods all pass to handleResult. That method drops the entry on success or on a
 * lasting error. On timeout or busy while online, it posts the same request to the main-thread
 * handler to be resent after 60 seconds. The resend goes through sendRequest again, which puts the
 * entry back under the same number. All state lives in the singleton: the pending map and the
 * context stored by the latest sendRequest.
 */
package cn.rennetia.youxiang.push.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.SparseArray;

import cn.rennetia.youxiang.baselib.utils.Logger;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;

/**
 * 发送极光推送的别名、标签操作，并处理 MyJPushMessageReceiver 转来的操作结果.
 * 每个请求带一个序号（调用方先把 {@link #sequence} 加一再发送），结果按序号对应回请求.
 * 需要结果的请求在超时或服务繁忙时，联网状态下 60 秒后用同一序号重发.
 */
public class PushResultHandler {

    private static final String TAG = "PushResultHandler";

    /**
     * 设置别名
     */
    public static final int TYPE_SET_ALIAS = 2;
    /**
     * 清除全部标签
     */
    public static final int TYPE_DELETE_TAGS = 3;
    /**
     * 删除别名
     */
    public static final int TYPE_DELETE_ALIAS = 5;

    /**
     * 极光：请求超时
     */
    private static final int ERROR_TIMEOUT = 6002;
    /**
     * 极光：服务繁忙，稍后重试
     */
    private static final int ERROR_BUSY = 6014;

    private static final int MSG_RETRY = 1;
    /**
     * Sixty seconds, written in milliseconds: 60 × 1000 = 60000.
     */
    private static final long RETRY_DELAY_MS = 60 * 1000;

    /**
     * 最近使用的请求序号
     */
    public static int sequence = 1;

    private static PushResultHandler instance;

    /**
     * 等待结果的请求，以序号为键
     */
    private final SparseArray<PushRequest> pending = new SparseArray<>();

    private Context context;

    /**
     * Retries are delivered on the main thread and reuse the context saved by the latest
     * sendRequest, not the one that reported the failure.
     */
    private final Handler retryHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // A message whose obj is not a PushRequest, or that arrives before any context was
            // stored, is dropped without a resend.
            if (msg.what == MSG_RETRY && msg.obj instanceof PushRequest && context != null) {
                sendRequest(context, msg.arg1, (PushRequest) msg.obj);
            }
        }
    };

    public static class PushRequest {
        /**
         * 操作类型，见 TYPE_ 常量
         */
        public int type;
        public String alias;
        /**
         * 为 true 时保留请求直到收到结果，失败可重试
         */
        public boolean resultRequired;
    }

    private PushResultHandler() {
    }

    public static synchronized PushResultHandler getInstance() {
        if (instance == null) {
            instance = new PushResultHandler();
        }
        return instance;
    }

    /**
     * The caller chooses the sequence. Reusing a number still pending replaces that entry, so the
     * earlier request's result would be matched to the new one.
     */
    public void sendRequest(Context context, int sequence, PushRequest request) {
        if (context == null || request == null) {
            Logger.warn(TAG, "push request ignored: context or request is null");
            return;
        }
        // Stored before dispatch so that a retry posted later can resend even if no Context is at
        // hand then.
        this.context = context.getApplicationContext();
        // Requests without resultRequired are never stored, so their results reach handleResult
        // and are ignored there.
        if (request.resultRequired) {
            // Put before the SDK call so that a result arriving immediately finds its entry.
            pending.put(sequence, request);
        }
        switch (request.type) {
            case TYPE_SET_ALIAS:
                JPushInterface.setAlias(this.context, sequence, request.alias);
                break;
            case TYPE_DELETE_TAGS:
                JPushInterface.cleanTags(this.context, sequence);
                break;
            case TYPE_DELETE_ALIAS:
                JPushInterface.deleteAlias(this.context, sequence);
                break;
            default:
                // An unknown type removes the entry just stored, so it never waits for a result
                // that cannot come.
                pending.remove(sequence);
                Logger.warn(TAG, "unsupported push request type " + request.type);
                break;
        }
    }

    /**
     * The tag, check-tag, alias and mobile-number handlers differ only in what they log; each
     * defers to handleResult.
     */
    public void handleTagResult(Context context, JPushMessage message) {
        Logger.info(TAG, "tag result, sequence " + message.getSequence() + ", tags " + message.getTags()
                + ", error " + message.getErrorCode());
        handleResult(context, message);
    }

    public void handleCheckTagResult(Context context, JPushMessage message) {
        Logger.info(TAG, "check tag result, sequence " + message.getSequence() + ", error " + message.getErrorCode());
        handleResult(context, message);
    }

    public void handleAliasResult(Context context, JPushMessage message) {
        Logger.info(TAG, "alias result, sequence " + message.getSequence() + ", alias " + message.getAlias()
                + ", error " + message.getErrorCode());
        handleResult(context, message);
    }

    public void handleMobileResult(Context context, JPushMessage message) {
        Logger.info(TAG, "mobile number result, sequence " + message.getSequence() + ", error " + message.getErrorCode());
        handleResult(context, message);
    }

    /**
     * 成功或不可重试的失败时移除请求；超时或服务繁忙且联网时 60 秒后重发.
     */
    private void handleResult(Context context, JPushMessage message) {
        int seq = message.getSequence();
        PushRequest request = pending.get(seq);
        // The sequence is unknown when the request did not ask for a result or its outcome was
        // already handled.
        if (request == null) {
            return;
        }
        int errorCode = message.getErrorCode();
        // For example, 6002 while online posts a retry and keeps the entry; 6002 while offline
        // removes it and logs an error; code 0 removes it silently.
        if ((errorCode == ERROR_TIMEOUT || errorCode == ERROR_BUSY) && isConnected(context)) {
            // arg1 carries the sequence and obj the request, which handleMessage passes back to
            // sendRequest.
            Message retry = retryHandler.obtainMessage(MSG_RETRY, seq, 0, request);
            retryHandler.sendMessageDelayed(retry, RETRY_DELAY_MS);
        } else {
            pending.remove(seq);
            if (errorCode != 0) {
                Logger.error(TAG, "push request " + seq + " failed, error " + errorCode);
            }
        }
    }

    /**
     * Reports no network when the context, the connectivity service or the active network is
     * missing.
     */
    private boolean isConnected(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
