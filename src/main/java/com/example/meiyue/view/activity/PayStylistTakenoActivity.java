/*
 * A checkout screen for the checked cut-skill items of one leader, which lets the buyer pay by
 * Alipay, WeChat or member balance. init reads the item bean, store name and total from the
 * Intent, builds the price rows and calls getMember. That call then calls getCoupon, and both can
 * call chooseshow, which recomputes totalprice, the deduction totalCaculatePrice and the rows for
 * the current paytype. On the pay button, gopay posts an order built from the same state and
 * passes any pay body to pay, which hands it to the Alipay SDK on a worker thread or to the WeChat
 * SDK. Success and failure lead to gopaySucess or gopayCancle, and both of these post event 689,
 * which onEventMainThread answers with finish().
 */
package com.example.meiyue.view.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.example.meiyue.R;
import com.example.meiyue.app.AppConfig;
import com.example.meiyue.modle.net.bean.GoodsPayBean;
import com.example.meiyue.modle.net.bean.HairCouponPayBean;
import com.example.meiyue.modle.net.bean.HairMemberBean;
import com.example.meiyue.modle.net.bean.MessageEvent;
import com.example.meiyue.modle.net.bean.OrderInfoBean;
import com.example.meiyue.modle.net.bean.StoreHairBean;
import com.example.meiyue.modle.net.bean.WeChatPayOrderBean;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.example.meiyue.modle.utils.DecimaStringFormat;
import com.example.meiyue.modle.utils.PayResult;
import com.example.meiyue.view.activity.base.BaseActivity;
import com.example.meiyue.view.adapter.HairOrderDetailAdapter;
import com.example.meiyue.view.dialogg.CustomDialog;
import com.example.meiyue.view.short_video.ToastUtils;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description: 带单员
 */
public class PayStylistTakenoActivity extends BaseActivity implements View.OnClickListener {
    private TextView tv_pay;
    private RelativeLayout coupon_pay_rl;
    private ImageView coupon_pay_line;
    private RelativeLayout wechat_pay_rl;
    private RelativeLayout ali_pay_rl;
    private ImageView coupon_pay;
    private ImageView wechat_pay;
    private ImageView ali_pay;
    /**
     * Pay type code, as set in onClick: 0 is Alipay, 1 is WeChat, 2 is member balance. The default
     * of 1 is replaced once getMember or getCoupon answers and calls chooseshow.
     */
    private int paytype = 1;
    private TextView tv_discount;
    private TextView tv_member_balance;
    private TextView tv_all_price;

    /**
     * Holds every cut-skill item of the bean, but pricing, rows, coupon lookup and order lines use
     * only the ones whose isIscheck() is true.
     */
    private List<StoreHairBean.ResultBean.ItemsBean.LeaderCutSkillListBean> list = new ArrayList<>();
    /**
     * Coupons from getCoupon, matched to items where getLeaderCutSkuItemId equals the item's
     * getSkuItemId. New results are appended and the list is never cleared.
     */
    private List<HairCouponPayBean.ResultBean> listcoupon = new ArrayList<>();

    private TextView tv_preferential_price, tv_preferential_price_title;//优惠价
    private String storename;
    private TextView tv_storename;
    private TextView tv_total_price;
    private StoreHairBean.ResultBean.ItemsBean mItemsBean;
    private HairOrderDetailAdapter mAdapter;
    private RecyclerView recycler_view;
    private TextView tv_name;
    /**
     * Starts as the Intent total. chooseshow then replaces it with the sum of the checked items'
     * effective prices. gopay sends it as the order's full amount.
     */
    private double totalprice = 0;

    /*优惠价*/
    private double totalCaculatePrice = 0;

    @Override
    protected void init() {
        tv_storename = findViewById(R.id.tv_storename);
        coupon_pay_line = findViewById(R.id.coupon_pay_line);
        tv_pay = findViewById(R.id.tv_pay);
        tv_pay.setOnClickListener(this);
        tv_name = findViewById(R.id.tv_name);
        tv_preferential_price = findViewById(R.id.tv_preferential_price);
        tv_preferential_price_title = findViewById(R.id.tv_price_title);
        tv_total_price = findViewById(R.id.tv_total_price);
        recycler_view = findViewById(R.id.recycler_view);
        coupon_pay_rl = findViewById(R.id.coupon_pay_rl);
        coupon_pay_rl.setOnClickListener(this);
        wechat_pay_rl = findViewById(R.id.wechat_pay_rl);
        wechat_pay_rl.setOnClickListener(this);
        ali_pay_rl = findViewById(R.id.ali_pay_rl);
        ali_pay_rl.setOnClickListener(this);
        coupon_pay = findViewById(R.id.coupon_pay);
        wechat_pay = findViewById(R.id.wechat_pay);
        ali_pay = findViewById(R.id.ali_pay);
        tv_member_balance = findViewById(R.id.tv_member_balance);
        tv_discount = findViewById(R.id.tv_discount);
        tv_all_price = findViewById(R.id.tv_all_price);

        // The "bean" extra must be present, because the next line dereferences it. An empty skill
        // list only leaves list empty.
        mItemsBean = (StoreHairBean.ResultBean.ItemsBean) getIntent().getSerializableExtra("bean");
        storename = getIntent().getStringExtra("storename");
        if (mItemsBean.getLeaderCutSkillList() != null) {
            list.addAll(mItemsBean.getLeaderCutSkillList());
        }
        totalprice = getIntent().getDoubleExtra("totalprice", 0);
        //保留两位小数
        totalprice = Double.parseDouble(DecimaStringFormat.DecimaTFormat(totalprice));
        if (!TextUtils.isEmpty(storename)) {
            tv_storename.setText(storename);
        }
        tv_name.setText(mItemsBean.getSubName());
        tv_total_price.setText("￥" + DecimaStringFormat.DecimaTFormat(totalprice));

        tv_all_price.setText("￥" + DecimaStringFormat.DecimaTFormat(totalprice));
        //recyclerview
        initRecyclerView();

        // Until getMember answers, no pay icon is checked and the totals are the Intent values.
        // The member and coupon replies then select a pay type and recompute everything.
        getMember();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_paystylisttakeno;
    }

    @Override
    public boolean isReceiveEvent() {
        return true;
    }

    @Override
    public boolean isWhiteBg() {
        return false;
    }

    /**
     * Fills list_type and list_price in parallel, one entry per checked item. The price is the
     * special price when it is nonzero and the regular price otherwise; for example, price 100
     * with special 60 shows the special price. chooseshow later clears and refills these same two
     * lists, then calls notifyDataSetChanged on mAdapter.
     */
    private void initRecyclerView() {

        for (StoreHairBean.ResultBean.ItemsBean.LeaderCutSkillListBean list1 : list) {
            if (list1.isIscheck()) {
                list_type.add(list1.getSkuItemName());
                double discountPrice = list1.getDiscountPrice();//特惠价格
                if (discountPrice == 0) {
                    list_price.add("￥" + list1.getPrice());
                } else {
                    list_price.add("￥" + discountPrice);
                }
            }
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        recycler_view.setHasFixedSize(true);
        recycler_view.setNestedScrollingEnabled(false);
        recycler_view.setLayoutManager(layoutManager);
        mAdapter = new HairOrderDetailAdapter(this, list_type, list_price);
        recycler_view.setAdapter(mAdapter);
    }

    @Override
    public void onClick(View v) {
        // The three pay rows only store a paytype and redraw through chooseshow. Only tv_pay
        // submits an order, using the deduction from the last chooseshow run.
        switch (v.getId()) {
            case R.id.coupon_pay_rl:
                paytype = 2;
                chooseshow(paytype);
                break;
            case R.id.wechat_pay_rl:
                paytype = 1;
                chooseshow(paytype);
                break;
            case R.id.ali_pay_rl:
                paytype = 0;
                chooseshow(paytype);
                break;
            case R.id.tv_pay:

                // Alipay and WeChat pass 0 as the member card id. The card id is sent only on the
                // member-balance path, and only after the user confirms the non-cancelable dialog.
                if (paytype == 1) {
                    gopay(paytype, 0, totalCaculatePrice);
                } else if (paytype == 0) {
                    gopay(paytype, 0, totalCaculatePrice);
                } else if (paytype == 2) {
                    final CustomDialog dialog = new CustomDialog(PayStylistTakenoActivity.this);
                    dialog.setCancelable(false);
                    dialog.setTitle("会员支付")
                            .setHintText("支付将扣除您的会员余额")
                            .setLeftButton("取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            })
                            .setRightButton("确认支付", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                    // paytype is read from the field when the confirm button is
                                    // tapped, which is 2 on this path.
                                    gopay(paytype, userMemberId, totalCaculatePrice);
                                }
                            })
                            .show();

                }
                break;
        }
    }

    /**
     * init reads the bean back with getSerializableExtra, so the bean must travel as a
     * Serializable. The totalprice passed here is only the initial display value.
     */
    public static void startSelfActivty(Context activity, StoreHairBean.ResultBean.ItemsBean itemsBean, String storename, double totalprice) {
        Intent intent = new Intent();
        intent.setClass(activity, PayStylistTakenoActivity.class);
        intent.putExtra("bean", itemsBean);
        intent.putExtra("storename", storename);
        intent.putExtra("totalprice", totalprice);
        activity.startActivity(intent);

    }

    /**
     * Set only when the member card reply has status 1. The member branch of chooseshow reads its
     * discount, so that branch depends on this being non-null.
     */
    HairMemberBean hairMemberBean;

    /**
     * 显示会员中心相关
     */
    private void getMember() {

        // Looks up the user's card for this leader. A null result or a status other than 1 means
        // no card: the member row is hidden and coupons are fetched with true, so a coupon reply
        // switches to WeChat and applies the coupons. With a card, member payment is selected and
        // priced at once, and coupons are fetched with false, so the member pricing stays on
        // screen. On error only the subscriber's default handling runs, no coupons are fetched and
        // the Intent totals remain.
        Api.getShopServiceIml().GetUserMemberCardByLeaderId(mItemsBean.getLeaderId(), new ProgressSubscriber<HairMemberBean>(true, PayStylistTakenoActivity.this, new SubscriberOnNextListener<HairMemberBean>() {
            @Override
            public void onNext(HairMemberBean result) {

                if (result.getResult() == null || result.getResult().getStatus() != 1) {//没有会员
                    coupon_pay_rl.setVisibility(View.GONE);
                    coupon_pay_line.setVisibility(View.GONE);
                    tv_preferential_price_title.setText("优惠券抵扣");
                    getCoupon(true);
                } else {
                    coupon_pay_rl.setVisibility(View.VISIBLE);
                    paytype = 2;
                    hairMemberBean = result;
                    userMemberId = hairMemberBean.getResult().getId();
                    tv_member_balance.setText("会员余额 ￥" + DecimaStringFormat.DecimaTFormat(hairMemberBean.getResult().getBalance()));
                    chooseshow(paytype);

                    getCoupon(false);
                }

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);

            }
        }));
    }

    /**
     * Filled from the order reply in gopay and forwarded to the success screen.
     */
    private double totalReturnCoin = 0;//省下的钱
    /**
     * Stays 0 when the user has no card. Otherwise it holds the card's id from getMember, which
     * gopay sends only for member payment.
     */
    private int userMemberId = 0;//会员卡id

    /**
     * The parameter hides the paytype field, so callers pass the value they just stored. In the
     * member branch with discount 8, a 100 item with no special price gives discountMemberPrice
     * 100*8*10/100 = 80 and a saving of 100-80 = 20. totalprice becomes 100, the deduction 20, and
     * the shown total 80. An item with a nonzero special price adds that price to totalprice and
     * gets no member saving. Any exception thrown inside the member branch is caught and
     * discarded, so the labels set before it stay as they were.
     */
    private void chooseshow(int paytype) {

        if (paytype == 2) {
            coupon_pay.setImageResource(R.drawable.master_gou);
            wechat_pay.setImageResource(R.color.white);
            ali_pay.setImageResource(R.color.white);
            try {
                totalprice = 0;
                totalCaculatePrice = 0;
                for (StoreHairBean.ResultBean.ItemsBean.LeaderCutSkillListBean list1 : list) {
                    if (list1.isIscheck()) {
                        double discountPrice = list1.getDiscountPrice();//特惠价格
                        if (discountPrice == 0) {//0时走原价计算
                            double discountMemberPrice = Double.parseDouble(DecimaStringFormat.DecimaTFormat(list1.getPrice() * hairMemberBean.getResult().getDiscount() * 10 / 100));//优惠价
                            totalprice += list1.getPrice();
                            double price = Double.parseDouble(DecimaStringFormat.DecimaTFormat(list1.getPrice() - discountMemberPrice));
                            totalCaculatePrice += price;//价格=原价-优惠价
                            // The running deduction is rounded after each item, so every step is
                            // two-decimal before the next one is added.
                            totalCaculatePrice = Double.parseDouble(DecimaStringFormat.DecimaTFormat(totalCaculatePrice));
                        } else
                            totalprice += discountPrice;//特惠价格优先
                    }
                }
                // Shows the card's discount value followed by the character 折. The shown total is
                // totalprice minus the member saving.
                tv_discount.setText(hairMemberBean.getResult().getDiscount() + "折");  //会员折扣
                tv_preferential_price.setText("-￥" + totalCaculatePrice);  //优惠总价
                tv_total_price.setText("￥" + DecimaStringFormat.DecimaTFormat((totalprice - totalCaculatePrice)));
                tv_preferential_price_title.setText("会员优惠");
                // Rebuilds the rows with the same rule as initRecyclerView: the special price when
                // nonzero, the regular price otherwise.
                list_type.clear();
                list_price.clear();
                for (StoreHairBean.ResultBean.ItemsBean.LeaderCutSkillListBean list1 : list) {
                    if (list1.isIscheck()) {
                        double discountPrice = list1.getDiscountPrice();//特惠价格
                        if (discountPrice == 0) {
                            list_type.add(list1.getSkuItemName());
                            list_price.add("￥" + list1.getPrice());
                        } else {
                            list_type.add(list1.getSkuItemName());
                            list_price.add("￥" + discountPrice);
                        }
                    }
                }
                mAdapter.notifyDataSetChanged();
            } catch (Exception e) {

            }


        } else {
            // This branch covers Alipay and WeChat: it uses coupon deductions and ignores the
            // member discount. Only the check icon differs between the two pay types.
            if (paytype == 0) {
                coupon_pay.setImageResource(R.color.white);
                wechat_pay.setImageResource(R.color.white);
                ali_pay.setImageResource(R.drawable.master_gou);
            } else if (paytype == 1) {
                coupon_pay.setImageResource(R.color.white);
                wechat_pay.setImageResource(R.drawable.master_gou);
                ali_pay.setImageResource(R.color.white);
            }
            totalprice = 0;
            totalCaculatePrice = 0;
            list_type.clear();
            list_price.clear();
            for (StoreHairBean.ResultBean.ItemsBean.LeaderCutSkillListBean list1 : list) {
                if (list1.isIscheck()) {
                    // ischeck is reset after each coupon that does not match. It ends true only
                    // when the loop broke on a match, and only the first matching coupon counts.
                    boolean ischeck = false;
                    double discountPrice = list1.getDiscountPrice();//特惠价格
                    for (HairCouponPayBean.ResultBean list2 : listcoupon) {
                        if (list2.getLeaderCutSkuItemId() == list1.getSkuItemId()) {//选中的并且有优惠券
                            ischeck = true;
                            double deductPrice = Double.parseDouble(DecimaStringFormat.DecimaTFormat(list2.getDeductPrice()));
                            // A coupon applies whether or not the item has a special price. An
                            // item priced 100 with a 15 coupon adds 100 to the total and 15 to the
                            // deduction. An item with special price 60 and a 10 coupon adds 60 and
                            // 10. Together they show a deduction of 25 and a total of 135.
                            totalCaculatePrice += deductPrice;
                            totalCaculatePrice = Double.parseDouble(DecimaStringFormat.DecimaTFormat(totalCaculatePrice));
                            break;
                        }
                        ischeck = false;
                    }
                    if (discountPrice == 0) {
                        totalprice += list1.getPrice();
                        list_price.add("￥" + list1.getPrice());
                        if (ischeck) {//选中的并且有优惠券
                            list_type.add(list1.getSkuItemName());
                        } else {
                            list_type.add(list1.getSkuItemName());
                        }
                    } else {

                        totalprice += discountPrice;
                        list_price.add("￥" + discountPrice);
                        if (ischeck) {//选中的并且有优惠券
                            list_type.add(list1.getSkuItemName());
                        } else {
                            list_type.add(list1.getSkuItemName());
                        }
                    }

                }
            }
            tv_preferential_price.setText("-￥" + totalCaculatePrice);
            tv_total_price.setText("￥" + DecimaStringFormat.DecimaTFormat((totalprice - totalCaculatePrice)));
            tv_preferential_price_title.setText("优惠券抵扣");
            mAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Parallel row labels and prices: index i of each list describes the same checked item.
     * gopaySucess passes both lists to the success screen.
     */
    ArrayList<String> list_type = new ArrayList<>();
    ArrayList<String> list_price = new ArrayList<>();

    /**
     * 带单员接口-获取技能优惠券
     */
    private void getCoupon(final boolean ischeck) {
        JSONArray mArray = new JSONArray();
        for (StoreHairBean.ResultBean.ItemsBean.LeaderCutSkillListBean list1 : list) {
            if (list1.isIscheck()) {
                JSONObject mObject = new JSONObject();
                try {
                    mObject.put("CutSkuItemId", list1.getSkuItemId());
                    mArray.put(mObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        Api.getShopServiceIml().GetUserCutCoponBySkuItemId(mArray.toString(), new ProgressSubscriber<HairCouponPayBean>(true, PayStylistTakenoActivity.this, new SubscriberOnNextListener<HairCouponPayBean>() {
            @Override
            public void onNext(HairCouponPayBean result) {

                if (result.getResult() != null && result.getResult().size() > 0) {
                    listcoupon.addAll(result.getResult());
                    if (ischeck) {
                        paytype = 1;
                        chooseshow(paytype);
                    }
                }

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);

            }
        }));
    }

    /**
     * 带单员接口-支付
     */
    private void gopay(final int paytype, int userMemberId, double caculatePrice) {
        JSONArray mArray = new JSONArray();
        for (StoreHairBean.ResultBean.ItemsBean.LeaderCutSkillListBean list1 : list) {
            if (list1.isIscheck()) {
                JSONObject mObject = new JSONObject();
                try {
                    mObject.put("cutSkuId", list1.getSkuId());
                    mObject.put("cutSkuItemId", list1.getSkuItemId());

                    for (HairCouponPayBean.ResultBean list2 : listcoupon) {
                        if (paytype != 2 && list2.getLeaderCutSkuItemId() == list1.getSkuItemId()) {//选中的并且有优惠券
                            // A coupon id is attached when one matches, except for member balance payment.
                            mObject.put("userCutCouponId", list2.getId());
                            break;
                        }
                    }
                    mArray.put(mObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }


        Log.i("mylog", mArray.toString());

        Api.getShopServiceIml().AddCutOrderGoods(paytype, mItemsBean.getLeaderId(), mItemsBean.getSubUserId(), userMemberId, totalprice,
                Double.parseDouble(DecimaStringFormat.DecimaTFormat((totalprice - caculatePrice))), caculatePrice, mArray.toString(), PayStylistTakenoActivity.this, new ProgressSubscriber<GoodsPayBean>(true, PayStylistTakenoActivity.this, new SubscriberOnNextListener<GoodsPayBean>() {
            @Override
            public void onNext(GoodsPayBean result) {

                if (result.isSuccess()) {

                    // The order number and return coins are stored before paying, so that
                    // gopaySucess can pass them on whichever path reaches it.
                    sucess_orderno = result.getResult().getOrderNumber();
                    totalReturnCoin = result.getResult().getTotalReturnCoin();

                    // A non-empty pay body means a third-party payment must still run. An empty
                    // one goes straight to the success screen with this pay type.
                    if (!TextUtils.isEmpty(result.getResult().getPayBody())) {
                        pay(result, paytype);
                    } else {
                        gopaySucess(paytype);
                    }

                } else {
                    // A failed order only shows the server's error message, and the user stays on
                    // this screen.
                    ToastUtils.s(result.getError().getMessage());
                }

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);

            }
        }));
    }

    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, the main
     * thread. The Alipay worker thread posts its result here so that toasts and navigation run on
     * the main thread.
     */
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @SuppressWarnings("unused")
        @SuppressLint("ShowToast")
        public void handleMessage(Message msg) {
            switch (msg.what) {

                case 5: {
                    // msg.obj is the OrderInfoBean built in pay, wrapping the result map from
                    // payV2. PayResult reads the status from that map.
                    OrderInfoBean payResult = (OrderInfoBean) msg.obj;
                    // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    PayResult payResult1 = new PayResult(payResult.getResult());
                    String resultInfo = payResult1.getResult(); // 同步返回需要验证的信息
                    String resultStatus = payResult1.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        gopaySucess(0);
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        ToastUtils.s("支付失败");
                        gopayCancle();
                    }
                    break;
                }
            }
        }
    };

    /**
     * 统一下单的时候调用
     */
    private void pay(GoodsPayBean recomPayBean, int paytype) {

        Gson gson = new Gson();
        //支付宝
        if (paytype == 0) {
            if (recomPayBean != null && recomPayBean.isSuccess() && !TextUtils.isEmpty(recomPayBean.getResult().getPayBody())) {
                final Runnable payRunnable = new Runnable() {
                    @Override
                    public void run() {
                        // payV2 blocks until the Alipay flow ends, which is why it runs on the
                        // worker thread started below rather than on the main thread.
                        PayTask alipay = new PayTask(PayStylistTakenoActivity.this);
                        Map<String, String> result = alipay.payV2(recomPayBean.getResult().getPayBody(), true);
                        Message msg = new Message();
                        msg.what = 5;
                        msg.obj = new OrderInfoBean(0L, result);
                        handler.sendMessage(msg);
                    }
                };
                // 必须异步调用
                Thread payThread = new Thread(payRunnable);
                payThread.start();
            } else { // 失败
                ToastUtils.s("支付失败");
                gopayCancle();
            }
        } else if (paytype == 1) {//微信
            // 调用微信的接口

            if (recomPayBean.isSuccess() && !TextUtils.isEmpty(recomPayBean.getResult().getPayBody())) {//微信
                // The WeChat API object is created with the app id. If WeChat is not installed,
                // only a toast is shown and the method returns, so the user stays on this screen
                // with the order already created.
                final IWXAPI msgApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
                if (!msgApi.isWXAppInstalled()){
                    ToastUtils.s("未安装微信");
                    return;
                }
                // The pay body is JSON whose prepay id, nonce, timestamp and sign are copied into
                // the PayReq below, with the fixed package value "Sign=WXPay".
                WeChatPayOrderBean weChatPayOrderBean = gson.fromJson(recomPayBean.getResult().getPayBody(), WeChatPayOrderBean.class);

                if (weChatPayOrderBean != null) {
                    msgApi.registerApp("YOUR_WECHAT_APP_ID");
                    PayReq request = new PayReq();
                    request.appId = "YOUR_WECHAT_APP_ID";
                    request.partnerId = "YOUR_WECHAT_PARTNER_ID";
                    request.prepayId = weChatPayOrderBean.getPrepayid();
                    request.packageValue = "Sign=WXPay";
                    request.nonceStr = weChatPayOrderBean.getNoncestr();
                    request.timeStamp = weChatPayOrderBean.getTimestamp();
                    // A global flag in AppConfig is set to 1 before the request is sent.
                    AppConfig.WX_PAYTYPE = 1;
                    request.sign = weChatPayOrderBean.getSign();
                    msgApi.sendReq(request);

                } else {
                    ToastUtils.s("支付失败");
                    gopayCancle();
                }
            } else {
                ToastUtils.s("支付失败");
                gopayCancle();
            }
        } else if (paytype == 2) {

        } else {
            ToastUtils.s("支付失败");
            gopayCancle();
        }
    }

    /**
     * Code 689 closes this screen, and gopaySucess and gopayCancle post it after they navigate.
     * Code 666 opens the success screen with pay type 1, and 675 reports failure. The 689 check
     * does not return, but one code cannot match two branches.
     */
    @Subscribe
    public void onEventMainThread(MessageEvent event) {
        if (event.getStateCode() == 689) {
            finish();
        }
        if (event.getStateCode() == 666) {
            gopaySucess(1);//类型1微信，0支付宝
        } else if (event.getStateCode() == 675) {
            ToastUtils.s("支付失败");
            gopayCancle();
        }
    }

    /**
     * Null until an order reply in gopay succeeds; the success screen receives whatever is stored
     * here.
     */
    private String sucess_orderno;

    /*成功返回*/
    private void gopaySucess(int paytype) {
        // Opens the success screen with the order number, the item name shown in tv_name, the
        // current rows, the leader and sub user ids, the return coins and the pay type. The 689
        // event that follows makes this screen finish itself through onEventMainThread.
        PayStylistSucessActivity.startSelfActivty(this, sucess_orderno, tv_name.getText().toString(), list_type, list_price, mItemsBean.getLeaderId(), totalReturnCoin, paytype, mItemsBean.getSubUserId());
        /*发广播*/
        EventBus.getDefault().post(new MessageEvent<>(689));
    }

    /*取消返回*/
    private void gopayCancle() {
        // Opens the hair order list after a failed or cancelled payment. The 689 event that
        // follows closes this screen the same way as on success.
        HairOrderActivity.startSelfActivity(this);
        /*发广播*/
        EventBus.getDefault().post(new MessageEvent<>(689));
    }
}
