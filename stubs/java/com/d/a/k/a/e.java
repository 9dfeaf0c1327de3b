// Stand-in for OkGo 3's request.base.Request<T, R> under its obfuscated name com.d.a.k.a.e (not served): names the call handed to the callbacks.
package com.d.a.k.a;

public class e<T, R extends e> {

    private final String url;

    public e(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return "Request{" + url + "}";
    }
}
