// Stand-in for the NetEase NIM SDK 6.x (com.netease.nimlib.sdk.StatusBarNotificationConfig): how new-message notifications look.
package com.netease.nimlib.sdk;

import android.app.Activity;
import android.graphics.Color;

public class StatusBarNotificationConfig {
    public Class<? extends Activity> notificationEntrance;
    public int notificationSmallIconId;
    public int notificationColor;
    public String notificationSound;
    public boolean notificationFolded = true;
    public boolean showBadge = true;
    public int ledARGB = Color.GREEN;
    public int ledOnMs = 1000;
    public int ledOffMs = 1500;
}
