// Stand-in for OkGo 3's model.Response<T> under its obfuscated name com.d.a.j.f (not served): the body or the failure of one call.
package com.d.a.j;

public class f<T> {

    private final T body;
    private final Throwable exception;
    private final okhttp3.Response rawResponse;

    public f(T body, Throwable exception) {
        this(body, exception, null);
    }

    public f(T body, Throwable exception, okhttp3.Response rawResponse) {
        this.body = body;
        this.exception = exception;
        this.rawResponse = rawResponse;
    }

    /** The body (OkGo's body()). */
    public T e() {
        return body;
    }

    @Override
    public String toString() {
        return exception != null ? "Response{failed: " + exception + "}"
                : "Response{" + (rawResponse != null ? rawResponse.code() + " " : "") + "body=" + body + "}";
    }
}
