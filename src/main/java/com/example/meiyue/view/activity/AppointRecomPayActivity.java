/*
 * Shows the logged-in user's cached profile and a horizontal list of recommendation packages. The
 * user picks one package and a payment channel, and the page then creates an order on the server
 * and launches Alipay or WeChat payment. init registers with EventBus, binds the views, fills the
 * profile, starts the package request and wires the click listeners. onClickBack stores the chosen
 * package id, Submit sends it with the channel to AddOrder, and pay dispatches on the channel.
 * Success comes back through the Handler (Alipay) or the EventBus event (WeChat), and both end in
 * paySuccess.
 */
package com.example.meiyue.view.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.example.meiyue.R;
import com.example.meiyue.app.AppConfig;
import com.example.meiyue.app.MyApplication;
import com.example.meiyue.modle.net.bean.AppoinRecomPayBean;
import com.example.meiyue.modle.net.bean.OrderInfoBean;
import com.example.meiyue.modle.net.bean.RecomPayBean;
import com.example.meiyue.modle.net.bean.UserInfo;
import com.example.meiyue.modle.net.bean.WeChatPayOrderBean;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.example.meiyue.modle.utils.DensityUtils;
import com.example.meiyue.modle.utils.PayResult;
import com.example.meiyue.modle.utils.image_utils.GlideCircleTransform;
import com.example.meiyue.view.activity.base.BaseActivity;
import com.example.meiyue.view.adapter.AppoinRecomPayAdater;
import com.example.meiyue.view.short_video.ToastUtils;
import com.example.meiyue.widget.HeadView;
import com.google.gson.Gson;
import com.meiyue.yuesa.wxapi.WXPayEntryActivity;
import com.orhanobut.hawk.Hawk;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 预约推荐套餐支付页
 */

public class AppointRecomPayActivity extends BaseActivity implements View.OnClickListener, AppoinRecomPayAdater.onClickItemCallBack {


    private HeadView mHead;
    private ImageView mImg_arisan_head;
    private TextView mTv_name;
    private TextView mTv_number;
    private TextView mTv_time;
    private RelativeLayout mWechat_pay_rl;
    private RelativeLayout mAli_pay_rl;
    private TextView mTv_money;
    private TextView mTv_choose;
    private TextView mBtu_complete_order;
    private ImageView mWechat_pay;
    private ImageView mAli_pay;
    private RecyclerView mRecycle_list;
    private AppoinRecomPayAdater mAppoinRecomPayAdater;
    /**
     * Id of the package picked through onClickBack; it stays 0 until an item is tapped, and Submit
     * refuses to order while it is 0.
     */
    private int mID;
    /**
     * Payment channel sent to AddOrder and used by pay: 1 means WeChat and 0 means Alipay, as set
     * in onClick.
     */
    private int mPay_channel;

    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 5:
                    OrderInfoBean orderInfoBean = (OrderInfoBean) msg.obj;
                    // Unwraps the result map that the payment thread stored in the OrderInfoBean;
                    // any other status is ignored, so the page stays open without a message.
                    PayResult payResult = new PayResult(orderInfoBean.getResult());
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        paySuccess();
                    }
            }
        }
    };

    /**
     * Shared end point for both channels; RESULT_OK reaches the activity that started this page
     * with request code 520 in startSelfActivity.
     */
    private void paySuccess() {
        ToastUtils.s("支付成功");
        setResult(RESULT_OK);
        finish();
    }

    /**
     * EventBus delivers the WeChat payment result here; only error code 0 counts as success, and
     * any other code leaves the page open.
     */
    @Subscribe
    public void getPayEvent(WXPayEntryActivity.WxPayEvent wxPayEvent) {
        if (wxPayEvent.getErrCode() == 0) {
            paySuccess();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in init, so the activity stops receiving payment events
        // after it is destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    @Override
    protected void init() {
        // WeChat is the default channel until the user taps the Alipay row.
        mPay_channel = 1;
        // Registration must happen before any WeChat payment starts, or getPayEvent would miss the
        // result.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mHead = (HeadView) findViewById(R.id.head);
        mHead.CenterText.setTextColor(Color.parseColor("#BD9355"));
        mHead.RightText.setTextColor(Color.parseColor("#BD9355"));
        mHead.RightText.setText("客服");
        mHead.RightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // ACTION_DIAL only opens the dialer with the number filled in; it does not place
                // the call.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "4000000000"));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
        findViewById(R.id.head_line).setVisibility(View.GONE);
        mImg_arisan_head = (ImageView) findViewById(R.id.img_arisan_head);
        mTv_name = (TextView) findViewById(R.id.tv_name);
        mTv_number = (TextView) findViewById(R.id.tv_number);
        mTv_time = (TextView) findViewById(R.id.tv_time);
        mWechat_pay_rl = (RelativeLayout) findViewById(R.id.wechat_pay_rl);
        mAli_pay_rl = (RelativeLayout) findViewById(R.id.ali_pay_rl);
        mTv_money = (TextView) findViewById(R.id.tv_money);
        mTv_choose = (TextView) findViewById(R.id.tv_choose);
        mBtu_complete_order = (TextView) findViewById(R.id.btu_complete_order);
        mWechat_pay = (ImageView) findViewById(R.id.wechat_pay);
        mAli_pay = (ImageView) findViewById(R.id.ali_pay);
        mRecycle_list = (RecyclerView) findViewById(R.id.recycle_list);
        // Packages scroll horizontally in a single row.
        mRecycle_list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mAppoinRecomPayAdater = new AppoinRecomPayAdater(this);
        // The adapter reports a tapped package back through onClickBack.
        mAppoinRecomPayAdater.setOnClickItemItemBack(this);
        mRecycle_list.setAdapter(mAppoinRecomPayAdater);
        bindData();
        // initEvent is called inside initData right after the request is issued, without waiting
        // for onNext, so the payment rows respond even if the list never loads.
        initData();
    }

    private void initData() {
        Api.getShopServiceIml().
                GetList(
                        MyApplication.Token,
                        this,
                        new ProgressSubscriber<>(
                                true,
                                this,
                                new SubscriberOnNextListener<AppoinRecomPayBean>() {
                                    @Override
                                    public void onNext(AppoinRecomPayBean list) {
                                        // An unsuccessful response or an empty item list leaves
                                        // the adapter's current data unchanged.
                                        if (list.isSuccess()) {
                                            if (list.getResult().getItems() != null && list.getResult().getItems().size() > 0) {
                                                mAppoinRecomPayAdater.setData(list.getResult().getItems());
                                            }
                                        }
                                    }
                                }));
        initEvent();
    }

    private void bindData() {
        // The profile comes from the Hawk cache; if nothing is stored under USER_INFO, the header
        // views keep their layout defaults.
        UserInfo.InfoBean infoBean = Hawk.get("USER_INFO", null);
        if (infoBean != null) {
            if (!TextUtils.isEmpty(infoBean.getHeadImage())) {
                // The avatar path is appended to the image host, loaded at 80dp square and cropped
                // to a circle.
                Glide.with(this).load(AppConfig.QINIU_HOST + infoBean.getHeadImage())
                        .override(DensityUtils.dip2px(this, 80), DensityUtils.dip2px(this, 80))
                        .dontAnimate()
                        .transform(new GlideCircleTransform(this))
                        .into(mImg_arisan_head);
            } else {
                mImg_arisan_head.setImageResource(R.drawable.default_avatar);
            }
            mTv_name.setText(infoBean.getName());
            mTv_number.setText("(" + infoBean.getUserName() + "登陆)");
            if (infoBean.getPopularizeEndTime() != null) {
                // Keeps only the text before the first space, so a value like "day time" shows as
                // "day到期"; a value with no space is shown whole.
                mTv_time.setText(infoBean.getPopularizeEndTime().split(" ")[0].toString() + "到期");
            }

        }
    }

    private void initEvent() {
        mWechat_pay_rl.setOnClickListener(this);
        mAli_pay_rl.setOnClickListener(this);
        mBtu_complete_order.setOnClickListener(this);
    }


    /**
     * Request code 520 lets the caller match the RESULT_OK set in paySuccess.
     */
    public static void startSelfActivity(Activity activity) {
        Intent intent = new Intent(activity, AppointRecomPayActivity.class);
        activity.startActivityForResult(intent, 520);
    }

    /**
     * Returns the intent without starting it, leaving the caller to choose how to launch it.
     */
    public static Intent getInent(Context context) {
        return new Intent(context, AppointRecomPayActivity.class);
    }


    @Override
    public int getLayoutId() {

        return R.layout.activity_appoint_recom_pay;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.wechat_pay_rl:
                // Moves the check mark to the WeChat row and clears the Alipay icon.
                mPay_channel = 1;
                mWechat_pay.setImageResource(R.mipmap.master_gou);
                mAli_pay.setImageBitmap(null);
                break;
            case R.id.ali_pay_rl:
                mWechat_pay.setImageBitmap(null);
                mAli_pay.setImageResource(R.mipmap.master_gou);
                // Alipay selected: channel 0, and the check mark moves to the Alipay row.
                mPay_channel = 0;
                break;
            case R.id.btu_complete_order:
                Submit();
                break;
        }
    }

    /**
     * Creates the order on the server for the chosen package and channel; the response is then
     * handed to pay.
     */
    private void Submit() {
        if (mID == 0) {
            ToastUtils.l("未选择支付价格");
            return;
        }
        Api.getShopServiceIml().
                AddOrder(MyApplication.Token,
                        mID,
                        mPay_channel,
                        this,
                        new ProgressSubscriber<>(
                                true,
                                this,
                                new SubscriberOnNextListener<RecomPayBean>() {
                                    @Override
                                    public void onNext(RecomPayBean recomPayBean) {
                                        // The channel field is read when the response arrives, not
                                        // when the request was sent.
                                        pay(recomPayBean, mPay_channel);
                                    }
                                }));

    }

    //支付
    private void pay(final RecomPayBean pay, int mPay_channel) {
        Gson gson = new Gson();
        if (mPay_channel == 0) {
            if (pay != null && pay.isSuccess() && !TextUtils.isEmpty(pay.getResult())) {
                // payV2 blocks until the Alipay flow ends, so it runs on its own thread, and its
                // result is posted to the handler as message 5.
                Runnable payRunnable = new Runnable() {
                    @Override
                    public void run() {
                        PayTask alipay = new PayTask(AppointRecomPayActivity.this);
                        // The second argument asks the SDK to show its loading indicator while the
                        // payment runs.
                        Map<String, String> result = alipay.payV2(pay.getResult(), true);
                        Message msg = new Message();
                        msg.what = 5;
                        msg.obj = new OrderInfoBean(0L, result);
                        handler.sendMessage(msg);
                    }
                };
                Thread payThread = new Thread(payRunnable);
                payThread.start();
            } else {
                ToastUtils.s("支付失败");
            }
        } else if (mPay_channel == 1) {
            if (pay.isSuccess() && !TextUtils.isEmpty(pay.getResult())) {
                IWXAPI msgApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
                // Without the WeChat app installed, the request could not be handled, so the
                // method stops here with a message.
                boolean isPaySupported = msgApi.isWXAppInstalled();
                if (!isPaySupported) {
                    ToastUtils.s("未安装微信");
                    return;
                }
                WeChatPayOrderBean weChatPayOrderBean = gson.fromJson(pay.getResult(), WeChatPayOrderBean.class);
                if (weChatPayOrderBean != null) {
                    // The app id is registered with the API before sendReq, and it must match the
                    // appId set on the request.
                    msgApi.registerApp("YOUR_WECHAT_APP_ID");
                    PayReq request = new PayReq();
                    request.appId = "YOUR_WECHAT_APP_ID";
                    request.partnerId = "YOUR_WECHAT_PARTNER_ID";
                    request.prepayId = weChatPayOrderBean.getPrepayid();
                    // "Sign=WXPay" is the fixed package value the WeChat SDK expects for in-app
                    // payment.
                    request.packageValue = "Sign=WXPay";
                    request.nonceStr = weChatPayOrderBean.getNoncestr();
                    request.timeStamp = weChatPayOrderBean.getTimestamp();
                    request.sign = weChatPayOrderBean.getSign();
                    // This hands control to WeChat; the outcome arrives later through getPayEvent.
                    msgApi.sendReq(request);
                } else {
                    ToastUtils.s("支付失败");
                }
            } else {
                ToastUtils.s("支付失败");
            }
        } else {
            // Any channel other than 0 or 1 is treated as a failure.
            ToastUtils.s("支付失败");
        }

    }

    @Override
    public void onClickBack(AppoinRecomPayBean.ResultBean.ItemsBean itemsBean) {
        // A null item is ignored. Otherwise, for example, a package with price 99 and month 3
        // shows "￥99" and "您已选择3个月预约推荐套餐", and its id becomes the one Submit orders.
        if (itemsBean != null) {
            mID = itemsBean.getId();
            mTv_money.setText("￥" + itemsBean.getPrice());
            mTv_choose.setText("您已选择" + itemsBean.getMonth() + "个月预约推荐套餐");
        }
    }
}
