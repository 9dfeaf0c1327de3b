// Stand-in for OkGo 2 (com.lzy.net:okgo, not served): the request callback, driven by BaseRequest.execute.
package com.lzy.okgo.callback;

import com.lzy.okgo.request.BaseRequest;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Order of calls for one request: onBefore (main thread, before the request is built, so it may
 * still add parameters); then either convertSuccess (background thread) followed by onSuccess
 * (main thread), or onCacheSuccess (main thread) when a stored result is used, or onError (main
 * thread); and last onAfter (main thread) with the result or the exception. downloadProgress is
 * reported on the main thread while a body is being read (see FileCallback). A cancelled request
 * gets no further calls.
 */
public abstract class AbsCallback<T> {

    public void onBefore(BaseRequest request) {
    }

    /** Turns the response into the result. Runs on the background thread; a throw fails the request. */
    public abstract T convertSuccess(Response response) throws Exception;

    public abstract void onSuccess(T t, Call call, Response response);

    /** A stored result was used instead of a request; call is the unsent call. */
    public void onCacheSuccess(T t, Call call) {
    }

    /** response is null when no response arrived (connection failure, timeout). */
    public void onError(Call call, Response response, Exception e) {
    }

    /** t is null and e set after a failure; e is null after success. */
    public void onAfter(T t, Exception e) {
    }

    /** progress is the fraction 0..1 (0 while totalSize is unknown, -1); networkSpeed is bytes per second. */
    public void downloadProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
    }
}
