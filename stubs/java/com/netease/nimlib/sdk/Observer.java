// Stand-in for the NetEase NIM SDK 6.x (com.netease.nimlib.sdk.Observer), which the registry does not serve: receives SDK events.
package com.netease.nimlib.sdk;

import java.io.Serializable;

public interface Observer<T> extends Serializable {
    void onEvent(T t);
}
