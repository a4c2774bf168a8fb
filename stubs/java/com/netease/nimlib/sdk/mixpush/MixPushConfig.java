// Stand-in for the NetEase NIM SDK 6.x (mixpush.MixPushConfig): vendor push credentials.
package com.netease.nimlib.sdk.mixpush;

public class MixPushConfig {
    public String xmAppId;
    public String xmAppKey;
    public String xmCertificateName;
    public String hwCertificateName;
    public String mzAppId;
    public String mzAppKey;
    public String mzCertificateName;
    public String fcmCertificateName;
}
