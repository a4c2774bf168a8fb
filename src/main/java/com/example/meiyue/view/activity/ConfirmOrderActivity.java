/*
 * Shows the order confirmation screen for goods picked in a store. It prices them, applies item
 * coupons and a store-level promotion, submits the order, and starts Alipay or WeChat payment.
 * init reads the store bean and id from the Intent and takes the cart list shared with
 * StoreDetailShowActivity. It computes totalPayPrice first, then asks the server which coupons
 * apply. Chosen coupons set totalCouponPrice, and setMaxmin then derives the store reduction from
 * what remains, so these steps must run in that order. The payment outcome goes to the handler
 * (Alipay) or to EventBus codes 666/675. Event 689 closes this screen after success or
 * cancellation.
 */
package com.example.meiyue.view.activity;

import android.annotation.SuppressLint;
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
import android.widget.Switch;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.example.meiyue.R;
import com.example.meiyue.app.AppConfig;
import com.example.meiyue.modle.net.bean.CouponForGoodsBean;
import com.example.meiyue.modle.net.bean.GoodsPayBean;
import com.example.meiyue.modle.net.bean.MessageEvent;
import com.example.meiyue.modle.net.bean.OrderInfoBean;
import com.example.meiyue.modle.net.bean.StoreGoodsShowBean;
import com.example.meiyue.modle.net.bean.StoreInformationBean;
import com.example.meiyue.modle.net.bean.WeChatPayOrderBean;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.example.meiyue.modle.utils.DecimaStringFormat;
import com.example.meiyue.modle.utils.PayResult;
import com.example.meiyue.view.activity.base.BaseActivity;
import com.example.meiyue.view.adapter.ConfirmOrderAdapter;
import com.example.meiyue.view.dialogg.SelectPayTypeDialog;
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
 * 确认订单页面
 */
public class ConfirmOrderActivity extends BaseActivity implements View.OnClickListener {

    private RecyclerView recyclerView;
    private View layPayMethod;
    private View layRemark;
    private TextView tvNeedPay;
    private TextView tvDiscountValue;
    private ConfirmOrderAdapter adapter;
    private TextView tvGoPay;
    private TextView tvCoupons_discount;
    private TextView tvCoupons_free;
    private TextView tvMoney;
    private TextView tvReduction;
    private TextView tvDiscount;
    private TextView tvDiscountTips;
    private RelativeLayout rel_coupons_free;
    private RelativeLayout rel_coupons_discount;
    private Switch switchGet;
    private TextView tvTime;
    private TextView tvShopName;
    private TextView tvShopAddress;
    private RelativeLayout relat_maxmin;
    private View view_maxmin_line;

    private SelectPayTypeDialog payTypeDialog;

    /**
     * Any value other than 1 or 0 makes pay() report failure and cancel.
     */
    private int paytype = 1;// 1:微信支付     0： 支付宝支付
    private int storeid;// 乐活空间id
    private StoreInformationBean.ResultBean mStoreInformationBean;// 乐活空间相关信息
    /**
     * init replaces this empty list with the very list object held statically by
     * StoreDetailShowActivity, so flag and price changes on its items are visible there too.
     */
    private List<StoreGoodsShowBean.ItemsBean> shopcarlist = new ArrayList<>();// 选中的集合
    /**
     * Filled by getUserCoupon with every usable coupon, then replaced by the list returned from
     * CouponsChooseActivity.
     */
    private ArrayList<CouponForGoodsBean.ResultBean> listcoupon = new ArrayList<>();// 选中的优惠券集合
    /**
     * Sum over items of (unit price plus option prices) times quantity, set by setCalculateprice.
     */
    private double totalPayPrice;// 商品总价
    /**
     * Store promotion amount taken off the price, not the price after it; set by setMaxmin.
     */
    private double totalCaculatePrice;// 商品最终优惠力度价格
    /**
     * Sum of item coupon savings, set in onActivityResult; it is subtracted before the store
     * promotion is worked out.
     */
    private double totalCouponPrice = 0;// 商品总价 免单+打折优惠券
    /**
     * Set from the server reply in payorder and passed to the order detail screen once payment
     * succeeds.
     */
    private String sucess_orderno = "";// 即将支付成功的订单编号
    private String s_note = "";// 备注
    /**
     * Count of coupons whose Denum is not positive; the free-coupon row only opens the chooser
     * when this is above zero.
     */
    private int num_free = 0;// 免费优惠券数量
    private int num_discount = 0;// 打折优惠券数量


    /**
     * Created in a field initializer, so it binds to the thread building the activity and handles
     * the Alipay result back on the main thread.
     */
    @SuppressLint("HandlerLeak") 
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only what == 5, sent by the Alipay worker thread in pay(), is handled; other
            // messages are ignored.
            if (msg.what == 5) {
                OrderInfoBean info = (OrderInfoBean) msg.obj;
                // PayResult reads the status out of the result map that payV2 returned.
                PayResult payResult = new PayResult(info.getResult());

                String resultInfo = payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    // Success opens the order detail, then posts 689 so subscribers, this screen
                    // included, close.
                    ConfirmOrderShowActivity.starActivity(ConfirmOrderActivity.this,sucess_orderno,true);
                    EventBus.getDefault().post(new MessageEvent<>(689));
                } else {
                    ToastUtils.s("支付失败");
                    // Any other status sends the user to the order list through gopayCancle.
                    gopayCancle();/*支付取消*/
                }
            }
        }
    };

    @Override
    protected void init() {
        // The "bean" extra must be present, since its getters are called with no null check; "id"
        // falls back to 0 when missing.
        mStoreInformationBean = (StoreInformationBean.ResultBean) getIntent().getSerializableExtra("bean");
        storeid = getIntent().getIntExtra("id",0);
        switchGet =  findViewById(R.id.switchGet);
        // The switch only displays a state; taps on it are ignored.
        switchGet.setClickable(false);
        tvTime = (TextView) findViewById(R.id.tvTime);
        tvShopName = (TextView) findViewById(R.id.tvShopName);
        String shopname = mStoreInformationBean.getShopName();
        if (!TextUtils.isEmpty(shopname)) {
            tvShopName.setText(shopname);
        }
        tvShopAddress = (TextView) findViewById(R.id.tvShopAddress);
        String address = mStoreInformationBean.getDetailAddress();
        if (!TextUtils.isEmpty(address)) {
            tvShopAddress.setText(address);
        }
        tvCoupons_free = (TextView) findViewById(R.id.tvCoupons_free);
        tvCoupons_discount = (TextView) findViewById(R.id.tvCoupons_discount);
        view_maxmin_line  = findViewById(R.id.view_maxmin_line);
        relat_maxmin  = (RelativeLayout) findViewById(R.id.relat_maxmin);

        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        tvDiscount = (TextView) findViewById(R.id.tvDiscount);
        tvDiscountTips = (TextView) findViewById(R.id.tvDiscountTips);
        tvDiscountValue = (TextView) findViewById(R.id.tvDiscountValue);
        tvMoney = (TextView) findViewById(R.id.tvMoney);
        tvNeedPay = (TextView) findViewById(R.id.tvNeedPay);
        tvReduction = (TextView) findViewById(R.id.tvReduction);
        tvGoPay = (TextView) findViewById(R.id.tvGoPay);
        tvGoPay.setOnClickListener(this);
        layPayMethod = findViewById(R.id.layPayMethod);
        layRemark = findViewById(R.id.layRemark);
        layRemark.setOnClickListener(this);
        rel_coupons_free = (RelativeLayout) findViewById(R.id.rel_coupons_free);
        rel_coupons_discount = (RelativeLayout) findViewById(R.id.rel_coupons_discount);
        rel_coupons_free.setOnClickListener(this);
        rel_coupons_discount.setOnClickListener(this);

        // The remark row passes icon id 0 and no divider; the pay row starts as WeChat, matching
        // paytype's default of 1.
        initItem(layPayMethod, "支付方式", R.drawable.icon_pay_wenxin, "微信支付", true);
        initItem(layRemark, "订单备注", 0, "口味、偏好", false);

        shopcarlist.clear();
        shopcarlist = StoreDetailShowActivity.shopcarlist;// 所有选中的集合
        // Clears any coupon choice left on the shared items from an earlier visit, so no coupon is
        // applied until one is picked again.
        for (StoreGoodsShowBean.ItemsBean itemsBean : StoreDetailShowActivity.shopcarlist) {
            itemsBean.setIschoosecoupon(0);
            itemsBean.setIdchoosecoupon(0);
        }
        // Must run before setMaxmin and the adapter, since both read totalPayPrice and each item's
        // calculated price.
        setCalculateprice();/*计算商品（含sku）总价格*/
        adapter = new ConfirmOrderAdapter(this, shopcarlist);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        layPayMethod.setOnClickListener(this);
        payTypeDialog = new SelectPayTypeDialog(this, true);
        payTypeDialog.setOnSelectPayTypeListener(new SelectPayTypeDialog.OnSelectPayTypeListener() {
            @Override
            public void onSelectPayTypeListener(int type) {
                // Stores the chosen type for pay(); type 1 shows the WeChat row and every other
                // value shows the Alipay row.
                paytype = type;
                if (type == 1) {
                    initItem(layPayMethod, "支付方式", R.drawable.icon_pay_wenxin, "微信支付", true);
                } else {
                    initItem(layPayMethod, "支付方式", R.drawable.icon_pay_zfb, "支付宝支付", true);
                }
            }
        });
        /*满减  折扣  判断*/
        setMaxmin();
        /*查询用户有多少可使用的优惠券*/
        getUserCoupon();
    }

    /**
     * 计算商品（含sku）总价格
     */
    private void setCalculateprice() {
        // Reset first so repeated calls do not add up. Each line is (unit price + every option
        // price) × quantity: price 10, options 3 and 2, quantity 2 gives 20 + 6 + 4 = 30.
        totalPayPrice = 0;
        for (int i = 0; i < shopcarlist.size(); i++) {
            StoreGoodsShowBean.ItemsBean itemsBean = shopcarlist.get(i);
            double pr = itemsBean.getPrice();/*单个商品价格*/
            double nu = itemsBean.getNum();/*商品 数量*/
            double a1 = pr * nu;
            if (itemsBean.getShopSkuList() != null) {/*商品 Sku数组*/
                for (StoreGoodsShowBean.ItemsBean_Sku itemSKU : itemsBean.getShopSkuList()) {
                    if (itemSKU.getSkuItemList() != null) {/*商品 Sku分类数组*/
                        for (StoreGoodsShowBean.ItemsBean_Sku.ItemsBean_Sku_Type sku_type : itemSKU.getSkuItemList()) {
                            double pri1 = sku_type.getPrice();
                            double n1 = itemsBean.getNum();
                            a1 = a1 + pri1 * n1;
                        }
                    }
                }
            }
            totalPayPrice = totalPayPrice + a1;/*总价*/
            // Saved on the item so the adapter can show each line's own total.
            itemsBean.setCalculateprice(a1);/*每一个商品（含SKU）的最终价格*/
        }
    }

    /**
     * 满减 or 打折 活动判断
     */
    private void setMaxmin() {
        // Any exception while reading the promotion hides the promotion row, and
        // totalCaculatePrice keeps its earlier value.
        try {
            if (mStoreInformationBean.getType() == 1) {/*商家类型  类型1：满减  类型2:折扣  其他:不参与优惠*/
                tvDiscount.setText("满减");
                tvDiscountTips.setText("店铺满减优惠");

                //--------满减-------
                int num = (int) ((totalPayPrice-totalCouponPrice) / mStoreInformationBean.getMaxNum());/*总价/满减规则下值*/
                double dou1 = num * (DecimaStringFormat.DecimaTwoFormat(mStoreInformationBean.getMinNum()));
                double dou2 = DecimaStringFormat.DecimaTwoFormat(dou1);
                double dou3 = DecimaStringFormat.DecimaTwoFormat(mStoreInformationBean.getTopNum());/*优惠上限，0表示不限*/
                if (dou3 != 0){
                    if (dou2 <= dou3){
                        totalCaculatePrice = dou2;
                    }else {
                        totalCaculatePrice = dou3;
                    }
                } else {
                    totalCaculatePrice = dou2;
                }
                //------------------------

                Log.i("mylog", "totalCaculatePrice " + totalCaculatePrice);
            } else if (mStoreInformationBean.getType() == 2) {
                tvDiscount.setText("折扣");
                tvDiscountTips.setText("店铺折扣优惠");

                //-------折扣-------- s_discount
                String s_discount = DecimaStringFormat.DecimaTFormat((totalPayPrice-totalCouponPrice) * mStoreInformationBean.getDiscountNum() * 10 / 100);
                Log.i("mylog", "s_discount " + s_discount);
                //------------------------
                String  s_caculateprice= DecimaStringFormat.DecimaTFormat(totalPayPrice-totalCouponPrice - Double.parseDouble(s_discount));
                totalCaculatePrice = Double.parseDouble(s_caculateprice);
                Log.i("mylog", "totalCaculatePrice " + totalCaculatePrice);
            } else {
                // Other store types hide the row; totalCaculatePrice is not reset here, so it
                // stays 0 unless an earlier call set it.
                view_maxmin_line.setVisibility(View.GONE);
                relat_maxmin.setVisibility(View.GONE);
            }
        }catch (Exception e){
            view_maxmin_line.setVisibility(View.GONE);
            relat_maxmin.setVisibility(View.GONE);
        }
        /*  -----  优惠价格  ----- */
        tvDiscountValue.setText("-¥"+ DecimaStringFormat.DecimaTFormat(totalCaculatePrice+""));

        /*  -----  已减免  ----- */
        tvReduction.setText("已减免 ¥ "+DecimaStringFormat.DecimaTFormat((totalCaculatePrice+totalCouponPrice) +""));

        /*  -----  实付金额  ----- */
        tvMoney.setText("¥"+DecimaStringFormat.DecimaTFormat(totalPayPrice-totalCaculatePrice-totalCouponPrice +""));

        /*  -----  应付款  ----- */
        tvNeedPay.setText("¥ "+DecimaStringFormat.DecimaTFormat(totalPayPrice-totalCaculatePrice-totalCouponPrice +""));
    }

    /**
     * Fills one reusable row layout. An empty title or content keeps the layout's existing text,
     * and any id of 0 or more, 0 included, is passed to setImageResource.
     */
    private void initItem(View view, String title, int id, String content, boolean isShowLine) {
        TextView textView = (TextView) view.findViewById(R.id.textView);
        ImageView imageRight = view.findViewById(R.id.imageRight);
        TextView textViewRight = (TextView) view.findViewById(R.id.textViewRight);
        View viewDivider = view.findViewById(R.id.viewDivider);
        if (!TextUtils.isEmpty(title)) {
            textView.setText(title);
        }

        if (id >= 0) {
            imageRight.setImageResource(id);
        }
        if (!TextUtils.isEmpty(content)) {
            textViewRight.setText(content);
        }

        viewDivider.setVisibility(isShowLine ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        // The remark and coupon screens return their data through onActivityResult rather than
        // here.
        switch (v.getId()) {
            case R.id.layPayMethod:
                payTypeDialog.show();
                break;
            case R.id.layRemark:
                ConfirmOrderNoteActivity.startSelfActivity(this);
                break;
            case R.id.rel_coupons_free:
                // Opens the chooser in free mode (1) only if the server reported free coupons;
                // mode 2 below is for discount coupons.
                if (num_free > 0){
                    CouponsChooseActivity.starActivity(this,listcoupon,1);
                }

                break;
            case R.id.rel_coupons_discount:
                if (num_discount > 0){
                    CouponsChooseActivity.starActivity(this,listcoupon,2);
                }
                break;
            case R.id.tvGoPay:
                payorder();/*提交  下单*/
                break;
        }
    }

    /*提交  下单*/
    private void payorder(){
        // Builds one JSON object per cart item for the order request; an item that throws
        // JSONException is left out and the rest are still sent.
        JSONArray jsonArr = new JSONArray();

        List<String> path = new ArrayList<>();
        for (StoreGoodsShowBean.ItemsBean item : shopcarlist) {/*所有已选中商品*/
            try {
                List<StoreGoodsShowBean.ItemsBean_CouponDto> listcoupon = item.getCouponDto();/*商品 使用优惠券id*/
                int userCouponId = 0;// 优惠券id
                // A coupon id goes out only if the item is marked as having a chosen coupon and it
                // offers coupons; otherwise 0 is sent.
                if (item.getIschoosecoupon() != 0 && listcoupon != null && listcoupon.size() > 0) {
                    userCouponId = item.getIdchoosecoupon();
                }
                JSONObject json = new JSONObject();
                json.put("leaderShopDetailId", item.getId());/*商品 id*/
                json.put("userCouponId", userCouponId);/*商品优惠券id*/
                json.put("commodityNum", item.getNum());/*商品数量*/

                JSONArray arr = new JSONArray();
                if (item.getShopSkuList() != null) {/*商品 Sku数组*/
                    for (int i = 0; i < item.getShopSkuList().size(); i++) {
                        List<StoreGoodsShowBean.ItemsBean_Sku.ItemsBean_Sku_Type> skuls = item.getShopSkuList().get(i).getSkuItemList();/*商品 Sku分类数组*/
                        if (skuls != null && skuls.size()>0){
                            // Items with no options give an empty array, and option groups with no
                            // entries are skipped.
                            arr.put(skuls.get(0).getId());/*每个Sku分类只取第一个值*/
                        }
                    }
                }
                // The array is stored as a string, so the JSONObject quotes it; path keeps each
                // string so the loop below can remove those quotes.
                path.add(arr.toString());
                /*例：{"shopSkuItemList":[10,13,15],"commodityNum":2,"leaderShopDetailId":287,"userCouponId":0}*/
                json.put("shopSkuItemList", arr.toString());/*arr -> [10,13,15],*/
                jsonArr.put(json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        String jsonString = jsonArr.toString();
        /*去掉Sku数组外层的引号，使其成为真正的JSON数组*/
        for (String strpath : path) {
            // A plain text replace, so every quoted copy of the same array text is unquoted,
            // including repeats across items.
            jsonString = jsonString.replace("\"" + strpath + "\"", strpath);
        }
        /*例：[{"shopSkuItemList":[10,13,15],"commodityNum":2,"leaderShopDetailId":287,"userCouponId":0}]*/
        Log.i("mylog", jsonString);

        // Server amounts: RealPrice is the rounded goods total, OrderPrice is the rounded total
        // minus store reduction and coupons, and both savings are also sent apart.
        String s_discount = DecimaStringFormat.DecimaTFormat(totalPayPrice - totalCaculatePrice - totalCouponPrice+"");/*应付款*/
        String s_RealPrice = DecimaStringFormat.DecimaTFormat(totalPayPrice+"");/*商品原价*/
        double RealPrice = Double.parseDouble(s_RealPrice);
        double OrderPrice = Double.parseDouble(s_discount);/*应付款*/
        double LeaderGives = totalCaculatePrice;/*商家优惠金额*/
        double UserCouponPrice = totalCouponPrice;
        Api.getShopServiceIml().AddOrderGoods(paytype,storeid, RealPrice, OrderPrice, LeaderGives, UserCouponPrice, s_note,jsonString,this,
                new ProgressSubscriber<>(true, this, new SubscriberOnNextListener<GoodsPayBean>() {
                    @Override
                    public void onNext(GoodsPayBean payBean) {
                        // A successful reply with a pay body goes to pay(); with an empty pay body
                        // the order is shown as done and no payment step runs.
                        if (payBean.isSuccess()) {
                            sucess_orderno = payBean.getResult().getOrderNumber();
                            if (!TextUtils.isEmpty(payBean.getResult().getPayBody())) {
                                pay(payBean);
                            } else {
                                ConfirmOrderShowActivity.starActivity(ConfirmOrderActivity.this,sucess_orderno,true);
                                EventBus.getDefault().post(new MessageEvent<>(689));
                            }
                        } else {
                            // When the server reports failure, its error message is shown and the
                            // user stays on this screen.
                            ToastUtils.s(payBean.getError().getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }


                }));
    }


    @Override
    public int getLayoutId() {
        return R.layout.acitivity_confirm_order;
    }

    @Override
    public boolean isWhiteBg() {
        return false;
    }

    @Override
    public boolean isReceiveEvent() {
        return true;
    }

    /*查询用户有多少可使用的优惠券*/
    private void getUserCoupon() {
        // Sends one entry per coupon offer per cart item, tagged with the item id; an exception
        // while building stops the loop and whatever was built so far is still sent.
        JSONArray shopCheckedItem = new JSONArray();
        try {
            for (StoreGoodsShowBean.ItemsBean item : shopcarlist) {
                int DetailId = item.getId();
                if (null != item.getCouponDto()) {
                    for (StoreGoodsShowBean.ItemsBean_CouponDto coupon : item.getCouponDto()) {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("DetailId", DetailId);
                        jsonObject.put("LeaderCouponId", coupon.getId());
                        jsonObject.put("Denum", coupon.getDisNum());
                        jsonObject.put("LeaderId", coupon.getLeaderId());
                        shopCheckedItem.put(jsonObject);
                    }
                }
            }
        } catch (Exception e) {
        }
                Api.getShopServiceIml().GetUserCouponByDetailId(shopCheckedItem.toString(),this,
                        new ProgressSubscriber<>(true, this, new SubscriberOnNextListener<CouponForGoodsBean>() {
                            @Override
                            public void onNext(CouponForGoodsBean couponBean) {
                                if (couponBean.success) {
                                    List<CouponForGoodsBean.ResultBean> resultBeans = couponBean.getResult();
                                    if (resultBeans != null){
                                        // addAll appends to the list, so this relies on being
                                        // called just once, from init.
                                        listcoupon.addAll(resultBeans);
                                    }

                                    num_free = 0;
                                    num_discount = 0;
                                    if (resultBeans != null) {
                                        for (CouponForGoodsBean.ResultBean item : resultBeans) {
                                            // Denum above 0 marks a discount coupon and anything
                                            // else a free one, the same split onActivityResult
                                            // uses when applying them.
                                            if (item.getDenum() > 0) {
                                                num_discount++;
                                            }else {
                                                num_free++;
                                            }

                                        }
                                    }
                                    tvCoupons_free.setText(num_free+"张可用");
                                    tvCoupons_discount.setText(num_discount+"张可用");
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                            }

                            @Override
                            public void onCompleted() {
                                super.onCompleted();
                            }
                        }));

    }

    @Subscribe
    public void onEventMainThread(MessageEvent event) {
        // 689 closes the screen; the checks below still run for the same event.
        if (event.getStateCode() == 689){
            this.finish();
        }
        if (event.getStateCode() == 666) {/*支付成功*/
            // 666 is treated as success: it opens the order detail, then posts 689, which this
            // method also receives.
            ConfirmOrderShowActivity.starActivity(this,sucess_orderno,true);
            EventBus.getDefault().post(new MessageEvent<>(689));
        } else if (event.getStateCode() == 675) {/*支付失败*/
            ToastUtils.s("支付失败");
            gopayCancle();/*支付取消*/
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Rebuilds the coupon saving from scratch with the list the chooser returned, then reworks
        // the store promotion on the price left after coupons.
        if (requestCode == CouponsChooseActivity.couponschooserequestcode && resultCode == RESULT_OK) {/*选中优惠券*/
            listcoupon = data.getParcelableArrayListExtra("listcoupon");
            double coupens_1 = 0;/*免单优惠券 价格*/
            double coupens_2 = 0;/*折扣优惠券 价格*/
            for (StoreGoodsShowBean.ItemsBean item : StoreDetailShowActivity.shopcarlist) {
                // This local list is the item's coupon offers; this.listcoupon below is the chosen
                // coupon list.
                List<StoreGoodsShowBean.ItemsBean_CouponDto> listcoupon = item.getCouponDto();
                if (listcoupon != null && listcoupon.size() != 0 && item.getIschoosecoupon() != 0) {
                    CouponForGoodsBean.ResultBean couponBean = null;/*选中的优惠券*/
                    for (CouponForGoodsBean.ResultBean chosen : this.listcoupon) {
                        // Looks up the coupon picked for this item by id; if several match, the
                        // last one is kept.
                        if (chosen.getId() == item.getIdchoosecoupon()) couponBean = chosen;
                    }
                    double sing_goodprice_all = 0.0;// 单个商品总价格
                    // calculateGoodsTotal prices a single unit, so a coupon covers one unit only,
                    // whatever the quantity.
                    sing_goodprice_all = calculateGoodsTotal(item);
                    if (couponBean.getDenum() == 0) {
                        coupens_1 = coupens_1 + sing_goodprice_all;
                    } else {
                        // A discount coupon saves unit × (1 − Denum/10): Denum 8 on 30 saves 30 −
                        // 24 = 6. A free coupon (Denum 0) saves the whole unit price.
                        coupens_2 = coupens_2 + (sing_goodprice_all - couponBean.getDenum() * sing_goodprice_all / 10);
                    }
                }
            }
            String couponTotal = "";

            couponTotal = DecimaStringFormat.DecimaTFormat(coupens_1 + coupens_2 + "");
            totalCouponPrice = Double.parseDouble(couponTotal);
            // Each row shows the amount taken off when that kind of coupon was applied, or else
            // the count of usable coupons.
            if (coupens_1 == 0 && coupens_2 == 0) {
                tvCoupons_free.setText(num_free+"张可用");
                tvCoupons_discount.setText(num_discount+"张可用");
            } else if (coupens_1 > 0 && coupens_2 > 0) {
                tvCoupons_free.setText("[商品免单券]-¥"+ DecimaStringFormat.DecimaTFormat(coupens_1 + ""));
                tvCoupons_discount.setText("[商品折扣券]-¥"+DecimaStringFormat.DecimaTFormat(coupens_2 + ""));
            } else if (coupens_1 > 0 && coupens_2 == 0) {
                tvCoupons_free.setText("[商品免单券]-¥"+ DecimaStringFormat.DecimaTFormat(coupens_1 + ""));
                tvCoupons_discount.setText(num_discount+"张可用");
            } else if (coupens_1 == 0 && coupens_2 > 0) {
                tvCoupons_free.setText(num_free+"张可用");
                tvCoupons_discount.setText("[商品折扣券]-¥"+ DecimaStringFormat.DecimaTFormat(coupens_2 + ""));
            }
            /*  ----------------------  重新计算最终优惠价格  ---------------------- */
            setMaxmin();
        } else if (requestCode == ConfirmOrderNoteActivity.noterequestcode && resultCode == RESULT_OK) {/*备注*/
            // An empty note is kept as "" so the order request sends an empty note, and the row
            // goes back to its placeholder.
            s_note = data.getStringExtra("note");
            if (TextUtils.isEmpty(s_note)) {
                s_note = "";
                initItem(layRemark, "订单备注", 0, "口味、偏好", false);
            } else {
                initItem(layRemark, "订单备注", 0, s_note, false);
            }
        }
    }

    /**
     * 计算单个商品总价格（含Sku）
     */
    private double calculateGoodsTotal(StoreGoodsShowBean.ItemsBean item_bean) {
        // Price of one unit: base price plus every option price, e.g. 10 + 3 + 2 = 15; quantity is
        // not used.
        double a = 0;
        double pr = item_bean.getPrice();/*单个商品价格*/
        a = a + pr;
        if (item_bean.getShopSkuList() != null) {/*商品 Sku数组*/
            for (StoreGoodsShowBean.ItemsBean_Sku itemSKU : item_bean.getShopSkuList()) {
                if (itemSKU.getSkuItemList() != null) {/*商品 Sku分类数组*/
                    for (StoreGoodsShowBean.ItemsBean_Sku.ItemsBean_Sku_Type sku_type : itemSKU.getSkuItemList()) {
                        double pri1 = sku_type.getPrice();
                        a = a + pri1;
                    }
                }
            }
        }
        return a;
    }

    /**
     * 支付
     */
    private void pay(GoodsPayBean recomPayBean) {
        Gson gson = new Gson();
        // The Alipay branch rechecks the reply and treats a missing pay body as failure.
        if (paytype == 0) {/*支付宝*/
            if (recomPayBean == null || !recomPayBean.isSuccess() || TextUtils.isEmpty(recomPayBean.getResult().getPayBody())) {
                ToastUtils.s("支付失败");
                gopayCancle();/*支付取消*/
                return;
            }
            final String orderInfo = recomPayBean.getResult().getPayBody();
            // payV2 blocks until payment ends, so it runs on a new thread and hands its result map
            // to the handler as message 5.
            Runnable payRunnable = new Runnable() {

                @Override
                public void run() {
                    // 构造PayTask 对象
                    PayTask alipay = new PayTask(ConfirmOrderActivity.this);
                    // 调用支付接口，获取支付结果
                    Map<String, String> result = alipay.payV2(orderInfo, true);

                    Message msg = new Message();
                    msg.what = 5;
                    // The 0L is only a filler value; the handler reads just the result map.
                    OrderInfoBean info = new OrderInfoBean(0L, result);
                    msg.obj = info;
                    handler.sendMessage(msg);
                }
            };

            Thread payThread = new Thread(payRunnable);
            payThread.start();

        } else if (paytype == 1) {/*微信支付*/
            if (recomPayBean.isSuccess() && !TextUtils.isEmpty(recomPayBean.getResult().getPayBody())) {
                IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
                // When WeChat is missing, the user only sees a toast and stays here, with no
                // cancel navigation.
                if (api.isWXAppInstalled()) {
                    // The pay body is JSON that Gson maps to the prepay id, nonce, timestamp and
                    // sign used in the request below.
                    WeChatPayOrderBean weChatPayOrderBean = gson.fromJson(recomPayBean.getResult().getPayBody(), WeChatPayOrderBean.class);
                    if (weChatPayOrderBean != null) {
                        api.registerApp("YOUR_WECHAT_APP_ID");
                        PayReq request = new PayReq();
                        request.appId = "YOUR_WECHAT_APP_ID";
                        request.partnerId = "YOUR_WECHAT_PARTNER_ID";
                        request.prepayId = weChatPayOrderBean.getPrepayid();
                        request.packageValue = "Sign=WXPay";
                        request.nonceStr = weChatPayOrderBean.getNoncestr();
                        request.timeStamp = weChatPayOrderBean.getTimestamp();
                        // A global flag set before sendReq, marking this WeChat payment as a goods
                        // order for whatever reads it later.
                        AppConfig.WX_PAYTYPE = 1;// 1:商品订单
                        request.sign = weChatPayOrderBean.getSign();
                        api.sendReq(request);
                    } else {
                        ToastUtils.s("支付失败");
                        gopayCancle();/*支付取消*/
                    }
                } else {
                    ToastUtils.s("未安装微信");
                }
            } else {
                ToastUtils.s("支付失败");
                gopayCancle();/*支付取消*/
            }

        } else {
            ToastUtils.s("支付失败");
            gopayCancle();/*支付取消*/
        }
    }

    /**
     * 支付取消
     */
    private void gopayCancle() {
        // Opens the order list, then posts 689 so this screen and any other 689 subscribers close.
        DrinkOrderActivity.startSelfActivity(ConfirmOrderActivity.this);
        EventBus.getDefault().post(new MessageEvent<>(689));
    }
}
