/*
 * Shows one coupon product. couponId, detailId and a distance string come from the intent, and a
 * detail request then fills the image banner, name, location, price, end date, claim progress and
 * shop info. The click handlers for the store area and the two buttons are attached only after
 * that request succeeds, so they always see the loaded bean and leaderId. Sharing first asks the
 * server for an invite key, then shows a share dialog whose items build a share URL from the
 * coupon ids, the stored wxUnionId and that key. The store area and the claim button both open the
 * store detail for leaderId, but only for a logged-in user. onActivityResult forwards results to
 * UMShareAPI so share callbacks can finish.
 */
package com.example.meiyue.view.activity;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bumptech.glide.Glide;
import com.example.meiyue.R;
import com.example.meiyue.app.AppConfig;
import com.example.meiyue.app.MyApplication;
import com.example.meiyue.modle.net.bean.FindShopCouponDetailBean;
import com.example.meiyue.modle.net.bean.FindShopCouponShareBean;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.example.meiyue.modle.utils.DensityUtils;
import com.example.meiyue.modle.utils.UMShareUtils;
import com.example.meiyue.modle.utils.qiniu_image.QiNiuImageUtils;
import com.example.meiyue.view.activity.base.BaseActivity;
import com.example.meiyue.view.activity.user.UserLoginActivity;
import com.example.meiyue.view.dialogg.ShareDialog;
import com.example.meiyue.view.short_video.ToastUtils;
import com.example.meiyue.view.viewholder.BannerImageHolder;
import com.orhanobut.hawk.Hawk;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.umeng.socialize.UMShareAPI;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 商品详情界面(券商品详情）
 */
public class GoodsDetailActivity extends BaseActivity implements View.OnClickListener {

    private ImageView imgShop;
    private TextView tv_number;
    private TextView tvGoodsName, tvLocation, tvMoney, tvActivityTips, tvOverDate, tvSell, tvShopName, tvDescript;
    private ProgressBar progressBar;
    private RelativeLayout relat_gostore;
    private TextView btnLeft, btnRight;
    private ShareDialog mShareDialog;

    private CBViewHolderCreator mCBViewHolderCreator;
    private ImageView img_back;
    private ConvenientBanner head_banner;
    //轮播图的图片
    private List<String> mImageArray = new ArrayList<>();

    private int couponId;
    private int detailId;
    private int leaderId;
    private String s_distance;
    private FindShopCouponDetailBean.ResultBean bean;

    @Override
    protected void init() {
        imgShop = (ImageView) findViewById(R.id.imgShop);
        // Both ids default to 0 when the extra is missing, and they are sent as-is to the detail
        // and share requests.
        couponId = getIntent().getIntExtra("couponId", 0);
        detailId = getIntent().getIntExtra("detailId", 0);
        s_distance = getIntent().getStringExtra("distance");
        tv_number = (TextView) findViewById(R.id.tv_number);
        tvGoodsName = (TextView) findViewById(com.meiyue.yuesa.R.id.tvGoodsName);
        tvLocation = (TextView) findViewById(R.id.tvLocation);
        tvMoney = (TextView) findViewById(R.id.tvMoney);
        tvActivityTips = (TextView) findViewById(R.id.tvActivityTips);
        tvOverDate = (TextView) findViewById(R.id.tvOverDate);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        tvSell = (TextView) findViewById(R.id.tvSell);
        tvShopName = (TextView) findViewById(R.id.tvShopName);
        tvDescript = (TextView) findViewById(R.id.tvDescript);
        relat_gostore = (RelativeLayout) findViewById(R.id.relat_gostore);
        btnLeft = (TextView) findViewById(R.id.btnLeft);
        btnRight = (TextView) findViewById(R.id.btnRight);
        img_back = (ImageView) findViewById(R.id.img_back);
        img_back.setOnClickListener(this);
        // Everything below the back button waits on this request; until it answers, only img_back
        // responds to clicks.
        requestCouponDetail();
    }

    /**
     * Runs only after the detail response has filled mImageArray, because setPages takes that list
     * for the pages. Looping and the dot indicator are turned off, and tv_number shows the
     * position instead.
     */
    private void initBanner() {
        head_banner = (ConvenientBanner) findViewById(R.id.head_banner);
        head_banner.setPointViewVisible(false);
        head_banner.setCanLoop(false);
        head_banner.setPointViewVisible(false).setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL).setScrollDuration(500);
        //设置图片加载器
        mCBViewHolderCreator = new CBViewHolderCreator() {
            @Override
            public Object createHolder() {
                BannerImageHolder bannerImageHolder = new BannerImageHolder();
                bannerImageHolder.setImagScaleType(ImageView.ScaleType.CENTER_CROP);
                return bannerImageHolder;
            }
        };
        head_banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // position is zero-based, so the first of three images shows "1/3".
                tv_number.setText((position + 1) + "/" + mImageArray.size());

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        head_banner.setPages(mCBViewHolderCreator, mImageArray);

    }


    /**
     * 券的详情
     * couponId和detailId，userId不用传
     */
    private void requestCouponDetail() {
        // The whole page is built in onNext. If success is false, no field is filled and no
        // listener besides back is attached.
        Api.getShopServiceIml().getFindShopCouponDetailData(couponId, detailId, 1, 100, this, new ProgressSubscriber<>(false, this, new SubscriberOnNextListener<FindShopCouponDetailBean>() {
            @Override
            public void onNext(FindShopCouponDetailBean infoBean) {
                if (infoBean.success) {
                    bean = infoBean.getResult();
                    leaderId = bean.getLeaderId();
                    //商品图片（轮播图的浏览图）
                    String imgUrl = bean.getImgUrl();
                    // The main image goes first. otherImg is a comma-separated list, so "x,y" adds
                    // two more pages, for three in all.
                    if (!TextUtils.isEmpty(imgUrl)) {
                        mImageArray.add(imgUrl);
                    }
                    String otherImg = bean.getOtherImg();
                    if (!TextUtils.isEmpty(otherImg)) {
                        for (String other_1 : otherImg.split(",")) {
                            mImageArray.add(other_1);
                        }
                    }
                    // Set before the first page-change callback, which only fires when the user
                    // swipes.
                    tv_number.setText("1/" + mImageArray.size());
                    initBanner();

                    //商品名称
                    tvGoodsName.setText(bean.getDetailName());
                    //商圈和距离
                    String tradeArea = bean.getTradeArea();
                    // An empty trade area shows only the distance; otherwise the text is "area |
                    // distance".
                    if (TextUtils.isEmpty(tradeArea)) {
                        tvLocation.setText(s_distance);
                    } else {
                        tvLocation.setText(tradeArea + " | " + s_distance);
                    }

                    //商品价格
                    tvMoney.setText("¥ " + bean.getPrice());
                    //活动结束时间
                    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    String deadTime = bean.getDeadTime();//结束时间
                    Date date = null;
                    try {
                        date = df.parse(deadTime);
                        tvOverDate.setText("活动结束：" + (date.getMonth() + 1) + "月" + date.getDate() + "日");

                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    //商品领取进度
                    double getNum = bean.getGetNum();//已经被领取的数目
                    double couponNum = bean.getCouponNum();//券的总数目
                    // Doubles keep the fraction before scaling. For example, 30 claimed of 120
                    // gives 0.25 × 100 = 25, shown as "已领 25%". The int cast truncates, so 1 of 3
                    // gives 33.
                    int progress = (int) ((getNum / couponNum) * 100);
                    progressBar.setProgress(progress);
                    tvSell.setText("已领 " + progress + "%");
                    //商品描述
                    tvDescript.setText(bean.getDescription());
                    //商铺图标
                    String shopImgUrl = QiNiuImageUtils.setCropUrl(bean.getShopImg(), DensityUtils.dip2px(120), DensityUtil.dp2px(120));
                    Glide.with(GoodsDetailActivity.this).load(shopImgUrl).into(imgShop);
                    //商铺名称
                    tvShopName.setText(bean.getShopName());

                    //查看详情按钮
                    relat_gostore.setOnClickListener(GoodsDetailActivity.this);
                    //领取
                    btnLeft.setOnClickListener(GoodsDetailActivity.this);
                    //分享好友
                    btnRight.setOnClickListener(GoodsDetailActivity.this);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }));

    }


    /**
     * 分享好友
     */
    private void toShareGoods() {
        // bean stays null until the detail request succeeds.
        if (bean == null) {
            ToastUtils.s(this, "商品信息获取失败");
            return;
        }
        requestAddCouponInvite();
    }

    /**
     * 生成分享url链接的唯一inviteKey,
     */
    private void requestAddCouponInvite() {
        // Each share tap asks for a key again. The response's result becomes the last segment of
        // the share URL.
        Api.getShopServiceIml().getFindShopCouponDetailShareData(couponId, this, new ProgressSubscriber<>(true, this, new SubscriberOnNextListener<FindShopCouponShareBean>() {
            @Override
            public void onNext(final FindShopCouponShareBean dataBean) {
                if (dataBean.success) {
                    // Created on the first share and reused afterwards.
                    if (mShareDialog == null) {
                        mShareDialog = new ShareDialog(GoodsDetailActivity.this, true);
                    }
                    mShareDialog.showShareDialog(new ShareDialog.ShareItemClickListener() {
                        @Override
                        public void onItemShareClickListener(View view) {
                            // "0" stands in when no union id has been stored.
                            String wxUnionId = Hawk.get("wxUnionId", "0");
                            // For couponId 5 and detailId 9, an unset union id and key k give
                            // COUPON_SHARE_URL + "5/9/0/k".
                            String url = AppConfig.COUPON_SHARE_URL + couponId + "/" + detailId
                                    + "/" + wxUnionId + "/" + dataBean.getResult();
                            // The tapped item's view id is passed through so UMShareUtils can tell
                            // which share item was chosen. The title, image and description come
                            // from the loaded bean.
                            UMShareUtils.goToShare(GoodsDetailActivity.this, view.getId(), url, bean.getDetailName(), "", QiNiuImageUtils.setUrl(bean.getImgUrl()), null, bean.getDescription());
                        }
                    });

                } else {
                    ToastUtils.s(GoodsDetailActivity.this, "商品信息获取失败");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }));
    }

    public int getLayoutId() {
        return R.layout.activity_goods_detail;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Both cases fall through to the same branch. While leaderId is 0 (not loaded, or the
            // server sent 0), a tap does nothing. A logged-out user is sent to login with a custom
            // transition instead of the store.
            case R.id.relat_gostore:
            case R.id.btnLeft:
                if (leaderId != 0) {
                    if (!MyApplication.ISLOGIN) {
                        //去登录
                        UserLoginActivity.starActivity(GoodsDetailActivity.this);
                        overridePendingTransition(R.anim.activity_enter_anim, R.anim.activity_exit);
                        return;
                    }
                    StoreDetailShowActivity.startActivity(GoodsDetailActivity.this, leaderId);

                }
                break;
            case R.id.btnRight://分享
                toShareGoods();
                break;
            case R.id.img_back:
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The share SDK needs results from the screens it launched in order to complete its
        // callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

    }

}
