// Stand-in for OkGo 3's request.base.Request<T, R> (not served): names the call handed to the callbacks.
package com.lzy.okgo.request.base;

public class Request<T, R extends Request> {

    private final String url;

    public Request(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return "Request{" + url + "}";
    }
}
