package com.example.meiyue.uikit.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.example.meiyue.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;

/**
 * Entry points of the app's IM UI kit: login and opening a conversation.
 *
 * The IM itself is an outside service reached through the NIM SDK. The SDK in this build is the
 * offline stand-in (it holds no conversations and has no server to ask), so:
 * - login accepts any non-empty account/token pair as the local session and answers on the main
 *   thread, like the SDK; an incomplete pair is refused with code 302 (the SDK's "wrong account
 *   or token" code);
 * - a conversation screen cannot be opened; the start methods tell the user so and open nothing.
 */
public final class NimUIKit {

    private static final String TAG = "NimUIKit";

    /** The SDK's result code for a refused account/token pair. */
    public static final int CODE_INVALID_ACCOUNT = 302;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private NimUIKit() {
    }

    public static void login(final LoginInfo loginInfo, final RequestCallback<LoginInfo> callback) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (callback == null) {
                    return;
                }
                if (loginInfo == null || TextUtils.isEmpty(loginInfo.getAccount())
                        || TextUtils.isEmpty(loginInfo.getToken())) {
                    callback.onFailed(CODE_INVALID_ACCOUNT);
                    return;
                }
                callback.onSuccess(loginInfo);
            }
        });
    }

    /**
     * The account of the current IM session, or null before login.
     */
    public static String getAccount() {
        return NimUIKitImpl.getAccount();
    }

    /**
     * Opens the one-to-one conversation with account. No chat screen exists in this build.
     */
    public static void startP2PSession(Context context, String account) {
        noChatScreen(context, "p2p:" + account);
    }

    /**
     * Opens the group conversation of teamId. No chat screen exists in this build.
     */
    public static void startTeamSession(Context context, String teamId) {
        noChatScreen(context, "team:" + teamId);
    }

    private static void noChatScreen(Context context, String session) {
        Log.i(TAG, "conversation not available offline: " + session);
        if (context != null) {
            Toast.makeText(context.getApplicationContext(), "聊天功能暂不可用", Toast.LENGTH_SHORT).show();
        }
    }
}
