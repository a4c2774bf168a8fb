package com.meiyue.yuesa.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.example.meiyue.app.AppConfig;
import com.example.meiyue.modle.net.bean.MessageEvent;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat Pay callback screen. WeChat starts <applicationId>.wxapi.WXPayEntryActivity with the
 * payment result; this screen hands it to the IWXAPI and tells the paying screen through EventBus:
 * always a {@link WxPayEvent} with WeChat's errCode, and a MessageEvent with the code that the
 * screen of the current AppConfig.WX_PAYTYPE listens for. It shows nothing and finishes at once.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private static final String TAG = "WXPayEntryActivity";

    /** The app id the paying screens register their IWXAPI with. */
    static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";

    /** MessageEvent codes: paid (most screens), paid (cart), paid (order detail), not paid. */
    static final int EVENT_PAID = 666;
    static final int EVENT_PAID_CART = 671;
    static final int EVENT_PAID_ORDER_DETAIL = 682;
    static final int EVENT_NOT_PAID = 675;

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, WX_APP_ID);
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        Log.d(TAG, "onResp: type=" + resp.getType() + " errCode=" + resp.errCode);
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            EventBus.getDefault().post(new WxPayEvent(resp.errCode));
            EventBus.getDefault().post(new MessageEvent(eventCodeFor(resp.errCode, AppConfig.WX_PAYTYPE)));
        }
        finish();
    }

    /** 0 is WeChat's success code; cancelled (-2) and failed (-1) both count as not paid. */
    static int eventCodeFor(int errCode, int payType) {
        if (errCode != BaseResp.ErrCode.ERR_OK) {
            return EVENT_NOT_PAID;
        }
        switch (payType) {
            case 4:
                return EVENT_PAID_CART;
            case 7:
                return EVENT_PAID_ORDER_DETAIL;
            default:
                return EVENT_PAID;
        }
    }

    /** EventBus event with WeChat's result code of a payment (0 = paid). */
    public static class WxPayEvent {
        private final int errCode;

        public WxPayEvent(int errCode) {
            this.errCode = errCode;
        }

        public int getErrCode() {
            return errCode;
        }
    }
}
