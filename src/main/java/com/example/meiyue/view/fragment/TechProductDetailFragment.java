/*
 * Renders the detail screen for one bookable service and handles liking, following, commenting,
 * sharing, booking and paying from it. The screen shows header images or a video, prices, seller
 * info, comments, group-order entries and related services. Data can arrive twice: a list bean
 * passed in the arguments is drawn at once, then a fetch by id redraws the screen with fuller
 * data, and pull-to-refresh repeats that fetch. Booking runs clickBook, then a bottom popup, then
 * a reservation request, then pay, which branches on the chosen channel. Alipay results come back
 * through the handler and WeChat results through an EventBus event, and both end in paySuccess.
 * The init helpers must run before any binding, because the banner holder creators and the comment
 * adapter they build are used by both bindDataToView overloads.
 */
package com.example.meiyue.view.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import cn.jzvd.JZUtils;
import cn.jzvd.JZVideoPlayer;

import com.alipay.sdk.app.PayTask;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.example.meiyue.R;
import com.example.meiyue.app.AppConfig;
import com.example.meiyue.app.MyApplication;
import com.example.meiyue.app.ShareConfig;
import com.example.meiyue.modle.net.bean.BookTechServiceBean;
import com.example.meiyue.modle.net.bean.GetPagedCommentBean;
import com.example.meiyue.modle.net.bean.GetSameServiceListByIdBean;
import com.example.meiyue.modle.net.bean.GetServiceListBean;
import com.example.meiyue.modle.net.bean.GetTechServiceBean;
import com.example.meiyue.modle.net.bean.NetBaseBeanV2;
import com.example.meiyue.modle.net.bean.OrderInfo;
import com.example.meiyue.modle.net.bean.OrderInfoBean;
import com.example.meiyue.modle.net.bean.PostCommentBean;
import com.example.meiyue.modle.net.bean.UserInfo;
import com.example.meiyue.modle.net.bean.WeChatPayOrderBean;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.example.meiyue.modle.utils.DensityUtils;
import com.example.meiyue.modle.utils.DialogSizeUtils;
import com.example.meiyue.modle.utils.ImageLoader;
import com.example.meiyue.modle.utils.PayResult;
import com.example.meiyue.modle.utils.TimeUtil;
import com.example.meiyue.modle.utils.Utils;
import com.example.meiyue.modle.utils.qiniu_image.QiNiuImageUtils;
import com.example.meiyue.view.activity.ArisanOrderDetailV2Activity;
import com.example.meiyue.view.activity.FriendsReplacePayActivity;
import com.example.meiyue.view.activity.PhotoViewActivityV3;
import com.example.meiyue.view.activity.PostCommentActivity;
import com.example.meiyue.view.activity.ProductCommentListActivityV2;
import com.example.meiyue.view.activity.ProductionCommentActivityV22;
import com.example.meiyue.view.activity.WelcomeActivity;
import com.example.meiyue.view.activity.base.BaseFragment;
import com.example.meiyue.view.activity.dialog.BookServiceDialogV2;
import com.example.meiyue.view.adapter.CommentAdapterV2;
import com.example.meiyue.view.adapter.LocalHairRelativeAdapter;
import com.example.meiyue.view.adapter.PopshowAdapter;
import com.example.meiyue.view.dialogg.CollageDialog;
import com.example.meiyue.view.rating_bar.MaterialRatingBar;
import com.example.meiyue.view.short_video.ToastUtils;
import com.example.meiyue.view.video.MYSBannerVideoPlayerStandard;
import com.example.meiyue.view.viewholder.BannerImageHolder;
import com.example.meiyue.view.viewholder.ProductImageBanner;
import com.example.meiyue.widget.MZBannerView;
import com.example.meiyue.widget.TextAddEditAndSelectView;
import com.example.meiyue.widget.TitleBarScrollView;
import com.example.meiyue.widget.holder.MZHolderCreator;
import com.example.meiyue.widget.holder.MZViewHolder;
import com.example.meiyue.widget.marquee.UPMarqueeView;
import com.google.gson.Gson;
import com.meiyue.yuesa.wxapi.WXPayEntryActivity;
import com.orhanobut.hawk.Hawk;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.trello.rxlifecycle.LifecycleProvider;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Reacts to setUserVisibleHint, so it may sit in a pager as well as alone in an activity. It
 * registers with EventBus in init and unregisters in onDestroy, and every countdown timer it
 * starts is tracked so clearCountDownMap can cancel it.
 */
public class TechProductDetailFragment extends BaseFragment implements View.OnClickListener {

    /**
     * 键值评论修改数值
     */
    public static final int KEY_COMMENT_NUM = 0x3C4;
    private ImageView atn_like, atn_comment;
    private TextView atn_like_num, atn_comment_num;
    private TextView atten_seller;
    private TextView seller_name, store_name, distance;
    //轮播图片
    private ConvenientBanner head_banner;
    private LinearLayout ll_like, ll_comment;
    //视频播放试图
    private MYSBannerVideoPlayerStandard player;
    private ImageView seller_image;
    private TextView look_video, look_image;
    // 服务价格
    private TextView now_money, old_money, discount;
    private TitleBarScrollView title_scroll;
    private RelativeLayout title_bar;
    private View line1, line3, line4, line7;
    private TextView view4;
    private View view7, view12;
    private ImageView back_this, share;
    private TextView look_more_comment, have_comment_num;
    private RelativeLayout view1;
    private TextView tips, goods_name;
    private MaterialRatingBar rating_bar;
    private TextView mBtnBook;
    private ImageView imgAdd;
    // 当前用户头像
    private ImageView user_image;
    private UPMarqueeView up_marquee;
    // 匠人Id
    private int mSellerId = 0;
    private LinearLayout product_info_container;
    /**
     * 150 dp in pixels; together with minHeaderHeight it defines the scroll span, 100 dp, over
     * which the title bar fades from transparent to opaque white.
     */
    int headerHeight = DensityUtils.dip2px(MyApplication.getContext(), 150);
    // 支持下拉刷新
    private SmartRefreshLayout refreshLayout;
    int minHeaderHeight = DensityUtils.dip2px(MyApplication.getContext(), 50);
    private CBViewHolderCreator mCBViewHolderCreator;
    /**
     * Set only when a bound bean actually has images, so a refresh that returns none keeps the
     * previous list. Its first entry also feeds the share thumbnail and the friend-pay image.
     */
    private List<String> mImageArray; //顶部轮播图
    private List<String> mCommodityDescArray; //底部图片
    private MZHolderCreator mHolderCreator;
    private RecyclerView comment_rv;
    private CommentAdapterV2 mCommentAdapterV2;
    private MZBannerView product_banner;
    private View look_more_colloage;
    private boolean mHasAttention;// 当前用户是否关注当前商家的标识符
    /**
     * Kept in step with both comment labels: set from the server total on each detailed load and
     * incremented by sendComment after a successful post.
     */
    private int mCommentNumber;//总评论的数量
    private LinearLayout comment_container_detail, marquee_container;
    private View mView;
    private TextView bottom_title_comment;
    private View bottom_comment_title_contanier;
    /**
     * Taken from the list bean (service id first, its own id as fallback) or from the "id"
     * argument, and sent with every service-level request: detail fetch, like, comment, booking.
     */
    private int mId;
    //服务地址
    private String mVideoUrl, mShopName, mFullAddress;
    //是否喜欢
    private boolean mHasLike;
    //联系电话
    private String mUserImage, mContactNumber;
    //删除未开始
    private View btn_is_delete, book_container;
    private double mLat, mLng;//地址的维度和经度
    //服务种类Id
    private int mCommodityTypeId = 0;
    private String mDistanceValue, mImageUrl;//两地的距离
    private LinearLayout marquee;
    private EditText et_comment;
    private InputMethodManager mImm;
    //是否是用户本人
    private boolean mIsUser = false;
    private TextView tv_together_num;
    private TextView btn_together_book;
    // 拼单倒计时
    private SparseArray<CountDownTimer> countDownMap;
    private List<View> items_marquee;
    private RecyclerView rv_relative;
    private LocalHairRelativeAdapter mHairRelativeAdapter;
    /**
     * Handed to the related-services adapter in init and refilled from each detailed load's
     * latest-service list.
     */
    private List<GetServiceListBean.ResultBean> mList = new ArrayList<>();
    private Activity mActivity;
    /**
     * Index of this item in the "list" argument; getData writes the like and comment state back
     * into the list at this index.
     */
    private int mPosition;
    private boolean mPopularize;

    /**
     * 初始化界面
     */
    @Override
    protected void init(View view) {
        // Registering only when not yet registered avoids the exception EventBus throws on a
        // second registration of the same subscriber; getPayEvent is the method it delivers to.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        atten_seller = (TextView) view.findViewById(R.id.atten_seller);
        rv_relative = (RecyclerView) view.findViewById(R.id.rv_relative);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        rv_relative.setLayoutManager(gridLayoutManager);
        mHairRelativeAdapter = new LocalHairRelativeAdapter(getActivity(), mList);
        rv_relative.setAdapter(mHairRelativeAdapter);
        // The related grid lives inside the page's scroll view, so its own nested scrolling is
        // turned off and the outer view scrolls it with the rest of the page.
        rv_relative.setNestedScrollingEnabled(false);
        seller_container = view.findViewById(R.id.seller_container);
        right3 = view.findViewById(R.id.right3);
        et_comment = (EditText) view.findViewById(R.id.et_comment);
        user_image = (ImageView) view.findViewById(R.id.user_image);
        bottom_comment_title_contanier = view.findViewById(R.id.bottom_comment_title_contanier);
        bottom_title_comment = (TextView) view.findViewById(R.id.bottom_title_comment);
        seller_container.setOnClickListener(this);
        look_more_colloage = view.findViewById(R.id.look_more_colloage);
        look_more_colloage.setOnClickListener(this);
        btn_together_book = (TextView) view.findViewById(R.id.btn_together_book);
        marquee = (LinearLayout) view.findViewById(R.id.marquee);
        comment_container_detail = (LinearLayout) view.findViewById(R.id.comment_container_detail);
        marquee_container = (LinearLayout) view.findViewById(R.id.marquee_container);
        tv_together_num = (TextView) view.findViewById(R.id.tv_together_num);
        have_comment_num = (TextView) view.findViewById(R.id.have_comment_num);
        btn_is_delete = view.findViewById(R.id.btn_is_delete);
        book_container = view.findViewById(R.id.book_container);
        rl = view.findViewById(R.id.rl);
        up_marquee = (UPMarqueeView) view.findViewById(R.id.up_marquee);
        view7 = view.findViewById(R.id.view7);
        view12 = view.findViewById(R.id.view12);
        line7 = view.findViewById(R.id.line7);
        line1 = view.findViewById(R.id.line1);
        line3 = view.findViewById(R.id.line3);
        atn_like = (ImageView) view.findViewById(R.id.atn_like);
        atn_like_num = (TextView) view.findViewById(R.id.atn_like_num);
        ll_like = (LinearLayout) view.findViewById(R.id.ll_like);
        atn_comment = (ImageView) view.findViewById(R.id.atn_comment);
        atn_comment_num = (TextView) view.findViewById(R.id.atn_comment_num);
        seller_image = (ImageView) view.findViewById(R.id.seller_image);
        ll_comment = (LinearLayout) view.findViewById(R.id.ll_comment);
        view1 = (RelativeLayout) view.findViewById(R.id.view1);
        mBtnBook = (TextView) view.findViewById(R.id.btn_book);
        seller_name = (TextView) view.findViewById(R.id.seller_name);
        rating_bar = (MaterialRatingBar) view.findViewById(R.id.rating_bar);
        store_name = (TextView) view.findViewById(R.id.store_name);
        distance = (TextView) view.findViewById(R.id.distance);
        imgAdd = (ImageView) view.findViewById(R.id.imgAdd);
        line4 = view.findViewById(R.id.line4);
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
        product_info_container = (LinearLayout) view.findViewById(R.id.product_info_container);
        comment_rv = (RecyclerView) view.findViewById(R.id.comment_rv);
        title_scroll = (TitleBarScrollView) view.findViewById(R.id.title_scroll);
        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refreshLayout);
        back_this = (ImageView) view.findViewById(R.id.back_this);
        head_banner = (ConvenientBanner) view.findViewById(R.id.head_banner);
        title_bar = (RelativeLayout) view.findViewById(R.id.title_bar);
        product_banner = (MZBannerView) view.findViewById(R.id.product_banner);
        back_this.setOnClickListener(this);
        // Only pull-down refresh is used; the whole page is one item, so there is nothing to page
        // in.
        refreshLayout.setEnableLoadmore(false);
        atten_seller.setOnClickListener(this);
        marquee_container.setVisibility(View.GONE);
        bottom_comment_title_contanier.setVisibility(View.GONE);
        // The original price is drawn crossed out beside the discounted one.
        old_money.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        old_money.getPaint().setAntiAlias(true);
        items_marquee = new ArrayList<>();
        // The media area's height is the screen width times VIEW_VIDEO_SCALE, the same ratio the
        // binds use when sizing the video cover image.
        view1.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (DensityUtils.getScreenW() * AppConfig.VIEW_VIDEO_SCALE)));
        /**
         * 标题栏渐变
         */
        initScollView();
        /**
         * 初始化头部轮播图
         */
        initHeadBanner();
        /**
         * 初始化 普通大图轮播图
         */
        initMzBanner();
        /**
         * 初始化评论列表
         */
        initCommentRv();
        ll_comment.setOnClickListener(this);
        ll_like.setOnClickListener(this);
        look_more_comment.setOnClickListener(this);
        look_video.setOnClickListener(this);
        look_image.setOnClickListener(this);
        player.thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        btn_together_book.setOnClickListener(this);
        bottom_title_comment.setOnClickListener(this);
        have_comment_num.setOnClickListener(this);
        // The keyboard's send action posts the comment; any other action returns false so the
        // field keeps its default handling.
        et_comment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId,
                                          KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    sendComment();
                    return true;
                }
                return false;
            }
        });
        mImm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        /**
         * 获取焦点了则弹出键盘，失去了，则隐藏
         */
        et_comment.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Gaining focus while logged out drops the focus again and opens the login screen,
                // so a guest never gets a keyboard; a logged-in user gets the keyboard forced
                // open.
                if (hasFocus) {
                    if (!"说点你的心得吧...".equals(et_comment.getHint())) {
                        et_comment.setHint("说点你的心得吧...");
                    }
                    if (!MyApplication.ISLOGIN) {
                        v.clearFocus();
                        WelcomeActivity.star(v.getContext());
                    } else {
                        if (mImm == null) {
                            mImm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                        }
                        if (mImm != null) {
                            mImm.toggleSoftInput(1, InputMethodManager.HIDE_NOT_ALWAYS);
                            mImm.showSoftInput(et_comment, InputMethodManager.SHOW_FORCED);
                        }
                    }
                } else {
                    // On losing focus the idle hint is restored, but only if the focused hint is
                    // still showing.
                    if ("说点你的心得吧...".equals(et_comment.getHint())) {
                        et_comment.setHint("矜持点赞也可以，知音难觅聊一句");
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id; most cases hand off to a helper method further
        // down.
        switch (v.getId()) {
            case R.id.atten_seller:
                clickAttention();
                break;
            case R.id.ll_like:
                beLike(mId);
                break;
            case R.id.ll_comment:
                clickPostComment();
                break;
            case R.id.look_more_colloage:
                clickTogetherCollage();
                break;
            case R.id.ImgAdd:
                if (mCommodityTypeId == 0) {
                    return;
                }
                break;
            case R.id.btn_together_book:
                // The seller cannot book their own service. togetherState 1 starts a group booking
                // from this button, 0 below is a normal booking, and 2 is used by the group-order
                // entries to join an existing order.
                if (mIsUser) {
                    return;
                }
                clickBook(1, null);

                break;
            case R.id.look_image:
                onClickLookImage();
                break;
            case R.id.look_video:
                onClikcLookVideo();
                break;
            case R.id.look_more_comment:
                //评论列表
                ProductCommentListActivityV2.start(mActivity, 0, mSellerId, mId + "");
                break;
            case R.id.back_this:
                // getData reads the arguments, so a result is set only when arguments exist;
                // finishing the activity then hands that result back to the list screen.
                if (getArguments() != null) {
                    getActivity().setResult(Activity.RESULT_OK, getData());
                }
                getActivity().finish();
                break;
            case R.id.bottom_title_comment:
            case R.id.have_comment_num:
                //普通服务商品评论列表
                clickPostComment();
                break;

            case R.id.btn_book:
                if (this.mIsUser) {
                    return;
                }
                clickBook(0, null);
                break;

            case R.id.share:
                // The share thumbnail is the first header image on the image host; without images
                // it falls back to mImageUrl, which holds the video cover when a video was bound.
                // The link joins the seller id and the service id.
                if (mImageArray != null && mImageArray.size() > 0) {
                    clickShare(ShareConfig.SHARE_HAIR_PRODUCT_NORMAL + mSellerId + "/" + mId, goods_name.getText().toString(), AppConfig.QINIU_HOST + mImageArray.get(0), "【" + seller_name.getText().toString() + "】这位匠人的服务还不赖哦，快来共享惠围观吧！");
                } else {
                    clickShare(ShareConfig.SHARE_HAIR_PRODUCT_NORMAL + mSellerId + "/" + mId, goods_name.getText().toString(), mImageUrl, "【" + seller_name.getText().toString() + "】这位匠人的服务还不赖哦，快来共享惠围观吧！");
                }
                break;

            default:
                break;
        }
    }

    /**
     * 点击关注：已关注用户则取消关注，未关注用户则加关注
     */
    private void clickAttention() {
        // Guests are sent to login. Otherwise mHasAttention, set by the last detailed load,
        // decides whether this click follows or unfollows.
        if (!MyApplication.ISLOGIN) {
            WelcomeActivity.star(mActivity);
        } else {
            if (mHasAttention) { //更新为未关注状态
                cancleAttentiton();
            } else { //更新为已关注状态
                attention();
            }
        }
    }

    /**
     * 关注当前商家
     */
    private void attention() {
        // On success the flag, the label and the selected state all change together; a failure
        // leaves mHasAttention as it was and only resets the label to the not-followed text.
        Api.getUserServiceIml().AddAttention(MyApplication.Token, mSellerId, 1, (RxAppCompatActivity) getActivity(), new ProgressSubscriber<>(mActivity, new SubscriberOnNextListener<NetBaseBeanV2>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                atten_seller.setText("+关注");
            }

            @Override
            public void onNext(NetBaseBeanV2 response) {
                mHasAttention = true;
                atten_seller.setText("已关注");
                atten_seller.setSelected(true);
                ToastUtils.s("关注成功");
            }
        }));
    }

    /**
     * 取消关注当前商家
     */
    private void cancleAttentiton() {
        // On failure the label goes back to the followed text and the flag stays true, so the next
        // click tries to unfollow again.
        Api.getUserServiceIml().CancelAtteentionByWhere(MyApplication.Token, 1, mSellerId, (RxAppCompatActivity) getActivity(), new ProgressSubscriber<>(mActivity, new SubscriberOnNextListener<NetBaseBeanV2>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                atten_seller.setText("已关注");
            }

            @Override
            public void onNext(NetBaseBeanV2 response) {
                mHasAttention = false;
                atten_seller.setText("关注");
                atten_seller.setSelected(false);
                Toast.makeText(mActivity, "取消关注", Toast.LENGTH_SHORT).show();
            }
        }));
    }

    /**
     * 评论当前服务
     */
    private void sendComment() {
        // Empty input is rejected locally with a toast, and no request is sent.
        String comment = et_comment.getText().toString();
        if (TextUtils.isEmpty(comment)) {
            ToastUtils.s("请输入评论内容");
            return;
        }
        Api.getUserServiceIml().PostComment(MyApplication.Token, comment, mId, 6, (LifecycleProvider) getActivity(), new ProgressSubscriber<>(getContext(), new SubscriberOnNextListener<PostCommentBean>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(PostCommentBean baseBeanV2) {
                // Only a successful reply that carries the created comment updates the screen. The
                // counter is incremented before either label is formatted, so both show the new
                // total, e.g. 12 becomes 13.
                if (baseBeanV2.isSuccess() && baseBeanV2.getResult() != null) {
                    bottom_title_comment.setText(String.format("查看全部%d条评论", ++mCommentNumber));
                    have_comment_num.setText(String.format("共%d条评论", mCommentNumber));
                    if (bottom_title_comment.getVisibility() == View.GONE) {
                        bottom_title_comment.setVisibility(View.VISIBLE);
                    }
                    if (have_comment_num.getVisibility() == View.GONE) {
                        have_comment_num.setVisibility(View.VISIBLE);
                    }
                    View mView = createCommentView(baseBeanV2.getResult());
                    // When the preview holds exactly three rows, the last one is dropped before
                    // the new comment is put on top, so the preview stays at three.
                    if (comment_container_detail.getChildCount() == 3) {
                        comment_container_detail.removeViewAt(2);
                    }
                    comment_container_detail.addView(mView, 0);
                    // Clearing the text, resetting the hint, dropping focus and hiding the
                    // keyboard returns the input bar to its idle state.
                    et_comment.setText("");
                    et_comment.setHint("矜持点赞也可以，知音难觅聊一句");
                    et_comment.clearFocus();
                    if (mImm == null) {
                        mImm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    }
                    if (mImm != null) {
                        mImm.hideSoftInputFromWindow(et_comment.getWindowToken(), 0);
                    }
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }));
    }

    /**
     * 添加心得
     */
    private void clickPostComment() {
        // 6955 is the request code onActivityResult checks; a positive result code from that
        // screen is shown as the new comment count.
        Intent intent = PostCommentActivity.getIntent(mId, 6);
        intent.setClass(getContext(), PostCommentActivity.class);
        startActivityForResult(intent,6955);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    private View seller_container, right3;
    private View rl;

    /**
     * 支付成功
     */
    private void paySuccess() {
        // Reached from the WeChat event and from the Alipay handler. No order screen opens without
        // an order id from AddReservation or once the fragment has no context; the last flag
        // passes whether the booking came from the group button (state 1).
        ToastUtils.s("支付成功");
        //查看订单详情
        if (mOrderId == 0 || getContext() == null) {
            return;
        }
        ArisanOrderDetailV2Activity.startSelfActivity(getContext(), mOrderId, 0, true, mTogetherState == 1);
    }

    @Subscribe
    public void getPayEvent(WXPayEntryActivity.WxPayEvent event) {
        // Only error code 0 leads to paySuccess; any other code is ignored without feedback.
        if (event.getErrCode() == 0) {
            paySuccess();
        }
    }

    /**
     * Used when only an id is known. autoRefresh is posted so it runs after the current setup
     * pass, and the refresh it starts calls getProductInfo, which is the first load.
     */
    private void initRefresh() {
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isFirstNet = true;
                getProductInfo();
            }
        });
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                refreshLayout.autoRefresh();
            }
        });
    }

    private boolean isFirstNet = false;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The entry mode depends on the arguments. A "data" bean from a list is drawn at once and
        // then refetched; otherwise only "id" is read, and the first fetch comes from the auto
        // refresh. With no arguments nothing loads.
        Bundle bundle = getArguments();
        if (bundle != null) {
            //证明从列表传来的数据
            if (bundle.getSerializable("data") != null) {
                refreshLayout.setEnableLoadmore(false);
                refreshLayout.setOnRefreshListener(new OnRefreshListener() {
                    @Override
                    public void onRefresh(RefreshLayout refreshLayout) {
                        isFirstNet = true;
                        getProductInfo();
                    }
                });
                isFirstNet = true;
                // Stored so getData can write back into the same list row.
                mPosition = bundle.getInt("position", 0);
                bindDataToView((GetServiceListBean.ResultBean) bundle.getSerializable("data"));
                getProductInfo();
            } else {
                mId = bundle.getInt("id", 0);
                initRefresh();
            }
        }
    }

    /**
     * 从列表传递的bean数据渲染界面
     *
     * @param result
     */
    private void bindDataToView(GetServiceListBean.ResultBean result) {
        // The bean's service id is preferred, and its own id is the fallback when the service id
        // is 0.
        if (result.getServiceId() != 0) {
            mId = result.getServiceId();
        } else {
            mId = result.getId();
        }
        // The first head image field is used when present, the second one otherwise, both cropped
        // to 50 by 50.
        if (!TextUtils.isEmpty(result.getHeadImg())) {
            ImageLoader.loadCircleImage(mActivity, QiNiuImageUtils.setUrl(result.getHeadImg(), 50, 50), seller_image, 50, 50);
        } else {
            ImageLoader.loadCircleImage(mActivity, QiNiuImageUtils.setUrl(result.getHeadImage2(), 50, 50), seller_image, 50, 50);
        }
        // With no evaluations the secondary progress is fixed at 10; otherwise the star number is
        // doubled, e.g. 4 stars gives 8.
        if (result.getEvaluationNumber() == 0) {
            rating_bar.setSecondaryProgress(10);
        } else {
            rating_bar.setSecondaryProgress(result.getStarNumber() * 2);
        }
        // The distance is multiplied by 1000 and read as metres: 0.3 gives "<500m", 0.75 gives
        // 750m, and 2.6 gives 2km because the int cast truncates the division.
        double distanceM = result.getDistance() * 1000;
        if (distanceM < 500) {
            distance.setText("距离<500m");
        } else if (distanceM < 1000) {
            distance.setText("距离" + (int) distanceM + "m");
        } else {
            distance.setText("距离" + (int) (distanceM / 1000) + "km");
        }
        // The like icon and the counter colour follow the bean's like flag; beLike later flips
        // both after each successful request.
        mHasLike = result.isHasLike();
        if (mHasLike) {
            Glide.with(mActivity).load(R.drawable.like_click).into(atn_like);
            atn_like_num.setTextColor(getResources().getColor(R.color.price_color));
        } else {
            Glide.with(mActivity).load(R.drawable.like_normal).into(atn_like);
            atn_like_num.setTextColor(getResources().getColor(R.color.white));
        }
        // The comment count is only written when positive, so a zero keeps whatever text the
        // layout or an earlier bind left there.
        if (result.getCommentNumber() > 0) {
            atn_comment_num.setText(result.getCommentNumber() + "");
        }
        atn_like_num.setText(result.getLikeNumber() + "");
        seller_name.setText(result.getTechName());
        store_name.setText(result.getShopName());
        //显示个人图片
        initUser(result.getTechId());
        // The list bean carries no evaluation list, so that section and its dividers start hidden;
        // the detailed bind shows them again when evaluations exist.
        line1.setVisibility(View.GONE);
        right3.setVisibility(View.GONE);
        look_more_comment.setVisibility(View.GONE);
        comment_rv.setVisibility(View.GONE);
        view4.setVisibility(View.GONE);
        mCommodityTypeId = result.getParentType();
        mDistanceValue = "" + result.getDistance();
        mSellerId = result.getTechId();
        // The header banner is filled only when images exist; its holder creator comes from
        // initHeadBanner.
        if (result.getImageUrlArray() != null && result.getImageUrlArray().size() > 0) {
            mImageArray = result.getImageUrlArray();
            head_banner.setVisibility(View.VISIBLE);
            head_banner.setPages(mCBViewHolderCreator, mImageArray);
        }
        mBtnBook.setOnClickListener(this);
        mShopName = result.getShopName();
        mLat = result.getLat();
        mLng = result.getLng();
        // The discount is the discounted price over the original price times ten, formatted by df
        // with at most one decimal: 80 over 100 gives "8折", 68 over 99 gives "6.9折". It is set
        // only when both prices are non-zero and the discount is lower.
        if (result.getPrice() != 0d && result.getDiscountPrice() != 0d && result.getPrice() > result.getDiscountPrice()) {
            double showDis = result.getDiscountPrice() / result.getPrice() * 10;
            discount.setText(df.format(showDis) + "折");
            old_money.setText("￥ " + Utils.subZeroAndDot(result.getPrice()));
        }
        // Description images go into the lower banner with their dividers; with none, the banner
        // and the dividers are hidden.
        if (result.getCommodityDescArrayStr() != null && result.getCommodityDescArrayStr().size() > 0) {
            product_banner.setVisibility(View.VISIBLE);
            view7.setVisibility(View.VISIBLE);
            view12.setVisibility(View.VISIBLE);
            line4.setVisibility(View.VISIBLE);
            mCommodityDescArray = result.getCommodityDescArrayStr();
            product_banner.setPages(result.getCommodityDescArrayStr(), mHolderCreator);
        } else {
            view7.setVisibility(View.GONE);
            view12.setVisibility(View.GONE);
            line4.setVisibility(View.GONE);
            product_banner.setVisibility(View.GONE);
        }
        // The cover is the given cover resized to the screen width by the media ratio; without
        // one, a cover URL is built from the video path itself. Playback starts by itself only
        // when the fragment is resumed and visible, and it is posted so it runs after this bind
        // returns.
        if (!TextUtils.isEmpty(result.getVideo())) {
            mVideoUrl = result.getVideo();
            player.setUp(AppConfig.QINIU_HOST_VIDEO + mVideoUrl, 0, "");
            if (TextUtils.isEmpty(result.getVideoCover())) {
                mImageUrl = AppConfig.QINIU_HOST_VIDEO + mVideoUrl + "?vframe/png/offset/1/w/360/h/480";
            } else {
                mImageUrl = QiNiuImageUtils.setWHUrl(result.getVideoCover(), DensityUtils.getScreenW(), (int) (AppConfig.VIEW_VIDEO_SCALE * DensityUtils.getScreenW()));
            }
            ImageLoader.loadImageWH(mActivity, mImageUrl, player.thumbImageView, DensityUtils.getScreenW(), (int) (DensityUtils.getScreenW() * AppConfig.VIEW_VIDEO_SCALE));
            hasVideo = true;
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
        // Video plus images shows the player together with the image/video toggle row; a video
        // alone shows the player without the toggle; no video falls back to the image banner.
        if (!TextUtils.isEmpty(result.getVideo()) && result.getImageUrlArray() != null && result.getImageUrlArray().size() > 0) {
            rl.setVisibility(View.VISIBLE);
            player.setVisibility(View.VISIBLE);
            head_banner.setVisibility(View.GONE);
        } else {
            if (!TextUtils.isEmpty(result.getVideo())) {
                player.setVisibility(View.VISIBLE);
                head_banner.setVisibility(View.GONE);
                rl.setVisibility(View.GONE);
            } else {
                player.setVisibility(View.GONE);
                head_banner.setVisibility(View.VISIBLE);
                rl.setVisibility(View.GONE);
            }
        }
        if (TextUtils.isEmpty(result.getTips())) {
            tips.setVisibility(View.GONE);
            line7.setVisibility(View.GONE);
        } else {
            line7.setVisibility(View.VISIBLE);
            tips.setVisibility(View.VISIBLE);
            tips.setText(result.getTips());
        }
        // Both prices zero hides both labels; only one non-zero shows that one as the current
        // price; both non-zero show the discounted price as current and the original crossed out.
        if (result.getDiscountPrice() == 0 && result.getPrice() == 0) {
            now_money.setVisibility(View.GONE);
            old_money.setVisibility(View.GONE);
        } else if (result.getDiscountPrice() == 0 && result.getPrice() != 0) {
            now_money.setVisibility(View.VISIBLE);
            old_money.setVisibility(View.GONE);
            now_money.setText("￥" + Utils.subZeroAndDot(result.getPrice()));
        } else if (result.getDiscountPrice() != 0 && result.getPrice() == 0) {
            now_money.setVisibility(View.VISIBLE);
            old_money.setVisibility(View.GONE);
            now_money.setText("￥" + Utils.subZeroAndDot(result.getDiscountPrice()));
        } else if (result.getDiscountPrice() != 0 && result.getPrice() != 0) {
            now_money.setText("￥" + Utils.subZeroAndDot(result.getDiscountPrice()));
            old_money.setText("￥" + Utils.subZeroAndDot(result.getPrice()));
        }
        goods_name.setText(result.getService());

    }

    @Override
    public void onResume() {
        super.onResume();
        // Resuming starts playback only for a fragment that is the visible page and has a video.
        if (!TextUtils.isEmpty(mVideoUrl) && getUserVisibleHint()) {
            startVideo();
        }
    }

    /**
     * At most one decimal place, no trailing zero; used for the discount figure.
     */
    DecimalFormat df = new DecimalFormat("#.#");

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming the visible page while resumed starts the video on a later loop turn. Leaving
        // the page hides the keyboard, but only once the comment field exists, i.e. after init has
        // run.
        if (isVisibleToUser && isResumed() && !TextUtils.isEmpty(mVideoUrl)) {
            getRootView().post(new Runnable() {
                @Override
                public void run() {
                    startVideo();
                }
            });
        }
        if (!isVisibleToUser && et_comment != null) {
            if (mImm == null) {
                mImm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            }
            if (mImm != null) {
                mImm.hideSoftInputFromWindow(et_comment.getWindowToken(), 0);
            }
        }
    }
    private void startVideo() {
        // Without a current URL in the player, nothing plays and a toast is shown.
        if (player.urlMap == null || TextUtils.isEmpty(JZUtils.getCurrentUrlFromMap(player.urlMap, player.currentUrlMapIndex))) {
            Toast.makeText(MyApplication.getContext(), getResources().getString(R.string.no_url), Toast.LENGTH_SHORT).show();
            return;
        }
        // 仅在初始状态或状态 7 时开始播放
        if (player.currentState == 0 || player.currentState == 7) {
            // A remote URL (not starting with "file" or "/") on a non-WiFi connection shows the
            // player's WiFi prompt instead, unless that prompt has already been shown.
            if (!JZUtils.getCurrentUrlFromMap(player.urlMap, player.currentUrlMapIndex).startsWith("file") &&
                    !JZUtils.getCurrentUrlFromMap(player.urlMap, player.currentUrlMapIndex).startsWith("/") &&
                    !JZUtils.isWifiConnected(MyApplication.getContext()) && !JZVideoPlayer.WIFI_TIP_DIALOG_SHOWED) {

                player.showWifiDialog(0);
                return;
            }
            player.startVideo();
            // The event code is 1 when playback started from state 7 and 0 when it started from
            // the initial state.
            player.onEvent(player.currentState == 7 ? 1 : 0);
        }
    }

    private boolean hasVideo = false;

    /**
     * 从网络获取详情数据
     */
    private void getProductInfo() {
        // The saved location defaults to 0 when none was stored, and both values are sent as
        // strings. Success and failure both end the refresh spinner before anything is bound.
        Double latitude = Hawk.get("LATITUDE", 0d);
        Double longitude = Hawk.get("LONGITUDE", 0d);
        String lat = latitude == null ? null : latitude.toString();
        String lng = longitude == null ? null : longitude.toString();
        Api.getUserServiceIml().GetServiceById(MyApplication.Token, mId, lat, lng, this, new ProgressSubscriber(false, null, new SubscriberOnNextListener<GetTechServiceBean>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                closeRefresh();
            }

            @Override
            public void onNext(GetTechServiceBean getTechServiceBean) {
                closeRefresh();
                bindDataToView(getTechServiceBean);
            }
        }));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Kept for the callbacks and image loads that need an activity; onDetach clears it, so
        // work that finishes after detach sees null.
        mActivity = activity;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mActivity = null;
    }

    /**
     * 绑定数据到界面
     */
    private void bindDataToView(GetTechServiceBean getTechServiceBean) {
        // Everything except the related-services refill at the end runs only for a successful
        // response that has a result.
        GetTechServiceBean.ResultBean result = getTechServiceBean.getResult();
        if (getTechServiceBean.isSuccess() && result != null) {
            atten_seller.setVisibility(View.VISIBLE);
            // The follow label and its selected state are set from the server flag, which
            // clickAttention later reads to choose follow or unfollow.
            mHasAttention = getTechServiceBean.getResult().getServiceEntity().isHasAttention();
            //变成灰色
            if (mHasAttention) {
                atten_seller.setText("已关注");
                atten_seller.setSelected(true);
            } else {
                atten_seller.setText("关注");
                atten_seller.setSelected(false);
            }
            //获取评论信息的栏目
            GetPagedCommentBean.ResultBean commentDto = getTechServiceBean.getResult().getCommentDto();
            // A non-empty comment page replaces all preview rows with the server's items and sets
            // the total on both labels. An empty page clears existing rows and hides both headers;
            // an already empty container is left untouched.
            if (commentDto != null && commentDto.getItems() != null && commentDto.getItems().size() > 0) {
                comment_container_detail.removeAllViews();
                bottom_comment_title_contanier.setVisibility(View.VISIBLE);
                //评论的总数更改
                mCommentNumber = getTechServiceBean.getResult().getCommentDto().getTotalCount();
                bottom_title_comment.setText(String.format("查看全部%d条评论", mCommentNumber));
                have_comment_num.setText(String.format("共%d条评论", mCommentNumber));
                for (int i = 0; i < commentDto.getItems().size(); i++) {
                    View mView = createCommentView(commentDto.getItems().get(i));
                    comment_container_detail.addView(mView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                }
            }
            else {
                if (comment_container_detail.getChildCount() > 0) {
                    comment_container_detail.removeAllViews();
                    bottom_comment_title_contanier.setVisibility(View.GONE);
                    have_comment_num.setVisibility(View.GONE);
                }
            }
            mTogetherList = result.getTogetherList();
            // Group-order entries are shown only for a promoted, listed service that has at least
            // one entry; setView builds the marquee rows and their countdowns.
            if (getTechServiceBean.getResult().getServiceEntity().isPopularize() && !getTechServiceBean.getResult().getServiceEntity().isDropOff()) {//推广中且未下架，显示其他拼单者信息
                if (mTogetherList != null && !result.getTogetherList().isEmpty()) {
                    marquee_container.setVisibility(View.VISIBLE);
                    tv_together_num.setText(result.getTogetherList().size() + "人在拼单");
                    List<View> setView = setView(result.getTogetherList());
                    up_marquee.setViews(setView);
                    line1.setVisibility(View.VISIBLE);
                } else {
                    // With no entries, running timers are cancelled before the marquee views are
                    // removed.
                    clearCountDownMap();
                    up_marquee.removeAllViews();
                    line1.setVisibility(View.GONE);
                    marquee_container.setVisibility(View.GONE);
                }
            } else {//直接显示为没有拼单者
                line1.setVisibility(View.GONE);
                marquee_container.setVisibility(View.GONE);
            }
            GetTechServiceBean.ResultBean.ServiceEntityBean serviceEntity = result.getServiceEntity();
            //头像
            if (!TextUtils.isEmpty(serviceEntity.getHeadImage()))
                ImageLoader.loadCircleImage(mActivity, QiNiuImageUtils.setUrl(serviceEntity.getHeadImage(), 50, 50), seller_image, 50, 50);
            //五分制的星星
            rating_bar.setProgress((int) (serviceEntity.getStar() * 2));
            // Same metre thresholds as the list bind: below 500 shows "<500m", below 1000 shows
            // metres, else whole kilometres.
            double distanceV = serviceEntity.getDistance() * 1000;
            if (distanceV < 500) {
                distance.setText("距离<500m");
            } else if (distanceV < 1000) {
                distance.setText("距离" + (int) distanceV + "m");
            } else {
                distance.setText("距离" + (int) (distanceV / 1000) + "km");
            }
            mHasLike = serviceEntity.isHasLike();
            if (mHasLike) {
                Glide.with(mActivity).load(R.drawable.like_click).into(atn_like);
                atn_like_num.setTextColor(getResources().getColor(R.color.price_color));
            } else {
                Glide.with(mActivity).load(R.drawable.like_normal).into(atn_like);
                atn_like_num.setTextColor(getResources().getColor(R.color.white));
            }
            if (serviceEntity.getCommentNumber() > 0) {
                atn_comment_num.setText(serviceEntity.getCommentNumber() + "");
            }
            atn_like_num.setText(serviceEntity.getLikeNumber() + "");
            seller_name.setText(serviceEntity.getTechName());
            store_name.setText(serviceEntity.getShopName());
            //显示个人图片
            initUser(getTechServiceBean.getResult().getServiceEntity().getTechId());
            // The horizontal evaluation list and its header, arrow and dividers are shown only
            // when evaluations exist.
            if (result.getEvaluationList() != null && result.getEvaluationList().size() > 0) {
                look_more_comment.setVisibility(View.VISIBLE);
                right3.setVisibility(View.VISIBLE);
                comment_rv.setVisibility(View.VISIBLE);
                view4.setVisibility(View.VISIBLE);
                line3.setVisibility(View.VISIBLE);
                mCommentAdapterV2.setAdapter(result.getEvaluationList());
            } else {
                look_more_comment.setVisibility(View.GONE);
                right3.setVisibility(View.GONE);
                comment_rv.setVisibility(View.GONE);
                view4.setVisibility(View.GONE);
                line3.setVisibility(View.GONE);
            }
            //得到服务种类的Id
            mCommodityTypeId = serviceEntity.getBeautifulClass();
            mDistanceValue = "" + serviceEntity.getDistance();
            mSellerId = serviceEntity.getTechId();
            // As in the list bind, images replace the banner pages only when present.
            if (serviceEntity.getImage() != null && serviceEntity.getImage().size() > 0) {
                mImageArray = serviceEntity.getImage();
                head_banner.setVisibility(View.VISIBLE);
                head_banner.setPages(mCBViewHolderCreator, mImageArray);
            }
            mBtnBook.setOnClickListener(this);
            // Computed in float; e.g. a price of 120 with a discount of 90 gives "7.5折". Set only
            // when the original price is positive and higher than the discount.
            if (serviceEntity.getPrice() > serviceEntity.getDiscountPrice() && serviceEntity.getPrice() > 0) {
                discount.setText(df.format((float) ((float) serviceEntity.getDiscountPrice() / serviceEntity.getPrice() * 10)) + "折");
                old_money.setText("￥" + Utils.subZeroAndDot(serviceEntity.getPrice()));
            }
            if (serviceEntity.getDiscountPrice() == 0 && serviceEntity.getPrice() == 0) { //优惠和原价格都为0
                now_money.setVisibility(View.GONE);
                old_money.setVisibility(View.GONE);
            } else if (serviceEntity.getDiscountPrice() == 0 && serviceEntity.getPrice() != 0) { //优惠等于0，原价格不为0
                now_money.setVisibility(View.GONE);
                old_money.setVisibility(View.GONE);
                now_money.setText("￥" + Utils.subZeroAndDot(serviceEntity.getDiscountPrice()));
            } else if (serviceEntity.getDiscountPrice() != 0 && serviceEntity.getPrice() == 0) {//优惠不等于0  原价格等于0，显示优惠价格
                now_money.setVisibility(View.VISIBLE);
                old_money.setVisibility(View.GONE);
                now_money.setText("￥" + Utils.subZeroAndDot(serviceEntity.getDiscountPrice()));
            } else if (serviceEntity.getDiscountPrice() != 0 && serviceEntity.getPrice() != 0) {//都不为0
                now_money.setText("￥" + Utils.subZeroAndDot(serviceEntity.getDiscountPrice()));
                old_money.setText("￥" + Utils.subZeroAndDot(serviceEntity.getPrice()));
            }
            if (serviceEntity.getCommodityDescArrayStr() != null && serviceEntity.getCommodityDescArrayStr().size() > 0) {
                product_banner.setVisibility(View.VISIBLE);
                view7.setVisibility(View.VISIBLE);
                view12.setVisibility(View.VISIBLE);
                line4.setVisibility(View.VISIBLE);
                mCommodityDescArray = serviceEntity.getCommodityDescArrayStr();
                product_banner.setPages(serviceEntity.getCommodityDescArrayStr(), mHolderCreator);
            } else {
                line4.setVisibility(View.GONE);
                view7.setVisibility(View.GONE);
                view12.setVisibility(View.GONE);
                product_banner.setVisibility(View.GONE);
            }
            //视频
            if (!TextUtils.isEmpty(serviceEntity.getVideo())) {
                // Same cover and autoplay rules as the list bind.
                mVideoUrl = serviceEntity.getVideo();
                player.setUp(AppConfig.QINIU_HOST_VIDEO + mVideoUrl, 0, "");
                if (TextUtils.isEmpty(serviceEntity.getVideoCover()))
                    mImageUrl = AppConfig.QINIU_HOST_VIDEO + mVideoUrl + "?vframe/png/offset/1/w/360/h/480";
                else
                    mImageUrl = QiNiuImageUtils.setWHUrl(serviceEntity.getVideoCover(), DensityUtils.getScreenW(), (int) (AppConfig.VIEW_VIDEO_SCALE * DensityUtils.getScreenW()));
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
            // Same player, toggle and banner visibility rule as the list bind, decided on the
            // detailed entity.
            if (!TextUtils.isEmpty(serviceEntity.getVideo()) && serviceEntity.getImage() != null && serviceEntity.getImage().size() > 0) {
                rl.setVisibility(View.VISIBLE);
                player.setVisibility(View.VISIBLE);
                head_banner.setVisibility(View.GONE);
            } else {
                if (!TextUtils.isEmpty(serviceEntity.getVideo())) {
                    player.setVisibility(View.VISIBLE);
                    head_banner.setVisibility(View.GONE);
                    rl.setVisibility(View.GONE);
                } else {
                    player.setVisibility(View.GONE);
                    head_banner.setVisibility(View.VISIBLE);
                    rl.setVisibility(View.GONE);
                }
            }
            if (TextUtils.isEmpty(serviceEntity.getTips())) {
                line7.setVisibility(View.GONE);
                tips.setVisibility(View.GONE);
            } else {
                line7.setVisibility(View.VISIBLE);
                tips.setVisibility(View.VISIBLE);
                tips.setText(serviceEntity.getTips());
            }
            goods_name.setText(serviceEntity.getService());
            // A delisted service hides the add button, the marquee and both booking buttons, and
            // shows the delisted notice inside the booking bar instead.
            if (serviceEntity.isDropOff()) {
                imgAdd.setVisibility(View.GONE);
                marquee_container.setVisibility(View.GONE);
                mBtnBook.setVisibility(View.GONE);
                btn_together_book.setVisibility(View.GONE);
                btn_is_delete.setVisibility(View.VISIBLE);
                book_container.setVisibility(View.VISIBLE);
            } else {
                // Booking is offered only for a promoted service with a positive discounted price.
                // The main button shows that price, and its background colour changes when group
                // booking is also offered; the group button appears only when group booking is on
                // and the group price is positive.
                if (serviceEntity.isPopularize() && serviceEntity.getDiscountPrice() > 0) {
                    mBtnBook.setVisibility(View.VISIBLE);
                    if (!serviceEntity.isTogether()) {
                        btn_together_book.setVisibility(View.GONE);
                        mBtnBook.setBackgroundColor(getResources().getColor(R.color.master_color));
                        mBtnBook.setText("￥" + Utils.subZeroAndDot(serviceEntity.getDiscountPrice()) + "\n立即预约");
                    } else {
                        btn_together_book.setVisibility(View.VISIBLE);
                        mBtnBook.setBackgroundColor(getResources().getColor(R.color.c_6bcece));
                        mBtnBook.setText("￥" + Utils.subZeroAndDot(serviceEntity.getDiscountPrice()) + "\n立即预约");
                    }
                    book_container.setVisibility(View.VISIBLE);
                    btn_is_delete.setVisibility(View.GONE);
                    if (serviceEntity.isTogether() && serviceEntity.getTogetherPrice() > 0) {
                        btn_together_book.setVisibility(View.VISIBLE);
                        btn_together_book.setText("￥" + Utils.subZeroAndDot(serviceEntity.getTogetherPrice()) + "\n拼单预约");
                    } else {
                        btn_together_book.setVisibility(View.GONE);
                    }
                }
            }
        }
        // Runs whenever a result is present, outside the success check. The shared list is
        // emptied first, so addData fills the adapter with only this load's items.
        if (result != null && result.getLatestServiceList() != null) {
            mList.clear();
            mHairRelativeAdapter.addData(result.getLatestServiceList());
        }
    }
    /**
     * 拼单列表
     */
    private List<GetTechServiceBean.ResultBean.TogetherListBean> mTogetherList;

    /**
     * 获取评论的条目
     *
     * @return
     */
    private View createCommentView(GetPagedCommentBean.ResultBean.ItemsBean models) {
        // Inflated against the container without attaching it, so the caller chooses the position.
        // The item is stored as the view's tag, which onActivityResult reads to find a row by
        // comment id.
        View mView = LayoutInflater.from(getContext()).inflate(R.layout.item_service_comment, comment_container_detail, false);
        ImageView comment_image = (ImageView) mView.findViewById(R.id.comment_image);
        TextView comment_time = (TextView) mView.findViewById(R.id.comment_time);
        TextView comment_name = (TextView) mView.findViewById(R.id.comment_name);
        TextView comment_detail = (TextView) mView.findViewById(R.id.comment_detail);
        ImageView iv_good = (ImageView) mView.findViewById(R.id.iv_good);
        TextView tv_comment = (TextView) mView.findViewById(R.id.tv_comment);
        TextView tv_good = (TextView) mView.findViewById(R.id.tv_good);
        mView.setTag(models);
        ImageLoader.loadCircleImage(getContext(), QiNiuImageUtils.setUrl(models.getHeadImage(), 40, 40), comment_image, 32, 32);
        // The like icon and colour come from the item's like flag; beLikeComment switches them
        // after each successful request.
        if (models.isHasLike()) {
            Glide.with(getContext()).load(R.mipmap.commont_good_click).into(iv_good);
            tv_good.setTextColor(getResources().getColor(R.color.c_ff526a));
        } else {
            Glide.with(getContext()).load(R.mipmap.commont_good).into(iv_good);
            tv_good.setTextColor(getResources().getColor(R.color.write_info_text));
        }
        comment_time.setText(TimeUtil.getTimeForNow(models.getCreationTime()));
        comment_name.setText(models.getName());
        // The icon and the counter share one listener that toggles the like on this comment.
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                beLikeComment(models, iv_good, tv_good);
            }
        };
        iv_good.setOnClickListener(clickListener);
        tv_good.setOnClickListener(clickListener);
        tv_comment.setText(String.format(getResources().getString(R.string.comment_num_string), models.getCommentNumber()));
        tv_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the reply screen for this comment; on return, onActivityResult finds this
                // row by its tag and updates the reply count.
                Intent intent = ProductionCommentActivityV22.getIntent(v.getContext(), models.getId(), models.getName());
                startActivityForResult(intent, KEY_COMMENT_NUM);
            }
        });
        tv_good.setText(String.format(getResources().getString(R.string.zan_string), models.getLikeNumber()));
        // A reply to a user is prefixed with "回复 " (three characters), so the span from 3 to 3
        // plus the name length colours exactly the name: for the name "Ann" the text is "回复
        // Ann:hi" and characters 3 to 5 are coloured.
        if (models.getCommentTargetType() == 0 && !TextUtils.isEmpty(models.getTargetUserName())) {
            SpannableString spanString = new SpannableString("回复 " + models.getTargetUserName() + ":" + models.getContent());
            spanString.setSpan(new ForegroundColorSpan(Color.parseColor("#28CFC7")), 3, models.getTargetUserName().length() + 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            comment_detail.setText(spanString);
        } else {
            comment_detail.setText(models.getContent());
        }
        return mView;
    }

    /**
     * 评论点赞
     *
     * @param mModel
     */
    private void beLikeComment(GetPagedCommentBean.ResultBean.ItemsBean mModel, ImageView iv_good, TextView tv_good) {
        //已登录用户
        if (MyApplication.ISLOGIN) {
            //处于未点赞状态
            if (!mModel.isHasLike()) {
                //网络获取
                Api.getUserServiceIml().AddLike(MyApplication.Token, 0, mModel.getId(), new ProgressSubscriber<>(false, null, new SubscriberOnNextListener<NetBaseBeanV2>() {
                    @Override
                    public void onNext(NetBaseBeanV2 response) {
                        // The model, icon and counter change only after the server confirms, so a
                        // failed request leaves the row as it was; the model's count is the
                        // source, e.g. 4 becomes 5.
                        if (response.isSuccess()) {
                            Glide.with(getContext()).load(R.mipmap.commont_good_click).into(iv_good);
                            tv_good.setTextColor(getContext().getResources().getColor(R.color.c_ff526a));
                            mModel.setHasLike(true);
                            mModel.setLikeNumber(mModel.getLikeNumber() + 1);
                            tv_good.setText(String.format(getContext().getResources().getString(R.string.zan_string), mModel.getLikeNumber()));
                        }
                    }
                }));
            } else { //处于点赞状态
                Api.getUserServiceIml().RemoveLike(MyApplication.Token, 0, mModel.getId(), new ProgressSubscriber<>(false, null, new SubscriberOnNextListener<NetBaseBeanV2>() {
                    @Override
                    public void onNext(NetBaseBeanV2 response) {
                        // Removal mirrors adding: after confirmation the model's flag is cleared
                        // and its count drops by one, e.g. 5 becomes 4.
                        if (response.isSuccess()) {
                            Glide.with(getContext()).load(R.mipmap.commont_good).into(iv_good);
                            tv_good.setTextColor(getContext().getResources().getColor(R.color.write_info_text));
                            mModel.setHasLike(false);
                            mModel.setLikeNumber(mModel.getLikeNumber() - 1);
                            tv_good.setText(String.format(getContext().getResources().getString(R.string.zan_string), mModel.getLikeNumber()));
                        }
                    }
                }));
            }
        } else {
            WelcomeActivity.star(getContext());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases every player, cancels the countdowns and undoes the EventBus registration made
        // in init.
        JZVideoPlayer.releaseAllVideos();
        clearCountDownMap();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 添加拼单者数据
     */
    private List<View> setView(List<GetTechServiceBean.ResultBean.TogetherListBean> data) {
        // Old timers and marquee views are discarded first, then a fresh timer map is made.
        // Entries go two per marquee row: with 5 entries, rows start at 0, 2 and 4, and the last
        // row hides its second slot.
        clearCountDownMap();
        up_marquee.removeAllViews();
        items_marquee.clear();
        countDownMap = new SparseArray<>();
        for (int i = 0; i < data.size(); i = i + 2) {
            View mView = LayoutInflater.from(getContext()).inflate(R.layout.item_tech_mazzquze, null, false);
            final ImageView player_image = (ImageView) mView.findViewById(R.id.player_image);
            TextView player_name = (TextView) mView.findViewById(R.id.player_name);
            TextView player_time = (TextView) mView.findViewById(R.id.player_time);
            ViewGroup mRootView = (ViewGroup) mView;
            // Starts or skips the countdown for the first slot; an entry that has already expired
            // has its slot removed from the row.
            getTime(data, i, player_time, mRootView, R.id.rl1);
            ImageLoader.loadCircleImage(getContext(), QiNiuImageUtils.setCropUrl(data.get(i).getHeadImage(), DensityUtils.dip2px(35), DensityUtils.dip2px(35)), player_image, 35, 35);
            player_name.setText(data.get(i).getName());
            final int finalI = i;
            mView.findViewById(R.id.rl1).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //启动拼单list
                    UserInfo.InfoBean mUser = Hawk.get("USER_INFO", null);
                    if (mUser == null) {
                        WelcomeActivity.star(getContext());
                        return;
                    }
                    // Joining needs a user saved under "USER_INFO". A user cannot join their own
                    // group order or one on their own service, and an entry id of 0 or less is
                    // ignored; otherwise the entry id becomes the togetherId of a state 2 booking.
                    if (mUser.getId() == data.get(finalI).getUserId() || mSellerId == mUser.getId()) {
                        ToastUtils.s("无法拼自己的单!");
                    } else {
                        if (data.get(finalI).getId() > 0) {
                            clickBook(2, "" + data.get(finalI).getId());
                        }
                    }
                }
            });
            if (data.size() > i + 1) {
                ImageView player_image2 = (ImageView) mView.findViewById(R.id.player_image1);
                TextView player_name2 = (TextView) mView.findViewById(R.id.player_name1);
                TextView player_time2 = (TextView) mView.findViewById(R.id.player_time1);
                ImageLoader.loadCircleImage(getContext(), QiNiuImageUtils.setCropUrl(data.get(i + 1).getHeadImage(), DensityUtils.dip2px(35), DensityUtils.dip2px(35)), player_image2, 35, 35);
                getTime(data, i + 1, player_time2, mRootView, R.id.rl2);
                mView.findViewById(R.id.rl2).setVisibility(View.VISIBLE);
                // Holds the row start, so the second slot reads the entry at that index plus one.
                final int finalI1 = i;
                mView.findViewById(R.id.rl2).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UserInfo.InfoBean mUser = Hawk.get("USER_INFO", null);
                        if (mUser == null) {
                            WelcomeActivity.star(getContext());
                            return;
                        }
                        if (mUser.getId() == data.get(finalI1 + 1).getUserId() || mSellerId == mUser.getId()) {
                            ToastUtils.s("无法拼自己的单!");
                        } else {
                            if (data.get(finalI1 + 1).getId() > 0) {
                                clickBook(2, "" + data.get(finalI1 + 1).getId());
                            }
                        }
                    }
                });
                player_name2.setText(data.get(i + 1).getName());
            } else {
                mView.findViewById(R.id.rl2).setVisibility(View.GONE);
            }
            items_marquee.add(mView);
        }
        return items_marquee;
    }

    /**
     * Cancels every timer but leaves the entries in the map; setView replaces the map afterwards.
     */
    private void clearCountDownMap() {
        if (countDownMap != null) {
            int size = countDownMap.size();
            for (int i = 0; i < size; i++) {
                CountDownTimer countDownTimer = countDownMap.get(countDownMap.keyAt(i));
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
            }
        }
    }

    /**
     * Parses the expiry string to milliseconds. A future expiry starts a countdown that updates
     * the label every second; when it ends, the label shows zeros and its slot (rl1 or rl2) is
     * removed from the row. An expiry already past removes the slot at once, and each timer is
     * stored under the label's hash code.
     */
    private void getTime(List<GetTechServiceBean.ResultBean.TogetherListBean> data, int position, final TextView textView, final ViewGroup mRootView, final int id) {
        long expiryTime = TimeUtil.strToDate2(data.get(position).getExpiryTime());
        long fiveMinutesDif = System.currentTimeMillis();
        if (expiryTime > fiveMinutesDif) {
            long fiveMinutesDifValue = expiryTime - fiveMinutesDif;
            if (fiveMinutesDifValue > 0) {
                CountDownTimer countDownTimer = new CountDownTimer(fiveMinutesDifValue, 1000) {
                    public void onTick(long millisUntilFinished) {
                        textView.setText(TimeUtil.getCountTimeByLong(millisUntilFinished));
                    }

                    public void onFinish() {
                        textView.setText("00:00:00");
                        View viewById = mRootView.findViewById(id);
                        mRootView.removeView(viewById);
                    }
                }.start();
                countDownMap.put(textView.hashCode(), countDownTimer);
            } else {
                textView.setText("00:00:00");
            }
        } else {
            View viewById = mRootView.findViewById(id);
            mRootView.removeView(viewById);
        }
    }

    /**
     * 刷新完成
     */
    private void closeRefresh() {
        // Ends the spinner only when a refresh is actually running, so a fetch started without a
        // pull does not touch it.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
    }

    /**
     * 分享弹出框
     *
     * @param url
     * @param title
     * @param imageUrl
     * @param desc
     */
    private void clickShare(final String url, final String title, final String imageUrl, final String desc) {
        // Each sheet item carries a tag number (45, 5, 48, 58, 15), and the switch below maps that
        // tag to a platform, so a tag changed in one place must be changed in the other.
        new QMUIBottomSheet.BottomGridSheetBuilder(mActivity).
                addItem(R.drawable.wechat_share, "分享到微信", 45, QMUIBottomSheet.BottomGridSheetBuilder.FIRST_LINE).
                addItem(R.drawable.wechat_friend, "分享到朋友圈", 5, QMUIBottomSheet.BottomGridSheetBuilder.FIRST_LINE)
                .addItem(R.mipmap.umeng_socialize_qq, "分享到QQ", 48, QMUIBottomSheet.BottomGridSheetBuilder.FIRST_LINE)
                .addItem(R.mipmap.icon_qzone, "分享到QQ空间", 58, QMUIBottomSheet.BottomGridSheetBuilder.FIRST_LINE)
                .addItem(R.mipmap.weibo, "分享到微博", 15, QMUIBottomSheet.BottomGridSheetBuilder.FIRST_LINE)
                .setOnSheetItemClickListener(new QMUIBottomSheet.BottomGridSheetBuilder.OnSheetItemClickListener() {
                    @Override
                    public void onClick(QMUIBottomSheet dialog, View itemView) {
                        dialog.dismiss();
                        // An empty title, image or description falls back to a fixed default
                        // before the link is shared.
                        int flag = (int) itemView.getTag();
                        UMWeb web = new UMWeb(url);
                        if (TextUtils.isEmpty(title)) {
                            web.setTitle("共享惠");
                        } else {
                            web.setTitle(title);
                        }
                        if (TextUtils.isEmpty(imageUrl)) {
                            web.setThumb(new UMImage(mActivity, R.drawable.logo_share));
                        } else {
                            web.setThumb(new UMImage(mActivity, imageUrl));
                        }
                        if (TextUtils.isEmpty(desc)) {
                            web.setDescription("共享惠APP，让美好触手可及");
                        } else {
                            web.setDescription(desc);
                        }
                        switch (flag) {
                            case 5:
                                new ShareAction(getActivity())
                                        .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                                        .withMedia(web)
                                        .share();
                                break;
                            case 15:
                                new ShareAction(getActivity())
                                        .setPlatform(SHARE_MEDIA.SINA)
                                        .withMedia(web)
                                        .share();
                                break;
                            case 45:
                                new ShareAction(getActivity())
                                        .setPlatform(SHARE_MEDIA.WEIXIN)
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
                        }
                    }
                })
                .build().show();
    }

    /**
     * mOrderId comes from the latest reservation and is what paySuccess opens; mPay_channel holds
     * the popup's choice: 1 WeChat, 0 Alipay, 3 a friend pays.
     */
    private int mOrderId, mPay_channel;
    private int mTogetherState = 0;//默认不是拼单orderId

    /**
     * 预约
     *
     * @param togetherState 是否拼单状态
     * @param togetherId    拼单Id
     */
    private void clickBook(final int togetherState, final String togetherId) {
        // Stores the state for paySuccess, then asks for the services that can be booked along
        // with this one; togetherState above 0 asks for the group variant. The popup opens only
        // when that list is non-empty, so an empty reply ends silently.
        if (MyApplication.ISLOGIN) {
            mTogetherState = togetherState;
            Api.getUserServiceIml().GetSameServiceListById(mId, togetherState > 0, new ProgressSubscriber<>(getContext(), new SubscriberOnNextListener<GetSameServiceListByIdBean>() {
                @Override
                public void onNext(GetSameServiceListByIdBean bean) {
                    if (bean.getResult() != null && !bean.getResult().isEmpty()) {
                        showPopwindow(togetherState, togetherId, bean.getResult());
                    }
                }
            }));
        } else {
            WelcomeActivity.star(getContext());
        }
    }

    /**
     * 预约选择
     */
    private void showPopwindow(final int togetherState, final String togetherId, List<GetSameServiceListByIdBean.ResultBean> mList) {
        // A focusable popup anchored to the bottom of the booking bar; the window behind is dimmed
        // to half alpha, and the dismiss listener restores it.
        View view = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.popwindow_show_ordr, null);
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        popupWindow.showAtLocation(book_container, Gravity.BOTTOM, 0, 0);
        backgroundAlpha(0.5f);
        RecyclerView rv_new_product = (RecyclerView) view.findViewById(R.id.rv_new_product);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        rv_new_product.setLayoutManager(linearLayoutManager);
        PopshowAdapter mAdapter = new PopshowAdapter(getActivity(), togetherState > 0);
        mAdapter.setData(mList);
        rv_new_product.setAdapter(mAdapter);
        // A one-element array lets the selection listener replace the service id; it starts as
        // mId, so ordering without choosing books this service.
        final int[] serviceIdOrder = {mId};
        mAdapter.setOnServiceSelectListener(new PopshowAdapter.OnServiceSelectListener() {
            @Override
            public void serviceSelect(GetSameServiceListByIdBean.ResultBean bean) {
                serviceIdOrder[0] = bean.getId();
            }
        });
        //选择时间
        final TextAddEditAndSelectView select_time = (TextAddEditAndSelectView) view.findViewById(R.id.select_time);
        //预约人信息
        final TextAddEditAndSelectView select_msg = (TextAddEditAndSelectView) view.findViewById(R.id.select_msg);
        select_time.setTitleAndHint("预约时间　", "请选择预约时间");
        select_msg.setTitleAndHint("预约人　　", "");
        TextView tv_real_pay = (TextView) view.findViewById(R.id.tv_real_pay);
        // The amount comes from the first listed service: its discounted price for a normal
        // booking, its group price otherwise. The same text is later passed to the friend-pay
        // screen.
        if (togetherState == 0) {
            tv_real_pay.setText("￥" + Utils.subZeroAndDot(mList.get(0).getDiscountPrice()));
        } else {
            tv_real_pay.setText("￥" + Utils.subZeroAndDot(mList.get(0).getTogetherPrice()));
        }
        View wechat_pay_rl = view.findViewById(R.id.wechat_pay_rl);
        View wechat_friend_pay_rl = view.findViewById(R.id.wechat_friend_pay_rl);
        View ali_pay_rl = view.findViewById(R.id.ali_pay_rl);
        final ImageView wechat_pay = (ImageView) view.findViewById(R.id.wechat_pay);
        final ImageView wechat_friend_pay = (ImageView) view.findViewById(R.id.wechat_friend_pay);
        final ImageView ali_pay = (ImageView) view.findViewById(R.id.ali_pay);
        // WeChat is the default channel; each row click sets the channel and clears the other
        // rows' check marks.
        mPay_channel = 1;
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.ali_pay_rl:
                        ali_pay.setImageResource(R.mipmap.master_gou);
                        wechat_pay.setImageBitmap(null);
                        wechat_friend_pay.setImageBitmap(null);
                        mPay_channel = 0;
                        break;
                    case R.id.wechat_friend_pay_rl:
                        wechat_friend_pay.setImageResource(R.mipmap.master_gou);
                        wechat_pay.setImageBitmap(null);
                        ali_pay.setImageBitmap(null);
                        mPay_channel = 3;
                        break;
                    case R.id.wechat_pay_rl:
                        mPay_channel = 1;
                        wechat_pay.setImageResource(R.mipmap.master_gou);
                        wechat_friend_pay.setImageBitmap(null);
                        ali_pay.setImageBitmap(null);
                        break;
                }
            }
        };
        wechat_pay_rl.setOnClickListener(clickListener);
        wechat_friend_pay_rl.setOnClickListener(clickListener);
        ali_pay_rl.setOnClickListener(clickListener);
        // One-element arrays collect the dialog's answers so the submit listener can read them
        // later.
        final String[] numValue = new String[1];
        final String[] timeValue = new String[1];
        final String[] genderValue = new String[1];
        final String[] nameValue = new String[1];
        // Both rows open the same dialog, and one answer fills the time, the person and all four
        // stored values.
        select_msg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BookServiceDialogV2 mDialog = new BookServiceDialogV2(getContext(), mSellerId, mId);
                mDialog.show();
                mDialog.setBookServiceListener(new BookServiceDialogV2.BookServiceListener() {
                    @Override
                    public void bookMsg(String num, String time, String gender, String name) {
                        select_time.setContent(time);
                        select_msg.setVisibility(View.VISIBLE);
                        select_msg.setContent(name + "  " + num);
                        numValue[0] = num;
                        timeValue[0] = time;
                        genderValue[0] = gender;
                        nameValue[0] = name;
                    }
                });
            }
        });
        select_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BookServiceDialogV2 mDialog = new BookServiceDialogV2(getContext(), mSellerId, mId);
                mDialog.show();
                mDialog.setBookServiceListener(new BookServiceDialogV2.BookServiceListener() {
                    @Override
                    public void bookMsg(String num, String time, String gender, String name) {
                        select_time.setContent(time);
                        select_msg.setVisibility(View.VISIBLE);
                        select_msg.setContent(name + "  " + num);
                        numValue[0] = num;
                        timeValue[0] = time;
                        genderValue[0] = gender;
                        nameValue[0] = name;
                    }
                });
            }
        });

        view.findViewById(R.id.btu_complete_order).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The phone number, time and gender must be set; the name may be empty.
                if (TextUtils.isEmpty(numValue[0]) || TextUtils.isEmpty(timeValue[0]) || TextUtils.isEmpty(genderValue[0])) {
                    ToastUtils.s("请选择预约信息!");
                    return;
                }
                //准备下单了
                OrderInfo mCreateOrderEntity = new OrderInfo();
                mCreateOrderEntity.ProductId = serviceIdOrder[0];
                mCreateOrderEntity.ProductNumber = 1;
                final Gson gson = new Gson();
                //根据服务Id下单操作
                Api.getUserServiceIml().AddReservation(MyApplication.Token, numValue[0],  genderValue[0], timeValue[0], serviceIdOrder[0], togetherState, togetherId, mPay_channel, nameValue[0],mPay_channel == 3, new ProgressSubscriber(getContext(), new SubscriberOnNextListener<BookTechServiceBean>() {
                    // The popup closes when the request completes or fails. On success the order
                    // id is kept for paySuccess, and the reservation is handed to pay together
                    // with the shown amount.
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        popupWindow.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        popupWindow.dismiss();
                    }

                    @Override
                    public void onNext(BookTechServiceBean bookTechServiceBean) {
                        mOrderId = bookTechServiceBean.getResult().getId();
                        pay(bookTechServiceBean, mPay_channel, gson, togetherId, tv_real_pay.getText().toString());
                    }
                }));

            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
    }

    /**
     * 支付操作
     *
     * @param mCommitSuccess
     * @param mPay_channel
     * @param gson
     * @param togetherId
     * @param realpay
     */
    private void pay(BookTechServiceBean mCommitSuccess, int mPay_channel, Gson gson, String togetherId, String realpay) {
        // For friend pay, a zero order id stops with a toast. The friend-pay screen gets the video
        // cover when one exists, else the first header image at 80 by 80; with neither, nothing
        // opens.
        if (mPay_channel == 3) {//好友代付
            if (mCommitSuccess.getResult().getId() == 0) {
                ToastUtils.s("下单失败");
                return;
            }
            if (!TextUtils.isEmpty(mImageUrl)) {
                FriendsReplacePayActivity.startSelfActivity(getContext(), togetherId, mImageUrl, goods_name.getText().toString(), mId, realpay, mCommitSuccess.getResult().getId());
            } else if (mImageArray != null && mImageArray.size() > 0) {
                FriendsReplacePayActivity.startSelfActivity(getContext(), togetherId, QiNiuImageUtils.setUrl(mImageArray.get(0), 80, 80), goods_name.getText().toString(), mId, realpay, mCommitSuccess.getResult().getId());
            }
        } else if (mPay_channel == 0) {
            // The reservation result string is the Alipay order. payV2 blocks until the Alipay
            // flow finishes, so it runs on a new thread and posts message 5, holding the order id
            // and the result map, to handler.
            if (mCommitSuccess != null && mCommitSuccess.isSuccess() && !TextUtils.isEmpty(mCommitSuccess.getResult().getResult())) {
                final Runnable payRunnable = new Runnable() {
                    @Override
                    public void run() {
                        PayTask alipay = new PayTask(getActivity());
                        Map<String, String> result = alipay.payV2(mCommitSuccess.getResult().getResult(), true);
                        Message msg = new Message();
                        msg.what = 5;
                        msg.obj = new OrderInfoBean(mCommitSuccess.getResult().getId(), result);
                        handler.sendMessage(msg);
                    }
                };
                Thread payThread = new Thread(payRunnable);
                payThread.start();
            } else {
                ToastUtils.s("支付失败");
            }
        } else if (mPay_channel == 1) {
            // The result string is parsed as JSON into the WeChat order fields; the outcome comes
            // back later as a WxPayEvent, which getPayEvent handles.
            if (mCommitSuccess.isSuccess() && !TextUtils.isEmpty(mCommitSuccess.getResult().getResult())) {
                String wechatAppId = "YOUR_WECHAT_APP_ID"; // 商家申请的appId
                IWXAPI api = WXAPIFactory.createWXAPI(getActivity(), wechatAppId);
                if (!api.isWXAppInstalled()) {
                    ToastUtils.s("未安装微信");
                    return;
                }
                WeChatPayOrderBean wxOrder = gson.fromJson(mCommitSuccess.getResult().getResult(), WeChatPayOrderBean.class);
                if (wxOrder != null) {
                    api.registerApp(wechatAppId);

                    PayReq request = new PayReq();
                    request.appId = wechatAppId;
                    request.partnerId = "YOUR_WECHAT_PARTNER_ID";
                    request.prepayId = wxOrder.getPrepayid();
                    request.packageValue = "Sign=WXPay";
                    request.nonceStr = wxOrder.getNoncestr();
                    request.timeStamp = wxOrder.getTimestamp();
                    request.sign = wxOrder.getSign();
                    api.sendReq(request);
                } else {
                    ToastUtils.s("支付失败");
                }
            } else {
                ToastUtils.s("支付失败");
            }
        } else {
            // Any other channel value ends with a failure toast.
            ToastUtils.s("支付失败");
        }
    }

    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 5: {
                    OrderInfoBean payResult = (OrderInfoBean) msg.obj;
                    PayResult pyResult = new PayResult(payResult.getResult());
                    pyResult.getResult();
                    String resultStatus1 = pyResult.getResultStatus();
                    // 判断resultStatus 为“9000”则代表支付成功
                    if (TextUtils.equals(resultStatus1, "9000")) {
                        paySuccess();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * 弹出框退出
     *
     * @param bg_alpha
     */
    public void backgroundAlpha(float bg_alpha) {
        // Changes the whole activity window's alpha: 0.5 while the booking popup is open, 1 again
        // on dismiss.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bg_alpha; //0.0-1.0
        getActivity().getWindow().setAttributes(lp);
    }

    /**
     * 点赞
     *
     * @param serviceId
     */
    private void beLike(int serviceId) {
        //为登陆状态
        if (MyApplication.ISLOGIN) {
            // After the server confirms, the counter is read back from its label and moved by one,
            // e.g. "7" becomes "8", so the label must hold a plain integer.
            if (!mHasLike) {
                Api.getUserServiceIml().AddLike(MyApplication.Token, 7, serviceId, new ProgressSubscriber<>(false, null, new SubscriberOnNextListener<NetBaseBeanV2>() {
                    @Override
                    public void onNext(NetBaseBeanV2 response) {
                        if (response.isSuccess()) {
                            Glide.with(mActivity).load(R.drawable.like_click).into(atn_like);
                            atn_like_num.setTextColor(getResources().getColor(R.color.price_color));
                            mHasLike = true;
                            atn_like_num.setText((Integer.parseInt(atn_like_num.getText().toString()) + 1) + "");
                        }
                    }
                }));
            } else {
                Api.getUserServiceIml().RemoveLike(MyApplication.Token, 7, serviceId, new ProgressSubscriber<>(false, null, new SubscriberOnNextListener<NetBaseBeanV2>() {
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For the post-comment screen, any positive result code is taken as the new comment count.
        // For the reply screen, the row whose tagged comment id equals "beCommentedId" gets its
        // reply label set to "totalCount", and the loop stops at the first match.
        if (requestCode == 6955 && resultCode > 0) {
            atn_comment_num.setText(resultCode + "");
        }
        if (requestCode == KEY_COMMENT_NUM && resultCode == Activity.RESULT_OK && data != null) {
            for (int i = 0; i < comment_container_detail.getChildCount(); i++) {
                GetPagedCommentBean.ResultBean.ItemsBean tag = (GetPagedCommentBean.ResultBean.ItemsBean) comment_container_detail.getChildAt(i).getTag();
                if (tag.getId() == data.getIntExtra("beCommentedId", 0)) {
                    ((TextView) comment_container_detail.getChildAt(i).findViewById(R.id.tv_comment)).
                            setText(String.format(getResources().getString(R.string.comment_num_string), data.getIntExtra("totalCount", 0)));
                    break;
                }
            }
        }
    }

    /**
     * 拼单弹窗
     */
    private void clickTogetherCollage() {
        // Uses the same join rules as the marquee entries; the dialog is sized through
        // DialogSizeUtils with 0.90 and 0.5 after its listener is set.
        if (mTogetherList == null || mTogetherList.size() == 0) {
            return;
        }
        CollageDialog mCollageDialog = new CollageDialog(getContext(), mTogetherList);
        mCollageDialog.show();
        mCollageDialog.setClickListener(new CollageDialog.ClickListener() {
            @Override
            public void click(GetTechServiceBean.ResultBean.TogetherListBean data) {
                //启动拼单list
                UserInfo.InfoBean mUser = Hawk.get("USER_INFO", null);
                if (mUser == null) {
                    WelcomeActivity.star(getContext());
                    return;
                }
                if (mUser.getId() == data.getUserId() || mSellerId == mUser.getId()) {
                    ToastUtils.s("无法拼自己的单!");
                } else {
                    if (data.getId() > 0) {
                        clickBook(2, "" + data.getId());
                    }
                }
            }
        });
        DialogSizeUtils.setDialogPersent(mCollageDialog, getContext(), 0.90, 0.5);
    }

    /**
     * 获取传递到详情页的详细数据
     *
     * @return
     */
    public Intent getData() {
        // Writes this screen's like flag, and the like and comment counts parsed from their
        // labels, into the argument list at mPosition so the caller can refresh that row; an empty
        // label leaves its count unchanged. "page" defaults to 1.
        Intent intent = new Intent();
        intent.putExtra("position",mPosition);
        Serializable serializable = getArguments().getSerializable("list");
        if (serializable != null &&  serializable instanceof List){
            List list = (List)serializable;
            ((GetServiceListBean.ResultBean)list.get(mPosition)).setHasLike(mHasLike);
            if (!TextUtils.isEmpty(atn_like_num.getText().toString()))
                ((GetServiceListBean.ResultBean)list.get(mPosition)).setLikeNumber(Integer.parseInt(atn_like_num.getText().toString()));
            if (!TextUtils.isEmpty(atn_comment_num.getText().toString()))
                ((GetServiceListBean.ResultBean)list.get(mPosition)).setCommentNumber(Integer.parseInt(atn_comment_num.getText().toString()));
        }
        intent.putExtra("list",serializable);
        intent.putExtra("page",getArguments().getInt("page",1));
        return intent;
    }

    /**
     * 查看图片
     */
    private void onClickLookImage() {
        // Stops every player before switching to the image banner.
        JZVideoPlayer.releaseAllVideos();
        //切换button 样式
        changeButtonView(look_image, look_video);
        player.setVisibility(View.GONE);
        head_banner.setVisibility(View.VISIBLE);
    }

    /**
     * 查看视频
     */
    private void onClikcLookVideo() {
        // Without a video only a toast is shown, and the view stays on the images.
        if (!TextUtils.isEmpty(mVideoUrl)) {
            //切换button 样式
            changeButtonView(look_video, look_image);
            player.setVisibility(View.VISIBLE);
            head_banner.setVisibility(View.GONE);
        } else {
            ToastUtils.s("暂无提供视频");
        }
    }

    /**
     * 切换背景
     *
     * @param yesButton
     * @param noButton
     */
    private void changeButtonView(TextView yesButton, TextView noButton) {
        // The selected button gets white text on the coloured background; the other gets plain
        // text on white.
        yesButton.setTextColor(getResources().getColor(R.color.white));
        yesButton.setBackgroundResource(R.drawable.button_28cfc7_bg);
        noButton.setTextColor(getResources().getColor(R.color.info_text));
        noButton.setBackgroundResource(R.drawable.white_bg);
        // Only the video button has a left icon: a white square when selected, a black one when
        // not.
        if (yesButton == look_video) {
            Drawable drawable = ContextCompat.getDrawable(mActivity, R.drawable.white_square);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            yesButton.setCompoundDrawables(drawable, null, null, null);
        } else if (noButton == look_video) {
            Drawable drawable = ContextCompat.getDrawable(mActivity, R.drawable.black_square);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            noButton.setCompoundDrawables(drawable, null, null, null);
        }
    }

    /**
     * 标题栏渐变
     */
    private void initScollView() {
        /**
         * 标题栏渐变
         */
        title_scroll.setOnScrollChangedListener(new TitleBarScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(ScrollView who, int l, int t, int oldl, int oldt) {
                // Every non-negative scroll updates the colour, so the bar becomes opaque at any
                // screen density and after a fast fling.
                if (title_scroll.getScrollY() >= 0) {
                    // If dip2px gives 300 and 100 px (density 2), the span is 200 px: a scrollY of
                    // 50 gives a fraction of 0.25 and alpha 63, and any scrollY of 200 or more
                    // clamps to alpha 255.
                    float currentHeaderHeight = title_scroll.getScrollY();
                    float reduceHeight = headerHeight - minHeaderHeight;
                    float scrolledFraction = 1 - Math.max(((reduceHeight - currentHeaderHeight) / reduceHeight), 0);
                    title_bar.setBackgroundColor(Color.argb((int) (255 * scrolledFraction), 255, 255, 255));
                }
            }
        });
    }

    /**
     * 初始化个人用户图片
     *
     * @param techId
     */
    private void initUser(int techId) {
        // Needs both the login flag and cached user info; otherwise mIsUser keeps its previous
        // value. The seller viewing their own service loses the follow button and gets imgAdd
        // instead.
        if (MyApplication.ISLOGIN) {
            UserInfo mUserInfo = MyApplication.getInstance().mUserInfo;
            if (mUserInfo != null) {
                mIsUser = mUserInfo.getResult().getId() == techId;
                mUserImage = mUserInfo.getResult().getHeadImage();
                ImageLoader.loadCircleImage(getContext(), QiNiuImageUtils.setUrl(mUserImage, 32, 32), user_image, 32, 32);
                mPopularize = mUserInfo.getResult().isIsPopularize();
                if (mIsUser) {
                    atten_seller.setVisibility(View.GONE);
                    imgAdd.setVisibility(View.VISIBLE);
                    imgAdd.setOnClickListener(this);
                } else {
                    imgAdd.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * 初始化图片评论列表
     */
    private void initCommentRv() {
        // Evaluations scroll sideways in one row; the adapter is filled later by the detailed
        // bind.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false);
        comment_rv.setLayoutManager(layoutManager);
        mCommentAdapterV2 = new CommentAdapterV2();
        comment_rv.setAdapter(mCommentAdapterV2);
    }

    /**
     * 初始化服务项目产品长图
     */
    private void initMzBanner() {
        // The mHolderCreator made here is what both binds pass to setPages, so this must run
        // before any bind; a page click opens the full-screen viewer at that index.
        product_banner.setIndicatorVisible(false);
        product_banner.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
            @Override
            public void onPageClick(View view, int position) {
                if (mCommodityDescArray != null && mCommodityDescArray.size() > 0) {
                    PhotoViewActivityV3.start(mActivity, mCommodityDescArray, position);
                }
            }

        });
        mHolderCreator = new MZHolderCreator() {
            @Override
            public MZViewHolder createViewHolder() {
                return new ProductImageBanner();
            }
        };
    }

    /**
     * 初始化轮播图  轮播点击事件
     */
    private void initHeadBanner() {
        // Loops the pages with a centred dot indicator; mCBViewHolderCreator is what both binds
        // pass to setPages, and a click opens the full-screen viewer at that position.
        head_banner.setCanLoop(true);
        head_banner.setPageIndicator(new int[]{R.drawable.dot_disable, R.drawable.dot_master_color});
        head_banner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (mImageArray != null && mImageArray.size() > 0) {
                    PhotoViewActivityV3.start(mActivity, mImageArray, position);
                }
            }
        });
        head_banner.setPointViewVisible(true)//设置指示器是否可见
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL).setScrollDuration(500);
        mCBViewHolderCreator = new CBViewHolderCreator() {
            @Override
            public Object createHolder() {
                return new BannerImageHolder();
            }
        };
    }

    @Override
    public int getLayoutID() {
        // Layout inflated for this fragment; every view looked up in init must exist in it.
        return R.layout.frag_tech_product_detail;
    }

    private void clickComment() {

    }
}
