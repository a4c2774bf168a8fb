/*
 * Shows a seller's profile page: a header with either a paged banner of featured commodities or a
 * plain seller bar, the shop card and horizontal product rows. Loading starts when initRefresh
 * triggers a pull-to-refresh, which calls GetSellerDetail; bindDataToView then fills the lists and
 * the current-commodity fields, and bindSellerInfo fills the seller and shop fields. Later taps
 * rely on that state: like, comment and share act on mJiaomaiId, which the banner's page listener
 * keeps in step with the visible page, and follow toggles use mIsAttention. Whether the viewer
 * owns the profile (mIsUser) is worked out in onActivityCreated from the stored login and decides
 * which edit controls and section titles stay visible.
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
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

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
import com.example.meiyue.modle.net.bean.NetBaseBeanV2;
import com.example.meiyue.modle.net.bean.NewSellerDetailBean;
import com.example.meiyue.modle.net.bean.SellerIndexBean;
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
import com.example.meiyue.view.activity.NewSalesmanActivity;
import com.example.meiyue.view.activity.OriginalityVideoMoreActivity;
import com.example.meiyue.view.activity.PhotoViewActivityV3;
import com.example.meiyue.view.activity.PostCommentActivity;
import com.example.meiyue.view.activity.QRCodeProduceActivity;
import com.example.meiyue.view.activity.SalemanSearchActivityV2;
import com.example.meiyue.view.activity.SalespersonCheckMoreActivity;
import com.example.meiyue.view.activity.StoreMapActivity;
import com.example.meiyue.view.activity.TypeSelectActivity;
import com.example.meiyue.view.activity.UserOrderActivityV2;
import com.example.meiyue.view.activity.WelcomeActivity;
import com.example.meiyue.view.activity.base.BaseFragment;
import com.example.meiyue.view.adapter.SellerProductAdapter2;
import com.example.meiyue.view.short_video.ToastUtils;
import com.example.meiyue.view.viewholder.SellerVideoBannerHolder;
import com.example.meiyue.view.viewholder.StoreBannerHolder;
import com.example.meiyue.widget.DetailsSelectItem;
import com.example.meiyue.widget.TitleBarScrollView;
import com.example.meiyue.widget.VideoConvenientBanner;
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
 * Every clickable header, action and shop view sends its taps to onClick, which dispatches on the
 * view id.
 */
public class SellerDetailFragment extends BaseFragment implements View.OnClickListener {

    private RecyclerView rv_originalty_video, rv_discount_product, rv_new_product, rv_all_product;
    private ImageView seller_image, add, back_this;
    private ImageView seller_image1, add1, back_this1;
    private ImageView atten_like, atten_like1;
    private FrameLayout right_container, right_container1;
    private TextView seller_name, atten_seller, job_title, goods_name, goods_nowmoney, goods_oldmoney;
    private TextView seller_name1, atten_seller1, distance, distance1, job_title1;
    private DetailsSelectItem originalty_video_title, new_discount_title, new_all_title, new_product_title;
    private SellerProductAdapter2 mOriginaltyVideoAdapter, discountAdapter, newAdapter;
    /**
     * Follow state from the server; flipped only when a follow or unfollow request succeeds, while
     * the button labels and counters change before the request is sent.
     */
    private boolean mIsAttention = false;
    /**
     * Lists from the latest detail response, replaced on every refresh; mHomeCommodityList is
     * indexed by the video banner's page position.
     */
    private List<SellerIndexBean.ResultBean.CommodityListBean.ItemsBean> mAllCommodity;
    private List<SellerIndexBean.ResultBean.CommodityListBean.ItemsBean> mHomeCommodityList;
    private List<SellerIndexBean.ResultBean.CommodityListBean.ItemsBean> mOriginaltyVideoList;
    private RelativeLayout title_bar, title_bar1;
    private int mId;
    private TitleBarScrollView title_scroll;
    private SmartRefreshLayout refreshLayout;
    /**
     * Request code for the comment screen; onActivityResult reads the returned result code as the
     * new comment count only when it matches this.
     */
    public static final int KEY_COMMENT = 6955;
    private LinearLayout ll_comment, ll_like, ll_share;
    private ImageView btn_share;
    private ConvenientBanner store_banner;
    private VideoConvenientBanner video_banner;
    private List<String> mShopImageArray;
    private StoreBannerHolder mStoreBannerHolder;
    private CBViewHolderCreator holderCreator, mVideoCreator;
    private ImageView atn_like, atn_comment;
    private TextView store_name;
    private TextView tv_area;
    private TextView tv_num;
    private TextView atn_like_num, atn_comment_num;
    /**
     * Id of the commodity on the visible banner page, set by showJiaomai and used by like, comment
     * and product share.
     */
    private int mJiaomaiId;
    private double mLat;
    private double mLng;
    private String mHeadImage;
    private String mFullAddress;
    private String mJobTitle;
    private String mSellerName;
    private String mJiaomai_image;
    private String mJiaomai_title;
    /**
     * Like state of the visible commodity; beLike uses it to choose between AddLike and
     * RemoveLike.
     */
    private boolean mHasLike;
    private String mShopName;
    public TextView total_like_num1,total_like_num;
    public TextView total_atten_num, total_atten_num1;
    private View video_banner_bottom;
    private Activity mActivity;

    @Override
    protected void init(View view) {
        total_like_num = view.findViewById(R.id.total_like_num);
        total_like_num1 = view.findViewById(R.id.total_like_num1);
        total_atten_num = view.findViewById(R.id.total_atten_num);
        total_atten_num1 = view.findViewById(R.id.total_atten_num1);

        view0 = view.findViewById(R.id.view0);
        originalty_video_title = view.findViewById(R.id.originalty_video_title);
        goods_oldmoney = view.findViewById(R.id.goods_oldmoney);

        rv_originalty_video = view.findViewById(R.id.rv_originalty_video);
        distance = view.findViewById(R.id.distance);
        distance1 = view.findViewById(R.id.distance1);

        back_this1 = view.findViewById(R.id.back_this1);
        add1 = view.findViewById(R.id.add1);
        right_container1 = view.findViewById(R.id.right_container1);
        atten_like1 = view.findViewById(R.id.atten_like1);
        seller_image1 = view.findViewById(R.id.seller_image1);
        seller_name1 = view.findViewById(R.id.seller_name1);
        job_title1 = view.findViewById(R.id.job_title1);
        atten_seller1 = view.findViewById(R.id.atten_seller1);
        title_bar1 = view.findViewById(R.id.title_bar1);

        video_banner_bottom = view.findViewById(R.id.video_banner_bottom);
        video_banner = view.findViewById(R.id.video_banner);
        goods_name = view.findViewById(R.id.goods_name);
        goods_nowmoney = view.findViewById(R.id.goods_nowmoney);
        atn_like = view.findViewById(R.id.atn_like);
        atn_like_num = view.findViewById(R.id.atn_like_num);
        ll_like = view.findViewById(R.id.ll_like);
        atn_comment = view.findViewById(R.id.atn_comment);
        atn_comment_num = view.findViewById(R.id.atn_comment_num);
        ll_comment = view.findViewById(R.id.ll_comment);
        btn_share = view.findViewById(R.id.btn_share);
        ll_share = view.findViewById(R.id.ll_share);

        new_product_title = view.findViewById(R.id.new_product_title);
        rv_new_product = view.findViewById(R.id.rv_new_product);
        view1 = view.findViewById(R.id.view1);

        new_discount_title = view.findViewById(R.id.new_discount_title);
        rv_discount_product = view.findViewById(R.id.rv_discount_product);
        view2 = view.findViewById(R.id.view2);

        new_all_title = view.findViewById(R.id.new_all_title);
        rv_all_product = view.findViewById(R.id.rv_all_product);
        view3 = view.findViewById(R.id.view3);

        store_name = view.findViewById(R.id.store_name);
        tv_area = view.findViewById(R.id.tv_area);
        tv_num = view.findViewById(R.id.tv_num);
        store_banner = view.findViewById(R.id.store_banner);
        title_scroll = view.findViewById(R.id.title_scroll);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        back_this = view.findViewById(R.id.back_this);
        add = view.findViewById(R.id.add);
        right_container = view.findViewById(R.id.right_container);
        atten_like = view.findViewById(R.id.atten_like);
        seller_image = view.findViewById(R.id.seller_image);
        seller_name = view.findViewById(R.id.seller_name);
        job_title = view.findViewById(R.id.job_title);
        atten_seller = view.findViewById(R.id.atten_seller);
        title_bar = view.findViewById(R.id.title_bar);
        // The sticky title bar starts hidden; the scroll listener from initScollView reveals it
        // once the page scrolls while a home list is shown.
        title_bar.setVisibility(View.GONE);

        // The store banner's holderCreator must exist before bindSellerInfo hands it to setPages,
        // so initStoreBanner runs here, before initRefresh starts the first load.
        initScollView();
        initStoreBanner();
        initRefresh();

        ll_comment.setOnClickListener(this);
        ll_like.setOnClickListener(this);

        atten_like.setOnClickListener(this);
        atten_like1.setOnClickListener(this);
        back_this.setOnClickListener(this);
        back_this1.setOnClickListener(this);
        tv_num.setOnClickListener(this);
        tv_area.setOnClickListener(this);
        atten_seller1.setOnClickListener(this);
        atten_seller.setOnClickListener(this);
        btn_share.setOnClickListener(this);


        new_discount_title.title.setText("促销");
        originalty_video_title.title.setText("热门视频");
        new_all_title.title.setText("全部");
        new_product_title.title.setText("新品");

        // The video, new and discount rows scroll sideways; the all-products row gets no layout
        // manager because it is hidden below.
        rv_originalty_video.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        rv_new_product.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        rv_discount_product.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));


        discountAdapter = new SellerProductAdapter2(new ArrayList<>());
        newAdapter = new SellerProductAdapter2(new ArrayList<>());
        // The video row's adapter is built with the extra flag set to true, unlike the two product
        // rows.
        mOriginaltyVideoAdapter = new SellerProductAdapter2(new ArrayList<>(), true);


        // The all-products row stays hidden; mAllCommodity is stored on each load but never bound
        // to this row.
        rv_all_product.setVisibility(View.GONE);
        rv_new_product.setAdapter(newAdapter);
        rv_originalty_video.setAdapter(mOriginaltyVideoAdapter);
        rv_discount_product.setAdapter(discountAdapter);

        // setFlags replaces the paint's whole flag set, so strike-through and anti-aliasing are
        // passed together so the old price is drawn struck through.
        goods_oldmoney.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        goods_oldmoney.getPaint().setAntiAlias(true);
    }

    /**
     * Configures the header video banner: it loops, its height is the screen width times
     * AppConfig.VIEW_VIDEO_SCALE, and mVideoCreator is set here so bindDataToView can pass it to
     * setPages.
     */
    private void initHeadBanner() {
        video_banner.setCanLoop(true);

        video_banner.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (DensityUtils.getScreenW() * AppConfig.VIEW_VIDEO_SCALE)));
        video_banner.setPageIndicator(new int[]{R.drawable.ic_page_indicator,
                R.drawable.ic_page_indicator_focused});
        video_banner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT);
        SellerVideoBannerHolder holder = new SellerVideoBannerHolder();
        // createHolder returns the one holder object built above every time it is called.
        mVideoCreator = new CBViewHolderCreator() {
            @Override
            public SellerVideoBannerHolder createHolder() {
                return holder;
            }
        };
        video_banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Stops any video still playing on the previous page before the new page's details
                // are shown.
                JZVideoPlayer.releaseAllVideos();
                // Pages can be reported before any data arrives; without a non-empty list there is
                // nothing to show.
                if (mHomeCommodityList != null && mHomeCommodityList.size() > 0) {
                    mJiaomaiIndex = i;
                    // The comment label falls back to "0" when the item has no positive count, so
                    // a stale number from the previous page is not left showing.
                    if (mHomeCommodityList.get(i).getCommentNumber() > 0) {
                        atn_comment_num.setText(mHomeCommodityList.get(i).getCommentNumber() + "");
                    } else {
                        atn_comment_num.setText("0");
                    }
                    SellerIndexBean.ResultBean.CommodityListBean.ItemsBean itemsBean = mHomeCommodityList.get(mJiaomaiIndex);
                    // Like state, icon, colour and count are taken from the item itself, so
                    // changes made through beLike are not reflected here: they live only in
                    // mHasLike and the labels.
                    mHasLike = itemsBean.isHasLike();
                    if (mHasLike) {
                        Glide.with(mActivity).load(R.drawable.like_click).into(atn_like);
                        atn_like_num.setTextColor(getResources().getColor(R.color.price_color));
                    } else {
                        Glide.with(mActivity).load(R.drawable.like_normal).into(atn_like);
                        atn_like_num.setTextColor(getResources().getColor(R.color.white));
                    }
                    atn_like_num.setText(itemsBean.getLikeNumber() + "");
                    showJiaomai(itemsBean);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Shows a home commodity's name and prices, and keeps its cover, title and id for like,
     * comment and sharing.
     */
    private void showJiaomai(SellerIndexBean.ResultBean.CommodityListBean.ItemsBean itemsBean) {
        // Cover and name are kept for the product share sheet, which uses them as thumbnail and
        // title.
        mJiaomai_image = itemsBean.getCoverPictureUrl();
        mJiaomai_title = itemsBean.getCommodityName();

        // The struck-through original price is shown only when it is above the discount price; for
        // example price 199 and discount 99 show "￥199" struck through and "￥99" as the current
        // price, while equal prices hide the old one.
        if (itemsBean.getPrice() > itemsBean.getDiscountPrice()) {
            goods_oldmoney.setVisibility(View.VISIBLE);
            goods_oldmoney.setText("￥" + Utils.subZeroAndDot(itemsBean.getPrice()));
        } else {
            goods_oldmoney.setVisibility(View.GONE);
        }

        // A zero discount price leaves goods_nowmoney untouched, so it keeps whatever the previous
        // commodity showed.
        if (itemsBean.getDiscountPrice() != 0) {
            goods_nowmoney.setText("￥" + Utils.subZeroAndDot(itemsBean.getDiscountPrice()));
        }
        goods_name.setText(itemsBean.getCommodityName());
        mJiaomaiId = itemsBean.getId();
    }

    /**
     * Seller's business type from the latest response; it is 0 until bindSellerInfo runs, and the
     * "more" and add buttons do nothing while it is 0.
     */
    private int mBusinessType;

    /**
     * Wires the "more" buttons of the video, new, all and discount titles, then decides whether
     * the viewer owns this profile. It runs in onActivityCreated after mId is read, so the
     * comparison uses the page's seller id.
     */
    private void initUser() {

        originalty_video_title.more_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the video list only when the last load returned at least one video; the
                // owner flag is passed along.
                if (mOriginaltyVideoList != null && mOriginaltyVideoList.size() > 0) {
                    OriginalityVideoMoreActivity.start(view.getContext(), mOriginaltyVideoList, mIsUser);
                }
            }
        });
        new_product_title.more_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Before the first load mBusinessType is still 0, so the tap is ignored instead of
                // opening the list with an unknown type.
                if (mBusinessType == 0) {
                    return;
                }
                // The second argument selects the list shown: this title passes 2, the all title 5
                // and the discount title 0.
                SalespersonCheckMoreActivity.startSelfActivity(view.getContext(), 2, mBusinessType, mId, mIsUser);
            }
        });

        new_all_title.more_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mBusinessType == 0) {
                    return;
                }
                SalespersonCheckMoreActivity.startSelfActivity(view.getContext(), 5, mBusinessType, mId, mIsUser);
            }
        });
        new_discount_title.more_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mBusinessType == 0) {
                    return;
                }
                SalespersonCheckMoreActivity.startSelfActivity(view.getContext(), 0, mBusinessType, mId, mIsUser);
            }
        });

        // Owner checks need a logged-in session and a cached user; without either, mIsUser stays
        // false and the edit controls stay in their layout state.
        if (MyApplication.ISLOGIN) {
            UserInfo.InfoBean user_info = Hawk.get("USER_INFO", null);
            if (user_info != null) {
                // The viewer owns the profile when the cached user's id equals the seller id read
                // from the arguments.
                mIsUser = user_info.getId() == mId;
                if (mIsUser) {
                    // Owners cannot follow themselves, so both follow buttons are hidden.
                    atten_seller.setVisibility(View.GONE);
                    atten_seller1.setVisibility(View.GONE);
                    new_discount_title.setAddMoreVisibility(View.VISIBLE);
                    new_all_title.setAddMoreVisibility(View.VISIBLE);
                    new_product_title.setAddMoreVisibility(View.VISIBLE);
                    // Replaces any tap handling on the video title with a listener that does
                    // nothing.
                    originalty_video_title.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                        }
                    });
                    // The add buttons of all three product titles open the same type picker, with
                    // the business type and a fixed mode of 2, and are ignored until the business
                    // type is loaded.
                    View.OnClickListener onClickListener = new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (mBusinessType == 0) {
                                return;
                            }
                            TypeSelectActivity.start(getContext(), mBusinessType, 2);
                        }
                    };
                    new_discount_title.add_more.setOnClickListener(onClickListener);
                    new_all_title.add_more.setOnClickListener(onClickListener);
                    new_product_title.add_more.setOnClickListener(onClickListener);

                    add.setVisibility(View.VISIBLE);
                    add1.setVisibility(View.VISIBLE);
                    // The add buttons in both headers open the owner popup menu built by clickAdd.
                    add.setOnClickListener(this);
                    add1.setOnClickListener(this);
                } else {
                    add.setVisibility(View.GONE);
                    add1.setVisibility(View.GONE);
                }

            }
        }

        // The all-products title is hidden for every viewer, matching its hidden row.
        new_all_title.setVisibility(View.GONE);

    }

    /**
     * Shows a bottom grid of share targets and shares a web link to the chosen one. Each grid item
     * carries a numeric tag that the click handler maps to a platform; empty title, thumbnail or
     * description fall back to fixed app defaults.
     */
    private void clickShare(final String url, final String name, final String headImage, final String content_code) {
        new QMUIBottomSheet.BottomGridSheetBuilder(getContext())
                .addItem(R.drawable.wechat_share, "分享到微信", 45, QMUIBottomSheet.BottomGridSheetBuilder.FIRST_LINE)
                .addItem(R.drawable.wechat_friend, "分享到朋友圈", 5, QMUIBottomSheet.BottomGridSheetBuilder.FIRST_LINE)
                .addItem(R.mipmap.umeng_socialize_qq, "分享到QQ", 48, QMUIBottomSheet.BottomGridSheetBuilder.FIRST_LINE)
                .addItem(R.mipmap.icon_qzone, "分享到QQ空间", 58, QMUIBottomSheet.BottomGridSheetBuilder.FIRST_LINE)
                .addItem(R.mipmap.weibo, "分享到微博", 15, QMUIBottomSheet.BottomGridSheetBuilder.FIRST_LINE)
                .setOnSheetItemClickListener(new QMUIBottomSheet.BottomGridSheetBuilder.OnSheetItemClickListener() {
                    @Override
                    public void onClick(QMUIBottomSheet dialog, View itemView) {
                        dialog.dismiss();
                        // The tag is the number given to addItem above, for example 45 for WeChat
                        // and 5 for WeChat Moments.
                        int tag = (Integer) itemView.getTag();
                        UMWeb web = new UMWeb(url);
                        if (TextUtils.isEmpty(name)) {
                            web.setTitle("共享惠");
                        } else {
                            web.setTitle(name);
                        }
                        if (TextUtils.isEmpty(headImage)) {
                            // With no image URL the bundled share logo is used as the thumbnail.
                            web.setThumb(new UMImage(getContext(), R.drawable.logo_share));
                        } else {
                            web.setThumb(new UMImage(getContext(), headImage));
                        }
                        if (TextUtils.isEmpty(content_code)) {
                            web.setDescription("共享惠APP，让美好触手可及");
                        } else {
                            web.setDescription(content_code);
                        }
                        // Each tag from the grid has its own case; a tag with no case dismisses
                        // the sheet without sharing.
                        switch (tag) {
                            case 5:
                                new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                                        .withMedia(web)
                                        .share();
                                break;
                            case 15:
                                new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.SINA)
                                        .withMedia(web)
                                        .share();
                                break;
                            case 45:
                                new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.WEIXIN)
                                        .withMedia(web)
                                        .share();
                                break;
                            case 48:
                                new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.QQ)
                                        .withMedia(web)
                                        .share();
                                break;
                            case 58:
                                new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.QZONE)
                                        .withMedia(web)
                                        .share();
                                break;

                        }


                    }
                })
                .build()
                .show();

    }

    /**
     * Pull-to-refresh reloads the whole page through initTechData; loading more is disabled
     * because everything arrives in one response.
     */
    private void initRefresh() {
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                initTechData();
            }
        });
        // autoRefresh is posted to the view's queue rather than called directly, so the refresh
        // animation and the first request start only after the current layout pass.
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                refreshLayout.autoRefresh();
            }
        });
    }

    /**
     * The activity is kept so Glide and image loading can use it in network callbacks; onDetach
     * clears it, and the like callbacks check for null before touching views.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.mActivity = activity;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mActivity = null;
    }

    /**
     * Requests the seller detail for mId; success and failure both end the refresh animation, and
     * only success rebinds the page.
     */
    private void initTechData() {

        Api.getUserServiceIml().GetSellerDetail(MyApplication.Token, mId, this, new ProgressSubscriber<>(false, null, new SubscriberOnNextListener<NewSellerDetailBean>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                closeRefresh();
            }

            @Override
            public void onNext(NewSellerDetailBean result) {
                closeRefresh();
                bindDataToView(result);
            }
        }));
    }

    private boolean mIsUser;
    private int mJiaomaiIndex = 0;
    private int mShopId = 0;

    /**
     * Fills the page from one detail response. A non-empty home list selects the video header and
     * the first commodity; otherwise the plain header is shown. Then counters, follow state and
     * the video, discount and new sections are bound in turn.
     */
    private void bindDataToView(NewSellerDetailBean result) {

        mHomeCommodityList = result.getResult().getHomeCommodityList();

        if (mHomeCommodityList != null && mHomeCommodityList.size() > 0) {
            // changeHeadView runs before mHasHomeList is updated; the scroll listener reads the
            // flag only later, when the page scrolls.
            changeHeadView(true);
            mHasHomeList = true;
            bindSellerInfo(true, result.getResult().getSellerInfoDto());
            // Passing mVideoCreator depends on initHeadBanner having run in onActivityCreated.
            video_banner.setPages(mVideoCreator, mHomeCommodityList);
            // Here a zero comment count leaves the label as it was, whereas onPageSelected writes
            // "0".
            if (mHomeCommodityList.get(0).getCommentNumber() > 0) {
                atn_comment_num.setText(mHomeCommodityList.get(0).getCommentNumber() + "");
            }
            atn_like_num.setText(mHomeCommodityList.get(0).getLikeNumber() + "");
            // This mirrors onPageSelected for page 0, which setting the looping pages has reported
            // already.
            mHasLike = mHomeCommodityList.get(0).isHasLike();
            if (mHasLike) {
                Glide.with(mActivity).load(R.drawable.like_click).into(atn_like);
                atn_like_num.setTextColor(getResources().getColor(R.color.price_color));
            } else {
                Glide.with(mActivity).load(R.drawable.like_normal).into(atn_like);
                atn_like_num.setTextColor(getResources().getColor(R.color.white));
            }
            // Resets the current index to the first page so like, comment and share act on the
            // commodity shown after a refresh.
            mJiaomaiIndex = 0;
            showJiaomai(mHomeCommodityList.get(0));

        } else {
            mHasHomeList = false;
            changeHeadView(false);
            bindSellerInfo(false, result.getResult().getSellerInfoDto());
        }

        // The same totals go to both header variants, so whichever header is visible shows
        // matching numbers.
        total_atten_num.setText(result.getResult().getAttentionCount() + "");
        total_like_num.setText(result.getResult().getLikeCount() + "");
        total_atten_num1.setText(result.getResult().getAttentionCount() + "");
        total_like_num1.setText(result.getResult().getLikeCount() + "");

        // The follow label is rebuilt from the server flag on every load, discarding any local
        // optimistic label.
        mIsAttention = result.getResult().isIsAttention();

        if (mIsAttention) {
            atten_seller.setText("已关注");
            atten_seller1.setText("已关注");
        } else {
            atten_seller.setText("+关注");
            atten_seller1.setText("+关注");
        }

        mAllCommodity = result.getResult().getAllCommodityList();

        // Both branches below end with the video title and row hidden; the list is still stored
        // and handed to the adapter, and the video title's "more" button reads it.
        mOriginaltyVideoList = result.getResult().getStyleCommodityList();
        if (mOriginaltyVideoList != null && mOriginaltyVideoList.size() > 0) {
            originalty_video_title.setVisibility(View.GONE);
            rv_originalty_video.setVisibility(View.GONE);
            mOriginaltyVideoAdapter.setData(mOriginaltyVideoList);
            if (!mIsUser) {
                view0.setVisibility(View.GONE);
            }
        } else {
            // For an empty list the title's right-hand part is hidden as well as the title itself.
            rv_originalty_video.setVisibility(View.GONE);
            if (!mIsUser) {
                originalty_video_title.setVisibility(View.GONE);
            }
            originalty_video_title.setRightVisibility(View.GONE);
            originalty_video_title.setVisibility(View.GONE);
            if (!mIsUser) {
                view0.setVisibility(View.GONE);
            }
        }

        // Discount section: a non-empty list shows the row, title, "more" part and, for
        // non-owners, divider view1.
        List<SellerIndexBean.ResultBean.CommodityListBean.ItemsBean> discountCommodityList = result.getResult().getDiscountCommodityList();
        if (discountCommodityList != null && discountCommodityList.size() > 0) {
            rv_discount_product.setVisibility(View.VISIBLE);
            new_discount_title.setVisibility(View.VISIBLE);
            new_discount_title.setRightVisibility(View.VISIBLE);
            discountAdapter.setData(discountCommodityList);
            if (!mIsUser) {
                view1.setVisibility(View.VISIBLE);
            }
        } else {
            rv_discount_product.setVisibility(View.GONE);
            // For owners the title stays visible on an empty list so its add button remains
            // reachable; only the row and the "more" part are hidden.
            if (!mIsUser) {
                new_discount_title.setVisibility(View.GONE);
            }
            new_discount_title.setRightVisibility(View.GONE);
            if (!mIsUser) {
                view1.setVisibility(View.GONE);
            }
        }

        // The new-products section follows the same rules as the discount one, using divider
        // view2.
        List<SellerIndexBean.ResultBean.CommodityListBean.ItemsBean> newCommodityList = result.getResult().getNewCommodityList();
        if (newCommodityList != null && newCommodityList.size() > 0) {
            rv_new_product.setVisibility(View.VISIBLE);
            new_product_title.setVisibility(View.VISIBLE);
            new_product_title.setRightVisibility(View.VISIBLE);
            newAdapter.setData(newCommodityList);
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
     * Copies seller and shop fields into the state used by share, map, call and the owner menu,
     * works out a distance label, and fills whichever header the hasHomeList flag selects plus the
     * shop card.
     */
    private void bindSellerInfo(boolean hasHomeList, NewSellerDetailBean.ResultBean.SellerInfoDtoBean sellerInfoDto) {

        mShopName = sellerInfoDto.getShopName();
        mBusinessType = sellerInfoDto.getBusinessType();
        mSellerName = sellerInfoDto.getSellerName();
        mHeadImage = sellerInfoDto.getHeadImage();
        mJobTitle = sellerInfoDto.getJobTitle();
        mLat = sellerInfoDto.getLat();
        mLng = sellerInfoDto.getLng();
        mFullAddress = sellerInfoDto.getFullAddress();
        // The device position is read from Hawk with 0 as the default, so no stored value looks
        // the same as a stored zero.
        Double latitude = Hawk.get("LATITUDE", 0D);
        Double longitude = Hawk.get("LONGITUDE", 0D);
        String distanceStr = "";
        // Seller or device coordinates of 0 are treated as unknown; distanceStr then stays empty,
        // which blanks the distance label.
        if (sellerInfoDto.getLat() != 0 && sellerInfoDto.getLng() != 0 && latitude != null && longitude != null
                && latitude != 0 && longitude != 0) {
            float calculateLineDistance = AMapUtils.calculateLineDistance(new LatLng(latitude, longitude), new LatLng(sellerInfoDto.getLat(), sellerInfoDto.getLng()));
            // Distance is in metres: under 500 shows "<500m", 500 to 999 shows whole metres such
            // as 750.4 as "750m", and from 1000 the kilometres are truncated, so 2600 becomes
            // "2km".
            if (calculateLineDistance < 500) {
                distanceStr = "<500m";
            } else if (calculateLineDistance < 1000) {
                distanceStr = (int) calculateLineDistance + "m";
            } else {
                float distanceKm = calculateLineDistance / 1000;
                distanceStr = (int) distanceKm + "km";
            }
        }


        // The banner header and the plain header have separate avatar, name, title and distance
        // views, so only the set on screen is filled.
        if (hasHomeList) {
            ImageLoader.loadCircleImage(mActivity, QiNiuImageUtils.setUrl(sellerInfoDto.getHeadImage(), 80, 80), seller_image, 80, 80);
            seller_name.setText(sellerInfoDto.getSellerName());
            if (TextUtils.isEmpty(sellerInfoDto.getJobTitle())) {
                job_title.setVisibility(View.GONE);
            } else {
                // A trailing space is appended to the job title before display.
                job_title.setText(sellerInfoDto.getJobTitle() + " ");
                job_title.setVisibility(View.VISIBLE);
            }
            distance.setText(distanceStr);
        } else {
            ImageLoader.loadCircleImage(mActivity, QiNiuImageUtils.setUrl(sellerInfoDto.getHeadImage(), 80, 80), seller_image1, 80, 80);
            seller_name1.setText(sellerInfoDto.getSellerName());
            distance1.setText(distanceStr);
            if (TextUtils.isEmpty(sellerInfoDto.getJobTitle())) {
                job_title1.setVisibility(View.GONE);
            } else {
                job_title1.setText(sellerInfoDto.getJobTitle() + " ");
                job_title1.setVisibility(View.VISIBLE);
            }
            distance1.setText(distanceStr);
        }

        // mShopId is kept for the owner menu, where 0 means the seller has no shop to prefill.
        mShopId = sellerInfoDto.getShopId();
        store_name.setText(sellerInfoDto.getShopName());
        tv_area.setText(sellerInfoDto.getFullAddress());
        tv_num.setText(sellerInfoDto.getContactNumber());
        mShopImageArray = sellerInfoDto.getShopImageArray();
        // The shop banner needs at least one image; otherwise it is hidden, and the click handler
        // from initStoreBanner checks the same list.
        if (mShopImageArray != null && mShopImageArray.size() > 0) {
            store_banner.setVisibility(View.VISIBLE);
            store_banner.setPages(holderCreator, mShopImageArray);
        } else {
            store_banner.setVisibility(View.GONE);
        }


    }

    /**
     * Header heights of 150dp and 50dp converted to pixels when the fragment object is created.
     */
    int headerHeight = DensityUtils.dip2px(MyApplication.getContext(), 150.0f);
    int minHeaderHeight = DensityUtils.dip2px(MyApplication.getContext(), 50.0f);

    /**
     * Switches between the video header and the plain seller bar. The video variant re-installs
     * the scroll listener because the plain variant removes it, so a reload with a home list after
     * one without still shows the sticky bar on scroll.
     */
    private void changeHeadView(boolean hasHomeList) {
        if (hasHomeList) {
            title_bar.setVisibility(View.GONE);
            initScollView();
            title_bar1.setVisibility(View.GONE);
            video_banner.setVisibility(View.VISIBLE);
            video_banner_bottom.setVisibility(View.VISIBLE);
        } else {
            // The plain header has no sticky bar to reveal, so the scroll listener is removed.
            title_scroll.setOnScrollChangedListener(null);
            video_banner.setVisibility(View.GONE);
            video_banner_bottom.setVisibility(View.GONE);
            title_bar.setVisibility(View.GONE);
            title_bar1.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Finishing only while refreshing avoids closing a refresh that is not running.
     */
    private void closeRefresh() {
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
    }

    /**
     * Releases all players on pause and destroy so videos started from the banner stop when the
     * page leaves the screen.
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
     * 滚动距离时布局的变化
     */
    private void initScollView() {
        title_scroll.setOnScrollChangedListener(new TitleBarScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(ScrollView who, int l, int t, int oldl, int oldt) {
                // The sticky bar is shown when the scroll position is above 0 and hidden again at
                // the top, and only while the video header is in use.
                if (mHasHomeList) {
                    if (title_scroll.getScrollY() <= 0) {
                        title_bar.setVisibility(View.GONE);
                    } else {
                        title_bar.setVisibility(View.VISIBLE);
                    }
                }

            }

        });
    }

    private void initStoreBanner() {

        // The page dots of the shop banner are turned off.
        store_banner.setPointViewVisible(false);

        store_banner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Opens the photo viewer on the tapped image; the list check guards taps before
                // any images are loaded.
                if (mShopImageArray != null && mShopImageArray.size() > 0) {
                    PhotoViewActivityV3.start(mActivity, mShopImageArray, position);
                }
            }
        });
        mStoreBannerHolder = new StoreBannerHolder();
        // Like the video banner, createHolder returns the one StoreBannerHolder built here every
        // time it is called.
        holderCreator = new CBViewHolderCreator() {
            @Override
            public StoreBannerHolder createHolder() {
                return mStoreBannerHolder;
            }
        };
    }

    /**
     * Builds the map entry from the stored shop name and address, the phone number as displayed,
     * and a "lng,lat" pair, for example 121.47 and 31.23 giving "121.47,31.23".
     */
    private void clickAddress(int shopId) {
        StoreMapActivity.StoreAddressBean addressBean = new StoreMapActivity.StoreAddressBean(mShopName, mFullAddress, tv_num.getText().toString(), mLng + "," + mLat);

        UsuallyPermissionsUtils.toMap(getActivity(), addressBean);
    }

    /**
     * Reads the seller id from the arguments, 0 when absent, before initUser compares it with the
     * logged-in user and before the header banner is set up.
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
     * Likes or unlikes a commodity, chosen by mHasLike; guests are sent to the welcome screen
     * instead. Views change only after the server reports success, and the count is read back from
     * the label, adjusted by one and written again.
     */
    private void beLike(int id) {
        if (MyApplication.ISLOGIN) {
            if (!mHasLike) {
                // The second argument, 6, is the target type sent with the commodity id;
                // RemoveLike uses the same value.
                Api.getUserServiceIml().AddLike(MyApplication.Token, 6, id, new ProgressSubscriber<NetBaseBeanV2>(false, null, new SubscriberOnNextListener<NetBaseBeanV2>() {
                    @Override
                    public void onNext(NetBaseBeanV2 resultBean) {
                        // The reply can arrive after the fragment is detached; without an activity
                        // Glide has no context, so the update is skipped.
                        if (mActivity == null) {
                            return;
                        }
                        if (resultBean.isSuccess()) {
                            Glide.with(mActivity).load(R.drawable.like_click).into(atn_like);
                            atn_like_num.setTextColor(getResources().getColor(R.color.price_color));
                            mHasLike = true;
                            // Counts are kept only in the label: for example "12" becomes "13" on
                            // like and back to "12" on unlike.
                            atn_like_num.setText((Integer.parseInt(atn_like_num.getText().toString()) + 1) + "");
                        }
                    }
                }));
            } else {
                Api.getUserServiceIml().RemoveLike(MyApplication.Token, 6, id, new ProgressSubscriber<NetBaseBeanV2>(false, null, new SubscriberOnNextListener<NetBaseBeanV2>() {
                    @Override
                    public void onNext(NetBaseBeanV2 resultBean) {
                        if (mActivity == null) {
                            return;
                        }
                        if (resultBean.isSuccess()) {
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


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The comment screen returns the new comment count as its result code, so a positive code
        // for this request is shown directly, for example 7 shows "7".
        if (requestCode == KEY_COMMENT && resultCode > 0) {
            atn_comment_num.setText(resultCode + "");
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_this:
            case R.id.back_this1:
                // Both back buttons close the hosting activity, not just this fragment.
                getActivity().finish();
                break;
            case R.id.ll_like:
                beLike(mJiaomaiId);
                break;
            case R.id.atten_seller1:
            case R.id.atten_seller:
                clickAtten();
                break;
            case R.id.ll_comment:
                // Comments target the commodity on the visible banner page, with type 5, and the
                // screen is started for a result so the count can be refreshed in
                // onActivityResult.
                Intent intent = PostCommentActivity.getIntent(mJiaomaiId, 5);
                intent.setClass(getContext(), PostCommentActivity.class);
                startActivityForResult(intent, KEY_COMMENT);
                break;
            case R.id.tv_num:
                UsuallyPermissionsUtils.toCall(getActivity(), tv_num.getText().toString());
                break;
            case R.id.tv_area:
                clickAddress(mShopId);
                break;
            case R.id.add:
            case R.id.add1:
                clickAdd();
                break;
            case R.id.btn_share:
                // Product share: the link is the product share base followed by seller id, "/" and
                // commodity id, the thumbnail is the cover on the image host when one is set, and
                // the seller name is the description.
                clickShare(ShareConfig.SHARE_SELLERS_PRODUCT_NORMAL + mId + "/" + mJiaomaiId, mJiaomai_title, TextUtils.isEmpty(mJiaomai_image) ? null : AppConfig.QINIU_HOST + mJiaomai_image, mSellerName);
                break;

            case R.id.atten_like:
            case R.id.atten_like1:
                // Both atten_like buttons share the seller's own page with the seller's avatar and
                // a fixed recommendation text.
                clickShare(ShareConfig.SHARE_SELLERS_DETAILS + mId, mSellerName, AppConfig.QINIU_HOST + mHeadImage, "这个销售员还不赖哦,快来共享惠约TA吧!墙裂推荐!");
                break;
        }
    }

    /**
     * Toggles following with an optimistic update: labels and both follower counters change at
     * once, then the request is sent, and attention or cancelAttention reverse the counters if it
     * fails. Guests are sent to the welcome screen.
     */
    private void clickAtten() {
        if (!MyApplication.ISLOGIN) {
            WelcomeActivity.star(mActivity);
        } else {
            if (!mIsAttention) {
                atten_seller.setText("已关注");
                atten_seller1.setText("已关注");
                // Empty counters are skipped because they have not been filled by a load yet and
                // cannot be parsed.
                if (!TextUtils.isEmpty(total_atten_num.getText().toString())){
                    total_atten_num.setText(Integer.toString(Integer.parseInt(total_atten_num.getText().toString())+1));
                }
                if (!TextUtils.isEmpty(total_atten_num1.getText().toString())){
                    total_atten_num1.setText(Integer.toString(Integer.parseInt(total_atten_num1.getText().toString())+1));
                }

                attention();
            } else {
                atten_seller1.setText("关注");
                atten_seller.setText("关注");
                if (!TextUtils.isEmpty(total_atten_num.getText().toString())){
                    total_atten_num.setText(Integer.toString(Integer.parseInt(total_atten_num.getText().toString())-1));
                }
                if (!TextUtils.isEmpty(total_atten_num1.getText().toString())){
                    total_atten_num1.setText(Integer.toString(Integer.parseInt(total_atten_num1.getText().toString())-1));
                }
                cancelAttention();
            }
        }
    }

    /**
     * Follows the seller with type 5. The cast requires the hosting activity to be an
     * RxAppCompatActivity.
     */
    private void attention() {
        Api.getUserServiceIml().AddAttention(MyApplication.Token, mId, 5, (RxAppCompatActivity) getActivity(), new ProgressSubscriber<NetBaseBeanV2>(mActivity, new SubscriberOnNextListener<NetBaseBeanV2>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                atten_seller1.setText("关注");
                atten_seller.setText("关注");
                // On failure the labels go back to "not followed" and the counters drop by one,
                // undoing clickAtten.
                adjustAttenCount(-1);
            }

            @Override
            public void onNext(NetBaseBeanV2 result) {
                // mIsAttention flips only here, so a failed request leaves the next tap doing
                // another follow.
                mIsAttention = true;
                ToastUtils.s("关注成功");
            }
        }));
    }

    /**
     * Unfollows with type 5; on failure labels and counters are put back to the followed state.
     */
    private void cancelAttention() {
        Api.getUserServiceIml().CancelAtteentionByWhere(MyApplication.Token, 5, mId, (RxAppCompatActivity) getActivity(), new ProgressSubscriber<NetBaseBeanV2>(mActivity, new SubscriberOnNextListener<NetBaseBeanV2>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                atten_seller1.setText("已关注");
                atten_seller.setText("已关注");
                adjustAttenCount(1);
            }

            @Override
            public void onNext(NetBaseBeanV2 result) {
                mIsAttention = false;
                ToastUtils.s("取消关注");
            }
        }));
    }

    /**
     * Adds delta to both follower counters; for example "10" with -1 becomes "9", and empty labels
     * are left alone.
     */
    private void adjustAttenCount(int delta) {
        if (!TextUtils.isEmpty(total_atten_num.getText().toString())) {
            total_atten_num.setText(Integer.toString(Integer.parseInt(total_atten_num.getText().toString()) + delta));
        }
        if (!TextUtils.isEmpty(total_atten_num1.getText().toString())) {
            total_atten_num1.setText(Integer.toString(Integer.parseInt(total_atten_num1.getText().toString()) + delta));
        }
    }


    /**
     * Opens the owner's popup menu below the right-hand container of whichever header bar is
     * visible. Every menu tap dismisses the popup first, then starts the chosen screen.
     */
    private void clickAdd() {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.v2_doctor_pop_add, null);
        // The popup is 90dp wide and as tall as its content.
        final PopupWindow popupWindow = new PopupWindow(view, DensityUtils.dip2px(90.0f), ViewGroup.LayoutParams.WRAP_CONTENT);
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                switch (v.getId()) {
                    case R.id.edit_store:
                        NewSalesmanActivity.startSelfActivity(getActivity());
                        break;
                    case R.id.join_store:
                        // With a shop id the search screen is prefilled with the current shop's
                        // name, address and id; with 0 it starts with no shop.
                        if (mShopId != 0) {
                            StoreSearchBeanV2.ResultBean.ItemsBean itemsBean = new StoreSearchBeanV2.ResultBean.ItemsBean(mShopName, mFullAddress, "", mShopId);
                            SalemanSearchActivityV2.start(getActivity(), mSellerName, mBusinessType + "", itemsBean);
                        } else {
                            SalemanSearchActivityV2.start(getActivity(), mSellerName, mBusinessType + "", null);
                        }
                        break;
                    case R.id.two_code:
                        QRCodeProduceActivity.startSelfActivity(getActivity(), ShareConfig.SHARE_SELLERS_DETAILS + mId, 1);
                        break;
                    case R.id.look_book:
                        UserOrderActivityV2.start(v.getContext(), true, 4);
                        break;
                    default:
                        break;
                }

            }
        };
        // The share entry of this shared menu layout is hidden on this page.
        view.findViewById(R.id.share_tech1).setVisibility(View.GONE);

        ((TextView) view.findViewById(R.id.edit_store)).setOnClickListener(onClickListener);
        view.findViewById(R.id.join_store).setOnClickListener(onClickListener);
        view.findViewById(R.id.two_code).setOnClickListener(onClickListener);
        // add_write has no case in the switch, so tapping it only dismisses the popup.
        view.findViewById(R.id.add_write).setOnClickListener(onClickListener);
        view.findViewById(R.id.look_book).setOnClickListener(onClickListener);
        // A focusable popup with a transparent background and outside touch enabled closes when
        // the user taps outside it.
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));

        popupWindow.setOutsideTouchable(true);

        // The back key closes the popup and is consumed there, so it does not also finish the
        // page.
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    popupWindow.dismiss();
                    return true;
                }
                return false;
            }
        });

        popupWindow.setAnimationStyle(R.style.popmenu_animation);
        // title_bar is visible only while the video header is scrolled, so the popup anchors to
        // its container then and to the plain bar's container otherwise.
        if (title_bar.getVisibility() == View.VISIBLE) {
            popupWindow.showAsDropDown(right_container, DensityUtils.dip2px(getActivity(), 15.0f), 0);
        } else {
            popupWindow.showAsDropDown(right_container1, DensityUtils.dip2px(getActivity(), 15.0f), 0);
        }
    }

    /**
     * Divider views between sections; view1 and view2 are shown or hidden only for non-owners in
     * bindDataToView.
     */
    private View view0, view1, view2, view3;
    /**
     * True when the latest load returned a home list; the scroll listener reads it to decide
     * whether the sticky bar may appear.
     */
    private boolean mHasHomeList;

    /**
     * The layout inflated for this fragment, whose views init looks up by id.
     */
    @Override
    public int getLayoutID() {
        return R.layout.frag_seller_detail;
    }
}
