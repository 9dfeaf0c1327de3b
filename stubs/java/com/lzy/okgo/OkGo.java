// Stand-in for OkGo 2 (com.lzy.net:okgo, not served): entry point and shared okhttp3 client, callbacks on the main thread.
package com.lzy.okgo;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.io.IOException;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

import okhttp3.Call;
import okhttp3.Dispatcher;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * One shared OkHttpClient (60 s connect/read/write timeouts until changed; a failed transport is
 * retried up to 3 times until setRetryCount says otherwise). The setters change the client for
 * every later request, and all clients share one Dispatcher, so cancelTag reaches every call.
 *
 * getContext(): the app may call init(Application) once; the tree never does, so without it the
 * current Application is looked up reflectively through android.app.ActivityThread
 * .currentApplication() (public since API 1, hidden from the SDK) and kept once found.
 */
public class OkGo {

    public static final long DEFAULT_MILLISECONDS = 60000;

    private static volatile Application context;

    private final Handler delivery = new Handler(Looper.getMainLooper());
    private final OkHttpClient.Builder builder;
    private OkHttpClient client;
    private int retryCount = 3;

    private boolean debugInstalled;
    private volatile Logger logger;
    private volatile Level logLevel = Level.INFO;
    private volatile boolean logException;

    private OkGo() {
        builder = new OkHttpClient.Builder()
                .dispatcher(new Dispatcher())
                .connectTimeout(DEFAULT_MILLISECONDS, TimeUnit.MILLISECONDS)
                .readTimeout(DEFAULT_MILLISECONDS, TimeUnit.MILLISECONDS)
                .writeTimeout(DEFAULT_MILLISECONDS, TimeUnit.MILLISECONDS);
    }

    private static class Holder {
        private static final OkGo INSTANCE = new OkGo();
    }

    public static OkGo getInstance() {
        return Holder.INSTANCE;
    }

    public static void init(Application app) {
        context = app;
    }

    public static Context getContext() {
        if (context == null) {
            try {
                Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
                if (app instanceof Application) context = (Application) app;
            } catch (Exception ignored) {
            }
        }
        if (context == null) {
            throw new IllegalStateException("No Application yet: call OkGo.init(Application) first");
        }
        return context;
    }

    public static GetRequest get(String url) {
        return new GetRequest(url);
    }

    public static PostRequest post(String url) {
        return new PostRequest(url);
    }

    public Handler getDelivery() {
        return delivery;
    }

    public synchronized OkHttpClient getOkHttpClient() {
        if (client == null) client = builder.build();
        return client;
    }

    public int getRetryCount() {
        return retryCount;
    }

    /**
     * Logs each request and its response code under the java.util.logging logger named tag at
     * level; with isLogException, failures delivered to onError are logged too.
     */
    public synchronized OkGo debug(String tag, Level level, boolean isLogException) {
        logger = Logger.getLogger(tag);
        logLevel = level;
        logException = isLogException;
        if (!debugInstalled) {
            debugInstalled = true;
            builder.addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Request request = chain.request();
                    log("--> " + request.method() + " " + request.url());
                    long start = System.nanoTime();
                    Response response = chain.proceed(request);
                    log("<-- " + response.code() + " " + request.url() + " ("
                            + TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start) + "ms)");
                    return response;
                }
            });
            client = null;
        }
        return this;
    }

    public synchronized OkGo setConnectTimeout(long connectTimeout) {
        builder.connectTimeout(connectTimeout, TimeUnit.MILLISECONDS);
        client = null;
        return this;
    }

    public synchronized OkGo setReadTimeOut(long readTimeOut) {
        builder.readTimeout(readTimeOut, TimeUnit.MILLISECONDS);
        client = null;
        return this;
    }

    public synchronized OkGo setWriteTimeOut(long writeTimeout) {
        builder.writeTimeout(writeTimeout, TimeUnit.MILLISECONDS);
        client = null;
        return this;
    }

    /** How many times a request that failed without a response is sent again; 0 means never. */
    public OkGo setRetryCount(int retryCount) {
        if (retryCount < 0) throw new IllegalArgumentException("retryCount must be >= 0");
        this.retryCount = retryCount;
        return this;
    }

    /** Cancels the queued and running calls whose tag equals tag; they get no further callbacks. */
    public void cancelTag(Object tag) {
        if (tag == null) return;
        Dispatcher dispatcher = getOkHttpClient().dispatcher();
        for (Call call : dispatcher.queuedCalls()) {
            if (tag.equals(call.request().tag())) call.cancel();
        }
        for (Call call : dispatcher.runningCalls()) {
            if (tag.equals(call.request().tag())) call.cancel();
        }
    }

    /** Used by the requests for failures when debug(..., true) is on. */
    public void logException(Exception e) {
        Logger l = logger;
        if (l != null && logException && e != null) l.log(logLevel, e.toString(), e);
    }

    private void log(String message) {
        Logger l = logger;
        if (l != null) l.log(logLevel, message);
    }
}
