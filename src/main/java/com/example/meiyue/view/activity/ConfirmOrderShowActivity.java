/*
 * Shows the details of one goods order, identified by the "orderid" extra, and keeps polling the
 * server while a paid order is still in state 0. init binds the views and calls getOrderDetail.
 * Its callback fills in the prices, shop and payment fields, then switches on the order state to
 * set the progress text, step icons and pickup QR code. In state 0 with ispaysucess, ReflashOrder
 * starts a Timer that posts message 0 to the handler every 3 s, and the handler fetches again;
 * state 2 and onDestroy cancel that timer. A static list of order ids, shared by all instances,
 * keeps the "in production" dialog to one showing per order.
 */
package com.example.meiyue.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.app.MyApplication;
import com.example.meiyue.modle.net.bean.GoodsOrderDetailBean;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.example.meiyue.modle.utils.DensityUtils;
import com.example.meiyue.modle.utils.QRCodeUtil;
import com.example.meiyue.view.activity.base.BaseActivity;
import com.example.meiyue.view.adapter.ConfirmOrderShowAdapter;
import com.example.meiyue.view.dialogg.BufferCircleDialog;
import com.example.meiyue.view.dialogg.CustomDialog;
import com.example.meiyue.view.short_video.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class ConfirmOrderShowActivity extends BaseActivity {


    private RecyclerView recycler_list;
    private String orderid;


    private ImageView img_qrcode;
    private TextView total_price;
    private TextView tv_shopname;
    private TextView tv_orderno;
    private TextView tv_paytype;
    private TextView tv_paydate;
    private TextView tv_lineup1;
    private TextView tv_lineup2;
    private TextView tv_lineup3;
    /**
     * Read from the intent, default false; state 0 shows the success text and starts polling only
     * when this is true.
     */
    private boolean ispaysucess;
    private LinearLayout lin_lineup;
    private TextView tv_coupon_price;
    private TextView tv_maxmin_price;
    /**
     * Stays null until the first ReflashOrder call; cancelled when state 2 arrives or the activity
     * is destroyed.
     */
    private Timer timer=null;
    //判断存集合，做弹窗判断
    private static List<String> orderid_list = new ArrayList<>();

    private ImageView img_makeorder;
    private ImageView img_getorder;
    private ImageView img_hasorder;
    private TextView tv_makeorder;
    private TextView tv_getorder;
    private TextView tv_hasorder;
    private TextView tv_get_code;

    @Override
    public int getLayoutId() {
        return R.layout.activity_confirmordershow;
    }

    @Override
    public boolean isWhiteBg() {
        return false;
    }

    @Override
    protected void init() {
        // These keys must match the extras written by starActivity.
        orderid=getIntent().getStringExtra("orderid");
        ispaysucess=getIntent().getBooleanExtra("ispaysucess",false);
        recycler_list = findViewById(R.id.recycler_list);
        img_qrcode = findViewById(R.id.img_qrcode);
        total_price = findViewById(R.id.total_price);
        tv_shopname = findViewById(R.id.tv_shopname);
        tv_orderno = findViewById(R.id.tv_orderno);
        tv_paytype = findViewById(R.id.tv_paytype);
        tv_paydate = findViewById(R.id.tv_paydate);
        tv_lineup1 = findViewById(R.id.tv_lineup1);
        tv_lineup2 = findViewById(R.id.tv_lineup2);
        tv_lineup3 = findViewById(R.id.tv_lineup3);
        lin_lineup = findViewById(R.id.lin_lineup);
        tv_coupon_price = findViewById(R.id.tv_coupon_price);
        tv_maxmin_price = findViewById(R.id.tv_maxmin_price);
        img_makeorder = findViewById(R.id.img_makeorder);
        img_getorder = findViewById(R.id.img_getorder);
        img_hasorder = findViewById(R.id.img_hasorder);

        tv_makeorder = findViewById(R.id.tv_makeorder);
        tv_getorder = findViewById(R.id.tv_getorder);
        tv_hasorder = findViewById(R.id.tv_hasorder);

        tv_get_code = findViewById(R.id.tv_get_code);
        // The layout manager must be in place before the first response sets an adapter.
        initRecyclerView();
        getOrderDetail();
    }
    /**
     * 初始化recyclrerView
     */
    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        //自动测量item宽高，才能更好的匹配wrap_content
        linearLayoutManager.setAutoMeasureEnabled(true);
        recycler_list.setHasFixedSize(true);
        //scrollview嵌套必须加上这句，否则不会回收
        recycler_list.setNestedScrollingEnabled(false);
        recycler_list.setLayoutManager(linearLayoutManager);
    }
    /**
     * 新开线程刷新数据
     */
    private void ReflashOrder() {
        // Every state-0 response calls this again, so the null check keeps it to a single timer
        // instead of adding a new one every 3 s.
        if (ispaysucess && timer == null) {
            timer=new Timer();
            // The first run comes 3000 ms after scheduling, then one every 3000 ms, on the Timer's
            // own background thread.
            timer.schedule(new MyTimerTask(), 3000, 3000);
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when polling never started, for example when ispaysucess is false.
        if (timer!=null){
            timer.cancel();
        }
    }

    class MyTimerTask extends TimerTask {
        @Override
        public void run() {
            try {
                // The task runs off the main thread, so it only posts a message and leaves view
                // work to the handler; any exception here is swallowed.
                handler.sendEmptyMessage(0);
            }catch (Exception e){

            }

        }
    }
    /**
     * Created during field initialisation, so it is bound to the looper of the thread that builds
     * the activity; it refetches on what 0 and ignores other values.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    getOrderDetail();
                    break;
            }
        };
    };

    /**
     * Type "0" (ready for pickup) skips the duplicate check and always shows the dialog; any other
     * type shows it only the first time for this orderid. Example: the first "1" response for
     * order A adds A and shows the dialog, and the next "1" for A finds A and shows nothing.
     */
    private void showDialog(String type) {
        boolean isexit = false;
        if (!TextUtils.equals("0", type)) {
            for (String value : orderid_list) {
                if (TextUtils.equals(orderid, value)) {
                    isexit = true;
                }
            }
        }
        if (isexit == false) {
            // The id is added even for type "0", so a later non-"0" call for the same order stays
            // silent.
            orderid_list.add(orderid);
            final CustomDialog normalDialog = new CustomDialog(this, R.layout.dialog_orderdet);
            normalDialog.show();
            normalDialog.setCancelable(true);
            // 设置对话框标题内容
            normalDialog.setTitle("温馨提示");
            if (TextUtils.equals("0", type)) {
                normalDialog.setHintText("您的商品已经制作完成,请您凭取餐二维码至出餐区域领取商品即可。");
            } else {
                normalDialog.setHintText("商品正在制作中,您可以在收到系统通知后，凭取餐二维码至出餐区域领取商品即可。");
            }
            // Leaves only the right-hand "got it" button, which just dismisses the dialog.
            normalDialog.setGoneLeftBtn();
            normalDialog.setRightButton("知道了", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    normalDialog.dismiss();
                }
            });
            normalDialog.show();
        }
    }


    /**
     * 生成二维码
     */
    private void initQrCode(String content){
        // The decoded drawable is only used to cut out a 1x1 pixel at (1,1), which is passed as
        // the fourth argument of createImage.
        Bitmap bitmap1= BitmapFactory.decodeResource(getResources(), R.drawable.tech_two_code);
        // 142 dp is converted to pixels for both sides; at a density of 3 that gives a 426 x 426
        // image.
        Bitmap mBitmap = QRCodeUtil.createImage(content , DensityUtils.dip2px(ConfirmOrderShowActivity.this,142),DensityUtils.dip2px(ConfirmOrderShowActivity.this,142), Bitmap.createBitmap(bitmap1, 1, 1, 1, 1));
        img_qrcode.setImageBitmap(mBitmap);
    }

    /**
     * 获取订单详情
     */
    private void getOrderDetail() {
        // Fetches with the app token and this order id; every poll from the handler runs through
        // here again.
        Api.getShopServiceIml().GetGoodsOrderDetail(MyApplication.Token, orderid,ConfirmOrderShowActivity.this,
                new ProgressSubscriber<GoodsOrderDetailBean>(false,ConfirmOrderShowActivity.this, new SubscriberOnNextListener<GoodsOrderDetailBean>() {
                    @Override
                    public void onNext(GoodsOrderDetailBean data) {
                        // On failure only a toast is shown, and the views keep whatever the last
                        // response set.
                        if (data.isSuccess()){
                            GoodsOrderDetailBean.ResultBean listresult = data.getResult();
                            // A new adapter is built on every response, so each poll rebuilds the
                            // item list.
                            ConfirmOrderShowAdapter adapter=new ConfirmOrderShowAdapter(ConfirmOrderShowActivity.this,listresult.getLeaderOrderSkus());
                            recycler_list.setAdapter(adapter);
                            // The amounts are shown as returned by the server, with the yuan sign
                            // in front.
                            total_price.setText("¥"+listresult.getTotalPayPrice());
                            tv_coupon_price.setText("¥"+listresult.getTotalCouponPrice());
                            tv_maxmin_price.setText("¥"+listresult.getTotalCaculatePrice());
                            tv_orderno.setText(listresult.getOrderNumber());
                            tv_get_code.setText(listresult.getDiningNum()+"");
                            // Pay type 1 is shown as WeChat Pay; any other value is shown as
                            // Alipay.
                            if (listresult.getPayType() == 1) {
                                tv_paytype.setText("微信支付");
                            } else {
                                tv_paytype.setText("支付宝支付");
                            }
                            tv_shopname.setText(listresult.getShopName());
                            // An empty pay time leaves the earlier text in place.
                            if (!TextUtils.isEmpty(listresult.getPayTime())) {
                                tv_paydate.setText(listresult.getPayTime()+"");
                            }
                            // States outside 0 to 5 leave the status views unchanged.
                            switch (listresult.getState()){
                                case 0:
                                    if (ispaysucess){
                                        tv_lineup1.setText("支付成功");
                                        ReflashOrder();
                                    }else {
                                        tv_lineup1.setText("待付款");
                                    }
                                    img_qrcode.setVisibility(View.GONE);
                                    break;
                                // State 1 marks the "has order" step but does not stop the timer,
                                // so polling goes on.
                                case 1:
                                    tv_lineup1.setText("等待商家接单");
                                    img_qrcode.setVisibility(View.GONE);
                                    img_hasorder.setBackgroundResource(R.drawable.order_has_true);
                                    tv_hasorder.setTextColor(ContextCompat.getColor(ConfirmOrderShowActivity.this,R.color.color_black_ff666666));

                                    break;
                                // In state 2 the QR code appears only if a pickup URL exists. An
                                // order value of 0 means ready for pickup; any other value is a
                                // queue position, so 3 reads as "you are number 3".
                                case 2:
                                    if (!TextUtils.isEmpty(listresult.getGetOrderUrl())){
                                        img_qrcode.setVisibility(View.VISIBLE);
                                        initQrCode(listresult.getGetOrderUrl());
                                    }
                                    if (listresult.getOrder()==0){
                                        img_getorder.setBackgroundResource(R.drawable.order_get_true);
                                        tv_getorder.setTextColor(ContextCompat.getColor(ConfirmOrderShowActivity.this,R.color.color_black_ff666666));                                       //请取餐
                                        tv_lineup1.setText("请取餐");
                                        tv_lineup1.setTextColor(ContextCompat.getColor(ConfirmOrderShowActivity.this,R.color.color_c69f55));
                                        lin_lineup.setBackgroundResource(R.drawable.btn_fef7e4_21radius);
                                        showDialog("0");
                                    }else {
                                        img_makeorder.setBackgroundResource(R.drawable.order_make_true);
                                        tv_makeorder.setTextColor(ContextCompat.getColor(ConfirmOrderShowActivity.this,R.color.color_black_ff666666));
                                        tv_lineup1.setText("您是第");
                                        tv_lineup2.setText(listresult.getOrder()+"");
                                        tv_lineup3.setText("位");
                                        showDialog("1");
                                    }
                                    // Polling ends here; timer is not reset to null, so
                                    // ReflashOrder will not start another one.
                                    if (timer!=null){
                                        timer.cancel();
                                    }
                                    break;
                                case 3:
                                    // Completed orders change the QR view's background and leave
                                    // its visibility as it was.
                                    img_qrcode.setBackgroundResource(R.drawable.qrcode_ok);
                                    tv_lineup1.setText("已完成");
                                    break;
                                case 4:
                                    tv_lineup1.setText("已取消");
                                    img_qrcode.setVisibility(View.GONE);
                                    break;
                                case 5:
                                    tv_lineup1.setText("已退款");
                                    img_qrcode.setVisibility(View.GONE);
                                    break;
                            }
                        }else {
                            ToastUtils.s("获取订单信息失败");
                        }
                    }
                }));
    }
    /**
     * Starts the screen with the two extras that init reads back.
     */
    public static void starActivity(Context context, String orderid,boolean ispaysuccess) {
        Intent intent = new Intent();
        intent.setClass(context, ConfirmOrderShowActivity.class);
        intent.putExtra("orderid",orderid);
        intent.putExtra("ispaysucess",ispaysuccess);
        context.startActivity(intent);
    }

    /**
     * Cancels only when a dialog exists and is showing.
     */
    private void safeCancelPb(BufferCircleDialog loadingDialog) {
        if (loadingDialog != null && loadingDialog.dialog.isShowing()) {
            loadingDialog.cancelDialog();
        }
    }
}
