/*
 * Shows one hair-service order, loaded by its order number, and lets the user pay for it, cancel
 * it or check the queue. init binds the views and calls getOrderDetail, whose response fills the
 * text fields, builds the SKU list and picks which of the pay bar, queue button and QR panel to
 * show. Paying runs from onClick through SelectPayTypeDialog to payorder, which either ends at
 * once when the server sends no pay body or hands that body to pay for Alipay (paytype 0) or
 * WeChat (paytype 1). Alipay results return through handler and WeChat results return as EventBus
 * events in onEventMainThread; each success path reloads the detail and posts a MessageEvent with
 * code 671. oreder_id and resultBean come from the detail response and are shared by every later
 * action.
 */
package com.example.meiyue.view.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.example.meiyue.R;
import com.example.meiyue.app.AppConfig;
import com.example.meiyue.modle.net.bean.GoodsPayBean;
import com.example.meiyue.modle.net.bean.GroupListBean;
import com.example.meiyue.modle.net.bean.HairOrderDetailBean;
import com.example.meiyue.modle.net.bean.MessageEvent;
import com.example.meiyue.modle.net.bean.OrderInfoBean;
import com.example.meiyue.modle.net.bean.StoreHairBean;
import com.example.meiyue.modle.net.bean.WeChatPayOrderBean;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.example.meiyue.modle.utils.DecimaStringFormat;
import com.example.meiyue.modle.utils.DensityUtils;
import com.example.meiyue.modle.utils.PayResult;
import com.example.meiyue.modle.utils.QRCodeUtil;
import com.example.meiyue.view.activity.base.BaseActivity;
import com.example.meiyue.view.adapter.HairOrderDetailAdapter;
import com.example.meiyue.view.dialogg.CustomDialog;
import com.example.meiyue.view.dialogg.HairLineUpDialog;
import com.example.meiyue.view.dialogg.SelectPayTypeDialog;
import com.example.meiyue.view.short_video.ToastUtils;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Handles its own clicks for the back, queue, cancel and pay views through onClick.
 */
public class HairOrderDetailActivity extends BaseActivity implements View.OnClickListener {

    private ImageView img_back;
    private TextView tv_title;

    private RecyclerView recycler_view;
    private TextView tv_name;
    private TextView tv_order_no;
    private TextView tv_hairer;
    private TextView tv_preferential_price;//优惠价格
    private TextView tv_price;//实际支付价格
    private TextView tv_paytype;//订单状态
    private LinearLayout lin_qrcode;//二维码所在的view
    private ImageView img_qr_code;//生成的二维码显示在这里
    private RelativeLayout rl_member_price;//会员卡余额
    private RelativeLayout rel_gopay;
    private TextView tv_member_price;
    private TextView tv_cancal;
    private TextView tv_lineup;
    private TextView tv_gopay;
    /**
     * Server id of the order, copied from the detail response; it stays 0 until the first
     * successful response arrives, and the queue, cancel and pay actions all send it.
     */
    private int oreder_id;
    private SelectPayTypeDialog payTypeDialog;
    /**
     * 0 selects Alipay and 1 selects WeChat in pay; the dialog sets it before payorder sends it,
     * and pay reads it again when the server answers.
     */
    private int paytype = 1;

    /**
     * Latest successful detail result; getlineup takes the stylist name and header image from it,
     * so it must be loaded before the queue button is used.
     */
    private HairOrderDetailBean.ResultBean resultBean;
    /**
     * Order number taken from the intent extra that startSelfActivty sets; it is the key of every
     * detail request.
     */
    private String sucess_orderno;
    private HairOrderDetailAdapter mAdapter;
    /**
     * Built once in init and reused for each queue query.
     */
    private HairLineUpDialog mHairLineUpDialog;

    @Override
    protected void init() {

        img_back = (ImageView) findViewById(R.id.img_back);
        img_back.setOnClickListener(this);
        tv_title = (TextView) findViewById(R.id.title);
        tv_title.setText("订单详情");

        recycler_view = (RecyclerView) findViewById(R.id.recycler_view);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_order_no = (TextView) findViewById(R.id.tv_order_no);
        tv_hairer = (TextView) findViewById(R.id.tv_hairer);
        tv_preferential_price = (TextView) findViewById(R.id.tv_preferential_price);
        tv_price = (TextView) findViewById(R.id.tv_price);
        tv_paytype = (TextView) findViewById(R.id.tv_paytype);
        lin_qrcode = (LinearLayout) findViewById(R.id.lin_qrcode);
        img_qr_code = (ImageView) findViewById(R.id.img_qr_code);

        rl_member_price = (RelativeLayout) findViewById(R.id.rl_member_price);
        rel_gopay = (RelativeLayout) findViewById(R.id.rel_gopay);
        tv_member_price = (TextView) findViewById(R.id.tv_member_price);
        tv_cancal = (TextView) findViewById(R.id.tv_cancal);
        tv_cancal.setOnClickListener(this);
        tv_lineup = (TextView) findViewById(R.id.tv_lineup);
        tv_lineup.setOnClickListener(this);
        tv_gopay = (TextView) findViewById(R.id.tv_gopay);
        tv_gopay.setOnClickListener(this);

        // Must be read before getOrderDetail, which sends it as the request key.
        sucess_orderno = getIntent().getStringExtra("sucess_orderno");
        mHairLineUpDialog = new HairLineUpDialog(this, true);
        // initRecyclerView only sets the layout manager; the adapter is attached later, when the
        // detail response is handled.
        getOrderDetail();
        initRecyclerView();


    }



    private void initRecyclerView() {
        // Nested scrolling is off and auto-measure is on, so the list sizes itself to its rows
        // instead of scrolling on its own.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        recycler_view.setHasFixedSize(true);
        recycler_view.setNestedScrollingEnabled(false);
        recycler_view.setLayoutManager(layoutManager);
    }

    //生成二维码
    private void initQrCode(String qr_code) {
        // The logo given to createImage is a single pixel cropped at (1,1) from the tech_two_code
        // drawable, so the decoded bitmap must be at least 2x2 or createBitmap throws.
        Bitmap logoBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.tech_two_code);
        // Both sides are 130 dp, converted to pixels for the current screen density before
        // encoding.
        Bitmap mBitmap = QRCodeUtil.createImage(qr_code, DensityUtils.dip2px(this, 130), DensityUtils.dip2px(this, 130),
                Bitmap.createBitmap(logoBitmap, 1, 1, 1, 1));
        img_qr_code.setImageBitmap(mBitmap);
    }

    private void getOrderDetail() {
        // Only a response whose isSuccess is true changes the screen; a failed bean leaves every
        // view as it was.
        Api.getShopServiceIml().GetHairOrderDetailData(sucess_orderno, this, new ProgressSubscriber<HairOrderDetailBean>(true, this, new SubscriberOnNextListener<HairOrderDetailBean>() {
            @Override
            public void onNext(HairOrderDetailBean bean) {
                if (bean.isSuccess()) {
                    resultBean = bean.getResult();

                    oreder_id = resultBean.getId();
                    tv_name.setText(resultBean.getShopName());
                    tv_order_no.setText(resultBean.getOrderNumber());
                    tv_hairer.setText(resultBean.getSubUserName());
                    // Discount is total price minus paid price, e.g. 100 and 80 give 20, turned
                    // into a string, formatted by DecimaFirstFormat and prefixed with the yuan
                    // sign.
                    tv_preferential_price.setText("￥"+ DecimaStringFormat.DecimaFirstFormat(resultBean.getTotalPrice()-resultBean.getTotalPayPrice()+""));
                    tv_price.setText("￥"+resultBean.getTotalPayPrice());
                    int state = resultBean.getLeaderOrderCutState();
                   // CutOrder equal to 1 replaces the state label with the fixed "to be served"
                   // text whatever the state; any other value uses the getOrderState mapping.
                   if(resultBean.getCutOrder()==1){
                       tv_paytype.setText("待服务");
                   }else{
                        tv_paytype.setText(getOrderState(state));
                   }
                    //如果会员卡余额大于0，则显示
                    if(resultBean.getRemainMemberBalance()>0){
                        rl_member_price.setVisibility(View.VISIBLE);
                        tv_member_price.setText("￥"+ resultBean.getRemainMemberBalance());
                    }
                    //显示列表
                    ArrayList<String> infoList = new ArrayList<>();
                    ArrayList<String> priceList = new ArrayList<>();
                    // Builds two lists of equal length in server order, so index i of each
                    // describes the same SKU: its name, and its price with the yuan sign.
                    for (HairOrderDetailBean.ResultBean.LeaderCutOrderSkuDtosBean dto : resultBean.getLeaderCutOrderSkuDtos()) {
                        infoList.add(dto.getCutSkuName());
                        priceList.add("￥" + dto.getPrice());
                    }
                    // A new adapter is made on each successful load, so reloading after payment
                    // replaces the rows rather than appending to them.
                    mAdapter = new HairOrderDetailAdapter(HairOrderDetailActivity.this, infoList, priceList);
                    recycler_view.setAdapter(mAdapter);

                    // State 0 shows the pay bar; 1 hides it and shows a QR code of the order
                    // number; 2 shows the QR code and, unless CutOrder is 1, the queue button; 3
                    // shows the QR panel with a fixed image. Other states, such as 4 and 5, change
                    // no visibility.
                    if(state==0){
                        rel_gopay.setVisibility(View.VISIBLE);
                    }else if(state==1){
                        rel_gopay.setVisibility(View.GONE);
                        lin_qrcode.setVisibility(View.VISIBLE);
                        //生成二维码
                        initQrCode(resultBean.getOrderNumber());
                    }else if(state==2){
                        if(resultBean.getCutOrder()!=1){
                            tv_lineup.setVisibility(View.VISIBLE);
                        }

                        lin_qrcode.setVisibility(View.VISIBLE);
                        //生成二维码
                        initQrCode(resultBean.getOrderNumber());
                    }else if(state==3){
                        lin_qrcode.setVisibility(View.VISIBLE);
                        // No QR code is generated in this state; the panel shows the qrcode_ok
                        // drawable as its background instead.
                        img_qr_code.setBackgroundResource(R.drawable.qrcode_ok);
                    }

                }


            }
        }));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_hair_orderdetail;
    }

    @Override
    public boolean isReceiveEvent() {
        return true;
    }

    @Override
    public boolean isWhiteBg() {
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_lineup:
                // Uses the id from the last detail response.
                getlineup(oreder_id);
                break;
            case R.id.tv_cancal:
                cancelorder(oreder_id);
                break;
            case R.id.tv_gopay:
                // A new dialog is made per tap; the chosen type goes into paytype before payorder,
                // because pay reads the field again when the server replies.
                payTypeDialog = new SelectPayTypeDialog(this, false);
                payTypeDialog.setOnSelectPayTypeListener(new SelectPayTypeDialog.OnSelectPayTypeListener() {
                    @Override
                    public void onSelectPayTypeListener(int type) {
                        paytype = type;
                        payorder(oreder_id);
                    }
                });
                payTypeDialog.show();
                break;
        }
    }

    private void getlineup(int id) {
        // On success, copies the queue count, wait minutes and per-order minutes from the
        // response, plus the stylist name and avatar from resultBean, into the StoreHairBean item
        // the dialog takes; a failed response shows nothing.
        Api.getShopServiceIml().getHairLineUp(id, this, new ProgressSubscriber<GroupListBean>(false, this, new SubscriberOnNextListener<GroupListBean>() {
            @Override
            public void onNext(GroupListBean bean) {
                if (bean.success) {
                    StoreHairBean.ResultBean.ItemsBean itemsBean = new StoreHairBean.ResultBean.ItemsBean();
                    itemsBean.setLineNum(bean.getResult().getLineNum());//人数
                    itemsBean.setLineMinute(bean.getResult().getLineMinute());//分钟
                    itemsBean.setOrderMinuteDtoList(bean.getResult().getOrderMinuteDtoList());
                    itemsBean.setSubName(resultBean.getSubUserName());

                    itemsBean.setHeaderImg(resultBean.getSubHeaderImg());
                    mHairLineUpDialog.showDialog(itemsBean, true);
                }
            }
        }));
    }

    /**
     * The extra key written here must match the one init reads back.
     */
    public static void startSelfActivty(Context context, String sucess_orderno) {
        Intent intent = new Intent(context, HairOrderDetailActivity.class);
        intent.putExtra("sucess_orderno", sucess_orderno);
        context.startActivity(intent);

    }






    private void payorder(int orderNo) {
        // A non-empty payBody means a third-party payment still has to run, so pay takes over; an
        // empty one is treated as already paid, so the screen reloads and the 671 event goes out
        // at once. A failed response shows the server's error message.
        Api.getShopServiceIml().AddHariOrderPay(orderNo, paytype, this, new ProgressSubscriber<GoodsPayBean>(true, this, new SubscriberOnNextListener<GoodsPayBean>() {
            @Override
            public void onNext(GoodsPayBean payBean) {
                if (payBean.isSuccess()) {
                    if (!TextUtils.isEmpty(payBean.getResult().getPayBody())) {
                        pay(payBean);
                    } else {
                        ToastUtils.s("支付成功");
                        getOrderDetail();
                        EventBus.getDefault().post(new MessageEvent<>(671));
                    }
                } else {
                    ToastUtils.s(payBean.getError().getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Only defers to ProgressSubscriber's own error handling.
                super.onError(e);
            }
        }));
    }

    private void pay(GoodsPayBean payBean) {
        Gson gson = new Gson();
        if (paytype == 0) {
            if (payBean != null && payBean.isSuccess() && !TextUtils.isEmpty(payBean.getResult().getPayBody())) {
                // payV2 blocks until Alipay finishes, so it runs on a new thread; its result map,
                // wrapped in OrderInfoBean, is sent to handler with what 5 after 500 ms so the
                // outcome is handled on the handler's thread.
                Runnable payRunnable = new Runnable() {
                    @Override
                    public void run() {
                        PayTask alipay = new PayTask(HairOrderDetailActivity.this);
                        Map<String, String> result = alipay.payV2(payBean.getResult().getPayBody(), true);
                        Message msg = new Message();
                        msg.what = 5;
                        msg.obj = new OrderInfoBean(0, result);
                        handler.sendMessageDelayed(msg, 500);
                    }
                };
                Thread payThread = new Thread(payRunnable);
                payThread.start();
            } else {
                ToastUtils.s("支付失败");
            }
        } else if (paytype == 1) {
            if (payBean.isSuccess() && !TextUtils.isEmpty(payBean.getResult().getPayBody())) {
                // The WeChat app must be installed, checked before the pay body is parsed; a
                // missing app ends with a toast and no request.
                IWXAPI msgApi = WXAPIFactory.createWXAPI(HairOrderDetailActivity.this, "YOUR_WECHAT_APP_ID");
                if (!msgApi.isWXAppInstalled()) {
                    ToastUtils.s("未安装微信");
                    return;
                }
                // The pay body is JSON whose prepay id, nonce, timestamp and sign fill the PayReq;
                // packageValue is the fixed "Sign=WXPay" text the WeChat SDK expects. The outcome
                // is not known here but arrives later as an EventBus event.
                WeChatPayOrderBean weChatPayOrderBean = gson.fromJson(payBean.getResult().getPayBody(), WeChatPayOrderBean.class);
                if (weChatPayOrderBean != null) {
                    msgApi.registerApp("YOUR_WECHAT_APP_ID");
                    PayReq req = new PayReq();
                    req.appId = "YOUR_WECHAT_APP_ID";
                    req.partnerId = "YOUR_WECHAT_PARTNER_ID";
                    req.prepayId = weChatPayOrderBean.getPrepayid();
                    req.packageValue = "Sign=WXPay";
                    req.nonceStr = weChatPayOrderBean.getNoncestr();
                    req.timeStamp = weChatPayOrderBean.getTimestamp();
                    AppConfig.WX_PAYTYPE = 1;
                    req.sign = weChatPayOrderBean.getSign();
                    msgApi.sendReq(req);
                    return;
                } else {
                    ToastUtils.s("支付失败");
                }
            } else {
                ToastUtils.s("支付失败");
            }
        } else {
            // Any paytype other than 0 or 1 ends here.
            ToastUtils.s("支付失败");
        }
    }

    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 5: {
                    // Only messages with what 5 are handled; obj is the OrderInfoBean the Alipay
                    // thread built around the payV2 result map.
                    PayResult payResult = new PayResult(((OrderInfoBean) msg.obj).getResult());
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtils.s("支付成功");
                        getOrderDetail();
                        EventBus.getDefault().post(new MessageEvent<>(671));
                    } else {
                        ToastUtils.s("支付失败");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    private void cancelorder(int orderid) {
        // Not cancelable, so only the two buttons close the dialog; the right button dismisses it
        // before calling the cancel API.
        CustomDialog dialog = new CustomDialog(this);
        dialog.setCancelable(false);
        dialog.setTitle("取消订单").setHintText( "是否取消订单?")
                .setLeftButton("关闭", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                })
                .setRightButton("取消订单", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        // On success the screen closes and a 671 event is posted; on failure the
                        // server's message is shown and the screen stays open.
                        Api.getShopServiceIml().CancelHariOrder(orderid, HairOrderDetailActivity.this, new ProgressSubscriber<GoodsPayBean>(true, HairOrderDetailActivity.this, new SubscriberOnNextListener<GoodsPayBean>() {
                            @Override
                            public void onNext(GoodsPayBean payBean) {
                                if (!payBean.isSuccess()) {
                                    ToastUtils.s(payBean.getError().getMessage());
                                    return;
                                }
                                ToastUtils.s("取消成功");
                                finish();
                                EventBus.getDefault().post(new MessageEvent<>(671));
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                            }
                        }));

                    }
                })
                .show();
    }

    @Subscribe
    public void onEventMainThread(MessageEvent event) {
        if (event.getStateCode() == 666) {
            EventBus.getDefault().post(new MessageEvent<>(671));
            ToastUtils.s("支付成功");
            getOrderDetail();
        } else if (event.getStateCode() == 675) {
            ToastUtils.s("支付失败");
        }

    }

    /**
     * 订单状态 0待付款 1待处理 2进行中 3已完成 4已取消 5已退款
     */
    public static String getOrderState(int type) {
        // Maps 0 to 5 to their labels; any other value, negative or above 5, gives an empty
        // string, so the status text is left blank.
        String typeName =
                type == 0 ?
                        "待付款" :
                        type == 1 ?
                                "待处理" :
                                type == 2 ?
                                        "进行中" :
                                        type == 3 ?
                                                "已完成" :
                                                type == 4 ?
                                                        "已取消" :
                                                        type == 5 ?
                                                                "已退款" : "";
        return typeName;
    }
}
