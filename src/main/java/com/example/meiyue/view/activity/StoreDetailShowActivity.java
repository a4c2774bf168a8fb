/*
 * Shows one physical store's detail page, keyed by the "id" intent extra, with tabs, a coupon
 * strip and a bottom cart bar. initChildView starts two independent requests: the store-info
 * response fills the header and then calls setView_pager, and the coupon response builds the
 * coupon strip. The cart lives in the static shopcarlist. The order fragment adds goods through
 * setShopCarSameGoods, which merges duplicates, and showGoodsNum then recomputes the bar from
 * calculateTotal and setMaxmin. Phone, map, buy and share all need mStoreInformationBean, which
 * stays null until the info request succeeds.
 */
package com.example.meiyue.view.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.liangmutian.mypicker.DateUtil;
import com.example.meiyue.R;
import com.example.meiyue.app.AppConfig;
import com.example.meiyue.app.MyApplication;
import com.example.meiyue.base.BasePresenter;
import com.example.meiyue.base.baseaty.BaseFrameActivity;
import com.example.meiyue.modle.net.bean.MessageEvent;
import com.example.meiyue.modle.net.bean.NetBaseMsgBean;
import com.example.meiyue.modle.net.bean.StoreCouponBean;
import com.example.meiyue.modle.net.bean.StoreGoodsShowBean;
import com.example.meiyue.modle.net.bean.StoreInformationBean;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.example.meiyue.modle.utils.DecimaStringFormat;
import com.example.meiyue.modle.utils.DensityUtils;
import com.example.meiyue.modle.utils.LayoutItemDecoration;
import com.example.meiyue.modle.utils.UMShareUtils;
import com.example.meiyue.modle.utils.UsuallyPermissionsUtils;
import com.example.meiyue.modle.utils.qiniu_image.QiNiuImageUtils;
import com.example.meiyue.view.adapter.StoreDetailCouponAdapter;
import com.example.meiyue.view.dialogg.BufferCircleDialog;
import com.example.meiyue.view.dialogg.CustomDialog;
import com.example.meiyue.view.dialogg.GoodsShopCarDialog;
import com.example.meiyue.view.dialogg.ShareDialog;
import com.example.meiyue.view.dialogg.StoreCouponDialog;
import com.example.meiyue.view.fragment.StoreDetailShow1Fragment;
import com.example.meiyue.view.fragment.StoreDetailShow2Fragment;
import com.example.meiyue.view.short_video.ToastUtils;
import com.example.meiyue.widget.x_tab.XTabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * Implements OnClickListener itself, so one onClick switch on view id handles every button
 * registered in initChildView and initChildEvent.
 */
public class StoreDetailShowActivity extends BaseFrameActivity implements View.OnClickListener {
    /**
     * Defaults to 0 when the extra is absent. It is used for the store-info and coupon-list
     * requests, both fragments, the order screen and the share URL.
     */
    private int id;//实体店铺ID
    private ImageView img_bg, img_back, img_share,img_shop_tel;
    private TextView tx_shop_name, tx_consumption;
    private ViewPager view_pager;
    private XTabLayout Xttabs;
    private TextView tv_activity, tv_activity_date,tx_begin_time,tx_end_time,tx_shop_address,tv_text;//开始营业时间
    private LinearLayout lin_act;

    private ViewPagerAdapter myPageAdapter;
    private StoreDetailShow1Fragment mStoreDetailShow1Fragment;//下单
    /**
     * Null until getShopEntityById gets a successful response, so every action that reads it
     * checks it first.
     */
    private StoreInformationBean.ResultBean mStoreInformationBean;//店铺信息
    private TextView tv_goods, tv_price, tv_buy,tv_num,tv_original_price;//未选购商品，商品单价，底部显示
    private ImageView img_goods, img_black_bg;//购物车，购物车半透明框
    private RelativeLayout relt_bottom,rela_add;//底部购物车
    private RecyclerView recycler_coupon;//优惠券列表
    /**
     * The same list object is given to the coupon adapter and the coupon dialog and is refilled in
     * place by getAllShopCoupon.
     */
    private List<StoreCouponBean.ResultBean> list_coupon = new ArrayList<>();//商家优惠券集合
    /**
     * Replaced with a new loading dialog on each coupon claim.
     */
    BufferCircleDialog mPd;
    /**
     * Static, so it outlives this activity instance and is shared by every instance. It is also
     * passed directly to GoodsShopCarDialog.show.
     */
    public static List<StoreGoodsShowBean.ItemsBean> shopcarlist = new ArrayList<>();//购物车商品集合

    @Override
    protected int getLayoutId() {
        return R.layout.activity_storedetailshow;
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void initChildView(@Nullable Bundle savedInstanceState) {
        super.initChildView(savedInstanceState);
        ImmersionBar.with(this)
                .statusBarColorTransform(R.color.black)
                .statusBarColor(R.color.black)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)//底部虚拟按键字体变深
                .statusBarAlpha(1.00f)
                .fitsSystemWindows(true)
                .init();
        // The static cart would otherwise still hold goods from a previously opened store.
        shopcarlist.clear();
        id = getIntent().getIntExtra("id", 0);
        img_back = (ImageView) findViewById(R.id.img_back);
        img_share = (ImageView) findViewById(R.id.img_share);
        tx_shop_name = (TextView) findViewById(R.id.tx_shop_name);
        tx_consumption = (TextView) findViewById(R.id.tx_consumption);
        view_pager = (ViewPager) findViewById(R.id.view_pager);
        tv_activity = (TextView) findViewById(R.id.tv_activity);
        img_bg = (ImageView) findViewById(R.id.img_bg);
        tv_activity_date = (TextView) findViewById(R.id.tv_activity_date);
        Xttabs = (XTabLayout) findViewById(R.id.tabs);
        Xttabs.setTabMode(4);
        Xttabs.setCalculateScrollXToZero(false);
        lin_act = (LinearLayout) findViewById(R.id.lin_act);
        tx_begin_time= (TextView) findViewById(R.id.tx_begin_time);
        tx_end_time= (TextView) findViewById(R.id.tx_end_time);
        tx_shop_address= (TextView) findViewById(R.id.tx_shop_address);

        img_goods = (ImageView) findViewById(R.id.img_goods);
        img_goods.setOnClickListener(this);
        relt_bottom = (RelativeLayout) findViewById(R.id.rel_bottom);

        tv_buy = (TextView) findViewById(R.id.tv_buy);
        tv_num = (TextView) findViewById(R.id.tv_num_choose);
        tv_text= (TextView) findViewById(R.id.tv_text);
        tv_text.setText("自取");
        tv_goods = (TextView) findViewById(R.id.tv_goods);
        img_black_bg = (ImageView) findViewById(R.id.img_black_bg);
        tv_price = (TextView) findViewById(R.id.tv_price);
        img_shop_tel= (ImageView) findViewById(R.id.img_shop_tel);
        // The old total is drawn struck through next to the discounted price.
        tv_original_price= (TextView) findViewById(R.id.tv_original_price);
        // setFlags replaces all paint flags, so both must be in the one value.
        tv_original_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);//中横线显示
        tv_original_price.getPaint().setAntiAlias(true);//去除抖动

        rela_add=(RelativeLayout)findViewById(R.id.rela_add);
        recycler_coupon = (RecyclerView) findViewById(R.id.recycler_coupon);
        // Created empty; pages are added only in setView_pager, once store info arrives.
        myPageAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        // The info and coupon requests run in parallel, and either response may arrive first.
        getShopEntityById();
        // Called with false so that the first response builds the coupon RecyclerView rather than
        // refreshing a dialog.
        getAllShopCoupon(false);
        // Created after the requests start, so showGoodsNum null-checks it in case a callback runs
        // before it exists.
        mGoodsShopCarDialog = new GoodsShopCarDialog(this, img_black_bg);
    }

    /**
     * isshoworder comes from isCanDinner. When true, page 0 is the ordering fragment and the cart
     * bar is used; when false, page 0 is the manager-recommendation page and the cart bar is
     * hidden. The environment page is always second. This should run once per successful info
     * response, because each call appends further pages to the same adapter.
     */
    private void setView_pager(boolean isshoworder) {
        if (isshoworder) {
            mStoreDetailShow1Fragment = StoreDetailShow1Fragment.newInstance(id);
            myPageAdapter.addFrag(mStoreDetailShow1Fragment, "下单");
        }else{
            relt_bottom.setVisibility(View.GONE);
            myPageAdapter.addFrag(StoreDetailShow2Fragment.newInstance(id, 1), "店长推荐");
        }
        myPageAdapter.addFrag(StoreDetailShow2Fragment.newInstance(id, 2), "环境");
        // A limit of 3 is more than the two pages ever added, so both fragments stay alive while
        // the user swipes.
        view_pager.setOffscreenPageLimit(3);
        view_pager.setAdapter(myPageAdapter);
        Xttabs.setupWithViewPager(view_pager);
        view_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The bar is toggled only in order mode: visible on the ordering page (position 0)
                // and hidden on the other.
                if (isshoworder) {
                    if (position == 0) {
                        relt_bottom.setVisibility(View.VISIBLE);
                    } else {
                        relt_bottom.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        if (isshoworder) {
            // Each item the ordering fragment adds is merged into shopcarlist, and then the bar is
            // redrawn.
            mStoreDetailShow1Fragment.setOnAddShopCarListener(new StoreDetailShow1Fragment.OnAddShopCarListener() {
                @Override
                public void onAddShopCarListener(StoreGoodsShowBean.ItemsBean bean) {
                    setShopCarSameGoods(bean);
                    showGoodsNum();
                }

                @Override
                public void onHasGoodsListener(int type) {
                    // Per the toasts, type 1 means a second free item was refused and any other
                    // type means a duplicate discounted item was refused. Either way, the cart
                    // dialog opens so the user can see what is already selected.
                    if (type == 1) {
                        ToastUtils.s(StoreDetailShowActivity.this, "仅支持购买一款免单商品");
                        mGoodsShopCarDialog.show(shopcarlist);
                    } else {
                        ToastUtils.s(StoreDetailShowActivity.this, "同一款打折商品仅可选取一样");
                        mGoodsShopCarDialog.show(shopcarlist);
                    }
                }
            });
        }
    }

    @Override
    protected void initChildEvent() {
        super.initChildEvent();
        img_back.setOnClickListener(this);
        img_share.setOnClickListener(this);
        tv_buy.setOnClickListener(this);
        img_shop_tel.setOnClickListener(this);
        rela_add.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_goods://选择商品购物车
                // The cart dialog opens only when there is at least one line.
                if (shopcarlist != null && shopcarlist.size() > 0) {
                    mGoodsShopCarDialog.show(shopcarlist);
                }
                break;
            case R.id.img_share:
                sharedStore();
                break;
            case R.id.img_shop_tel:
                // The phone number comes from the store info, which may not have loaded yet.
                if(mStoreInformationBean==null){
                    ToastUtils.s(this,"获取店铺信息失败");
                    return;
                }
                CustomDialog dialog= new CustomDialog(this);
                dialog.setHintText("拨打 "+mStoreInformationBean.getPhone())
                        .setTitle("")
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
                                // From API 23, CALL_PHONE must be granted at runtime before
                                // ACTION_CALL starts. Below 23 it is granted at install, so the
                                // call starts directly.
                                if (Build.VERSION.SDK_INT >= 23) {
                                    AndPermission.with(StoreDetailShowActivity.this)
                                            .permission(Manifest.permission.CALL_PHONE)
                                            .onGranted(new Action() {
                                                @Override
                                                public void onAction(List<String> permissions) {
                                                    Intent intent = new Intent();
                                                    intent.setAction(Intent.ACTION_CALL);
                                                    // The number is read again when permission is
                                                    // granted, from the same store info object.
                                                    Uri data = Uri.parse("tel:" + mStoreInformationBean.getPhone());
                                                    intent.setData(data);
                                                    startActivity(intent);
                                                }
                                            })
                                            .start();
                                } else {
                                    Intent intent = new Intent();
                                    intent.setAction(Intent.ACTION_CALL);
                                    Uri data = Uri.parse("tel:" + mStoreInformationBean.getPhone());
                                    intent.setData(data);
                                    startActivity(intent);
                                }
                            }
                        })
                        .show();
                break;
            case R.id.rela_add:
                if(mStoreInformationBean==null){
                    ToastUtils.s(this,"获取店铺信息失败");
                    return;
                }
                // Coordinates are passed as one "lng,lat" string, built by concatenating the two
                // values.
                UsuallyPermissionsUtils.toMap(this,new StoreMapActivity.StoreAddressBean(mStoreInformationBean.getDetailAddress(),mStoreInformationBean.getAddress(),mStoreInformationBean.getPhone(),""+mStoreInformationBean.getLng()+","+mStoreInformationBean.getLat()));
                break;
            case R.id.tv_buy:
                if(mStoreInformationBean==null){
                    ToastUtils.s(this,"获取店铺信息失败");
                    return;
                }
                // Only showGoodsNum sets this text, and only when the cart has goods, a positive
                // total and a visible bar. The label therefore doubles as the enabled state, and
                // taps in any other state do nothing.
                if (TextUtils.equals("确认支付",tv_buy.getText())) {
                    Intent intent=new Intent(this, ConfirmOrderActivity.class);
                    intent.putExtra("bean",mStoreInformationBean);
                    intent.putExtra("id",id);
                    startActivity(intent);
                }
                break;
        }
    }
    private GoodsShopCarDialog mGoodsShopCarDialog;
    private ShareDialog mShareDialog;
    /**
     * Redraws the cart bar from shopcarlist. For example, with a total of 100 and a type 2
     * discount of 8, setMaxmin returns 20, so the bar shows ¥80 with ¥100 struck through.
     */
    private void showGoodsNum() {
        double money=calculateTotal();
        // If the bar is hidden (the ordering page is not selected), the empty state is drawn even
        // when the cart has goods, and that also disables the buy button.
        if (shopcarlist.size() > 0&&money>0&& relt_bottom.getVisibility()==View.VISIBLE) {//显示购物车商品数量
            double minus=setMaxmin(money);
            tv_goods.setText("");
            tv_price.setText("¥" + DecimaStringFormat.DecimaTFormat(money-minus+""));
            tv_original_price.setText("¥" + DecimaStringFormat.DecimaTFormat(money+""));
            tv_num.setVisibility(View.VISIBLE);
            // The badge counts units, not lines: two lines with num 2 and 3 show 5.
            int num = 0;
            for (StoreGoodsShowBean.ItemsBean mItemsBean : shopcarlist) {
                num += mItemsBean.getNum();
            }
            tv_num.setText(num+"");
            tv_buy.setBackgroundResource(R.color.master_color);
            tv_buy.setTextColor(ContextCompat.getColor(this,R.color.white));
            tv_buy.setText("确认支付");
            if(mGoodsShopCarDialog!=null){
                // The dialog gets the same reduction amount that is subtracted here, so its
                // figures match the bar.
                mGoodsShopCarDialog.setDiscount(minus);
            }
        } else {
            // With no goods or no total, the discount is reset to 0 and the buy button shows "¥
            // 0", which never matches the confirm label.
            tv_goods.setText("未选购商品");
            tv_price.setText("");
            tv_original_price.setText("");
            tv_num.setVisibility(View.GONE);
            tv_buy.setBackgroundResource(R.color.color_f6f6f6);
            tv_buy.setTextColor(ContextCompat.getColor(this,R.color.color_black_ff666666));
            tv_buy.setText("¥ 0");
            if(mGoodsShopCarDialog!=null){
                mGoodsShopCarDialog.setDiscount(0);
            }
        }
    }
    /**
     * Each line adds (base price + every selected SKU item price) × num. For example, price 20
     * with SKU items priced 3 and 2 and num 2 gives 40 + 6 + 4 = 50. An empty cart gives 0.
     */
    private double calculateTotal(){
        double money=0;
        for (StoreGoodsShowBean.ItemsBean mShopCarBean : shopcarlist) {
            money += mShopCarBean.getPrice() * mShopCarBean.getNum();
            if (mShopCarBean.getShopSkuList() != null) {
                for (StoreGoodsShowBean.ItemsBean_Sku data : mShopCarBean.getShopSkuList()) {
                    if (data.getSkuItemList() != null) {
                        for (StoreGoodsShowBean.ItemsBean_Sku.ItemsBean_Sku_Type SkuType : data.getSkuItemList()) {
                            money += SkuType.getPrice() * mShopCarBean.getNum();
                        }
                    }
                }
            }
        }
        return money;
    }
    /**
     * 获取实体店铺基础信息
     */
    private void getShopEntityById() {
        // Only a successful response is handled; otherwise the store info stays null and no tabs
        // are ever built.
        Api.getUserServiceIml().GetShopEntityById(MyApplication.Token, id, StoreDetailShowActivity.this, new ProgressSubscriber<>(false, null, new SubscriberOnNextListener<StoreInformationBean>() {
            @Override
            public void onNext(StoreInformationBean bean) {
                if (bean.isSuccess()) {
                    mStoreInformationBean = bean.getResult();
                    String name = mStoreInformationBean.getShopName();
                    tx_shop_name.setText(name);
                    double discount = mStoreInformationBean.getPrice();
                    tx_consumption.setText(Double.toString(discount));
                    // This is the only place the pager gets its pages, so the tabs appear only
                    // after this response.
                    setView_pager(mStoreInformationBean.isCanDinner());
                    String actStr="";
                    try {
                        // Type 2 is a percentage-style discount and type 1 is a spend-threshold
                        // reduction. Any other type hides the activity row.
                        if (bean.getResult().getType() == 2) {
                            double mSdiscount = bean.getResult().getDiscountNum();
                            // A value whose integer part is 10 means no discount here, so the row
                            // is hidden.
                            if((int)mSdiscount==10){
                                lin_act.setVisibility(View.GONE);
                            }else{
                                // Whole discounts print without decimals: 8.0 shows as 8, while
                                // 8.5 stays 8.5.
                                if (mSdiscount % 1 == 0) {//整数折扣不显示小数
                                    int discountTrue = (int)mSdiscount;
                                    actStr="享" + discountTrue + "折优惠" + "  |  活动";
                                } else {
                                    actStr="享" + mSdiscount + "折优惠" + "  |  活动";
                                }
                            }

                        } else if (bean.getResult().getType() == 1) {
                            // Built as "for every maxNum spent, minus minNum", matching the tier
                            // rule in setMaxmin.
                            actStr="每满" + bean.getResult().getMaxNum() + "减" + bean.getResult().getMinNum() + "  |  活动";
                        } else {
                            lin_act.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        lin_act.setVisibility(View.GONE);
                    }
                    tv_activity.setText(actStr);
                    String deadtime = bean.getResult().getDeadTime();
                    // The deadline line keeps its layout text when the server sends no date.
                    if (!TextUtils.isEmpty(deadtime)) {
                        tv_activity_date.setText("活动截止日期 "+DateUtil.formatDate(deadtime, "yyyy-MM-dd"));
                    }
                    // The image URL requests a height of 190dp converted to pixels, the size of
                    // the header image.
                    Glide.with(StoreDetailShowActivity.this).load(QiNiuImageUtils.setHeightUrl(bean.getResult().getShopImg(), DensityUtils.dip2px(190))).into(img_bg);
                    tx_begin_time.setText(mStoreInformationBean.getBeginTime());
                    tx_end_time.setText(mStoreInformationBean.getEndTime());
                    tx_shop_address.setText(mStoreInformationBean.getDetailAddress());
                }
            }
        }));
    }

    /**
     * 获取店铺优惠券列表
     */
    private void getAllShopCoupon(boolean isnotify) {
        Api.getUserServiceIml().GetAllShopCoupon(MyApplication.Token, id, StoreDetailShowActivity.this, new ProgressSubscriber<>(false, null, new SubscriberOnNextListener<StoreCouponBean>() {
            @Override
            public void onNext(StoreCouponBean bean) {
                if (bean.isSuccess()) {
                    // Refilled in place rather than replaced, because the adapter and dialog were
                    // built with this list object.
                    list_coupon.clear();
                    list_coupon.addAll(bean.getResult());
                    if (list_coupon != null && list_coupon.size() > 0) {
                        if (!isnotify) {
                            recycler_coupon.setVisibility(View.VISIBLE);
                            StoreDetailCouponAdapter StoreDetailCouponAdapter1 = new StoreDetailCouponAdapter(StoreDetailShowActivity.this, list_coupon);
                            LinearLayoutManager LinearLayoutManager = new LinearLayoutManager(StoreDetailShowActivity.this);
                            LinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                            // The decoration is added only on this first-load path; each extra
                            // call with false would add another one.
                            recycler_coupon.addItemDecoration(new LayoutItemDecoration(0));
                            recycler_coupon.setVisibility(View.VISIBLE);
                            recycler_coupon.setLayoutManager(LinearLayoutManager);
                            recycler_coupon.setAdapter(StoreDetailCouponAdapter1);
                            StoreDetailCouponAdapter1.setOnClickItemItemBack(new StoreDetailCouponAdapter.onClickItemCallBack() {
                                @Override
                                public void onClick(int position) {//更多优惠券
                                    mStoreCouponDialog = new StoreCouponDialog(StoreDetailShowActivity.this, list_coupon, true);
                                    mStoreCouponDialog.showDialog();
                                    mStoreCouponDialog.setOnClickItemItemBack(new StoreCouponDialog.onClickItemCallBack() {
                                        @Override
                                        public void onClick(int position) {
                                            // The int the dialog reports is sent as couponID to
                                            // the claim request.
                                            getAddUserCoupon(position);
                                        }
                                    });
                                }
                            });
                        }else{
                            if (mStoreCouponDialog != null) {
                                mStoreCouponDialog.notifyAdapter();
                            }
                        }
                    }
                }
            }
        }));
    }

    private StoreCouponDialog mStoreCouponDialog;

    /**
     * 领取商家优惠券
     */
    private void getAddUserCoupon(int couponID) {
        // A blocking loading dialog is shown for the claim, and it is closed in both onCompleted
        // and onError.
        mPd= new BufferCircleDialog(this);
        mPd.showDialog();
        Api.getUserServiceIml().GetAddUserCoupon(MyApplication.Token, couponID, StoreDetailShowActivity.this, new ProgressSubscriber<>(false, null, new SubscriberOnNextListener<NetBaseMsgBean>() {
            @Override
            public void onNext(NetBaseMsgBean bean) {
                if (bean.success) {
                    // The server's message is shown when present; otherwise a default "claimed"
                    // toast appears.
                    if (TextUtils.isEmpty(bean.getResult().getMsg())) {
                        ToastUtils.s(StoreDetailShowActivity.this, "领取成功！");
                    } else {
                        ToastUtils.s(StoreDetailShowActivity.this, bean.getResult().getMsg());
                    }
                    // Reloads coupons with true so the open dialog refreshes its contents without
                    // rebuilding the strip.
                    getAllShopCoupon(true);
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                // Checks isShowing so a dialog that is already closed is not cancelled again.
                if(mPd!=null&&mPd.dialog.isShowing()){
                    mPd.cancelDialog();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The loading dialog is also closed when the request fails.
                if(mPd!=null&&mPd.dialog.isShowing()){
                    mPd.cancelDialog();
                }
            }
        }));
    }

    /**
     * Convenience launcher; the id it puts in the intent is read back in initChildView.
     */
    public static void startActivity(Context context, int id) {
        Intent intent = new Intent(context, StoreDetailShowActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    public boolean isReceiveEvent() {
        return true;
    }

    @Override
    protected boolean isImmersionBarEnabled() {
        return false;
    }

    @Override
    public void bindDataToView(Object o) {
    }

    @Override
    public void bindMoreDataToView(Object o) {
    }

    /**
     * Code 689 closes this page, and code 690 redraws the cart bar from the current shopcarlist.
     */
    @Subscribe
    public void onEventMainThread(MessageEvent event) {
        if (event.getStateCode() == 689) {
            finish();
        } else if (event.getStateCode() == 690) {
            showGoodsNum();
        }
    }

    /**
     * Holds prebuilt fragments in two index-aligned lists. addFrag is the only writer and appends
     * to both lists together, so titles and pages stay matched.
     */
    static class ViewPagerAdapter extends FragmentStatePagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instance built in setView_pager instead of creating a new fragment.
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

    /**
     * 设置最大减免额
     */
    private double setMaxmin(double price) {
        double mDiscount = 0;
        try {
            if (mStoreInformationBean.getType() == 1) {//满减
                // The cast truncates, so only completed tiers count: 199 with a tier of 100 counts
                // as 1.
                int Many = (int) (price / mStoreInformationBean.getMaxNum());
                mDiscount = Many * mStoreInformationBean.getMinNum();
                //最大限额
                double maxmim = DecimaStringFormat.DecimaTwoFormat(mStoreInformationBean.getTopNum());
                // A cap of 0.0 means no cap here.
                if (maxmim != 0.0 && mDiscount > maxmim) {
                    mDiscount = maxmim;
                }
            } else if (mStoreInformationBean.getType() == 2) {//享几折
                // × 10 / 100 is the same as ÷ 10, so discountNum 8 gives 80% of the price.
                double mReduction = mStoreInformationBean.getDiscountNum() * price * 10 / 100;
                // The amount is formatted to a string and parsed back, so the returned reduction
                // carries the same rounding the bar displays.
                String reduction = DecimaStringFormat.DecimaTFormat(mReduction);
                mDiscount = Double.parseDouble(DecimaStringFormat.DecimaTFormat(price - Double.parseDouble(reduction)));
            }
        } catch (Exception ignored) {
            mDiscount = 0;
        }
        return mDiscount;
    }

    /**
     * 遍历商品数据时去除相同商品
     */
    private void setShopCarSameGoods(StoreGoodsShowBean.ItemsBean bean) {
        if (shopcarlist != null && shopcarlist.size() > 0) {
            for (StoreGoodsShowBean.ItemsBean mItemsBean : shopcarlist) {
                if (bean.getId() == mItemsBean.getId()) {
                    List<StoreGoodsShowBean.ItemsBean_Sku> GoodsSkuList = mItemsBean.getShopSkuList();
                    List<StoreGoodsShowBean.ItemsBean_Sku> SingleGoodsSkuList = bean.getShopSkuList();

                    // When the existing line has SKUs but the new item has none, no merge happens
                    // and the loop keeps looking.
                    if (GoodsSkuList != null && GoodsSkuList.size() != 0) {
                        if (SingleGoodsSkuList != null && SingleGoodsSkuList.size() > 0) {
                            List<Integer> GoodsList = new ArrayList<>();
                            for (StoreGoodsShowBean.ItemsBean_Sku data : GoodsSkuList) {
                                for (StoreGoodsShowBean.ItemsBean_Sku.ItemsBean_Sku_Type data1 : data.getSkuItemList()) {
                                    GoodsList.add(data1.getId());
                                }
                            }
                            List<Integer> SingleGoodsList = new ArrayList<>();
                            for (StoreGoodsShowBean.ItemsBean_Sku data : SingleGoodsSkuList) {
                                for (StoreGoodsShowBean.ItemsBean_Sku.ItemsBean_Sku_Type data1 : data.getSkuItemList()) {
                                    SingleGoodsList.add(data1.getId());
                                }
                            }
                            // The check is one-directional: a new item whose SKU ids are a subset
                            // of the line's ids is treated as the same specification.
                            if (GoodsList.containsAll(SingleGoodsList)) {
                                //规格相同，直接修改数量
                                mItemsBean.setNum(mItemsBean.getNum() + bean.getNum());
                                return;
                            }
                        }
                    } else {
                        mItemsBean.setNum(mItemsBean.getNum() + bean.getNum());
                        return;
                    }
                }
            }
            // Reached only when no line matched, so the new item becomes its own line with its own
            // num.
            shopcarlist.add(bean);
        } else {
            shopcarlist.add(bean);
        }
    }

    /**
     * 分享商户
     */
    private void sharedStore() {
        // Created on first use and reused for later shares.
        if (mShareDialog == null) {
            mShareDialog = new ShareDialog(this, true);
        }
        mShareDialog.showShareDialog(new ShareDialog.ShareItemClickListener() {
            @Override
            public void onItemShareClickListener(View view) {
                // The link is the configured store share URL with this store's id appended.
                String shareurl = AppConfig.STORES_SHARE_URL + id;
                // Checked when a share target is tapped, because store info may still be missing
                // at that point.
                if (mStoreInformationBean != null) {
                    UMShareUtils.goToShare(StoreDetailShowActivity.this, view.getId(), shareurl, mStoreInformationBean.getShopName(), "", QiNiuImageUtils.setWrapNotCropUrl(mStoreInformationBean.getShopImg(), 300, 300), null, "");
                } else {
                    ToastUtils.s(StoreDetailShowActivity.this, "店铺信息获取失败");
                }
            }
        });
    }
}
