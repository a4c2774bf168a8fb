/*
 * Shows one seller product with its seller header, rating, like and comment counts, prices, media
 * area, description banner, tips and parameter rows, and handles liking, commenting, sharing,
 * booking and going back. Data comes either from a list item passed in the arguments under "data",
 * which is bound at once with no request, or from a network fetch keyed by the "id" argument and
 * started by an automatic pull-to-refresh. Both binding paths fill the same fields (mId,
 * mSellerId, address, media lists) that the click handlers read later. On back, the like and
 * comment counts are written into the list item at "position" and returned as the activity result.
 */
package com.example.meiyue.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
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
import com.bumptech.glide.Glide;
import com.example.meiyue.R;
import com.example.meiyue.app.AppConfig;
import com.example.meiyue.app.MyApplication;
import com.example.meiyue.app.ShareConfig;
import com.example.meiyue.modle.net.bean.DataBean;
import com.example.meiyue.modle.net.bean.GoodsBean;
import com.example.meiyue.modle.net.bean.NetBaseBeanV2;
import com.example.meiyue.modle.net.bean.SellerIndexBean;
import com.example.meiyue.modle.net.bean.SellerProductDetailBean;
import com.example.meiyue.modle.net.bean.UserInfo;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.example.meiyue.modle.utils.DensityUtils;
import com.example.meiyue.modle.utils.ImageLoader;
import com.example.meiyue.modle.utils.Utils;
import com.example.meiyue.modle.utils.qiniu_image.QiNiuImageUtils;
import com.example.meiyue.view.activity.PhotoViewActivityV3;
import com.example.meiyue.view.activity.PostCommentActivity;
import com.example.meiyue.view.activity.ProductCommentListActivityV2;
import com.example.meiyue.view.activity.SellerDetailFragmentContainerActivity;
import com.example.meiyue.view.activity.WelcomeActivity;
import com.example.meiyue.view.activity.base.BaseFragment;
import com.example.meiyue.view.adapter.CommentAdapterV2;
import com.example.meiyue.view.dialogg.MyselfObtainDialog;
import com.example.meiyue.view.rating_bar.MaterialRatingBar;
import com.example.meiyue.view.short_video.ToastUtils;
import com.example.meiyue.view.video.MYSBannerVideoPlayerStandard;
import com.example.meiyue.view.viewholder.BannerImageHolder;
import com.example.meiyue.view.viewholder.ProductImageBanner;
import com.example.meiyue.widget.ItemProductDescView;
import com.example.meiyue.widget.MZBannerView;
import com.example.meiyue.widget.TitleBarScrollView;
import com.example.meiyue.widget.holder.MZHolderCreator;
import com.example.meiyue.widget.holder.MZViewHolder;
import com.google.gson.Gson;
import com.orhanobut.hawk.Hawk;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.List;

/**
 * Implements View.OnClickListener itself, so one onClick switch on view ids serves every view
 * registered in init, initUser and the two binding methods.
 */
public class SellerProductDetailFragment extends BaseFragment implements View.OnClickListener {
    private View seller_container;
    private View rl;
    private View view7;
    private View view12;
    private View view6;
    private View line1;
    private View line2;
    private View line3;
    private ImageView atn_like;
    private TextView atn_like_num;
    private ImageView atn_comment;
    private TextView atn_comment_num;
    private ImageView seller_image;
    private RelativeLayout view1;
    private TextView mBtnBook;
    private TextView seller_name;
    private MaterialRatingBar rating_bar;
    private TextView store_name;
    private TextView distance;
    private View add;
    private View line4;
    private View view8;
    private TextView look_video;
    private TextView look_image;
    private MYSBannerVideoPlayerStandard player;
    private TextView now_money;
    private TextView old_money;
    private TextView look_more_comment;
    private TextView view4;
    private TextView tips;
    private TextView goods_name;
    private TextView discount;
    private ImageView share;
    private TextView product_name;
    private LinearLayout product_info_container;
    private RecyclerView comment_rv;
    private RelativeLayout product_detail;
    private TitleBarScrollView title_scroll;
    private SmartRefreshLayout refreshLayout;
    private ImageView back_this;
    private ConvenientBanner head_banner;
    private RelativeLayout title_bar;
    private MZBannerView product_banner;
    /**
     * Stays false until the first binding or refresh sets it. The scroll listener does nothing
     * while it is false, so the title bar keeps its layout colour until data arrives.
     */
    private boolean isFirstNet = false;
    private Activity mActivity;
    /**
     * Pixel sizes converted from dp when the field is initialised, using the application context.
     * Their difference is the scroll distance over which the title bar fades from clear to opaque
     * white in initScollView.
     */
    int headerHeight = DensityUtils.dip2px(MyApplication.getContext(), 150);
    int minHeaderHeight = DensityUtils.dip2px(MyApplication.getContext(), 50);
    /**
     * Zero until a binding runs. The seller_container click is ignored while it is zero.
     */
    private int mSellerId = 0;
    /**
     * True only when the logged-in user's id equals the product's seller id. initUser sets it, and
     * the drop-off branch in both bindings reads it. It keeps its previous value when nobody is
     * logged in or no user info is stored.
     */
    private boolean mIsUser = false;
    private CommentAdapterV2 mCommentAdapterV2;
    private int mCommodityTypeId = 0;
    /**
     * Distance in kilometres kept as a string, because clickBook parses it again to build the
     * dialog text.
     */
    private String mDistanceValue;
    private List<String> mImageArray;
    private List<String> mCommodityDescArray;
    /**
     * Video key without host. When it is non-empty, auto-start in onResume and setUserVisibleHint
     * is enabled and the video tab can be chosen.
     */
    private String mVideoUrl;
    /**
     * Cover image URL for the player. The share click also uses it as the thumbnail when there are
     * no banner images. It stays null when the product has no video.
     */
    private String mImageUrl;
    private String mFullAddress;
    private String mContactNumber;
    private String mShopName;
    private double mLat;
    private double mLng;
    /**
     * Decides whether beLike sends an add or a remove request. It flips only after the server
     * reports success, and getData copies it back into the list item.
     */
    private boolean mHasLike;
    /**
     * Commodity id, taken from the "id" argument or from the list item. It is used for the detail
     * request, likes, comments, booking and the share URL.
     */
    private int mId;
    private LinearLayout ll_like;
    private LinearLayout ll_comment;

    private CBViewHolderCreator mCBViewHolderCreator;

    private MZHolderCreator mHolderCreator;
    private View mView;
    /**
     * Index into the "list" argument that getData updates and returns as "position".
     */
    private int mPosition;

    @Override
    public int getLayoutID() {
        return R.layout.frag_seller_product_detail;
    }

    /**
     * Finds every view, registers click listeners and prepares the scroll listener, both banners
     * and the comment list. It loads no data. The banner holder creators built here must exist
     * before either bindDataToView calls setPages.
     */
    @Override
    protected void init(View view) {
        mView = view;
        seller_container = view.findViewById(R.id.seller_container);
        seller_container.setOnClickListener(this);
        rl = view.findViewById(R.id.rl);
        view7 = view.findViewById(R.id.view7);
        view12 = view.findViewById(R.id.view12);
        view6 = view.findViewById(R.id.view6);
        line1 = view.findViewById(R.id.line1);
        line2 = view.findViewById(R.id.line2);
        line3 = view.findViewById(R.id.line3);
        atn_like = (ImageView) view.findViewById(R.id.atn_like);
        atn_like_num = (TextView) view.findViewById(R.id.atn_like_num);
        ll_like = (LinearLayout) view.findViewById(R.id.ll_like);
        atn_comment = (ImageView) view.findViewById(R.id.atn_comment);
        atn_comment_num = (TextView) view.findViewById(R.id.atn_comment_num);
        ll_comment = (LinearLayout) view.findViewById(R.id.ll_comment);
        seller_image = (ImageView) view.findViewById(R.id.seller_image);
        view1 = (RelativeLayout) view.findViewById(R.id.view1);
        mBtnBook = (TextView) view.findViewById(R.id.btn_book);
        seller_name = (TextView) view.findViewById(R.id.seller_name);
        rating_bar = (MaterialRatingBar) view.findViewById(R.id.rating_bar);
        store_name = (TextView) view.findViewById(R.id.store_name);
        distance = (TextView) view.findViewById(R.id.distance);
        add = view.findViewById(R.id.add);
        line4 = view.findViewById(R.id.line4);
        view8 = view.findViewById(R.id.view8);
        look_video = (TextView) view.findViewById(R.id.look_video);
        look_image = (TextView) view.findViewById(R.id.look_image);
        player = (MYSBannerVideoPlayerStandard) view.findViewById(R.id.player);
        now_money = (TextView) view.findViewById(R.id.now_money);
        old_money = (TextView) view.findViewById(R.id.old_money);
        look_more_comment = (TextView) view.findViewById(R.id.look_more_comment);
        view4 = (TextView) view.findViewById(R.id.view4);
        tips = (TextView) view.findViewById(R.id.tips);
        goods_name = (TextView) view.findViewById(R.id.goods_name);
        discount = (TextView) view.findViewById(R.id.discount);
        share = (ImageView) view.findViewById(R.id.share);
        share.setOnClickListener(this);
        product_name = (TextView) view.findViewById(R.id.product_name);
        product_info_container = (LinearLayout) view.findViewById(R.id.product_info_container);
        comment_rv = (RecyclerView) view.findViewById(R.id.comment_rv);
        product_detail = (RelativeLayout) view.findViewById(R.id.product_detail);
        title_scroll = (TitleBarScrollView) view.findViewById(R.id.title_scroll);
        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refreshLayout);
        back_this = (ImageView) view.findViewById(R.id.back_this);
        head_banner = (ConvenientBanner) view.findViewById(R.id.head_banner);
        title_bar = (RelativeLayout) view.findViewById(R.id.title_bar);
        product_banner = (MZBannerView) view.findViewById(R.id.product_banner);
        back_this.setOnClickListener(this);
        // Only pull-to-refresh is used on this page; load-more stays off.
        refreshLayout.setEnableLoadmore(false);
        // setFlags replaces the paint flags with strike-through plus anti-aliasing, so the
        // original price is drawn crossed out.
        old_money.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        old_money.getPaint().setAntiAlias(true);
        ll_comment.setOnClickListener(this);
        ll_like.setOnClickListener(this);
        // The media area's height is the screen width times VIEW_VIDEO_SCALE. For example, a 1080
        // px screen with a scale of 0.5 gives 540 px. The cover image URLs below request the same
        // size.
        view1.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (DensityUtils.getScreenW() * AppConfig.VIEW_VIDEO_SCALE)));
        initScollView();
        initHeadBanner();
        initMzBanner();
        initCommentRv();
        look_more_comment.setOnClickListener(this);
        look_video.setOnClickListener(this);
        look_image.setOnClickListener(this);
        // CENTER_CROP lets the cover fill the player area without letterboxing.
        player.thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
    }

    /**
     * Used only on the "id" path. It installs a refresh listener that fetches the product, then
     * triggers one automatic refresh, and that refresh performs the first load.
     */
    private void initRefresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isFirstNet = true;
                getProductInfo();
            }
        });
        // Posting the call delays autoRefresh until the layout has been attached, so the refresh
        // header can animate and call the listener.
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                refreshLayout.autoRefresh();
            }
        });

    }

    /**
     * Reads the cached coordinates (0.0 when absent) and requests the product detail for mId,
     * sending longitude before latitude. Both the success and the error callbacks stop the refresh
     * spinner. Only success rebinds the views.
     */
    private void getProductInfo() {
        Double lat = Hawk.get("LATITUDE", 0.0);
        Double lng = Hawk.get("LONGITUDE", 0.0);
        // A stored null is sent as a null string instead of failing in toString.
        String latitude = lat == null ? null : lat.toString();
        String longitude = lng == null ? null : lng.toString();
        Api.getUserServiceIml().GetCommodityDetail(MyApplication.Token, mId, longitude, latitude, this, new ProgressSubscriber<SellerProductDetailBean>(false, null, new SubscriberOnNextListener<SellerProductDetailBean>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                closeRefresh();
            }

            @Override
            public void onNext(SellerProductDetailBean bean) {
                closeRefresh();
                bindDataToView(bean);
            }
        }));

    }

    /**
     * Formats with at most one decimal and no trailing zero. For example, 8.5 becomes "8.5", 8.0
     * becomes "8" and 8.57 rounds to "8.6".
     */
    DecimalFormat df = new DecimalFormat("#.#");

    /**
     * Fills the views from the server response. It returns without changes when the call failed or
     * the result is null, and it expects a non-null CommodityDto. Field assignments made here feed
     * the click handlers.
     */
    private void bindDataToView(SellerProductDetailBean bean) {
        SellerProductDetailBean.ResultBean result = bean.getResult();
        if (!bean.isSuccess() || result == null) {
            return;
        }
        SellerProductDetailBean.ResultBean.CommodityDtoBean dto = result.getCommodityDto();
        /**头像*/
        if (!TextUtils.isEmpty(dto.getHeadImage())) {
            ImageLoader.loadCircleImage(mActivity, QiNiuImageUtils.setUrl(dto.getHeadImage(), 50, 50), seller_image, 50, 50);
        }
        // With no reviews the bar shows 10. Otherwise it shows star count times two, so 4 stars
        // gives 8 and 5 stars gives 10, the same as the no-review default.
        if (dto.getEvaluationNumber() == 0) {
            rating_bar.setSecondaryProgress(10);
        } else {
            rating_bar.setSecondaryProgress((dto.getStarNumber()) * 2);
        }
        /**是否已经点赞*/
        mHasLike = dto.isHasLike();
        if (mHasLike) {
            Glide.with(mActivity).load(R.drawable.like_click).into(atn_like);
            atn_like_num.setTextColor(getResources().getColor(R.color.price_color));
        } else {
            Glide.with(mActivity).load(R.drawable.like_normal).into(atn_like);
            atn_like_num.setTextColor(getResources().getColor(R.color.white));
        }
        // Counts are shown as plain integers. beLike and getData parse this text back with
        // Integer.parseInt, so it must stay numeric.
        atn_comment_num.setText(dto.getCommentNumber() + "");
        atn_like_num.setText(dto.getLikeNumber() + "");
        if (!TextUtils.isEmpty(dto.getDistance())) {
            // The server sends kilometres as a string, and a non-numeric value makes parseDouble
            // throw. For example, "0.3" becomes 300 and shows "<500m", "0.75" becomes 750 and
            // shows "750m", and "2.6" becomes 2600 and shows "2km" because the int cast truncates.
            double distance = Double.parseDouble(dto.getDistance()) * 1000;
            if (distance < 500) {
                this.distance.setText("距离<500m");
            } else if (distance < 1000) {
                this.distance.setText("距离" + (int) distance + "m");
            } else {
                this.distance.setText("距离" + (int) (distance / 1000) + "km");
            }
        }
        seller_name.setText(dto.getName());
        store_name.setText(dto.getShopName());
        // Must run before the drop-off block at the end, which reads mIsUser to decide whether to
        // touch the book button.
        initUser(bean.getResult().getCommodityDto().getSellerId());
        // A null or empty evaluation list hides the whole comment section, including its header
        // line and the "more" link.
        if (result.getEvaluationList() == null || result.getEvaluationList().size() <= 0) {
            line1.setVisibility(View.GONE);
            look_more_comment.setVisibility(View.GONE);
            comment_rv.setVisibility(View.GONE);
            view4.setVisibility(View.GONE);
        } else {
            look_more_comment.setVisibility(View.VISIBLE);
            comment_rv.setVisibility(View.VISIBLE);
            view4.setVisibility(View.VISIBLE);
            line1.setVisibility(View.VISIBLE);
            mCommentAdapterV2.setAdapter(result.getEvaluationList());
        }
        /**商品类型*/
        mCommodityTypeId = dto.getCommodityTypeId();
        /**距离*/
        mDistanceValue = dto.getDistance();
        /**卖家ID*/
        mSellerId = dto.getSellerId();
        // The banner is filled only when images exist. Its visibility set here is overridden by
        // the media selection further down.
        if (dto.getImageArray() != null && dto.getImageArray().size() > 0) {
            /**轮播图*/
            mImageArray = dto.getImageArray();
            head_banner.setVisibility(View.VISIBLE);
            head_banner.setPages(mCBViewHolderCreator, mImageArray);
        }
        // The book listener is registered only once data is bound, so taps before any binding do
        // nothing.
        mBtnBook.setOnClickListener(this);
        // Address, phone, shop name and coordinates are kept for the booking dialog in clickBook.
        mFullAddress = result.getCommodityDto().getFullAddress();
        mContactNumber = result.getCommodityDto().getContactNumber();
        mShopName = dto.getShopName();
        mLat = result.getCommodityDto().getLat();
        mLng = result.getCommodityDto().getLng();
        /**
         * 原价和折后价都不为0，
         * 并且原价大于折后价时才显示折扣
         */
        if (dto.getPrice() != 0 && dto.getDiscountPrice() != 0 && dto.getPrice() > dto.getDiscountPrice()) {
            // Shows a discount only when both prices are non-zero and the discount price is lower.
            // For example, a price of 100 and a discount price of 85 give 10 × 0.85 = 8.5, shown
            // as "8.5折".
            float showDis = 10 * (((float) dto.getDiscountPrice()) / dto.getPrice());
            discount.setText(df.format(showDis) + "折");

        }

        /**现价 原价*/
        /**现价和原价都为0，则两者都不显示*/
        if (dto.getDiscountPrice() == 0 && dto.getPrice() == 0) {
            now_money.setVisibility(View.GONE);
            old_money.setVisibility(View.GONE);
        } else if (dto.getDiscountPrice() == 0 && dto.getPrice() != 0) {
            now_money.setVisibility(View.VISIBLE);
            old_money.setVisibility(View.GONE);
            now_money.setText("￥" + Utils.subZeroAndDot(dto.getPrice()));
        } else if (dto.getDiscountPrice() != 0 && dto.getPrice() == 0) {
            /**现价不为0，原价为0，则显示折后价*/
            now_money.setVisibility(View.VISIBLE);
            old_money.setVisibility(View.GONE);
            now_money.setText("￥" + Utils.subZeroAndDot(dto.getDiscountPrice()));
        } else if (dto.getDiscountPrice() != 0 && dto.getPrice() != 0) {
            now_money.setText("￥" + Utils.subZeroAndDot(dto.getDiscountPrice()));
            old_money.setText("￥" + Utils.subZeroAndDot(dto.getPrice()));
        }

        // The description banner and its separators appear only when there are description images.
        // The list is kept so a page tap can open the full-size viewer.
        if (dto.getCommodityDescArray() != null && dto.getCommodityDescArray().size() > 0) {
            /**商品详情界面banner*/
            product_banner.setVisibility(View.VISIBLE);
            view7.setVisibility(View.VISIBLE);
            view12.setVisibility(View.VISIBLE);
            line3.setVisibility(View.VISIBLE);
            view8.setVisibility(View.VISIBLE);
            mCommodityDescArray = dto.getCommodityDescArray();
            product_banner.setPages(dto.getCommodityDescArray(), mHolderCreator);
        } else {
            view7.setVisibility(View.GONE);
            view12.setVisibility(View.GONE);
            line3.setVisibility(View.GONE);
            view8.setVisibility(View.GONE);
            product_banner.setVisibility(View.GONE);
        }

        /**视频*/
        if (!TextUtils.isEmpty(dto.getVideoUrl())) {
            mVideoUrl = dto.getVideoUrl();
            player.setUp(AppConfig.QINIU_HOST_VIDEO + mVideoUrl, JZVideoPlayer.SCREEN_WINDOW_NORMAL, "");
            if (TextUtils.isEmpty(dto.getCoverPictureUrl())) {
                mImageUrl = AppConfig.QINIU_HOST_VIDEO + mVideoUrl + "?vframe/png/offset/1/w/360/h/480";
            } else {
                mImageUrl = QiNiuImageUtils.setWHUrl(dto.getCoverPictureUrl(), DensityUtils.getScreenW(), (int) (DensityUtils.getScreenW() * AppConfig.VIEW_VIDEO_SCALE));
            }
            ImageLoader.loadImageWH(mActivity, mImageUrl, player.thumbImageView, DensityUtils.getScreenW(), (int) (DensityUtils.getScreenW() * AppConfig.VIEW_VIDEO_SCALE));
            // Playback starts automatically only when the fragment is resumed and visible to the
            // user. It is posted so it runs on a later main-thread message, after this binding
            // pass has changed the views.
            if (isResumed() && getUserVisibleHint()) {
                getRootView().post(new Runnable() {
                    @Override
                    public void run() {
                        startVideo();
                    }
                });
            }
        } else {
            player.setVisibility(View.GONE);
        }
        /**判断是否有视频，图片*/
        if (!TextUtils.isEmpty(dto.getVideoUrl()) && dto.getImageArray() != null && dto.getImageArray().size() > 0) {
            /**两者都有，默认显示视频，并出现切换按钮*/
            rl.setVisibility(View.VISIBLE);
            player.setVisibility(View.VISIBLE);
            head_banner.setVisibility(View.GONE);
        } else if (!TextUtils.isEmpty(dto.getVideoUrl())) {
            /**只有视频*/
            player.setVisibility(View.VISIBLE);
            head_banner.setVisibility(View.GONE);
            rl.setVisibility(View.GONE);
        } else {
            /**只有图片*/
            player.setVisibility(View.GONE);
            head_banner.setVisibility(View.VISIBLE);
            rl.setVisibility(View.GONE);
        }

        /**小贴士*/
        if (TextUtils.isEmpty(dto.getTips())) {
            line4.setVisibility(View.GONE);
            view8.setVisibility(View.GONE);
        } else {
            line4.setVisibility(View.VISIBLE);
            view8.setVisibility(View.VISIBLE);
            tips.setText(dto.getTips());
        }
        goods_name.setText(dto.getCommodityName());
        product_name.setText(dto.getCommodityName());
        /**
         * 商品信息
         * [{"Index":1,"KeyName":"dfda","Value":"адсфад"},{"Index":2,"KeyName":"mnvlhf","Value":"fdkhdfkg"}]
         *
         */
        if (TextUtils.isEmpty(dto.getCommodityParameter()) || "[]".equals(dto.getCommodityParameter())) {
            product_info_container.removeAllViews();
            product_detail.setVisibility(View.GONE);
            line2.setVisibility(View.GONE);
            view6.setVisibility(View.GONE);
        } else {
            line2.setVisibility(View.VISIBLE);
            view6.setVisibility(View.VISIBLE);
            product_detail.setVisibility(View.VISIBLE);
            createProductInfoView(dto.getCommodityParameter());
        }

        /**是否已下架*/
        if (dto.isDropOff()) {
            if (!mIsUser) {
                mBtnBook.setVisibility(View.GONE);
            }
            /**已下架*/
            mBtnBook.setText("已下架");
            mBtnBook.setEnabled(false);
            mBtnBook.setBackgroundColor(getResources().getColor(R.color.height_bg_register));
        } else {
            if (!mIsUser) {
                mBtnBook.setVisibility(View.VISIBLE);
            }
            /**预订*/
            mBtnBook.setText("预订");
            mBtnBook.setEnabled(true);
            mBtnBook.setBackgroundColor(getResources().getColor(R.color.price_color));
        }

    }

    /**
     * Starts playback directly (not posted) when a video was bound and the fragment is visible, so
     * returning to this screen resumes video.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!TextUtils.isEmpty(mVideoUrl) && getUserVisibleHint()) {
            startVideo();
        }
    }

    /**
     * Covers pager-style visibility changes. Playback starts only once the fragment is also
     * resumed and has a video key, and the call is posted as in the binding methods.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isResumed() && !TextUtils.isEmpty(mVideoUrl)) {
            getRootView().post(new Runnable() {
                @Override
                public void run() {
                    startVideo();
                }
            });
        }
    }

    /**
     * 启动视频
     */
    private void startVideo() {
        // With no URL set up, shows a toast and does nothing else.
        if (player.urlMap == null
                || TextUtils.isEmpty(JZUtils.getCurrentUrlFromMap(player.urlMap, player.currentUrlMapIndex))) {
            Toast.makeText(MyApplication.getContext(), getResources().getString(R.string.no_url), Toast.LENGTH_SHORT).show();
            return;
        }
        // Acts only from the idle or error state, so a video that is already playing or paused is
        // left alone.
        if (player.currentState == JZVideoPlayer.CURRENT_STATE_NORMAL
                || player.currentState == JZVideoPlayer.CURRENT_STATE_ERROR) {
            // Remote URLs (not starting with "file" or "/") on a non-Wi-Fi connection first show
            // the player's Wi-Fi dialog, unless that dialog has already been shown once.
            if (!JZUtils.getCurrentUrlFromMap(player.urlMap, player.currentUrlMapIndex).startsWith("file")
                    && !JZUtils.getCurrentUrlFromMap(player.urlMap, player.currentUrlMapIndex).startsWith("/")
                    && !JZUtils.isWifiConnected(MyApplication.getContext())
                    && !JZVideoPlayer.WIFI_TIP_DIALOG_SHOWED) {
                player.showWifiDialog(0);
                return;
            }
            player.startVideo();
            // Reads the state after startVideo has returned, and passes 1 if that state is the
            // error state and 0 otherwise.
            player.onEvent(player.currentState == JZVideoPlayer.CURRENT_STATE_ERROR ? 1 : 0);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The activity is kept for image loading, dialogs and drawables, and cleared again in
        // onDetach.
        mActivity = activity;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mActivity = null;
    }

    /**
     * Finishes only an active refresh, so binding on the "data" path, where no refresh runs,
     * leaves the layout untouched.
     */
    private void closeRefresh() {
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
    }

    /**
     * [{"Index":1,"KeyName":"dfda","Value":"адсфад"},{"Index":2,"KeyName":"mnvlhf","Value":"fdkhdfkg"}]
     */
    private void createProductInfoView(String para) {
        // The parameter string is parsed as a JSON array of objects. It must start with
        // "[{" and end with "}]" or nothing is drawn, and the old rows stay in place.
        if (TextUtils.isEmpty(para) || !(para.startsWith("[{") && para.endsWith("}]"))) {
            return;
        }
        product_info_container.removeAllViews();
        // Gson maps each object of the array to GoodsBean, so brackets or "}," inside a KeyName
        // or Value are kept as text.
        Gson gson = new Gson();
        // Malformed JSON that passes the bracket check makes fromJson throw JsonSyntaxException,
        // which propagates to the binding method.
        GoodsBean[] beans = gson.fromJson(para, GoodsBean[].class);
        if (beans == null || beans.length == 0) {
            return;
        }
        for (GoodsBean bean : beans) {
            // Rows are added in the order they appear in the string.
            ItemProductDescView view = new ItemProductDescView(mActivity);
            view.setTitleAndContent(bean);
            product_info_container.addView(view);
        }
    }

    /**
     * Chooses the data source. With a "data" item, it binds immediately and installs a refresh
     * listener without auto-refreshing. With no item, it reads "id" (default 0) and starts the
     * automatic network load. Without arguments nothing is loaded.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        if (bundle.getSerializable("data") != null) {
            refreshLayout.setEnableLoadmore(false);
            refreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshLayout) {
                    isFirstNet = true;
                    getProductInfo();
                }
            });
            // Enables the title bar fade right away, because no refresh will set this flag on this
            // path.
            isFirstNet = true;
            // Remembers which list entry this is, so getData can write the like and comment counts
            // back into it.
            mPosition = bundle.getInt("position", 0);
            bindDataToView((SellerIndexBean.ResultBean.CommodityListBean.ItemsBean) bundle.getSerializable("data"));
        } else {
            mId = bundle.getInt("id", 0);
            initRefresh();
        }

    }

    /**
     * Binds a list item from the arguments, with no request. mId is taken from the item so a later
     * pull-to-refresh fetches the same product. The item carries no comments or tips, so those
     * sections are always hidden here.
     */
    private void bindDataToView(SellerIndexBean.ResultBean.CommodityListBean.ItemsBean bean) {
        mId = bean.getId();
        /**头像*/
        if (!TextUtils.isEmpty(bean.getHeadImage())) {
            ImageLoader.loadCircleImage(mActivity, QiNiuImageUtils.setUrl(bean.getHeadImage(), 50, 50), seller_image, 50, 50);
        }
        if (bean.getEvaluationNumber() == 0) {
            rating_bar.setSecondaryProgress(10);
        } else {
            rating_bar.setSecondaryProgress((bean.getStarNumber()) * 2);
        }
        // Distance arrives as a number in kilometres. For example, 0.75 becomes 750 and shows
        // "750m", and 1.5 becomes 1500 and shows "1km".
        double disrance = bean.getDistance() * 1000;
        if (disrance < 500) {
            this.distance.setText("距离<500m");
        } else if (disrance < 1000) {
            this.distance.setText("距离" + (int) disrance + "m");
        } else {
            this.distance.setText("距离" + (int) (disrance / 1000) + "km");
        }
        /**是否已经点赞*/
        mHasLike = bean.isHasLike();
        if (mHasLike) {
            Glide.with(mActivity).load(R.drawable.like_click).into(atn_like);
            atn_like_num.setTextColor(getResources().getColor(R.color.price_color));

        } else {
            Glide.with(mActivity).load(R.drawable.like_normal).into(atn_like);
            atn_like_num.setTextColor(getResources().getColor(R.color.white));
        }
        atn_comment_num.setText(bean.getCommentNumber() + "");
        atn_like_num.setText(bean.getLikeNumber() + "");
        seller_name.setText(bean.getName());
        store_name.setText(bean.getShopName());
        initUser(bean.getSellerId());
        look_more_comment.setVisibility(View.GONE);
        line1.setVisibility(View.GONE);
        view4.setVisibility(View.GONE);
        comment_rv.setVisibility(View.GONE);
        mCommodityTypeId = bean.getCommodityTypeId();
        // Stored as text, for example 1.5 becomes "1.5", so that clickBook can parse it the same
        // way as the server string.
        mDistanceValue = bean.getDistance() + "";
        mSellerId = bean.getSellerId();
        if (bean.getImageArray() != null && bean.getImageArray().size() > 0) {
            mImageArray = bean.getImageArray();
            head_banner.setVisibility(View.VISIBLE);
            head_banner.setPages(mCBViewHolderCreator, mImageArray);

        }
        mBtnBook.setOnClickListener(this);
        mFullAddress = bean.getFullAddress();
        mContactNumber = bean.getContactNumber();
        mShopName = bean.getShopName();
        mLat = bean.getLat();
        mLng = bean.getLng();
        if (bean.getPrice() != 0 && bean.getDiscountPrice() != 0 && bean.getPrice() > bean.getDiscountPrice()) {
            double showDis = 10 * (bean.getDiscountPrice() / bean.getPrice());
            discount.setText(df.format(showDis) + "折");
            // The original price label is also filled here. When both prices are non-zero, the
            // price block below sets it again without the space.
            old_money.setText("￥ " + Utils.subZeroAndDot(bean.getPrice()));

        }

        if (bean.getCommodityDescArray() != null && bean.getCommodityDescArray().size() > 0) {
            product_banner.setVisibility(View.VISIBLE);
            view7.setVisibility(View.VISIBLE);
            view12.setVisibility(View.VISIBLE);
            line3.setVisibility(View.VISIBLE);
            view8.setVisibility(View.VISIBLE);
            mCommodityDescArray = bean.getCommodityDescArray();
            product_banner.setPages(bean.getCommodityDescArray(), mHolderCreator);
        } else {
            view7.setVisibility(View.GONE);
            view12.setVisibility(View.GONE);
            line3.setVisibility(View.GONE);
            view8.setVisibility(View.GONE);
            product_banner.setVisibility(View.GONE);
        }

        /**判断是否有视频，图片*/
        if (!TextUtils.isEmpty(bean.getVideoUrl()) && bean.getImageArray() != null && bean.getImageArray().size() > 0) {
            rl.setVisibility(View.VISIBLE);
            player.setVisibility(View.VISIBLE);
            head_banner.setVisibility(View.GONE);
        } else if (!TextUtils.isEmpty(bean.getVideoUrl())) {
            player.setVisibility(View.VISIBLE);
            head_banner.setVisibility(View.GONE);
            rl.setVisibility(View.GONE);
        } else {
            player.setVisibility(View.GONE);
            head_banner.setVisibility(View.VISIBLE);
            rl.setVisibility(View.GONE);
        }
        /**视频*/
        if (!TextUtils.isEmpty(bean.getVideoUrl())) {
            mVideoUrl = bean.getVideoUrl();
            player.setUp(AppConfig.QINIU_HOST_VIDEO + mVideoUrl, JZVideoPlayer.SCREEN_WINDOW_NORMAL, "");
            if (TextUtils.isEmpty(bean.getCoverPictureUrl())) {
                mImageUrl = AppConfig.QINIU_HOST_VIDEO + mVideoUrl + "?vframe/png/offset/1/w/360/h/480";
            } else {
                mImageUrl = QiNiuImageUtils.setWHUrl(bean.getCoverPictureUrl(), DensityUtils.getScreenW(), (int) (DensityUtils.getScreenW() * AppConfig.VIEW_VIDEO_SCALE));
            }
            ImageLoader.loadImageWH(mActivity, mImageUrl, player.thumbImageView, DensityUtils.getScreenW(), (int) (DensityUtils.getScreenW() * AppConfig.VIEW_VIDEO_SCALE));
            if (isResumed() && getUserVisibleHint()) {
                getRootView().post(new Runnable() {
                    @Override
                    public void run() {
                        startVideo();
                    }
                });
            }
        } else {
            player.setVisibility(View.GONE);
        }

        // Always hides the tips separators on this path, overriding the view8 visibility set by
        // the description-banner block above.
        line4.setVisibility(View.GONE);
        view8.setVisibility(View.GONE);
        // Uses the same four price cases as the server binding.
        if (bean.getDiscountPrice() == 0 && bean.getPrice() == 0) {
            now_money.setVisibility(View.GONE);
            old_money.setVisibility(View.GONE);
        } else if (bean.getDiscountPrice() == 0 && bean.getPrice() != 0) {
            now_money.setVisibility(View.VISIBLE);
            old_money.setVisibility(View.GONE);
            now_money.setText("￥" + Utils.subZeroAndDot(bean.getPrice()));
        } else if (bean.getDiscountPrice() != 0 && bean.getPrice() == 0) {
            now_money.setVisibility(View.VISIBLE);
            old_money.setVisibility(View.GONE);
            now_money.setText("￥" + Utils.subZeroAndDot(bean.getDiscountPrice()));
        } else if (bean.getDiscountPrice() != 0 && bean.getPrice() != 0) {
            now_money.setText("￥" + Utils.subZeroAndDot(bean.getDiscountPrice()));
            old_money.setText("￥" + Utils.subZeroAndDot(bean.getPrice()));
        }

        /**商品名称*/
        goods_name.setText(bean.getCommodityName());
        /**商品介绍*/
        product_name.setText(bean.getCommodityName());
        /**商品参数*/
        if (TextUtils.isEmpty(bean.getCommodityParameter()) || "[]".equals(bean.getCommodityParameter())) {
            product_info_container.removeAllViews();
            product_detail.setVisibility(View.GONE);
            line2.setVisibility(View.GONE);
            view6.setVisibility(View.GONE);
        } else {
            line2.setVisibility(View.VISIBLE);
            view6.setVisibility(View.VISIBLE);
            product_detail.setVisibility(View.VISIBLE);
            createProductInfoView(bean.getCommodityParameter());
        }
        if (bean.isIsDropOff()) {
            if (!mIsUser) {
                mBtnBook.setVisibility(View.GONE);
            }
            /**已下架*/
            mBtnBook.setText("已下架");
            mBtnBook.setEnabled(false);
            mBtnBook.setBackgroundColor(getResources().getColor(R.color.height_bg_register));

        } else {
            if (!mIsUser) {
                mBtnBook.setVisibility(View.VISIBLE);
            }
            /**预订*/
            mBtnBook.setText("预订");
            mBtnBook.setEnabled(true);
            mBtnBook.setBackgroundColor(getResources().getColor(R.color.price_color));
        }
    }

    /**
     * Stops every player instance and detaches drawable callbacks from the whole view tree. It
     * relies on mView having been set by init.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        JZVideoPlayer.releaseAllVideos();
        unbindDrawables(mView);
    }

    /**
     * Walks the tree depth-first, clearing background callbacks and then emptying each container.
     * AdapterView is skipped because its removeAllViews throws UnsupportedOperationException.
     */
    private void unbindDrawables(View view) {
        if (view.getBackground() != null) {
            view.getBackground().setCallback(null);
        }
        if (view instanceof ViewGroup && !(view instanceof AdapterView)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                unbindDrawables(((ViewGroup) view).getChildAt(i));
            }
            ((ViewGroup) view).removeAllViews();
        }
    }

    /**
     * Opens a bottom grid of five share targets. Each item's integer tag selects the SHARE_MEDIA
     * platform. An empty title, image or description falls back to a fixed title, the bundled logo
     * or fixed text.
     */
    private void clickShare(final String url, final String title, final String image, final String content) {
        new QMUIBottomSheet.BottomGridSheetBuilder(mActivity)
                .addItem(R.drawable.wechat_share, "分享到微信", 45, QMUIBottomSheet.BottomGridSheetBuilder.FIRST_LINE)
                .addItem(R.drawable.wechat_friend, "分享到朋友圈", 5, QMUIBottomSheet.BottomGridSheetBuilder.FIRST_LINE)
                .addItem(R.mipmap.umeng_socialize_qq, "分享到QQ", 48, QMUIBottomSheet.BottomGridSheetBuilder.FIRST_LINE)
                .addItem(R.mipmap.icon_qzone, "分享到QQ空间", 58, QMUIBottomSheet.BottomGridSheetBuilder.FIRST_LINE)
                .addItem(R.mipmap.weibo, "分享到微博", 15, QMUIBottomSheet.BottomGridSheetBuilder.FIRST_LINE)
                .setOnSheetItemClickListener(new QMUIBottomSheet.BottomGridSheetBuilder.OnSheetItemClickListener() {
                    @Override
                    public void onClick(QMUIBottomSheet dialog, View itemView) {
                        dialog.dismiss();
                        // The cast relies on the sheet storing the integer passed to addItem as
                        // each item's tag. A tag with no matching case shares nothing.
                        int tag = (int) itemView.getTag();
                        UMWeb web = new UMWeb(url);
                        if (TextUtils.isEmpty(title)) {
                            web.setTitle("优品集");
                        } else {
                            web.setTitle(title);
                        }
                        if (TextUtils.isEmpty(image)) {
                            web.setThumb(new UMImage(mActivity, R.drawable.logo_share));
                        } else {
                            web.setThumb(new UMImage(mActivity, image));
                        }
                        if (TextUtils.isEmpty(content)) {
                            web.setDescription("优品集APP，让美好触手可及");
                        } else {
                            web.setDescription(content);
                        }
                        switch (tag) {
                            case 45:
                                new ShareAction(getActivity())
                                        .setPlatform(SHARE_MEDIA.WEIXIN)
                                        .withMedia(web)
                                        .share();
                                break;
                            case 5:
                                new ShareAction(getActivity())
                                        .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                                        .withMedia(web)
                                        .share();
                                break;
                            case 48:
                                new ShareAction(getActivity())
                                        .setPlatform(SHARE_MEDIA.QQ)
                                        .withMedia(web)
                                        .share();
                                break;
                            case 58:
                                new ShareAction(getActivity())
                                        .setPlatform(SHARE_MEDIA.QZONE)
                                        .withMedia(web)
                                        .share();
                                break;
                            case 15:
                                new ShareAction(getActivity())
                                        .setPlatform(SHARE_MEDIA.SINA)
                                        .withMedia(web)
                                        .share();
                                break;

                        }
                    }
                })
                .build().show();
    }

    /**
     * For a logged-in user, opens the booking dialog with the saved shop details. Otherwise it
     * opens the login screen. Distances over 1000 m are shown in whole kilometres: "1.5" becomes
     * 1500 and shows "1km", while exactly "1" becomes 1000 and shows "1000m". An empty distance
     * leaves the content null.
     */
    private void clickBook() {
        if (MyApplication.ISLOGIN) {
            String content = null;
            if (!TextUtils.isEmpty(mDistanceValue)) {
                double distance = Double.parseDouble(mDistanceValue) * 1000;
                if (distance > 1000) {
                    content = "商家距离您当前位置" + ((int) distance) / 1000 + "km";
                } else {
                    content = "商家距离您当前位置" + ((int) distance) + "m";
                }
            }
            // Coordinates are passed as one "lng,lat" string, longitude first.
            MyselfObtainDialog.start(getActivity(), mId, new DataBean(mFullAddress, mLng + "," + mLat, mShopName, mContactNumber, 1, content));
        } else {
            WelcomeActivity.star(mActivity);
        }
    }

    /**
     * Sends an add or remove request depending on mHasLike, with the constant 6 and the commodity
     * id. The icon, colour, flag and count change only after a successful response. Logged-out
     * users go to the login screen instead.
     */
    private void beLike(int id) {
        if (MyApplication.ISLOGIN) {
            if (!mHasLike) {
                Api.getUserServiceIml().AddLike(MyApplication.Token, 6, id, new ProgressSubscriber<NetBaseBeanV2>(false, null, new SubscriberOnNextListener<NetBaseBeanV2>() {
                    @Override
                    public void onNext(NetBaseBeanV2 response) {
                        if (response.isSuccess()) {
                            Glide.with(mActivity).load(R.drawable.like_click).into(atn_like);
                            atn_like_num.setTextColor(getResources().getColor(R.color.price_color));
                            mHasLike = true;
                            // The count is derived from the text on screen, so "12" becomes "13".
                            // After a remove, "12" becomes "11".
                            atn_like_num.setText((Integer.parseInt(atn_like_num.getText().toString()) + 1) + "");
                        }
                    }
                }));

            } else {
                Api.getUserServiceIml().RemoveLike(MyApplication.Token, 6, id, new ProgressSubscriber<NetBaseBeanV2>(false, null, new SubscriberOnNextListener<NetBaseBeanV2>() {
                    @Override
                    public void onNext(NetBaseBeanV2 response) {
                        if (response.isSuccess()) {
                            Glide.with(mActivity).load(R.drawable.like_normal).into(atn_like);
                            atn_like_num.setTextColor(getResources().getColor(R.color.white));
                            mHasLike = false;
                            atn_like_num.setText((Integer.parseInt(atn_like_num.getText().toString()) - 1) + "");
                        }
                    }
                }));
            }
        } else {
            WelcomeActivity.star(getContext());
        }
    }

    /**
     * Request code 6955 matches the comment screen started from ll_comment. A positive result code
     * is taken as the new comment count, so 7 shows "7". RESULT_OK is -1, so a plain OK result is
     * ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 6955 && resultCode > 0) {
            atn_comment_num.setText(resultCode + "");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.look_more_comment:
                /**全部评论*/
                ProductCommentListActivityV2.start(mActivity, 1, mSellerId, mId + "");
                break;
            case R.id.look_video:
                onClikcLookVideo();
                break;
            case R.id.look_image:
                onClickLookImage();
                break;
            case R.id.share:
                // Shares the first banner image with the host prefixed when images exist.
                // Otherwise it uses the video cover URL, and a null cover makes clickShare fall
                // back to the logo.
                if (mImageArray != null && mImageArray.size() > 0) {
                    clickShare(ShareConfig.SHARE_SELLERS_PRODUCT_NORMAL + mSellerId + "/" + mId, goods_name.getText().toString(), AppConfig.QINIU_HOST + mImageArray.get(0), "【" + seller_name.getText().toString() + "】的商品还不赖哦，快来优品集围观吧！");
                } else {

                    clickShare(ShareConfig.SHARE_SELLERS_PRODUCT_NORMAL + mSellerId + "/" + mId, goods_name.getText().toString(), mImageUrl, "【" + seller_name.getText().toString() + "】的商品还不赖哦，快来优品集围观吧！");
                }
                break;
            case R.id.btn_book:
                clickBook();
                break;
            case R.id.ll_like:
                /** 加减赞*/
                beLike(mId);
                break;
            case R.id.ll_comment:
                /**发表评论*/
                Intent intent = PostCommentActivity.getIntent(mId, 5);
                intent.setClass(getContext(), PostCommentActivity.class);
                startActivityForResult(intent, 6955);
                break;
            case R.id.seller_container:
                /**商家店铺*/
                if (mSellerId != 0) {
                    SellerDetailFragmentContainerActivity.start(mActivity, mSellerId);
                }
                break;
            case R.id.back_this:
                // A result is set only when arguments exist, because getData reads "list" and
                // "page" from them.
                if (getArguments() != null) {
                    getActivity().setResult(Activity.RESULT_OK, getData());
                }
                getActivity().finish();
                break;
            case R.id.add:
                if (mCommodityTypeId == 0) {
                    return;
                }
                break;

        }
    }

    /**
     * Builds the back result. When the "list" argument is a List, it updates the item at mPosition
     * with the like flag and both counts parsed from the on-screen text. It requires non-null
     * arguments and an mPosition inside the list. The list is returned even when it is null.
     */
    @NonNull
    public Intent getData() {
        Intent intent = new Intent();
        intent.putExtra("position", mPosition);
        Serializable serializable = getArguments().getSerializable("list");
        if (serializable != null && serializable instanceof List) {
            List<SellerIndexBean.ResultBean.CommodityListBean.ItemsBean> data = (List<SellerIndexBean.ResultBean.CommodityListBean.ItemsBean>) serializable;
            data.get(mPosition).setHasLike(mHasLike);
            if (!TextUtils.isEmpty(atn_like_num.getText().toString())) {
                data.get(mPosition).setLikeNumber(Integer.parseInt(atn_like_num.getText().toString()));
            }
            if (!TextUtils.isEmpty(atn_comment_num.getText().toString())) {
                data.get(mPosition).setCommentNumber(Integer.parseInt(atn_comment_num.getText().toString()));
            }
        }
        intent.putExtra("list", serializable);
        // Page defaults to 1 when the argument is missing.
        intent.putExtra("page", getArguments().getInt("page", 1));
        return intent;
    }

    /**
     * Stops all playback before swapping the player for the image banner, so audio does not
     * continue behind the images.
     */
    private void onClickLookImage() {
        JZVideoPlayer.releaseAllVideos();
        changeButtonView(look_image, look_video);
        player.setVisibility(View.GONE);
        head_banner.setVisibility(View.VISIBLE);
    }

    /**
     * Switches back to the player without starting playback. Without a video key, it only shows a
     * toast.
     */
    private void onClikcLookVideo() {
        if (!TextUtils.isEmpty(mVideoUrl)) {
            changeButtonView(look_video, look_image);
            player.setVisibility(View.VISIBLE);
            head_banner.setVisibility(View.GONE);
        } else {
            ToastUtils.s("暂无提供视频");
        }
    }

    /**
     * @param chooseTv 选择的TextView
     * @param invertTv 未选择的TextView
     */
    private void changeButtonView(TextView chooseTv, TextView invertTv) {
        chooseTv.setTextColor(getResources().getColor(R.color.white));
        chooseTv.setBackgroundResource(R.drawable.button_28cfc7_bg);
        invertTv.setTextColor(getResources().getColor(R.color.info_text));
        invertTv.setBackgroundResource(R.drawable.white_bg);
        Drawable drawableChoose;
        if (chooseTv == look_video) {
            drawableChoose = ContextCompat.getDrawable(mActivity, R.drawable.white_square);
            drawableChoose.setBounds(0, 0, drawableChoose.getMinimumWidth(), drawableChoose.getMinimumHeight());
            chooseTv.setCompoundDrawables(drawableChoose, null, null, null);
        } else if (invertTv == look_video) {
            drawableChoose = ContextCompat.getDrawable(mActivity, R.drawable.black_square);
            drawableChoose.setBounds(0, 0, drawableChoose.getMinimumWidth(), drawableChoose.getMinimumHeight());
            invertTv.setCompoundDrawables(drawableChoose, null, null, null);
        }
    }

    /**
     * 监听ScrollView
     */
    private void initScollView() {
        title_scroll.setOnScrollChangedListener(new TitleBarScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(ScrollView scrollView, int x, int y, int oldx, int oldy) {
                // Every scroll offset from 0 up changes the title bar colour. Negative offsets
                // during overscroll are ignored.
                if (title_scroll.getScrollY() >= 0) {
                    if (isFirstNet) {
                        float top = title_scroll.getScrollY();
                        float toTopDis = (float) (headerHeight - minHeaderHeight);
                        // The ratio falls from 1 at the top to 0 after headerHeight minus
                        // minHeaderHeight pixels. For example, with a 200 px range, scrollY 0
                        // gives alpha 0, scrollY 100 gives ratio 0.5 and alpha 127, and scrollY
                        // 200 or more gives alpha 255.
                        float topScaleRatio = Math.max((toTopDis - top) / toTopDis, 0);
                        title_bar.setBackgroundColor(Color.argb((int) (255 * (1 - topScaleRatio)), 255, 255, 255));
                    }
                } else {
                    return;
                }
            }
        });
    }

    /**
     * Marks the page as the seller's own when the stored user id matches. The owner sees the add
     * view and loses the book button. Nothing changes when logged out or when no user info is
     * cached.
     */
    private void initUser(int sellerId) {
        if (MyApplication.ISLOGIN) {
            UserInfo.InfoBean bean = Hawk.get("USER_INFO", null);
            if (bean == null) {
                return;
            }
            mIsUser = bean.getId() == sellerId;
            if (mIsUser) {
                add.setVisibility(View.VISIBLE);
                mBtnBook.setVisibility(View.GONE);
                // The add listener is registered only for the owner, so the add case in onClick is
                // reachable only then.
                add.setOnClickListener(this);
            } else {
                add.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 初始化评论列表
     */
    private void initCommentRv() {
        // Comments scroll horizontally. The adapter starts empty and receives the evaluation list
        // in the server binding.
        comment_rv.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        mCommentAdapterV2 = new CommentAdapterV2();
        comment_rv.setAdapter(mCommentAdapterV2);
    }


    private void initMzBanner() {
        // Description pages show no indicator. A page tap opens the photo viewer at that position
        // over mCommodityDescArray.
        product_banner.setIndicatorVisible(false);
        product_banner.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
            @Override
            public void onPageClick(View view, int position) {
                if (mCommodityDescArray == null || mCommodityDescArray.size() <= 0) {
                    return;
                }
                PhotoViewActivityV3.start(mActivity, mCommodityDescArray, position);

            }
        });
        // The holder creator is stored for setPages in both binding methods.
        mHolderCreator = new MZHolderCreator() {
            @Override
            public MZViewHolder createViewHolder() {
                return new ProductImageBanner();
            }
        };
    }

    /**
     * 初始化banner
     */
    private void initHeadBanner() {
        // The head banner loops, shows centred dots with a 500 page-scroll duration, and opens the
        // photo viewer at the tapped position over mImageArray.
        head_banner.setCanLoop(true);
        head_banner.setPageIndicator(new int[]{R.drawable.dot_disable, R.drawable.dot_master_color});
        head_banner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (mImageArray == null || mImageArray.size() <= 0) {
                    return;
                }
                PhotoViewActivityV3.start(mActivity, mImageArray, position);

            }
        });
        head_banner.setPointViewVisible(true)
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .setScrollDuration(500);

        // Stored for setPages in both binding methods, which each pass it with the image list.
        mCBViewHolderCreator = new CBViewHolderCreator() {
            @Override
            public Object createHolder() {
                return new BannerImageHolder();
            }
        };
    }
}
