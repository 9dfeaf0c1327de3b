// Stand-in for OkGo 3's model.Response<T> (not served): the body or the failure of one call.
package com.lzy.okgo.model;

/**
 * Exposes only body(); OkGo 3's Response also offers getException(), code() and isSuccessful().
 */
public class Response<T> {

    private final T body;
    private final Throwable exception;
    private final okhttp3.Response rawResponse;

    public Response(T body, Throwable exception) {
        this(body, exception, null);
    }

    public Response(T body, Throwable exception, okhttp3.Response rawResponse) {
        this.body = body;
        this.exception = exception;
        this.rawResponse = rawResponse;
    }

    public T body() {
        return body;
    }

    @Override
    public String toString() {
        return exception != null ? "Response{failed: " + exception + "}"
                : "Response{" + (rawResponse != null ? rawResponse.code() + " " : "") + "body=" + body + "}";
    }
}
