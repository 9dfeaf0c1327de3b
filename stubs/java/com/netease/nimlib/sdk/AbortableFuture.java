// Stand-in for Netease NIM's AbortableFuture: the pending answer of a service call.
package com.netease.nimlib.sdk;

public interface AbortableFuture<T> {

    void setCallback(RequestCallback<T> callback);
}
