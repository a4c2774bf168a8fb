package com.example.meiyue.modle.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.netease.nimlib.sdk.StatusBarNotificationConfig;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The user's IM notification choices, kept in the "nim_user_preferences" SharedPreferences:
 * whether notifications are on, and the notification bar settings (sound, LED, badge, icon,
 * colour, folding) as JSON. The entry screen class is not stored; it is set by the app each time.
 */
public class UserPreferences {

    private static final String PREFS = "nim_user_preferences";
    private static final String KEY_NOTIFICATION_TOGGLE = "notification_toggle";
    private static final String KEY_STATUS_BAR_CONFIG = "status_bar_notification_config";

    private UserPreferences() {
    }

    private static SharedPreferences prefs() {
        Context context = DemoCache.getContext();
        return context == null ? null : context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * Whether IM notifications are on; true until the user turns them off.
     */
    public static boolean getNotificationToggle() {
        SharedPreferences sp = prefs();
        return sp == null || sp.getBoolean(KEY_NOTIFICATION_TOGGLE, true);
    }

    /**
     * The saved notification bar settings, or null when none are saved (or they cannot be read).
     */
    public static StatusBarNotificationConfig getStatusConfig() {
        SharedPreferences sp = prefs();
        String json = sp == null ? null : sp.getString(KEY_STATUS_BAR_CONFIG, null);
        if (json == null) {
            return null;
        }
        try {
            JSONObject o = new JSONObject(json);
            StatusBarNotificationConfig config = new StatusBarNotificationConfig();
            config.notificationSmallIconId = o.optInt("notificationSmallIconId", config.notificationSmallIconId);
            config.notificationColor = o.optInt("notificationColor", config.notificationColor);
            config.notificationSound = o.has("notificationSound") ? o.getString("notificationSound") : config.notificationSound;
            config.notificationFolded = o.optBoolean("notificationFolded", config.notificationFolded);
            config.showBadge = o.optBoolean("showBadge", config.showBadge);
            config.ledARGB = o.optInt("ledARGB", config.ledARGB);
            config.ledOnMs = o.optInt("ledOnMs", config.ledOnMs);
            config.ledOffMs = o.optInt("ledOffMs", config.ledOffMs);
            return config;
        } catch (JSONException e) {
            return null;
        }
    }

    public static void setStatusConfig(StatusBarNotificationConfig config) {
        SharedPreferences sp = prefs();
        if (sp == null || config == null) {
            return;
        }
        try {
            JSONObject o = new JSONObject();
            o.put("notificationSmallIconId", config.notificationSmallIconId);
            o.put("notificationColor", config.notificationColor);
            if (config.notificationSound != null) {
                o.put("notificationSound", config.notificationSound);
            }
            o.put("notificationFolded", config.notificationFolded);
            o.put("showBadge", config.showBadge);
            o.put("ledARGB", config.ledARGB);
            o.put("ledOnMs", config.ledOnMs);
            o.put("ledOffMs", config.ledOffMs);
            sp.edit().putString(KEY_STATUS_BAR_CONFIG, o.toString()).apply();
        } catch (JSONException ignored) {
        }
    }
}
