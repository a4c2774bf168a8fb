/*
 * Shows one shop order, looked up by the id passed in the intent, and lets the buyer act on it
 * according to the order's numeric state: pay by Alipay or WeChat, request a refund with a reason,
 * confirm receipt, write a review, return goods, delete a closed order, change the shipping
 * address while a countdown runs, or contact support. starActivity puts the id in the intent.
 * initChildView then wires the views, registers with EventBus and calls getOrderDetail, whose
 * successful response goes to bindData, which stores mOrderDetailBean and shows or hides views per
 * state. onClick dispatches every button, and the main button goes through gotoNext, which
 * switches on the same state values. Payment results come back either through the handler (Alipay,
 * message 5) or through EventBus event 682 (WeChat), and both end in paySuccess. onDestroy cancels
 * the countdown and unregisters.
 */
package com.example.meiyue.view.activity;

import android.annotation.SuppressLint;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.example.meiyue.R;
import com.example.meiyue.app.AppConfig;
import com.example.meiyue.app.MyApplication;
import com.example.meiyue.base.BasePresenter;
import com.example.meiyue.base.baseaty.BaseFrameActivity;
import com.example.meiyue.modle.dao.entity.ResultV2Bean;
import com.example.meiyue.modle.net.MICallBack;
import com.example.meiyue.modle.net.OkHttpUtil;
import com.example.meiyue.modle.net.bean.DeliveryBean;
import com.example.meiyue.modle.net.bean.MessageEvent;
import com.example.meiyue.modle.net.bean.NoneDataBean;
import com.example.meiyue.modle.net.bean.OrderDetailBean;
import com.example.meiyue.modle.net.bean.OrderInfoBean;
import com.example.meiyue.modle.net.bean.PayArrayOrderBean;
import com.example.meiyue.modle.net.bean.WeChatPayOrderBean;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.example.meiyue.modle.net.net_retrofit.iml.ShopServiceIml;
import com.example.meiyue.modle.utils.DecimaStringFormat;
import com.example.meiyue.modle.utils.ImageLoader;
import com.example.meiyue.modle.utils.PayResult;
import com.example.meiyue.modle.utils.intent.IntentUtil;
import com.example.meiyue.modle.utils.intent.ResultFragment;
import com.example.meiyue.modle.utils.qiniu_image.QiNiuImageUtils;
import com.example.meiyue.uikit.api.NimUIKit;
import com.example.meiyue.view.activity.dialog.PayMoneyDialog;
import com.example.meiyue.view.dialogg.CustomDialog;
import com.example.meiyue.view.dialogg.RefundReasonDialog;
import com.example.meiyue.view.holder.CommodityHolder;
import com.example.meiyue.view.short_video.ToastUtils;
import com.example.meiyue.widget.countdownView.GoodsDateUtil;
import com.example.meiyue.widget.orderStepView.FlowViewHorizontal;
import com.google.gson.Gson;
import com.orhanobut.hawk.Hawk;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 订单详情界面
 */

public class UserorderdetailActivity extends BaseFrameActivity implements View.OnClickListener {

    /**
     * Intent extra key that starActivity writes and initData reads, so both sides must use this
     * constant for orderId to arrive.
     */
    private static final String KEY_ORDER_ID = "order_id";

    private ImageView img_back;
    private FlowViewHorizontal hflowview;

    /**
     * Formats the current time in the same pattern the server uses for creation time, so both can
     * be parsed the same way in the unpaid branch of bindData.
     */
    private SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Order id as a string from the intent. It is sent to the detail, payment, receipt and address
     * APIs, and it is parsed to an int for deletion, so in state -1 it must hold only digits.
     */
    private String orderId;

    private TextView tv_orderState,
            tv_wuliu_num,
            tv_wuliu_time,
            tv_order_status;
    //收货信息
    private TextView tv_recieve_name,
            tv_recieve_phone,
            tv_recieve_address;

    private RelativeLayout rl_detail;

    //订单信息
    private TextView tv_order_createtime;

    private TextView tv_shop_name;
    private ImageView img_head;

    private TextView tv_orderid;

    private TextView tvOrderCount;//订单数量

    private LinearLayout llCommodityContent;

    /**
     * Waybill number copied from the detail. checkDelivery appends it to the express query URL,
     * and bindData only calls checkDelivery when it is non-empty.
     */
    private String orderDelivery = "";
    /**
     * Seller barcode from the detail, used as the peer account when opening the P2P chat. It stays
     * null until the detail has loaded.
     */
    private String barCode;

    private TextView tv_comfirm;
    private ImageView img_service;

    private TextView tv_trans_fee, tv_trans_type;

    private RelativeLayout rl_send;//查看物流

    private RelativeLayout rlTopTime;
    private TextView tvTopTip1;
    private TextView tvTopTip2;

    private LinearLayout llShop;

    private RelativeLayout llApplyBack;//申请退款布局
    private TextView tv_apply_back;//申请退款按钮
    private PayMoneyDialog mPayMoneyDialog;
    private RefundReasonDialog mRefundReasonDialog;

    /**
     * Built lazily on the first startTimer call and cancelled and cleared in onDestroy.
     */
    private CountDownTimer timer;
    private TextView tvModifyAddress;//修改地址倒计时

    /**
     * 86,400,000 ms. Together with nh and nm it splits an elapsed time into hours and minutes in
     * the unpaid branch of bindData.
     */
    private long nd = 1000 * 24 * 60 * 60;//一天的毫秒数
    private long nh = 1000 * 60 * 60;//一小时的毫秒数
    private long nm = 1000 * 60;//一分钟的毫秒数

    private TextView tvCopyOrderNum;

    @Override
    protected void initChildView(@Nullable Bundle savedInstanceState) {
        super.initChildView(savedInstanceState);
        // The guard avoids registering twice, which EventBus rejects. Registration is needed so
        // onEvent receives the WeChat payment result, and onDestroy undoes it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The pay dialog is created once and reused. Its two channel rows and its pay button send
        // clicks back to this activity's onClick, which handles ali_pay_rl, wechat_pay_rl and
        // tv_pay.
        mPayMoneyDialog = new PayMoneyDialog(this, true);
        mPayMoneyDialog.ali_pay_rl.setOnClickListener(this);
        mPayMoneyDialog.wechat_pay_rl.setOnClickListener(this);
        mPayMoneyDialog.tv_pay.setOnClickListener(this);
        img_back = (ImageView) findViewById(R.id.img_back);

        hflowview = (FlowViewHorizontal) findViewById(R.id.hflowview);
        // Kept hidden until bindData has data, so an empty step bar is not shown while the request
        // is in flight.
        hflowview.setVisibility(View.INVISIBLE);

        tv_orderState = (TextView) findViewById(R.id.tv_orderState);
        tv_wuliu_num = (TextView) findViewById(R.id.tv_wuliu_num);
        tv_order_status = (TextView) findViewById(R.id.tv_order_status);
        tv_wuliu_time = (TextView) findViewById(R.id.tv_wuliu_time);

        tv_recieve_name = (TextView) findViewById(R.id.tv_recieve_name);
        tv_recieve_phone = (TextView) findViewById(R.id.tv_recieve_phone);
        tv_recieve_address = (TextView) findViewById(R.id.tv_recieve_address);
        tv_order_createtime = (TextView) findViewById(R.id.tv_order_createtime);
        rl_detail = (RelativeLayout) findViewById(R.id.rl_detail);

        tv_shop_name = (TextView) findViewById(R.id.tv_shop_name);
        img_head = (ImageView) findViewById(R.id.img_head);
        tv_orderid = (TextView) findViewById(R.id.tv_orderid);
        tv_comfirm = (TextView) findViewById(R.id.tv_comfirm);
        img_service = (ImageView) findViewById(R.id.img_service);

        llCommodityContent = (LinearLayout) findViewById(R.id.llCommodityContent);

        tv_trans_fee = (TextView) findViewById(R.id.tv_trans_fee);
        tv_trans_type = (TextView) findViewById(R.id.tv_trans_type);

        rl_send = (RelativeLayout) findViewById(R.id.rl_send);

        rlTopTime = (RelativeLayout) findViewById(R.id.rlTopTime);
        tvTopTip1 = (TextView) findViewById(R.id.tvTopTip1);
        tvTopTip2 = (TextView) findViewById(R.id.tvTopTip2);

        llShop = (LinearLayout) findViewById(R.id.llShop);
        tvOrderCount = (TextView) findViewById(R.id.tvOrderCount);
        llApplyBack = (RelativeLayout) findViewById(R.id.llApplyBack);
        tv_apply_back = (TextView) findViewById(R.id.tv_apply_back);

        tvModifyAddress = (TextView) findViewById(R.id.tv_modify_address);

        tvCopyOrderNum = (TextView) findViewById(R.id.tvCopyOrderNum);

        tvCall = (TextView) findViewById(R.id.tv_call);
        tvContactWx = (TextView) findViewById(R.id.tv_contact_wx);
        tvContact = (TextView) findViewById(R.id.tv_contact);

        tvCall.setOnClickListener(this);
        tvContact.setOnClickListener(this);
        tvContactWx.setOnClickListener(this);

        // initData must run before getOrderDetail, because the request sends orderId.
        initData();

        getOrderDetail();
    }

    /**
     * Labels for the three steps of the progress bar. bindData passes 3 as the step count,
     * matching this array's length.
     */
    private String[] title = {"买家付款", "商家发货", "交易完成"};

    private void initData() {
        // Null if the activity was started without the extra, in which case the detail request is
        // sent with a null id.
        orderId = getIntent().getStringExtra(KEY_ORDER_ID);
    }

    @Override
    protected void initChildEvent() {
        super.initChildEvent();
        img_back.setOnClickListener(this);
        img_service.setOnClickListener(this);
        rl_detail.setOnClickListener(this);
        tv_comfirm.setOnClickListener(this);
        llShop.setOnClickListener(this);
        tv_apply_back.setOnClickListener(this);
        tvModifyAddress.setOnClickListener(this);
        tvCopyOrderNum.setOnClickListener(this);
    }

    /**
     * Refund reasons picked in showApplyRefundDialog. radio_1 to radio_5 map to indices 0 to 4.
     */
    private String[] reasons = {"缺货", "协商一致退款", "未按约定时间发货", "拍错/多拍/不想要", "其他"};
    /**
     * Stays null until a radio button is checked, then holds the chosen text that ApplyRefund
     * sends.
     */
    private String refundReason = null;

    //申请退款
    private void ApplyRefund() {
        // Needs the loaded detail, and sends the server's numeric order id from it rather than the
        // orderId string.
        if (mOrderDetailBean != null && !TextUtils.isEmpty(mOrderDetailBean.getResult().getId() + "")) {
            Api.getShopServiceIml().ApplyRefund(mOrderDetailBean.getResult().getId() + "",
                    refundReason, null, UserorderdetailActivity.this, new ProgressSubscriber<NoneDataBean>(true, UserorderdetailActivity.this, new SubscriberOnNextListener<NoneDataBean>() {
                        @Override
                        public void onNext(NoneDataBean data) {
                            // On success it opens the refund detail for this order and closes this
                            // screen. Otherwise it shows the "message" entry of the error map.
                            if (data.isSuccess()) {
                                RefundDetailActivity.starActivity(UserorderdetailActivity.this, orderId);
                                ToastUtils.s("申请退款成功");
                                finish();
                            } else {
                                ToastUtils.s((String) data.getError().get("message"));
                            }
                        }
                    }));
        } else {
            ToastUtils.s("请求数据失败,请返回重试!");
        }
    }

    /**
     * Entry point for other screens. The id string passed here becomes orderId in initData.
     */
    public static void starActivity(Context activity, String orderIdStr) {
        Intent intent = new Intent();
        intent.setClass(activity, UserorderdetailActivity.class);
        intent.putExtra(KEY_ORDER_ID, orderIdStr);
        activity.startActivity(intent);
    }


    /**
     * Fetches the order with a progress indicator. Only successful responses are stored and bound,
     * so on failure the screen keeps its previous contents (on first load the step bar stays
     * hidden). It is called again after an address change to redraw the screen.
     */
    private void getOrderDetail() {
        Api.getShopServiceIml().GetOrderById(orderId, UserorderdetailActivity.this, new ProgressSubscriber<>(true, this, new SubscriberOnNextListener<OrderDetailBean>() {
            @Override
            public void onNext(OrderDetailBean data) {
                if (data.isSuccess()) {
                    mOrderDetailBean = data;
                    bindData(data);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }));
    }

    /**
     * Latest successful detail, null until the first response arrives. The rl_detail, llShop and
     * tv_apply_back clicks and gotoNext read it without a null check, so they rely on the detail
     * having loaded.
     */
    private OrderDetailBean mOrderDetailBean = null;

    @Override
    public void bindDataToView(Object object) {

    }

    @Override
    public void bindMoreDataToView(Object object) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_userorder_detail;
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    /**
     * Renders everything from one detail response. It can run more than once (after an address
     * edit), so it clears the old product rows before adding new ones.
     */
    private void bindData(OrderDetailBean bean) {
        this.mOrderDetailBean = bean;
        barCode = bean.getResult().getBarcode();
        hflowview.setVisibility(View.VISIBLE);
        // Clamps the progress. States 0 to 3 map directly, and anything higher shows as 3 of 3:
        // state 2 gives step 2, and states 4 and 100 give step 3. The state branches below hide
        // the bar for -1, 0, 3 and 100.
        if (bean.getResult().getState() <= 3) {
            hflowview.setProgress(bean.getResult().getState(), 3, title, null);
        } else {
            hflowview.setProgress(3, 3, title, null);
        }
        tv_recieve_name.setText("收货人：  " + bean.getResult().getReceiptName());
        tv_recieve_phone.setText(bean.getResult().getReceiptPhoneNumber());
        tv_recieve_address.setText("收货地址：  " + bean.getResult().getReceiptAddress() + "  " + bean.getResult().getReceiptAddressDetail());

        tv_orderid.setText(bean.getResult().getOrderNumber());

        // Server times arrive as "yyyy-MM-dd HH:mm:ss" and are shown as date only in "yyyy/MM/dd"
        // form.
        SimpleDateFormat d = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat f = new SimpleDateFormat("yyyy/MM/dd");

        if (!TextUtils.isEmpty(bean.getResult().getCreationTime())) {
            try {
                Date date = d.parse(bean.getResult().getCreationTime());
                String time = f.format(date);
                tv_order_createtime.setText(time);
            } catch (ParseException e) {
                // If the creation time cannot be parsed, the field keeps the text from the layout
                // or from the previous bind.
                e.printStackTrace();
            }
        }

        tv_shop_name.setText(bean.getResult().getShopName());
        ImageLoader.loadCircleImage(this, QiNiuImageUtils.setUrl(bean.getResult().getShopHeadImage()), img_head);


        List<OrderDetailBean.ResultBean.CommodityOrderItemBean> commodityOrderItems = bean.getResult().getCommodityOrderItem();

        Log.i("orderdetail", "=" + new Gson().toJson(commodityOrderItems).toString());

        //商品信息数量,支持动态布局添加商品,先初始化里面的控件等等.
        List<CommodityHolder> holders = new ArrayList<>();
        // Without this, a refresh would add a second set of rows under the old ones.
        if (llCommodityContent.getChildCount() > 0) {
            llCommodityContent.removeAllViews();
        }
        // One CommodityHolder is built per item, with llCommodityContent as its parent. The second
        // loop binds them by index, so holders.get(i) always pairs with item i.
        for (OrderDetailBean.ResultBean.CommodityOrderItemBean child : commodityOrderItems) {
            CommodityHolder holder = new CommodityHolder(this, llCommodityContent);
            holders.add(holder);
        }

        for (int i = 0; i < commodityOrderItems.size(); i++) {
            CommodityHolder holder = holders.get(i);
            holder.bindData(commodityOrderItems.get(i));
        }

        tv_orderState.setText(bean.getResult().getStateDesc());
        final int state = bean.getResult().getState();

        // Deadline for editing the address, sent as a decimal string of seconds.
        String seconds = bean.getResult().getEditAddressDeadlineSeconds();

        if (!TextUtils.isEmpty(seconds)) {
            // The address button is only shown in state 1, but the countdown starts whenever a
            // deadline is present. The timer's onFinish hides the button.
            tvModifyAddress.setVisibility(state == 1 ? View.VISIBLE : View.GONE);

            // Keeps only the whole-seconds part: "125.0" gives 125, so the timer starts at 02:05.
            int dotIndex = seconds.indexOf(".");
            Long second = Long.valueOf(seconds.substring(0, dotIndex));
            startTimer(second);
        }

        // Each branch decides which of these appear: the main button tv_comfirm, the return row
        // llApplyBack, the logistics row, the step bar and the top banner. gotoNext switches on
        // the same values to decide what tv_comfirm does, so the labels set here and the actions
        // there must stay aligned. The states are -1 closed, 0 unpaid, 1 awaiting shipment, 2
        // awaiting receipt, 3 complete, 4 reviewed and 100 refunded.
        if (state == -1) {//交易失败
            llApplyBack.setVisibility(View.GONE);
            tv_comfirm.setVisibility(View.VISIBLE);
            tv_comfirm.setText("删除订单");
            rl_send.setVisibility(View.GONE);
            hflowview.setVisibility(View.GONE);
            rlTopTime.setVisibility(View.VISIBLE);
            rlTopTime.setBackgroundResource(R.drawable.icon_order_refund_bg);
            tvTopTip1.setText("交易关闭");
            tvTopTip2.setVisibility(View.GONE);
        } else if (state == 0) {
            llApplyBack.setVisibility(View.GONE);
            hflowview.setVisibility(View.GONE);
            // Loads the server total into the pay dialog, which is shown later when tv_comfirm
            // reaches gotoNext in state 0.
            mPayMoneyDialog.tv_pay_money.setText("￥" + DecimaStringFormat.DecimaTFormat(bean.getResult().getTotalPrice() + ""));
            rl_send.setVisibility(View.INVISIBLE);
            tv_comfirm.setVisibility(View.VISIBLE);
            tv_comfirm.setText("去付款");
            rlTopTime.setVisibility(View.VISIBLE);

            String creationTime = bean.getResult().getCreationTime();
            //系统时间
            Date curDate = GoodsDateUtil.strToDateLong(sf.format(new Date()));
            Date createTime = GoodsDateUtil.strToDateLong(creationTime);
            long diff = curDate.getTime() - createTime.getTime();
            // Trace for an order created 5 h 10 min ago: diff = 18,600,000 ms, hour = 18,600,000 %
            // 86,400,000 / 3,600,000 = 5, and min = 600,000 / 60,000 = 10, so the text reads
            // 剩18小时50分自动关闭. The % nd drops whole days, and the text is computed once and does not
            // update.
            long hour = diff % nd / nh;//小时
            long min = diff % nd % nh / nm;
            tvTopTip2.setText("剩" + (23 - hour) + "小时" + (60 - min) + "分自动关闭");
        } else if (state == 1) {//待发货-申请退款
            // In state 1 the main button becomes the refund button, and the separate return row is
            // hidden because the tv_apply_back click only accepts states 2 and 3.
            rl_send.setVisibility(View.INVISIBLE);
            llApplyBack.setVisibility(View.GONE);
            tv_comfirm.setVisibility(View.VISIBLE);
            tv_comfirm.setBackgroundColor(getResources().getColor(R.color.price_color));
            tv_comfirm.setText("申请退款");
        } else if (state == 2) {//待收货
            // In state 2 the return row is shown and relabelled for returning goods, while the
            // main button confirms receipt.
            llApplyBack.setVisibility(View.VISIBLE);
            tv_apply_back.setText("申请退货");
            rl_send.setVisibility(View.VISIBLE);
            tv_comfirm.setText("确认收货");
            tv_comfirm.setVisibility(View.VISIBLE);
        } else if (state == 3) {//交易完成
            // In state 3 the return row is shown without relabelling it, so it keeps its text from
            // the layout or from an earlier bind.
            llApplyBack.setVisibility(View.VISIBLE);
            rl_send.setVisibility(View.VISIBLE);
            hflowview.setVisibility(View.GONE);
            tv_comfirm.setText("去评价");
            tv_comfirm.setVisibility(View.VISIBLE);
            rlTopTime.setVisibility(View.VISIBLE);
            tvTopTip1.setText("交易成功");
            tvTopTip2.setVisibility(View.GONE);
        } else if (state == 4) {//已评价
            llApplyBack.setVisibility(View.GONE);
            rl_send.setVisibility(View.VISIBLE);
            tv_comfirm.setVisibility(View.GONE);
        } else if (state == 100) {//退款成功
            llApplyBack.setVisibility(View.GONE);
            rl_send.setVisibility(View.INVISIBLE);
            rlTopTime.setVisibility(View.VISIBLE);
            rlTopTime.setBackgroundResource(R.drawable.icon_order_refund_bg);
            tvTopTip1.setText("退款到账成功");
            tvTopTip2.setVisibility(View.GONE);
            tv_comfirm.setVisibility(View.GONE);
            hflowview.setVisibility(View.GONE);
        }

        // When the courier name is empty, the layout's default text stays.
        if (!TextUtils.isEmpty(mOrderDetailBean.getResult().getCourierCompany())) {
            tv_trans_type.setText(mOrderDetailBean.getResult().getCourierCompany());
        }

        // States -1, 0 and 1 have no shipment, so they show the placeholder and hide status and
        // time whatever the waybill field holds. The outer VISIBLE call is overridden by the inner
        // branches in all three cases.
        if (state == 0 || state == 1 || state == -1) {
            tv_order_status.setVisibility(View.VISIBLE);
            if (state == -1 || state == 0) {
                tv_wuliu_num.setText("暂无物流信息");
                tv_order_status.setVisibility(View.GONE);
                tv_wuliu_time.setVisibility(View.GONE);
            } else if (state == 1) {
                tv_wuliu_num.setText("暂无物流信息");
                tv_order_status.setVisibility(View.GONE);
                tv_wuliu_time.setVisibility(View.GONE);
            }
        } else {
            // All other states depend on the waybill. If it is empty, the logistics row is hidden
            // even if a state branch above made it visible.
            if (TextUtils.isEmpty(mOrderDetailBean.getResult().getWaybillNumber())) {
                tv_wuliu_num.setText("暂无物流信息");
                rl_send.setVisibility(View.GONE);
                tv_order_status.setVisibility(View.GONE);
                tv_wuliu_time.setVisibility(View.GONE);
            } else {
                String courierCompany = mOrderDetailBean.getResult().getCourierCompany();
                String waybillNumber = mOrderDetailBean.getResult().getWaybillNumber();
                String shipTime = mOrderDetailBean.getResult().getShipTime();
                String orderText = courierCompany + " 运单号: " + waybillNumber;

                tv_wuliu_time.setVisibility(View.VISIBLE);
                tv_order_status.setVisibility(View.VISIBLE);

                tv_wuliu_num.setText(orderText);
                tv_wuliu_time.setText(shipTime);

                orderDelivery = mOrderDetailBean.getResult().getWaybillNumber() + "";

                // Starts an asynchronous lookup whose latest trace line replaces the status text.
                if (!TextUtils.isEmpty(orderDelivery)) {
                    checkDelivery();
                }
            }
        }

        //订单总金额
        double totalPrice = 0.00;

        for (OrderDetailBean.ResultBean.CommodityOrderItemBean commodityOrderItemBean : commodityOrderItems) {
            totalPrice += commodityOrderItemBean.getRetailPrice();
        }

        StringBuilder sb = new StringBuilder();
        sb.append("共" + commodityOrderItems.size())
                .append("件商品 合计：￥")
                .append(DecimaStringFormat.DecimaTFormat(totalPrice + ""));
        tvOrderCount.setText(sb.toString());
    }

    /**
     * Ticks every second and shows minutes and seconds: 125 s shows "修改地址:02:05". Minutes are not
     * capped at 59, so 3,700 s shows "61:40". The timer is built only on the first call; later
     * calls restart that same instance with its first duration.
     */
    private void startTimer(long second) {
        if (null == timer) {
            timer = new CountDownTimer(second * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    long s = millisUntilFinished / 1000;
                    long min = s / 60;
                    long sec = s % 60;
                    // Pads values below 10 with a leading zero.
                    String m = min < 10 ? ("0" + min) : min + "";
                    String ss = sec < 10 ? ("0" + sec) : sec + "";

                    tvModifyAddress.setText("修改地址:" + m + ":" + ss);
                }

                @Override
                public void onFinish() {
                    tvModifyAddress.setVisibility(View.GONE);
                }
            };
        }

        timer.start();
    }

    /**
     * Queries the express service for the waybill. ERRORCODE "0" means the body is parsed as
     * DeliveryBean, any other code or a network error shows "卖家已发货", and a JSON parse error leaves
     * the text unchanged.
     */
    private void checkDelivery() {
        String url = AppConfig.EXPRESS_HOST + "api/sjzhApi/searchExpress?appKey=YOUR_EXPRESS_APP_KEY&expressNo=" + orderDelivery;
        OkHttpUtil.getNewTask(url, new MICallBack() {
            @Override
            public void onResult(String result) {
                try {
                    JSONObject jo = new JSONObject(result);
                    String code = jo.optString("ERRORCODE");
                    if (code.equals("0")) {
                        DeliveryBean bean = new Gson().fromJson(result, DeliveryBean.class);
                        List<DeliveryBean.RESULTBean.ContextBean> ll = new ArrayList<>();
                        ll = bean.getRESULT().getContext();
                        // Shows only the first context entry. An empty or null list leaves the
                        // current text.
                        if (ll != null && ll.size() > 0) {
                            tv_order_status.setText(ll.get(0).getDesc());
                        }
                    } else {
                        tv_order_status.setText("卖家已发货");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(String exception) {
                tv_order_status.setText("卖家已发货");
            }
        });
    }


    /**
     * Defaults to WeChat. The two rows in the pay dialog switch it and move the check icon,
     * payOrder sends it to the server, and pay dispatches on it.
     */
    private int mPay_channel = 1;//支付方式 0支付宝 1微信

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_service:
                //向卖家客服发起聊天
                NimUIKit.startP2PSession(this, barCode);
                break;
            case R.id.tvCopyOrderNum:
                copyOrderNum();
                break;
            case R.id.rl_detail:
                // Reads the loaded detail. With a waybill it opens the express detail screen with
                // the company, waybill, order number and state description.
                String wayNum = mOrderDetailBean.getResult().getWaybillNumber();
                if (TextUtils.isEmpty(wayNum)) {
                    ToastUtils.s("暂无物流信息");
                } else {
                    String orderNumber = mOrderDetailBean.getResult().getOrderNumber();
                    String property = mOrderDetailBean.getResult().getStateDesc();
                    String company = mOrderDetailBean.getResult().getCourierCompany();

                    AgentExpressDetailActivity.startSelfActivity(this, company, wayNum, orderNumber, property);
                }
                break;
            case R.id.tv_comfirm:
                gotoNext();
                break;
            case R.id.llShop:
                SupplierBrandActivity.startActivity(this, mOrderDetailBean.getResult().getSellerId(), null);
                break;
            case R.id.tv_apply_back:
                // Only states 2 and 3 may start a return, and any other state ignores the click.
                // The numeric id from the detail is passed on.
                if (mOrderDetailBean.getResult().getState() == 2 || mOrderDetailBean.getResult().getState() == 3) {
                    RefundGoodsApplyActivity.starActivity(this, mOrderDetailBean.getResult().getId());
                    finish();
                }
                break;
            case R.id.ali_pay_rl:
                // Clearing the other channel's icon keeps exactly one check mark visible.
                mPayMoneyDialog.wechat_pay.setImageBitmap(null);
                mPayMoneyDialog.ali_pay.setImageResource(R.drawable.master_gou);
                mPay_channel = 0;
                break;
            case R.id.wechat_pay_rl:
                mPay_channel = 1;
                mPayMoneyDialog.wechat_pay.setImageResource(R.drawable.master_gou);
                mPayMoneyDialog.ali_pay.setImageBitmap(null);
                break;
            case R.id.tv_pay:
                // The dialog is closed first, and payOrder then reads the channel selected at that
                // moment.
                mPayMoneyDialog.cancelDialog();
                payOrder();
                break;
            case R.id.tv_call:
                // Asks for confirmation before dialling. On Android M and later the CALL_PHONE
                // runtime permission is requested and the call is placed only once it is granted.
                // Earlier versions grant it at install time, so the call starts directly.
                final CustomDialog dialog = new CustomDialog(UserorderdetailActivity.this);
                dialog.setHintText("4000000000").setTitle("")
                        .setLeftButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        })
                        .setRightButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    AndPermission.with(UserorderdetailActivity.this)
                                            .permission("android.permission.CALL_PHONE")
                                            .onGranted(new Action() {
                                                @Override
                                                public void onAction(List<String> permissions) {
                                                    Intent intent = new Intent();
                                                    intent.setAction("android.intent.action.CALL");
                                                    intent.setData(Uri.parse("tel:4000000000"));
                                                    startActivity(intent);
                                                }
                                            })
                                            .start();

                                } else {
                                    Intent intent = new Intent();
                                    intent.setAction("android.intent.action.CALL");
                                    intent.setData(Uri.parse("tel:4000000000"));
                                    startActivity(intent);
                                }
                            }
                        }).show();
                break;
            case R.id.tv_contact_wx:
                final CustomDialog dialog2 = new CustomDialog(UserorderdetailActivity.this);
                // Information-only dialog in which both buttons just dismiss it.
                dialog2.setHintText("添加客服微信,能为你解决更多的问题哦~\n微信号:ExampleKF01").setTitle("")
                        .setLeftButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog2.dismiss();
                            }
                        })
                        .setRightButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog2.dismiss();
                            }
                        }).show();
                break;
            case R.id.tv_contact:
                // Reads the support barcode stored in Hawk under "customServiceBarCode". It is
                // null if it was never stored, and is passed straight to Help2CustomActivity.
                String barcode = Hawk.get("customServiceBarCode");
                IntentUtil.start(this, Help2CustomActivity.class, barcode);
                break;
            case R.id.tv_modify_address:

                // Opens the address list for a result and receives the chosen address id, or null
                // if none was returned. A non-null id is sent to editShippingAddress with the
                // token and orderId. On success the detail is reloaded so bindData redraws the
                // screen, and every failure path shows the same toast.
                IntentUtil.startForResult(UserorderdetailActivity.this, MyShoppAddressActivity.class,
                        new ResultFragment.ResultCallBack<Integer>() {
                            @Override
                            public void onResult(Integer addressId) {
                                if (null != addressId) {
                                    ShopServiceIml.getInstance().apiInterface
                                            .editShippingAddress(MyApplication.Token, addressId, orderId)
                                            .subscribeOn(Schedulers.io())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(new Subscriber<ResultV2Bean<Object>>() {
                                                @Override
                                                public void onCompleted() {
                                                }

                                                @Override
                                                public void onError(Throwable e) {
                                                    ToastUtils.s("修改地址失败!请重试!");
                                                }

                                                @Override
                                                public void onNext(ResultV2Bean<Object> resultV2Bean) {
                                                    try {
                                                        if (resultV2Bean.isSuccess()) {
                                                            //修改成功后再次刷新界面
                                                            getOrderDetail();
                                                        } else {
                                                            ToastUtils.s("修改地址失败!请重试!");
                                                        }
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                        ToastUtils.s("修改地址失败!请重试!");
                                                    }
                                                }
                                            });

                                }
                            }
                        });
                break;
            default:
                break;
        }
    }

    /**
     * Contact buttons, looked up and given click listeners in initChildView.
     */
    private TextView tvCall, tvContact, tvContactWx;

    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 5: {
                    OrderInfoBean<Map<String, String>> result = (OrderInfoBean<Map<String, String>>) msg.obj;
                    //解析支付宝返回结果
                    PayResult alipayResult = new PayResult(result.getResult());
                    //同步返回需要验证的信息
                    String resultInfo = alipayResult.getResult();
                    String resultStatus = alipayResult.getResultStatus();
                    // "9000" is the Alipay SDK's success status. Any other status is ignored
                    // without a message, and the user stays on this screen.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        paySuccess();
                    }
                }
                break;
                default:
                    break;
            }
        }
    };

    /**
     * 提交订单
     */
    private void payOrder() {
        // Asks the server to create a payment for orderId on the selected channel. On success the
        // response goes to pay with that channel; otherwise the server's error message is shown.
        Api.getShopServiceIml().payOrderNew(mPay_channel, orderId, new ProgressSubscriber<>(true, this,
                new SubscriberOnNextListener<PayArrayOrderBean>() {
                    @Override
                    public void onNext(PayArrayOrderBean payArrayOrderBean) {
                        if (payArrayOrderBean.isSuccess()) {
                            pay(payArrayOrderBean, mPay_channel);
                        } else {
                            ToastUtils.s(payArrayOrderBean.getError().getMessage());
                        }
                    }
                }));
    }

    /**
     * 支付
     *
     * @param recomPayBean
     */
    private void pay(final PayArrayOrderBean recomPayBean, int pay_channel) {
        // Alipay's payV2 blocks, so it runs on a new thread and its result map is wrapped in
        // OrderInfoBean and posted to the handler. For WeChat, payBody is a JSON string whose
        // fields are copied into a PayReq, and the result comes back later as EventBus event 682.
        Gson gson = new Gson();
        if (pay_channel == 0) {
            if (recomPayBean == null || !recomPayBean.isSuccess() || TextUtils.isEmpty(recomPayBean.getResult().getPayBody())) {
                ToastUtils.s("支付失败");
                return;
            }
            //支付宝支付
            Runnable payRunnable = new Runnable() {

                @Override
                public void run() {
                    // Blocks this worker thread until the user finishes in the Alipay flow,
                    // showing a loading indicator while it runs.
                    Map<String, String> result = new PayTask(UserorderdetailActivity.this).payV2(recomPayBean.getResult().getPayBody(), true);

                    Message msg = new Message();
                    msg.what = 5;
                    msg.obj = new OrderInfoBean(0L, result);
                    handler.sendMessage(msg);
                }
            };
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        } else if (pay_channel == 1) {
            if (!recomPayBean.isSuccess() || TextUtils.isEmpty(recomPayBean.getResult().getPayBody())) {
                ToastUtils.s("支付失败");
                return;
            }
            //微信支付
            IWXAPI wxapi = WXAPIFactory.createWXAPI(UserorderdetailActivity.this, "YOUR_WX_APP_ID");
            // Without the WeChat app installed, the request could not be delivered, so the method
            // stops with a toast.
            boolean api =  wxapi.isWXAppInstalled();
            if (!api){
                ToastUtils.s("未安装微信");
                return;
            }
            // Parses payBody as JSON into the prepay id, nonce, timestamp and signature fields.
            WeChatPayOrderBean weChatPayOrderBean = gson.fromJson(recomPayBean.getResult().getPayBody(), WeChatPayOrderBean.class);
            if (weChatPayOrderBean != null) {
                wxapi.registerApp("YOUR_WX_APP_ID");

                PayReq request = new PayReq();
                request.appId = "YOUR_WX_APP_ID";
                request.partnerId = "YOUR_WX_PARTNER_ID";
                request.prepayId = weChatPayOrderBean.getPrepayid();
                request.packageValue = "Sign=WXPay";
                request.nonceStr = weChatPayOrderBean.getNoncestr();
                request.timeStamp = weChatPayOrderBean.getTimestamp();
                // Sets a static field in AppConfig just before sending the request, so the value
                // outlives this activity.
                AppConfig.WX_PAYTYPE = 7;
                request.sign = weChatPayOrderBean.getSign();
                wxapi.sendReq(request);
            } else {
                ToastUtils.s("支付失败");
            }
        } else {
            ToastUtils.s("支付失败");
        }
    }

    /**
     * Delivered on the main thread. Code 682 ends in paySuccess, and every other code is ignored,
     * including 683, which this class posts itself.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        switch (event.getStateCode()) {
            case 682://微信支付成功
                paySuccess();
                break;
            default:
                break;
        }
    }

    /**
     * Both payment channels finish here by opening the success screen and closing the detail.
     */
    private void paySuccess() {
        PaySuccessActivity.starActivity(UserorderdetailActivity.this);
        finish();
    }

    /**
     * Picks the main button's action by state to match the labels set in bindData: 0 opens the pay
     * dialog, 1 opens the refund reasons, 2 confirms receipt, 3 opens the review screen and -1
     * deletes the order. States 4 and 100 and any others do nothing, and bindData hides the button
     * for 4 and 100.
     */
    private void gotoNext() {
        int state = mOrderDetailBean.getResult().getState();
        switch (state) {
            case 0:
                mPayMoneyDialog.showDialog();
                break;
            case 1:
                showApplyRefundDialog();
                break;
            case 2:
                Api.getShopServiceIml().comfirmReceipt(MyApplication.Token, orderId
                        , new ProgressSubscriber<>(true, this, new SubscriberOnNextListener<NoneDataBean>() {
                            @Override
                            public void onNext(NoneDataBean bean) {
                                if (bean.isSuccess()) {
                                    ToastUtils.s("收货成功");
                                    // After a successful confirmation, opens the order list with
                                    // argument 4 and closes this screen.
                                    MyOrderActivity.startSelfActivity(UserorderdetailActivity.this, 4);
                                    finish();
                                } else {
                                    ToastUtils.s((String) bean.getError().get("message"));
                                }
                            }
                        }));
                break;
            case 3:
                EvaluateGoodsActivity.starActivity(this, orderId);
                finish();
                break;
            case -1:
                // Parses orderId to an int, so a non-numeric id throws NumberFormatException here.
                deleteInvalideOrder(Integer.parseInt(orderId));
                break;
            default:
                break;
        }
    }

    /**
     * The dialog and its listener are built once. Checking a radio button picks the reason, closes
     * the dialog and sends the refund at once, with no separate confirm step. RadioGroup only
     * reports changes, so checking the already-checked button again on a later opening sends
     * nothing.
     */
    private void showApplyRefundDialog() {
        if (null == mRefundReasonDialog) {
            mRefundReasonDialog = new RefundReasonDialog(UserorderdetailActivity.this, true);

            mRefundReasonDialog.radio_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int i) {
                    // Reads the group's checked id, which here is the same value as the parameter
                    // i.
                    switch (radioGroup.getCheckedRadioButtonId()) {
                        case R.id.radio_1:
                            refundReason = reasons[0];
                            mRefundReasonDialog.radio_1.setSelected(true);
                            break;
                        case R.id.radio_2:
                            refundReason = reasons[1];
                            mRefundReasonDialog.radio_2.setSelected(true);
                            break;
                        case R.id.radio_3:
                            refundReason = reasons[2];
                            mRefundReasonDialog.radio_3.setSelected(true);
                            break;
                        case R.id.radio_4:
                            refundReason = reasons[3];
                            mRefundReasonDialog.radio_3.setSelected(true);
                            break;
                        case R.id.radio_5:
                            refundReason = reasons[4];
                            mRefundReasonDialog.radio_4.setSelected(true);
                            break;
                        default:
                            break;
                    }
                    mRefundReasonDialog.cancelDialog();
                    ApplyRefund();
                }
            });
        }
        mRefundReasonDialog.showDialog();
    }


    /**
     * Runs without a progress dialog. On success it posts event 683 and closes the screen; on
     * failure nothing is shown.
     */
    private void deleteInvalideOrder(int orderId) {
        Api.getShopServiceIml().deleteInvalideOrder(MyApplication.Token, orderId,
                new ProgressSubscriber<>(false, this, new SubscriberOnNextListener<NoneDataBean>() {
                    @Override
                    public void onNext(NoneDataBean data) {
                        if (data.isSuccess()) {
                            EventBus.getDefault().post(new MessageEvent<>(683));
                            finish();
                        }
                    }
                }));
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer stops ticks from touching this destroyed screen's views, and
        // unregistering balances the registration in initChildView.
        super.onDestroy();

        if (null != timer) {
            timer.cancel();
            timer = null;
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public void copyOrderNum() {
        // Copies the order number shown by bindData. Before the detail loads, it copies whatever
        // text the layout gives that view.
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setText(tv_orderid.getText());
        ToastUtils.s("复制成功");
    }

}
