// Stand-in for the Alipay SDK (com.alipay.sdk.app.PayTask). The real call opens the Alipay app and blocks until
// the user pays; no Alipay client is reachable from this build, so every payment ends as cancelled by the
// user (resultStatus "6001"). Nothing is ever paid.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        return cancelled();
    }

    static Map<String, String> cancelled() {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "用户中途取消");
        return result;
    }
}
