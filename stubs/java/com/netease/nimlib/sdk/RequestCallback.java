// Stand-in for the NetEase NIM SDK 6.x (com.netease.nimlib.sdk.RequestCallback): result of an asynchronous SDK request.
package com.netease.nimlib.sdk;

public interface RequestCallback<T> {
    void onSuccess(T param);

    void onFailed(int code);

    void onException(Throwable exception);
}
