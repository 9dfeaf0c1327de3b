// Stand-in for OkGo 2 (com.lzy.net:okgo, not served): common request state and the execute flow over okhttp3.
package com.lzy.okgo.request;

import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.HttpParams;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Setters return the concrete request so calls chain. execute runs onBefore on the main thread
 * (posting there first when called from another thread), then builds the okhttp3 request from the
 * parameters as they are at that point, tagged with tag() for OkGo.cancelTag. A non-2xx response
 * fails with an IOException naming the code. Results of IF_NONE_CACHE_REQUEST requests are kept
 * in a small in-memory LRU store keyed by the URL with its query parameters.
 */
public abstract class BaseRequest<R extends BaseRequest> {

    private static final int CACHE_SIZE = 100;
    /**
     * Kept only in memory, holding up to 100 entries that never expire, whereas OkGo 2 stores its
     * cache in a database and lets a request set cacheTime for expiry.
     */
    private static final Map<String, Object> CACHE = new LinkedHashMap<String, Object>(16, 0.75f, true) {
        @Override
        protected boolean removeEldestEntry(Map.Entry<String, Object> eldest) {
            return size() > CACHE_SIZE;
        }
    };

    protected String url;
    protected Object tag;
    protected CacheMode cacheMode = CacheMode.NO_CACHE;
    protected HttpParams params = new HttpParams();
    private long connectTimeout, readTimeout, writeTimeout;
    /** OkGo's retry count when this request was made, as OkGo 2.1 takes it in its constructor. */
    private final int retryCount;

    public BaseRequest(String url) {
        this.url = url;
        this.retryCount = OkGo.getInstance().getRetryCount();
    }

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R cacheMode(CacheMode cacheMode) {
        this.cacheMode = cacheMode;
        return (R) this;
    }

    /** Timeouts of this request alone, in milliseconds; the shared client's stay as they are. */
    @SuppressWarnings("unchecked")
    public R connTimeOut(long connectTimeout) {
        this.connectTimeout = connectTimeout;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R readTimeOut(long readTimeout) {
        this.readTimeout = readTimeout;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R writeTimeOut(long writeTimeout) {
        this.writeTimeout = writeTimeout;
        return (R) this;
    }

    private OkHttpClient client() {
        OkHttpClient client = OkGo.getInstance().getOkHttpClient();
        if (connectTimeout <= 0 && readTimeout <= 0 && writeTimeout <= 0) return client;
        OkHttpClient.Builder builder = client.newBuilder();
        if (connectTimeout > 0) builder.connectTimeout(connectTimeout, TimeUnit.MILLISECONDS);
        if (readTimeout > 0) builder.readTimeout(readTimeout, TimeUnit.MILLISECONDS);
        if (writeTimeout > 0) builder.writeTimeout(writeTimeout, TimeUnit.MILLISECONDS);
        return builder.build();
    }

    @SuppressWarnings("unchecked")
    public R params(HttpParams params) {
        this.params.put(params);
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(Map<String, String> params, boolean... isReplace) {
        this.params.put(params, isReplace);
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(String key, String value, boolean... isReplace) {
        params.put(key, value, isReplace);
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(String key, int value, boolean... isReplace) {
        params.put(key, value, isReplace);
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(String key, long value, boolean... isReplace) {
        params.put(key, value, isReplace);
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(String key, float value, boolean... isReplace) {
        params.put(key, value, isReplace);
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(String key, double value, boolean... isReplace) {
        params.put(key, value, isReplace);
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(String key, char value, boolean... isReplace) {
        params.put(key, value, isReplace);
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(String key, boolean value, boolean... isReplace) {
        params.put(key, value, isReplace);
        return (R) this;
    }

    public String getUrl() {
        return url;
    }

    public HttpParams getParams() {
        return params;
    }

    /** The okhttp3 request to send, built from url and params as they are when called. */
    protected abstract Request generateRequest();

    /** url with the plain parameters appended as an encoded query. */
    protected String urlWithParams() {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, List<String>> entry : params.urlParamsMap.entrySet()) {
            for (String value : entry.getValue()) {
                sb.append(sb.length() == 0 ? "" : "&").append(encode(entry.getKey())).append('=').append(encode(value));
            }
        }
        if (sb.length() == 0) return url;
        return url + (url.indexOf('?') >= 0 ? "&" : "?") + sb;
    }

    private static String encode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }

    public <T> void execute(final AbsCallback<T> callback) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            start(callback);
        } else {
            OkGo.getInstance().getDelivery().post(new Runnable() {
                @Override
                public void run() {
                    start(callback);
                }
            });
        }
    }

    @SuppressWarnings("unchecked")
    private <T> void start(final AbsCallback<T> callback) {
        callback.onBefore(this);
        final String cacheKey = urlWithParams();
        final Call call;
        try {
            call = client().newCall(generateRequest());
        } catch (Exception e) {
            // e.g. a malformed URL: no call could be made
            OkGo.getInstance().logException(e);
            callback.onError(null, null, e);
            callback.onAfter(null, e);
            return;
        }
        if (cacheMode == CacheMode.IF_NONE_CACHE_REQUEST) {
            Object cached;
            synchronized (CACHE) {
                cached = CACHE.get(cacheKey);
            }
            if (cached != null) {
                callback.onCacheSuccess((T) cached, call);
                callback.onAfter((T) cached, null);
                return;
            }
        }
        call.enqueue(new Callback() {
            private int retried;

            @Override
            public void onFailure(Call call, IOException e) {
                if (call.isCanceled()) return;
                if (retried < retryCount) {
                    retried++;
                    call.clone().enqueue(this);
                    return;
                }
                deliverError(callback, call, null, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                final T data;
                try {
                    if (!response.isSuccessful()) {
                        response.close();
                        throw new IOException("HTTP " + response.code() + " " + response.message());
                    }
                    data = callback.convertSuccess(response);
                } catch (Exception e) {
                    if (!call.isCanceled()) deliverError(callback, call, response, e);
                    return;
                }
                if (cacheMode == CacheMode.IF_NONE_CACHE_REQUEST && data != null) {
                    synchronized (CACHE) {
                        CACHE.put(cacheKey, data);
                    }
                }
                deliverSuccess(callback, call, response, data);
            }
        });
    }

    private static <T> void deliverSuccess(final AbsCallback<T> callback, final Call call, final Response response, final T data) {
        OkGo.getInstance().getDelivery().post(new Runnable() {
            @Override
            public void run() {
                if (call.isCanceled()) return;
                callback.onSuccess(data, call, response);
                callback.onAfter(data, null);
            }
        });
    }

    private static <T> void deliverError(final AbsCallback<T> callback, final Call call, final Response response, final Exception e) {
        OkGo.getInstance().logException(e);
        OkGo.getInstance().getDelivery().post(new Runnable() {
            @Override
            public void run() {
                if (call.isCanceled()) return;
                callback.onError(call, response, e);
                callback.onAfter(null, e);
            }
        });
    }
}
