// Stand-in for the NetEase NIM SDK 6.x (com.netease.nimlib.sdk.SDKOptions): options given to the SDK at start-up.
package com.netease.nimlib.sdk;

import com.netease.nimlib.sdk.mixpush.MixPushConfig;
import com.netease.nimlib.sdk.msg.MessageNotifierCustomization;
import com.netease.nimlib.sdk.uinfo.UserInfoProvider;

public class SDKOptions {
    public String appKey;
    public String sdkStorageRootPath;
    public String databaseEncryptKey;
    public StatusBarNotificationConfig statusBarNotificationConfig;
    public int thumbnailSize = 350;
    public UserInfoProvider userInfoProvider;
    public MessageNotifierCustomization messageNotifierCustomization;
    public boolean preloadAttach = true;
    public boolean sessionReadAck;
    public boolean animatedImageThumbnailEnabled;
    public boolean asyncInitSDK;
    public boolean reducedIM;
    public boolean checkManifestConfig;
    public boolean enableTeamMsgAck;
    public boolean shouldConsiderRevokedMessageUnreadCount;
    public MixPushConfig mixPushConfig;
    public NosTokenSceneConfig mNosTokenSceneConfig;
    public ServerAddresses serverConfig;
}
