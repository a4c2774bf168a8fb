package com.example.meiyue.uikit.business.recent;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.model.RecentContact;

/**
 * Hooks of the recent-conversation list.
 */
public interface RecentContactsCallback {

    /** The list finished loading. */
    void onRecentContactsLoaded();

    /** The total unread count changed. */
    void onUnreadCountChange(int unreadCount);

    /** A conversation row was tapped. */
    void onItemClick(RecentContact recent);

    /** Summary text for a message with an attachment; null keeps the default text. */
    String getDigestOfAttachment(RecentContact recent, MsgAttachment attachment);

    /** Summary text for a tip message; null keeps the default text. */
    String getDigestOfTipMsg(RecentContact recent);
}
