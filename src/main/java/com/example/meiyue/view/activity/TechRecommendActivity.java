/*
 * Shows the detail page for one recommended service that a technician offers. The page gets a
 * service list item through its Intent. It loads the full record with GetServiceById2, using
 * pull-to-refresh, and fills the page from it: price, banner images or video, technician card, the
 * first comments and related services. The user can like the service, like or reply to comments,
 * follow the technician, share the page and open other pages. Many handlers change the shared
 * counters (mCommentNumber, mTechLikeNumber, mAttentionCount, mHasLike, mHasAttention) in place
 * instead of reloading. On back, the like count is written into the received item and returned
 * with its list position.
 */
package com.example.meiyue.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.example.meiyue.modle.net.bean.GetPagedCommentBean;
import com.example.meiyue.modle.net.bean.GetServiceListBean;
import com.example.meiyue.modle.net.bean.GetTechServiceBean;
import com.example.meiyue.modle.net.bean.NetBaseBeanV2;
import com.example.meiyue.modle.net.bean.PostCommentBean;
import com.example.meiyue.modle.net.bean.UserInfo;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.example.meiyue.modle.utils.DensityUtils;
import com.example.meiyue.modle.utils.ImageLoader;
import com.example.meiyue.modle.utils.TimeUtil;
import com.example.meiyue.modle.utils.qiniu_image.QiNiuImageUtils;
import com.example.meiyue.view.activity.base.BaseActivity;
import com.example.meiyue.view.adapter.RecommedServiceAdapter;
import com.example.meiyue.view.adapter.ServiceAdapter;
import com.example.meiyue.view.short_video.ToastUtils;
import com.example.meiyue.view.video.MYSBannerVideoPlayerStandard;
import com.example.meiyue.view.viewholder.BannerImageHolder;
import com.example.meiyue.widget.TitleBarScrollView;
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
import java.util.List;

/**
 * Activity behind the recommended-service detail page. It listens for clicks on its own views;
 * onClick dispatches them by view id.
 */
public class TechRecommendActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Item received under the "data" extra. Its like count is updated from atn_like_num on exit,
     * and it is returned as the activity result.
     */
    private GetServiceListBean.ResultBean mSerializableExtra;
    private TextView goods_name;
    private TextView tips;

    private ImageView seller_image;
    private TextView seller_name;
    private TextView job_title;
    private TextView atten_seller;
    private TextView store_name;
    private TextView distance;
    private LinearLayout ll_recomment;
    private RelativeLayout view1;
    private ConvenientBanner head_banner;
    private RecyclerView rv_recommend;
    private TextView tech_info;
    private RecyclerView rv_service;
    private LinearLayout comment_container_detail;
    private View view2;
    private SmartRefreshLayout refreshLayout;
    private View about_recommend;
    /**
     * Service id taken from the received item. It is used to load the record, post comments, like
     * the service and build the share link.
     */
    private int mId;
    private RelativeLayout container;
    private RelativeLayout seller_container;
    private View look_more_service;
    private TextView bottom_title_comment;
    /**
     * Total comment count shown in both comment headers. Posting a comment raises it by one, and
     * returning from PostCommentActivity replaces it.
     */
    private int mCommentNumber;
    private ImageView user_image;
    /**
     * True only when the logged-in user's id equals the service's tech id; set in initUser.
     */
    private boolean mIsUser = false;
    /**
     * Whether the current user has liked this service. beLike reads it to choose add or remove.
     */
    private boolean mHasLike;

    private TextView have_comment_num;
    private ImageView back_this;
    private TextView look_video;
    private MYSBannerVideoPlayerStandard player;
    private TextView look_image;
    private TextView tv_discount_price;
    private TextView tv_real_price;
    /**
     * Banner image paths from the loaded record. They feed the banner, the photo viewer and the
     * share thumbnail.
     */
    private List<String> mImageArray;
    /**
     * Built in initHeadBanner and handed to setPages in bindDataToView, so initHeadBanner has to
     * run first.
     */
    private CBViewHolderCreator mCBViewHolderCreator;
    private RecommedServiceAdapter mRecommedServiceAdapter;
    private ServiceAdapter mServiceAdapter;
    private ImageView imgAdd;

    private RelativeLayout rl;
    private ImageView atn_like;
    private TextView atn_like_num;
    private ImageView atn_comment;
    private LinearLayout video_banner_bottom;
    private RelativeLayout title_bar;
    private LinearLayout bottom_comment_title_contanier;
    private LinearLayout comment_edit_container;
    private EditText et_comment;
    private TitleBarScrollView title_scroll;

    /**
     * Technician id read from the loaded record and passed to ArisanSpecialProjectActivity.
     */
    private int mTechId;//下单技师id

    /**
     * Video path relative to AppConfig.QINIU_HOST_VIDEO. When it is empty, onClikcLookVideo shows
     * a toast instead of switching to the player.
     */
    private String mVideoUrl;
    private View view3;
    private View view4;
    private ImageView share;
    /**
     * Counters behind the combined like/fan text in atten_message, changed by one after each
     * successful like or follow request.
     */
    private int mTechLikeNumber;
    private int mAttentionCount;
    private boolean mHasAttention;
    private String mImageUrl;//封面图 --->视频第一秒图片
    private String mUserImage;
    private LinearLayout ll_like;
    private LinearLayout ll_comment;
    /**
     * Starts as the tech id of the received item and is replaced by the loaded record's tech id.
     * It is used for the technician page, the recommendation list, follow requests and the share
     * link.
     */
    private int mSellerId = 0;
    /**
     * Sent to ArisanSpecialProjectActivity. The value 0 makes the "look more services" click do
     * nothing.
     */
    private int mBeautifulType;

    @Override
    public int getLayoutId() {
        return R.layout.frag_recommend_tech_product_detail;
    }


    @Override
    protected void init() {
        // Binds every view from the layout; the click listeners are attached afterwards in
        // initView.
        tech_info = findViewById(R.id.tech_info);
        tv_real_price = findViewById(R.id.tv_real_price);
        look_more_service = findViewById(R.id.look_more_service);
        tv_discount_price = findViewById(R.id.tv_discount_price);
        tv_discount_price.getPaint().setAntiAlias(true);
        // Draws the discount price struck through, beside the real price that bindDataToView sets.
        tv_discount_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        ll_recomment = findViewById(R.id.ll_recomment);
        player = (MYSBannerVideoPlayerStandard) findViewById(R.id.player);
        head_banner = (ConvenientBanner) findViewById(R.id.head_banner);
        look_video = findViewById(R.id.look_video);
        look_image = findViewById(R.id.look_image);
        rl = (RelativeLayout) findViewById(R.id.rl);
        atn_like = findViewById(R.id.atn_like);
        atn_like_num = findViewById(R.id.atn_like_num);
        ll_like = findViewById(R.id.ll_like);
        atn_comment = findViewById(R.id.atn_comment);
        ll_comment = findViewById(R.id.ll_comment);
        share = findViewById(R.id.share);
        video_banner_bottom = findViewById(R.id.video_banner_bottom);
        view1 = findViewById(R.id.view1);
        goods_name = findViewById(R.id.goods_name);
        tips = findViewById(R.id.tips);
        have_comment_num = findViewById(R.id.have_comment_num);
        comment_edit_container = findViewById(R.id.comment_edit_container);
        user_image = findViewById(R.id.user_image);
        et_comment = findViewById(R.id.et_comment);
        comment_container_detail = findViewById(R.id.comment_container_detail);
        bottom_title_comment = findViewById(R.id.bottom_title_comment);
        bottom_comment_title_contanier = findViewById(R.id.bottom_comment_title_contanier);
        about_recommend = findViewById(R.id.about_recommend);
        rv_recommend = findViewById(R.id.rv_recommend);
        view2 = findViewById(R.id.view2);
        seller_image = findViewById(R.id.seller_image);
        seller_name = findViewById(R.id.seller_name);
        job_title = findViewById(R.id.job_title);
        atten_seller = findViewById(R.id.atten_seller);
        atten_message = findViewById(R.id.atten_message);
        distance = findViewById(R.id.distance);
        store_name = findViewById(R.id.store_name);
        seller_container = findViewById(R.id.seller_container);
        view3 = findViewById(R.id.view3);
        view4 = findViewById(R.id.view4);
        rv_service = findViewById(R.id.rv_service);
        title_scroll = findViewById(R.id.title_scroll);
        refreshLayout = findViewById(R.id.refreshLayout);
        back_this = findViewById(R.id.back_this);
        imgAdd = findViewById(R.id.imgAdd);
        title_bar = findViewById(R.id.title_bar);
        container = findViewById(R.id.container);

        // Recommended services scroll in one horizontal row; the latest services fill a two-column
        // grid.
        rv_recommend.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rv_service.setLayoutManager(new GridLayoutManager(this, 2));
        mRecommedServiceAdapter = new RecommedServiceAdapter();
        // Only pull-to-refresh is enabled. A refresh reloads the whole page and does not page in
        // more items.
        refreshLayout.setEnableLoadmore(false);
        rv_recommend.setAdapter(mRecommedServiceAdapter);
        about_recommend.setOnClickListener(this);
        mServiceAdapter = new ServiceAdapter();
        rv_service.setAdapter(mServiceAdapter);
        // With nested scrolling off, the grid scrolls together with the outer scroll view instead
        // of on its own.
        rv_service.setNestedScrollingEnabled(false);
        // initView runs before bindData so the banner holder creator and the listeners exist
        // before any data arrives.
        initView();
        bindData();

    }

    private void bindData() {
        // Without a GetServiceListBean.ResultBean under "data", no refresh listener is set and no
        // request is made, so the page keeps its layout defaults.
        Serializable item = getIntent().getSerializableExtra("data");
        if (item != null && (item instanceof GetServiceListBean.ResultBean)) {
            mSerializableExtra = (GetServiceListBean.ResultBean) item;
            mId = mSerializableExtra.getId();
            mSellerId = mSerializableExtra.getTechId();
            // Saved coordinates are read from Hawk, defaulting to 0.0 when nothing is stored. The
            // server uses them to compute the distance.
            Double latitude = Hawk.get("LATITUDE", 0.0);
            Double longitude = Hawk.get("LONGITUDE", 0.0);

            String latitudeStr = latitude == null ? null : latitude.toString();
            String longitudeStr = longitude == null ? null : longitude.toString();
            // Final copies let the anonymous refresh listener capture the coordinate strings.
            final String latString = latitudeStr;
            final String lngString = longitudeStr;

            refreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshLayout) {
                    // Each pull-to-refresh fetches the full record for mId again and rebinds the
                    // whole page. The refresh indicator is closed on success and on error.
                    Api.getUserServiceIml()
                            .GetServiceById2(MyApplication.Token, mId, latString, lngString, TechRecommendActivity.this,
                                    new ProgressSubscriber<>(false, null, new SubscriberOnNextListener<GetTechServiceBean>() {
                                        @Override
                                        public void onError(Throwable e) {
                                            super.onError(e);
                                            closeRefresh();

                                        }

                                        @Override
                                        public void onNext(GetTechServiceBean beans) {
                                            closeRefresh();
                                            bindDataToView(beans);
                                            // The latest-service grid appears only when the list
                                            // is non-empty. ll_recomment is hidden in both
                                            // branches.
                                            if (beans.getResult() != null && beans.getResult().getLatestServiceList() != null && beans.getResult().getLatestServiceList().size() > 0) {
                                                rv_service.setVisibility(View.VISIBLE);
                                                ll_recomment.setVisibility(View.GONE);
                                                mServiceAdapter.setData(beans.getResult().getLatestServiceList());
                                            } else {
                                                ll_recomment.setVisibility(View.GONE);
                                                rv_service.setVisibility(View.GONE);
                                            }


                                        }
                                    }));

                }


            });
            // The call is posted so it runs after init has returned. autoRefresh then fires the
            // listener above and makes the first load.
            refreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    refreshLayout.autoRefresh();
                }
            });


        }
    }

    /**
     * Updates the owner-specific views when a user is logged in with user info available;
     * otherwise nothing changes and mIsUser keeps its earlier value.
     */
    private void initUser(int techId) {
        if (MyApplication.ISLOGIN) {
            UserInfo mUserInfo = MyApplication.getInstance().mUserInfo;
            if (mUserInfo != null) {
                // For example, with user id 42 and tech id 42 this is true, and the add button is
                // shown and made clickable.
                mIsUser = mUserInfo.getResult().getId() == techId;
                mUserImage = mUserInfo.getResult().getHeadImage();
                // The logged-in user's avatar is shown beside the comment input as a 32x32 circle.
                ImageLoader.loadCircleImage(this, QiNiuImageUtils.setUrl(mUserImage, 32, 32), user_image, 32, 32);
                if (mIsUser) {
                    imgAdd.setVisibility(View.VISIBLE);
                    imgAdd.setOnClickListener(this);
                } else {
                    imgAdd.setVisibility(View.GONE);
                }
            }
        }

    }

    /**
     * Fills every section from the loaded record. Nothing happens unless the response reports
     * success and carries a result.
     */
    private void bindDataToView(GetTechServiceBean beans) {
        GetTechServiceBean.ResultBean result = beans.getResult();
        if (beans.isSuccess() && result != null) {
            // Both prices are shown with a yuan sign prefix, for example "￥199".
            tv_real_price.setText("￥" + beans.getResult().getServiceEntity().getPrice());
            tv_discount_price.setText("￥" + beans.getResult().getServiceEntity().getDiscountPrice());
            // The recommendation row and its divider (view2) are shown only when the
            // latest-service list has entries.
            if (beans.getResult().getLatestServiceList() != null && result.getLatestServiceList().size() > 0) {
                about_recommend.setVisibility(View.VISIBLE);
                rv_recommend.setVisibility(View.VISIBLE);
                view2.setVisibility(View.VISIBLE);

                mRecommedServiceAdapter.setData(result.getLatestServiceList());
            } else {
                view2.setVisibility(View.GONE);
                about_recommend.setVisibility(View.GONE);
                rv_recommend.setVisibility(View.GONE);
            }
            // An empty job title leaves the earlier text in place instead of clearing it.
            if (!TextUtils.isEmpty(result.getServiceEntity().getJobTitle())) {
                job_title.setText(result.getServiceEntity().getJobTitle());
            }
            mBeautifulType = result.getServiceEntity().getBeautifulType();
            mTechId = result.getServiceEntity().getTechId();
            mTechLikeNumber = result.getServiceEntity().getTechLikeNumber();
            mAttentionCount = result.getServiceEntity().getAttentionCount();
            // For example, 12 likes and 30 fans give "点赞 12  粉丝 30". beLike, attention and
            // cancleAttentiton rewrite the same format.
            atten_message.setText(String.format("点赞 %d  粉丝 %d", mTechLikeNumber, mAttentionCount));
            mHasAttention = beans.getResult().getServiceEntity().isHasAttention();
            atten_seller.setText(mHasAttention ? "已关注" : "+关注");
            // Server comments replace all rows in the container. The headers use the total count,
            // not the number of rows: 3 rows with a total of 25 show "查看全部25条评论".
            GetPagedCommentBean.ResultBean commentDto = beans.getResult().getCommentDto();
            if (commentDto != null && commentDto.getItems() != null && commentDto.getItems().size() > 0) {
                comment_container_detail.removeAllViews();
                bottom_comment_title_contanier.setVisibility(View.VISIBLE);
                mCommentNumber = beans.getResult().getCommentDto().getTotalCount();
                bottom_title_comment.setText(String.format("查看全部%d条评论", mCommentNumber));
                have_comment_num.setText(String.format("共%d条评论", mCommentNumber));
                for (int i = 0; i < commentDto.getItems().size(); i++) {
                    View view = createCommentView(commentDto.getItems().get(i));
                    comment_container_detail.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                }

            } else {
                // When no comments come back, rows and headers are removed only if rows were
                // already present. A first empty load leaves them as the layout defines them.
                if (comment_container_detail.getChildCount() > 0) {
                    comment_container_detail.removeAllViews();
                    bottom_comment_title_contanier.setVisibility(View.GONE);
                    have_comment_num.setVisibility(View.GONE);
                }
            }


            GetTechServiceBean.ResultBean.ServiceEntityBean serviceEntity = result.getServiceEntity();
            if (!TextUtils.isEmpty(serviceEntity.getHeadImage())) {
                ImageLoader.loadCircleImage(this, QiNiuImageUtils.setUrl(serviceEntity.getHeadImage(), 80, 80), seller_image, 80, 80);
            }
            // The server distance is multiplied by 1000 to get meters. 0.3 gives "距离<500m", 0.75
            // gives "距离750m", and 2.6 gives 2600, shown as "距离2km" because the cast drops the
            // fraction.
            double distanceD = serviceEntity.getDistance() * 1000;
            if (distanceD < 500) {
                distance.setText("距离<500m");
            } else if (distanceD < 1000) {
                distance.setText("距离" + (int) distanceD + "m");
            } else {
                distance.setText("距离" + (int) (distanceD / 1000) + "km");
            }


            // The like icon and count color follow the server's like state; beLike later toggles
            // them without a reload.
            mHasLike = serviceEntity.isHasLike();

            if (mHasLike) {
                Glide.with(this).load(R.drawable.like_click).into(atn_like);

                atn_like_num.setTextColor(getResources().getColor(R.color.price_color));
            } else {
                Glide.with(this).load(R.drawable.like_normal).into(atn_like);

                atn_like_num.setTextColor(getResources().getColor(R.color.white));
            }
            atn_like_num.setText("" + serviceEntity.getLikeNumber());

            seller_name.setText(serviceEntity.getTechName());
            store_name.setText(serviceEntity.getShopName());
            // initUser gets the tech id so it can tell whether the viewer owns this service.
            initUser(beans.getResult().getServiceEntity().getTechId());
            mSellerId = serviceEntity.getTechId();

            // Banner pages are set only when images exist. Without images, the banner keeps
            // whatever pages it had.
            if (serviceEntity.getImage() != null && serviceEntity.getImage().size() > 0) {
                mImageArray = serviceEntity.getImage();
                head_banner.setVisibility(View.VISIBLE);
                head_banner.setPages(mCBViewHolderCreator, mImageArray);

            }

            // A video is prepared with the full host URL. With no cover given, the thumbnail URL
            // asks the video host for a frame one second in, at 360x480. With a cover, it is sized
            // to screen width and AppConfig.VIEW_VIDEO_SCALE times that height.
            if (!TextUtils.isEmpty(serviceEntity.getVideo())) {
                mVideoUrl = serviceEntity.getVideo();
                player.setUp(AppConfig.QINIU_HOST_VIDEO + mVideoUrl, 0, "");
                if (TextUtils.isEmpty(serviceEntity.getVideoCover())) {
                    mImageUrl = AppConfig.QINIU_HOST_VIDEO + mVideoUrl + "?vframe/png/offset/1/w/360/h/480";
                } else {
                    mImageUrl = QiNiuImageUtils.setWHUrl(serviceEntity.getVideoCover(), DensityUtils.getScreenW(), (int) (AppConfig.VIEW_VIDEO_SCALE * DensityUtils.getScreenW()));
                }
                ImageLoader.loadImageWH(this, mImageUrl, player.thumbImageView, DensityUtils.getScreenW(), (int) (DensityUtils.getScreenW() * AppConfig.VIEW_VIDEO_SCALE));
                // The start is posted so it runs after the visibility block below has made the
                // player visible.
                refreshLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        startVideo();

                    }
                });
            } else {
                player.setVisibility(View.GONE);
            }

            // Video plus images shows the player with the video/image toggle bar (rl). Video alone
            // shows the player without the toggle. No video shows the banner, even if it has no
            // pages.
            if (!TextUtils.isEmpty(serviceEntity.getVideo()) && serviceEntity.getImage() != null && serviceEntity.getImage().size() > 0) {
                rl.setVisibility(View.VISIBLE);
                player.setVisibility(View.VISIBLE);
                head_banner.setVisibility(View.GONE);


            } else if (!TextUtils.isEmpty(serviceEntity.getVideo())) {
                player.setVisibility(View.VISIBLE);
                head_banner.setVisibility(View.GONE);
                rl.setVisibility(View.GONE);
            } else {
                player.setVisibility(View.GONE);
                head_banner.setVisibility(View.VISIBLE);
                rl.setVisibility(View.GONE);
            }
            if (TextUtils.isEmpty(serviceEntity.getTips())) {
                tips.setVisibility(View.GONE);
            } else {
                tips.setVisibility(View.VISIBLE);
                tips.setText(serviceEntity.getTips());
            }
            // The introduction is shown under the "个人简历" heading on its own line, together with
            // its divider view3.
            if (!TextUtils.isEmpty(serviceEntity.getIntroduction2())) {
                tech_info.setVisibility(View.VISIBLE);
                view3.setVisibility(View.VISIBLE);
                tech_info.setText("个人简历\r\n" + serviceEntity.getIntroduction2());
            } else {
                view3.setVisibility(View.GONE);

                tech_info.setVisibility(View.GONE);
            }
            goods_name.setText(serviceEntity.getService());


        }


    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops and releases any playing video whenever the page leaves the foreground.
        cn.jzvd.JZVideoPlayer.releaseAllVideos();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        cn.jzvd.JZVideoPlayer.releaseAllVideos();
    }


    @Override
    public void onBackPressed() {
        // When the video player consumes the back press, the activity stays open.
        if (cn.jzvd.JZVideoPlayer.backPress()) {
            return;
        }
        if (mSerializableExtra != null) {
            // The like count is parsed from the label, so the caller gets the latest count after
            // likes on this page. The "position" extra echoes the one received so the caller can
            // update that row.
            if (!TextUtils.isEmpty(atn_like_num.getText().toString()))
                mSerializableExtra.setLikeNumber(Integer.parseInt(atn_like_num.getText().toString()));
            Intent intent = new Intent();
            intent.putExtra("data", mSerializableExtra);
            intent.putExtra("position", getIntent().getIntExtra("position", 0));
            setResult(RESULT_OK, intent);
        }
        finish();
    }

    /**
     * 启动播放
     */
    private void startVideo() {
        // Shows a toast and stops when the player has no current URL.
        if (player.urlMap == null || TextUtils.isEmpty(JZUtils.getCurrentUrlFromMap(player.urlMap, player.currentUrlMapIndex))) {
            Toast.makeText(MyApplication.getContext(), getResources().getString(R.string.no_url), Toast.LENGTH_SHORT).show();

            return;
        }
        // Starts only in the two player states tested here; in any other state the call does
        // nothing.
        if (player.currentState == 0 || player.currentState == 7) {
            // For a remote URL (not starting with "file" or "/") with no Wi-Fi, the player's Wi-Fi
            // dialog is shown first, unless it was already shown.
            if (!JZUtils.getCurrentUrlFromMap(player.urlMap, player.currentUrlMapIndex).startsWith("file") &&
                    !JZUtils.getCurrentUrlFromMap(player.urlMap, player.currentUrlMapIndex).startsWith("/") &&
                    !JZUtils.isWifiConnected(MyApplication.getContext()) && !JZVideoPlayer.WIFI_TIP_DIALOG_SHOWED) {
                player.showWifiDialog(0);
                return;
            }
            // The state is captured before startVideo changes it, so onEvent receives 1 when
            // starting from state 7 and 0 when starting from state 0.
            int stateBeforeStart = player.currentState;
            player.startVideo();
            player.onEvent(stateBeforeStart == 7 ? 1 : 0);
        }
    }


    private void closeRefresh() {
        // Finishing only an active refresh lets this be called from both onNext and onError
        // without side effects when idle.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
    }

    /**
     * Wires the click targets to onClick, sets up the banner and the comment input's send and
     * focus handlers.
     */
    private void initView() {
        initHeadBanner();
        seller_container.setOnClickListener(this);
        atten_seller.setOnClickListener(this);
        look_more_service.setOnClickListener(this);

        // Center-crop fills the player thumbnail area with the cover image, whatever its aspect
        // ratio.
        player.thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        share.setOnClickListener(this);

        look_video.setOnClickListener(this);
        look_image.setOnClickListener(this);
        ll_like.setOnClickListener(this);
        ll_comment.setOnClickListener(this);
        bottom_title_comment.setOnClickListener(this);
        have_comment_num.setOnClickListener(this);
        bottom_comment_title_contanier.setOnClickListener(this);
        back_this.setOnClickListener(this);
        et_comment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's send action posts the comment; other editor actions fall through
                // to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    sendComment();

                    return true;
                }
                return false;
            }
        });
        //监听焦点改变,动态改变输入框hint
        et_comment.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Gaining focus switches to the prompt hint. Losing focus switches back only while
                // the prompt is still showing.
                if (hasFocus) {
                    if (!"说点你的心得吧...".equals(et_comment.getHint()))
                        et_comment.setHint("说点你的心得吧...");
                    // A visitor who is not logged in loses focus at once and is sent to
                    // WelcomeActivity instead of typing.
                    if (!MyApplication.ISLOGIN) {
                        //没有登录的情况下点击弹出登录
                        v.clearFocus();
                        WelcomeActivity.star(v.getContext());
                    }
                } else {
                    if ("说点你的心得吧...".equals(et_comment.getHint())) {
                        et_comment.setHint("矜持点赞也可以，知音难觅聊一句");
                    }
                }
            }
        });

    }

    /**
     * Switches to images: releases any playing video, highlights the image button and shows the
     * banner in place of the player.
     */
    private void onClickLookImage() {
        JZVideoPlayer.releaseAllVideos();
        changeButtonView(look_image, look_video);

        player.setVisibility(View.GONE);
        head_banner.setVisibility(View.VISIBLE);
    }

    /**
     * The first argument is styled as the selected button and the second as unselected. Only the
     * video button gets a square icon: white when it is selected, black when the image button is
     * selected.
     */
    private void changeButtonView(TextView look_image, TextView look_video) {
        look_image.setTextColor(getResources().getColor(R.color.white));
        look_image.setBackgroundResource(R.drawable.button_28cfc7_bg);
        look_video.setTextColor(getResources().getColor(R.color.info_text));
        look_video.setBackgroundResource(R.drawable.white_bg);
        // From onClikcLookVideo, the parameter look_image is this.look_video, so the white square
        // goes on the video button.
        if (look_image == this.look_video) {
            Drawable drawable = ContextCompat.getDrawable(this, R.drawable.white_square);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable
                    .getMinimumHeight());

            look_image.setCompoundDrawables(drawable, null, null, null);
        } else {
            // From onClickLookImage, the parameter look_video is this.look_video, so the black
            // square goes on the video button.
            if (look_video == this.look_video) {
                Drawable drawable = ContextCompat.getDrawable(this, R.drawable.black_square);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable
                        .getMinimumHeight());

                look_video.setCompoundDrawables(drawable, null, null, null);
            }
        }


    }

    /**
     * Switches to the player only when a video path was loaded; otherwise a toast reports that no
     * video is available.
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
     * Posts the typed text as a comment on mId. An empty input only shows a toast and sends
     * nothing.
     */
    private void sendComment() {
        String content = et_comment.getText().toString();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.s("请输入评论内容");
            return;
        }
        // The constant 6 is passed as the second argument of PostCommentActivity.getIntent in
        // clickPostComment as well.
        Api.getUserServiceIml().PostComment(MyApplication.Token, content, mId, 6, this, new ProgressSubscriber<>(this, new SubscriberOnNextListener<PostCommentBean>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);

            }


            @Override
            public void onNext(PostCommentBean beans) {
                if (beans.isSuccess() && beans.getResult() != null) {
                    // The pre-increment updates the field before formatting. With 25 comments,
                    // both headers now read 26.
                    bottom_title_comment.setText(String.format("查看全部%d条评论", ++mCommentNumber));
                    have_comment_num.setText(String.format("共%d条评论", mCommentNumber));
                    // The comment header container, bottom_title_comment and have_comment_num are
                    // shown again in case an empty load had hidden them.
                    if (bottom_comment_title_contanier.getVisibility() == View.GONE) {
                        bottom_comment_title_contanier.setVisibility(View.VISIBLE);
                    }
                    if (bottom_title_comment.getVisibility() == View.GONE) {
                        bottom_title_comment.setVisibility(View.VISIBLE);
                    }
                    if (have_comment_num.getVisibility() == View.GONE) {
                        have_comment_num.setVisibility(View.VISIBLE);
                    }

                    // The new comment goes on top. When exactly three rows are shown, the last is
                    // removed first, so a three-row preview stays at three; with any other count
                    // the row is just added.
                    View view = createCommentView(beans.getResult());
                    if (comment_container_detail.getChildCount() == 3) {
                        comment_container_detail.removeViewAt(2);
                    }
                    comment_container_detail.addView(view, 0);
                    // The input is cleared, reset to the resting hint and unfocused, which also
                    // triggers the focus listener's hint rule.
                    et_comment.setText("");
                    et_comment.setHint("矜持点赞也可以，知音难觅聊一句");
                    et_comment.clearFocus();
                }

            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }));

    }

    /**
     * Builds one comment row. The item is stored as the view's tag so onActivityResult can find
     * the row by comment id.
     */
    private View createCommentView(final GetPagedCommentBean.ResultBean.ItemsBean modelBean) {
        View view = LayoutInflater.from(this).inflate(R.layout.item_service_comment, comment_container_detail, false);
        final ImageView avatarImage = view.findViewById(R.id.comment_image);
        TextView timeText = view.findViewById(R.id.comment_time);
        TextView nameText = view.findViewById(R.id.comment_name);
        TextView detailText = view.findViewById(R.id.comment_detail);
        final ImageView iv_good = view.findViewById(R.id.iv_good);
        final TextView commentNumText = view.findViewById(R.id.tv_comment);
        final TextView tv_good = view.findViewById(R.id.tv_good);
        view.setTag(modelBean);
        // The avatar URL asks for 40x40 but is loaded into a 32x32 circle.
        ImageLoader.loadCircleImage(this, QiNiuImageUtils.setUrl(modelBean.getHeadImage(), 40, 40), avatarImage, 32, 32);
        // The thumb icon and count color show whether the current user liked this comment;
        // beLikeComment updates them later.
        if (modelBean.isHasLike()) {
            Glide.with(this).load(R.mipmap.commont_good_click).into(iv_good);
            tv_good.setTextColor(getResources().getColor(R.color.c_ff526a));
        } else {
            Glide.with(this).load(R.mipmap.commont_good).into(iv_good);
            tv_good.setTextColor(getResources().getColor(R.color.write_info_text));
        }
        timeText.setText(TimeUtil.getTimeForNow(modelBean.getCreationTime()));
        nameText.setText(modelBean.getName());
        // The icon and the count both toggle the like on the same item and views.
        iv_good.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                beLikeComment(modelBean, iv_good, tv_good);
            }
        });
        tv_good.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                beLikeComment(modelBean, iv_good, tv_good);
            }
        });

        commentNumText.setText(String.format(getResources().getString(R.string.comment_num_string), modelBean.getCommentNumber()));
        // Opens the reply thread for this comment with request code 964. onActivityResult uses
        // that code to refresh this row's reply count.
        commentNumText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent1 = ProductionCommentActivityV22.getIntent(v.getContext(), modelBean.getId(), modelBean.getName());
                startActivityForResult(intent1, 964);
            }
        });
        tv_good.setText(String.format(getResources().getString(R.string.zan_string), modelBean.getLikeNumber()));
        // Replies start with "回复 ", which is three characters, so the name span runs from index 3
        // to 3 plus the name length. For the name "Ann", indexes 3 to 6 are colored.
        if (modelBean.getCommentTargetType() == 0 && !TextUtils.isEmpty(modelBean.getTargetUserName())) {
            //回复模式
            SpannableString spanStr = new SpannableString("回复 " + modelBean.getTargetUserName() + ":" + modelBean.getContent());
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#28CFC7"));
            spanStr.setSpan(colorSpan, 3, modelBean.getTargetUserName().length() + 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);//第二个参数是起始取色位置，第三个是结束位置
            detailText.setText(spanStr);
        } else {
            detailText.setText(modelBean.getContent());

        }
        return view;
    }

    /**
     * Toggles the current user's like on one comment. The item's own hasLike flag picks add or
     * remove, and a success updates the flag so the next tap goes the other way.
     */
    private void beLikeComment(final GetPagedCommentBean.ResultBean.ItemsBean modelBean, final ImageView iv_good, final TextView tv_good) {
        if (MyApplication.ISLOGIN) {
            if (!modelBean.isHasLike()) {
                // Comment likes pass 0 as the type argument, while the service like in beLike
                // passes 7.
                Api.getUserServiceIml().AddLike(MyApplication.Token, 0, modelBean.getId(),
                        new ProgressSubscriber<>(false, null, new SubscriberOnNextListener<NetBaseBeanV2>() {
                            @Override
                            public void onNext(NetBaseBeanV2 bean) {
                                if (bean.isSuccess()) {
                                    Glide.with(TechRecommendActivity.this).load(R.mipmap.commont_good_click).into(iv_good);
                                    tv_good.setTextColor(getResources().getColor(R.color.c_ff526a));
                                    modelBean.setHasLike(true);
                                    // Like counts change by one only after the server reports
                                    // success. For example, 4 likes become 5 and the label is
                                    // reformatted.
                                    modelBean.setLikeNumber(modelBean.getLikeNumber() + 1);
                                    tv_good.setText(String.format(getResources().getString(R.string.zan_string), modelBean.getLikeNumber()));
                                }

                            }
                        }));
            } else {
                Api.getUserServiceIml().RemoveLike(MyApplication.Token, 0, modelBean.getId(),
                        new ProgressSubscriber<>(false, null, new SubscriberOnNextListener<NetBaseBeanV2>() {
                            @Override
                            public void onNext(NetBaseBeanV2 bean) {
                                if (bean.isSuccess()) {
                                    Glide.with(TechRecommendActivity.this).load(R.mipmap.commont_good).into(iv_good);
                                    tv_good.setTextColor(getResources().getColor(R.color.write_info_text));
                                    modelBean.setHasLike(false);
                                    modelBean.setLikeNumber(modelBean.getLikeNumber() - 1);
                                    tv_good.setText(String.format(getResources().getString(R.string.zan_string), modelBean.getLikeNumber()));
                                }

                            }
                        }));
            }
        } else {
            // A visitor who is not logged in is sent to WelcomeActivity and no request is made.
            WelcomeActivity.star(this);
        }

    }

    private void initHeadBanner() {
        // The banner loops, centers its indicator dots and takes 500 ms per page scroll.
        head_banner.setCanLoop(true);
        head_banner.setPageIndicator(new int[]{R.drawable.dot_disable, R.drawable.dot_master_color});
        head_banner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Tapping a page opens the full photo viewer at that page, but only after images
                // have been loaded.
                if (mImageArray != null && mImageArray.size() > 0) {
                    PhotoViewActivityV3.start(TechRecommendActivity.this, mImageArray, position);

                }

            }
        });
        head_banner.setPointViewVisible(true)
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .setScrollDuration(500);
        // The creator is kept in a field because pages are set later, in bindDataToView, once data
        // arrives.
        mCBViewHolderCreator = new CBViewHolderCreator<BannerImageHolder>() {
            @Override
            public BannerImageHolder createHolder() {
                return new BannerImageHolder();
            }
        };

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.seller_container:
                TechDetailFragmentContainerActivity.start(this, mSellerId);
                break;
            case R.id.look_more_service:
                // Nothing opens until a nonzero type has been loaded from the record.
                if (mBeautifulType == 0) {
                    return;
                }
                ArisanSpecialProjectActivity.startSelfActivity(this, mBeautifulType, mTechId, mIsUser, "0");

                break;
            case R.id.about_recommend:
                LookMoreRecommendActivity.start(this, mSellerId);
                break;
            case R.id.share:
                // The share link is RECOMMEND_DETAIL followed by seller id, "/" and service id.
                // The thumbnail is the first banner image on QINIU_HOST, or else the video cover
                // URL; when that is null, clickShare uses the logo.
                if (mImageArray != null && mImageArray.size() > 0) {
                    clickShare(ShareConfig.RECOMMEND_DETAIL + mSellerId + "/" + mId, goods_name.getText().toString(), AppConfig.QINIU_HOST + mImageArray.get(0), "" + tips.getText().toString());
                } else {
                    clickShare(ShareConfig.RECOMMEND_DETAIL + mSellerId + "/" + mId, goods_name.getText().toString(), mImageUrl, "" + tips.getText().toString());

                }
                break;

            case R.id.atten_seller:
                clickAttention();
                break;
            case R.id.look_video:
                onClikcLookVideo();
                break;
            case R.id.look_image:
                onClickLookImage();
                break;
            case R.id.ll_like:
                // beLike uses mHasLike to decide between adding and removing the like.
                beLike(mId);
                break;
            case R.id.ll_comment:
                clickPostComment();
                break;
            case R.id.bottom_title_comment:
            case R.id.have_comment_num:
                //跳转评论列表
                clickPostComment();
                break;
            case R.id.back_this:
                // Returns the same result as onBackPressed, without first offering the back press
                // to the video player.
                if (mSerializableExtra != null) {
                    if (!TextUtils.isEmpty(atn_like_num.getText().toString()))
                        mSerializableExtra.setLikeNumber(Integer.parseInt(atn_like_num.getText().toString()));
                    Intent intent = new Intent();
                    intent.putExtra("data", mSerializableExtra);
                    intent.putExtra("position", getIntent().getIntExtra("position", 0));
                    setResult(RESULT_OK, intent);
                }
                finish();
                break;

        }
    }

    /**
     * Opens the comment list/post page for mId with request code 6955. onActivityResult reads the
     * new total from the result code.
     */
    private void clickPostComment() {
        Intent intent = PostCommentActivity.getIntent(mId, 6);
        intent.setClass(this, PostCommentActivity.class);
        startActivityForResult(intent, 6955);

    }

    /**
     * Toggles the user's like on the service. A success updates the icon, color, item like count
     * and the technician like counter together.
     */
    private void beLike(int id) {
        if (MyApplication.ISLOGIN) {
            if (!mHasLike) {
                Api.getUserServiceIml().AddLike(MyApplication.Token, 7, id,
                        new ProgressSubscriber<>(false, null, new SubscriberOnNextListener<NetBaseBeanV2>() {
                            @Override
                            public void onNext(NetBaseBeanV2 bean) {
                                if (bean.isSuccess()) {
                                    Glide.with(TechRecommendActivity.this).load(R.drawable.like_click).into(atn_like);
                                    atn_like_num.setTextColor(getResources().getColor(R.color.price_color));
                                    mHasLike = true;
                                    // The pre-increment updates mTechLikeNumber before formatting,
                                    // so 12 likes become "点赞 13  粉丝 30".
                                    atten_message.setText(String.format("点赞 %d  粉丝 %d", ++mTechLikeNumber, mAttentionCount));

                                    // The item count is taken from the label itself and shifted by
                                    // one. For example, "8" becomes "9"; the removal branch makes
                                    // it "7".
                                    atn_like_num.setText("" + (Integer.parseInt(atn_like_num.getText().toString()) + 1));
                                }

                            }
                        }));
            } else {
                Api.getUserServiceIml().RemoveLike(MyApplication.Token, 7, id,
                        new ProgressSubscriber<>(false, null, new SubscriberOnNextListener<NetBaseBeanV2>() {
                            @Override
                            public void onNext(NetBaseBeanV2 bean) {
                                if (bean.isSuccess()) {
                                    Glide.with(TechRecommendActivity.this).load(R.drawable.like_normal).into(atn_like);
                                    atn_like_num.setTextColor(getResources().getColor(R.color.white));
                                    mHasLike = false;
                                    atten_message.setText(String.format("点赞 %d  粉丝 %d", --mTechLikeNumber, mAttentionCount));
                                    atn_like_num.setText("" + (Integer.parseInt(atn_like_num.getText().toString()) - 1));

                                }

                            }
                        }));
            }
        } else {
            WelcomeActivity.star(this);
        }

    }

    //从评论页返回后刷新评论数量
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For code 6955, a positive result code is taken as the new comment total; 12 gives
        // "查看全部12条评论". A result of 0 or less leaves the count unchanged.
        if (requestCode == 6955 && resultCode > 0) {
            mCommentNumber = resultCode;
            bottom_title_comment.setText(String.format("查看全部%d条评论", mCommentNumber));
            have_comment_num.setText(String.format("共%d条评论", mCommentNumber));

        }
        // For code 964, the row tagged with the returned comment id gets the returned reply total.
        // A missing extra reads as 0, and the loop stops at the first match.
        if (requestCode == 964 && resultCode == RESULT_OK && data != null) {
            for (int i = 0; i < comment_container_detail.getChildCount(); i++) {
                GetPagedCommentBean.ResultBean.ItemsBean beCommentBean = (GetPagedCommentBean.ResultBean.ItemsBean) comment_container_detail.getChildAt(i).getTag();
                if (beCommentBean.getId() == data.getIntExtra("beCommentedId", 0)) {
                    TextView tv_comment_view = comment_container_detail.getChildAt(i).findViewById(R.id.tv_comment);
                    tv_comment_view.setText(String.format(getResources().getString(R.string.comment_num_string), data.getIntExtra("totalCount", 0)));
                    break;
                }
            }

        }
    }

    /**
     * Opens a share grid. Each item's tag (45, 5, 48, 58, 15) is read back from the tapped view
     * and matched to a platform in the switch below.
     */
    private void clickShare(final String url, final String title, final String imageUrl, final String desc) {
        QMUIBottomSheet.BottomGridSheetBuilder builder = new QMUIBottomSheet.BottomGridSheetBuilder(this);
        builder.addItem(R.drawable.wechat_share, "分享到微信", 45, 0)
                .addItem(R.drawable.wechat_friend, "分享到朋友圈", 5, 0)
                .addItem(R.mipmap.umeng_socialize_qq, "分享到QQ", 48, 0)
                .addItem(R.mipmap.icon_qzone, "分享到QQ空间", 58, 0)
                .addItem(R.mipmap.weibo, "分享到微博", 15, 0)
                .setOnSheetItemClickListener(new QMUIBottomSheet.BottomGridSheetBuilder.OnSheetItemClickListener() {
                    @Override
                    public void onClick(QMUIBottomSheet dialog, View itemView) {
                        dialog.dismiss();
                        int platformPosition = (int) itemView.getTag();
                        UMWeb web = new UMWeb(url);
                        // Empty title, thumbnail or description each fall back to a built-in
                        // value: the app name, the share logo or the app slogan.
                        if (TextUtils.isEmpty(title)) {
                            web.setTitle("示例应用");//标题
                        } else {
                            web.setTitle(title);//标题

                        }
                        if (TextUtils.isEmpty(imageUrl)) {
                            web.setThumb(new UMImage(TechRecommendActivity.this, R.drawable.logo_share));  //缩略图
                        } else {
                            web.setThumb(new UMImage(TechRecommendActivity.this, imageUrl));  //缩略图

                        }
                        if (TextUtils.isEmpty(desc)) {
                            web.setDescription("示例应用APP，让美好触手可及");//描述
                        } else {
                            web.setDescription(desc);//描述

                        }
                        switch (platformPosition) {
                            case 45:
                                new ShareAction(TechRecommendActivity.this).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(web).share();
                                break;
                            case 5:
                                new ShareAction(TechRecommendActivity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(web).share();

                                break;
                            case 15:
                                new ShareAction(TechRecommendActivity.this).setPlatform(SHARE_MEDIA.SINA).withMedia(web).share();

                                break;
                            case 48:
                                new ShareAction(TechRecommendActivity.this).setPlatform(SHARE_MEDIA.QQ).withMedia(web).share();

                                break;
                            case 58:
                                new ShareAction(TechRecommendActivity.this).setPlatform(SHARE_MEDIA.QZONE).withMedia(web).share();

                                break;
                        }
                    }
                })
                .build()
                .show();
    }

    /**
     * Follow and unfollow change the button text before the request is sent. The request handlers
     * restore the text on error; attention also restores it on a failed response.
     */
    private void clickAttention() {
        if (!MyApplication.ISLOGIN) {
            WelcomeActivity.star(this);
        } else {
            // mHasAttention is changed only by the request callbacks, so the label updates right
            // away but the flag waits for the server.
            if (mHasAttention) {
                atten_seller.setText("+关注");

                cancleAttentiton();
            } else {
                atten_seller.setText("已关注");

                attention();

            }

        }

    }

    /**
     * Combined like and fan counter text beside the technician card, bound in init.
     */
    private TextView atten_message;

    private void attention() {
        // Follows mSellerId. Only a successful response sets the flag and raises the fan count by
        // one; a failed response or an error puts "+关注" back.
        Api.getUserServiceIml().AddAttention(MyApplication.Token, mSellerId, 1, this,
                new ProgressSubscriber<>(false, null, new SubscriberOnNextListener<NetBaseBeanV2>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        atten_seller.setText("+关注");

                    }


                    @Override
                    public void onNext(NetBaseBeanV2 beans) {
                        if (beans.isSuccess()) {
                            mHasAttention = true;
                            atten_message.setText(String.format("点赞 %d  粉丝 %d", mTechLikeNumber,++mAttentionCount));
                            ToastUtils.s("关注成功");
                        } else {
                            atten_seller.setText("+关注");
                        }

                    }
                }));
    }

    private void cancleAttentiton() {
        // Unfollows mSellerId with the same two ids passed in the opposite order from
        // AddAttention. Any onNext clears the flag and lowers the fan count; an error restores
        // "已关注".
        Api.getUserServiceIml().CancelAtteentionByWhere(MyApplication.Token, 1, mSellerId, this,
                new ProgressSubscriber<>(false, null, new SubscriberOnNextListener<NetBaseBeanV2>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        atten_seller.setText("已关注");

                    }


                    @Override
                    public void onNext(NetBaseBeanV2 beans) {
                        mHasAttention = false;
                        atten_message.setText(String.format("点赞 %d  粉丝 %d", mTechLikeNumber,--mAttentionCount));
                        ToastUtils.s("取消关注");
                    }
                }));

    }

    /**
     * Builds the launch Intent with the "data" and "position" extras that bindData and the back
     * handlers read back.
     */
    public static Intent getIntent(Context context, GetServiceListBean.ResultBean mProductionListBean, int position) {
        Intent intent = new Intent(context, TechRecommendActivity.class);
        intent.putExtra("data", mProductionListBean);
        intent.putExtra("position", position);
        return intent;
    }


}
