/*
 * Shows the refund progress of one order, whose id arrives as the "orderid" intent extra that
 * starActivity sets. initChildView finds the views, prepares the cancel-confirmation dialog and
 * calls getOrderDetail. Its response goes to bindData, which fills the step view, logistics,
 * address, items and total. For an order that is refunding, bindData then calls requestRefund,
 * which sets refundstate and refundId; onClick reads both to decide what the confirm button does.
 * The mOrderDetailBean, barCode, refundstate and refundId fields keep their defaults until those
 * responses arrive, so click handlers that need them either check first or do nothing.
 */
package com.example.meiyue.view.activity;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.app.MyApplication;
import com.example.meiyue.base.BasePresenter;
import com.example.meiyue.base.baseaty.BaseFrameActivity;
import com.example.meiyue.modle.net.MICallBack;
import com.example.meiyue.modle.net.OkHttpUtil;
import com.example.meiyue.modle.net.bean.DeliveryBean;
import com.example.meiyue.modle.net.bean.NoneDataBean;
import com.example.meiyue.modle.net.bean.OrderDetailBean;
import com.example.meiyue.modle.net.bean.RefundDetailBean;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.example.meiyue.modle.utils.DecimaStringFormat;
import com.example.meiyue.modle.utils.ImageLoader;
import com.example.meiyue.modle.utils.intent.IntentUtil;
import com.example.meiyue.modle.utils.qiniu_image.QiNiuImageUtils;
import com.example.meiyue.uikit.api.NimUIKit;
import com.example.meiyue.view.SktProduct.SkuAttribute;
import com.example.meiyue.view.dialogg.CustomDialog;
import com.example.meiyue.view.holder.CommodityHolder;
import com.example.meiyue.view.short_video.ToastUtils;
import com.example.meiyue.widget.ApplyDialog;
import com.example.meiyue.widget.orderStepView.FlowViewHorizontal;
import com.google.gson.Gson;
import com.orhanobut.hawk.Hawk;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能描述：退款详情
 */
public class RefundDetailActivity extends BaseFrameActivity implements View.OnClickListener {

    private ImageView img_back;

    private TextView tv_orderState;
    private TextView tv_orderid;
    private TextView tv_comfirm;
    /**
     * The four step labels passed to hflowview.setProgress, always with a total of 4, so progress
     * values run from 1 to 4.
     */
    private String[] title = {"申请退款", "商家同意", "正在退款", "退款到账"};
    private FlowViewHorizontal hflowview;
    //物流信息
    private TextView tv_wuliu_time, tv_wuliu_num, tv_order_status;
    private ImageView img_service;
    /**
     * Waybill number copied here by bindData just before it calls checkDelivery, which reads it
     * from this field; it stays empty for orders with no logistics.
     */
    private String orderDelivery = "";
    //收货地址
    private TextView tv_recieve_name;
    private TextView tv_recieve_phone;
    private TextView tv_recieve_address;
    //订单信息
    private RelativeLayout rl_detail;
    private TextView tv_order_createtime;

    private LinearLayout ll_attribute;
    private TextView tv_shop_name;
    private TextView tv_unit_price;
    private TextView tv_trans_type;
    private ImageView img_goods;
    private ImageView img_head;
    private RelativeLayout rl_send;
    private TextView tv_goods_name;
    private TextView tv_goods_num;
    private LinearLayout llCommodityContent;
    /**
     * Barcode from the order result, passed as the session target when the service icon is tapped;
     * null until bindData runs.
     */
    private String barCode;
    private String orderId = "";
    private RelativeLayout rlTopTime;
    private TextView tvTopTip1;
    private TextView tvTopTip2;
    private ApplyDialog mApplyDialog;
    private LinearLayout llShop;
    private TextView tvOrderCount;
    private String[] reasons = {};
    /**
     * Refund state from requestRefund; -1 means no refund record has loaded yet. onClick acts on
     * tv_comfirm only for 0, 1 and 2, so a tap before the response, or on an order that is not
     * refunding, does nothing.
     */
    private int refundstate=-1;
    /**
     * Id of the refund record, sent as a string to cancelRefund and to RefundGoodsNumberActivity;
     * stays 0 until requestRefund succeeds.
     */
    private int refundId=0;
    TextView tvCall;
    TextView tvContactWx;
    TextView tvContact;
    private TextView tvCopyOrderNum;
    /**
     * Order result kept by bindData; stays null until a successful response, which is why the
     * llShop and rl_detail clicks check it first.
     */
    private OrderDetailBean mOrderDetailBean=null;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_userorder_detail;
    }

    @Override
    protected BasePresenter getPresenter() {
        // No presenter; every request in this screen goes through Api or OkHttpUtil with its
        // callback inline.
        return null;
    }

    @Override
    protected void initChildView(@Nullable Bundle savedInstanceState) {
        super.initChildView(savedInstanceState);
        hflowview = (FlowViewHorizontal) findViewById(R.id.hflowview);
        // The step view stays hidden until bindData makes it visible, so no progress is drawn
        // before the order data is known.
        hflowview.setVisibility(View.INVISIBLE);
        hflowview.setBackgroundResource(R.drawable.icon_order_refund_bg);
        hflowview.setPaintBgColor(Color.parseColor("#717171"));
        tv_wuliu_num = (TextView) findViewById(R.id.tv_wuliu_num);
        img_back = (ImageView) findViewById(R.id.img_back);
        tv_order_status = (TextView) findViewById(R.id.tv_order_status);
        tv_wuliu_time = (TextView) findViewById(R.id.tv_wuliu_time);
        img_service = findViewById(R.id.img_service);
        tv_recieve_name = findViewById(R.id.tv_recieve_name);
        tv_recieve_phone = findViewById(R.id.tv_recieve_phone);
        tv_recieve_address = findViewById(R.id.tv_recieve_address);
        rl_detail = findViewById(R.id.rl_detail);
        tv_order_createtime = findViewById(R.id.tv_order_createtime);
        ll_attribute = findViewById(R.id.ll_attribute);
        tv_shop_name = findViewById(R.id.tv_shop_name);
        tv_unit_price = findViewById(R.id.tv_unit_price);
        img_goods = findViewById(R.id.img_goods);
        img_head = findViewById(R.id.img_head);
        tv_trans_type = findViewById(R.id.tv_trans_type);
        rl_send = findViewById(R.id.rl_send);
        tv_orderState = findViewById(R.id.tv_orderState);
        tv_orderid = findViewById(R.id.tv_orderid);
        tv_comfirm = findViewById(R.id.tv_comfirm);
        tv_goods_name = findViewById(R.id.tv_goods_name);
        tv_goods_num = findViewById(R.id.tv_goods_num);
        llCommodityContent = findViewById(R.id.llCommodityContent);
        rlTopTime = findViewById(R.id.rlTopTime);
        tvTopTip2 = findViewById(R.id.tvTopTip2);
        llShop = findViewById(R.id.llShop);
        tvOrderCount = findViewById(R.id.tvOrderCount);
        tvCopyOrderNum = findViewById(R.id.tvCopyOrderNum);

        // The dialog's two buttons are routed to this activity's onClick, where tv_select_delete
        // dismisses it and starts cancelRefund and tv_selete_cancel only dismisses it.
        mApplyDialog = new ApplyDialog(this, false);

        mApplyDialog.tv_content.setText("同一订单编号撤销退款的次数最多为1次，\n您确认要撤销此次申请吗？");
        mApplyDialog.tv_selete_cancel.setOnClickListener(this);
        mApplyDialog.tv_selete_cancel.setTextColor(getResources().getColor(R.color.info_text));

        mApplyDialog.tv_select_delete.setOnClickListener(this);
        mApplyDialog.tv_select_delete.setTextColor(getResources().getColor(R.color.theme_color));
        mApplyDialog.tv_select_delete.setText("确认");

        // Read after every view is found, because getOrderDetail at the end of this method uses
        // this id and its response writes into those views.
        orderId = getIntent().getStringExtra("orderid");

        tvCall = (TextView) findViewById(R.id.tv_call);
        tvContactWx = (TextView) findViewById(R.id.tv_contact_wx);
        tvContact = (TextView) findViewById(R.id.tv_contact);
        tvCall.setOnClickListener(this);
        tvContact.setOnClickListener(this);
        tvContactWx.setOnClickListener(this);

        getOrderDetail();
    }

    @Override
    protected void initChildEvent() {
        super.initChildEvent();
        rl_detail.setOnClickListener(this);
        tv_comfirm.setOnClickListener(this);
        img_back.setOnClickListener(this);
        img_service.setOnClickListener(this);
        llShop.setOnClickListener(this);
        tvCopyOrderNum.setOnClickListener(this);

    }

    /**
     * Puts the id under the "orderid" key, the same key initChildView reads back.
     */
    public static void starActivity(Context context, String orderid) {
        Intent intent = new Intent();
        intent.putExtra("orderid", orderid);
        intent.setClass(context, RefundDetailActivity.class);
        context.startActivity(intent);
    }

    /**
     * * 检测配送信息
     */
    private void checkDelivery() {
        // The waybill number is URI-encoded so characters such as spaces or '&' cannot break the
        // query string.
        String url = com.example.meiyue.app.AppConfig.EXPRESS_HOST + "api/sjzhApi/searchExpress?appKey=YOUR_APP_KEY&expressNo=" + Uri.encode(orderDelivery);
        OkHttpUtil.getNewTask(url, new MICallBack() {
            @Override
            public void onResult(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String code = jsonObject.optString("ERRORCODE");
                    // Only ERRORCODE "0" counts as success; any other code leaves the views as
                    // bindData left them.
                    if (code.equals("0")) {
                        DeliveryBean checkDelivereBean =
                                new Gson().fromJson(result, DeliveryBean.class);
                        // Shows the carrier name from the tracking response, replacing the courier
                        // text bindData wrote into the same view.
                        tv_wuliu_num.setText(checkDelivereBean.getRESULT().getCom() + "  运单号:  " + orderDelivery);
                        List<DeliveryBean.RESULTBean.ContextBean> context = new ArrayList<>();
                        context = checkDelivereBean.getRESULT().getContext();
                        // Only the first entry of the tracking list is shown; a null or empty list
                        // leaves the status and time views untouched.
                        if (context != null && context.size() > 0) {
                            tv_order_status.setVisibility(View.VISIBLE);
                            tv_order_status.setText(context.get(0).getDesc());
                            tv_wuliu_time.setVisibility(View.VISIBLE);
                            tv_wuliu_time.setText(context.get(0).getTime());
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String err) {
                // On failure only the status text is replaced; its visibility is not changed here.
                tv_order_status.setText("卖家已发货");
            }
        });
    }


    private void getOrderDetail() {
        String url = MyApplication.Token;
        Api.getShopServiceIml().GetOrderById(orderId,
                this,
                new ProgressSubscriber<OrderDetailBean>(true, this, new SubscriberOnNextListener<OrderDetailBean>() {
                    @Override
                    public void onNext(OrderDetailBean result) {
                        // An unsuccessful result is ignored, so the screen keeps its initial state
                        // and the step view stays invisible.
                        if (result.isSuccess()) {
                            bindData(result);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));


    }

    private void bindData(OrderDetailBean result) {
        mOrderDetailBean=result;
        barCode = result.getResult().getBarcode();
        hflowview.setVisibility(View.VISIBLE);
        // State 100 is drawn as the full 4 of 4 steps; every other state is used directly as the
        // progress value, so state 2 gives setProgress(2, 4, ...). requestRefund may redraw this
        // later from the refund state.
        if (result.getResult().getState()==100){
            hflowview.setProgress(4, 4, title, null);
        }else {
            hflowview.setProgress(result.getResult().getState(), 4, title, null);
        }
        tv_orderState.setText(result.getResult().getStateDesc());
        //物流信息处理

        if (result.getResult().getState() == 0 || result.getResult().getState() == 1||result.getResult().getState()==100) {
            tv_wuliu_num.setText("暂无物流信息");
            rl_send.setVisibility(View.GONE);
            tv_order_status.setVisibility(View.GONE);
            tv_wuliu_time.setVisibility(View.GONE);
            tv_wuliu_time.setText("");
        } else {
            if (TextUtils.isEmpty(result.getResult().getWaybillNumber())) {
                tv_wuliu_num.setText("暂无物流信息");
                rl_send.setVisibility(View.GONE);
                tv_order_status.setVisibility(View.GONE);
                tv_wuliu_time.setVisibility(View.GONE);
                tv_wuliu_time.setText("");
            } else {
                String wuliuCom = result.getResult().getCourierCompany();
                String wuliuid = result.getResult().getWaybillNumber();
                String wuliuTime = result.getResult().getShipTime();
                String wuliuNumComPute = wuliuCom + " 运单号: " + wuliuid;
                tv_wuliu_num.setText(wuliuNumComPute);
                // Stored before checkDelivery runs, because that request builds its URL from this
                // field rather than from a parameter.
                orderDelivery = "" + result.getResult().getWaybillNumber();
                if (!TextUtils.isEmpty(wuliuid)) {
                    checkDelivery();
                }
                rl_send.setVisibility(View.VISIBLE);
                // The courier company is written both into the combined line above and into the
                // separate transport-type view.
                tv_trans_type.setText(result.getResult().getCourierCompany());
            }
        }
        //收货地址
        tv_recieve_name.setText("收货人：  " + result.getResult().getReceiptName());
        tv_recieve_phone.setText(result.getResult().getReceiptPhoneNumber());
        tv_recieve_address.setText("收货地址:  " + result.getResult().getReceiptAddress() + "  " + result.getResult().getReceiptAddressDetail());
        //订单信息
        tv_orderid.setText(result.getResult().getOrderNumber());
        // The server's creation time is parsed as "yyyy-MM-dd HH:mm:ss" and shown as "yyyy/MM/dd";
        // if parsing fails the error is only logged and the date view keeps its previous text.
        SimpleDateFormat sdf        = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat sdfCreate  = new SimpleDateFormat("yyyy/MM/dd");
        if (!TextUtils.isEmpty(result.getResult().getCreationTime())) {
            try {
                Date dataformat=sdf.parse(result.getResult().getCreationTime());
                tv_order_createtime.setText(sdfCreate.format(dataformat));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        ImageLoader.loadCircleImage(this, QiNiuImageUtils.setUrl(result.getResult().getShopHeadImage()), img_head);
        tv_shop_name.setText(result.getResult().getShopName());
        List<OrderDetailBean.ResultBean.CommodityOrderItemBean> model = result.getResult().getCommodityOrderItem();
        // One holder is created per order item, each given llCommodityContent, and the second loop
        // binds item i to holder i; both lists have the same size, so the indexes always match.
        List<CommodityHolder> commodityHolders = new ArrayList<>();
        for (OrderDetailBean.ResultBean.CommodityOrderItemBean item : model) {
            CommodityHolder holder = new CommodityHolder(this, llCommodityContent);
            commodityHolders.add(holder);
        }
        for (int i = 0; i < model.size(); i++) {
            commodityHolders.get(i).bindData(model.get(i));
        }
        // A refunding order overrides the state text with "退款中" and loads the refund record.
        // Otherwise the confirm button is hidden and refundstate stays -1.
        if (Boolean.valueOf(result.getResult().isRefunding())) {
            tv_orderState.setVisibility(View.VISIBLE);
            tv_orderState.setTextColor(getResources().getColor(R.color.price_color));
            tv_orderState.setText("退款中");
            requestRefund();
        } else {
            tv_comfirm.setVisibility(View.GONE);
        }

        // The total adds each item's retail price once, without any quantity factor; items priced
        // 10.5 and 20 give 30.5, which DecimaTFormat formats for the "合计" text.
        double total = 0;
        for (OrderDetailBean.ResultBean.CommodityOrderItemBean model1 : model) {
            total = total + model1.getRetailPrice();
        }
        String str = "共" + model.size() + "件商品 合计：￥" + DecimaStringFormat.DecimaTFormat(total + "");
        tvOrderCount.setText(str);
    }

    private void requestRefund() {
        // Loads the refund record for this order; the result decides both the confirm button and
        // the progress step.
        Api.getShopServiceIml().requestRefundById(MyApplication.Token,
                orderId,
                new ProgressSubscriber<RefundDetailBean>(true, this, new SubscriberOnNextListener<RefundDetailBean>() {
                    @Override
                    public void onNext(RefundDetailBean refundDetailBean) {
                        if (refundDetailBean.isSuccess()){
                            // Both values are kept in fields because onClick reads them later to
                            // choose the confirm button's action.
                            refundstate=refundDetailBean.getResult().getRefundState();
                            refundId=refundDetailBean.getResult().getId();
                            // Mapping: 0 offers cancelling the request; 1 asks for a return
                            // waybill and draws step 2; 2 and 3 hide the button and draw steps 3
                            // and 4. Any other value draws step 1, and 4 and 5 also relabel the
                            // state text.
                            if (refundstate==0){
                                tv_comfirm.setText("撤销申请");
                                tv_comfirm.setBackgroundResource(R.color.theme_color);
                                tv_comfirm.setVisibility(View.VISIBLE);
                            }else if (refundstate==1){
                                tv_comfirm.setVisibility(View.VISIBLE);
                                tv_comfirm.setBackgroundResource(R.color.theme_color);
                                tv_comfirm.setText("填写退货单号");
                                if (refundstate==1){
                                    hflowview.setProgress(2, 4, title, null);
                                }
                            }else if (refundstate==2){
                                tv_comfirm.setVisibility(View.GONE);
                                hflowview.setProgress(3, 4, title, null);
                            }else if (refundstate==3){
                                tv_comfirm.setVisibility(View.GONE);
                                hflowview.setProgress(4, 4, title, null);
                            }else{
                                tv_comfirm.setVisibility(View.GONE);
                                hflowview.setProgress(1, 4, title, null);
                                if (refundstate==4){
                                    tv_orderState.setText("商家拒绝");
                                }else if (refundstate==5){
                                    tv_orderState.setText("处理完成");
                                }
                            }
                        }
                    }
                }));
    }


    /**
     * With at most two attributes, each becomes its own inflated row. With more, they are joined
     * into one text view of at most two lines; (Color, Red), (Size, L), (Style, A) gives
     * "Color:Red,Size:L,Style:A", with no comma after the last value.
     */
    private void CreateAttributeView(List<SkuAttribute> skuList) {
        int size = skuList.size();
        if (size <= 2) {
            for (int i = 0; i < size; i++) {
                SkuAttribute sku = skuList.get(i);
                View view = LayoutInflater.from(this).inflate(R.layout.item_attribute, null, false);
                TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
                TextView tv_value = (TextView) view.findViewById(R.id.tv_value);
                tv_name.setText(sku.getAttrName());
                tv_value.setText(sku.getAttrValue());
                ll_attribute.addView(view);
            }
        } else {
            StringBuffer attributeSb = new StringBuffer();
            for (int i = 0; i < size; i++) {
                SkuAttribute sku = skuList.get(i);
                StringBuffer name = new StringBuffer(sku.getAttrName() + ":");
                StringBuffer value = new StringBuffer();
                if (i == (size - 1)) {
                    value.append(sku.getAttrValue());
                } else {
                    value.append(sku.getAttrValue() + ",");
                }
                attributeSb.append(name);
                attributeSb.append(value);
            }
            TextView tv_content = new TextView(this);
            tv_content.setMaxLines(2);
            tv_content.setTextColor(getResources().getColor(R.color.hint_color));
            tv_content.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            tv_content.setText(attributeSb);
            ll_attribute.addView(tv_content);


        }
    }

    /**
     * Left empty: with no presenter nothing calls this, and data is bound directly from the
     * request callbacks.
     */
    @Override
    public void bindDataToView(Object data) {

    }

    @Override
    public void bindMoreDataToView(Object data) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_service:
                // barCode is null until bindData has run.
                NimUIKit.startP2PSession(this, barCode);
                break;
            case R.id.llShop:
                if (mOrderDetailBean == null) {
                    break;
                }
                // Opens the seller's page by seller id, with null as the third argument.
                SupplierBrandActivity.startActivity(this,mOrderDetailBean.getResult().getSellerId(),null);
                break;
            case R.id.tvCopyOrderNum:
                copyOrderNum();
                break;
            case R.id.rl_detail:
                // Both guards show the same "no logistics" toast, whether the order has not loaded
                // yet or has no waybill number.
                if (mOrderDetailBean == null) {
                    ToastUtils.s("暂无物流信息");
                    return;
                }
                String wuliuNumberTemp = mOrderDetailBean.getResult().getWaybillNumber();
                if (TextUtils.isEmpty(wuliuNumberTemp))   {
                    ToastUtils.s("暂无物流信息");
                    return;
                }

                String COMPANY_TEMP = mOrderDetailBean.getResult().getCourierCompany();
                String orderIdTemp = mOrderDetailBean.getResult().getOrderNumber();
                String orderStateTemp = mOrderDetailBean.getResult().getStateDesc();
                // Hands courier, waybill, order number and state text to the express detail
                // screen, which shows the full tracking.
                AgentExpressDetailActivity.startSelfActivity(this, COMPANY_TEMP, wuliuNumberTemp, orderIdTemp, orderStateTemp);
                break;
            case R.id.tv_comfirm:
                // The action depends on the loaded refund state: 0 asks for confirmation before
                // cancelling, 1 and 2 open the return-waybill screen with the refund id, and any
                // other value does nothing.
                if (refundstate==0){
                    mApplyDialog.showDialog();
                }else if (refundstate==1||refundstate==2){
                    RefundGoodsNumberActivity.starActivity(this,""+refundId);
                }
                break;
            case R.id.tv_select_delete:
                // The dialog is dismissed before the cancel request starts; the request's result
                // is reported by toast.
                mApplyDialog.cancelDialog();
                cancelRefund();
                break;
            case R.id.tv_selete_cancel:
                mApplyDialog.cancelDialog();
                break;
            case R.id.tv_call:
                final CustomDialog dialog = new CustomDialog(this);
                dialog.setHintText("4000000000")
                        .setTitle("")
                        .setLeftButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        }).setRightButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        dialog.dismiss();
                        // From API 23 the CALL_PHONE permission must be granted at runtime, so the
                        // call starts only in AndPermission's granted callback. Below 23 the
                        // permission is granted at install time and the call starts directly.
                        // ACTION_CALL dials without a further confirmation screen.
                        if (Build.VERSION.SDK_INT>=23){
                            AndPermission.with(RefundDetailActivity.this)
                                    .permission(Manifest.permission.CALL_PHONE)
                                    .onGranted(new Action() {
                                        @Override
                                        public void onAction(List<String> data) {
                                            Intent intent = new Intent();
                                            intent.setAction(Intent.ACTION_CALL);
                                            intent.setData(Uri.parse("tel:4000000000"));
                                            startActivity(intent);
                                        }
                                    }).start();
                        }else {
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_CALL);
                            intent.setData(Uri.parse("tel:4000000000"));
                            startActivity(intent);
                        }
                    }
                }).show();
                break;
            case R.id.tv_contact:
                // The customer-service barcode is read from Hawk storage and cast to String before
                // being passed on.
                IntentUtil.start(this,Help2CustomActivity.class,(String) Hawk.get("customServiceBarCode"));
                break;
            case R.id.tv_contact_wx:
                final CustomDialog wxDialog = new CustomDialog(this);
                wxDialog.setHintText("添加客服微信,能为你解决更多的问题哦~\n微信号:"+"demo_service")
                        .setTitle("")
                        .setLeftButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                wxDialog.dismiss();
                            }
                        }).setRightButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The confirm button here only dismisses the dialog; the WeChat id is
                        // shown in the dialog text and nothing is copied or opened.
                        wxDialog.dismiss();

                    }
                }).show();
                break;


        }
    }


    /**
     * Cancels the refund by refundId, so it relies on requestRefund having set that field. On
     * success it opens the order detail screen for the same order, shows a toast and finishes this
     * one. On failure it shows the "message" entry of the error map.
     */
    private void cancelRefund() {
        Api.getShopServiceIml().cancelRefund(MyApplication.Token,
                ""+refundId,
                new ProgressSubscriber<NoneDataBean>(true, this, new SubscriberOnNextListener<NoneDataBean>() {
                    @Override
                    public void onNext(NoneDataBean noneDataBean) {
                        if (noneDataBean.isSuccess()){
                            UserorderdetailActivity.starActivity(RefundDetailActivity.this,orderId);
                            ToastUtils.s("撤销退款成功!");
                            finish();
                        }else {
                            ToastUtils.s((String)noneDataBean.getError().get("message"));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }


    public void copyOrderNum(){
        ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        // Copies whatever the order-number view currently shows, which is empty until bindData has
        // run.
        cmb.setText(tv_orderid.getText()); //将内容放入剪贴板
        ToastUtils.s("复制成功");
    }
}
