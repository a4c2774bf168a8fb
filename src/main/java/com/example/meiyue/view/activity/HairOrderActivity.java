/*
 * Shows a two-tab pager of a booking page and an order list, and runs the pay and cancel flows for
 * hair orders when MessageEvents arrive. A 672 event opens a confirmation dialog that sends
 * CancelHariOrder, and a 670 event opens a pay-type dialog whose choice is stored in paytype
 * before payorder asks the server for a pay body. pay then hands that body to the Alipay SDK on a
 * worker thread, whose result returns through handler, or to the WeChat SDK. A successful cancel,
 * a pay reply with an empty body, an Alipay 9000 status and a received 666 event each post a 671
 * MessageEvent.
 */
package com.example.meiyue.view.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.alipay.sdk.app.PayTask;
import com.example.meiyue.R;
import com.example.meiyue.app.AppConfig;
import com.example.meiyue.modle.net.bean.GoodsPayBean;
import com.example.meiyue.modle.net.bean.MessageEvent;
import com.example.meiyue.modle.net.bean.OrderInfoBean;
import com.example.meiyue.modle.net.bean.WeChatPayOrderBean;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.example.meiyue.modle.utils.PayResult;
import com.example.meiyue.view.activity.base.BaseActivity;
import com.example.meiyue.view.dialogg.CustomDialog;
import com.example.meiyue.view.dialogg.SelectPayTypeDialog;
import com.example.meiyue.view.fragment.HairIndexFragment;
import com.example.meiyue.view.fragment.HairOrderFragment;
import com.example.meiyue.view.short_video.ToastUtils;
import com.example.meiyue.widget.x_tab.XTabLayout;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HairOrderActivity extends BaseActivity implements View.OnClickListener {
    private ImageView imgBack;
    private XTabLayout scroll_view;
    private  ViewPager view_pager;
    private ViewPagerAdapter myPageAdapter;
    /**
     * Payment channel shared between the dialog callback and pay: 0 takes the Alipay branch, 1 the
     * WeChat branch, any other value shows a failure toast; it stays 1 until a dialog choice
     * replaces it.
     */
    private int paytype=1;
    @Override
    protected void init() {
        imgBack=findViewById(R.id.img_back);
        imgBack.setOnClickListener(this);
        view_pager=findViewById(R.id.view_pager);
        scroll_view=findViewById(R.id.scroll_view);
        initData();
    }
    private void initData() {
        scroll_view.setTabMode(4);
        scroll_view.setCalculateScrollXToZero(false);
        // Tab order follows insertion order, so position 0 is the booking page and position 1 the
        // order list.
        myPageAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        myPageAdapter.addFrag(new HairIndexFragment(),"预约");
        HairOrderFragment orders = new HairOrderFragment(); // its pay/cancel events (670/672) are handled below
        android.os.Bundle all = new android.os.Bundle();
        all.putInt("id", 1); // 1: orders in every state
        orders.setArguments(all);
        myPageAdapter.addFrag(orders, "订单");
        // Both fragments are added before setAdapter, because ViewPager throws if the adapter's
        // count changes without notifyDataSetChanged.
        view_pager.setAdapter(myPageAdapter);
        scroll_view.setupWithViewPager(view_pager);
    }

    /**
     * Starts this screen with no extras, so the screen needs no caller data.
     */
    public static void startSelfActivity(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, HairOrderActivity.class);
        context.startActivity(intent);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_myorder_goods;
    }

    @Override
    public boolean isReceiveEvent() {
        return true;
    }

    @Subscribe
    public void onEventMainThread(final MessageEvent messageEvent) {
        if (messageEvent.getStateCode()==672){
            //取消订单
            final int id = (int) messageEvent.getMessage1();
            cancelorder(id);
        }else if (messageEvent.getStateCode()==670){
            // A new dialog is built for each 670 event and replaces the one kept in payTypeDialog.
            payTypeDialog = new SelectPayTypeDialog(HairOrderActivity.this, false);
            payTypeDialog.setOnSelectPayTypeListener(new SelectPayTypeDialog.OnSelectPayTypeListener() {
                @Override
                public void onSelectPayTypeListener(int payType) {
                    // Stored before the request because pay reads paytype later, when the
                    // asynchronous server reply arrives.
                    paytype = payType;
                    // Read from the captured final event, so a second 670 event does not change
                    // the id this callback pays.
                    int id = (int) messageEvent.getMessage1();
                    payorder(id);
                }
            });
            payTypeDialog.show();

        }else if (messageEvent.getStateCode()==666){
            //支付成功
            EventBus.getDefault().post(new MessageEvent(671));
            ToastUtils.s("支付成功");
        }else if (messageEvent.getStateCode()==675){
            //支付失败
            ToastUtils.s("支付失败");
        }
    }
    private void cancelorder(int id) {
        final CustomDialog dialog = new CustomDialog(HairOrderActivity.this);
        // Not cancelable, so the dialog closes only through one of its two buttons, and the
        // request is sent only from the right button.
        dialog.setCancelable(false);
        dialog.setTitle("取消订单").setHintText("是否取消订单?").setLeftButton("关闭", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        }).setRightButton("取消订单", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // id is captured from the method parameter, so the request uses the order named by
                // the 672 event.
                Api.getShopServiceIml().CancelHariOrder(id
                        ,HairOrderActivity.this,new ProgressSubscriber<GoodsPayBean>(true, HairOrderActivity.this, new SubscriberOnNextListener<GoodsPayBean>() {
                            @Override
                            public void onNext(GoodsPayBean goodsPayBean) {
                                ToastUtils.s("取消成功");
                                EventBus.getDefault().post(new MessageEvent(671));
                            }

                            @Override
                            public void onError(Throwable e) {
                                // No handling beyond the ProgressSubscriber default; no 671 is
                                // posted on error.
                                super.onError(e);
                            }
                        }));
            }
        }).show();
    }
    /**
     * Sends the order id with the current paytype; the reply splits three ways: success with a pay
     * body goes to the SDK, success with an empty body counts as paid at once, and failure shows
     * the server's error message.
     */
    private void payorder(int id) {
        Api.getShopServiceIml().AddHariOrderPay(id
                ,paytype
                ,HairOrderActivity.this,new ProgressSubscriber<GoodsPayBean>(true, HairOrderActivity.this, new SubscriberOnNextListener<GoodsPayBean>() {
                    @Override
                    public void onNext(GoodsPayBean goodsPayBean) {
                        if (goodsPayBean.isSuccess()){
                            if (!TextUtils.isEmpty(goodsPayBean.getResult().getPayBody())) {
                                pay(goodsPayBean);
                            } else {
                                ToastUtils.s("支付成功");
                                EventBus.getDefault().post(new MessageEvent(671));
                            }
                        }else {
                            ToastUtils.s(goodsPayBean.getError().getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }
    private SelectPayTypeDialog payTypeDialog;
    /**
     * Branches on paytype as it stood when the reply arrived; each branch checks the pay body
     * again before calling an SDK.
     */
    private void pay(GoodsPayBean recomPayBean) {
        Gson gson = new Gson();
        if (paytype==0){
            //支付宝支付
            if (recomPayBean == null || !recomPayBean.isSuccess() || TextUtils.isEmpty(recomPayBean.getResult().getPayBody())) {
                ToastUtils.s("支付失败");
            } else {
                // payV2 blocks until the Alipay flow ends, so it runs on its own thread and
                // returns its result map to handler as message 5, 500 ms later.
                final Runnable payRunnable = new Runnable() {
                    @Override
                    public void run() {
                        PayTask alipay = new PayTask(HairOrderActivity.this);
                        Map<String, String> result = alipay.payV2(recomPayBean.getResult().getPayBody(), true);
                        Message msg = new Message();
                        msg.what = 5;
                        msg.obj = new OrderInfoBean(0L, result);
                        handler.sendMessageDelayed(msg, 500);
                    }
                };
                Thread payThread = new Thread(payRunnable);
                payThread.start();
            }
        }else if (paytype==1){
            if (!recomPayBean.isSuccess() || TextUtils.isEmpty(recomPayBean.getResult().getPayBody())) {
                ToastUtils.s("支付失败");
            } else {
                // The install check comes before parsing, so no request is built when WeChat is
                // missing.
                IWXAPI api = WXAPIFactory.createWXAPI(HairOrderActivity.this, "YOUR_WECHAT_APP_ID");
                if (!api.isWXAppInstalled()) {
                    ToastUtils.s("未安装微信");
                    return;
                }
                // The pay body is JSON; Gson returns null for a body that is the JSON literal
                // null, which the next check turns into a failure toast.
                WeChatPayOrderBean weChatPayOrderBean = gson.fromJson(recomPayBean.getResult().getPayBody(), WeChatPayOrderBean.class);
                if (weChatPayOrderBean != null) {
                    api.registerApp("YOUR_WECHAT_APP_ID");
                    PayReq request = new PayReq();
                    request.appId = "YOUR_WECHAT_APP_ID";
                    request.partnerId = "YOUR_WECHAT_PARTNER_ID";
                    request.prepayId = weChatPayOrderBean.getPrepayid();
                    // WeChat app payment expects this fixed package string rather than a value
                    // from the server.
                    request.packageValue = "Sign=WXPay";
                    request.nonceStr = weChatPayOrderBean.getNoncestr();
                    request.timeStamp = weChatPayOrderBean.getTimestamp();
                    AppConfig.WX_PAYTYPE = 1;
                    request.sign = weChatPayOrderBean.getSign();
                    // No success event is posted on this path; this method returns once the
                    // request has been handed to WeChat.
                    api.sendReq(request);
                } else {
                    ToastUtils.s("支付失败");
                }
            }
        }else {
            ToastUtils.s("支付失败");
        }

    }
    /**
     * Created during activity construction on the main thread, so handleMessage runs on the main
     * looper, where the toasts and the 671 post happen.
     */
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 5://支付宝
                    OrderInfoBean orderInfoBean = (OrderInfoBean) msg.obj;
                    PayResult payResult = new PayResult(orderInfoBean.getResult());
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtils.s("支付成功");
                        EventBus.getDefault().post(new MessageEvent(671));
                    } else {
                        ToastUtils.s("支付失败");
                    }

                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Keeps two parallel lists that addFrag always grows together, so one position indexes both a
     * fragment and its tab title.
     */
    class ViewPagerAdapter extends FragmentStatePagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the stored instance rather than creating one, so the arguments set in
            // initData stay with the fragment; a position past the list size throws
            // IndexOutOfBoundsException.
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        public void addFrag(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }
}
