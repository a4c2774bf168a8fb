// Stand-in for the NetEase NIM SDK 6.x (msg.MsgService): message service.
package com.netease.nimlib.sdk.msg;

public interface MsgService {
    int getTotalUnreadCount();
}
