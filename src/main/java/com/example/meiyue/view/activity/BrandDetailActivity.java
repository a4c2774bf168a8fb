/*
 * Shows one note's detail screen. The presenter fetches the note by the id read from the launching
 * Intent, and bindDataToView fills an image banner or a video player, the author row, the tagged
 * body text, the comments, the recommended notes and the linked goods. Like, collect, follow,
 * comment and delete each call Api, and only a response that reports success changes the local
 * counters, flags and views. dataBean, notesDtoBean, the counters and the has-flags are shared by
 * these handlers, so most of them rely on a completed bind. LikeEvent posts keep like counts in
 * step with the list that opened this screen.
 */
package com.example.meiyue.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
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
import com.example.meiyue.app.ActivitiesManager;
import com.example.meiyue.app.AppConfig;
import com.example.meiyue.app.MyApplication;
import com.example.meiyue.base.BasePresenter;
import com.example.meiyue.base.baseaty.BaseFrameActivity;
import com.example.meiyue.modle.dao.event.LikeEvent;
import com.example.meiyue.modle.net.bean.AddAtentionBean;
import com.example.meiyue.modle.net.bean.BrandProductDetailBean;
import com.example.meiyue.modle.net.bean.GetPagedCommentBean;
import com.example.meiyue.modle.net.bean.MessageEvent;
import com.example.meiyue.modle.net.bean.NetBaseBeanV2;
import com.example.meiyue.modle.net.bean.NoneDataBean;
import com.example.meiyue.modle.net.bean.PostCommentBean;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.example.meiyue.modle.utils.CleanLeakInputUtils;
import com.example.meiyue.modle.utils.DensityUtils;
import com.example.meiyue.modle.utils.ImageLoader;
import com.example.meiyue.modle.utils.StaggerItemDecoration;
import com.example.meiyue.modle.utils.TagTextUtil;
import com.example.meiyue.modle.utils.TimeUtil;
import com.example.meiyue.modle.utils.UMShareUtils;
import com.example.meiyue.modle.utils.qiniu_image.QiNiuImageUtils;
import com.example.meiyue.presenter.BrandDetailPresenterIMI;
import com.example.meiyue.view.activity.user.UserLoginActivity;
import com.example.meiyue.view.adapter.BrandDetailAssociatedAdapter;
import com.example.meiyue.view.adapter.BrandRelativeAdapter;
import com.example.meiyue.view.dialogg.CopyPopuWindow;
import com.example.meiyue.view.dialogg.ShareDialog;
import com.example.meiyue.view.short_video.ToastUtils;
import com.example.meiyue.view.video.MYSBannerVideoPlayerStandard;
import com.example.meiyue.view.viewholder.BannerImageHolder;
import com.example.meiyue.widget.ApplyDialog;
import com.example.meiyue.widget.MoreWindow;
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

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 品牌详情
 */
public class BrandDetailActivity extends BaseFrameActivity<BrandProductDetailBean> implements View.OnClickListener, BrandRelativeAdapter.MainClickItemListener, TagTextUtil.TagClickListener {

    /**
     * Built in getPresenter and kept so that pull-to-refresh can ask it to fetch the same note
     * again.
     */
    private BrandDetailPresenterIMI mBrandDetailPresenterIMI;
    /**
     * Note id from the "id" extra, 0 when the extra is absent; it is used for the fetch, for
     * posting comments, for deletion and for the share links.
     */
    private int id;
    /**
     * Index of this note in the list that opened the screen, or -1 when the screen was opened
     * through start(); addLike posts no LikeEvent while it is -1.
     */
    private int mPosition;
    private ConvenientBanner head_banner;
    /**
     * imgWidth holds the screen width in pixels and imgHeight the banner height worked out from
     * it; both are recomputed on every bind and on every page change.
     */
    private double imgWidth;
    private double imgHeight;
    private RelativeLayout view1;
    private ImageView seller_image;
    private ImageView user_image;
    private TextView tv_brand_name, tv_add_interest, tv_check_near_shop, tv_relative_tag, tv_zan, tv_number, tv_comment_tip, tv_collect_tip;
    private TextView tv_content_title;
    private TextView look_video;
    private TextView look_image;
    private RecyclerView rv_relative;
    private TextView tv_content;
    private CBViewHolderCreator mCBViewHolderCreator;
    /**
     * Banner image URLs. They are cleared and refilled on every bind, and the banner pages, the
     * "n/total" counter and the photo viewer all read this same list.
     */
    private List<String> mImageArray = new ArrayList<>();
    private RelativeLayout rl_topview;
    private LinearLayout comment_container_detail;
    private TextView bottom_title_comment;
    private TextView have_comment_num;
    private LinearLayout bottom_comment_title_contanier;//未查看全部评论前view
    private LinearLayout ll_bottom_menu;
    private TitleBarScrollView title_scroll;
    private RelativeLayout title_bar;
    private SmartRefreshLayout refreshLayout;
    private CopyPopuWindow mCopyPopuWindow;
    /**
     * Converted from dp once, when the field is initialised, using the application context; the
     * gap between these two heights is the scroll distance over which the title bar fades in.
     */
    int headerHeight = DensityUtils.dip2px(MyApplication.getContext(), 150);
    int minHeaderHeight = DensityUtils.dip2px(MyApplication.getContext(), 50);//滑动到最顶部时剩余高度
    private boolean isFirstNet = false;
    private BrandProductDetailBean dataBean = null;
    private BrandRelativeAdapter mAdapter;
    /**
     * Backing list of mAdapter. A bind replaces the reference with the server's list and later
     * pages are appended to it; onEventMainThread indexes into it by position.
     */
    private List<BrandProductDetailBean.ResultBean.OthersBean.ItemsBean> otherList = new ArrayList<>();
    private EditText et_comment;
    private LinearLayout comment_edit_container;
    private ApplyDialog mApplyDialog;
    private ImageView img_collection;
    private ImageView img_share;
    private ImageView img_menu;
    /**
     * Seeded from the server on every bind and flipped only after a successful request; each one
     * decides whether the next tap sends an add call or a remove call.
     */
    private boolean hasCollect = false;
    private boolean hasLike = false;
    private boolean isSelf = false;
    private String userid = null;
    private ShareDialog mShareDialog;
    private TextView tv_create_time;
    private LinearLayout ll_collect;
    private LinearLayout ll_like;
    private LinearLayout ll_comment;
    /**
     * Local like and collect totals, seeded on bind and moved by one after each successful toggle,
     * so the labels update without a refetch.
     */
    private int likeNumber;
    private int collectNumber;
    private ImageView img_zan;
    /**
     * Note part of the last successful bind, null before it; the share handlers check for null
     * before they read content and cover.
     */
    private BrandProductDetailBean.ResultBean.NotesDtoBean notesDtoBean;
    private LinearLayout ll_data;
    private Animation showAnim = null;
    private Animation hideAnim = null;
    private LinearLayout llAssociatedCommodity;
    private RecyclerView commodityRecycleView;
    private BrandDetailAssociatedAdapter mBrandDetailAssociatedAdapter;
    private MYSBannerVideoPlayerStandard player;
    private String mVideoUrl;
    private RelativeLayout rl_banner_type;
    private MYSBannerVideoPlayerStandard player_view;
    /**
     * Request code used when a comment's reply count opens the comment thread screen.
     */
    public static final int KEY_COMMENT_NUM = 964;
    private TextView tvAssociatedTip;
    /**
     * Banner page currently selected; enterTagDetail reads it for image tags (type 1).
     */
    private int picPosition = 0;
    private boolean isWhite = false;
    private TagTextUtil mTagTextUtil;
    private ImageView back_this;
    private TextView tvEnterStore;
    private LinearLayout ll_content;
    private int lineLong;
    private Paint mOvalPaint;
    private int leftPading;
    private float topPadding;
    /**
     * Last touch-down position inside ll_content, kept so the copy popup opens where the long
     * press started.
     */
    private int pressX, pressY;
    private int mRadius;
    /**
     * Comment total shown in the labels. It is seeded from the note on bind, set to 0 when there
     * are no comments, and raised by one for each comment posted here.
     */
    private int mCommentNumber;
    /**
     * Whether the author is followed; onClick reads it to choose between following and
     * unfollowing.
     */
    private boolean isAttention;

    @Override
    protected BasePresenter getPresenter() {
        // The extras are read here because id must already be set when the presenter is built,
        // since the presenter receives it.
        Intent intent = getIntent();
        id = intent.getIntExtra("id", 0);
        mPosition = intent.getIntExtra("position", -1);
        mBrandDetailPresenterIMI = new BrandDetailPresenterIMI(this, this, id);
        return mBrandDetailPresenterIMI;
    }

    @Override
    protected void initChildView(@Nullable Bundle savedInstanceState) {
        super.initChildView(savedInstanceState);
        userid = "" + Hawk.get("userid");
        ll_content = findViewById(R.id.ll_content);
        mCopyPopuWindow = new CopyPopuWindow(this);
        showAnim = AnimationUtils.loadAnimation(this, R.anim.pop_enter_anim);
        hideAnim = AnimationUtils.loadAnimation(this, R.anim.pop_exit_anim);
        refreshLayout = findViewById(R.id.refreshLayout);
        ll_data = findViewById(R.id.ll_data);
        ll_bottom_menu = findViewById(R.id.ll_bottom_menu);
        // Paging is off; pulling down only refetches the whole note.
        refreshLayout.setEnableLoadmore(false);
        mTagTextUtil = new TagTextUtil();
        mTagTextUtil.setTagClickListener(this);
        img_zan = findViewById(R.id.img_zan);
        rl_banner_type = findViewById(R.id.rl_banner_type);
        player = findViewById(R.id.player_view);
        // Crops the video thumbnail to fill the player so its frame has no empty bands.
        player.thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        head_banner = findViewById(R.id.head_banner);
        // The dot indicator stays hidden; tv_number shows the page position instead.
        head_banner.setPointViewVisible(false);

        rl_topview = findViewById(R.id.view1);
        img_collection = findViewById(R.id.img_collection);
        img_menu = findViewById(R.id.img_menu);
        img_share = findViewById(R.id.img_share);
        back_this = findViewById(R.id.back_this);
        tv_create_time = findViewById(R.id.tv_create_time);
        // Sets up the banner listeners and creates mCBViewHolderCreator, which bindDataToView
        // later passes to setPages.
        initHeadBanner();
        view1 = (RelativeLayout) findViewById(R.id.view1);
        seller_image = (ImageView) findViewById(R.id.seller_image);
        tv_brand_name = (TextView) findViewById(R.id.tv_brand_name);
        tv_add_interest = (TextView) findViewById(R.id.tv_add_interest);
        tv_check_near_shop = (TextView) findViewById(R.id.tv_check_near_shop);
        tv_content = (TextView) findViewById(R.id.tv_content);
        tv_relative_tag = (TextView) findViewById(R.id.tv_relative_tag);

        comment_container_detail = (LinearLayout) findViewById(R.id.comment_container_detail);
        bottom_comment_title_contanier = findViewById(R.id.bottom_comment_title_contanier);
        bottom_title_comment = (TextView) findViewById(R.id.bottom_title_comment);
        have_comment_num = (TextView) findViewById(R.id.have_comment_num);
        title_bar = (RelativeLayout) findViewById(R.id.title_bar);
        title_scroll = (TitleBarScrollView) findViewById(R.id.title_scroll);
        rv_relative = (RecyclerView) findViewById(R.id.rv_relative);
        rv_relative.setNestedScrollingEnabled(false);
        // Two-column staggered grid. Nested scrolling is off so the grid scrolls together with the
        // outer title_scroll instead of on its own.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rv_relative.setLayoutManager(layoutManager);
        rv_relative.addItemDecoration(new StaggerItemDecoration(AppConfig.STAGGE_SPACE, 2));
        // The adapter starts on the empty otherList; bindDataToView supplies data later through
        // setData.
        mAdapter = new BrandRelativeAdapter(this, otherList);
        rv_relative.setAdapter(mAdapter);
        mAdapter.setItemClickListener(this);
        et_comment = findViewById(R.id.et_comment);
        tv_zan = findViewById(R.id.tv_zan);
        tv_number = ((TextView) findViewById(R.id.tv_number));
        tv_comment_tip = ((TextView) findViewById(R.id.tv_comment_tip));
        tv_collect_tip = ((TextView) findViewById(R.id.tv_collect_tip));
        comment_edit_container = findViewById(R.id.comment_edit_container);
        ll_like = findViewById(R.id.ll_like);
        ll_comment = findViewById(R.id.ll_comment);
        ll_collect = findViewById(R.id.ll_collect);
        mOvalPaint = new Paint();
        mOvalPaint.setFilterBitmap(true);
        // Delete confirmation dialog. Both of its buttons are routed to this activity's onClick,
        // where the ids tv_selete_cancel and tv_select_delete handle them.
        mApplyDialog = new ApplyDialog(this, true);
        mApplyDialog.tv_content.setText("确认删除这条笔记吗?");
        mApplyDialog.tv_selete_cancel.setText("取消");
        mApplyDialog.tv_select_delete.setText("确认删除");
        mApplyDialog.tv_selete_cancel.setOnClickListener(this);
        mApplyDialog.tv_select_delete.setOnClickListener(this);
        commodityRecycleView = findViewById(R.id.commodityRecycleView);
        llAssociatedCommodity = findViewById(R.id.llAssociatedCommodity);
        tvAssociatedTip = findViewById(R.id.tvAssociatedTip);
        tvEnterStore = findViewById(R.id.tvEnterStore);
        // Returns false so the touch is not consumed and the long-press detection below still
        // receives it.
        ll_content.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                pressX = (int) event.getX();
                pressY = (int) event.getY();
                return false;
            }
        });
        // Returns true to consume the long press; the copy popup is anchored at the coordinates
        // saved by the touch listener.
        ll_content.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                mCopyPopuWindow.show(ll_content, tv_content, pressX, pressY);
                return true;
            }
        });
    }

    @Override
    protected void initChildEvent() {
        super.initChildEvent();
        // Every view registered here is handled by the single onClick switch, keyed by view id.
        comment_edit_container.setOnClickListener(this);
        ll_like.setOnClickListener(this);
        bottom_title_comment.setOnClickListener(this);
        ll_comment.setOnClickListener(this);
        img_menu.setOnClickListener(this);
        ll_collect.setOnClickListener(this);
        back_this.setOnClickListener(this);
        tv_add_interest.setOnClickListener(this);
        img_share.setOnClickListener(this);
        seller_image.setOnClickListener(this);
        tvEnterStore.setOnClickListener(this);
        initScollView();
        // Refetches the same id. The spinner is stopped by closeRefresh in either bindDataToView
        // or showErrorView, whichever runs.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isFirstNet = true;
                mBrandDetailPresenterIMI.requestNetWorld(id);
            }
        });
        mImm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // The keyboard's Send action posts the comment at once; any other action returns false so
        // the system handles it as usual.
        et_comment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    sendComment();
                    return true;
                }
                return false;
            }
        });
        // Switches the hint while the field has focus and restores the other hint once focus is
        // lost.
        et_comment.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (!"说点你的心得吧...".equals(et_comment.getHint())) {
                        et_comment.setHint("说点你的心得吧...");
                    }
                    // A logged-in user gets the keyboard shown at once, with mImm fetched again if
                    // it has been cleared.
                    if (MyApplication.ISLOGIN) {
                        if (mImm == null) mImm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        if (mImm != null) {
                            mImm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_NOT_ALWAYS);
                            mImm.showSoftInput(et_comment, InputMethodManager.SHOW_FORCED);
                        }
                    } else {
                        // A guest loses focus straight away, so the keyboard does not stay up, and
                        // WelcomeActivity is opened instead.
                        v.clearFocus();
                        WelcomeActivity.star(v.getContext());
                    }
                } else {
                    // The hint is swapped back only if it still shows the focused hint, so any
                    // other hint that has been set is left alone.
                    if ("说点你的心得吧...".equals(et_comment.getHint())) {
                        et_comment.setHint("矜持点赞也可以，知音难觅聊一句");
                    }
                }
            }
        });
    }

    private void initScollView() {
        // The title bar starts transparent; the scroll listener paints it white with an alpha that
        // grows as the page scrolls.
        title_bar.setBackground(null);
        title_scroll.setOnScrollChangedListener(new TitleBarScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(ScrollView who, int l, int t, int oldl, int oldt) {
                // The alpha is clamped, so any scroll past the dp-based fade distance leaves the
                // bar at full opacity.
                if (title_scroll.getScrollY() >= 0) {
                    float alphaScrollHeight = headerHeight - minHeaderHeight;
                    float realScrollHeight = (float) title_scroll.getScrollY();
                    // headerHeight and minHeaderHeight differ by 100dp, so the bar fades in over
                    // 100dp of scroll. At a density of 3 that is 300px: scrollY 150 gives alpha
                    // 0.5 (about 127 of 255), and scrollY 300 gives full white. Past 300 the
                    // colour stays full white.
                    float alpha = 1 - Math.max((alphaScrollHeight - realScrollHeight) / alphaScrollHeight, 0);
                    title_bar.setBackgroundColor(Color.argb((int) (alpha * 255), 255, 255, 255));
                }
                // The bottom menu is hidden once the scroll passes 1000 px. Checking visibility
                // first means each animation runs only on the change: a scroll from 990 to 1010
                // hides it once, and going on to 1500 does nothing.
                if (title_scroll.getScrollY() > 1000) {
                    if (ll_bottom_menu.getVisibility() == View.VISIBLE) {
                        ll_bottom_menu.startAnimation(hideAnim);
                        ll_bottom_menu.setVisibility(View.GONE);
                    }
                } else {
                    if (ll_bottom_menu.getVisibility() == View.GONE) {
                        ll_bottom_menu.startAnimation(showAnim);
                        ll_bottom_menu.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    @Override
    public void bindDataToView(BrandProductDetailBean dataBean) {
        // A response without a result shows the error view and skips everything else, so the views
        // keep whatever an earlier bind put in them.
        if(dataBean.getResult()==null){
            showErrorView();
            return;
        }
        ll_data.setVisibility(View.VISIBLE);
        closeRefresh();
        // The enter-store button is shown when the note carries a non-empty proxy level.
        if(dataBean.getResult().getNotesDto() != null && !TextUtils.isEmpty(dataBean.getResult().getNotesDto().getProxyLevel())){
            tvEnterStore.setVisibility(View.VISIBLE);
        }
        // Cleared before refilling so that a refresh does not add the images a second time.
        if (mImageArray != null) {
            mImageArray.clear();
        }
        this.dataBean = dataBean;
        if (this.dataBean.getResult().getNotesDto() != null) {
            int userid = this.dataBean.getResult().getNotesDto().getUserId();
            // The author of the note, matched by the stored user id, sees the menu, which offers
            // share and delete; everyone else, including guests, sees only the share icon.
            if (MyApplication.ISLOGIN) {
                if (userid == (int) Hawk.get("userid")) {
                    img_menu.setVisibility(View.VISIBLE);
                    img_share.setVisibility(View.GONE);
                } else {
                    img_menu.setVisibility(View.GONE);
                    img_share.setVisibility(View.VISIBLE);
                }
            } else {
                img_menu.setVisibility(View.GONE);
                img_share.setVisibility(View.VISIBLE);
            }
            // The counters and has-flags are taken from the server here; the like and collect
            // handlers then adjust them locally.
            likeNumber = this.dataBean.getResult().getNotesDto().getLikeNumber();
            collectNumber = this.dataBean.getResult().getNotesDto().getCollectNumber();
            hasCollect = this.dataBean.getResult().getNotesDto().isHasCollect();
            if (hasCollect) {
                img_collection.setImageResource(R.drawable.soucang_guanzhu_click);
            } else {
                img_collection.setImageResource(R.drawable.soucang_guanzhu);
            }
            hasLike = this.dataBean.getResult().getNotesDto().isHasLike();
            if (hasLike) {
                img_zan.setImageResource(R.drawable.zan_guanzhu_click);
            } else {
                img_zan.setImageResource(R.drawable.zan_guanzhu);
            }

            notesDtoBean = null;
            notesDtoBean = dataBean.getResult().getNotesDto();
            tv_create_time.setText(notesDtoBean.getCreationTime());
            if (notesDtoBean.getFileType() == 0) {//0 为图片笔记，否则为视频
                player.setVisibility(View.GONE);
                head_banner.setVisibility(View.VISIBLE);
                tv_number.setVisibility(View.VISIBLE);
                // The banner is set up only when the note has at least one file.
                if (notesDtoBean.getNotesFileDto() != null && notesDtoBean.getNotesFileDto().size() > 0) {
                    for (int i = 0; i < notesDtoBean.getNotesFileDto().size(); i++) {
                        // After the clear above, inserting at index i appends the URLs in server
                        // order.
                        mImageArray.add(i, notesDtoBean.getNotesFileDto().get(i).getUrl());
                    }
                    ViewGroup.LayoutParams layoutParams = head_banner.getLayoutParams();
                    WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
                    imgWidth = wm.getDefaultDisplay().getWidth();
                    // The banner height comes from the first image. With a 1080 px screen and an
                    // image 1000 wide and 1500 tall, 1080*1500 = 1,620,000 is not below 1000, so
                    // the height is 1080*1500/1000 = 1620. A width or height of 0 falls back to a
                    // square 1080.
                    if (notesDtoBean.getNotesFileDto().get(0).getHeight() != 0 && notesDtoBean.getNotesFileDto().get(0).getWidth() != 0) {
                        if ((imgWidth * notesDtoBean.getNotesFileDto().get(0).getHeight()) < notesDtoBean.getNotesFileDto().get(0).getWidth()) {
                            imgHeight = imgWidth;
                        } else {
                            imgHeight = (imgWidth * notesDtoBean.getNotesFileDto().get(0).getHeight()) / notesDtoBean.getNotesFileDto().get(0).getWidth();
                        }
                    }else{
                        imgHeight=imgWidth;
                    }
                    layoutParams.height = (int) imgHeight;
                    head_banner.setLayoutParams(layoutParams);
                    rl_topview.setVisibility(View.VISIBLE);
                    head_banner.setVisibility(View.VISIBLE);
                    tv_number.setVisibility(View.VISIBLE);
                    // With a single image the banner neither loops nor shows dots, and the page
                    // counter is hidden.
                    if (mImageArray.size() < 2) {
                        head_banner.setPointViewVisible(false);
                        head_banner.setCanLoop(false);
                        tv_number.setVisibility(View.GONE);
                    }
                    // The pages are set after the height so that the first page is laid out at the
                    // computed size.
                    head_banner.setPages(mCBViewHolderCreator, mImageArray);
                }
            } else {
                // Video note: the player replaces the banner and the page counter, and the first
                // file's URL is played from the video host.
                player.setVisibility(View.VISIBLE);
                head_banner.setVisibility(View.GONE);
                tv_number.setVisibility(View.GONE);
                if (this.dataBean.getResult().getNotesDto().getNotesFileDto() != null && this.dataBean.getResult().getNotesDto().getNotesFileDto().size() > 0) {
                    // If the note has no files, mVideoUrl keeps whatever value it held before this
                    // bind.
                    mVideoUrl = this.dataBean.getResult().getNotesDto().getNotesFileDto().get(0).getUrl();
                }
                player.setUp(AppConfig.QINIU_HOST_VIDEO + mVideoUrl, JZVideoPlayer.SCREEN_WINDOW_NORMAL, "");
                // Uses the cover image when the note has one; otherwise it appends Qiniu's vframe
                // query to the video URL so the host returns a still frame to use as the cover.
                String videoCoverImg = TextUtils.isEmpty(this.dataBean.getResult().getNotesDto().getCoverUrl()) ?
                        AppConfig.QINIU_HOST_VIDEO + mVideoUrl + "?vframe/png/offset/1/w/360/h/480" :
                        QiNiuImageUtils.setWrapUrl(this.dataBean.getResult().getNotesDto().getCoverUrl());
                ImageLoader.loadImage(getApplicationContext(), videoCoverImg, player.thumbImageView);
                // Posting defers startVideo until the current message has finished, so setUp and
                // the thumbnail are already in place when playback starts.
                refreshLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        startVideo();
                    }
                });
            }

            // The author avatar is requested at 50 by 50 and drawn as a circle.
            ImageLoader.loadCircleImage(seller_image.getContext(), QiNiuImageUtils.setUrl(notesDtoBean.getHeadImage(), 50, 50), seller_image);
            tv_brand_name.setText(notesDtoBean.getName());
            if (!TextUtils.isEmpty(notesDtoBean.getContent())) {
                // getTagContent turns the tags in the text into clickable sections whose clicks
                // come back to tagClick.
                tv_content.setText(mTagTextUtil.getTagContent(notesDtoBean.getContent(), this,
                        tv_content, R.color.tag_blue, R.color.transparent));
            }
            // A count appears only when it is positive: 0 shows "赞" and 12 shows "赞·12". The
            // comment and collect labels below follow the same rule.
            if (dataBean.getResult().getNotesDto().getLikeNumber() > 0) {
                tv_zan.setText(String.format("赞·%d", dataBean.getResult().getNotesDto().getLikeNumber()));
            } else {
                tv_zan.setText("赞");
            }
            if (dataBean.getResult().getNotesDto().getCommentNumber() > 0) {
                tv_comment_tip.setText(String.format("评论·%d", dataBean.getResult().getNotesDto().getCommentNumber()));
            } else {
                tv_comment_tip.setText("评论");
            }
            if (dataBean.getResult().getNotesDto().getCollectNumber() > 0) {
                tv_collect_tip.setText(String.format("收藏·%d", dataBean.getResult().getNotesDto().getCollectNumber()));
            } else {
                tv_collect_tip.setText("收藏");
            }
        }
        //加入所有的评论
        if (dataBean.getResult().getCommentDto() != null && dataBean.getResult().getCommentDto().getItems() != null
                && dataBean.getResult().getCommentDto().getItems().size() > 0) {//有评论
            comment_container_detail.setVisibility(View.VISIBLE);
            GetPagedCommentBean.ResultBean resultBean = dataBean.getResult().getCommentDto();
            comment_container_detail.removeAllViews();
            // The totals use the note's comment number, not the number of comment items returned,
            // so the labels can exceed the views that are shown.
            mCommentNumber = dataBean.getResult().getNotesDto().getCommentNumber();
            bottom_title_comment.setText(String.format("查看全部%d条评论", dataBean.getResult().getNotesDto().getCommentNumber()));
            have_comment_num.setText(String.format("共%d条评论", dataBean.getResult().getNotesDto().getCommentNumber()));
            // One inflated view is added per returned comment, in server order.
            for (int i = 0; i < resultBean.getItems().size(); i++) {
                //创建评论布局
                View view = createCommentView(resultBean.getItems().get(i));
                comment_container_detail.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        } else {//没有评论
            // With no comments the total resets to 0; existing views are removed, and the count
            // label hidden, only if an earlier bind added views.
            mCommentNumber = 0;
            bottom_title_comment.setText(String.format("查看全部%d条评论", mCommentNumber));
            if (comment_container_detail.getChildCount() > 0) {
                comment_container_detail.removeAllViews();
                have_comment_num.setVisibility(View.GONE);
            }
        }
        //加入所有的推荐品牌，首次进页面加载的部分
        if (dataBean.getResult().getOthers() != null && dataBean.getResult().getOthers().getItems().size() > 0) {
            // The list reference is replaced, so later appends in bindMoreDataToView extend this
            // new list. An empty or missing list leaves the old items in place.
            otherList = dataBean.getResult().getOthers().getItems();
            mAdapter.setData(otherList);
        }
        // The follow button's text and selected state mirror the server's attention flag.
        isAttention = dataBean.getResult().isIsAttention();
        if (isAttention) {
            tv_add_interest.setText("已关注");
            tv_add_interest.setSelected(true);
        } else {
            tv_add_interest.setText("+关注");
            tv_add_interest.setSelected(false);
        }
        //相关商品
        if (dataBean.getResult().getNotesDto() == null || dataBean.getResult().getNotesDto().getShareCommodityDto() == null) {
            llAssociatedCommodity.setVisibility(View.GONE);
        } else {
            List<BrandProductDetailBean.ResultBean.NotesDtoBean.ShareCommodityDtoBean.CommodityArrBean> commodityDtoList = dataBean.getResult()
                    .getNotesDto().getShareCommodityDto().getCommodityArr();
            if (null != commodityDtoList && commodityDtoList.size() != 0) {
                tvAssociatedTip.setText("相关商品（" + commodityDtoList.size() + "）");
                // The adapter and its vertical layout manager are created on the first bind that
                // has goods; later binds only pass the new list to setData.
                if (null == mBrandDetailAssociatedAdapter) {
                    mBrandDetailAssociatedAdapter = new BrandDetailAssociatedAdapter(BrandDetailActivity.this, commodityDtoList, dataBean.getResult()
                            .getNotesDto().getShareCommodityDto().isIsProxy());
                    commodityRecycleView.setAdapter(mBrandDetailAssociatedAdapter);
                    commodityRecycleView.setLayoutManager(new LinearLayoutManager(BrandDetailActivity.this));
                } else {
                    mBrandDetailAssociatedAdapter.setData(commodityDtoList);
                }
            } else {
                llAssociatedCommodity.setVisibility(View.GONE);
            }
        }
    }

    private void startVideo() {
        // With no playable URL the user gets a toast and nothing starts.
        if (player.urlMap == null || TextUtils.isEmpty(JZUtils.getCurrentUrlFromMap(player.urlMap, player.currentUrlMapIndex))) {
            Toast.makeText(MyApplication.getContext(), getResources().getString(R.string.no_url), Toast.LENGTH_SHORT).show();
            return;
        }
        //仅在状态 0 或 7 时开始播放
        if (player.currentState == 0 || player.currentState == 7) {
            // A remote URL, that is one not starting with "file" or "/", on a connection other
            // than Wi-Fi shows the Wi-Fi prompt once and returns without playing.
            if (!JZUtils.getCurrentUrlFromMap(player.urlMap, player.currentUrlMapIndex).startsWith("file") &&
                    !JZUtils.getCurrentUrlFromMap(player.urlMap, player.currentUrlMapIndex).startsWith("/") &&
                    !JZUtils.isWifiConnected(MyApplication.getContext()) && !JZVideoPlayer.WIFI_TIP_DIALOG_SHOWED) {
                player.showWifiDialog(0);
                return;
            }
            player.startVideo();
            // Starts playback and then reports an event to the player: 1 when the state it started
            // from was 7, otherwise 0.
            player.onEvent(player.currentState == 7 ? 1 : 0);
        }
    }

    @Override
    public void bindMoreDataToView(BrandProductDetailBean dataBean) {
        // Appends a further page of recommended notes only when the call succeeded, a result
        // exists and it holds items; the adapter then gets the whole grown list.
        if (dataBean.isSuccess()) {
            if (dataBean.getResult() != null) {
                if (dataBean.getResult().getOthers().getItems().size() > 0) {
                    otherList.addAll(dataBean.getResult().getOthers().getItems());
                    mAdapter.setData(otherList);
                }
            }
        }
    }

    /**
     * Opens the detail screen without a position, so that screen reads -1 and posts no LikeEvent.
     */
    public static void start(Context context, int id) {
        Intent intent = new Intent();
        intent.setClass(context, BrandDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    /**
     * Opens the detail screen with the list position, so that likes made there come back as
     * LikeEvent posts that update the list.
     */
    public static void startWithPosition(Context context, int id, int position) {
        Intent intent = new Intent();
        intent.setClass(context, BrandDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    private void initHeadBanner() {
        //设置圆点指示图标
        head_banner.setPageIndicator(new int[]{R.drawable.dot_disable, R.drawable.dot_master_color});
        head_banner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Tapping a page opens the photo viewer on the full URL list, starting at the
                // tapped page.
                if (mImageArray != null && mImageArray.size() > 0) {
                    PhotoViewActivityV3.start(BrandDetailActivity.this, mImageArray, position);
                }
            }
        });
        head_banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Records the page for image tags and updates the counter; page 0 of 3 shows
                // "1/3".
                picPosition = position;
                tv_number.setText(position + 1 + "/" + mImageArray.size());
                ViewGroup.LayoutParams layoutParams = head_banner.getLayoutParams();
                WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
                imgWidth = wm.getDefaultDisplay().getWidth();
                // The banner is resized for each page. A page with width 0 gets a square; on a
                // 1080 px screen a page 720 wide and 960 tall gets 1080*960/720 = 1440 px.
                if (notesDtoBean.getNotesFileDto().get(position).getWidth() == 0
                        || (imgWidth * notesDtoBean.getNotesFileDto().get(position).getHeight()) < notesDtoBean.getNotesFileDto().get(position).getWidth()) {
                    imgHeight = imgWidth;
                } else {
                    imgHeight = (imgWidth * notesDtoBean.getNotesFileDto().get(position).getHeight()) / notesDtoBean.getNotesFileDto().get(position).getWidth();
                }
                layoutParams.height = (int) imgHeight;
                head_banner.setLayoutParams(layoutParams);
                //获取标签
                List<BrandProductDetailBean.ResultBean.NotesDtoBean.NotesFileDtoBean.NotesFileTagMapDto> list = new ArrayList<>();
                List<BrandProductDetailBean.ResultBean.NotesDtoBean.NotesFileDtoBean> bannerBeans = dataBean.getResult().getNotesDto().getNotesFileDto();
                int childCount = view1.getChildCount();
                for (int i = childCount; i > 0; i--) {
                    view1.getChildAt(i);
                }
                // The selected page's own tags are passed to addNewTag only when there are any.
                list = bannerBeans.get(position).getNotesFileTagMapDto();
                if (list != null && list.size() > 0) {
                    addNewTag(list);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Hides the dots, centres the indicator and sets the page-scroll animation to 500 ms.
        head_banner.setPointViewVisible(false)
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .setScrollDuration(500);

        // Each banner page gets a new BannerImageHolder.
        mCBViewHolderCreator = new CBViewHolderCreator() {
            @Override
            public Object createHolder() {
                return new BannerImageHolder();
            }
        };
    }

    private void addNewTag(List<BrandProductDetailBean.ResultBean.NotesDtoBean.NotesFileDtoBean.NotesFileTagMapDto> mapItem) {
    }


    @Override
    protected int getLayoutId() {
        // Layout inflated for this screen.
        return R.layout.activity_brand_product_detail;
    }

    @Override
    public boolean isReceiveEvent() {
        // Returns true to the base activity.
        return true;
    }

    //创建评论布局
    private View createCommentView(GetPagedCommentBean.ResultBean.ItemsBean modelBean) {
        // Inflated against the container but not attached, so each caller decides where the view
        // goes: bindDataToView appends it and sendComment puts it first.
        comment_container_detail.setVisibility(View.VISIBLE);
        View popu = LayoutInflater.from(this).inflate(R.layout.item_service_comment, comment_container_detail, false);
        ImageView com_image = popu.findViewById(R.id.comment_image);
        TextView com_time = popu.findViewById(R.id.comment_time);
        TextView com_name = popu.findViewById(R.id.comment_name);
        TextView com_detail = popu.findViewById(R.id.comment_detail);
        ImageView iv_good = popu.findViewById(R.id.iv_good);
        TextView tvComment = popu.findViewById(R.id.tv_comment);
        TextView tv_good = popu.findViewById(R.id.tv_good);
        // The comment model is stored as the view's tag.
        popu.setTag(modelBean);

        // The avatar URL is requested at 40 by 40 and drawn as a 32 by 32 circle.
        ImageLoader.loadCircleImage(com_image.getContext(), QiNiuImageUtils.setUrl(modelBean.getHeadImage(), 40, 40), com_image,
                32, 32);
        // The icon and the count colour show whether the current user has liked this comment.
        if (modelBean.isHasLike()) {
            Glide.with(iv_good.getContext()).load(R.mipmap.commont_good_click).into(iv_good);
            tv_good.setTextColor(getResources().getColor(R.color.c_ff526a));
        } else {
            Glide.with(iv_good.getContext()).load(R.mipmap.commont_good).into(iv_good);
            tv_good.setTextColor(getResources().getColor(R.color.write_info_text));
        }
        com_time.setText(TimeUtil.getTimeForNow(modelBean.getCreationTime()));
        com_name.setText(modelBean.getName());

        // The like icon and its count share one listener, so a tap on either toggles the like.
        View.OnClickListener goodListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                beLikeComment(modelBean, iv_good, tv_good);
            }
        };
        iv_good.setOnClickListener(goodListener);
        tv_good.setOnClickListener(goodListener);

        // The reply count opens the comment thread, with KEY_COMMENT_NUM as the request code.
        tvComment.setText(String.format(getResources().getString(R.string.comment_num_string), modelBean.getCommentNumber()));

        tvComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = ProductionCommentActivityV22.getIntent(v.getContext(), modelBean.getId(), modelBean.getName());
                startActivityForResult(intent, KEY_COMMENT_NUM);
            }
        });
        tv_good.setText(String.format(getResources().getString(R.string.zan_string), modelBean.getLikeNumber()));
        //CommentTargetType==0就等于是回复  targetUserName回复谁
        if (modelBean.getCommentTargetType() == 0 && !TextUtils.isEmpty(modelBean.getTargetUserName())) {
            SpannableString spanString = new SpannableString("回复 " + modelBean.getTargetUserName() + ":" + modelBean.getContent());
            ForegroundColorSpan span = new ForegroundColorSpan(getResources().getColor(R.color.theme_color));
            spanString.setSpan(span, 3, modelBean.getTargetUserName().length() + 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            com_detail.setText(spanString);
        } else {
            com_detail.setText(modelBean.getContent());
        }
        return popu;
    }

    //评论点赞
    private void beLikeComment(GetPagedCommentBean.ResultBean.ItemsBean item, ImageView imageView, TextView textView) {
        // Guests are sent to login. For a logged-in user, the item's hasLike decides between
        // adding and removing the like.
        if (MyApplication.ISLOGIN) {
            if (!item.isHasLike()) {
                Api.getUserServiceIml().AddLike(MyApplication.Token, 0, item.getId(),
                        new ProgressSubscriber<>(false, null, new SubscriberOnNextListener<NetBaseBeanV2>() {
                            @Override
                            public void onNext(NetBaseBeanV2 addFriendBean) {
                                if (addFriendBean.isSuccess()) {
                                    Glide.with(imageView.getContext()).load(R.mipmap.commont_good_click).into(imageView);
                                    textView.setTextColor(getResources().getColor(R.color.c_ff526a));
                                    item.setHasLike(true);
                                    // The item captured by the listeners is updated in place, so
                                    // the next tap reads the new state; 4 likes become 5 and the
                                    // label is redrawn from the item.
                                    item.setLikeNumber(item.getLikeNumber() + 1);
                                    textView.setText(String.format(getResources().getString(R.string.zan_string), item.getLikeNumber()));

                                }
                            }
                        }));
            } else {
                Api.getUserServiceIml().RemoveLike(MyApplication.Token, 0, item.getId(),
                        new ProgressSubscriber<>(false, null, new SubscriberOnNextListener<NetBaseBeanV2>() {
                            @Override
                            public void onNext(NetBaseBeanV2 addFriendBean) {
                                if (addFriendBean.isSuccess()) {
                                    Glide.with(imageView.getContext()).load(R.mipmap.commont_good).into(imageView);
                                    textView.setTextColor(getResources().getColor(R.color.write_info_text));
                                    item.setHasLike(false);
                                    // Removing is the mirror case: the icon and colour revert, the
                                    // flag clears and 5 likes drop to 4.
                                    item.setLikeNumber(item.getLikeNumber() - 1);
                                    textView.setText(String.format(getResources().getString(R.string.zan_string), item.getLikeNumber()));
                                }
                            }
                        }));

            }
        } else {
            UserLoginActivity.starActivity(this);
        }
    }

    private InputMethodManager mImm;

    private void closeRefresh() {
        // finishRefresh is called only while the refresh layout reports refreshing, so a bind that
        // did not come from a pull does not touch it.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
    }

    //发布评论
    private void sendComment() {
        // Empty input shows a toast and sends nothing.
        String comment = et_comment.getText().toString();
        if (TextUtils.isEmpty(comment)) {
            ToastUtils.s("请输入评论内容");
            return;
        }

        Api.getUserServiceIml().PostComment(MyApplication.Token, comment, id, 8, this,
                new ProgressSubscriber<>(this, new SubscriberOnNextListener<PostCommentBean>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(PostCommentBean postCommentBean) {
                        if (postCommentBean.isSuccess() && postCommentBean.getResult() != null) {
                            // mCommentNumber is raised before formatting, so 5 becomes 6, and the
                            // three labels all show 6.
                            bottom_title_comment.setText(String.format("查看全部%d条评论", ++mCommentNumber));
                            have_comment_num.setText(String.format("共%d条评论", mCommentNumber));
                            tv_comment_tip.setText(String.format("评论·%d", mCommentNumber));
                            if (bottom_title_comment.getVisibility() == View.GONE) {
                                bottom_title_comment.setVisibility(View.VISIBLE);
                            }
                            if (have_comment_num.getVisibility() == View.GONE) {
                                have_comment_num.setVisibility(View.VISIBLE);
                            }
                            //创建评论布局
                            View view = createCommentView(postCommentBean.getResult());
                            // At most three comment views are kept: with three shown, the last one
                            // is dropped and the new comment is inserted at the top.
                            if (comment_container_detail.getChildCount() == 3) {
                                comment_container_detail.removeViewAt(2);
                            }
                            comment_container_detail.addView(view, 0);
                            // After a successful post the input is emptied, the unfocused hint is
                            // restored, focus is cleared and the keyboard is hidden.
                            et_comment.setText("");
                            et_comment.setHint("矜持点赞也可以，知音难觅聊一句");
                            et_comment.clearFocus();
                            if (mImm == null) mImm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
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

    @Override
    public void onClick(View v) {
        // Dispatches by view id, including the two delete-dialog buttons wired in initChildView.
        switch (v.getId()) {
            case R.id.back_this:
                finish();
                break;
            case R.id.bottom_title_comment:
            case R.id.ll_comment:
            case R.id.comment_edit_container:
                clickPostComment();
                break;
            case R.id.img_menu:
                showPopuWindow();
                break;
            case R.id.tv_selete_cancel:
                mApplyDialog.cancelDialog();
                break;
            case R.id.tv_select_delete:
                mApplyDialog.cancelDialog();
                // The dialog is dismissed first; a guest is sent to login with the enter and exit
                // animations, and deletion runs only for a logged-in user.
                if (!MyApplication.ISLOGIN) {
                    UserLoginActivity.starActivity(this);
                    overridePendingTransition(R.anim.activity_enter_anim, R.anim.activity_exit);
                    break;
                }
                deleNote();
                break;
            case R.id.img_share:
                if (null == notesDtoBean) {
                    ToastUtils.s("数据加载失败");
                    break;
                }
                // The share page URL is the configured base followed by the note id and "/true";
                // the dialog is created once and then reused.
                String url = AppConfig.Local_SHARE_URL + id + "/" + true;
                if (null == mShareDialog) {
                    mShareDialog = new ShareDialog(this, true);
                }
                mShareDialog.showShareDialog(new ShareDialog.ShareItemClickListener() {
                    @Override
                    public void onItemShareClickListener(View view) {
                        // The mini-program path carries the same note id, so a shared card opens
                        // the same note.
                        String miniUrl = "pages/salesPage/brandDetails/main?isShare=true&id=" + id;
                        UMShareUtils.goToShare(BrandDetailActivity.this, view.getId(), url, notesDtoBean.getContent(), "", QiNiuImageUtils.setUrl(notesDtoBean.getCoverUrl()), miniUrl, "朋友推荐实惠品质好货給你  - 买品牌想省钱- 用共享惠APP");
                    }
                });
                break;
            case R.id.ll_collect:
                // Collect, like and follow all send guests to login; return and break have the
                // same effect here because nothing follows the switch.
                if (!MyApplication.ISLOGIN) {
                    UserLoginActivity.starActivity(this);
                    overridePendingTransition(R.anim.activity_enter_anim, R.anim.activity_exit);
                    return;
                }
                addCollection();
                break;
            case R.id.ll_like:
                if (!MyApplication.ISLOGIN) {
                    UserLoginActivity.starActivity(this);
                    overridePendingTransition(R.anim.activity_enter_anim, R.anim.activity_exit);
                    return;
                }
                addLike();
                break;
            case R.id.tv_add_interest:
                if (!MyApplication.ISLOGIN) {
                    UserLoginActivity.starActivity(this);
                    overridePendingTransition(R.anim.activity_enter_anim, R.anim.activity_exit);
                    return;
                }
                // isAttention, set on bind and on each successful follow change, decides the
                // direction of the request.
                if (isAttention) {
                    cancelAttention();
                } else {
                    gotoAttention();
                }
                break;
            case R.id.seller_image:
                // Both author-based routes read dataBean, so they need a completed bind.
                UserinfoHomeActivity.startActivity(this, dataBean.getResult().getNotesDto().getUserId());
                break;
            case R.id.tvEnterStore:
                AgentCommodityStoreActivity.startSelfActivity(this, dataBean.getResult().getNotesDto().getUserId(), false);
                break;
        }
    }

    private void showPopuWindow() {
        // The order of these labels gives the positions the click listener checks: 0 shares and 1
        // opens the delete confirmation.
        String[] datas = {"分享", "删除"};
        MoreWindow moreWindow = new MoreWindow(this, RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT,
                new MoreWindow.OnItemOnClickListener() {
                    @Override
                    public void onItemClick(String data, int position) {
                        if (position == 0) {
                            if (null == notesDtoBean) {
                                ToastUtils.s("数据加载失败");
                                return;
                            }
                            String url = AppConfig.Local_SHARE_URL + id + "/" + true;
                            UMShareUtils.clickShare(BrandDetailActivity.this, url, notesDtoBean.getContent(),
                                    QiNiuImageUtils.setUrl(notesDtoBean.getCoverUrl()), "朋友推荐实惠品质好货給你  - 买品牌想省钱- 用共享惠APP");
                        } else if (position == 1) {
                            mApplyDialog.showDialog();
                        }
                    }
                });
        moreWindow.addAction(datas);
        moreWindow.show(title_bar);
    }

    private void deleNote() {
        // The note id is sent as a string; the screen closes only after the server reports
        // success.
        Api.getShopServiceIml().DeleteNotes(id + "", this, new ProgressSubscriber<>(this, new SubscriberOnNextListener<NoneDataBean>() {
            @Override
            public void onNext(NoneDataBean noneDataBean) {
                if (noneDataBean.isSuccess()) {
                    ToastUtils.s("删除成功");
                    // Posts a MessageEvent with code 667 to current subscribers.
                    EventBus.getDefault().post(new MessageEvent<>(667));
                    if (ActivitiesManager.getInstance().isExist(UserinfoHomeActivity.class)) {
                        // Posted sticky, so a subscriber that registers later still receives it;
                        // this happens only when ActivitiesManager reports UserinfoHomeActivity as
                        // existing.
                        EventBus.getDefault().postSticky(new MessageEvent<>(685));
                    }
                    finish();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }));
    }

    private void addCollection() {
        // Uses the note id from the bound data, not the id extra, for both adding and cancelling.
        if (!hasCollect) {
            int id = dataBean.getResult().getNotesDto().getId();
            Api.getShopServiceIml().AddCollection(MyApplication.Token, 0, id,
                    new ProgressSubscriber<>(this, new SubscriberOnNextListener<NoneDataBean>() {
                        @Override
                        public void onNext(NoneDataBean collectionNote) {
                            if (collectionNote.isSuccess()) {
                                // On success the count moves up by one, so 2 becomes 3 and the
                                // label shows "收藏·3".
                                collectNumber = collectNumber + 1;
                                tv_collect_tip.setText("收藏·" + collectNumber);
                                img_collection.setImageResource(R.drawable.soucang_guanzhu_click);
                                hasCollect = true;
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                        }
                    }));
        } else {
            Api.getShopServiceIml().CancelCollection(MyApplication.Token, 0, dataBean.getResult().getNotesDto().getId(),
                    new ProgressSubscriber<>(this, new SubscriberOnNextListener<NoneDataBean>() {
                        @Override
                        public void onNext(NoneDataBean collectionNote) {
                            if (collectionNote.isSuccess()) {
                                collectNumber = collectNumber - 1;
                                // When cancelling brings the count to 0 the label drops its
                                // number; 1 becomes plain "收藏".
                                if (collectNumber == 0) {
                                    tv_collect_tip.setText("收藏");
                                } else {
                                    tv_collect_tip.setText("收藏·" + collectNumber);
                                }

                                img_collection.setImageResource(R.drawable.soucang_tab);
                                hasCollect = false;
                            }
                        }
                    }));
        }
    }

    private void addLike() {
        // Adds or removes the like on the note; the label, icon and flag change only after
        // success.
        if (!hasLike) {
            int id = dataBean.getResult().getNotesDto().getId();
            Api.getShopServiceIml().AddLike(MyApplication.Token, 8, id,
                    new ProgressSubscriber<>(this, new SubscriberOnNextListener<NoneDataBean>() {
                        @Override
                        public void onNext(NoneDataBean collectionNote) {
                            if (collectionNote.isSuccess()) {
                                likeNumber = likeNumber + 1;
                                tv_zan.setText("赞·" + likeNumber);
                                img_zan.setImageResource(R.drawable.zan_guanzhu_click);
                                hasLike = true;
                                // Without an opening list position there is nothing to sync, so no
                                // event is posted.
                                if (mPosition == -1) {
                                    return;
                                }
                                // The note id is posted with the position so that the receiver can
                                // check that its list slot still holds this note.
                                EventBus.getDefault().post(new LikeEvent(mPosition, true, BrandDetailActivity.this.id));
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                        }
                    }));
        } else {
            Api.getShopServiceIml().RemoveLike(MyApplication.Token, 8, dataBean.getResult().getNotesDto().getId(),
                    new ProgressSubscriber<>(this, new SubscriberOnNextListener<NoneDataBean>() {
                        @Override
                        public void onNext(NoneDataBean collectionNote) {
                            if (collectionNote.isSuccess()) {
                                // A count of 1 that drops to 0 shows plain "赞".
                                likeNumber = likeNumber - 1;
                                if (likeNumber == 0) {
                                    tv_zan.setText("赞");
                                } else {
                                    tv_zan.setText("赞·" + likeNumber);
                                }
                                img_zan.setImageResource(R.drawable.zan_guanzhu);
                                hasLike = false;
                                if (mPosition == -1) {
                                    return;
                                }
                                EventBus.getDefault().post(new LikeEvent(mPosition, false, id));
                            }
                        }
                    }));
        }
    }

    /**
     * 关注用户
     */
    private void gotoAttention() {
        // Follows the note's author by user id, sent as a string; the button and flag change only
        // on success, and a failure only shows a toast.
        Api.getShopServiceIml().AddMyAttention(MyApplication.Token, "" + dataBean.getResult().getNotesDto().getUserId(),
                new ProgressSubscriber<>(false, this, new SubscriberOnNextListener<AddAtentionBean>() {
                    @Override
                    public void onNext(AddAtentionBean addAtentionBean) {
                        if (addAtentionBean.isSuccess()) {
                            ToastUtils.l(BrandDetailActivity.this, "关注成功");
                            tv_add_interest.setText("已关注");
                            tv_add_interest.setSelected(true);
                            isAttention = true;
                        } else {
                            ToastUtils.l(BrandDetailActivity.this, "关注失败");
                        }

                    }
                }));
    }

    private void cancelAttention() {
        // Unfollows the same author; on success the button returns to "+关注" and the flag clears.
        Api.getShopServiceIml().CancelAttentionByWhere(MyApplication.Token, "" + dataBean.getResult().getNotesDto().getUserId(), new ProgressSubscriber<>(false, this, new SubscriberOnNextListener<NoneDataBean>() {
            @Override
            public void onNext(NoneDataBean addAtentionBean) {
                if (addAtentionBean.isSuccess()) {
                    ToastUtils.l(BrandDetailActivity.this, "取消关注成功");
                    tv_add_interest.setText("+关注");
                    tv_add_interest.setSelected(false);
                    isAttention = false;
                } else {
                    ToastUtils.l(BrandDetailActivity.this, "取消关注失败");
                }

            }
        }));
    }

    private void clickPostComment() {
        // Opens the separate comment composer for this note, with request code 6955.
        Intent intent = PostCommentActivity.getIntent(id, 8);
        intent.setClass(this, PostCommentActivity.class);
        startActivityForResult(intent, 6955);
    }

    @Override
    public void showErrorView() {
        super.showErrorView();
        closeRefresh();
        ll_data.setVisibility(View.GONE);
    }

    @Override
    public void relativeClickItem(BrandProductDetailBean.ResultBean.OthersBean.ItemsBean model, int position) {
        // Opens another detail screen with the tapped grid position, so that likes made there
        // update this grid through LikeEvent.
        startWithPosition(this, model.getId(), position);
    }

    private int[] decodeThumbBitmapForFile(String path) {
        // inJustDecodeBounds makes decodeFile read only the image size into outWidth and outHeight
        // without keeping any pixels; the method returns {width, height}.
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, opts);
        return new int[]{opts.outWidth, opts.outHeight};
    }

    @Override
    protected void onDestroy() {
        // Releases the video players and the input-method references before the base activity
        // tears down.
        JZVideoPlayer.releaseAllVideos();
        CleanLeakInputUtils.fixInputMethodManagerLeak(this);
        CleanLeakInputUtils.releaseInputMethodManagerFocus(this);
        if (mImm != null) {
            mImm = null;
        }
        super.onDestroy();
    }

    private void clickShare(String url, String title, String thumb, String desc) {
        // Builds a five-item share sheet in which each item's number becomes its view tag; the
        // click handler reads that tag back to pick the platform.
        new QMUIBottomSheet.BottomGridSheetBuilder(this)
                .addItem(R.drawable.wechat_share, "分享到微信", 45, 0)
                .addItem(R.drawable.wechat_friend, "分享到朋友圈", 5, 0)
                .addItem(R.mipmap.umeng_socialize_qq, "分享到QQ", 48, 0)
                .addItem(R.mipmap.icon_qzone, "分享到QQ空间", 58, 0)
                .addItem(R.mipmap.weibo, "分享到微博", 15, 0)
                .setOnSheetItemClickListener(new QMUIBottomSheet.BottomGridSheetBuilder.OnSheetItemClickListener() {
                    @Override
                    public void onClick(QMUIBottomSheet dialog, View itemView) {
                        dialog.dismiss();
                        int tag = (int) itemView.getTag();
                        UMWeb umWeb = new UMWeb(url);
                        // An empty title, thumbnail or description is replaced by a default title,
                        // the app logo or a default description.
                        if (TextUtils.isEmpty(title)) {
                            umWeb.setTitle("共享惠");
                        } else {
                            umWeb.setTitle(title);
                        }
                        if (TextUtils.isEmpty(thumb)) {
                            umWeb.setThumb(new UMImage(BrandDetailActivity.this, R.drawable.logo_share));
                        } else {
                            umWeb.setThumb(new UMImage(BrandDetailActivity.this, thumb));
                        }
                        if (TextUtils.isEmpty(desc)) {
                            umWeb.setDescription("共享惠APP，让美好触手可及");
                        } else {
                            umWeb.setDescription(desc);
                        }

                        // Maps tags to platforms: 45 WeChat, 5 WeChat Moments, 48 QQ, 58 QZone and
                        // 15 Weibo; any other tag shares nothing.
                        switch (tag) {
                            case 45:
                                new ShareAction(BrandDetailActivity.this).setPlatform(SHARE_MEDIA.WEIXIN)
                                        .withMedia(umWeb)
                                        .share();
                                break;
                            case 48:
                                new ShareAction(BrandDetailActivity.this).setPlatform(SHARE_MEDIA.QQ)
                                        .withMedia(umWeb)
                                        .share();
                                break;
                            case 5:
                                new ShareAction(BrandDetailActivity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                                        .withMedia(umWeb)
                                        .share();
                                break;
                            case 15:
                                new ShareAction(BrandDetailActivity.this).setPlatform(SHARE_MEDIA.SINA)
                                        .withMedia(umWeb)
                                        .share();
                                break;
                            case 58:
                                new ShareAction(BrandDetailActivity.this).setPlatform(SHARE_MEDIA.QZONE)
                                        .withMedia(umWeb)
                                        .share();
                                break;
                        }
                    }
                })
                .build()
                .show();
    }

    @Override
    public void tagClick(TagTextUtil.Section tag) {
        //正文中的标签，位置在 tag.getIndex()，按 0 类型处理
        int index = tag.getIndex();
        int type = tag.getType();
        // Returns without action when nothing is bound or the note has no text tags.
        if (dataBean == null ||
                dataBean.getResult().getNotesDto().getNotesFileTagMapDto() == null
                        || dataBean.getResult().getNotesDto().getNotesFileTagMapDto().size() < 1) {
            return;
        }
        // The tapped section's index selects the matching tag record, whose type, id and name
        // drive the navigation.
        BrandProductDetailBean.ResultBean.NotesDtoBean.NotesFileTagMapDtoBean tagMap =
                dataBean.getResult().getNotesDto().getNotesFileTagMapDto().get(tag.getIndex());
        int notesTagType = tagMap.getNotesTagType();
        int notesTagId = tagMap.getNotesTagId();
        String tagName = tagMap.getTagName();
        enterTagDetail(notesTagType, notesTagId, tagName, tag.getIndex(), 0);
    }

    //进到标签详情
    private void enterTagDetail(int notesTagType, int notesTagId, String tagName, int index, int type) {
        // Routes by tag type. Type 0 opens the topic screen when the tag is a topic and the
        // custom-tag screen otherwise; 1 handles addresses; 2 brands; 4 places; 5 shops. Type 3
        // opens nothing.
        if (notesTagType == 0) {//自定义标签，先判断是文字标签还是图片标签
            if (type == 0) {
                if ((dataBean.getResult().getNotesDto().getNotesFileTagMapDto() != null)
                        && (dataBean.getResult().getNotesDto().getNotesFileTagMapDto().size() > index)
                        && (dataBean.getResult().getNotesDto().getNotesFileTagMapDto().get(index).notesTag.isIsTopic())) {
                    AddressTagActivity.starActivity(this, "" + notesTagId, "话题");
                } else {
                    CustomTagActivity.starActivity(this, notesTagId, "自定义标签");
                }
            } else if (type == 1) {
                // Image tags are looked up on the file of the current banner page, picPosition,
                // instead of on the note.
                if ((dataBean.getResult().getNotesDto().getNotesFileDto().get(picPosition).getNotesFileTagMapDto() != null)
                        && (dataBean.getResult().getNotesDto().getNotesFileTagMapDto().size() > index)
                        && (dataBean.getResult().getNotesDto().getNotesFileDto().get(picPosition).getNotesFileTagMapDto().get(index)
                        .notesTag.isIsTopic())) {
                    AddressTagActivity.starActivity(this, "" + notesTagId, "话题");
                } else {
                    CustomTagActivity.starActivity(this, notesTagId, "自定义标签");
                }
            }
        } else if (notesTagType == 1) {//地址标签
            String address = dataBean.getResult().getNotesDto().getNotesFileTagMapDto().get(index).notesTag.getAddress();
            // A text tag whose address equals "城市" opens the local-shop screen; type 1 with that
            // address opens nothing, and any other address opens the place screen.
            if (!TextUtils.isEmpty(address) && address.equals("城市")) {
                if (type == 0) {
                    LocalShopActivity.starActivity(this, dataBean.getResult().getNotesDto().getNotesFileTagMapDto().get(index).notesTag);
                }
            } else {
                AddressTagActivity.starActivity(this, "" + notesTagId, "地点");
            }

        } else if (notesTagType == 2) {//品牌标签
            BrandTagActivity.starActivity(this, "" + notesTagId);
        } else if (notesTagType == 3) {//商品标签

        } else if (notesTagType == 4) {//地点标签
            AddressTagActivity.starActivity(this, "" + notesTagId, "地点");
        } else if (notesTagType == 5) {//店铺标签
            ShopTagActivity.starActivity(this, "" + notesTagId, tagName);
        }
    }

    @Subscribe
    public void onEventMainThread(LikeEvent event) {
        // Updates the recommended grid when a detail screen opened from it reports a like change.
        int position = event.getPosition();
        int id1 = event.getId();
        // Applies only when the position is inside the list and that slot holds the reported note
        // id; an event for position 7 with a 5-item list is ignored.
        if (position >= otherList.size() || id1 != otherList.get(position).getId()) {
            return;
        }
        // The count moves by one in the reported direction, the flag is copied and only that grid
        // cell is redrawn.
        int likeCount = otherList.get(position).getLikeNumber();
        if (event.getHasLike()) {
            ++likeCount;
        } else {
            --likeCount;
        }
        otherList.get(position).setLikeNumber(likeCount);
        otherList.get(position).setHasLike(event.getHasLike());
        mAdapter.notifyItemChanged(position);
    }

    private void checkLogin() {
        // Sends a guest to the login screen; a logged-in user is left where they are.
        if (!MyApplication.ISLOGIN) {
            UserLoginActivity.starActivity(this);
            return;
        }
    }

}
