/*
 * Runs the screen shown after a stylist order is paid. Order data comes from the launch intent,
 * and the screen shows the ordered items, a QR code built from the order number and, when one is
 * active, the member-card balance. When coins are returned on the order, paytype 2 gets a coupon
 * dialog at once, while other pay types reveal a share-to-earn section. That section counts down
 * shares: each tap sends the user out to share, and onResume reports the share using the order id
 * fetched by getOrderDetail. The last required share opens a dialog that claims the reward.
 */
package com.example.meiyue.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.app.AppConfig;
import com.example.meiyue.modle.net.bean.HairMemberBean;
import com.example.meiyue.modle.net.bean.HairOrderDetailBean;
import com.example.meiyue.modle.net.bean.NetBaseBeanV2;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.example.meiyue.modle.utils.DecimaStringFormat;
import com.example.meiyue.modle.utils.DensityUtils;
import com.example.meiyue.modle.utils.QRCodeUtil;
import com.example.meiyue.modle.utils.UMShareUtils;
import com.example.meiyue.view.activity.base.BaseActivity;
import com.example.meiyue.view.adapter.PayStylistSucessAdater;
import com.example.meiyue.view.dialogg.CustomDialog;
import com.example.meiyue.view.dialogg.HairCouponDialog;
import com.example.meiyue.view.short_video.ToastUtils;

import java.util.ArrayList;

/**
 * 支付成功页面
 * */
public class PayStylistSucessActivity extends BaseActivity implements View.OnClickListener {
    public TextView tv_order;
    public TextView tv_name;
    public TextView tv_type;
    public RecyclerView recyclerview;
    private String sucess_orderno;
    private String subname;
    public PayStylistSucessAdater mPayStylistSucessAdater;
    public TextView tv_lineup_person;
    private ImageView img_qr_code;
    public TextView tv_return;
    private int leaderid;
    private double totalReturnCoin;
    private int paytype;
    public TextView tv_member;
    public RelativeLayout relat_member;
    private int subuserid;
    private LinearLayout lin_getcoupon;
    public TextView tv_getcoupon;

    @Override
    public int getLayoutId() {
        return R.layout.activity_paystylistsucess;
    }

    @Override
    public boolean isWhiteBg() {
        return false;
    }
    /**
     * These are replaced in init by the intent extras, which are null when the launcher did not
     * supply them.
     */
    ArrayList<String> list_type = new ArrayList<>();
    ArrayList<String> list_price = new ArrayList<>();

    @Override
    protected void init() {
        sucess_orderno = getIntent().getStringExtra("sucess_orderno");
        subname = getIntent().getStringExtra("subname");
        list_type = getIntent().getStringArrayListExtra("list_type");
        list_price = getIntent().getStringArrayListExtra("list_price");
        leaderid = getIntent().getIntExtra("leaderid", 0);
        // All numeric extras default to 0 when missing; a coin total of 0 suppresses every reward
        // path in showReturnCoinDialog.
        totalReturnCoin = getIntent().getDoubleExtra("totalReturnCoin", 0);
        paytype = getIntent().getIntExtra("paytype", 0);
        subuserid = getIntent().getIntExtra("subuserid", 0);

        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_type = (TextView) findViewById(R.id.tv_type);
        recyclerview = (RecyclerView) findViewById(R.id.recyclerview);
        tv_lineup_person = (TextView) findViewById(R.id.tv_lineup_person);
        img_qr_code = (ImageView) findViewById(R.id.img_qr_code);
        tv_return = (TextView) findViewById(R.id.tv_return);
        tv_member = (TextView) findViewById(R.id.tv_member);

        tv_return.setOnClickListener(this);

        tv_order = (TextView) findViewById(R.id.tv_order);
        relat_member = (RelativeLayout) findViewById(R.id.relat_member);
        lin_getcoupon = (LinearLayout) findViewById(R.id.lin_getcoupon);
        tv_getcoupon = (TextView) findViewById(R.id.tv_getcoupon);
        lin_getcoupon.setOnClickListener(this);

        tv_order.setOnClickListener(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(PayStylistSucessActivity.this);
        recyclerview.setLayoutManager(linearLayoutManager);
        mPayStylistSucessAdater = new PayStylistSucessAdater(PayStylistSucessActivity.this, list_type, list_price);
        recyclerview.setAdapter(mPayStylistSucessAdater);
        tv_name.setText(subname);
        // The QR code encodes the order number.
        initQrCode(sucess_orderno);

        // These requests are started together and their responses can arrive in any order;
        // sharedid stays 0 until getOrderDetail succeeds.
        getMember();

        showReturnCoinDialog();

        getOrderDetail();
    }

    private void showReturnCoinDialog(){
        // Only a positive coin total leads anywhere. With paytype 2 a dialog that cannot be
        // cancelled is shown, and its right button opens FlashSaleActivity and closes this screen.
        // Any other paytype reveals the share section instead.
        if(totalReturnCoin>0){
            if(paytype == 2){
                final CustomDialog dialog = new CustomDialog(PayStylistSucessActivity.this);
                dialog.setCancelable(false);
                dialog.setTitle("").setHintText("恭喜您获得 ￥"+totalReturnCoin+"商城优惠券")
                        .setLeftButton("知道了",new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        })
                        .setRightButton("去使用",new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                FlashSaleActivity.starActivity(mContext,"0","精选推荐","636939476211018902/5adff0d5-946c-31e9-1777-d8a8eb72df6c.jpg","0",false);
                                finish();
                            }
                        }).show();
            } else {
                lin_getcoupon.setVisibility(View.VISIBLE);
            }
        }
    }

    private void initQrCode(String userid) {
        Bitmap mBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.tech_two_code);
        // Crops the drawable to a single pixel at (1,1), which is passed to QRCodeUtil as the
        // image argument for the 130dp by 130dp code.
        mBitmap = Bitmap.createBitmap(mBitmap, 1, 1, 1, 1);
        Bitmap bitmap = QRCodeUtil.createImage(userid, DensityUtils.dip2px(this, 130), DensityUtils.dip2px(this, 130), mBitmap);
        img_qr_code.setImageBitmap(bitmap);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_order:
                HairOrderDetailActivity.startSelfActivty(this,sucess_orderno);
                finish();
                break;

            case R.id.lin_getcoupon:
                // A share is started only while shares remain. The flag set after it makes
                // onResume report the share when the user returns from sharing.
                if(sharenum>0){
                    String url_Share = AppConfig.STORES_SHARE_URL+leaderid;
                    UMShareUtils.goToShareMiniProgramForHair(PayStylistSucessActivity.this, subuserid, subname, 2, url_Share,
                            BitmapFactory.decodeResource(getResources(), R.drawable.hair_share_banner,null));
                    isgotowx = true;
                }
                break;
            case R.id.tv_return:
                finish();
                break;
        }
    }

    /**
     * Number of successful shares still needed before the coupon dialog appears; it counts down
     * from 3 and is never reset.
     */
    private int sharenum = 3;
    /**
     * Order id used by the share and reward requests; it is filled by getOrderDetail and is 0
     * until then.
     */
    private int sharedid = 0;
    private boolean isgotowx = false;

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared before reporting, so a later resume without a new share does not
        // report again.
        if(isgotowx){
            isgotowx = false;
            AddLeaderCutShare();
        }
    }

    private void getOrderDetail(){
        Api.getShopServiceIml().GetHairOrderDetailData(sucess_orderno,this,new ProgressSubscriber<>(true, this, new SubscriberOnNextListener<HairOrderDetailBean>() {
            @Override
            public void onNext(HairOrderDetailBean bean) {
                if(bean.isSuccess()){
                    sharedid = bean.getResult().getId();
                }
            }
        }));
    }

    private void AddLeaderCutShare(){
        // Only a response with the success flag set uses up a share, so a failed report leaves the
        // remaining count as it was.
        Api.getShopServiceIml().AddLeaderCutShare(sharedid,this,new ProgressSubscriber<>(true, this, new SubscriberOnNextListener<NetBaseBeanV2>() {
            @Override
            public void onNext(NetBaseBeanV2 base) {
                if(base.success){
                    sharenum-=1;
                    // For example, starting from 3, the label reads "(还需2次)" and then "(还需1次)".
                    // The third successful report marks the section done and opens the reward
                    // dialog, whose click sends AddShareOrderIncome.
                    if(sharenum==0){
                        tv_getcoupon.setText("(已完成)");
                        final HairCouponDialog dialog = new HairCouponDialog(PayStylistSucessActivity.this,totalReturnCoin);
                        dialog.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                AddShareOrderIncome();
                            }
                        });
                        dialog.show();
                    } else {
                        tv_getcoupon.setText("(还需"+sharenum+"次)");
                    }

                }
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }));
    }

    private void AddShareOrderIncome(){
        Api.getShopServiceIml().AddShareOrderIncome(sharedid,this,new ProgressSubscriber<>(true, this, new SubscriberOnNextListener<NetBaseBeanV2>() {
            @Override
            public void onNext(NetBaseBeanV2 base) {
                if(base.success){
                    ToastUtils.l("现金券获取成功");
                }
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }));
    }

    private void getMember(){
        Api.getShopServiceIml().GetUserMemberCardByLeaderId(leaderid,new ProgressSubscriber<>(true, this, new SubscriberOnNextListener<HairMemberBean>() {
            @Override
            public void onNext(HairMemberBean data) {
                // The balance is shown only when a card exists with status 1; any other case hides
                // the section. A formatting exception is swallowed and leaves the text as it was.
                if(data.getResult() != null && data.getResult().getStatus() == 1){
                    relat_member.setVisibility(View.VISIBLE);
                    try{
                        tv_member.setText("￥"+ DecimaStringFormat.DecimaTFormat(data.getResult().getBalance()));
                    }catch (Exception e){}
                } else {
                    relat_member.setVisibility(View.GONE);
                }
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }));
    }
    /**
     * The extra keys written here must match the ones init reads.
     */
    public static void startSelfActivty(Context context, String sucess_orderno,String subname,
                                        ArrayList<String> list_type,ArrayList<String> list_price,int leaderid,double totalReturnCoin,int paytype,int subuserid) {
        Intent intent = new Intent();
        intent.setClass(context, PayStylistSucessActivity.class);
        intent.putExtra("sucess_orderno", sucess_orderno);
        intent.putExtra("subname", subname);
        intent.putExtra("list_type", list_type);
        intent.putExtra("list_price", list_price);
        intent.putExtra("leaderid", leaderid);
        intent.putExtra("totalReturnCoin", totalReturnCoin);
        intent.putExtra("paytype", paytype);
        intent.putExtra("subuserid", subuserid);
        context.startActivity(intent);
    }
}
