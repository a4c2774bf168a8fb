// Stand-in for the Alipay SDK (com.alipay.sdk.app.AuthTask). No Alipay client is reachable from this build, so
// every authorization ends as cancelled by the user (resultStatus "6001"); no account is ever linked.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.Map;

public class AuthTask {
    private final Activity activity;

    public AuthTask(Activity activity) {
        this.activity = activity;
    }

    public Map<String, String> authV2(String authInfo, boolean showLoading) {
        return PayTask.cancelled();
    }
}
