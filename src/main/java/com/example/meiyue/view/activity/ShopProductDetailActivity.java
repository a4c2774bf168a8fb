/*
 * Shows one shop product's detail page: a video or image header, prices and discount, a promotion
 * countdown, a tag line, a seller card, evaluations, a picture description and related goods, plus
 * buy, add-to-cart, collect, share and call-service actions. getPresenter reads the product id and
 * clothing flag from the launching intent and builds the presenter for that id. initChildView
 * finds the views and sets up adapters, and initChildEvent then wires listeners onto those same
 * views. bindDataToView fills the sections from a CommodityAgentBean and stores dtobean,
 * commodityDtoBean, totalStock and the shipping strings that later clicks and dialogs read. Buying
 * and adding to the cart both go through showSkuDialog, whose callbacks either post to the cart
 * API or open PayOrderActivity depending on levelStr, buyType and doType, while muting of the
 * music stream is tracked in isNoneVoice and streamMuted and undone in onDestroy.
 */
package com.example.meiyue.view.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import cn.jzvd.JZUtils;
import cn.jzvd.JZVideoPlayer;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.example.meiyue.R;
import com.example.meiyue.app.AppConfig;
import com.example.meiyue.app.MyApplication;
import com.example.meiyue.base.BasePresenter;
import com.example.meiyue.base.baseaty.BaseFrameActivity;
import com.example.meiyue.modle.net.bean.CommodityAgentBean;
import com.example.meiyue.modle.net.bean.GoodsPicBean;
import com.example.meiyue.modle.net.bean.MessageEvent;
import com.example.meiyue.modle.net.bean.NoneDataBean;
import com.example.meiyue.modle.net.bean.ProductBean;
import com.example.meiyue.modle.net.bean.TagDictionBean;
import com.example.meiyue.modle.net.bean.UserInfo;
import com.example.meiyue.modle.net.impl.ImageDownLoadCallBack;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.example.meiyue.modle.utils.CleanLeakInputUtils;
import com.example.meiyue.modle.utils.DecimaStringFormat;
import com.example.meiyue.modle.utils.DensityUtils;
import com.example.meiyue.modle.utils.DownLoadImageService;
import com.example.meiyue.modle.utils.ImageLoader;
import com.example.meiyue.modle.utils.StaggerItemDecoration;
import com.example.meiyue.modle.utils.UMShareUtils;
import com.example.meiyue.modle.utils.qiniu_image.QiNiuImageUtils;
import com.example.meiyue.presenter.ShopproductDetailImI;
import com.example.meiyue.view.SktProduct.Product;
import com.example.meiyue.view.SktProduct.Sku;
import com.example.meiyue.view.activity.user.UserLoginActivity;
import com.example.meiyue.view.adapter.GoodsEvaAdapter;
import com.example.meiyue.view.adapter.GoodsPictureAdapter;
import com.example.meiyue.view.adapter.PublicGoodsOtherAdapter;
import com.example.meiyue.view.dialogg.CopyPopuWindow;
import com.example.meiyue.view.dialogg.CustomDialog;
import com.example.meiyue.view.dialogg.DiscountTagDialog;
import com.example.meiyue.view.dialogg.ProductDialog;
import com.example.meiyue.view.dialogg.ProductSkuDialog;
import com.example.meiyue.view.dialogg.ShareDialog;
import com.example.meiyue.view.short_video.ToastUtils;
import com.example.meiyue.view.video.MYSBannerVideoPlayerStandard;
import com.example.meiyue.view.viewholder.BannerShopProductHolder;
import com.example.meiyue.widget.TitleBarScrollView;
import com.example.meiyue.widget.countdownView.CountdownView;
import com.example.meiyue.widget.countdownView.GoodsDateUtil;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.hawk.Hawk;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.umeng.socialize.UMShareAPI;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import rx.Subscriber;

/**
 * CommodityAgentBean is the data type bindDataToView receives. The activity is its own click,
 * long-click and touch listener, so onClick dispatches on view id, and onTouch records the press
 * point that onLongClick uses to place the copy popup.
 */
public class ShopProductDetailActivity extends BaseFrameActivity<CommodityAgentBean> implements View.OnClickListener, View.OnLongClickListener, View.OnTouchListener {
    /**
     * Obtained in initChildView. It mutes or unmutes STREAM_MUSIC for the header video, and
     * onDestroy uses it to restore the stream.
     */
    private AudioManager audioManager;
    /**
     * Built in initHeadBanner and passed to head_banner.setPages in bindDataToView, so
     * initHeadBanner has to run first; onDestroy sets it to null.
     */
    private CBViewHolderCreator mCBViewHolderCreator;
    private RecyclerView rv_picture, rv_evaluate, rv_relative;
    private MYSBannerVideoPlayerStandard player;
    private ImageView img_collect, img_voice, img_share, back_this, seller_image;
    private TextView tv_buy, tv_share, tv_goods_tip, tv_collect, tv_number, tv_goods_content, look_video, look_image,
            now_money, old_money, store_name, tv_add_car, tv_GoodsOver, tv_discount_tag, tv_discount, tv_goods_detail, tv_to_detail,
            seller_name, tv_to_short_desc, tx_deductible_nean, tx_bean_price;
    private LinearLayout view2, ll_collect, ll_data, ll_buy_car, ll_Sale, ll_discount, ll_getOne, ll_service,
            ll_evaluation, llSupplierBrand;
    private View view10;
    private ConvenientBanner head_banner;
    /**
     * Relative video path from the product, prefixed with AppConfig.QINIU_HOST_VIDEO when handed
     * to the player. A non-empty value is what lets onClikcLookVideo switch back to the player.
     */
    private String mVideoUrl;
    private RelativeLayout title_bar, rl, seller_container, goods_view;
    /**
     * Header height in pixels, computed by setViewHeight. The video thumbnail load also uses it as
     * its target height, so setViewHeight(true, -1) must run before that load.
     */
    private int imgHeight;
    private int imgWidth;
    private View view8, view9, line2;
    /**
     * Last touch point inside tv_goods_tip or tv_goods_content, in that view's own coordinates,
     * captured by onTouch so the copy popup opens where the finger went down.
     */
    private int pressX;
    private int pressY;
    /**
     * Replaced by the list parsed from getCommodityDescArrayStr in bindDataToView; the adapter is
     * built on the initial empty list and receives the new one through setData.
     */
    private ArrayList<GoodsPicBean> picList = new ArrayList<>();
    private List<CommodityAgentBean.ResultBean.OtherListBean> mOtherList = new ArrayList<>();
    /**
     * Seeded from the server in bindDataToView. It flips only after a successful add or cancel
     * request, so addCollection always chooses between the two requests by the last confirmed
     * state.
     */
    private boolean hasCollect = false;
    private Set<String> colorList = null;
    private Set<String> sizeList = null;
    /**
     * Points to the same object as commodityDtoBean once bindDataToView gets past the shipping,
     * evaluation and description steps. showSkuDialog, setHashMapView and showShareDialog
     * dereference it, so they depend on a successful load having happened.
     */
    private CommodityAgentBean.ResultBean.CommodityDtoBean dtobean = null;
    /**
     * doType 0 makes a regular user's SKU confirmation go to the cart (set by tv_add_car), and 1
     * makes it go to checkout (set by tv_buy). buyType selects the dialog's button layout and
     * price path: 0 for distribution and 1 for agent buying, per the dialog comments, while the
     * share action sets -1. onEvent and onActivityResult reopen the dialog only when buyType is 1.
     */
    private int doType = 0, buyType = 0, isGroupBuy = 0;
    /**
     * Set in getPresenter to the logged-in user's id when that user has a proxy level, and
     * otherwise left null. It is sent with cart requests and passed to PayOrderActivity.
     */
    private String proxyId = null;
    private GoodsPictureAdapter picAdapter;
    private PublicGoodsOtherAdapter mOtherAdapter;
    private GoodsEvaAdapter mGoodsEvaAdapter;
    private int id;
    private int winndowWidth, discountWidth;
    private CopyPopuWindow mCopyPopuWindow;
    /**
     * Header image URLs. They are assigned only when the product has images, and the banner click
     * and page-change listeners read them.
     */
    private List<String> mImageArray;
    private List<CommodityAgentBean.ResultBean.EvaluateBeans> mEvaluateBeansList = new ArrayList<>();
    private SmartRefreshLayout refreshLayout;
    private ShareDialog mShareDialog;
    private ProductSkuDialog mProductSkuDialog;
    /**
     * Recreated for each share and run on its own thread to download the cover image before the
     * share card is sent.
     */
    DownLoadImageService mDownLoadImageService;
    private TitleBarScrollView title_scroll;
    /**
     * Running cart count persisted in Hawk under the key shoppingNum, which defaults to 0. It is
     * read in initChildView and increased by each successful addShoppCar.
     */
    private int shoppingNum = 0;
    /**
     * Proxy level read from Hawk. Empty or null means a regular user, and any other value switches
     * prices, SKU dialog buttons and the buy flow to the partner path. The value "2" gets its own
     * branches in showSkuDialog and the share action.
     */
    private String levelStr = null;
    /**
     * vip comes from Hawk. isproxy turns true only after a successful AddAgentProxy call, and
     * after that the share button opens the share dialog instead of sending the agent request
     * again.
     */
    private boolean vip = false, isproxy = false;
    /**
     * Rebuilt on every SKU dialog confirmation from the chosen Sku and the loaded product, then
     * sent to the cart or to PayOrderActivity.
     */
    private ProductBean productBean = null;
    private ShopproductDetailImI mpre;
    private ProductDialog mProductDialog;
    private DiscountTagDialog mDiscountTagDialog;
    /**
     * Maps a tag or shipping label to its explanation text for the tag dialog. getTagDictionary
     * fills it from the server, and bindDataToView adds the express, no-delivery time and
     * no-shipping area entries. A key that setHashMapView looks up but is missing here shows the
     * text null, because a null value is string-concatenated.
     */
    private HashMap<String, String> tagAllMap = new HashMap<>();
    /**
     * Default express and no-delivery time from the loaded product. Both the one-line tag summary
     * and the tag dialog rows use them.
     */
    private String s_express, s_nodeliverytime;
    /**
     * Launch flag. When true, bindDataToView does not force a square header, and the first banner
     * holder's aspect ratio sets the height instead; the flag is then cleared so later images have
     * no effect.
     */
    private boolean isclothes = false;
    private String barCode;
    /**
     * Becomes true once setHashMapView has filled and shown the tag dialog. Later taps reuse the
     * built rows and only show the dialog.
     */
    private boolean isHasSetMap = false;
    /**
     * Total stock from the last successful load. A value below 1 stops collect, buy, add-to-cart,
     * share and agent actions, and bindDataToView hides the cart and buy buttons.
     */
    private int totalStock = 0;
    private LinearLayout llStore;
    private CommodityAgentBean.ResultBean.CommodityDtoBean commodityDtoBean;
    //倒计时
    private CountdownView mCvCountdownViewTest;
    private int commoditySkuId;
    private int mStoreUserId;
    private CommodityAgentBean mCommodityDetailBean;
    private CommodityAgentBean.ResultBean.SellerInfoDtoBean mSellerInfoDtoBean;
    /**
     * Product id and type taken from the first evaluation, and passed to GoodsEvaluateActivity
     * when the evaluation row is tapped.
     */
    private int evluationId;
    /**
     * 商品类型
     */
    private int productType;
    private CommodityAgentBean.ResultBean.CommodityDtoBean.SkuListBean mSkuListBean;
    private JSONObject jsonObject;
    private String txDeductibleNean;
    private double value;
    private double value1;

    @Override
    protected BasePresenter getPresenter() {
        // A missing id extra gives 0, and a missing isclothes extra gives false.
        id = getIntent().getIntExtra("id", 0);
        isclothes = getIntent().getBooleanExtra("isclothes", false);
        UserInfo mUserInfo = MyApplication.getInstance().mUserInfo;
        // proxyId is set only when application-level user info exists and its proxy level is
        // non-empty; in every other case it stays null.
        if (null != mUserInfo) {
            if (!TextUtils.isEmpty(mUserInfo.getResult().getProxyLevel()))
                proxyId = mUserInfo.getResult().getId() + "";
        }
        mpre = new ShopproductDetailImI(this, this, id);
        return mpre;
    }

    @Override
    protected void initChildView(@Nullable Bundle savedInstanceState) {
        super.initChildView(savedInstanceState);
        // A fixed request code 1993 and result code 1994 with null data are handed to the share
        // SDK's result handler as the page is set up.
        UMShareAPI.get(this).onActivityResult(1993, 1994, null);

        // The partner level and VIP flag are read once here. A change to them in Hawk does not
        // reach this page until the activity is created again.
        levelStr = Hawk.get("proxyLevel");
        vip = Hawk.get("vip", false);
        llStore = (LinearLayout) findViewById(R.id.llStore);
        // Starts the asynchronous tag dictionary request early. Its entries are merged into
        // tagAllMap whenever the response arrives.
        getTagDictionary();
        // The tag dialog's close button goes through onClick as the img_close case.
        mDiscountTagDialog = new DiscountTagDialog(this, true);
        mDiscountTagDialog.img_close.setOnClickListener(this);
        tv_GoodsOver = (TextView) findViewById(R.id.tv_GoodsOver);
        ll_Sale = (LinearLayout) findViewById(R.id.ll_Sale);
        ll_getOne = (LinearLayout) findViewById(R.id.ll_getOne);
        tv_discount_tag = (TextView) findViewById(R.id.tv_discount_tag);
        tv_discount = (TextView) findViewById(R.id.tv_discount);
        img_voice = (ImageView) findViewById(R.id.img_voice);
        tv_share = (TextView) findViewById(R.id.ll_share);
        ll_collect = (LinearLayout) findViewById(R.id.ll_collect);
        ll_data = (LinearLayout) findViewById(R.id.ll_data);
        ll_data.setVisibility(View.GONE);
        img_share = (ImageView) findViewById(R.id.img_share);
        // The product dialog's confirm button goes through onClick as the tv_comfirm case, which
        // opens the address picker.
        mProductDialog = new ProductDialog(this, true);
        mProductDialog.tv_comfirm.setOnClickListener(this);

        refreshLayout =
                (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        refreshLayout.setEnableLoadmore(false);
        title_scroll = (TitleBarScrollView) findViewById(R.id.title_scroll);
        goods_view = (RelativeLayout) findViewById(R.id.view1);
        ll_buy_car = (LinearLayout) findViewById(R.id.ll_buy_car);
        ll_service = (LinearLayout) findViewById(R.id.ll_service);
        tx_bean_price = (TextView) findViewById(R.id.tx_bean_price);
        ll_evaluation = (LinearLayout) findViewById(R.id.ll_evaluation);
        ll_evaluation.setOnClickListener(this);
        rv_evaluate = (RecyclerView) findViewById(R.id.rv_evaluate);
        tx_deductible_nean = (TextView) findViewById(R.id.tx_deductible_nean);

        // Evaluations scroll horizontally. The adapter holds mEvaluateBeansList until
        // bindDataToView hands it the server list.
        mGoodsEvaAdapter = new GoodsEvaAdapter(this, mEvaluateBeansList);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_evaluate.setLayoutManager(mLayoutManager);
        rv_evaluate.setAdapter(mGoodsEvaAdapter);

        view8 = findViewById(R.id.view8);
        view8.setVisibility(View.VISIBLE);
        view9 = findViewById(R.id.view9);
        view9.setVisibility(View.GONE);

        player = (MYSBannerVideoPlayerStandard) findViewById(R.id.player);
        head_banner = (ConvenientBanner) findViewById(R.id.head_banner);
        rl = (RelativeLayout) findViewById(R.id.rl);
        tv_add_car = (TextView) findViewById(R.id.tv_add_car);
        tv_number = (TextView) findViewById(R.id.tv_number);
        img_collect = (ImageView) findViewById(R.id.img_collect);
        tv_goods_detail = (TextView) findViewById(R.id.tv_goods_detail);
        view2 = (LinearLayout) findViewById(R.id.view2);
        view10 = findViewById(R.id.view10);
        ll_discount = (LinearLayout) findViewById(R.id.ll_discount);
        look_video = (TextView) findViewById(R.id.look_video);
        look_image = (TextView) findViewById(R.id.look_image);

        rl = (RelativeLayout) findViewById(R.id.rl);
        tv_buy = (TextView) findViewById(R.id.tv_buy);
        tv_number = (TextView) findViewById(R.id.tv_number);
        img_collect = (ImageView) findViewById(R.id.img_collect);
        line2 = findViewById(R.id.line2);
        tv_goods_detail = (TextView) findViewById(R.id.tv_goods_detail);
        view2 = (LinearLayout) findViewById(R.id.view2);
        view10 = findViewById(R.id.view10);
        look_video = (TextView) findViewById(R.id.look_video);
        look_image = (TextView) findViewById(R.id.look_image);
        // Center-crop keeps the video thumbnail filling the header without distortion, whatever
        // size the cover picture has.
        player.thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        now_money = (TextView) findViewById(R.id.now_money);
        store_name = (TextView) findViewById(R.id.store_name);
        seller_name = (TextView) findViewById(R.id.seller_name);
        rv_picture = (RecyclerView) findViewById(R.id.rv_picture);
        back_this = (ImageView) findViewById(R.id.back_this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rv_picture.setLayoutManager(linearLayoutManager);

        picAdapter = new GoodsPictureAdapter(this, picList);
        rv_picture.setAdapter(picAdapter);
        // Nested scrolling is off, so the picture list is laid out inside title_scroll and moves
        // with the page instead of scrolling by itself.
        rv_picture.setNestedScrollingEnabled(false);

        old_money = (TextView) findViewById(R.id.old_money);
        // Strike-through paint marks the virtual price as the crossed-out original price.
        old_money.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        old_money.getPaint().setAntiAlias(true);
        tv_goods_tip = (TextView) findViewById(R.id.tv_goods_tip);
        seller_image = (ImageView) findViewById(R.id.seller_image);
        tv_goods_content = (TextView) findViewById(R.id.tv_goods_content);

        tv_collect = (TextView) findViewById(R.id.tv_collect);

        winndowWidth = DensityUtils.getScreenW();
        discountWidth = winndowWidth / 4;

        mOtherAdapter = new PublicGoodsOtherAdapter(this, mOtherList);
        // Related goods use a two-column vertical staggered grid spaced by AppConfig.STAGGE_SPACE,
        // and like the picture list they scroll with the outer view.
        StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rv_relative = (RecyclerView) findViewById(R.id.rv_relative);
        rv_relative.setLayoutManager(gridLayoutManager);
        rv_relative.addItemDecoration(new StaggerItemDecoration(AppConfig.STAGGE_SPACE, 2));
        rv_relative.setAdapter(mOtherAdapter);
        rv_relative.setNestedScrollingEnabled(false);
        seller_container = (RelativeLayout) findViewById(R.id.seller_container);
        llSupplierBrand = (LinearLayout) findViewById(R.id.llSupplierBrand);

        // Creates the banner holder creator that bindDataToView later needs for setPages, and
        // registers the banner listeners.
        initHeadBanner();
        shoppingNum = Hawk.get("shoppingNum", 0);
        mCvCountdownViewTest = (CountdownView) findViewById(R.id.mCvCountdownViewTest);
        title_bar = (RelativeLayout) findViewById(R.id.title_bar);
        tv_to_detail = (TextView) findViewById(R.id.tv_to_detail);
        tv_to_detail.setOnClickListener(this);
        tv_to_short_desc = (TextView) findViewById(R.id.tv_to_short_desc);
        tv_to_short_desc.setOnClickListener(this);
    }

    /**
     * Opens the SKU picker for the loaded product. showType comes from the caller (1 from buy, 2
     * from add-to-cart, 3 when the dialog is reopened after an event or an activity result) and is
     * passed on to the dialog. The dialog and its callbacks are created once and reused, so the
     * buyType given to the constructor changes later only through setBuyType, which is called for
     * partners only.
     */
    private void showSkuDialog(final int showType) {

        // Needs dtobean to be loaded. An empty attribute string or an empty SKU list ends the call
        // with a toast and no dialog.
        if (TextUtils.isEmpty(dtobean.getAllAttribute()) || dtobean.getSkuList().size() < 1) {
            ToastUtils.s("暂无商品");
            return;
        }
        if (mProductSkuDialog == null) {
            mProductSkuDialog = new ProductSkuDialog(ShopProductDetailActivity.this, dtobean.getAllAttribute(), buyType);
            // A purchase limit is passed only when it is positive; zero or less leaves the
            // dialog's limit untouched.
            if (dtobean.getPurchaseLimit() > 0) {
                mProductSkuDialog.setPurchaseLimit(dtobean.getPurchaseLimit());
            }
            mProductSkuDialog.setData(Product.getPublic(ShopProductDetailActivity.this, dtobean));
            mProductSkuDialog.registerBuy(new ProductSkuDialog.Callback() {
                @Override
                public void addCar(Sku sku, int goodsNum) {
                    if (goodsNum == 0) {
                        ToastUtils.s("该商品库存不足");
                        return;
                    }
                    productBean = new ProductBean();
                    productBean.setSku(sku);
                    productBean.shopName = dtobean.getShopName();
                    productBean.shopHead = commodityDtoBean.getHeadImage();
                    productBean.commodityProxyId = commodityDtoBean.getId() + "";
                    productBean.goodsName = dtobean.getCommodityName();
                    productBean.goodsPic = dtobean.getCoverPictureUrl();
                    productBean.goodsNum = goodsNum;
                    productBean.barcode = barCode;
                    productBean.goodsTag = dtobean.getTag();
                    addShoppCar(productBean);
                }

                @Override
                public void onAdded(Sku sku, int goodsNum) {
                    if (goodsNum == 0) {
                        ToastUtils.s("该商品库存不足");
                        return;
                    }
                    productBean = new ProductBean();
                    // For partners buying under the product's partner rule (buyType 1), the SKU's
                    // retail price is lowered by its profit before checkout, and isReservePrice is
                    // set to 1. For example, 100 retail with 20 profit becomes 80. The Sku object
                    // passed in is changed in place.
                    if (!TextUtils.isEmpty(levelStr) && buyType == 1) {//商品规则规定的合伙人购买，传 isReservePrice 的值
                        sku.setRetailPrice(sku.getRetailPrice() - sku.getProfit());
                        productBean.isReservePrice = 1;
                    } else {
                        productBean.isReservePrice = 0;
                    }
                    productBean.setSku(sku);
                    productBean.shopName = commodityDtoBean.getName();
                    productBean.shopHead = commodityDtoBean.getHeadImage();
                    productBean.commodityProxyId = commodityDtoBean.getId() + "";

                    productBean.goodsName = dtobean.getCommodityName();
                    productBean.goodsPic = dtobean.getCoverPictureUrl();
                    productBean.goodsNum = goodsNum;
                    productBean.barcode = barCode;
                    productBean.goodsTag = dtobean.getTag();
                    // globalPurchase is sent as an int flag: 1 for a global-purchase product and 0
                    // otherwise.
                    if (commodityDtoBean.isGlobalPurchase()) {
                        productBean.globalPurchase = 1;
                    } else {
                        productBean.globalPurchase = 0;
                    }

                    // Regular users go to the cart when doType is 0 (opened from add-to-cart) and
                    // to checkout when it is 1. Partners always go to checkout. Video playback is
                    // released before leaving for PayOrderActivity.
                    if (TextUtils.isEmpty(levelStr)) {//非合伙人
                        if (doType == 0) {
                            addShoppCar(productBean);
                        } else {
                            JZVideoPlayer.releaseAllVideos();
                            PayOrderActivity.starActivity(ShopProductDetailActivity.this, productBean, false, proxyId);
                        }
                    } else {
                        JZVideoPlayer.releaseAllVideos();
                        PayOrderActivity.starActivity(ShopProductDetailActivity.this, productBean, false, proxyId);
                    }
                }

            });
        }

        // For partners, the buy type and SKU data are pushed into the reused dialog on every open,
        // so the current buyType takes effect.
        if (!TextUtils.isEmpty(levelStr)) {
            mProductSkuDialog.setBuyType(buyType);
            mProductSkuDialog.setData(Product.getPublic(ShopProductDetailActivity.this, dtobean));

        }
        // Regular users, and level-"2" VIP users on an advanced-VIP product, get a single confirm
        // button with no add-to-cart row. Other partners get buy now, plus the add-to-cart row
        // when buyType is 0, or a plain buy label without that row when buyType is 1.
        if (TextUtils.isEmpty(levelStr)) {
            mProductSkuDialog.binding.llAddcar.setVisibility(View.GONE);
            mProductSkuDialog.binding.tvBuyGet.setVisibility(View.GONE);
            mProductSkuDialog.binding.btnSubmit.setText("确定");
        } else if (levelStr.equals("2") && vip && dtobean.isAdvancedVIP()) {
            mProductSkuDialog.binding.llAddcar.setVisibility(View.GONE);
            mProductSkuDialog.binding.tvBuyGet.setVisibility(View.GONE);
            mProductSkuDialog.binding.btnSubmit.setText("确定");

        } else {
            mProductSkuDialog.binding.btnSubmit.setText("立即购买");
            if (buyType == 0) {//分销
                mProductSkuDialog.binding.llAddcar.setVisibility(View.VISIBLE);
            } else if (buyType == 1) {//代理
                mProductSkuDialog.binding.llAddcar.setVisibility(View.GONE);
                mProductSkuDialog.binding.btnSubmit.setText("购买");
            }
        }
        mProductSkuDialog.setShowtype(showType);
        mProductSkuDialog.show();
    }

    @Override
    protected void initChildEvent() {
        super.initChildEvent();
        // One copy popup is shared by both long-pressable text views.
        mCopyPopuWindow = new CopyPopuWindow(ShopProductDetailActivity.this);
        img_voice.setOnClickListener(this);
        look_video.setOnClickListener(this);
        look_image.setOnClickListener(this);
        back_this.setOnClickListener(this);
        tv_collect.setOnClickListener(this);
        tv_buy.setOnClickListener(this);
        ll_service.setOnClickListener(this);
        ll_collect.setOnClickListener(this);
        img_share.setOnClickListener(this);
        seller_container.setOnClickListener(this);
        llStore.setOnClickListener(this);
        tv_add_car.setOnClickListener(this);
        ll_buy_car.setOnClickListener(this);
        tv_share.setOnClickListener(this);
        ll_discount.setOnClickListener(this);
        // The two text views each get a touch listener that records the press point, and a
        // long-click listener that shows the copy popup there. onTouch returns false, so the view
        // still sees the press and the long click can fire.
        tv_goods_tip.setOnLongClickListener(this);
        tv_goods_tip.setOnTouchListener(this);
        tv_goods_content.setOnLongClickListener(this);
        tv_goods_content.setOnTouchListener(this);
        // Once scrolled past 45dp (135px at density 3), the two section tabs appear and the title
        // bar goes from alpha 0.1 to 0.5. The short-description tab stays selected until the
        // scroll offset reaches the detail header's offset in the content, and then the detail tab is
        // selected.
        title_scroll.setOnScrollChangedListener(new TitleBarScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(ScrollView scrollView, int x, int y, int oldx, int oldy) {
                int all = DensityUtils.dip2px(45);
                int[] scrollLoc = new int[2];
                scrollView.getLocationOnScreen(scrollLoc);
                // Converts the detail header's on-screen y into an offset inside the scrolled
                // content. It subtracts the scroll view's on-screen top and adds the current
                // scroll. For example, a header at 1500 on screen, a scroll view top at 200 and y
                // 600 give 1500 − 200 + 600 = 1900.
                int detailY = getDetailY() - scrollLoc[1] + y;

                tv_to_short_desc.setVisibility(y >= all ? View.VISIBLE : View.GONE);
                tv_to_detail.setVisibility(y >= all ? View.VISIBLE : View.GONE);
                title_bar.setAlpha(y >= all ? (float) 0.5 : (float) 0.1);

                // When y is below the threshold and the header is still further down, neither
                // branch runs, and the tab selection stays as it was.
                if (all <= y && detailY >= y) {
                    tv_to_detail.setSelected(false);
                    tv_to_short_desc.setSelected(true);
                } else if (detailY <= y) {
                    tv_to_detail.setSelected(true);
                    tv_to_short_desc.setSelected(false);
                }
            }
        });
    }

    @Override
    public boolean onLongClick(View view) {
        if (view.getId() == R.id.tv_goods_tip) {
            mCopyPopuWindow.show(tv_goods_tip, tv_goods_tip, pressX, pressY);
        } else if (view.getId() == R.id.tv_goods_content) {
            mCopyPopuWindow.show(tv_goods_content, tv_goods_content, pressX, pressY);
        }
        return true;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        pressX = (int) motionEvent.getX();
        pressY = (int) motionEvent.getY();
        return false;
    }

    //绑定网络数据
    @Override
    public void bindDataToView(CommodityAgentBean mCommodityDetailBean) {
        // The bean is stored even when the load failed. On failure the data area stays hidden, the
        // server message is toasted, and every other field keeps its earlier value, so dtobean can
        // still be null afterwards.
        this.mCommodityDetailBean = mCommodityDetailBean;
        if (!mCommodityDetailBean.isSuccess()) {
            ll_data.setVisibility(View.GONE);
            ToastUtils.s(mCommodityDetailBean.getError().getMessage());
            return;
        }
        ll_data.setVisibility(View.VISIBLE);
        // From here on, commodityDtoBean holds the loaded commodity; dtobean is set to the same
        // object further down.
        commodityDtoBean = mCommodityDetailBean.getResult().getCommodityDto();
        s_express = commodityDtoBean.getExpress();
        s_nodeliverytime = commodityDtoBean.getNoDeliveryTime();
        List<String> noshippedadd = commodityDtoBean.getNotShippedAreaArr();
        // Shipping values are stored under the same labels that setHashMapView adds as keys, so
        // the tag dialog can show their text.
        if (!TextUtils.isEmpty(s_express)) {
            tagAllMap.put("默认快递", s_express);
        }
        if (!TextUtils.isEmpty(s_nodeliverytime)) {
            tagAllMap.put("不发货时间", s_nodeliverytime);
        }
        // No-shipping areas are joined with commas and no trailing comma. For example, [A, B, C]
        // gives "A,B,C".
        if (null != noshippedadd && noshippedadd.size() > 0) {
            for (int i = 0; i < noshippedadd.size(); i++) {
                s_noshippedadd += noshippedadd.get(i);
                if (i != noshippedadd.size() - 1) {
                    s_noshippedadd += ",";
                }
            }
            tagAllMap.put("不发货地区", s_noshippedadd);

        }
        mSellerInfoDtoBean = mCommodityDetailBean.getResult().getSellerInfoDto();
        CommodityAgentBean.ResultBean.CommodityDtoBean commodityDto = mCommodityDetailBean.getResult().getCommodityDto();

        // The evaluation row shows only when there is at least one evaluation. The first
        // evaluation's product id and type are kept for the full evaluation page.
        if ((mCommodityDetailBean.getResult().getEvaluationList() != null) && (mCommodityDetailBean.getResult().getEvaluationList().size() > 0)) {
            ll_evaluation.setVisibility(View.VISIBLE);
            evluationId = mCommodityDetailBean.getResult().getEvaluationList().get(0).getProductId();
            productType = mCommodityDetailBean.getResult().getEvaluationList().get(0).getProductType();
            mGoodsEvaAdapter.setData(mCommodityDetailBean.getResult().getEvaluationList());
        } else {
            ll_evaluation.setVisibility(View.GONE);
        }
        // The first SKU's id is kept only when the list is not empty.
        if (commodityDto.getSkuList().size() > 0) {
            commoditySkuId = mCommodityDetailBean.getResult().getCommodityDto().getSkuList().get(0).getId();
        }

        WebView mWebView = (WebView) findViewById(R.id.webView);
        // The HTML description is shown only when the description flag is set and the content is
        // non-empty. It is loaded from the string, with UTF-8 declared in the MIME type.
        if (commodityDto.isDescription() && !TextUtils.isEmpty(commodityDto.getDescriptionContent())) {
            mWebView.setVisibility(View.VISIBLE);
            mWebView.getSettings().setDefaultTextEncodingName("UTF -8");
            String data;
            data = commodityDto.getDescriptionContent();
            mWebView.loadData(data, "text/html; charset=UTF-8", null);
        } else {
            mWebView.setVisibility(View.GONE);
        }
        barCode = commodityDtoBean.getBarcode();
        dtobean = commodityDtoBean;
        hasCollect = dtobean.isHasCollect();

        // The collect label and icon follow the server's collected flag for this load.
        if (hasCollect) {
            tv_collect.setText("已收藏");
            img_collect.setImageResource(R.drawable.soucang_select);
        } else {
            tv_collect.setText("收藏");
            img_collect.setImageResource(R.drawable.soucang_normal);
        }

        // With a video, the header is sized so its height is four thirds of its width, before the
        // thumbnail load reads imgHeight. The cover uses the product picture sized to the screen
        // width when there is one, and otherwise a frame request built on the video URL.
        if (!TextUtils.isEmpty(dtobean.getVideoUrl())) {
            setViewHeight(true, -1);
            mVideoUrl = dtobean.getVideoUrl();
            player.setUp(AppConfig.QINIU_HOST_VIDEO + mVideoUrl, 0, "");
            String imgUrl;
            if (TextUtils.isEmpty(dtobean.getCoverPictureUrl())) {
                imgUrl = AppConfig.QINIU_HOST_VIDEO + mVideoUrl + "?vframe/png/offset/1/w/360/h/480";
            } else {
                imgUrl = QiNiuImageUtils.setWHUrl(dtobean.getCoverPictureUrl(), DensityUtils.getScreenW(), (int) (AppConfig.VIEW_VIDEO_SCALE * DensityUtils.getScreenW()));
            }
            ImageLoader.loadImageWH(getApplicationContext(), imgUrl, player.thumbImageView, DensityUtils.getScreenW(), imgHeight);
            // Playback start and muting are posted to the refresh layout, so they run later on the
            // UI thread, after this binding returns. The stream is muted only when isNoneVoice is
            // set and it is not muted already, and streamMuted records that this page applied the
            // mute.
            refreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    startVideo();
                    if (isNoneVoice && !streamMuted) {
                        audioManager.setStreamMute(AudioManager.STREAM_MUSIC, true);
                        streamMuted = true;
                    }
                }
            });

        } else {
            // Without a video, the player and voice button hide. The header becomes square, unless
            // isclothes is set, in which case the first banner image's ratio sets the height
            // later.
            player.setVisibility(View.GONE);
            img_voice.setVisibility(View.GONE);
            if (!isclothes) {
                setViewHeight(false, -1);
            }

        }
        // Header mode: a video with images shows the player plus the image/video switch row rl; a
        // video alone hides rl; no video shows the image banner and its page counter.
        if (!TextUtils.isEmpty(dtobean.getVideoUrl()) && commodityDtoBean.getImageArray() != null && commodityDtoBean.getImageArray().size() > 0) {
            rl.setVisibility(View.VISIBLE);
            player.setVisibility(View.VISIBLE);
            img_voice.setVisibility(View.VISIBLE);
            head_banner.setVisibility(View.GONE);
            tv_number.setVisibility(View.GONE);
        } else if (!TextUtils.isEmpty(dtobean.getVideoUrl())) {
            player.setVisibility(View.VISIBLE);
            img_voice.setVisibility(View.VISIBLE);
            head_banner.setVisibility(View.GONE);
            tv_number.setVisibility(View.GONE);
            rl.setVisibility(View.GONE);
        } else {
            player.setVisibility(View.GONE);
            img_voice.setVisibility(View.GONE);
            head_banner.setVisibility(View.VISIBLE);
            tv_number.setVisibility(View.VISIBLE);
            rl.setVisibility(View.GONE);
        }

        // Banner pages are set only when images exist. A single image turns off looping and hides
        // the page counter.
        if (commodityDtoBean.getImageArray() != null && commodityDtoBean.getImageArray().size() > 0) {
            mImageArray = commodityDtoBean.getImageArray();
            head_banner.setPointViewVisible(false);
            if (mImageArray.size() < 2) {
                head_banner.setCanLoop(false);
                tv_number.setVisibility(View.GONE);
            }
            head_banner.setPages(mCBViewHolderCreator, mImageArray);
        }

        // The price line depends on the user type. When the lowest and highest prices match, a
        // single price shows; otherwise a lowest-highest range shows. Advanced-VIP products and
        // regular users see the normal prices, while partners see the share prices, using the
        // share highest price when the normal lowest and highest match. A retail price of zero or
        // less hides the whole price block view2.
        if (dtobean.getRetailPrice() > 0) {
            now_money.setText(DecimaStringFormat.DecimaTFormat("" + dtobean.getRetailPrice()));
            if (dtobean.isAdvancedVIP()) {
                if (dtobean.getLowestPrice() == dtobean.getHighestPrice()) {
                    now_money.setText(DecimaStringFormat.DecimaTFormat("" + dtobean.getLowestPrice()));
                } else {
                    now_money.setText(DecimaStringFormat.DecimaTFormat("" + dtobean.getLowestPrice()) + "-" + DecimaStringFormat.DecimaTFormat("" + dtobean.getHighestPrice()));
                }
            } else if (TextUtils.isEmpty(levelStr)) {//普通用户
                if (dtobean.getLowestPrice() == dtobean.getHighestPrice()) {
                    now_money.setText(DecimaStringFormat.DecimaTFormat("" + dtobean.getLowestPrice()));
                } else {
                    now_money.setText(DecimaStringFormat.DecimaTFormat("" + dtobean.getLowestPrice()) + "-" + DecimaStringFormat.DecimaTFormat("" + dtobean.getHighestPrice()));
                }
            } else {//合伙人用户
                if (dtobean.getLowestPrice() == dtobean.getHighestPrice()) {
                    now_money.setText(DecimaStringFormat.DecimaTFormat("" + dtobean.getShareHighestPrice()));
                } else {
                    now_money.setText(DecimaStringFormat.DecimaTFormat("" + dtobean.getShareLowestPrice()) + "-" + DecimaStringFormat.DecimaTFormat("" + dtobean.getShareHighestPrice()));
                }
            }
            old_money.setText("￥" + DecimaStringFormat.DecimaTFormat("" + dtobean.getVirtualPrice()));
        } else {
            view2.setVisibility(View.GONE);
        }
        if (commodityDtoBean.isBuyOneGetOne()) {
            ll_getOne.setVisibility(View.VISIBLE);
        } else {
            ll_getOne.setVisibility(View.GONE);
        }

        // The product counts as on sale when its retail price is below its virtual price.
        boolean isSale = commodityDtoBean.getRetailPrice() < commodityDtoBean.getVirtualPrice();

        // The discount is shown in tenths, as used with the 折 label: retail / virtual × 10, so 80
        // / 100 × 10 = 8.0 before formatting. Regular users see it only when the product is on
        // sale. Partners always see it, computed from retail minus profit, so (80 − 20) / 100 × 10
        // = 6.0.
        if (commodityDtoBean.getRetailPrice() > 0 && commodityDtoBean.getVirtualPrice() > 0) {
            if (TextUtils.isEmpty(levelStr)) {//普通用户
                if (isSale) {
                    old_money.setVisibility(View.VISIBLE);
                    double discount = (commodityDtoBean.getRetailPrice() / commodityDtoBean.getVirtualPrice() * 10);
                    tv_discount.setText(DecimaStringFormat.DecimaFirstFormat(discount + "") + "折");
                }
            } else {//合伙人用户
                old_money.setVisibility(View.VISIBLE);
                double discount = ((commodityDtoBean.getRetailPrice() - commodityDtoBean.getProfit()) / commodityDtoBean.getVirtualPrice() * 10);
                tv_discount.setText(DecimaStringFormat.DecimaFirstFormat(discount + "") + "折");
            }
        } else {
            // If either price is zero or less, the old price and the discount both hide.
            old_money.setVisibility(View.GONE);
            tv_discount.setVisibility(View.GONE);
        }

        // An empty promotion end time hides the countdown row. Otherwise GoodsDateUtil works out
        // the time left until that end, and the countdown view starts from it.
        String endTime = commodityDtoBean.getCurrentPromotionEndTime();
        if (TextUtils.isEmpty(endTime)) {
            ll_Sale.setVisibility(View.GONE);
        } else {
            ll_Sale.setVisibility(View.VISIBLE);
            int times = GoodsDateUtil.calLastedTime(GoodsDateUtil.strToDateLong(endTime));
            mCvCountdownViewTest.start(times);
        }

        // The seller card shows only when seller info is present, with the seller's head image
        // loaded as a 40dp circle.
        if (mSellerInfoDtoBean != null) {//所属经销商
            seller_container.setVisibility(View.VISIBLE);
            seller_name.setText(mSellerInfoDtoBean.getShopName());
            store_name.setText("在售商品" + mCommodityDetailBean.getResult().getCommodityCount() + "件");
            QiNiuImageUtils.setUrl(mSellerInfoDtoBean.getHeadImage());
            ImageLoader.loadCircleImage(getApplicationContext(), QiNiuImageUtils.setUrl(mSellerInfoDtoBean.getHeadImage(), DensityUtils.dip2px(40), DensityUtils.dip2px(40)), seller_image, DensityUtils.dip2px(40), DensityUtils.dip2px(40));
        }
        tv_goods_tip.setText(commodityDtoBean.getCommodityName());
        tv_goods_content.setText(dtobean.getTips());

        // The tag line hides when there is no tag, express or no-delivery time. Otherwise it joins
        // the product tags with " · ", adds up to the first two express names and then the
        // no-delivery time, separated by four spaces. For example, tag "A,B", express "X,Y,Z" and
        // time "T" give "A · B    默认快递:X,Y    不发货时间:T". No-shipping areas appear only in the
        // dialog.
        if (TextUtils.isEmpty(dtobean.getTag()) && TextUtils.isEmpty(s_express) && TextUtils.isEmpty(s_nodeliverytime)) {
            ll_discount.setVisibility(View.GONE);
            view10.setVisibility(View.GONE);
        } else {
            ll_discount.setVisibility(View.VISIBLE);
            view10.setVisibility(View.VISIBLE);
            String tags, dexpress, dnodetm;
            tags = "";
            dexpress = "";
            dnodetm = "";
            if (!TextUtils.isEmpty(dtobean.getTag()) && dtobean.getTag().contains(",")) {
                String[] str = dtobean.getTag().split(",");
                int len = str.length;
                for (int i = 0; i < len; i++) {
                    if (i == 0) {
                        tags = str[i];
                    } else {
                        tags += " · " + str[i];
                    }
                }
            } else if (!TextUtils.isEmpty(dtobean.getTag())) {
                tags = dtobean.getTag();
            }
            if (!TextUtils.isEmpty(tags)) {
                tags += "    ";
            }

            if (!TextUtils.isEmpty(s_express)) {
                if (s_express.contains(",")) {
                    String[] str = s_express.split(",");
                    int len = str.length;
                    for (int i = 0; i < len; i++) {
                        if (i == 0) {
                            dexpress = str[i];
                        } else {
                            dexpress += "," + str[i];
                        }
                        if (i == 1) {
                            break;//只取两个快递信息
                        }

                    }
                } else {
                    dexpress = s_express;
                }
            }
            if (!TextUtils.isEmpty(dexpress)) {
                tags += "默认快递:" + dexpress + "    ";
            }

            if (!TextUtils.isEmpty(s_nodeliverytime)) {
                tags += "不发货时间:" + s_nodeliverytime;
            }
            tv_discount_tag.setText(tags);
        }

        // Description pictures arrive as a JSON string that Gson parses into GoodsPicBean items. A
        // parsed empty list hides the header and list, and when the string itself is empty their
        // visibility is not changed here.
        String str = dtobean.getCommodityDescArrayStr();
        Gson gson = new Gson();
        if (!TextUtils.isEmpty(str)) {
            picList = gson.fromJson(str, new TypeToken<List<GoodsPicBean>>() {
            }.getType());
            if (picList.size() > 0) {
                tv_goods_detail.setVisibility(View.VISIBLE);
                rv_picture.setVisibility(View.VISIBLE);
                picAdapter.setData(picList);
            } else {
                tv_goods_detail.setVisibility(View.GONE);
                rv_picture.setVisibility(View.GONE);
            }
        }

        // Missing or empty related goods hide the grid and its divider line.
        mOtherList = mCommodityDetailBean.getResult().getOtherList();

        if (mOtherList != null && mOtherList.size() > 0) {
            mOtherAdapter.setData(mOtherList);
        } else {
            rv_relative.setVisibility(View.GONE);
            line2.setVisibility(View.GONE);
        }
        // Both scroll containers are reset to the top after rebinding.
        refreshLayout.scrollTo(0, 0);
        title_scroll.scrollBy(0, 0);
        // Regular users get the cart and buy buttons, with the store and collect entries hidden.
        if (TextUtils.isEmpty(levelStr)) {
            tv_add_car.setVisibility(View.VISIBLE);
            tv_buy.setVisibility(View.VISIBLE);
            llStore.setVisibility(View.GONE);
            ll_collect.setVisibility(View.GONE);
        }
        // Zero stock overrides the step above: the sold-out label shows, and both the cart and buy
        // buttons hide.
        totalStock = commodityDtoBean.getTotalStock();
        if (commodityDtoBean.getTotalStock() < 1) {
            tv_GoodsOver.setVisibility(View.VISIBLE);
            tv_add_car.setVisibility(View.GONE);
            tv_buy.setVisibility(View.GONE);
        }
    }

    private void startVideo() {
        // Toasts and returns when the player has no URL map or its current URL is empty.
        if (player.urlMap == null || TextUtils.isEmpty(JZUtils.getCurrentUrlFromMap(player.urlMap, player.currentUrlMapIndex))) {
            Toast.makeText(MyApplication.getContext(), getResources().getString(R.string.no_url), Toast.LENGTH_SHORT).show();
            return;
        }
        // 0: normal state, 7: error state
        if (player.currentState == 0 || player.currentState == 7) {
            // Remote URLs on a connection that is not Wi-Fi show the player's Wi-Fi prompt first,
            // unless that prompt was already shown. URLs starting with file or / skip this check.
            if (!JZUtils.getCurrentUrlFromMap(player.urlMap, player.currentUrlMapIndex).startsWith("file")
                    && !JZUtils.getCurrentUrlFromMap(player.urlMap, player.currentUrlMapIndex).startsWith("/")
                    && !JZUtils.isWifiConnected(MyApplication.getContext()) && !JZVideoPlayer.WIFI_TIP_DIALOG_SHOWED) {
                player.showWifiDialog(0);
                return;
            }
            player.startVideo();
            // currentState is read after player.startVideo() returns, so the event code is 1 only
            // if the player is in state 7 at that point, and 0 otherwise.
            player.onEvent(player.currentState == 7 ? 1 : 0);
        }
    }


    //初始化头部Banner
    private void initHeadBanner() {
        //初始化头部轮播的点
        head_banner.setPageIndicator(new int[]{R.drawable.dot_disable, R.drawable.dot_master_color});
        // Tapping a banner page opens the photo viewer on that image, as long as image URLs were
        // loaded.
        head_banner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (mImageArray != null && mImageArray.size() > 0)
                    PhotoViewActivityV3.start(ShopProductDetailActivity.this, mImageArray, position);
            }
        });
        head_banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Writes a 1-based counter; page index 2 of 5 images shows "3/5". It reads
                // mImageArray, which bindDataToView sets together with the pages.
                tv_number.setText((i + 1) + "/" + mImageArray.size());
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // The dot indicator is hidden and pages turn with a 500 ms scroll animation.
        head_banner.setPointViewVisible(false).setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .setScrollDuration(500);
        mCBViewHolderCreator = new CBViewHolderCreator() {
            @Override
            public Object createHolder() {
                BannerShopProductHolder holder = new BannerShopProductHolder();
                holder.setOnHWListener(new BannerShopProductHolder.OnHWListener() {

                    @Override
                    public void gethw(double rate) {
                        // Only the first holder to report while isclothes is still true sizes the
                        // header. The rate is capped at 1.5, so a rate of 2.0 on a 1080-pixel
                        // screen gives 1620 pixels. The flag is then cleared so later reports
                        // change nothing.
                        if (isclothes) {
                            isclothes = false;
                            double k = rate;
                            if (rate > 1.5) {
                                k = 1.5;
                            }
                            setViewHeight(false, k);
                        }

                    }
                });
                return holder;
            }
        };
        // The banner turns automatically every 7000 ms until onDestroy stops it.
        head_banner.startTurning(7000);
    }

    public static void starActivity(Context context, int id, String proxyId) {
        // Launches the page for a product id and adds proxyId as an extra. getPresenter reads
        // isclothes with a default of false, so this variant never asks for image-ratio sizing.
        Intent intent = new Intent();
        intent.setClass(context, ShopProductDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("proxyId", proxyId);
        context.startActivity(intent);
    }

    public static void starActivity(Context context, int id, boolean isclothes) {
        // Variant that passes isclothes. true makes the header height follow the first banner
        // image's ratio instead of a square.
        Intent intent = new Intent();
        intent.setClass(context, ShopProductDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("isclothes", isclothes);
        context.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases all video players, input-method focus and banner auto-turning. The music stream
        // is unmuted only when streamMuted shows that this page muted it.
        JZVideoPlayer.releaseAllVideos();
        CleanLeakInputUtils.releaseInputMethodManagerFocus(this);
        head_banner.stopTurning();
        mCBViewHolderCreator = null;
        if (streamMuted) {
            audioManager.setStreamMute(AudioManager.STREAM_MUSIC, false);
            streamMuted = false;
        }

    }

    /**
     * true means the music stream is meant to be muted. It starts as true, so the header video
     * begins silent.
     */
    private boolean isNoneVoice = true;
    /**
     * true only while this page has the music stream muted, so onDestroy undoes only a mute this
     * page applied.
     */
    private boolean streamMuted = false;
    /**
     * No-shipping areas joined with commas by bindDataToView. Once it is non-empty, setHashMapView
     * adds the no-shipping-area row.
     */
    private String s_noshippedadd = "";

    @Override
    public void onClick(View view) {
        // Many actions here first release video playback and send logged-out users to
        // UserLoginActivity with the enter and exit animation.
        switch (view.getId()) {
            case R.id.back_this:
                finish();
                break;
            case R.id.img_voice:
                // Each tap flips isNoneVoice and sets the mute and icon to match. streamMuted
                // follows it, so a mute left on at exit is undone in onDestroy.
                if (isNoneVoice) {
                    audioManager.setStreamMute(AudioManager.STREAM_MUSIC, false);
                    img_voice.setImageResource(R.drawable.icon_voice);
                } else {
                    audioManager.setStreamMute(AudioManager.STREAM_MUSIC, true);
                    img_voice.setImageResource(R.drawable.icon_voicenone);
                }
                isNoneVoice = !isNoneVoice;
                streamMuted = isNoneVoice;
                break;
            case R.id.ll_collect:
                JZVideoPlayer.releaseAllVideos();
                if (MyApplication.ISLOGIN) {
                    // Collect does nothing when stock is below 1.
                    if (totalStock < 1) {
                        return;
                    }
                    addCollection();
                } else {
                    UserLoginActivity.starActivity(ShopProductDetailActivity.this);
                    overridePendingTransition(R.anim.activity_enter_anim, R.anim.activity_exit);
                }
                break;
            case R.id.tv_buy:
                JZVideoPlayer.releaseAllVideos();
                if (MyApplication.ISLOGIN) {
                    // Buy sets doType to 1 so a regular user's confirmation goes to checkout, and
                    // resets buyType and isGroupBuy to 0 before the stock check.
                    doType = 1;
                    buyType = 0;
                    isGroupBuy = 0;
                    if (totalStock < 1) {
                        return;
                    }
                    showSkuDialog(1);
                } else {
                    UserLoginActivity.starActivity(ShopProductDetailActivity.this);
                    overridePendingTransition(R.anim.activity_enter_anim, R.anim.activity_exit);
                }
                break;
            case R.id.ll_service:
                JZVideoPlayer.releaseAllVideos();
                if (MyApplication.ISLOGIN) {
                    sendGoodsMessage();
                } else {
                    UserLoginActivity.starActivity(ShopProductDetailActivity.this);
                    overridePendingTransition(R.anim.activity_enter_anim, R.anim.activity_exit);
                }
                break;
            case R.id.img_share:
                JZVideoPlayer.releaseAllVideos();
                // Share needs loaded data. A logged-in user with no user info in memory first
                // refetches it, and on success that path opens the share dialog.
                if (commodityDtoBean == null) {
                    ToastUtils.s("数据加载失败");
                    return;
                }
                if (MyApplication.ISLOGIN) {
                    if (MyApplication.getInstance().mUserInfo == null) {
                        Log.i("mylog", "重新登陆");
                        obtainUserinfo();
                    } else {
                        showShareDialog();
                    }
                } else {
                    UserLoginActivity.starActivity(ShopProductDetailActivity.this);
                    overridePendingTransition(R.anim.activity_enter_anim, R.anim.activity_exit);
                }
                break;
            case R.id.ll_share:
                JZVideoPlayer.releaseAllVideos();
                if (MyApplication.ISLOGIN) {
                    if (commodityDtoBean == null) {
                        ToastUtils.s("数据加载失败");
                        return;
                    }
                    if (totalStock < 1) {
                        ToastUtils.s("商品已售罄哦!");
                        return;
                    }
                    // buyType -1 marks the share path, so onEvent and onActivityResult do not
                    // reopen the SKU dialog. Level-"2" partners and users already added as agents
                    // share directly; everyone else sends the agent request first.
                    buyType = -1;
                    if ("2".equals(levelStr)) {//合伙人
                        showShareDialog();
                    } else if (isproxy) {
                        showShareDialog();
                    } else {
                        addAgentRepertory();
                    }
                } else {
                    UserLoginActivity.starActivity(ShopProductDetailActivity.this);
                    overridePendingTransition(R.anim.activity_enter_anim, R.anim.activity_exit);
                }
                break;
            case R.id.seller_container:
                // Opens the supplier page only when seller info was loaded, passing the seller id
                // and the commodity id.
                if (mSellerInfoDtoBean != null)
                    SupplierBrandActivity.startActivity(this, mSellerInfoDtoBean.getId(), commodityDtoBean.getId() + "");
                break;
            case R.id.tv_add_car:
                JZVideoPlayer.releaseAllVideos();
                if (MyApplication.ISLOGIN) {
                    // Add-to-cart sets doType to 0 and leaves buyType as it was, then opens the
                    // dialog with show type 2.
                    doType = 0;
                    if (totalStock < 1) {
                        return;
                    }
                    showSkuDialog(2);
                } else {
                    UserLoginActivity.starActivity(ShopProductDetailActivity.this);
                    overridePendingTransition(R.anim.activity_enter_anim, R.anim.activity_exit);
                }
                break;
            case R.id.ll_buy_car:
                JZVideoPlayer.releaseAllVideos();
                if (MyApplication.ISLOGIN) {
                    ShoppingCarActivity.starActivity(ShopProductDetailActivity.this);
                } else {
                    UserLoginActivity.starActivity(ShopProductDetailActivity.this);
                    overridePendingTransition(R.anim.activity_enter_anim, R.anim.activity_exit);
                }
                break;
            case R.id.look_image:
                onClickLookImage();
                break;
            case R.id.look_video:
                onClikcLookVideo();
                break;
            case R.id.ll_discount:
                // The tag dialog rows are built on the first tap. After that, taps just show the
                // existing dialog.
                if (isHasSetMap) {
                    mDiscountTagDialog.showDialog();
                } else {
                    setHashMapView();
                }
                break;
            case R.id.ll_evaluation:
                GoodsEvaluateActivity.starActivity(this, evluationId, productType);
                break;
            case R.id.img_close:
                mDiscountTagDialog.cancelDialog();
                break;
            case R.id.tv_comfirm:
                // Opens the address picker with request code 1006. Its result arrives in
                // onActivityResult, which may reopen the SKU dialog.
                startActivityForResult(MyShoppAddressActivity.starActivity(this), 1006);
                break;
            case R.id.llStore:
                // Opens the user's own store page, using the user id stored in Hawk under userid.
                AgentCommodityStoreActivity.startSelfActivity(this, (Integer) Hawk.get("userid"), false);
                break;
            case R.id.ll_agent:
                // The agent action refuses sold-out products with a toast before sending the agent
                // request.
                if (totalStock < 1) {
                    ToastUtils.s("商品已售罄哦!");
                    return;
                }

                addAgentRepertory();
                break;
            default:
                break;
        }
    }

    /**
     * Returns the detail header's on-screen y in pixels, which the scroll listener turns into a
     * content offset.
     */
    private int getDetailY() {
        int[] t = new int[2];
        tv_goods_detail.getLocationOnScreen(t);
        return t[1];
    }

    /**
     * Keys are the product tags split on commas, followed by the express, no-delivery time and
     * no-shipping labels when their values are set. Each key becomes a row showing the key and its
     * tagAllMap text. With no keys nothing shows and isHasSetMap stays false, so the next tap
     * tries again.
     */
    private void setHashMapView() {
        // Old rows are removed first, so the rows are not doubled if this runs again.
        mDiscountTagDialog.ll_tags_list.removeAllViews();
        List<String> keys = new ArrayList<>();
        if (!TextUtils.isEmpty(dtobean.getTag())) {
            String[] tagstr = dtobean.getTag().split(",");
            for (String str : tagstr) {
                keys.add(str);
            }
        }
        if (!TextUtils.isEmpty(s_express)) {

            keys.add("默认快递");
        }
        if (!TextUtils.isEmpty(s_nodeliverytime)) {

            keys.add("不发货时间");
        }
        if (!TextUtils.isEmpty(s_noshippedadd)) {
            keys.add("不发货地区");
        }


        if (keys.size() > 0) {
            for (int i = 0; i < keys.size(); i++) {
                View t = LayoutInflater.from(ShopProductDetailActivity.this).inflate(R.layout.item_discount_tag, null);
                TextView tv_tagName = (TextView) t.findViewById(R.id.tv_tagName);
                TextView tv_tagDetail = (TextView) t.findViewById(R.id.tv_tagDetail);
                tv_tagName.setText(keys.get(i));
                tv_tagDetail.setText("" + tagAllMap.get(keys.get(i)));
                mDiscountTagDialog.ll_tags_list.addView(t);
            }
            mDiscountTagDialog.showDialog();
            isHasSetMap = true;
        }
    }

    /**
     * Shows a confirm dialog with the fixed service number and places a call on confirm. On API 23
     * and above, the CALL_PHONE runtime permission is requested first, and the call happens only
     * in the granted callback. Below 23 the call intent is started directly.
     */
    private void sendGoodsMessage() {
        final CustomDialog dialog = new CustomDialog(this);
        dialog.setHintText("4000000000").setTitle("").setLeftButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        }).setRightButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (Build.VERSION.SDK_INT >= 23) {
                    AndPermission.with(ShopProductDetailActivity.this).permission(Manifest.permission.CALL_PHONE).onGranted(new Action() {
                        @Override
                        public void onAction(List<String> permissions) {
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_CALL);
                            intent.setData(Uri.parse("tel:" + "4000000000"));
                            startActivity(intent);
                        }
                    }).start();
                } else {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_CALL);
                    intent.setData(Uri.parse("tel:" + "4000000000"));
                    startActivity(intent);
                }
            }
        }).show();
    }

    /**
     * Posts the SKU id, proxyId and count to the cart API with a progress indicator. On success it
     * posts a sticky event with code 670 and adds the count to the persisted cart total, so 3 in
     * the cart plus 2 gives 5. On failure it toasts the server's message.
     */
    private void addShoppCar(final ProductBean productBean) {
        Api.getShopServiceIml().AddShoppCar(productBean.getSku().id, null,
                proxyId, productBean.goodsNum, new ProgressSubscriber<>(true, this, new SubscriberOnNextListener<NoneDataBean>() {
                    @Override
                    public void onNext(NoneDataBean data) {
                        if (data.isSuccess()) {
                            ToastUtils.s("成功加入购物车!");
                            EventBus.getDefault().postSticky(new MessageEvent<>(670));
                            shoppingNum = shoppingNum + productBean.goodsNum;
                            Hawk.put("shoppingNum", shoppingNum);
                        } else {
                            ToastUtils.s((String) data.getError().get("message"));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }
                ));
    }

    /**
     * Sends the add or cancel request according to hasCollect, with the token, type 1 and the
     * product id. The label, icon and hasCollect change only when the response reports success, so
     * a failed request leaves the old state.
     */
    private void addCollection() {
        if (!hasCollect) {
            Api.getShopServiceIml().AddCollection(MyApplication.Token, 1, id, new ProgressSubscriber<>(this, new SubscriberOnNextListener<NoneDataBean>() {
                        @Override
                        public void onNext(NoneDataBean data) {
                            if (data.isSuccess()) {
                                ToastUtils.s("收藏成功");
                                tv_collect.setText("已收藏");
                                img_collect.setImageResource(R.drawable.soucang_guanzhu_click);
                                hasCollect = true;
                            }
                        }
                    }
            ));
        } else {
            Api.getShopServiceIml().CancelCollection(MyApplication.Token, 1, id, new ProgressSubscriber<>(this, new SubscriberOnNextListener<NoneDataBean>() {
                        @Override
                        public void onNext(NoneDataBean data) {
                            if (data.isSuccess()) {
                                tv_collect.setText("收藏");
                                img_collect.setImageResource(R.drawable.soucang_normal);
                                hasCollect = false;
                            }
                        }
                    }
            ));
        }
    }

    /**
     * Switches the header to images: it stops all video, highlights the image button, and shows
     * the banner and counter in place of the player.
     */
    private void onClickLookImage() {
        JZVideoPlayer.releaseAllVideos();
        changeButtonView(look_image, look_video);
        player.setVisibility(View.GONE);
        head_banner.setVisibility(View.VISIBLE);
        tv_number.setVisibility(View.VISIBLE);
    }

    /**
     * Switches back to the player only when a video URL was loaded. Playback is not restarted
     * here.
     */
    private void onClikcLookVideo() {
        if (!TextUtils.isEmpty(mVideoUrl)) {
            changeButtonView(look_video, look_image);
            player.setVisibility(View.VISIBLE);
            head_banner.setVisibility(View.GONE);
            tv_number.setVisibility(View.GONE);
        } else {
            ToastUtils.s("暂无提供视频");
        }
    }

    /**
     * The first view gets the selected style and the second the normal style. The video button
     * also gets a left square icon, white when it is selected and black when it is not, sized to
     * the drawable's minimum bounds so setCompoundDrawables can draw it.
     */
    private void changeButtonView(TextView textView, TextView textView2) {
        textView.setTextColor(getResources().getColor(R.color.white));
        textView.setBackgroundResource(R.drawable.button_28cfc7_bg);
        textView2.setTextColor(getResources().getColor(R.color.info_text));
        textView2.setBackgroundResource(R.drawable.white_bg);
        Drawable drawable_right;
        if (textView == look_video) {
            drawable_right = ContextCompat.getDrawable(ShopProductDetailActivity.this, R.drawable.white_square);
            drawable_right.setBounds(0, 0, drawable_right.getMinimumWidth(), drawable_right.getMinimumHeight());
            textView.setCompoundDrawables(drawable_right, null, null, null);
        } else if (textView2 == look_video) {
            drawable_right = ContextCompat.getDrawable(ShopProductDetailActivity.this, R.drawable.black_square);
            drawable_right.setBounds(0, 0, drawable_right.getMinimumWidth(), drawable_right.getMinimumHeight());
            textView2.setCompoundDrawables(drawable_right, null, null, null);
        }
    }

    /**
     * Sets the header container's height from the screen width and stores it in imgHeight. A video
     * gives width × 4 / 3 in integer math (1080 → 1440). A ratio gives width × ishw (1080 × 1.5 →
     * 1620). -1 without a video gives a square.
     */
    private int setViewHeight(boolean isVideo, double ishw) {
        imgWidth = DensityUtils.getScreenW();
        if (isVideo) {
            imgHeight = imgWidth * 4 / 3;
        } else {
            if (ishw != -1) {
                imgHeight = (int) (imgWidth * ishw);
            } else {
                imgHeight = imgWidth;
            }
        }
        Log.i("mylog", imgHeight + "hw" + imgWidth);
        ViewGroup.LayoutParams layoutParams = goods_view.getLayoutParams();
        layoutParams.height = imgHeight;
        goods_view.setLayoutParams(layoutParams);
        return imgHeight;
    }

    /**
     * Sends the agent request only while isproxy is false. Success sets isproxy and relabels the
     * share button, so the next share tap opens the share dialog; failure toasts the server's
     * message.
     */
    private void addAgentRepertory() {
        if (!isproxy) {
            Api.getShopServiceIml().AddAgentProxy(id + "", new ProgressSubscriber(false, this, new SubscriberOnNextListener<NoneDataBean>() {
                @Override
                public void onNext(NoneDataBean data) {
                    if (data.isSuccess()) {
                        isproxy = true;
                        tv_share.setText("去推广");
                    } else {
                        LinkedTreeMap<String, Object> error = data.getError();
                        ToastUtils.s((String) error.get("message"));
                    }
                }
            }));
        }
    }

    /**
     * Refetches user info. Success stores it in the application and in Hawk, then continues to the
     * share dialog. A failed result clears the login flag and the stored info and opens the login
     * page.
     */
    private void obtainUserinfo() {
        Api.getUserServiceIml().obtainUserInfo(MyApplication.Token, this,
                new ProgressSubscriber<UserInfo>(false, this, new SubscriberOnNextListener<UserInfo>() {
                    @Override
                    public void onNext(UserInfo result) {
                        if (result.isSuccess() && result.getResult() != null) {
                            MyApplication.getInstance().mUserInfo = result;
                            Hawk.put("USER_INFO", result.getResult());
                            showShareDialog();
                        } else {
                            MyApplication.ISLOGIN = false;
                            Hawk.put("USER_INFO", null);
                            Hawk.put("is_login", false);
                            UserLoginActivity.starActivity(ShopProductDetailActivity.this);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }

    /**
     * Builds the H5 share link and shares it as a mini program card with the cover image. Partners
     * put "?fromProxyId=<id>" in the link, and everyone else uses the user id from Hawk. For
     * partner id 42 and product 7 the link is H5_HOST + "?fromProxyId=42#/mallDetails/7/true-42".
     */
    private void showShareDialog() {
        final UserInfo userInfo = MyApplication.getInstance().mUserInfo;
        // Without user info, the refetch runs instead; it calls back here on success.
        if (userInfo == null) {
            obtainUserinfo();
            return;
        }
        String shareurl = "0";
        int userId = 0;
        if (null != userInfo) {
            if (!TextUtils.isEmpty(userInfo.getResult().getProxyLevel())) {
                userId = userInfo.getResult().getId();
                shareurl = "?fromProxyId=" + userId;
            } else {
                userId = (Integer) Hawk.get("userid");
                shareurl = "" + userId;
            }
        } else {
            userId = (Integer) Hawk.get("userid");
            shareurl = "" + userId;
        }
        final String urls;
        urls = AppConfig.H5_HOST + shareurl + "#/mallDetails/" + id + "/true-" + userId;
        // The cover is downloaded on a new thread. Sharing happens in the callback, with the
        // bitmap when the download succeeds and with null when it fails.
        mDownLoadImageService = new DownLoadImageService(this, QiNiuImageUtils.setUrl_qulity(dtobean.getCoverPictureUrl(), 400, 400, 75), new ImageDownLoadCallBack() {
            @Override
            public void onDownLoadSuccess(File file) {

            }

            @Override
            public void onDownLoadSuccess(Bitmap bitmap) {
                UMShareUtils.goToShareMiniProgram(ShopProductDetailActivity.this, urls, dtobean.getCommodityName(), id, userInfo.getResult().getLeaderId(), bitmap);
            }

            @Override
            public void onDownLoadFailed() {
                UMShareUtils.goToShareMiniProgram(ShopProductDetailActivity.this, urls, dtobean.getCommodityName(), id, userInfo.getResult().getLeaderId(), null);
            }
        });
        if (mDownLoadImageService != null)
            new Thread(mDownLoadImageService).start();

    }

    /**
     * Fetches tag explanations and merges each key and value into tagAllMap. Errors are ignored,
     * and tags without an entry then show the text null in the tag dialog.
     */
    private void getTagDictionary() {
        Api.getShopServiceIml().getTagDictionary(new Subscriber<TagDictionBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(TagDictionBean tagDictionBean) {
                if (tagDictionBean.isSuccess()) {
                    if (tagDictionBean.getResult().size() > 0) {
                        for (int i = 0, len = tagDictionBean.getResult().size(); i < len; i++) {
                            tagAllMap.put(tagDictionBean.getResult().get(i).getKey(), tagDictionBean.getResult().get(i).getValue());
                        }
                    }
                }
            }
        });
    }

    @Override
    public boolean isReceiveEvent() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        // Events are handled only while buyType is 1. Code 686 reopens the SKU dialog with show
        // type 3, and any other code is ignored.
        if (buyType != 1) {
            return;
        }
        int num = event.getStateCode();
        switch (num) {
            case 686:
                showSkuDialog(3);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to the share SDK first. Then, whenever buyType is 1, the SKU
        // dialog reopens with show type 3, whatever the request or result code.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (buyType != 1) {
            return;
        }
        showSkuDialog(3);
    }

    @Override
    public void bindMoreDataToView(CommodityAgentBean activityData) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_product_detail;
    }
}
