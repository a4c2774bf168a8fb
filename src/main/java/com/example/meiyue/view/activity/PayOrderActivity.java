/*
 * Builds a checkout screen for one product passed in the intent: it lets the user change the
 * quantity, apply a cash voucher or a coupon, choose a shipping address and a payment channel,
 * then creates the order and hands it to Alipay or WeChat. Setup draws the product, sets payMoney
 * to quantity times retail price, asks the server for available deductions (getOrderNean) and
 * loads the default address (getSelfAddressList). Each quantity change recomputes payMoney and
 * asks for deductions again, and couponcheck records which deduction AddOrder will send. Paying
 * needs an address, and for global-purchase items an 18-character ID number that is verified
 * through checkVerfied before AddOrder runs. Every path ends in paySuccess or the order list, and
 * EventBus codes posted elsewhere can trigger the same exits.
 */
package com.example.meiyue.view.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.example.meiyue.R;
import com.example.meiyue.app.AppConfig;
import com.example.meiyue.app.MyApplication;
import com.example.meiyue.base.BasePresenter;
import com.example.meiyue.base.baseaty.BaseFrameActivity;
import com.example.meiyue.modle.net.bean.MessageEvent;
import com.example.meiyue.modle.net.bean.NoneDataBean;
import com.example.meiyue.modle.net.bean.OrderInfoBean;
import com.example.meiyue.modle.net.bean.OrderNeanBean;
import com.example.meiyue.modle.net.bean.ProductBean;
import com.example.meiyue.modle.net.bean.ProductPayBean;
import com.example.meiyue.modle.net.bean.ReceivingAddressBean;
import com.example.meiyue.modle.net.bean.UserInfo;
import com.example.meiyue.modle.net.bean.WeChatPayOrderBean;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.example.meiyue.modle.utils.DecimaStringFormat;
import com.example.meiyue.modle.utils.ImageLoader;
import com.example.meiyue.modle.utils.PayResult;
import com.example.meiyue.modle.utils.qiniu_image.QiNiuImageUtils;
import com.example.meiyue.view.SktProduct.SkuAttribute;
import com.example.meiyue.view.dialogg.BufferCircleDialog;
import com.example.meiyue.view.dialogg.IdentityDialog;
import com.example.meiyue.view.short_video.ToastUtils;
import com.google.gson.Gson;
import com.orhanobut.hawk.Hawk;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 创建订单and下单
 */
public class PayOrderActivity extends BaseFrameActivity implements View.OnClickListener {


    private LinearLayout ll_attribute, ll_identity;
    private RelativeLayout rl_yhq, rl_xjq;

    private IdentityDialog mIdentityDialog;
    private TextView tx_xjq_has, tx_xjq_canuse, tx_yhq_has, tx_yhq_canuse;
    private ImageView img_xjq_check, img_yhq_check;

    private ImageView img_goods;
    private ImageView img_back;
    private LinearLayout ll_address;
    private TextView tv_reduce, tv_add, tv_coupon_name;
    private TextView tv_goods_price;
    private TextView tv_address, tv_shop_name;
    private TextView edit_goods_num;

    private TextView tv_pay_money;
    private RelativeLayout rl_service;
    private TextView tv_pay;

    private EditText edit_card;
    private TextView tv_address_detail, tv_goods_name;
    private ImageView img_head;
    private ImageView ali_pay, wechat_pay;
    private RelativeLayout ali_pay_rl, wechat_pay_rl;
    /**
     * Sent to the server as a string and passed to pay(). It starts at 1, so WeChat stays selected
     * until the user taps the Alipay row.
     */
    private int mPay_channel = 1;//0支付宝，1微信
    /**
     * Stays null until the default address loads or the user picks one in the address screen; the
     * pay button refuses to continue while it is empty.
     */
    private String shippingAddressId = null;
    private String commoditySkuId = null;
    private String productId = null;
    private String idCard;
    private BufferCircleDialog mPd;
    /**
     * Becomes true once the ID number counts as verified, either because the address already
     * carried one or because applyVerified succeeded. Later pay taps then go straight to AddOrder.
     */
    private boolean isIdentity = false;
    private boolean isReservePrice = false;

    /**
     * Quantity sent both to the deduction query and to the order. The plus and minus handlers keep
     * it equal to the number shown in edit_goods_num.
     */
    private int commodityCount;

    /**
     * The "data" extra must hold a ProductBean because it is read at once without a null check.
     * The progress dialog mPd must exist before getOrderNean is called, since that method shows it
     * immediately.
     */
    @Override
    protected void initChildView(Bundle savedInstanceState) {
        super.initChildView(savedInstanceState);
        tv_coupon_name = findViewById(R.id.tv_coupon_name);

        rl_xjq = findViewById(R.id.rl_xjq);
        rl_yhq = findViewById(R.id.rl_yhq);

        tx_xjq_has = findViewById(R.id.tx_xjq_has);
        tx_xjq_canuse = findViewById(R.id.tx_xjq_canuse);
        tx_yhq_has = findViewById(R.id.tx_yhq_has);
        tx_yhq_canuse = findViewById(R.id.tx_yhq_canuse);

        img_xjq_check = findViewById(R.id.img_xjq_check);
        img_yhq_check = findViewById(R.id.img_yhq_check);

        mIdentityDialog = new IdentityDialog(this, false);
        // The dialog's confirm button goes through onClick, which closes the dialog and clears the
        // ID field so the user can type the number again.
        mIdentityDialog.tv_selete_ok.setOnClickListener(this);

        mProductBean = getIntent().getParcelableExtra("data");
        if (mProductBean.isReservePrice == 1) {
            isReservePrice = true;
        } else {
            isReservePrice = false;
        }

        img_back = findViewById(R.id.img_back);
        ll_attribute = findViewById(R.id.ll_attribute);
        ll_identity = findViewById(R.id.ll_identity);
        edit_card = findViewById(R.id.edit_card);
        tv_goods_name = findViewById(R.id.tv_goods_name);
        rl_service = findViewById(R.id.rl_service);
        tv_goods_name.setText(mProductBean.getGoodsName());
        tv_goods_price = findViewById(R.id.tv_goods_price);
        tv_goods_price.setText("￥" + DecimaStringFormat.DecimaTFormat("" + mProductBean.sku.getRetailPrice()) + "/件");
        CreateAttributeView(mProductBean.sku.getAttributes());
        tv_pay_money = findViewById(R.id.tv_pay_money);
        tv_pay = findViewById(R.id.tv_pay);
        tv_address_detail = findViewById(R.id.tv_address_detail);
        wechat_pay = findViewById(R.id.wechat_pay);
        ali_pay = findViewById(R.id.ali_pay);

        wechat_pay_rl = findViewById(R.id.wechat_pay_rl);
        ali_pay_rl = findViewById(R.id.ali_pay_rl);

        ll_address = findViewById(R.id.ll_address);
        tv_address = findViewById(R.id.tv_address);
        tv_shop_name = findViewById(R.id.tv_shop_name);
        tv_reduce = findViewById(R.id.tv_reduce);
        UserInfo mUserInfo = MyApplication.getInstance().mUserInfo;
        // fromProxyId is filled with the user's id as text when the logged-in user has a non-empty
        // proxy level; otherwise it stays null.
        if (mUserInfo != null && !TextUtils.isEmpty(mUserInfo.getResult().getProxyLevel())) {
            fromProxyId = mUserInfo.getResult().getId() + "";
        }
        tv_add = findViewById(R.id.tv_add);
        img_head = findViewById(R.id.img_head);
        img_goods = findViewById(R.id.img_goods);
        edit_goods_num = findViewById(R.id.edit_goods_num);
        ImageLoader.loadCircleImage(this, QiNiuImageUtils.setUrl(mProductBean.shopHead), img_head);
        tv_shop_name.setText(mProductBean.shopName);

        // Uses the first SKU attribute's image when it has one, and falls back to the product's
        // general picture.
        String url = selectPic(mProductBean.sku.sku);
        if (!TextUtils.isEmpty(url)) {
            ImageLoader.loadImage(this, QiNiuImageUtils.setUrl(url), img_goods);
        } else {
            ImageLoader.loadImage(this, QiNiuImageUtils.setUrl(mProductBean.goodsPic), img_goods);
        }
        edit_goods_num.setText("" + mProductBean.goodsNum);
        // With a starting quantity of 1 the minus button is disabled at once, so the count cannot
        // drop below one.
        if (mProductBean.goodsNum < 2) {
            tv_reduce.setEnabled(false);
        }
        // Defaults to false when the caller did not put the flag in the intent.
        isProxyGoods = getIntent().getBooleanExtra("isProxyGoods", false);
        productId = mProductBean.commodityProxyId;
        commoditySkuId = mProductBean.getSku().id;
        commodityCount = mProductBean.goodsNum;
        // For example, 3 items at a retail price of 19.9 give about 59.7. The raw double can carry
        // floating-point noise, so DecimaTFormat is used whenever the amount is shown.
        payMoney = (mProductBean.goodsNum) * (mProductBean.getSku().getRetailPrice());
        tv_pay_money.setText("￥" + DecimaStringFormat.DecimaTFormat("" + payMoney));
        // The same globalPurchase flag decides, in the pay handler, whether an ID number is
        // required.
        if (mProductBean.globalPurchase == 1) {
            ll_identity.setVisibility(View.VISIBLE);
        } else {
            ll_identity.setVisibility(View.GONE);
        }

        mPd = new BufferCircleDialog(this);

        getOrderNean();

        getSelfAddressList();
    }

    /**
     * Filled by getOrderNean only when the server returns a non-empty list. Only element 0 of each
     * list is ever applied as the deduction.
     */
    List<OrderNeanBean.ResultBean.CashListBean> listcash;
    List<OrderNeanBean.ResultBean.CouponListBean> listcoupon;
    private double payMoney;
    private String fromProxyId;
    private boolean isProxyGoods;//是否是代理商品
    private ProductBean mProductBean;
    /**
     * Set from the order-creation response once the server reports success.
     */
    private String orderId = null;
    /**
     * Rebuilt on each getOrderNean call with the current SKU id and count.
     */
    private JSONObject jsonObject;

    @Override
    protected void initChildEvent() {
        super.initChildEvent();
        img_back.setOnClickListener(this);
        ll_address.setOnClickListener(this);
        tv_reduce.setOnClickListener(this);
        tv_add.setOnClickListener(this);
        wechat_pay_rl.setOnClickListener(this);
        ali_pay_rl.setOnClickListener(this);
        tv_pay.setOnClickListener(this);
        rl_service.setOnClickListener(this);
        rl_xjq.setOnClickListener(this);
        rl_yhq.setOnClickListener(this);
    }

    /**
     * Builds the intent with the product as a Parcelable "data" extra and starts this screen from
     * the given context.
     */
    public static void starActivity(final Context mContext, ProductBean bean, boolean isProxyGoods, String proxyId) {
        Intent intent = new Intent(mContext, PayOrderActivity.class);
        intent.putExtra("data", bean);
        intent.putExtra("isProxyGoods", isProxyGoods);
        intent.putExtra("proxyId", proxyId);
        mContext.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_payorder;
    }

    @Override
    public boolean isReceiveEvent() {
        return true;
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void bindDataToView(Object data) {

    }

    @Override
    public void bindMoreDataToView(Object data) {

    }

    /**
     * 0 means no deduction, 1 the first cash voucher and 2 the first coupon. AddOrder sends the
     * same number as deductType.
     */
    private int couponcheck = 0;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_selete_ok:
                mIdentityDialog.cancelDialog();
                edit_card.setText("");
                break;
            case R.id.img_back:
                finish();
                break;
            case R.id.rl_xjq:
                // Shows payMoney minus the first voucher's deduction, for example 59.7 - 10 =
                // 49.7. This row is made visible by getOrderNean when that deduction is above
                // zero, which is also when listcash has been filled.
                couponcheck = 1;
                img_yhq_check.setImageBitmap(null);
                img_xjq_check.setImageResource(R.drawable.master_gou);
                tv_pay_money.setText("￥" + DecimaStringFormat.DecimaTFormat("" + (payMoney - listcash.get(0).getDeductPrice())));
                break;
            case R.id.rl_yhq:
                couponcheck = 2;
                img_xjq_check.setImageBitmap(null);
                img_yhq_check.setImageResource(R.drawable.master_gou);
                tv_pay_money.setText("￥" + DecimaStringFormat.DecimaTFormat("" + (payMoney - listcoupon.get(0).getDeductPrice())));
                break;
            case R.id.ll_address:
                // The address picker returns its choice through onActivityResult under
                // REQUESTDATA.
                startActivityForResult(MyShoppAddressActivity.starActivity(this), REQUESTDATA);
                break;
            case R.id.tv_reduce:
                // Reads the count from the shown text rather than from commodityCount; the two
                // move together. For example, shown 2 gives 1, which is above 0, so the count
                // drops and deductions are fetched again. Shown 1 gives 0, so the button is
                // disabled instead.
                int reduce = Integer.parseInt(edit_goods_num.getText().toString().trim());
                reduce = reduce - 1;
                if (reduce > 0) {
                    edit_goods_num.setText(reduce + "");
                    commodityCount--;
                    payMoney = (commodityCount) * (mProductBean.sku.getRetailPrice());
                    getOrderNean();
                } else {
                    tv_reduce.setEnabled(false);
                    ToastUtils.s("最后一件啦!");
                }
                break;
            case R.id.tv_add:
                int add = Integer.parseInt(edit_goods_num.getText().toString().trim());
                add = add + 1;

                // The upper limit is the SKU's stock. With a stock of 5 and 5 shown, 6 is rejected
                // with a toast.
                if (add <= mProductBean.sku.getStock()) {
                    tv_reduce.setEnabled(true);
                    edit_goods_num.setText(add + "");
                    commodityCount++;
                    payMoney = (commodityCount) * (mProductBean.sku.getRetailPrice());
                    // Deductions depend on the count, so they are fetched again. getOrderNean
                    // first resets the shown amount to the undiscounted payMoney until the
                    // response arrives.
                    getOrderNean();
                } else {
                    ToastUtils.s("没有这么多宝贝啦!");
                }
                break;
            case R.id.wechat_pay_rl:
                mPay_channel = 1;
                wechat_pay.setImageResource(R.drawable.master_gou);
                ali_pay.setImageBitmap(null);
                break;
            case R.id.ali_pay_rl:
                wechat_pay.setImageBitmap(null);
                ali_pay.setImageResource(R.drawable.master_gou);
                mPay_channel = 0;
                break;
            case R.id.tv_pay:
                // Checks run in this order: an address must be chosen; for global-purchase items
                // the ID must be non-empty, not the literal text "null" and 18 characters after
                // trimming; and verification runs only while isIdentity is still false.
                if (TextUtils.isEmpty(shippingAddressId)) {
                    ToastUtils.s("请选择收货地址");
                    return;
                } else {
                    idCard = edit_card.getText().toString();
                    if (mProductBean.globalPurchase == 1) {
                        if (TextUtils.isEmpty(idCard) || idCard.equals("null") ||
                                TextUtils.isEmpty(edit_card.getText().toString())) {
                            ToastUtils.s("请填写身份证号码");
                            return;
                        } else if (edit_card.getText().toString().trim().length() != 18) {
                            ToastUtils.s("请填写正确的身份证号码");
                            return;
                        } else {
                            if (isIdentity) {
                                AddOrder();
                            } else {
                                checkVerfied();
                            }
                        }
                    } else {
                        AddOrder();
                    }
                }
                break;
        }
    }

    /**
     * Sends the address id and ID number for verification. On success it marks isIdentity, so
     * later attempts skip this call, and it goes on to AddOrder. Otherwise it shows the server's
     * "message" error in the identity dialog.
     */
    private void checkVerfied() {
        Api.getShopServiceIml().applyVerified(shippingAddressId, idCard,
                new ProgressSubscriber<>(true, this, new SubscriberOnNextListener<NoneDataBean>() {
                    @Override
                    public void onNext(NoneDataBean baseBean) {
                        if (baseBean.isSuccess()) {
                            isIdentity = true;
                            AddOrder();
                        } else {
                            mIdentityDialog.tv_content.setText((CharSequence) baseBean.getError().get("message"));
                            mIdentityDialog.showDialog();
                        }
                    }
                }));
    }

    /**
     * The initializer runs when payMoney is still 0. AddOrder resets both fields before each use,
     * and its response callback reads totalPrice to decide whether payment can be skipped.
     */
    double totalPrice = payMoney;
    double totalCalutePrice = 0;

    /**
     * Builds a one-element JSON array holding the SKU, count, deduction amount and type, and sends
     * it with the address, channel, final amount and deduction. For example, payMoney 59.7 with a
     * voucher worth 10 gives totalPrice 49.7, totalCalutePrice 10 and deductType 1. Exceptions
     * raised while building the request are caught and nothing is sent.
     */
    private void AddOrder() {
        try {
            totalPrice = payMoney;
            totalCalutePrice = 0;
            JSONArray jsonArray = new JSONArray();
            JSONObject Order = new JSONObject();
            Order.put("CommoditySkuId", commoditySkuId);
            Order.put("CommodityCount", commodityCount);
            if (couponcheck == 0) {
                Order.put("deductPrice", 0.0);
                Order.put("deductType", 0);
            } else if (couponcheck == 1) {
                totalCalutePrice = listcash.get(0).getDeductPrice();
                totalPrice = payMoney - totalCalutePrice;
                Order.put("deductPrice", listcash.get(0).getDeductPrice());
                Order.put("deductType", 1);
            } else if (couponcheck == 2) {
                totalCalutePrice = listcoupon.get(0).getDeductPrice();
                totalPrice = payMoney - totalCalutePrice;
                Order.put("deductPrice", listcoupon.get(0).getDeductPrice());
                Order.put("deductType", 2);
            }
            jsonArray.put(Order);
            Log.i("mylog", jsonArray.toString());
            // Both amounts go through DecimaTFormat and back through parseDouble, so the server
            // gets the formatter's rounded value instead of raw double noise.
            Api.getShopServiceIml().AddGoodsOrder(shippingAddressId, "" + mPay_channel,
                    Double.parseDouble(DecimaStringFormat.DecimaTFormat("" + totalPrice)),
                    Double.parseDouble(DecimaStringFormat.DecimaTFormat("" + totalCalutePrice)),
                    jsonArray.toString(), this,
                    new ProgressSubscriber<ProductPayBean>(true, this, new SubscriberOnNextListener<ProductPayBean>() {
                        @Override
                        public void onNext(ProductPayBean productPayBean) {
                            if (productPayBean.isSuccess()) {
                                orderId = productPayBean.getResult().getOrderId() + "";
                                // A deduction covering the whole price, such as 20 - 20 = 0, skips
                                // the payment SDK and goes straight to success.
                                if (totalPrice <= 0) {
                                    paySuccess();
                                } else
                                    pay(productPayBean, mPay_channel);
                            } else {
                                ToastUtils.s(productPayBean.getError().getMessage());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                        }
                    })
            );
        } catch (Exception e) {
        }
    }

    /**
     * Shows mPd, resets the shown amount to the undiscounted payMoney and posts the SKU and count.
     * From the response it stores the deduction lists, fills the voucher texts and preselects the
     * cash voucher when there is one, otherwise the coupon when its row is visible. Failures close
     * the dialog and show a toast.
     */
    private void getOrderNean() {
        mPd.showDialog();
        tv_pay_money.setText("￥" + DecimaStringFormat.DecimaTFormat("" + payMoney));
        try {
            jsonObject = new JSONObject();
            jsonObject.put("CommoditySkuId", commoditySkuId);
            jsonObject.put("CommodityCount", commodityCount);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Wrapping the object's JSON text in brackets gives the same one-element array shape that
        // AddOrder builds with JSONArray.
        String strjdt = "[" + jsonObject + "]";
        Api.getShopServiceIml().GetOrderNean(MyApplication.Token, strjdt, this,
                new ProgressSubscriber<OrderNeanBean>(false, MyApplication.getContext(), new SubscriberOnNextListener<OrderNeanBean>() {
                    @Override
                    public void onNext(OrderNeanBean orderNeanBean) {
                        safeCancelPb(mPd);
                        OrderNeanBean.ResultBean resultBean = orderNeanBean.getResult();
                        if (resultBean != null) {
                            List<OrderNeanBean.ResultBean.CashListBean> cashList = resultBean.getCashList();
                            if (cashList != null && cashList.size() > 0) {
                                listcash = cashList;
                                OrderNeanBean.ResultBean.CashListBean CashListBean = cashList.get(0);
                                tx_xjq_has.setText("有￥" + DecimaStringFormat.DecimaTFormat(resultBean.getTotalCash()));
                                tx_xjq_canuse.setText("可抵扣￥" + DecimaStringFormat.DecimaTFormat(CashListBean.getDeductPrice()));

                                // The cash voucher is selected whenever the cash list is
                                // non-empty, even if its row stays hidden because its deduction is
                                // not above zero.
                                couponcheck = 1;
                                img_yhq_check.setImageBitmap(null);
                                img_xjq_check.setImageResource(R.drawable.master_gou);
                                tv_pay_money.setText("￥" + DecimaStringFormat.DecimaTFormat("" + (payMoney - CashListBean.getDeductPrice())));
                                if (CashListBean.getDeductPrice() > 0) {
                                    tv_coupon_name.setVisibility(View.VISIBLE);
                                    rl_xjq.setVisibility(View.VISIBLE);
                                }
                            }

                            List<OrderNeanBean.ResultBean.CouponListBean> couponList = resultBean.getCouponList();
                            if (couponList != null && couponList.size() > 0) {
                                listcoupon = couponList;
                                OrderNeanBean.ResultBean.CouponListBean couponListBean = couponList.get(0);
                                tx_yhq_has.setText("有￥" + DecimaStringFormat.DecimaTFormat(resultBean.getTotalCoupon()));
                                tx_yhq_canuse.setText("可抵扣￥" + DecimaStringFormat.DecimaTFormat(couponListBean.getDeductPrice()));

                                if (couponListBean.getDeductPrice() > 0) {
                                    tv_coupon_name.setVisibility(View.VISIBLE);
                                    rl_yhq.setVisibility(View.VISIBLE);
                                }
                            }

                            // The coupon is selected only when the cash row is hidden and the
                            // coupon row is shown, so the cash voucher wins when both are
                            // available.
                            if (rl_xjq.getVisibility() == View.GONE) {
                                if (rl_yhq.getVisibility() == View.VISIBLE) {
                                    couponcheck = 2;
                                    img_xjq_check.setImageBitmap(null);
                                    img_yhq_check.setImageResource(R.drawable.master_gou);
                                    tv_pay_money.setText("￥" + DecimaStringFormat.DecimaTFormat("" + (payMoney - listcoupon.get(0).getDeductPrice())));
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        safeCancelPb(mPd);
                        ToastUtils.s(PayOrderActivity.this, "获取会员失败");
                    }
                }));
    }

    /**
     * Dispatches on the channel. Alipay's payV2 blocks, so it runs on a new thread and its result
     * is posted back to the handler. WeChat needs the app installed and a payBody that parses into
     * a WeChatPayOrderBean before a PayReq is sent. Each failed check shows a toast and goes to
     * the order list through goToWaitOrder.
     */
    private void pay(ProductPayBean recomPayBean, int channel) {
        //  0 支付宝  1 微信
        Gson gson = new Gson();
        if (channel == 0) {
            if (recomPayBean == null || !recomPayBean.isSuccess() || TextUtils.isEmpty(recomPayBean.getResult().getPayBody())) {
                ToastUtils.s("支付失败");
                goToWaitOrder();
                return;
            }
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    PayTask alipay = new PayTask(PayOrderActivity.this);
                    //调用支付宝
                    Map<String, String> result = alipay.payV2(recomPayBean.getResult().getPayBody(), true);
                    // Wraps the result map in an OrderInfoBean and sends it as what 5, so the
                    // handler reads it on the thread that owns the handler.
                    Message msg = new Message();
                    msg.what = 5;
                    msg.obj = new OrderInfoBean(0L, result);
                    PayOrderActivity.this.handler.sendMessage(msg);

                }
            };
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        } else if (channel == 1) {
            if (recomPayBean.isSuccess() && !TextUtils.isEmpty(recomPayBean.getResult().getPayBody())) {
                final IWXAPI msgApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
                // Without the WeChat app the order stays unpaid and the user is sent to the order
                // list.
                if (!msgApi.isWXAppInstalled()) {
                    ToastUtils.s("未安装微信");
                    goToWaitOrder();
                    return;
                }
                // payBody is a JSON string whose prepay id, nonce, timestamp and sign are copied
                // into the PayReq below.
                WeChatPayOrderBean weChatOrder = gson.fromJson(recomPayBean.getResult().getPayBody(), WeChatPayOrderBean.class);
                if (weChatOrder != null) {
                    msgApi.registerApp("YOUR_WECHAT_APP_ID");
                    PayReq request = new PayReq();
                    request.appId = "YOUR_WECHAT_APP_ID";
                    request.partnerId = "YOUR_WECHAT_PARTNER_ID";
                    request.prepayId = weChatOrder.getPrepayid();
                    // "Sign=WXPay" is the fixed package value the WeChat SDK expects for app
                    // payments.
                    request.packageValue = "Sign=WXPay";
                    request.nonceStr = weChatOrder.getNoncestr();
                    request.timeStamp = weChatOrder.getTimestamp();
                    AppConfig.WX_PAYTYPE = 1;
                    request.sign = weChatOrder.getSign();
                    msgApi.sendReq(request);
                } else {
                    ToastUtils.s("支付失败");
                    goToWaitOrder();
                }
            } else {
                ToastUtils.s("支付失败");
                goToWaitOrder();
            }
        } else {
            ToastUtils.s("支付失败");
            goToWaitOrder();
        }
    }

    /**
     * Opens the order list with argument 1, posts a non-sticky event with code 670 and closes this
     * screen.
     */
    private void goToWaitOrder() {
        MyOrderActivity.startSelfActivity(this, 1);
        EventBus.getDefault().post(new MessageEvent<>(670));
        finish();
    }

    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 5:
                    PayResult payResult = new PayResult(((OrderInfoBean) msg.obj).getResult());

                    String resultInfo = payResult.getResult();

                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        paySuccess();
                    } else {
                        MyOrderActivity.startSelfActivity(PayOrderActivity.this, 1);
                    }
                    break;

            }

        }


    };

    /**
     * Posts code 670 as a sticky event, so a subscriber that registers later still receives it. It
     * then opens the success screen and closes this one.
     */
    private void paySuccess() {
        EventBus.getDefault().postSticky(new MessageEvent<>(670));
        PaySuccessActivity.starActivity(this);
        finish();
    }

    /**
     * Returns the first attribute's image, or null when the list is empty or that image is empty.
     */
    public String selectPic(List<SkuAttribute> sku) {
        if (sku.size() < 1) return null;
        SkuAttribute skuAttribute;
        String resoturl = null;
        if (sku.size() > 0) {
            skuAttribute = sku.get(0);
            if (!TextUtils.isEmpty(skuAttribute.getAttrImg())) {
                resoturl = skuAttribute.getAttrImg();
            }
        }
        return resoturl;
    }

    /**
     * Walks every returned address and fills the view from each default entry, so if several are
     * marked default the last one wins. An address that already has an ID number locks the field
     * and counts as verified; otherwise setIdentityMessage supplies a fallback.
     */
    private void getSelfAddressList() {
        Api.getShopServiceIml().GetSelfAddressList(MyApplication.Token, this,
                new ProgressSubscriber<ReceivingAddressBean>(true, this,
                        new SubscriberOnNextListener<ReceivingAddressBean>() {
                            @Override
                            public void onNext(ReceivingAddressBean receivingAddressBean) {
                                if (receivingAddressBean.isSuccess()) {
                                    if (receivingAddressBean.getResult().size() > 0) {
                                        int size = receivingAddressBean.getResult().size();
                                        for (int i = 0; i < size; i++) {
                                            ReceivingAddressBean.ResultBean resultBean = receivingAddressBean.getResult().get(i);
                                            if (resultBean.isDefault()) {
                                                tv_address.setText(resultBean.getName() + " " + resultBean.getPhoneNumber());
                                                tv_address_detail.setText(resultBean.getAddress() + " " + resultBean.getDetail());
                                                tv_address_detail.setVisibility(View.VISIBLE);
                                                //  收货地址id
                                                shippingAddressId = resultBean.getId() + "";
                                                idCard = resultBean.getIdCard();
                                                // With an empty ID, setIdentityMessage takes its
                                                // else branch: the field is filled from the value
                                                // saved under "idCard" in Hawk and stays editable
                                                // and unverified.
                                                if (TextUtils.isEmpty(idCard)) {
                                                    setIdentityMessage();
                                                } else {
                                                    edit_card.setEnabled(false);
                                                    edit_card.setText(idCard);
                                                    isIdentity = true;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }));
    }

    /**
     * An empty ID or the literal text "null" falls back to the value saved in Hawk under "idCard",
     * leaves the field editable and clears isIdentity. Any other value locks the field and marks
     * it verified. Since this runs after each address pick, switching to an address without an ID
     * forces verification again.
     */
    private void setIdentityMessage() {
        if (!TextUtils.isEmpty(idCard) && !idCard.equals("null")) {
            edit_card.setText(idCard);
            idCard = edit_card.getText().toString();
            edit_card.setEnabled(false);
            isIdentity = true;
        } else {
            idCard = Hawk.get("idCard");
            edit_card.setText(idCard);
            isIdentity = false;
            edit_card.setEnabled(true);
        }
    }

    /**
     * Runs on the main thread. Code 666 takes the success path; code 675 opens the order list with
     * 1 and closes this screen. Other codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        if (event.getStateCode() == 666) {
            paySuccess();
        } else if (event.getStateCode() == 675) {
            MyOrderActivity.startSelfActivity(this, 1);
            finish();
        }
    }

    /**
     * Request code that matches the address picker's result in onActivityResult.
     */
    private static final int REQUESTDATA = 1996;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUESTDATA && resultCode == Activity.RESULT_OK) {
            // Only an OK result from the address picker reaches here, and it carries the chosen
            // address as the Serializable "data" extra.
            ReceivingAddressBean.ResultBean resultBean = (ReceivingAddressBean.ResultBean) data.getSerializableExtra("data");

            tv_address.setText(resultBean.getName() + " " + resultBean.getPhoneNumber());
            tv_address_detail.setText(resultBean.getAddress() + " " + resultBean.getDetail());
            tv_address_detail.setVisibility(View.VISIBLE);
            shippingAddressId = resultBean.getId() + "";
            idCard = resultBean.getIdCard();
            setIdentityMessage();
        }

    }

    /**
     * Two or fewer attributes get one inflated name/value row each; an empty list adds nothing.
     * More than two are joined into one grey 12sp TextView capped at two lines, for example
     * "Color:Red,Size:L,Style:A", with no comma after the last value.
     */
    private void CreateAttributeView(List<SkuAttribute> skuList) {
        int size = skuList.size();
        if (size <= 2) {
            SkuAttribute attribute;
            for (int i = 0; i < size; i++) {
                attribute = skuList.get(i);
                final View view = LayoutInflater.from(this).inflate(R.layout.item_attribute, null, false);
                TextView mAttrName = view.findViewById(R.id.tv_name);
                TextView mAttrValues = view.findViewById(R.id.tv_value);
                mAttrName.setText(attribute.getAttrName());
                mAttrValues.setText(attribute.getAttrValue());
                ll_attribute.addView(view);
            }
        } else {
            SkuAttribute attribute;
            StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < size; i++) {
                attribute = skuList.get(i);
                StringBuffer title = new StringBuffer(attribute.getAttrName() + ":");
                StringBuffer values = new StringBuffer();
                if (i == size - 1) {
                    values = values.append(attribute.getAttrValue());
                } else {
                    values = values.append(attribute.getAttrValue()).append(",");
                }
                buffer.append(title).append(values);
            }
            TextView textView = new TextView(this);
            textView.setTextColor(getResources().getColor(R.color.hint_color));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            textView.setText(buffer);
            textView.setMaxLines(2);
            ll_attribute.addView(textView);
        }
    }

    /**
     * Cancels the dialog only when it exists and is showing, so both onNext and onError of
     * getOrderNean can call it. The parameter hides the field of the same name.
     */
    private void safeCancelPb(BufferCircleDialog mPd) {
        if (mPd != null && mPd.dialog.isShowing()) {
            mPd.cancelDialog();
        }
    }
}
