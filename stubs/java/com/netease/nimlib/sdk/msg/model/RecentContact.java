// Stand-in for the NetEase NIM SDK 6.x (msg.model.RecentContact): one entry of the recent-conversation list.
package com.netease.nimlib.sdk.msg.model;

public interface RecentContact {
}
