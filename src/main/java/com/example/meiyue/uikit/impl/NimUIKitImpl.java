package com.example.meiyue.uikit.impl;

import android.text.TextUtils;

/**
 * Keeps the IM account of the current session. The login screens store it once the IM login
 * succeeds; it stays null while no IM user is logged in.
 */
public final class NimUIKitImpl {

    private static volatile String sAccount;

    private NimUIKitImpl() {
    }

    public static void setAccount(String account) {
        sAccount = account;
    }

    public static String getAccount() {
        return sAccount;
    }

    /**
     * True once an account has been set for this process.
     */
    public static boolean isLoggedIn() {
        return !TextUtils.isEmpty(sAccount);
    }
}
