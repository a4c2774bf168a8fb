/*
 * Shows the detail page for one craftsperson, loaded by the id from the fragment arguments and
 * refreshed by pull-to-refresh. initTechData sends that id and the stored device location, and
 * bindDataToView spreads the answer over several areas: a video banner of top services, the seller
 * header, shop info with an image banner, and comment, group-buy, discount and new-product strips.
 * When top services exist the page uses the header over the video banner, otherwise the plain
 * header (title_bar1), and mHasHomeList records that choice for the seller and count views. The
 * banner's current page sets mJiaomaiId, which the like, comment and product-share actions act on.
 */
package com.example.meiyue.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import cn.jzvd.JZVideoPlayer;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.example.meiyue.R;
import com.example.meiyue.app.AppConfig;
import com.example.meiyue.app.MyApplication;
import com.example.meiyue.app.ShareConfig;
import com.example.meiyue.modle.net.bean.GetServiceListBean;
import com.example.meiyue.modle.net.bean.GetTechDetailBean;
import com.example.meiyue.modle.net.bean.NetBaseBeanV2;
import com.example.meiyue.modle.net.bean.StoreSearchBeanV2;
import com.example.meiyue.modle.net.bean.UserInfo;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.example.meiyue.modle.utils.DensityUtils;
import com.example.meiyue.modle.utils.ImageLoader;
import com.example.meiyue.modle.utils.UsuallyPermissionsUtils;
import com.example.meiyue.modle.utils.Utils;
import com.example.meiyue.modle.utils.qiniu_image.QiNiuImageUtils;
import com.example.meiyue.view.activity.ArisanSpecialProjectActivity;
import com.example.meiyue.view.activity.PhotoViewActivityV3;
import com.example.meiyue.view.activity.PostCommentActivity;
import com.example.meiyue.view.activity.ProductCommentListActivityV2;
import com.example.meiyue.view.activity.QRCodeProduceActivity;
import com.example.meiyue.view.activity.ReportActivity;
import com.example.meiyue.view.activity.StoreMapActivity;
import com.example.meiyue.view.activity.StoreSearchActivityV2;
import com.example.meiyue.view.activity.UserOrderActivityV2;
import com.example.meiyue.view.activity.WelcomeActivity;
import com.example.meiyue.view.activity.base.BaseFragment;
import com.example.meiyue.view.adapter.CommentAdapterV2;
import com.example.meiyue.view.adapter.TechProductAdapter2;
import com.example.meiyue.view.adapter.TechTogetherAdapter;
import com.example.meiyue.view.short_video.ToastUtils;
import com.example.meiyue.view.viewholder.StoreBannerHolder;
import com.example.meiyue.view.viewholder.TechVideoBannerHolder;
import com.example.meiyue.widget.DetailsSelectItem;
import com.example.meiyue.widget.TechVideoConvenientBanner;
import com.example.meiyue.widget.TitleBarScrollView;
import com.orhanobut.hawk.Hawk;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.List;

/**
 * description ：匠店详情
 */

public class TechDetailFragment extends BaseFragment implements View.OnClickListener {

    private RecyclerView rv_all_product;
    private RecyclerView rv_discount_product;
    private RecyclerView rv_new_product;
    private TechProductAdapter2 discountAdapter;
    private TechProductAdapter2 newAdapter;

    private ImageView back_this;
    private FrameLayout right_container;
    private ImageView add;
    private ImageView btn_share;
    private ImageView seller_image;
    private TextView seller_name;
    private TextView job_title;
    private TextView atten_seller;
    private TitleBarScrollView title_scroll;
    private SmartRefreshLayout refreshLayout;
    private RelativeLayout title_bar;
    private DetailsSelectItem new_product_title;
    private DetailsSelectItem new_discount_title;
    private DetailsSelectItem new_all_title;
    private Activity mActivity;
    private CBViewHolderCreator holderCreator;
    private TextView store_name;
    private TextView tv_area;
    private TextView tv_num;
    private ConvenientBanner store_banner;
    private LinearLayout ll_like;
    private ImageView atn_like;
    private TextView atn_like_num;
    private LinearLayout ll_comment;
    private ImageView atn_comment;
    private TextView atn_comment_num;
    private RecyclerView rv_together;
    private TechTogetherAdapter mTechTogetherAdapter;
    private FrameLayout right_container1;
    private ImageView seller_image1;
    private TextView seller_name1;
    private TextView job_title1;
    private TextView atten_seller1;
    private RelativeLayout title_bar1;
    /**
     * Follow state from the last load. clickAtten reads it to choose between following and
     * unfollowing, and only a successful request changes it.
     */
    private boolean mIsAttention = false;
    private TextView total_like_num1, tv_sell_count, total_like_num;
    private TextView total_atten_num, total_atten_num1, tv_sell_count1;
    /**
     * Craftsperson id from the "id" argument, 0 when absent. It is used in the detail request, the
     * own-page check, follow calls and share URLs.
     */
    private int mId;
    /**
     * Shop id from the last load. 0 means no shop is linked, which makes the join-store menu entry
     * open the search without a preselected shop.
     */
    private int mShopId = 0;
    private List<String> mShopImageArray;
    /**
     * Top services behind the video banner. Page positions index this list, so it is replaced
     * together with the banner pages on each load.
     */
    private List<GetServiceListBean.ResultBean> mHomeCommodityList;
    private TechVideoConvenientBanner video_banner;
    private TextView goods_name;
    private TextView goods_nowmoney;
    private TextView goods_oldmoney;
    /**
     * True when top services exist. It selects which header's views receive the seller info and
     * the counts.
     */
    private boolean mHasHomeList;
    private TextView distance, distance1;
    private String mSellerName;
    private String mShopName;
    private String mFullAddress;
    private double mLng;
    private double mLat;
    int headerHeight = DensityUtils.dip2px(MyApplication.getContext(), 150);
    int minHeaderHeight = DensityUtils.dip2px(MyApplication.getContext(), 50);
    /**
     * Position of the video banner page last selected.
     */
    private int mJiaomaiIndex = 0;
    private View together_container;
    private String mJiaomai_image;
    private String mJiaomai_title;
    /**
     * Id of the service on the current banner page. It is the target of likes and comments and the
     * last part of the product share URL.
     */
    private int mJiaomaiId;
    /**
     * Like state of the current banner page. beLike reads it to choose between AddLike and
     * RemoveLike.
     */
    private boolean mHasLike;
    private String mJobTitle;
    private String mHeadImage;
    /**
     * True only when a logged-in user opens their own page. It hides the follow buttons and keeps
     * the section titles visible.
     */
    private boolean mIsUser;
    /**
     * Business type from the last load. The "more" links do nothing while it is still 0, before
     * any data has arrived.
     */
    private int mBusinessType;
    private CBViewHolderCreator mVideoCreator;
    /**
     * One holder instance that the store banner's creator hands out every time it is asked.
     */
    private StoreBannerHolder mStoreBannerHolder;
    private View look_more_comment;
    private RecyclerView comment_rv;
    private View comment_container;
    private CommentAdapterV2 mCommentAdapterV2;

    /**
     * Finds every view, wires the click handlers and adapters, and starts the first refresh
     * through initRefresh. Views not found here are wired later in initUser and initHeadBanner.
     */
    @Override
    protected void init(View rootView) {
        initCommentView(rootView);
        total_like_num = rootView.findViewById(R.id.total_like_num);
        tv_sell_count = rootView.findViewById(R.id.tv_sellcount);
        tv_sell_count1 = rootView.findViewById(R.id.tv_sellcount1);
        total_like_num1 = rootView.findViewById(R.id.total_like_num1);
        total_atten_num = rootView.findViewById(R.id.total_atten_num);
        total_atten_num1 = rootView.findViewById(R.id.total_atten_num1);
        rv_together = rootView.findViewById(R.id.rv_together);
        goods_oldmoney = rootView.findViewById(R.id.goods_oldmoney);
        distance = rootView.findViewById(R.id.distance);
        distance1 = rootView.findViewById(R.id.distance1);
        back_this1 = rootView.findViewById(R.id.back_this1);
        add1 = rootView.findViewById(R.id.add1);
        right_container1 = rootView.findViewById(R.id.right_container1);
        seller_image1 = rootView.findViewById(R.id.seller_image1);
        seller_name1 = rootView.findViewById(R.id.seller_name1);
        job_title1 = rootView.findViewById(R.id.job_title1);
        atten_seller1 = rootView.findViewById(R.id.atten_seller1);
        title_bar1 = rootView.findViewById(R.id.title_bar1);

        video_banner_bottom = rootView.findViewById(R.id.video_banner_bottom);
        video_banner = rootView.findViewById(R.id.video_banner);
        goods_name = rootView.findViewById(R.id.goods_name);
        goods_nowmoney = rootView.findViewById(R.id.goods_nowmoney);

        atn_like = rootView.findViewById(R.id.atn_like);
        atn_like_num = rootView.findViewById(R.id.atn_like_num);
        ll_like = rootView.findViewById(R.id.ll_like);
        atn_comment = rootView.findViewById(R.id.atn_comment);
        atn_comment_num = rootView.findViewById(R.id.atn_comment_num);
        ll_comment = rootView.findViewById(R.id.ll_comment);
        btn_share = rootView.findViewById(R.id.btn_share);
        ll_share = rootView.findViewById(R.id.ll_share);

        new_product_title = rootView.findViewById(R.id.new_product_title);
        rv_new_product = rootView.findViewById(R.id.rv_new_product);
        view1 = rootView.findViewById(R.id.view1);
        new_discount_title = rootView.findViewById(R.id.new_discount_title);
        together_container = rootView.findViewById(R.id.together_container);
        rv_discount_product = rootView.findViewById(R.id.rv_discount_product);
        view2 = rootView.findViewById(R.id.view2);
        new_all_title = rootView.findViewById(R.id.new_all_title);
        rv_all_product = rootView.findViewById(R.id.rv_all_product);
        view3 = rootView.findViewById(R.id.view3);
        store_name = rootView.findViewById(R.id.store_name);
        tv_area = rootView.findViewById(R.id.tv_area);
        tv_num = rootView.findViewById(R.id.tv_num);
        store_banner = rootView.findViewById(R.id.store_banner);

        title_scroll = rootView.findViewById(R.id.title_scroll);
        refreshLayout = rootView.findViewById(R.id.refreshLayout);

        back_this = rootView.findViewById(R.id.back_this);
        add = rootView.findViewById(R.id.add);
        right_container = rootView.findViewById(R.id.right_container);
        seller_image = rootView.findViewById(R.id.seller_image);
        seller_name = rootView.findViewById(R.id.seller_name);
        job_title = rootView.findViewById(R.id.job_title);
        atten_seller = rootView.findViewById(R.id.atten_seller);
        title_bar = rootView.findViewById(R.id.title_bar);
        // The overlay title bar starts hidden. The scroll listener shows it only after the page
        // has scrolled away from the top.
        title_bar.setVisibility(View.GONE);

        // initRefresh runs last because it posts the automatic first refresh, and that refresh's
        // response writes into the views found above.
        initScollView();
        initStoreBanner();
        initRefresh();

        ll_comment.setOnClickListener(this);
        ll_like.setOnClickListener(this);
        back_this.setOnClickListener(this);
        back_this1.setOnClickListener(this);
        tv_num.setOnClickListener(this);
        tv_area.setOnClickListener(this);
        atten_seller1.setOnClickListener(this);
        atten_seller.setOnClickListener(this);
        btn_share.setOnClickListener(this);

        new_discount_title.title.setText("促销");
        new_all_title.title.setText("全部");
        new_product_title.title.setText("新品");
        rv_all_product.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        rv_new_product.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        rv_together.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        rv_discount_product.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        // The adapters start empty. bindDataToView fills them through setData on each load.
        discountAdapter = new TechProductAdapter2(new ArrayList<>());
        newAdapter = new TechProductAdapter2(new ArrayList<>());
        mTechTogetherAdapter = new TechTogetherAdapter(rv_together, new ArrayList<>());
        // The "all" strip gets a layout manager but no adapter and stays hidden.
        rv_all_product.setVisibility(View.GONE);
        rv_new_product.setAdapter(newAdapter);
        rv_discount_product.setAdapter(discountAdapter);
        rv_together.setAdapter(mTechTogetherAdapter);
        // Strikes through the original price, which is shown next to the discounted price.
        goods_oldmoney.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        goods_oldmoney.getPaint().setAntiAlias(true);
    }

    /**
     * The comment strip stays hidden until a load returns at least one evaluation. The "look more"
     * link goes to the full comment list through onClick.
     */
    private void initCommentView(View rootView) {
        look_more_comment = rootView.findViewById(R.id.look_more_comment);
        comment_rv = rootView.findViewById(R.id.comment_rv);
        comment_rv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        comment_container = rootView.findViewById(R.id.comment_container);
        comment_container.setVisibility(View.GONE);
        mCommentAdapterV2 = new CommentAdapterV2();
        comment_rv.setAdapter(mCommentAdapterV2);
        look_more_comment.setOnClickListener(this);
    }

    /**
     * 初始化头部轮播图
     */
    private void initHeadBanner() {
        // Sets up the looping video banner. Its height is the screen width times
        // AppConfig.VIEW_VIDEO_SCALE, so the ratio holds on any screen.
        video_banner.setCanLoop(true);
        video_banner.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (int) (DensityUtils.getScreenW() * AppConfig.VIEW_VIDEO_SCALE)));
        video_banner.setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused});
        video_banner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT);
        // The creator always returns this one holder instance, whatever page it is asked for.
        final TechVideoBannerHolder holder = new TechVideoBannerHolder();
        mVideoCreator = new CBViewHolderCreator() {
            @Override
            public TechVideoBannerHolder createHolder() {
                return holder;
            }
        };
        video_banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // On each page change, stops any playing video and then copies that page's service
            // into the like, comment, price and share state. The guard covers changes that happen
            // before any list has loaded.
            @Override
            public void onPageSelected(int position) {
                JZVideoPlayer.releaseAllVideos();
                if (mHomeCommodityList == null || mHomeCommodityList.size() <= 0) {
                    return;
                }
                mJiaomaiIndex = position;
                GetServiceListBean.ResultBean bean = mHomeCommodityList.get(mJiaomaiIndex);
                mHasLike = bean.isHasLike();
                atn_like_num.setText(bean.getLikeNumber() + "");
                if (mHasLike) {
                    Glide.with(mActivity).load(R.drawable.like_click).into(atn_like);
                    atn_like_num.setTextColor(getResources().getColor(R.color.price_color));
                } else {
                    Glide.with(mActivity).load(R.drawable.like_normal).into(atn_like);
                    atn_like_num.setTextColor(getResources().getColor(R.color.white));
                }
                // Only a positive comment count is written. A zero count leaves the text as it
                // was.
                if (bean.getCommentNumber() > 0) {
                    atn_comment_num.setText(bean.getCommentNumber() + "");
                }
                // The cover and name are kept for the product share started from btn_share.
                mJiaomai_image = bean.getVideoCover();
                mJiaomai_title = bean.getService();

                // The original price shows only when it is higher than the discounted price. For
                // price 128 and discount 98, "￥128" is shown struck through beside "￥98". When the
                // two are equal, only the discounted price shows.
                if (bean.getPrice() > bean.getDiscountPrice()) {
                    goods_oldmoney.setVisibility(View.VISIBLE);
                    goods_oldmoney.setText("￥" + Utils.subZeroAndDot(bean.getPrice()));
                } else {
                    goods_oldmoney.setVisibility(View.GONE);
                }
                goods_nowmoney.setText("￥" + Utils.subZeroAndDot(bean.getDiscountPrice()));
                goods_name.setText(bean.getService());
                mJiaomaiId = bean.getId();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * Views found in init and used by the menu, scroll and visibility logic.
     */
    private ImageView add1;
    private ImageView back_this1;
    private View view1;
    private View view2;
    private View view3;
    private View video_banner_bottom;
    private LinearLayout ll_share;

    /**
     * Wires the section "more" links and the owner-only controls. Each link opens
     * ArisanSpecialProjectActivity with its own tab code: "3" for new, "0" for all and "1" for
     * discount. The own-page check compares the cached USER_INFO id with mId, so mId must already
     * be read from the arguments.
     */
    private void initUser() {
        new_product_title.more_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mBusinessType == 0) {
                    return;
                }
                ArisanSpecialProjectActivity.startSelfActivity(view.getContext(), mBusinessType, mId, mIsUser, "3");
            }
        });
        new_all_title.more_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mBusinessType == 0) {
                    return;
                }
                ArisanSpecialProjectActivity.startSelfActivity(view.getContext(), mBusinessType, mId, mIsUser, "0");
            }
        });
        new_all_title.setVisibility(View.GONE);
        new_discount_title.more_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mBusinessType == 0) {
                    return;
                }
                ArisanSpecialProjectActivity.startSelfActivity(view.getContext(), mBusinessType, mId, mIsUser, "1");
            }
        });
        // For a logged-in user viewing their own page, the follow buttons are hidden and the
        // add-more buttons on the discount and new sections are shown.
        if (MyApplication.ISLOGIN) {
            UserInfo.InfoBean infoBean = Hawk.get("USER_INFO", null);
            if (infoBean != null) {
                mIsUser = infoBean.getId() == mId;
                if (mIsUser) {
                    View.OnClickListener onClickListener = new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (mBusinessType == 0) {
                                return;
                            }
                        }
                    };
                    atten_seller.setVisibility(View.GONE);
                    atten_seller1.setVisibility(View.GONE);
                    new_discount_title.setAddMoreVisibility(View.VISIBLE);
                    new_discount_title.add_more.setOnClickListener(onClickListener);
                    new_product_title.setAddMoreVisibility(View.VISIBLE);
                    new_product_title.add_more.setOnClickListener(onClickListener);
                }
            }
        }
        // Both headers' "+" buttons open the same popup menu through onClick and clickAdd.
        add.setOnClickListener(this);
        add1.setOnClickListener(this);
    }

    /**
     * Shows a bottom sheet with five share targets. The int passed with each item comes back as
     * the item view's tag, and the switch maps it to a platform: 45 WeChat, 5 Moments, 48 QQ, 58
     * Qzone, 15 Weibo. An empty title, image or text falls back to the built-in title, logo or
     * slogan.
     */
    private void clickShare(final String url, final String title, final String imgUrl, final String content) {
        QMUIBottomSheet.BottomGridSheetBuilder builder = new QMUIBottomSheet.BottomGridSheetBuilder(mActivity);
        builder.addItem(R.drawable.wechat_share, "分享到微信", 45, QMUIBottomSheet.BottomGridSheetBuilder.FIRST_LINE)
                .addItem(R.drawable.wechat_friend, "分享到朋友圈", 5, QMUIBottomSheet.BottomGridSheetBuilder.FIRST_LINE)
                .addItem(R.mipmap.umeng_socialize_qq, "分享到QQ", 48, QMUIBottomSheet.BottomGridSheetBuilder.FIRST_LINE)
                .addItem(R.mipmap.icon_qzone, "分享到QQ空间", 58, QMUIBottomSheet.BottomGridSheetBuilder.FIRST_LINE)
                .addItem(R.mipmap.weibo, "分享到微博", 15, QMUIBottomSheet.BottomGridSheetBuilder.FIRST_LINE)
                .setOnSheetItemClickListener(new QMUIBottomSheet.BottomGridSheetBuilder.OnSheetItemClickListener() {
                    @Override
                    public void onClick(QMUIBottomSheet dialog, View itemView) {
                        dialog.dismiss();
                        // Reads the int tag that addItem attached to the item above.
                        int tag = (int) itemView.getTag();
                        UMWeb web = new UMWeb(url);
                        if (TextUtils.isEmpty(title)) {
                            web.setTitle("共享惠");//标题
                        } else {
                            web.setTitle(title);
                        }
                        if (TextUtils.isEmpty(imgUrl)) {
                            web.setThumb(new UMImage(mActivity, R.drawable.logo_share));  //自定义缩略图
                        } else {
                            web.setThumb(new UMImage(mActivity, imgUrl));  //自定义缩略图
                        }
                        if (TextUtils.isEmpty(content)) {
                            web.setDescription("共享惠APP，让美好触手可及");//描述
                        } else {
                            web.setDescription(content);//描述
                        }
                        switch (tag) {
                            case 5:
                                new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)//传入平台
                                        .withMedia(web)
                                        .share();
                                break;
                            case 45:
                                new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.WEIXIN)//传入平台
                                        .withMedia(web)
                                        .share();
                                break;
                            case 48:
                                new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.QQ)//传入平台
                                        .withMedia(web)
                                        .share();
                                break;
                            case 58:
                                new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.QZONE)//传入平台
                                        .withMedia(web)
                                        .share();
                                break;
                            case 15:
                                new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.SINA)//传入平台
                                        .withMedia(web)
                                        .share();
                                break;
                            default:
                                break;
                        }
                    }
                })
                .build()
                .show();
    }

    /**
     * Turns off load-more so the page only supports pull-down reloads, and posts autoRefresh. That
     * triggers onRefresh, and so initTechData, for the first load after the layout has been
     * handled.
     */
    private void initRefresh() {
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initTechData();
            }
        });
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                refreshLayout.autoRefresh();
            }
        });
    }

    /**
     * Toggles the like on the service with the given id (type 7), or opens the login screen for a
     * guest. The request is chosen by mHasLike. On success the icon, the colour and the flag flip,
     * and the count is changed by parsing the current text, so "12" becomes "13" or "11".
     */
    private void beLike(final int jiaomaiId) {
        if (MyApplication.ISLOGIN) {
            if (mHasLike) {
                Api.getUserServiceIml().RemoveLike(MyApplication.Token, 7, jiaomaiId
                        , new ProgressSubscriber<NetBaseBeanV2>(false, null, new SubscriberOnNextListener<NetBaseBeanV2>() {
                            @Override
                            public void onNext(NetBaseBeanV2 o) {
                                // A response that arrives after onDetach finds mActivity null and
                                // is ignored, so Glide and getResources are not called without an
                                // activity.
                                if (mActivity == null) {
                                    return;
                                }
                                if (o.isSuccess()) {
                                    Glide.with(mActivity).load(R.drawable.like_normal).into(atn_like);
                                    atn_like_num.setTextColor(getResources().getColor(R.color.white));
                                    mHasLike = false;
                                    atn_like_num.setText(Integer.parseInt(atn_like_num.getText().toString())-1+"");
                                }
                            }
                        }));
            } else {
                Api.getUserServiceIml().AddLike(MyApplication.Token, 7, jiaomaiId
                        , new ProgressSubscriber<NetBaseBeanV2>(false, null, new SubscriberOnNextListener<NetBaseBeanV2>() {
                            @Override
                            public void onNext(NetBaseBeanV2 o) {
                                if (mActivity == null) {
                                    return;
                                }
                                if (o.isSuccess()) {
                                    Glide.with(mActivity).load(R.drawable.like_click).into(atn_like);
                                    atn_like_num.setTextColor(getResources().getColor(R.color.price_color));
                                    mHasLike = true;
                                    atn_like_num.setText(Integer.parseInt(atn_like_num.getText().toString())+1+"");
                                }
                            }
                        }));
            }
        } else {
            WelcomeActivity.star(getContext());
        }
    }

    /**
     * Requests the detail for mId with the stored coordinates, sent as strings. With no saved
     * location the defaults are sent as "0.0". Both the success and the error path stop the
     * refresh spinner.
     */
    private void initTechData() {
        Double lat = Hawk.get("LATITUDE", 0.0);
        Double lng = Hawk.get("LONGITUDE", 0.0);
        String latitude = null;
        String longitude = null;
        if (lat != null && lng != null) {
            latitude = lat.toString();
            longitude = lng.toString();
        }
        Api.getUserServiceIml().GetTechDetail(MyApplication.Token, mId, latitude, longitude, this, new ProgressSubscriber<GetTechDetailBean>(false, null, new SubscriberOnNextListener<GetTechDetailBean>() {
            @Override
            public void onNext(GetTechDetailBean getTechDetailBean) {
                closeRefresh();
                bindDataToView(getTechDetailBean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                closeRefresh();
            }
        }));
    }

    /**
     * Fills the whole page from one detail response. Each optional section is shown only when its
     * list is non-empty. The top-service list sets the header mode before the seller info and
     * counts are written.
     */
    private void bindDataToView(GetTechDetailBean getTechDetailBean) {
        if (getTechDetailBean.getResult().getEvaluation() != null && getTechDetailBean.getResult().getEvaluation().size() > 0) {
            comment_container.setVisibility(View.VISIBLE);
            mCommentAdapterV2.setAdapter(getTechDetailBean.getResult().getEvaluation());
        } else {
            comment_container.setVisibility(View.GONE);
        }
        // Before new group-buy data is shown, or the section is hidden, the adapter's timers are
        // cancelled.
        if (getTechDetailBean.getResult().getTogetherList() != null && getTechDetailBean.getResult().getTogetherList().size() > 0) {
            together_container.setVisibility(View.VISIBLE);
            mTechTogetherAdapter.cancelAllTimers();
            mTechTogetherAdapter.setData(getTechDetailBean.getResult().getTogetherList());
        } else {
            mTechTogetherAdapter.cancelAllTimers();
            together_container.setVisibility(View.GONE);
        }
        mHomeCommodityList = getTechDetailBean.getResult().getTopServices();
        // With top services, page 0's like and comment state is written here directly, and then
        // the banner is given its pages.
        if (mHomeCommodityList != null && mHomeCommodityList.size() > 0) {
            changeHeadView(true);
            if (mHomeCommodityList.get(0).getCommentNumber() > 0) {
                atn_comment_num.setText(mHomeCommodityList.get(0).getCommentNumber() + "");
            }
            atn_like_num.setText(mHomeCommodityList.get(0).getLikeNumber() + "");
            mHasLike = mHomeCommodityList.get(0).isHasLike();
            if (mHasLike) {
                Glide.with(mActivity).load(R.drawable.like_click).into(atn_like);
                atn_like_num.setTextColor(getResources().getColor(R.color.price_color));
            } else {
                Glide.with(mActivity).load(R.drawable.like_normal).into(atn_like);
                atn_like_num.setTextColor(getResources().getColor(R.color.white));
            }
            bindSellerInfo(true, getTechDetailBean.getResult().getTech());
            video_banner.setPages(mVideoCreator, mHomeCommodityList);
        } else {
            changeHeadView(false);
            bindSellerInfo(false, getTechDetailBean.getResult().getTech());
        }
        // mHasHomeList was just set by changeHeadView, so the counts go to the header that is
        // visible. A booking count of 0 leaves "N人预约过" unset.
        if (mHasHomeList) {
            if (getTechDetailBean.getResult().getTech().getSellCount() > 0) {
                tv_sell_count.setText(String.format("%d人预约过", getTechDetailBean.getResult().getTech().getSellCount()));
            }
            total_atten_num.setText(getTechDetailBean.getResult().getAttentionCount() + "");
            total_like_num.setText(getTechDetailBean.getResult().getLikeCount() + "");

        } else {
            if (getTechDetailBean.getResult().getTech().getSellCount() > 0) {
                tv_sell_count1.setText(String.format("%d人预约过", getTechDetailBean.getResult().getTech().getSellCount()));
            }
            total_atten_num1.setText(getTechDetailBean.getResult().getAttentionCount() + "");
            total_like_num1.setText(getTechDetailBean.getResult().getLikeCount() + "");
        }
        // The server's follow flag resets both header buttons, which replaces any text left from
        // earlier taps.
        mIsAttention = getTechDetailBean.getResult().isIsAttention();
        if (mIsAttention) {
            atten_seller.setText("已关注");
            atten_seller1.setText("已关注");
        } else {
            atten_seller.setText("+关注");
            atten_seller1.setText("+关注");
        }
        // On the owner's own page the discount title stays visible even when the list is empty,
        // which keeps its add-more button in reach. Only the title's right side and the list are
        // hidden, and the divider view1 is left as it is.
        List<GetServiceListBean.ResultBean> discountServices = getTechDetailBean.getResult().getDiscountServices();
        if (discountServices != null && discountServices.size() > 0) {
            rv_discount_product.setVisibility(View.VISIBLE);
            new_discount_title.setVisibility(View.VISIBLE);
            new_discount_title.setRightVisibility(View.VISIBLE);
            discountAdapter.setData(discountServices);
            if (!mIsUser) {
                view1.setVisibility(View.VISIBLE);
            }
        } else {
            rv_discount_product.setVisibility(View.GONE);
            if (!mIsUser) {
                new_discount_title.setVisibility(View.GONE);
            }
            new_discount_title.setRightVisibility(View.GONE);
            if (!mIsUser) {
                view1.setVisibility(View.GONE);
            }
        }
        // The new-product section follows the same rules as the discount section, with view2 as
        // its divider.
        List<GetServiceListBean.ResultBean> newServices = getTechDetailBean.getResult().getNewServices();
        if (newServices != null && newServices.size() > 0) {
            rv_new_product.setVisibility(View.VISIBLE);
            new_product_title.setVisibility(View.VISIBLE);
            new_product_title.setRightVisibility(View.VISIBLE);
            newAdapter.setData(newServices);
            if (!mIsUser) {
                view2.setVisibility(View.VISIBLE);
            }
        } else {
            rv_new_product.setVisibility(View.GONE);
            if (!mIsUser) {
                new_product_title.setVisibility(View.GONE);
            }
            new_product_title.setRightVisibility(View.GONE);
            if (!mIsUser) {
                view2.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Keeps the host activity. The image loads, popups and share sheet use it as their context.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.mActivity = activity;
    }

    /**
     * Cancels the group-buy timers and clears mActivity. The like callbacks check mActivity before
     * they touch any views.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        if (mTechTogetherAdapter != null) {
            mTechTogetherAdapter.cancelAllTimers();
        }
        this.mActivity = null;
    }

    /**
     * Caches the seller and shop fields that the share, map, menu and "more" actions read later,
     * then fills whichever header hasHomeList selects, along with the shop section.
     */
    private void bindSellerInfo(boolean hasHomeList, GetTechDetailBean.ResultBean.TechBean tech) {
        mShopName = tech.getShopName();
        mBusinessType = tech.getBusinessType();
        mSellerName = tech.getTechName();
        mHeadImage = tech.getHeadImage();
        mJobTitle = tech.getJobTitle();
        mLat = tech.getLat();
        mLng = tech.getLng();
        mFullAddress = tech.getShopAddress();
        String distanceValue = "";
        Double lat = Hawk.get("LATITUDE", 0.0);
        Double lng = Hawk.get("LONGITUDE", 0.0);
        // Distance is only computed when the seller and the device have non-zero coordinates. The
        // stored location defaults to 0.0 rather than null when the device has no saved fix.
        if (tech.getLat() != 0.0 && tech.getLng() != 0.0 && lat != null && lng != null && lat != 0.0 && lng != 0.0) {
            LatLng sLatLng = new LatLng(lat, lng);
            LatLng eLatLng = new LatLng(tech.getLat(), tech.getLng());
            // Computes the straight-line distance in metres and formats it. 320 gives "<500m",
            // 742.6 gives "742m", and 2380 gives "2km", because the km value is cut to a whole
            // number.
            float value = AMapUtils.calculateLineDistance(sLatLng, eLatLng);
            if (value < 500) {
                distanceValue = "<500m";
            } else if (value < 1000) {
                distanceValue = (int) value + "m";
            } else {
                distanceValue = ((int) (value / 1000)) + "km";
            }
        }
        // The name, avatar, job title and distance go to the banner header when there are top
        // services, otherwise to the plain header. An empty job title hides its view.
        if (hasHomeList) {

            ImageLoader.loadCircleImage(mActivity, QiNiuImageUtils.setUrl(tech.getHeadImage(), 80, 80), seller_image, 80, 80);
            seller_name.setText(tech.getTechName());
            if (TextUtils.isEmpty(tech.getJobTitle())) {
                job_title.setVisibility(View.GONE);
            } else {
                job_title.setText(tech.getJobTitle() + " ");
                job_title.setVisibility(View.VISIBLE);
            }
            distance.setText(distanceValue);
        } else {
            ImageLoader.loadCircleImage(mActivity, QiNiuImageUtils.setUrl(tech.getHeadImage(), 80, 80), seller_image1, 80, 80);
            seller_name1.setText(tech.getTechName());
            distance1.setText(distanceValue);
            if (TextUtils.isEmpty(tech.getJobTitle())) {
                job_title1.setVisibility(View.GONE);
            } else {
                job_title1.setText(tech.getJobTitle() + " ");
                job_title1.setVisibility(View.VISIBLE);
            }
            distance1.setText(distanceValue);
        }
        mShopId = tech.getShopId();
        store_name.setText(tech.getShopName());
        tv_area.setText(tech.getShopAddress());
        tv_num.setText(tech.getShopPhoneNumber());
        mShopImageArray = tech.getShopImageArray();
        // The shop banner uses the single holder creator from initStoreBanner and is hidden when
        // there are no images.
        if (mShopImageArray != null && mShopImageArray.size() > 0) {
            store_banner.setVisibility(View.VISIBLE);
            store_banner.setPages(holderCreator, mShopImageArray);
        } else {
            store_banner.setVisibility(View.GONE);
        }
    }

    /**
     * Switches between the two header layouts. In video mode the scroll listener is installed
     * again so the overlay bar follows scrolling. In plain mode the listener is removed and
     * title_bar1 stays visible.
     */
    private void changeHeadView(boolean hasHomeList) {
        mHasHomeList = hasHomeList;
        if (mHasHomeList) {
            title_bar.setVisibility(View.GONE);
            initScollView();
            title_bar1.setVisibility(View.GONE);
            video_banner.setVisibility(View.VISIBLE);
            video_banner_bottom.setVisibility(View.VISIBLE);
        } else {
            title_scroll.setOnScrollChangedListener(null);
            video_banner.setVisibility(View.GONE);
            video_banner_bottom.setVisibility(View.GONE);
            title_bar.setVisibility(View.GONE);
            title_bar1.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only finishes the refresh when it is running, so a load that was not started by the refresh
     * layout does not call finishRefresh.
     */
    private void closeRefresh() {
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
    }

    /**
     * Stops banner video playback when the fragment leaves the foreground.
     */
    @Override
    public void onPause() {
        super.onPause();
        JZVideoPlayer.releaseAllVideos();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        JZVideoPlayer.releaseAllVideos();
    }

    /**
     * While in video mode, shows the overlay title bar once the page has scrolled down from the
     * top and hides it back at the top.
     */
    private void initScollView() {
        title_scroll.setOnScrollChangedListener(new TitleBarScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(ScrollView scrollView, int l, int t, int oldl, int oldt) {
                if (mHasHomeList) {
                    int scrollY = title_scroll.getScrollY();
                    if (scrollY <= 0) {
                        title_bar.setVisibility(View.GONE);
                    } else {
                        title_bar.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    /**
     * Hides the store banner's page dots and opens the full-screen photo viewer at the tapped
     * index.
     */
    private void initStoreBanner() {
        store_banner.setPointViewVisible(false);
        store_banner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int i) {
                if (mShopImageArray != null && mShopImageArray.size() > 0) {
                    PhotoViewActivityV3.start(mActivity, mShopImageArray, i);
                }
            }
        });
        mStoreBannerHolder = new StoreBannerHolder();
        holderCreator = new CBViewHolderCreator() {
            @Override
            public Object createHolder() {
                return mStoreBannerHolder;
            }
        };
    }
    /**
     * Opens the map with the cached shop name, the full address, the phone text shown and a
     * "lng,lat" string built from the cached coordinates.
     */
    private void clickAddress(int address) {
        UsuallyPermissionsUtils.toMap(getActivity(), new StoreMapActivity.StoreAddressBean(mShopName, mFullAddress, tv_num.getText().toString(), mLng + "," + mLat));
    }

    @Override
    public int getLayoutID() {
        return R.layout.frag_tech_detail;
    }

    /**
     * Reads the id before initUser and initHeadBanner run, because initUser compares it with the
     * logged-in user's id.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            mId = arguments.getInt("id", 0);
        }
        initUser();
        initHeadBanner();
    }

    /**
     * 6955 is the request code used when the comment page is opened from onClick. A result code of
     * zero or less leaves the count alone.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // the comment page returns the new comment count as result code
        if (requestCode == 6955 && resultCode > 0) {
            atn_comment_num.setText(resultCode + "");
        }
    }

    /**
     * Routes all the fragment's click listeners. Like, comment and product share act on the
     * current banner page's mJiaomaiId. The two back buttons, the two "+" buttons and the two
     * follow buttons each share one branch.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_like:
                beLike(mJiaomaiId);
                break;
            case R.id.ll_comment:
                // Opens the comment page for the current service with type 6, and waits for its
                // result under code 6955.
                Intent intent = PostCommentActivity.getIntent(mJiaomaiId, 6);
                intent.setClass(getContext(), PostCommentActivity.class);
                startActivityForResult(intent, 6955);
                break;
            case R.id.add:
            case R.id.add1:
                clickAdd();
                break;
            case R.id.atten_seller1:
            case R.id.atten_seller:
                clickAtten();
                break;
            case R.id.atten_like:
            case R.id.atten_like1:
                // The craftsperson share URL ends with mId. The avatar key is prefixed with the
                // image host to make the thumbnail URL.
                String url = ShareConfig.SHARE_HAIR_DETAILS + mId;
                String content = "这个匠人还不赖哦,快来共享惠约TA吧!墙裂推荐!";
                clickShare(url, mSellerName, AppConfig.QINIU_HOST + mHeadImage, content);
                break;
            case R.id.btn_share:
                // The product share URL is the base followed by mId, a slash and the service id.
                // For mId 12 and service 305 it ends "12/305". The seller name is used as the
                // share text.
                url = ShareConfig.SHARE_HAIR_PRODUCT_NORMAL + mId+"/"+mJiaomaiId;
                clickShare(url,mJiaomai_title, AppConfig.QINIU_HOST+ mJiaomai_image,mSellerName);
                break;
            case R.id.back_this1:
            case R.id.back_this:
                getActivity().finish();
                break;
            case R.id.tv_area:
                clickAddress(mShopId);
                break;
            case R.id.tv_num:
                UsuallyPermissionsUtils.toCall(getActivity(), tv_num.getText().toString());
                break;
            case R.id.look_more_comment:
                ProductCommentListActivityV2.start(getContext(), 0, mId, null);
        }
    }

    /**
     * A guest is sent to login. Otherwise the button text changes before the request is sent, and
     * the request's error callback changes it back.
     */
    private void clickAtten() {
        if (!MyApplication.ISLOGIN) {
            WelcomeActivity.star(mActivity);
        } else {
            if (!mIsAttention) {
                atten_seller.setText("已关注");
                atten_seller1.setText("已关注");
                attention();
            } else {
                atten_seller1.setText("关注");
                atten_seller.setText("关注");
                cancelAttention();
            }
        }
    }

    /**
     * Follows the craftsperson (target type 1). mIsAttention turns true only in onNext, and an
     * error puts the "关注" text back.
     */
    private void attention() {
        Api.getUserServiceIml().AddAttention(MyApplication.Token, mId, 1,
                (RxAppCompatActivity) getActivity(), new ProgressSubscriber<NetBaseBeanV2>(mActivity, new SubscriberOnNextListener<NetBaseBeanV2>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        atten_seller1.setText("关注");
                        atten_seller.setText("关注");
                    }

                    @Override
                    public void onNext(NetBaseBeanV2 addistListBean) {
                        mIsAttention = true;
                        ToastUtils.s("关注成功");
                    }
                }));
    }

    /**
     * Unfollows with the arguments ordered (token, 1, mId). On error the "已关注" text is put back.
     * mIsAttention turns false only on success.
     */
    private void cancelAttention() {
        Api.getUserServiceIml().CancelAtteentionByWhere(MyApplication.Token, 1, mId, (RxAppCompatActivity) getActivity(), new ProgressSubscriber<NetBaseBeanV2>(mActivity, new SubscriberOnNextListener<NetBaseBeanV2>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                atten_seller1.setText("已关注");
                atten_seller.setText("已关注");
            }

            @Override
            public void onNext(NetBaseBeanV2 addistListBean) {
                mIsAttention = false;
                Toast.makeText(mActivity, "取消关注", Toast.LENGTH_SHORT).show();
            }

        }));
    }

    /**
     * Shows a 90dp-wide popup menu under the header that is visible. mIsUser chooses between the
     * owner's item group and the visitor's group. Every item dismisses the popup first and then
     * runs its action.
     */
    private void clickAdd() {
        View menuView = LayoutInflater.from(mActivity).inflate(R.layout.v2_doctor_pop_add, null);
        final PopupWindow popupWindow = new PopupWindow(menuView, DensityUtils.dip2px(mActivity, 90), WindowManager.LayoutParams.WRAP_CONTENT);
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                switch (view.getId()) {
                    case R.id.edit_store:
                        break;
                    case R.id.two_code:
                        QRCodeProduceActivity.startSelfActivity(getActivity(), ShareConfig.SHARE_HAIR_DETAILS + mId, 1);
                        break;
                    case R.id.share_tech:
                    case R.id.share_tech1:
                        String url = ShareConfig.SHARE_HAIR_DETAILS + mId;
                        String content = "这个匠人还不赖哦,快来共享惠约TA吧!墙裂推荐!";
                        clickShare(url, mSellerName, AppConfig.QINIU_HOST + mHeadImage, content);
                        break;
                    case R.id.advice_tech:
                        ReportActivity.start(getContext(), mId);
                        break;
                    case R.id.join_store:
                        // When a shop is linked, the search screen opens with that shop already
                        // chosen. Otherwise an empty string is passed in its place.
                        if (mShopId != 0) {
                            StoreSearchBeanV2 .ResultBean.ItemsBean itemsBean = new
                                StoreSearchBeanV2.ResultBean.ItemsBean(mShopName,mFullAddress,"",mShopId);
                            StoreSearchActivityV2.start(getActivity(), mSellerName, ""+mBusinessType, itemsBean);
                        } else {
                            StoreSearchActivityV2.start(getActivity(), mSellerName, ""+mBusinessType, "");
                        }
                        break;
                    case R.id.look_book:
                        UserOrderActivityV2.start(mActivity,true,4);
                        break;
                }
            }
        };
        TextView tvEdit = menuView.findViewById(R.id.edit_store);
        tvEdit.setOnClickListener(onClickListener);
        View user_my = menuView.findViewById(R.id.user_my);
        View no_user_my = menuView.findViewById(R.id.no_user_my);
        if (!mIsUser) {
            no_user_my.setVisibility(View.VISIBLE);
            user_my.setVisibility(View.GONE);
        } else {
            no_user_my.setVisibility(View.GONE);
            user_my.setVisibility(View.VISIBLE);
        }
        menuView.findViewById(R.id.share_tech).setOnClickListener(onClickListener);
        menuView.findViewById(R.id.share_tech1).setOnClickListener(onClickListener);
        menuView.findViewById(R.id.advice_tech).setOnClickListener(onClickListener);
        menuView.findViewById(R.id.two_code).setOnClickListener(onClickListener);
        menuView.findViewById(R.id.join_store).setOnClickListener(onClickListener);
        menuView.findViewById(R.id.add_write).setOnClickListener(onClickListener);
        menuView.findViewById(R.id.look_book).setOnClickListener(onClickListener);
        // Making the popup focusable and touchable outside, with a background drawable set, lets a
        // tap outside dismiss it. The key listener also closes it on Back.
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(true);
        menuView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    popupWindow.dismiss();
                    return true;
                }
                return false;
            }
        });
        popupWindow.setAnimationStyle(R.style.popmenu_animation);
        // Anchors the popup to the right-hand container of whichever header is showing, offset
        // 15dp to the right.
        if (title_bar.getVisibility() == View.VISIBLE) {
            popupWindow.showAsDropDown(right_container, DensityUtils.dip2px(getActivity(), 15), 0);
        } else {
            popupWindow.showAsDropDown(right_container1, DensityUtils.dip2px(getActivity(), 15), 0);
        }
    }
}
