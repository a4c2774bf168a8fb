package com.example.meiyue.uikit.api.wrapper;

import android.text.TextUtils;

import com.example.meiyue.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * Text shown in place of a message that its sender took back.
 */
public final class MessageRevokeTip {

    private MessageRevokeTip() {
    }

    /**
     * "你" when the current IM account took the message back, otherwise the revoking account;
     * "对方" when the account is unknown.
     */
    public static String getRevokeTipContent(IMMessage item, String revokeAccount) {
        String who;
        if (!TextUtils.isEmpty(revokeAccount) && revokeAccount.equals(NimUIKitImpl.getAccount())) {
            who = "你";
        } else if (!TextUtils.isEmpty(revokeAccount)) {
            who = revokeAccount;
        } else {
            who = "对方";
        }
        return who + "撤回了一条消息";
    }
}
