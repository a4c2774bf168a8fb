/*
 * Runs the checkout screen for shopping-cart groups passed in the launching Intent. It totals the
 * selected items, loads the default shipping address, asks the server which cash vouchers and
 * coupons apply, and shows the amount left to pay. On the pay button it checks the address and,
 * for cross-border goods, an 18-character ID number that the server verifies once. It then submits
 * the order with the JSON for the chosen deduction, and hands the returned pay body either to
 * Alipay on a worker thread, whose result comes back through the Handler, or to the WeChat SDK.
 * EventBus events re-price the cart and re-query deductions, and each outcome ends by opening the
 * success screen or the order list and finishing.
 */
package com.example.meiyue.view.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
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
import com.example.meiyue.modle.net.bean.PayShopcarCouponBean;
import com.example.meiyue.modle.net.bean.ReceivingAddressBean;
import com.example.meiyue.modle.net.bean.ShopCarBean;
import com.example.meiyue.modle.net.bean.ShoppingCarAllGroup;
import com.example.meiyue.modle.net.bean.ShoppingCarPayBean;
import com.example.meiyue.modle.net.bean.WeChatPayOrderBean;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.example.meiyue.modle.utils.DecimaStringFormat;
import com.example.meiyue.modle.utils.PayResult;
import com.example.meiyue.view.adapter.ShoppingCarAdapter;
import com.example.meiyue.view.dialogg.BufferCircleDialog;
import com.example.meiyue.view.short_video.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.hawk.Hawk;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OnClickListener itself, so one onClick switch serves the seven clickable views that
 * initChildView looks up and initChildEvent registers.
 */
public class PayShoppingCarActivity extends BaseFrameActivity implements View.OnClickListener {

    private ImageView img_back;
    private TextView tv_address, tv_pay_money, tv_pay, tv_title, tv_address_detail,tv_coupon_name;
    private LinearLayout ll_address,ll_identity;
    private ImageView wechat_pay, ali_pay,img_xjq_check,img_yhq_check;
    private RecyclerView recycler_view;
    /**
     * Replaced in initChildView by the list from the Intent; the same reference goes to
     * ShoppingCarAdapter and is re-read in onEvent to recompute the total after quantity changes.
     */
    private List<ShopCarBean.ResultBean.ItemsBeanX> dataList = new ArrayList<>();
    /**
     * Stays null until a default address is loaded or one is picked in onActivityResult; the pay
     * button refuses to continue while it is empty.
     */
    private String shippingAddressId = null;
    /**
     * Sum of count times retail price over selected items, before any deduction; deductions are
     * subtracted only when the total is displayed and when the order is submitted.
     */
    private double payMoney = 0.0;
    private ShoppingCarAdapter mCarAdapter;
    private RelativeLayout wechat_pay_rl, ali_pay_rl,rl_xjq,rl_yhq;
    /**
     * Sent to the server as the pay channel and also chooses the branch in pay(); any value other
     * than 0 or 1 takes pay's failure path.
     */
    private int mPay_channel = 1;//1 微信，0 支付宝支付
    /**
     * One entry per group that has at least one item, serialized as shopjson in AddOrder; it is
     * built only in initChildView and not rebuilt in onEvent.
     */
    private List<ShoppingCarAllGroup> shoppList = new ArrayList<>();
    private String idCard = null;
    private EditText edit_card;
    /**
     * Once true, the pay button goes straight to AddOrder and skips the checkVerfied server call.
     */
    private boolean isIdentity = false;//身份证是否审核通过
    /**
     * JSON array with one object per item across all groups, holding the SKU id as a string and
     * the count; it is sent to GetOrderNean and parsed back into PayShopcarCouponBean lists.
     */
    private String jsonbeans = "";
    private BufferCircleDialog mPd;
    private boolean isGlobalPurchase = false;//是否有跨境商品
    private  TextView tx_xjq_has,tx_xjq_canuse,tx_yhq_has,tx_yhq_canuse;
    /**
     * Both lists are null when the server returned none of that kind; their rows are shown only
     * when the lists are non-empty, and the click handlers and AddOrder sum their deduct prices.
     */
    List<OrderNeanBean.ResultBean.CashListBean> listcash;
    List<OrderNeanBean.ResultBean.CouponListBean> listcoupon;
 /**
  * 0 means no deduction, 1 the cash list, 2 the coupon list; AddOrder uses it to pick the
  * deduction total and the JSON to send.
  */
 private int couponcheck=0;
 /**
  * The SKU list from jsonbeans with matching SKUs carrying that list's deduct type and price; it
  * is set to the empty string when the list is absent.
  */
 private String s_cashjson="";
 private String s_coupon="";
 /**
  * Deduction total for the chosen option, recomputed at the start of AddOrder and read again in
  * its callback to decide whether any money is left to pay.
  */
 double calute=0;
    /**
     * Order matters here: jsonbeans and payMoney must be filled before getOrderNean runs, and mPd
     * must exist before getOrderNean calls showDialog on it.
     */
    @Override
    protected void initChildView(@Nullable Bundle savedInstanceState) {
        super.initChildView(savedInstanceState);
        tv_coupon_name =findViewById(R.id.tv_coupon_name);
        rl_xjq = findViewById(R.id.rl_xjq);
        rl_yhq = findViewById(R.id.rl_yhq);
        tx_xjq_has = findViewById(R.id.tx_xjq_has);
        tx_xjq_canuse = findViewById(R.id.tx_xjq_canuse);
        tx_yhq_has = findViewById(R.id.tx_yhq_has);
        tx_yhq_canuse = findViewById(R.id.tx_yhq_canuse);
        img_xjq_check = findViewById(R.id.img_xjq_check);
        img_yhq_check = findViewById(R.id.img_yhq_check);
        ll_identity = findViewById(R.id.ll_identity);
        edit_card = findViewById(R.id.edit_card);
        img_back = findViewById(R.id.img_back);
        tv_title = findViewById(R.id.tv_title);
        tv_address = findViewById(R.id.tv_address);
        tv_pay_money = findViewById(R.id.tv_pay_money);
        tv_pay = findViewById(R.id.tv_pay);
        tv_address_detail = findViewById(R.id.tv_address_detail);
        ll_address = findViewById(R.id.ll_address);
        wechat_pay = findViewById(R.id.wechat_pay);
        ali_pay = findViewById(R.id.ali_pay);
        recycler_view = findViewById(R.id.recycler_view);
        wechat_pay_rl = findViewById(R.id.wechat_pay_rl);
        ali_pay_rl = findViewById(R.id.ali_pay_rl);
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        recycler_view.setNestedScrollingEnabled(false);

        // Reads the list that starActivity stored under the key "data", replacing the empty list
        // from the field initializer.
        dataList = (List<ShopCarBean.ResultBean.ItemsBeanX>) getIntent().getSerializableExtra("data");
        JSONArray array = new JSONArray();
        for (ShopCarBean.ResultBean.ItemsBeanX groupDatum : dataList) {
            // Each group becomes one ShoppingCarAllGroup; sellerId is overwritten for every item,
            // so it ends up holding the group's last item's seller.
            ShoppingCarAllGroup shop = new ShoppingCarAllGroup();
            for (ShopCarBean.ResultBean.ItemsBeanX.ItemsBean itemsBean : groupDatum.getItems()) {
                shop.shoppingCartIdArray.add(itemsBean.getId());
                shop.sellerId = itemsBean.getSellerId();
                // A single cross-border item is enough to show the ID field and turn on the ID
                // checks for the whole order; nothing here hides the field again.
                if (itemsBean.isGlobalPurchase()) {
                    ll_identity.setVisibility(View.VISIBLE);
                    isGlobalPurchase = true;
                }

                try {
                    JSONObject obj = new JSONObject();                        // 创建json对象

                    // The SKU id is turned into a string by prepending "", while the count stays
                    // numeric, e.g. {"commoditySkuId":"12","commodityCount":2}.
                    obj.put("commoditySkuId", "" + itemsBean.getCommoditySkuId());
                    obj.put("commodityCount", itemsBean.getCommodityCount());
                    array.put(obj);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // Groups without items are left out of shoppList but stay in dataList for display.
            if (shop.shoppingCartIdArray != null && shop.shoppingCartIdArray.size() > 0) {
                shoppList.add(shop);
            }
        }
        jsonbeans=array.toString();
        // CalCulPrice adds onto payMoney, which is still 0.0 at this point, so the result is the
        // plain cart total.
        CalCulPrice();
        mCarAdapter = new ShoppingCarAdapter(this, dataList, false);
        recycler_view.setAdapter(mCarAdapter);
        getSelfAddressList();
        mPd = new BufferCircleDialog(this);
        getOrderNean();
    }

    @Override
    protected void initChildEvent() {
        super.initChildEvent();
        ll_address.setOnClickListener(this);
        img_back.setOnClickListener(this);
        tv_pay.setOnClickListener(this);
        wechat_pay_rl.setOnClickListener(this);
        ali_pay_rl.setOnClickListener(this);
        rl_xjq.setOnClickListener(this);
        rl_yhq.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.ll_address://选择地址
                // Request code 1996 is the one onActivityResult matches to read the chosen
                // address.
                Intent it = MyShoppAddressActivity.starActivity(this);
                startActivityForResult(it, 1996);
                break;
            case R.id.wechat_pay_rl://微信支付
                // Only records the channel and moves the check mark; nothing is charged until the
                // pay button is pressed.
                mPay_channel = 1;
                wechat_pay.setImageResource(R.drawable.master_gou);
                ali_pay.setImageBitmap(null);
                break;
            case R.id.ali_pay_rl://支付宝支付
                wechat_pay.setImageBitmap(null);
                ali_pay.setImageResource(R.drawable.master_gou);
                mPay_channel = 0;
                break;
            case R.id.tv_pay:
                // The address is checked before the ID number, so a missing address is reported
                // first.
                if (TextUtils.isEmpty(shippingAddressId)) {
                    ToastUtils.s("请选择收货地址");
                    return;
                }
                // Read fresh on each press, so user edits and any value prefilled from an address
                // or from Hawk are used.
                idCard = edit_card.getText().toString();
                if (isGlobalPurchase) {
                    // The literal text "null" is rejected just like an empty field.
                    if (TextUtils.isEmpty(idCard) || idCard.equals("null") || TextUtils.isEmpty(edit_card.getText().toString())) {
                        ToastUtils.s("请填写身份证号码");
                        return;
                    }

                    // The only format rule is an exact length of 18 characters after trimming; the
                    // characters themselves are not checked.
                    if (edit_card.getText().toString().trim().length() != 18) {
                        ToastUtils.s("请填写正确的身份证号码");
                        return;
                    }

                    if (isIdentity) {//如果身份证经过验证了，就不再验证了
                        AddOrder();
                    } else {
                        checkVerfied();//验证身份证
                    }
                } else {
                    AddOrder();
                }
                break;
            case R.id.rl_xjq:
                // Selecting cash vouchers subtracts the sum of every deduct price in listcash from
                // payMoney, e.g. payMoney 100 with deductions 10 and 5 shows 85 after
                // DecimaTFormat.
                couponcheck=1;
                img_yhq_check.setImageBitmap(null);
                img_xjq_check.setImageResource(R.drawable.master_gou);
                double caculs=0;
                for (OrderNeanBean.ResultBean.CashListBean a :listcash) {
                    caculs+=a.getDeductPrice();
                }
                tv_pay_money.setText("￥"+DecimaStringFormat.DecimaTFormat(payMoney-caculs+""));
                break;
            case R.id.rl_yhq:
                // Same as the cash row but uses listcoupon; only one deduction kind is applied at
                // a time because couponcheck holds a single value.
                couponcheck=2;
                img_xjq_check.setImageBitmap(null);
                img_yhq_check.setImageResource(R.drawable.master_gou);
                double caculs2=0;
                for (OrderNeanBean.ResultBean.CouponListBean a :listcoupon) {
                    caculs2+=a.getDeductPrice();
                }
                tv_pay_money.setText("￥"+DecimaStringFormat.DecimaTFormat(payMoney-caculs2+""));
                break;

        }
    }

    @Override
    public boolean isReceiveEvent() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_shoppingcar;
    }

    /**
     * The list is cast to Serializable, so its runtime type must implement it or the cast throws;
     * initChildView reads it back under the same "data" key.
     */
    public static void starActivity(Context con, List<ShopCarBean.ResultBean.ItemsBeanX> dataList) {
        Intent intent = new Intent();
        intent.putExtra("data", (Serializable) dataList);
        intent.setClass(con, PayShoppingCarActivity.class);
        con.startActivity(intent);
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
     * 获取地址接口
     */
    private void getSelfAddressList() {
        Api.getShopServiceIml().GetSelfAddressList(MyApplication.Token,
                this,
                new ProgressSubscriber<>(true, this, new SubscriberOnNextListener<ReceivingAddressBean>() {
                    @Override
                    public void onNext(ReceivingAddressBean result) {
                        // An empty or failed response leaves shippingAddressId null, so the user
                        // must pick an address before paying.
                        if (result.isSuccess() && result.getResult().size() > 0) {
                            int size = result.getResult().size();
                            for (int i = 0; i < size; i++) {
                                ReceivingAddressBean.ResultBean bean = result.getResult().get(i);
                                // Only addresses flagged as default are applied; if several are
                                // flagged, the last one in the list wins.
                                if (bean.isDefault()) {
                                    tv_address.setText(bean.getName() + " " + bean.getPhoneNumber());
                                    tv_address_detail.setText(bean.getAddress() + " " + bean.getDetail());
                                    tv_address_detail.setVisibility(View.VISIBLE);
                                    shippingAddressId = bean.getId() + "";
                                    idCard = bean.getIdCard();
                                    // An address without an ID number falls back to
                                    // setIdentityMessage, which tries the Hawk-stored value and
                                    // keeps the field editable; otherwise the field is locked and
                                    // treated as already verified.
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
                }));
    }

    /**
     * Fetches the vouchers and coupons that apply to the SKUs in jsonbeans, fills both rows,
     * annotates the SKU list for each kind, then picks a default option and updates the shown
     * total. It is called at start-up and again after every quantity change.
     */
    private void getOrderNean() {
        // The dialog is closed through safeCancelPb in both onNext and onError.
        mPd.showDialog();

        Log.i("mylog",jsonbeans.toString());
        Api.getShopServiceIml().GetOrderNean(MyApplication.Token,
                jsonbeans, this,
                new ProgressSubscriber<>(false, MyApplication.getContext(), new SubscriberOnNextListener<OrderNeanBean>() {
                    @Override
                    public void onNext(OrderNeanBean result) {
                        safeCancelPb(mPd);
                        OrderNeanBean.ResultBean set=result.getResult();
                        // Parses jsonbeans back into beans so deduction details can be attached
                        // per SKU before re-serializing.
                        List<PayShopcarCouponBean> cuponlist = new Gson().fromJson(jsonbeans, new TypeToken<List<PayShopcarCouponBean>>() {
                        }.getType());
                        Gson json = new Gson();
                        if (set!=null) {//设置值
                            double caculs=0;
                          List<OrderNeanBean.ResultBean.CashListBean> cs =set.getCashList();
                            if (cs!=null&&cs.size()>0){
                                listcash=cs;
                                tv_coupon_name.setVisibility(View.VISIBLE);
                                rl_xjq.setVisibility(View.VISIBLE);
                            // Each deduction is matched to the first bean with the same SKU, and
                            // its type and price are copied onto that bean; the OUT label is on
                            // the inner loop, so break OUT only ends the search for the current
                            // deduction.
                            for (OrderNeanBean.ResultBean.CashListBean a :cs) {
                                caculs+=a.getDeductPrice();
                                OUT:
                                for (PayShopcarCouponBean b :cuponlist) {
                                    if (a.getCommoditySkuId()==b.getCommoditySkuId()){
                                        b.setDeductType(a.getDeductType());
                                        b.setDeductPrice(a.getDeductPrice());
                                        break OUT;
                                    }
                                }
                            }
                            s_cashjson=json.toJson(cuponlist);
                            tx_xjq_has.setText("有￥"+ DecimaStringFormat.DecimaTFormat(set.getTotalCash()));
                            // caculs is the sum of the cash deduct prices, shown as the usable
                            // amount, while getTotalCash is shown as the amount held.
                            tx_xjq_canuse.setText("可抵扣￥"+DecimaStringFormat.DecimaTFormat(caculs));
                            }else {
                                // With no cash vouchers, the row is hidden and the cached list and
                                // JSON are cleared, so AddOrder cannot use stale values from an
                                // earlier query.
                                listcash=null;
                                s_cashjson="";
                                rl_xjq.setVisibility(View.GONE);
                            }
                            double caculs1=0;
                            List<OrderNeanBean.ResultBean.CouponListBean> ds =set.getCouponList();
                            if (ds!=null&&ds.size()>0) {
                                listcoupon = ds;
                                tv_coupon_name.setVisibility(View.VISIBLE);
                                rl_yhq.setVisibility(View.VISIBLE);
                                for (OrderNeanBean.ResultBean.CouponListBean a : listcoupon) {
                                   caculs1 += a.getDeductPrice();
                                    OUT:
                                    for (PayShopcarCouponBean b:cuponlist) {
                                        if (a.getCommoditySkuId()==b.getCommoditySkuId()){
                                            b.setDeductType(a.getDeductType());
                                            b.setDeductPrice(a.getDeductPrice());
                                            break OUT;
                                        }
                                    }
                                }
                                s_coupon=json.toJson(cuponlist);
                                tx_yhq_has.setText("有￥" + DecimaStringFormat.DecimaTFormat(set.getTotalCoupon()));
                                tx_yhq_canuse.setText("可抵扣￥" + DecimaStringFormat.DecimaTFormat(caculs1));

                            }else {
                                listcoupon=null;
                                s_coupon="";
                                rl_yhq.setVisibility(View.GONE);
                            }
                            // The coupon row wins if it is visible and either was already chosen
                            // or the cash row is hidden; otherwise the cash row is chosen if
                            // visible. E.g. both visible with couponcheck 0 selects cash (1),
                            // while couponcheck 2 stays on coupons.
                            if (rl_yhq.getVisibility()==View.VISIBLE&&(couponcheck==2||rl_xjq.getVisibility()==View.GONE)){
                                couponcheck=2;
                                img_xjq_check.setImageBitmap(null);
                                img_yhq_check.setImageResource(R.drawable.master_gou);
                                tv_pay_money.setText("￥"+DecimaStringFormat.DecimaTFormat(payMoney-caculs1+""));
                            }else if (rl_xjq.getVisibility()==View.VISIBLE){
                                couponcheck=1;
                                img_yhq_check.setImageBitmap(null);
                                img_xjq_check.setImageResource(R.drawable.master_gou);
                                tv_pay_money.setText("￥"+DecimaStringFormat.DecimaTFormat(payMoney-caculs+""));
                            }
                            // With neither row visible, the deduction choice resets to 0 and the
                            // full payMoney is shown.
                            if (rl_xjq.getVisibility()==View.GONE&&rl_yhq.getVisibility()==View.GONE){
                                couponcheck=0;
                                tv_coupon_name.setVisibility(View.GONE);
                                tv_pay_money.setText("￥"+DecimaStringFormat.DecimaTFormat(payMoney+""));
                            }

                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        safeCancelPb(mPd);
                        // A failed query leaves the previous lists, rows and total unchanged and
                        // only shows a toast.
                        ToastUtils.s(PayShoppingCarActivity.this, "获取会员失败");
                    }
                }));
    }

    /**
     * 添加订单
     */
    private void AddOrder() {

        // Builds the order body from shoppList and the deduction JSON for couponcheck, then places
        // the order; the response decides between jumping straight to success and starting a
        // payment.
        Gson gson=new Gson();
        String shopjson=gson.toJson(shoppList);
        Gson json = new Gson();
        calute=0;
        String  couponjson="";
         // With no deduction, jsonbeans is still passed through PayShopcarCouponBean so the JSON
         // has the same shape as the two annotated variants.
         if (couponcheck==0){
            List<PayShopcarCouponBean> cuponlist = new Gson().fromJson(jsonbeans, new TypeToken<List<PayShopcarCouponBean>>() {}.getType());
            couponjson=json.toJson(cuponlist);
         }else if (couponcheck==1){
             for (OrderNeanBean.ResultBean.CashListBean a :listcash) {
                 calute+=a.getDeductPrice();
             }
             couponjson=s_cashjson;

         }else if (couponcheck==2){
             for (OrderNeanBean.ResultBean.CouponListBean a :listcoupon) {
                 calute+=a.getDeductPrice();
             }
             couponjson=s_coupon;
         }
        Log.i("mylog", "pay "+couponjson+"  "+shopjson);
        // Sends the payable amount (payMoney minus calute) and the deduction, each formatted by
        // DecimaTFormat and parsed back to double, e.g. payMoney 100 and calute 15 send 85.0 and
        // 15.0.
        Api.getShopServiceIml().BuyByShoppingCartNew(shippingAddressId,
                mPay_channel,
                Double.parseDouble(DecimaStringFormat.DecimaTFormat(payMoney-calute)),
                Double.parseDouble(DecimaStringFormat.DecimaTFormat(calute)),
                shopjson,couponjson,
                new ProgressSubscriber<>(true, this, new SubscriberOnNextListener<ShoppingCarPayBean>() {
                    @Override
                    public void onNext(ShoppingCarPayBean result) {
                        if (result.isSuccess()) {
                            // When the deductions cover the whole total, no payment SDK is called
                            // and the success flow runs directly.
                            if (payMoney-calute<=0){
                                paySuccess();
                            }else {
                                   pay(result, mPay_channel);
                            }

                        } else {
                            // On a failed order the screen stays open so the user can try again.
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
     * 验证身份证是否可用
     */
    private void checkVerfied() {
        // Sends the address id and ID number for verification; on success it marks the ID
        // verified, so later presses skip this call, and places the order; on failure it shows the
        // server message and places no order.
        Api.getShopServiceIml().applyVerified(shippingAddressId, idCard,
                new ProgressSubscriber<>(true, this, new SubscriberOnNextListener<NoneDataBean>() {
                    @Override
                    public void onNext(NoneDataBean result) {
                        if (result.isSuccess()) {
                            isIdentity = true;
                            AddOrder();
                        } else {
                            ToastUtils.s((String) result.getError().get("message"));
                        }
                    }
                }));
    }

    /**
     * 设置身份证信息
     */
    private void setIdentityMessage() {
        // An ID stored on the address wins and locks the field as verified; otherwise the value
        // kept in Hawk under "idCard" is prefilled and left editable, not verified.
        if (!TextUtils.isEmpty(idCard) && !idCard.equals("null")) {
            edit_card.setText(idCard);
            // Read back from the field so idCard holds exactly the text the field shows.
            idCard = edit_card.getText().toString();
            edit_card.setEnabled(false);
            isIdentity = true;
        } else {
            idCard = (String) Hawk.get("idCard");
            edit_card.setText(idCard);
            isIdentity = false;
            edit_card.setEnabled(true);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the address picker's request code with RESULT_OK is handled; a cancelled pick keeps
        // the previous address.
        if (requestCode == 1996 && resultCode == RESULT_OK) {
            ReceivingAddressBean.ResultBean bean = (ReceivingAddressBean.ResultBean) data.getSerializableExtra("data");
            tv_address.setText(bean.getName() + " " + bean.getPhoneNumber());
            tv_address_detail.setText(bean.getAddress() + " " + bean.getDetail());
            tv_address_detail.setVisibility(View.VISIBLE);
            shippingAddressId = bean.getId() + "";
            idCard = bean.getIdCard();
            // Unlike the initial load, a picked address always goes through setIdentityMessage,
            // which handles both the with-ID and the without-ID cases.
            setIdentityMessage();
        }

    }

    /**
     * Delivered on the main thread, so views can be updated directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        if (event.getStateCode() == 668) {//加减数量更新价格
            // Reset first because the loop below adds onto payMoney; without it the old total
            // would be counted twice.
            payMoney = 0.0;
            JSONArray array = new JSONArray();
            for (ShopCarBean.ResultBean.ItemsBeanX item : dataList) {


                for (ShopCarBean.ResultBean.ItemsBeanX.ItemsBean bean : item.getItems()) {
                    //判断是否选中
                    if (bean.isSelect()) {
                        // Only selected items add to payMoney, but every item, selected or not, is
                        // written into jsonbeans below.
                        payMoney += bean.getCommodityCount() * bean.getRetailPrice();
                    }
                    try {
                        JSONObject obj = new JSONObject();                        // 创建json对象

                        obj.put("commoditySkuId", "" + bean.getCommoditySkuId());
                        obj.put("commodityCount", bean.getCommodityCount());
                        array.put(obj);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
            jsonbeans=array.toString();
            // Re-querying deductions also re-chooses the option and refreshes the displayed total
            // against the new payMoney.
            getOrderNean();
        } else if (event.getStateCode() == 671) {//跳转页面
            paySuccess();
        }else if (event.getStateCode() == 675) {//跳转已下单
            toOrderToPay();
        }
    }


    /**
     * 计算总价
     */
    public void CalCulPrice() {
        // Adds onto payMoney instead of resetting it, so it gives the cart total only when
        // payMoney starts at 0, e.g. selected items 2 × 9.5 and 1 × 30 add 49.0.
        for (ShopCarBean.ResultBean.ItemsBeanX item : dataList) {
            for (ShopCarBean.ResultBean.ItemsBeanX.ItemsBean bean : item.getItems()) {
                //计算价格
                if (bean.isSelect()) {
                    payMoney += bean.getCommodityCount() * bean.getRetailPrice();
                }
            }
        }
    }


    //支付宝支付异步线程
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        // The Handler is created with the no-argument constructor while the activity is being
        // constructed, so messages from the Alipay thread are handled on the main thread, where
        // views and startActivity can be used.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // 5 is the what value that pay() sets on the Alipay result message.
                case 5:
                    OrderInfoBean info = (OrderInfoBean) msg.obj;
                    PayResult payResult = new PayResult(info.getResult());
                    payResult.getResult();
                    // Only status "9000" leads to the success screen; any other status sends the
                    // user to the order list, where the order created by AddOrder is listed.
                    if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
                        //支付成功
                        paySuccess();
                    } else {//付款失败
                        toOrderToPay();
                    }
                    break;
            }
        }
    };


    /**
     * 支付成功
     */
    private void paySuccess() {
        // Posted sticky so a subscriber that registers after this screen finishes still receives
        // code 670; then the success screen opens and this one closes.
        EventBus.getDefault().postSticky(new MessageEvent(670));//更新订单数据
        PaySuccessActivity.starActivity(this);
        finish();

    }

    /**
     * 跳转已下单
     */
    public void toOrderToPay() {
        // Opens the order list with argument 1 and posts code 670 without sticky delivery before
        // finishing.
        MyOrderActivity.startSelfActivity(this, 1);
        EventBus.getDefault().post(new MessageEvent(670));//更新订单数据
        finish();
    }

    /**
     * 支付逻辑
     */
    private void pay(ShoppingCarPayBean payBean, int channel) {
        // Starts the payment for an order that AddOrder has already created; every failure branch
        // calls toOrderToPay, so the user always leaves for the order list rather than staying
        // here.
        Gson gson = new Gson();
        if (channel == 0) {//支付宝支付
            if (payBean != null && payBean.isSuccess() && !TextUtils.isEmpty(payBean.getResult().getPayBody())) {
                // payV2 blocks while the Alipay flow runs, so it runs on a new thread, and its
                // result map is wrapped in an OrderInfoBean and handed to the main-thread handler.
                Runnable payRunnable = new Runnable() {
                    @Override
                    public void run() {
                        // 构造PayTask 对象
                        PayTask alipay = new PayTask(PayShoppingCarActivity.this);
                        // 调用支付接口，获取支付结果
                        Map<String, String> result = alipay.payV2(payBean.getResult().getPayBody(), true);

                        Message msg = new Message();
                        msg.what = 5;
                        msg.obj = new OrderInfoBean(0L, result);
                        handler.sendMessage(msg);
                    }
                };
                Thread payThread = new Thread(payRunnable);
                payThread.start();
            } else {//支付失败
                ToastUtils.s("支付失败");
                toOrderToPay();
            }
        } else if (channel == 1) {//微信支付
            if (payBean.isSuccess() && !TextUtils.isEmpty(payBean.getResult().getPayBody())) {
                final IWXAPI msgApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
                // Without the WeChat app installed the flow ends at the order list, because the
                // order already exists on the server.
                if (!msgApi.isWXAppInstalled()) {
                    ToastUtils.s("未安装微信");
                    toOrderToPay();
                    return;
                }
                // The pay body is parsed as JSON into the prepay id, nonce, timestamp and
                // signature for the PayReq.
                WeChatPayOrderBean wbean = gson.fromJson(payBean.getResult().getPayBody(),
                        WeChatPayOrderBean.class);
                if (wbean != null) {
                    msgApi.registerApp("YOUR_WECHAT_APP_ID");

                    PayReq req = new PayReq();
                    req.appId = "YOUR_WECHAT_APP_ID";

                    req.partnerId = "YOUR_WECHAT_PARTNER_ID";
                    req.prepayId = wbean.getPrepayid();
                    req.packageValue = "Sign=WXPay";
                    req.nonceStr = wbean.getNoncestr();
                    req.timeStamp = wbean.getTimestamp();
                    // AppConfig.WX_PAYTYPE is a shared static value; it is set before sendReq so
                    // it is in place when the WeChat request goes out.
                    AppConfig.WX_PAYTYPE = 4;//支付的场景
                    req.sign = wbean.getSign();
                    msgApi.sendReq(req);
                } else {
                    ToastUtils.s("支付失败");
                    toOrderToPay();
                }

            } else {//支付失败
                ToastUtils.s("支付失败");
                toOrderToPay();
            }
        } else {//支付失败
            ToastUtils.s("支付失败");
            toOrderToPay();
        }
    }

    /**
     * Checks for null and only cancels a dialog that is showing, so both onNext and onError of
     * getOrderNean can call it without checking first.
     */
    private void safeCancelPb(BufferCircleDialog pd) {
        if (pd != null && pd.dialog.isShowing()) {
            pd.cancelDialog();
        }
    }
}
