// Stand-in for the NetEase NIM SDK 6.x (com.netease.nimlib.sdk.NIMClient). The real SDK ships native libraries and talks to NetEase
// servers, so this stand-in is an offline IM client: its services hold no conversations and no teams,
// the unread count is 0, and no online-status event is ever sent.
package com.netease.nimlib.sdk;

import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.Team;

import java.util.ArrayList;
import java.util.List;

public class NIMClient {

    private static boolean sNotificationEnabled = true;
    private static StatusBarNotificationConfig sStatusBarNotificationConfig;

    private static final MsgService MSG_SERVICE = new MsgService() {
        @Override
        public int getTotalUnreadCount() {
            return 0;
        }
    };

    private static final TeamService TEAM_SERVICE = new TeamService() {
        @Override
        public InvocationFuture<List<Team>> queryTeamList() {
            return new InvocationFuture<List<Team>>() {
                @Override
                public void setCallback(RequestCallback<List<Team>> callback) {
                    if (callback != null) {
                        callback.onSuccess(new ArrayList<Team>());
                    }
                }
            };
        }
    };

    private static final AuthServiceObserver AUTH_SERVICE_OBSERVER = new AuthServiceObserver() {
        @Override
        public void observeOnlineStatus(Observer<StatusCode> observer, boolean register) {
            // no connection, so the status never changes
        }
    };

    @SuppressWarnings("unchecked")
    public static <T> T getService(Class<T> clazz) {
        if (clazz == MsgService.class) {
            return (T) MSG_SERVICE;
        }
        if (clazz == TeamService.class) {
            return (T) TEAM_SERVICE;
        }
        if (clazz == AuthServiceObserver.class) {
            return (T) AUTH_SERVICE_OBSERVER;
        }
        throw new IllegalArgumentException("no NIM service " + clazz);
    }

    public static void toggleNotification(boolean on) {
        sNotificationEnabled = on;
    }

    public static void updateStatusBarNotificationConfig(StatusBarNotificationConfig config) {
        sStatusBarNotificationConfig = config;
    }
}
