/*
 * Builds the options object handed to the NIM SDK at startup. getSDKOptions fills a new SDKOptions
 * step by step and hands parts of the work to helpers: the status-bar notification config, the
 * storage directory, server addresses, third-party push settings and NOS token scenes. The
 * notification helper reads and writes UserPreferences and stores the app default in DemoCache, so
 * every call to getSDKOptions also updates that saved state. The message notifier customization is
 * a static field, created when the class loads and so ready before getSDKOptions reads it.
 */
package com.example.meiyue.modle.utils;

import android.content.Context;
import android.graphics.Color;
import android.os.Environment;
import android.text.TextUtils;

import com.example.meiyue.R;
import com.example.meiyue.uikit.api.wrapper.MessageRevokeTip;
import com.example.meiyue.uikit.api.wrapper.NimUserInfoProvider;
import com.example.meiyue.uikit.business.session.viewholder.MsgViewHolderThumbBase;
import com.example.meiyue.view.activity.MainActivityV2;
import com.netease.nimlib.sdk.NosTokenSceneConfig;
import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.ServerAddresses;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.netease.nimlib.sdk.mixpush.MixPushConfig;
import com.netease.nimlib.sdk.msg.MessageNotifierCustomization;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.IOException;

public class NimSDKOptionConfig {

    public static SDKOptions getSDKOptions(Context context) {
        // A fresh SDKOptions is built on every call and nothing is cached here, but the
        // notification step below writes to UserPreferences and DemoCache each time.
        SDKOptions options = new SDKOptions();

        // 由SDK完成新消息通知提醒的配置
        initStatusBarNotificationConfig(options);

        // 配置SDK的存储目录
        options.sdkStorageRootPath = getAppCacheDir(context) + "/" + "nim";

        // 本地数据库加密密钥
        options.databaseEncryptKey = "YOUR_DATABASE_ENCRYPT_KEY";

        // 配置是否需要预下载附件缩略图
        options.preloadAttach = true;

        // 配置附件缩略图的尺寸大小，表示向服务器请求缩略图文件的大小
        options.thumbnailSize = MsgViewHolderThumbBase.getImageMaxEdge();

        // 用户信息提供者
        options.userInfoProvider = new NimUserInfoProvider(DemoCache.getContext());

        // This reads the static field declared further down; static initialisation finishes before
        // any static method of the class can run, so the value assigned here is never null.
        options.messageNotifierCustomization = messageNotifierCustomization;

        // 配置是否使用已读回执功能
        options.sessionReadAck = true;

        // 配置是否使用动画表情的缩略图
        options.animatedImageThumbnailEnabled = true;

        // 是否异步初始化SDK
        options.asyncInitSDK = true;

        // 不使用精简IM模式
        options.reducedIM = false;

        // 不检查manifest的配置
        options.checkManifestConfig = false;

        // 开启群消息已读回执
        options.enableTeamMsgAck = true;

        // 撤回消息时计入未读数
        options.shouldConsiderRevokedMessageUnreadCount = true;

        // 配置云信 SDK 服务器环境
        configServerAddress(options);

        // 配置混合推送参数
        options.mixPushConfig = buildMixPushConfig();

        // NOS TOKEN SCENE
        options.mNosTokenSceneConfig = createNosTokenScene();
        // configServerAddress ran above and only overrides appKey and serverConfig when private
        // values exist, so the other settings made here are not touched by it.
        return options;
    }

    /**
     * 构建 NosTokenSceneConfig
     */
    private static NosTokenSceneConfig createNosTokenScene() {
        // Sets expiry values for the two default scenes and registers one custom scene under the
        // public TEST_NOS_SCENE_KEY constant.
        NosTokenSceneConfig config = new NosTokenSceneConfig();
        config.updateDefaultIMSceneExpireTime(1);  // IM默认场景NosToken超时时间（内容包含：图片、语音、视频、文件）
        config.updateDefaultProfileSceneExpireTime(2); // Profile场景NosToken超时时间（内容包括：头像、群头像）
        config.appendCustomScene(TEST_NOS_SCENE_KEY, 4);
        return config;
    }

    /**
     * Demo自定义场景
     */
   public static final String TEST_NOS_SCENE_KEY = "YOUR_NOS_SCENE_KEY";

    /**
     * 配置 APP 保存图片/语音/文件/log等数据的目录
     * 这里示例用SD卡的应用扩展存储目录
     */
    static String getAppCacheDir(Context context) {
        // The external cache directory is preferred, as a canonical path; getCanonicalPath can
        // throw IOException, which is only printed, so the fallback below still applies.
        String cacheDir = null;

        try {
            if (context.getExternalCacheDir() != null) {
                cacheDir = context.getExternalCacheDir().getCanonicalPath();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Reached when there is no external cache dir or the lookup failed; for package p the
        // result is the external storage root plus /p, and getSDKOptions then appends /nim to it.
        if (TextUtils.isEmpty(cacheDir)) {
            cacheDir = Environment.getExternalStorageDirectory() + "/" + DemoCache.getContext().getPackageName();
        }

        return cacheDir;
    }

    /**
     * Only a non-empty appKey and a non-null address set from PrivatizationConfig are applied;
     * otherwise both fields keep the values SDKOptions already holds.
     */
    private static void configServerAddress(SDKOptions options) {
        // 若有私有化配置，则使用私有化的 appKey 和服务器地址
        String appKey = PrivatizationConfig.getAppKey();
        if (!TextUtils.isEmpty(appKey)) {
            options.appKey = appKey;
        }

        ServerAddresses serverAddresses = PrivatizationConfig.getServerAddresses();
        if (serverAddresses != null) {
            options.serverConfig = serverAddresses;
        }
    }

    /**
     * 配置状态栏通知显示内容
     */
    private static MessageNotifierCustomization messageNotifierCustomization = new MessageNotifierCustomization() {

        // Notification content and ticker both return null here; only the revoke tip below
        // produces text.
        @Override
        public String makeNotifyContent(String nick, IMMessage message) {
            return null;
        }

        @Override
        public String makeTicker(String nick, IMMessage message) {
            return null;
        }

        // The revoke tip text comes from MessageRevokeTip, built from the revoked message and the
        // account that revoked it.
        @Override
        public String makeRevokeMsgTip(String revokeAccount, IMMessage item) {
            return MessageRevokeTip.getRevokeTipContent(item, revokeAccount);
        }
    };

    /**
     * Merges the app default notification config with the user's saved one and saves the result,
     * so the stored preference always carries the app's entrance, folding and colour.
     */
    private static void initStatusBarNotificationConfig(SDKOptions options) {
        // 配置通知栏提醒，这里使用非自定义的配置
        StatusBarNotificationConfig notificationConfig = loadStatusBarNotificationConfig();

        // load 用户保存的 StatusBarNotificationConfig 设置项
        StatusBarNotificationConfig userConfig = UserPreferences.getStatusConfig();

        // With a saved user config, its other fields (sound, LED, badge and so on) are kept and
        // only these three are taken from the app default; with none, the app default itself is
        // saved as the user config.
        if (userConfig != null) {
            // 跳转入口、折叠方式和颜色始终以应用配置为准
            userConfig.notificationEntrance = notificationConfig.notificationEntrance;
            userConfig.notificationFolded = notificationConfig.notificationFolded;
            userConfig.notificationColor = notificationConfig.notificationColor;
            notificationConfig = userConfig;
        }

        // 保存 StatusBarNotificationConfig 设置项
        UserPreferences.setStatusConfig(notificationConfig);

        options.statusBarNotificationConfig = notificationConfig;
    }

    /**
     * 配置 SDK 的通知栏属性。包括跳转入口、图标、提示音、LED灯光、角标等。
     */
    private static StatusBarNotificationConfig loadStatusBarNotificationConfig() {
        /**
         * 例如：点击通知后，启动app主界面
         */
        StatusBarNotificationConfig config = new StatusBarNotificationConfig();
        config.notificationEntrance = MainActivityV2.class; // 点击通知的跳转事件
        config.notificationSmallIconId = DemoCache.getContext().getApplicationInfo().icon;// 状态栏左侧小图标id
        config.notificationColor = DemoCache.getContext().getResources().getColor(R.color.theme_color); // 通知内部左侧图标颜色
        config.notificationSound ="android.resource://" + DemoCache.getContext().getPackageName() + "/raw/msg"; // 提示音

        config.notificationFolded = true;

        /**
         * 设置LED灯光及app图标的角标
         */
        config.ledARGB = Color.GREEN;
        // The LED blinks green, on for 1000 ms and off for 1500 ms.
        config.ledOnMs = 1000;
        config.ledOffMs = 1500;
        config.showBadge = true;

        // save cache
        DemoCache.setNotificationConfig(config);
        // DemoCache keeps this app default, not the merged config that
        // initStatusBarNotificationConfig saves afterwards.
        return config;
    }

    /**
     * 混合推送配置项
     */
    private static MixPushConfig buildMixPushConfig() {
        // 第三方推送配置
        MixPushConfig config = new MixPushConfig();

        // 小米推送
        config.xmAppId = "YOUR_XM_APP_ID";
        config.xmAppKey = "YOUR_XM_APP_KEY";
        config.xmCertificateName = "DEMO_MI_PUSH";

        // 华为推送
        config.hwCertificateName = "DEMO_HW_PUSH";

        // 魅族推送
        config.mzAppId = "YOUR_MZ_APP_ID";
        config.mzAppKey = "YOUR_MZ_APP_KEY";
        config.mzCertificateName = "DEMO_MZ_PUSH";

        // FCM推送
        config.fcmCertificateName = "DEMO_FCM_PUSH";
        // Channels set up with only a certificate name get no app id or key here.
        return config;
    }
}
