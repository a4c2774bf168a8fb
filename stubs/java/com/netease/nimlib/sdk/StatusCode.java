// Stand-in for the NetEase NIM SDK 6.x (com.netease.nimlib.sdk.StatusCode): online status of the IM account.
package com.netease.nimlib.sdk;

public enum StatusCode {
    INVALID, UNLOGIN, NET_BROKEN, CONNECTING, LOGINING, SYNCING, LOGINED, KICKOUT, KICK_BY_OTHER_CLIENT,
    FORBIDDEN, VER_ERROR, PWD_ERROR
}
