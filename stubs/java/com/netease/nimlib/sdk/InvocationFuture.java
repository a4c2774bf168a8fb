// Stand-in for the NetEase NIM SDK 6.x (com.netease.nimlib.sdk.InvocationFuture): a pending request whose callback is set afterwards.
package com.netease.nimlib.sdk;

public interface InvocationFuture<T> {
    void setCallback(RequestCallback<T> callback);
}
