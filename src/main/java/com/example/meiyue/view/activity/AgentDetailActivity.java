/*
 * Shows the detail screen for one commodity that a seller can add to or remove from their proxied
 * goods, and lets them favourite it. The launch intent carries an id that the presenter is built
 * with; bindDataToView then receives a CommodityAgentBean and fills the media header, price,
 * stock, profit, discount tags, shop info, picture details and a two-column grid of other goods.
 * The media header shows either the video player or the image banner, depending on whether a video
 * URL and images are present. Favouriting and the proxy toggle each call the shop API and update
 * the shared hasCollect and isProxy flags and the matching views only when the response reports
 * success.
 */
package com.example.meiyue.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.example.meiyue.R;
import com.example.meiyue.app.AppConfig;
import com.example.meiyue.app.MyApplication;
import com.example.meiyue.base.BasePresenter;
import com.example.meiyue.base.baseaty.BaseFrameActivity;
import com.example.meiyue.modle.net.bean.CommodityAgentBean;
import com.example.meiyue.modle.net.bean.GoodsPicBean;
import com.example.meiyue.modle.net.bean.NoneDataBean;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.example.meiyue.modle.utils.CleanLeakInputUtils;
import com.example.meiyue.modle.utils.DecimaStringFormat;
import com.example.meiyue.modle.utils.DensityUtils;
import com.example.meiyue.modle.utils.ImageLoader;
import com.example.meiyue.modle.utils.StaggerItemDecoration;
import com.example.meiyue.modle.utils.qiniu_image.QiNiuImageUtils;
import com.example.meiyue.presenter.AgentDetailIMI;
import com.example.meiyue.view.adapter.AgentGoodsOtherAdapter;
import com.example.meiyue.view.adapter.GoodsPictureAdapter;
import com.example.meiyue.view.dialogg.ProductDialog;
import com.example.meiyue.view.short_video.ToastUtils;
import com.example.meiyue.view.video.MYSBannerVideoPlayerStandard;
import com.example.meiyue.view.viewholder.BannerImageHolder;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Also listens for proxy taps on the other-goods grid, so the top commodity and the grid items
 * share one add/remove request path.
 */
public class AgentDetailActivity extends BaseFrameActivity<CommodityAgentBean> implements View.OnClickListener, AgentGoodsOtherAdapter.AgentListener {
    private MYSBannerVideoPlayerStandard player;
    private ConvenientBanner head_banner;
    private TextView look_video;
    private TextView look_image;
    private TextView now_money;
    private RecyclerView rv_picture;
    private ImageView back_this;
    private RelativeLayout rl;
    private TextView tv_goods_tip;
    private TextView tv_goods_content;
    private GoodsPictureAdapter picAdapter;
    /**
     * Starts empty and is handed to picAdapter; bindDataToView later points it at the list parsed
     * from the description JSON and passes that list to the adapter.
     */
    private List<GoodsPicBean> picList = new ArrayList<>();
    private ImageView seller_image;
    private TextView tv_goods_detail;
    private int imgWidth;
    private ImageView img_collect;
    private TextView tv_collect;
    /**
     * Image URLs of the banner, kept so a banner tap can open the photo viewer at the tapped
     * position; stays null when the commodity has no images.
     */
    private List<String> mImageArray;
    /**
     * Header height in pixels, set by setViewHeight before the video thumbnail is loaded at that
     * height.
     */
    private int imgHeight;
    private RecyclerView rv_relative;
    /**
     * Commodities shown in the lower grid; the grid position of each item is what addAgentRequest
     * uses to update the adapter after a proxy change.
     */
    private List<CommodityAgentBean.ResultBean.OtherListBean> mOtherList = new ArrayList<>();
    private ProductDialog mProductDialog;
    private View view10;
    private TextView tv_agent_num;
    private LinearLayout ll_discount;
    /**
     * A quarter of the screen width, used as the fixed width of each discount tag; on a 1080 px
     * screen each tag is 270 px wide.
     */
    private int discountWidth;
    private RelativeLayout goods_view;
    private TextView seller_name;
    private TextView store_name;

    /**
     * Commodity id from the launch intent, 0 when the extra is missing; favouriting sends this id,
     * while the proxy request sends commodityid from the loaded data.
     */
    private int id;
    private AgentDetailIMI mpre;
    private CBViewHolderCreator mCBViewHolderCreator;
    private TextView tv_money;
    /**
     * Mirrors the server's favourite state; addCollection reads it to choose between adding and
     * cancelling, and flips it only after a successful response.
     */
    private boolean hasCollect = false;
    private View line2;
    private LinearLayout ll_agent;
    /**
     * Proxy state of the top commodity, passed to addAgentRequest so a tap removes the proxy when
     * set and adds it when not.
     */
    private boolean isProxy = false;
    /**
     * Stays 0 until bindDataToView runs, which the proxy button treats as data not yet loaded.
     */
    private int commodityid = 0;
    private ImageView img_agent;
    private SmartRefreshLayout refreshLayout;
    private AgentGoodsOtherAdapter mOtherAdapter;
    private LinearLayout view2;
    private TextView tv_add_shop;
    private int winndowWidth;

    /**
     * Reads the id before the presenter is created because the presenter takes it as a constructor
     * argument.
     */
    @Override
    protected BasePresenter getPresenter() {
        id = getIntent().getIntExtra("id", 0);
        mpre = new AgentDetailIMI(this, this, id);
        return mpre;
    }

    /**
     * Looks up the views and wires both lists before initHeadBanner, which must run before
     * bindDataToView because banner pages are set with the holder creator it builds.
     */
    @Override
    protected void initChildView(@Nullable Bundle savedInstanceState) {
        super.initChildView(savedInstanceState);
        mProductDialog = new ProductDialog(this, true);//购买的dilaog

        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);

        tv_add_shop = findViewById(R.id.tv_add_shop);
        goods_view = (RelativeLayout) findViewById(R.id.view1);
        img_agent = (ImageView) findViewById(R.id.img_agent);

        tv_money = (TextView) findViewById(R.id.tv_money);
        tv_agent_num = (TextView) findViewById(R.id.tv_agent_num);
        // Only pull-to-refresh is wanted here; this screen has no paged loading.
        refreshLayout.setEnableLoadmore(false);
        player = (MYSBannerVideoPlayerStandard) findViewById(R.id.player);
        head_banner = (ConvenientBanner) findViewById(R.id.head_banner);
        rl = (RelativeLayout) findViewById(R.id.rl);
        img_collect = (ImageView) findViewById(R.id.img_collect);
        line2 = findViewById(R.id.line2);

        tv_goods_detail = (TextView) findViewById(R.id.tv_goods_detail);
        ll_agent = (LinearLayout) findViewById(R.id.ll_agent);
        view10 = findViewById(R.id.view10);
        ll_discount = (LinearLayout) findViewById(R.id.ll_discount);
        look_video = (TextView) findViewById(R.id.look_video);
        look_image = (TextView) findViewById(R.id.look_image);
        player.thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        now_money = (TextView) findViewById(R.id.now_money);
        store_name = (TextView) findViewById(R.id.store_name);
        seller_name = (TextView) findViewById(R.id.seller_name);

        rv_picture = (RecyclerView) findViewById(R.id.rv_picture);
        back_this = (ImageView) findViewById(R.id.back_this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rv_picture.setLayoutManager(linearLayoutManager);
        picAdapter = new GoodsPictureAdapter(this, picList);
        rv_picture.setAdapter(picAdapter);
        // Both lists have nested scrolling turned off so they scroll with the surrounding page
        // instead of on their own.
        rv_picture.setNestedScrollingEnabled(false);

        tv_goods_tip = (TextView) findViewById(R.id.tv_goods_tip);
        seller_image = (ImageView) findViewById(R.id.seller_image);


        tv_goods_content = (TextView) findViewById(R.id.tv_goods_content);
        tv_collect = (TextView) findViewById(R.id.tv_collect);


        winndowWidth = DensityUtils.getScreenW();//屏幕宽
        discountWidth = winndowWidth / 4;


        mOtherAdapter = new AgentGoodsOtherAdapter(this, mOtherList);
        mOtherAdapter.setAgentListener(this);
        // Two vertical columns of other goods, spaced by the shared stagger decoration with a span
        // count of 2 to match.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rv_relative = (RecyclerView) findViewById(R.id.rv_relative);
        rv_relative.setLayoutManager(staggeredGridLayoutManager);
        rv_relative.addItemDecoration(new StaggerItemDecoration(AppConfig.STAGGE_SPACE, 2));
        rv_relative.setAdapter(mOtherAdapter);
        rv_relative.setNestedScrollingEnabled(false);

        initHeadBanner();
    }

    @Override
    protected void initChildEvent() {
        super.initChildEvent();
        look_video.setOnClickListener(this);
        look_image.setOnClickListener(this);
        back_this.setOnClickListener(this);
        tv_collect.setOnClickListener(this);
        ll_agent.setOnClickListener(this);
    }

    /**
     * Fills the whole screen from one response; favourite and proxy states are copied into fields
     * first because the click handlers later depend on them.
     */
    @Override
    public void bindDataToView(CommodityAgentBean data) {
        CommodityAgentBean.ResultBean.CommodityDtoBean bean = data.getResult().getCommodityDto();

        hasCollect = bean.isHasCollect();
        commodityid = bean.getId();
        isProxy = bean.isIsProxy();

        if (hasCollect) {
            tv_collect.setText("已收藏");
            img_collect.setImageResource(R.drawable.soucang_guanzhu_click);
        } else {
            tv_collect.setText("收藏");
            img_collect.setImageResource(R.drawable.soucang_tab);
        }

        // A commodity already proxied shows the proxy marker image; otherwise the add-to-shop text
        // is shown.
        if (bean.isIsProxy()) {
            tv_add_shop.setVisibility(View.GONE);
            img_agent.setVisibility(View.VISIBLE);
        } else {
            tv_add_shop.setVisibility(View.VISIBLE);
            img_agent.setVisibility(View.GONE);
        }

        // With a video the header is sized 4:3 tall, the player gets the full video URL and a
        // thumbnail, and playback is attempted; without one the header is square and the player is
        // hidden.
        if (!TextUtils.isEmpty(bean.getVideoUrl())) {
            setViewHeight(true);

            mVideoUrl = bean.getVideoUrl();
            player.setUp(AppConfig.QINIU_HOST_VIDEO + mVideoUrl, 0, "");
            String videoImageUrl = "";
            if (TextUtils.isEmpty(bean.getCoverPictureUrl())) {
                // No cover picture, so the thumbnail URL is the video URL with a frame query
                // appended.
                videoImageUrl = AppConfig.QINIU_HOST_VIDEO + mVideoUrl + "?vframe/png/offset/1/w/360/h/480";
            } else {
                // The cover picture is requested at screen width and a height scaled by the
                // configured video ratio.
                videoImageUrl = QiNiuImageUtils.setWHUrl(bean.getCoverPictureUrl(), DensityUtils.getScreenW(), (int) (AppConfig.VIEW_VIDEO_SCALE * DensityUtils.getScreenW()));
            }

            ImageLoader.loadImageWH(getApplicationContext(), videoImageUrl, player.thumbImageView, DensityUtils.getScreenW(), imgHeight);

            // Posting defers startVideo until queued view work on the main thread has run, so it
            // runs after the player set up above.
            refreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    startVideo();
                }
            });
        } else {
            setViewHeight(false);
            player.setVisibility(View.GONE);
        }

        // Video and images together show the player plus the view/image toggle row; video alone
        // hides that row; no video shows the banner instead.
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
        // Pages are set only when images exist, so a commodity with only a video leaves the banner
        // unpopulated and mImageArray null.
        if (bean.getImageArray() != null && bean.getImageArray().size() > 0) {
            mImageArray = bean.getImageArray();
            head_banner.setPages(mCBViewHolderCreator, mImageArray);
        }
        now_money.setText("零售价￥" + DecimaStringFormat.DecimaTFormat(bean.getRetailPrice() + ""));//零售价
        tv_agent_num.setText("库存" + bean.getTotalStock() + "件");
        tv_money.setText("利润:" + bean.getProfit() + "元");
        tv_goods_tip.setText(bean.getCommodityName());//商品名称
        tv_goods_content.setText(bean.getTips());//商品说明
        //添加优惠券
        ll_discount.removeAllViews();
        // Removing old tags first prevents duplicates when data is bound again. A tag "a,b,c"
        // yields three chips; "a,b," yields two, because String.split drops trailing empty
        // strings.
        if (!TextUtils.isEmpty(bean.getTag()) && bean.getTag().contains(",")) {
            String[] dc = bean.getTag().split(",");
            for (String s : dc) {
                View discount = LayoutInflater.from(this).inflate(R.layout.item_discount_layout, null);
                TextView tv_discount = (TextView) discount.findViewById(R.id.tv_discount_tip);
                tv_discount.setText(s);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(discountWidth, LinearLayout.LayoutParams.MATCH_PARENT);
                discount.setLayoutParams(layoutParams);
                ll_discount.addView(discount);
            }
        } else if (!TextUtils.isEmpty(bean.getTag())) {
            // A non-empty tag without a comma becomes a single chip of the same fixed width.
            View discount = LayoutInflater.from(this).inflate(R.layout.item_discount_layout, null);
            TextView tv_discount = (TextView) discount.findViewById(R.id.tv_discount_tip);
            tv_discount.setText(bean.getTag());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(discountWidth, LinearLayout.LayoutParams.MATCH_PARENT);
            discount.setLayoutParams(layoutParams);
            ll_discount.addView(discount);
        } else {
            // An empty tag hides the tag row and its divider.
            ll_discount.setVisibility(View.GONE);
            view10.setVisibility(View.GONE);
        }

        // The seller avatar is loaded as a circle from the head image URL at the given pixel
        // sizes.
        ImageLoader.loadCircleImage(getApplicationContext(), QiNiuImageUtils.setUrl(bean.getHeadImage()), seller_image, DensityUtils.dip2px(92), DensityUtils.dip2px(46));
        seller_name.setText(bean.getShopName());

        String commodityDescArrayStr = bean.getCommodityDescArrayStr();
        Gson gson = new Gson();
        // The description is a JSON array of picture entries; when it is empty the detail section
        // keeps its previous visibility, and when it parses to no entries the section is hidden.
        if (!TextUtils.isEmpty(commodityDescArrayStr)) {
            picList = gson.fromJson(commodityDescArrayStr, new TypeToken<List<GoodsPicBean>>() {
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

        // An empty or missing list hides the grid and the line above it.
        mOtherList = data.getResult().getOtherList();
        if (mOtherList != null && mOtherList.size() > 0) {
            mOtherAdapter.setData(mOtherList);
        } else {
            rv_relative.setVisibility(View.GONE);
            line2.setVisibility(View.GONE);
        }
    }

    /**
     * Starts playback only when the player has a current URL and is idle or in error, so a tap
     * during playback does nothing here.
     */
    private void startVideo() {
        // With no current URL a toast is shown instead of playing.
        if (player.urlMap != null && !TextUtils.isEmpty(JZUtils.getCurrentUrlFromMap(player.urlMap, player.currentUrlMapIndex))) {
            if (player.currentState == JZVideoPlayer.CURRENT_STATE_NORMAL ||
                    player.currentState == JZVideoPlayer.CURRENT_STATE_ERROR) {
                // Remote URLs on a non-wifi connection show the wifi dialog once and return,
                // unless that dialog was already shown; local file or absolute paths skip this
                // check.
                if (!JZUtils.getCurrentUrlFromMap(player.urlMap, player.currentUrlMapIndex).startsWith("file") &&
                        !JZUtils.getCurrentUrlFromMap(player.urlMap, player.currentUrlMapIndex).startsWith("/") &&
                        !JZUtils.isWifiConnected(MyApplication.getContext()) &&
                        !JZVideoPlayer.WIFI_TIP_DIALOG_SHOWED) {
                    player.showWifiDialog(0);
                    return;
                }
                player.startVideo();
                // The argument is 1 when the player state is error after startVideo returns, else
                // 0.
                player.onEvent(player.currentState == JZVideoPlayer.CURRENT_STATE_ERROR ? 1 : 0);
            }
        } else {
            Toast.makeText(MyApplication.getContext(), getResources().getString(R.string.no_url), Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Sets up looping, the two-state dot indicator and the tap handler, and creates the holder
     * creator that bindDataToView passes with the image list.
     */
    private void initHeadBanner() {
        // 设置可以自动轮播
        head_banner.setCanLoop(true);
        // 设置页面指示器
        head_banner.setPageIndicator(new int[]{R.drawable.dot_disable, R.drawable.dot_master_color});
        // Taps are ignored until images have been bound, since mImageArray is null before then.
        head_banner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (mImageArray != null && mImageArray.size() > 0) {
                    PhotoViewActivityV3.start(AgentDetailActivity.this, mImageArray, position);
                }
            }
        });
        head_banner.setPointViewVisible(true).
                setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .setScrollDuration(500);
        // Each banner page is drawn by a new BannerImageHolder.
        mCBViewHolderCreator = new CBViewHolderCreator() {
            @Override
            public Object createHolder() {
                return new BannerImageHolder();
            }
        };
    }


    /**
     * Builds the launch intent with the "id" extra that getPresenter reads; a missing extra would
     * load id 0.
     */
    public static void starActivity(Context context, int id) {
        Intent intent = new Intent();
        intent.setClass(context, AgentDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    /**
     * Stops video, banner looping and input-method focus so they do not keep running or hold this
     * activity after it is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        JZVideoPlayer.releaseAllVideos();
        CleanLeakInputUtils.releaseInputMethodManagerFocus(this);
        head_banner.stopTurning();
        mCBViewHolderCreator = null;
    }

    /**
     * Routes taps from the views registered in initChildEvent.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_this:
                finish();
                break;
            case R.id.look_video:
                onClikcLookVideo();
                break;
            case R.id.look_image:
                onClickLookImage();
                break;
            case R.id.tv_collect:
                addCollection();
                break;
            case R.id.tv_buy:
                mProductDialog.showDialog();
                break;
            case R.id.ll_agent:
                // A zero commodityid means the detail response has not been bound, so the request
                // is not sent; -1 as the position marks the top commodity rather than a grid item.
                if (commodityid == 0) {
                    ToastUtils.s("请求数据失败,请返回重试!");
                    return;
                } else {
                    addAgentRequest(commodityid, isProxy, -1);  //上面的代理
                }
                break;

        }
    }


    /**
     * 添加收藏
     */

    private void addCollection() {
        // Sends a favourite or an unfavourite with type 1 and the intent id, depending on
        // hasCollect; UI and flag change only on a success response, so a failed call leaves them
        // as they were.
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
            }));
        } else {
            Api.getShopServiceIml().CancelCollection(MyApplication.Token, 1, id, new ProgressSubscriber<>(this, new SubscriberOnNextListener<NoneDataBean>() {
                @Override
                public void onNext(NoneDataBean data) {
                    if (data.isSuccess()) {
                        tv_collect.setText("收藏");
                        img_collect.setImageResource(R.drawable.soucang_guanzhu);
                        hasCollect = false;
                    }
                }
            }));
        }


    }


    /**
     * Stops any playing video before switching the header to the image banner, then highlights the
     * image button.
     */
    private void onClickLookImage() {
        JZVideoPlayer.releaseAllVideos();
        this.changeButtonView(look_image, look_video);
        player.setVisibility(View.GONE);
        head_banner.setVisibility(View.VISIBLE);
    }

    /**
     * Video path from the bound data; empty or null means the video button only shows a toast.
     */
    private String mVideoUrl;

    /**
     * Switches the header to the player and highlights the video button, but does not start
     * playback.
     */
    private void onClikcLookVideo() {
        if (!TextUtils.isEmpty(mVideoUrl)) {
            this.changeButtonView(look_video, look_image);
            player.setVisibility(View.VISIBLE);
            head_banner.setVisibility(View.GONE);
        } else {
            ToastUtils.s("暂无提供视频");
        }
    }

    /**
     * Highlights currentView with white text on the tinted background and resets lastView to plain
     * styling.
     */
    private void changeButtonView(TextView currentView, TextView lastView) {
        currentView.setTextColor(this.getResources().getColor(R.color.white));
        currentView.setBackgroundResource(R.drawable.button_28cfc7_bg);

        lastView.setTextColor(this.getResources().getColor(R.color.info_text));
        lastView.setBackgroundResource(R.drawable.white_bg);

        // Only look_video carries a leading square icon: white when it is selected and black when
        // the image button is selected.
        if (currentView == look_video) {
            Drawable drawable = ContextCompat.getDrawable(this, R.drawable.white_square);
            // setCompoundDrawables uses the drawable's bounds as given, so they are set to its
            // intrinsic size first or the icon would not appear.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            currentView.setCompoundDrawables(drawable, null, null, null);
        } else if (lastView == look_video) {
            Drawable drawable = ContextCompat.getDrawable(this, R.drawable.black_square);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            lastView.setCompoundDrawables(drawable, null, null, null);
        }
    }

    /**
     * 下面其他商品的代理选项
     */
    @Override
    public void otherAgenListener(CommodityAgentBean.ResultBean.OtherListBean bean, int position) {
        // Passes the grid item's own id and proxy state with its position, so the success handler
        // updates that grid item rather than the top commodity.
        addAgentRequest(bean.getId(), bean.isIsProxy(), position);
    }




    /**
     * 添加或者删除代理商品请求
     *
     * @param goodId
     */
    private void addAgentRequest(int goodId, boolean IsProxy, int position) {

        // Adds a proxy when the item is not proxied and deletes it when it is. Position -1 targets
        // the top commodity; any other value is a grid index. On failure the server's "message"
        // error text is shown and nothing changes.
        if (!IsProxy) {
            /**
             * 添加代理商品
             */
            Api.getShopServiceIml().AddAgentProxyAC(goodId + "", this, new ProgressSubscriber<>(true, this, new SubscriberOnNextListener<NoneDataBean>() {
                @Override
                public void onNext(NoneDataBean data) {
                    if (data.isSuccess()) {
                        ToastUtils.s("添加成功");
                        // Only the adapter item is marked for grid items; for the top commodity
                        // the isProxy flag and both marker views are flipped.
                        if (position != -1) {
                            mOtherAdapter.setProxy(true, position);
                        } else {
                            //更新上面的商品信息
                            isProxy = true;
                            tv_add_shop.setVisibility(View.GONE);
                            img_agent.setVisibility(View.VISIBLE);
                        }
                    } else {
                        Map<String, String> map = new LinkedTreeMap<>();
                        map = data.getError();
                        ToastUtils.s(map.get("message"));
                    }
                }
            }));
        } else {
            /**
             * 删除代理商品
             */
            Api.getShopServiceIml().deleteCommodityProxy(goodId + "", new ProgressSubscriber<>(true, this, new SubscriberOnNextListener<NoneDataBean>() {
                @Override
                public void onNext(NoneDataBean data) {
                    if (data.isSuccess()) {
                        ToastUtils.s("删除代理商品成功");
                        if (position != -1) {
                            mOtherAdapter.setProxy(false, position);
                        } else {
                            //更新上面的商品信息
                            isProxy = false;
                            tv_add_shop.setVisibility(View.VISIBLE);
                            img_agent.setVisibility(View.GONE);
                        }
                    } else {
                        Map<String, String> map = new LinkedTreeMap<>();
                        map = data.getError();
                        ToastUtils.s(map.get("message"));
                    }
                }
            }));
        }
    }

    //设置宽高
    private int setViewHeight(boolean vip) {
        // Returns the header height for the full screen width: 4:3 portrait when a video exists,
        // square otherwise. On a 1080 px screen that is 1440 px or 1080 px.
        imgWidth = DensityUtils.getScreenW();//屏幕宽

        if (vip) {

            imgHeight = imgWidth * 4 / 3;
        } else {
            imgHeight = imgWidth;
        }
        // Writes the height into the existing layout params and sets them back so the header
        // re-lays out at the new size.
        ViewGroup.LayoutParams layoutParams = goods_view.getLayoutParams();
        layoutParams.height = imgHeight;
        goods_view.setLayoutParams(layoutParams);
        return imgHeight;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_agentdetail;
    }

    /**
     * Nothing is appended for later pages; paged loading is disabled in initChildView.
     */
    @Override
    public void bindMoreDataToView(CommodityAgentBean data) {

    }
}
