/*
 * Shows a swipeable, full-screen sequence of product video pages passed in through the intent, and
 * keeps the header and action bar bound to whichever page is selected. init copies the passed
 * list, hands it to the pager adapter and binds the starting item. Each page change stops playing
 * videos, rebinds the header and may call loadMoreData, which appends the next server page to the
 * same list the adapter holds. mPage, nete_state and needLoad together gate paging, so one request
 * runs at a time and paging stops once the server returns nothing. Like, comment, share and seller
 * taps act on the ids captured by the last bindData call, and back navigation hands the list,
 * position or fragment data to the caller.
 */
package com.example.meiyue.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jzvd.JZVideoPlayer;

import com.bumptech.glide.Glide;
import com.example.meiyue.R;
import com.example.meiyue.app.MyApplication;
import com.example.meiyue.app.ShareConfig;
import com.example.meiyue.modle.net.bean.GetSellHomeBean;
import com.example.meiyue.modle.net.bean.NetBaseBeanV2;
import com.example.meiyue.modle.net.bean.NewCommodityBean;
import com.example.meiyue.modle.net.bean.SellerIndexBean;
import com.example.meiyue.modle.net.bean.UserInfo;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.example.meiyue.modle.utils.Utils;
import com.example.meiyue.modle.utils.image_utils.ImageLoader;
import com.example.meiyue.modle.utils.qiniu_image.QiNiuImageUtils;
import com.example.meiyue.view.activity.base.BaseActivity;
import com.example.meiyue.view.adapter.OriginaltyVideoFragmentPageAdapterV2;
import com.example.meiyue.view.fragment.SellerProductDetailFragment;
import com.orhanobut.hawk.Hawk;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Items arrive only through the intent extras written by start or getIntent; without a List in the
 * "data" extra, no adapter or page listener is set up.
 */
public class OriginalityVideoActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Request code used by the search entry start(Activity, ...), so the caller can pick this
     * screen's result out in onActivityResult.
     */
    public static final int KEY_ORIGINALITY_VIDEO = 465;

    private ViewPager view_pager;
    private ImageView btn_back;
    private ImageView atn_like, atn_comment, btn_share;
    private LinearLayout ll_like, ll_comment, ll_share;

    private ImageView seller_image;
    private TextView seller_name;
    private TextView goods_name;
    private TextView goods_nowmoney, goods_oldmoney;
    private View add;

    /**
     * Like state, ids and cover URL of the item on screen; each bindData call overwrites them and
     * the click handlers read them.
     */
    private boolean mHasLike;
    private int mId;   //产品id
    private int mSellerId;  //商户id
    private String mImageUrl;

    private List<SellerIndexBean.ResultBean.CommodityListBean.ItemsBean> mDataList;
    /**
     * Last server page the list covers; it is raised before a load request and lowered again if
     * that request fails.
     */
    private int mPage;
    private OriginaltyVideoFragmentPageAdapterV2 mAdapter;
    private int mPosition;   //点击的那一个的位置

    private boolean mIsAll;     //加载全部视频

    private boolean mIsSearch;  //是否搜索转进来的
    private String mContent;    //搜素内容

    /**
     * Cleared for good once a load returns no items or an unsuccessful result, which ends paging
     * for this screen.
     */
    private boolean needLoad = true;
    /**
     * nete_state becomes STATE_LOADING when a request is triggered, so the trigger in
     * onPageSelected cannot start a second request while one is in flight.
     */
    private final int STATE_NO_LOAD = 5;
    private final int STATE_LOADING = 6;
    private int nete_state = STATE_NO_LOAD;
    private int mType = 0;    //当前所在类别
    /**
     * Logged-in user's info, read from Hawk on the first bindData call that finds it null and
     * reused afterwards.
     */
    private UserInfo.InfoBean mData;
    private boolean mIsUser = false;

    @Override
    protected void init() {
        add = findViewById(R.id.add);
        view_pager = findViewById(R.id.view_pager);
        btn_back = findViewById(R.id.btn_back);
        seller_image = findViewById(R.id.seller_image);
        seller_name = findViewById(R.id.seller_name);
        goods_name = findViewById(R.id.goods_name);
        goods_nowmoney = findViewById(R.id.goods_nowmoney);
        goods_oldmoney = findViewById(R.id.goods_oldmoney);
        // Strike-through marks the original price shown beside the discounted one.
        goods_oldmoney.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        goods_oldmoney.getPaint().setAntiAlias(true);//抗锯齿

        atn_like = findViewById(R.id.atn_like);
        ll_like = findViewById(R.id.ll_like);
        atn_comment = findViewById(R.id.atn_comment);
        ll_comment = findViewById(R.id.ll_comment);
        btn_share = findViewById(R.id.btn_share);
        ll_share = findViewById(R.id.ll_share);

        // Page defaults to 1 and position to 0 when the caller did not pass them.
        mPage = getIntent().getIntExtra("page", 1);
        mPosition = getIntent().getIntExtra("position", 0);
        Serializable dataList = getIntent().getSerializableExtra("data");
        seller_image.setOnClickListener(this);
        ll_like.setOnClickListener(this);
        ll_comment.setOnClickListener(this);
        ll_share.setOnClickListener(this);
        btn_back.setOnClickListener(this);
        add.setOnClickListener(this);
        mIsAll = getIntent().getBooleanExtra("isAll", false);

        // The list is copied into a new ArrayList so later pages can be appended to it; the
        // adapter holds this same instance, which is why addAll followed by notifyDataSetChanged
        // is enough.
        if (dataList != null && dataList instanceof List) {
            mDataList = new ArrayList<>();
            List<SellerIndexBean.ResultBean.CommodityListBean.ItemsBean> list = (List<SellerIndexBean.ResultBean.CommodityListBean.ItemsBean>) dataList;
            mDataList.addAll(list);
            mAdapter = new OriginaltyVideoFragmentPageAdapterV2(getSupportFragmentManager(), mDataList);
            view_pager.setAdapter(mAdapter);
            // An out-of-range position leaves the pager on item 0 with the header unbound. The
            // item is bound here directly because the page listener is attached afterwards and
            // does not see this selection.
            if (mPosition < list.size()) {
                view_pager.setCurrentItem(mPosition);
                bindData(list.get(mPosition));
            }
            // Type and search fields are read only when data is present; they decide which request
            // loadMoreData sends.
            mType = getIntent().getIntExtra("type", 0);
            mIsSearch = getIntent().getBooleanExtra("isSearch", false);
            if (mIsSearch) mContent = getIntent().getStringExtra("content");
            view_pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Stops the previous page's video before the new item is bound.
                    JZVideoPlayer.releaseAllVideos();
                    bindData(mDataList.get(position));
                    mPosition = position;
                    // Fires only on exactly the eighth-from-last page of a list of at least 20.
                    // With 20 items, selecting position 12 requests page mPage+1; after 20 more
                    // arrive the list has 40, and position 32 is the next trigger.
                    if (mDataList.size() >= 20 && needLoad && nete_state == STATE_NO_LOAD && mDataList.size() - 8 == position) {
                        //加载更多
                        mPage++;
                        nete_state = STATE_LOADING;
                        loadMoreData();
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
    }

    /**
     * 加载更多数据
     */
    private void loadMoreData() {
        // Sessions opened through start(Context, ...) carry isAll, and no request is sent for
        // them.
        if (mIsAll) return;
        // Location and city are read from Hawk, with 0.0 and a fixed city id as defaults, and sent
        // as strings.
        final Double longitude = Hawk.get("LATITUDE", 0.0);
        final Double latitude = Hawk.get("LONGITUDE", 0.0);
        String lat = longitude == null ? null : longitude.toString();
        String lng = latitude == null ? null : latitude.toString();
        int cityId = Hawk.get("DEFAULT_CITY_ID", 440300);
        // Three request paths share one pattern, each asking for 20 items of page mPage. Search
        // uses the stored keyword with category 0, type 0 uses the home listing with the city id,
        // and any other type uses the paged commodity query filtered by mType.
        if (mIsSearch) {
            Api.getShopServiceIml().GetPagedCommodity(MyApplication.Token, String.valueOf(longitude),
                    String.valueOf(latitude), mContent, "20", String.valueOf(mPage), String.valueOf(0), this, new ProgressSubscriber<>(false, null, new SubscriberOnNextListener<NewCommodityBean>() {

                        // On failure the page number is rolled back and the state reset, so
                        // reaching the trigger position again retries the same page.
                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            mPage--;
                            nete_state = STATE_NO_LOAD;
                        }

                        @Override
                        public void onNext(NewCommodityBean bean) {
                            // A successful non-empty page is appended to the shared list and the
                            // adapter refreshed; any other reply turns off further loading.
                            if (bean.isSuccess() && bean.getResult() != null && bean.getResult().getItems() != null && bean.getResult().getItems().size() > 0) {
                                nete_state = STATE_NO_LOAD;
                                mDataList.addAll(bean.getResult().getItems());
                                mAdapter.notifyDataSetChanged();
                            } else {
                                needLoad = false;
                            }
                        }
                    }));
        } else {
            if (mType == 0) {
                Api.getShopServiceIml().GetSellHome2(MyApplication.Token, lng, lat, cityId, "0", 20, mPage, this,new ProgressSubscriber<>(false, null, new SubscriberOnNextListener<GetSellHomeBean>() {

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mPage--;
                        nete_state = STATE_NO_LOAD;
                    }

                    @Override
                    public void onNext(GetSellHomeBean bean) {
                        // Same handling as the search branch, but the items sit one level deeper,
                        // under getCommodityList().
                        if (bean.isSuccess() && bean.getResult() != null && bean.getResult().getCommodityList() != null && bean.getResult().getCommodityList().getItems() != null && bean.getResult().getCommodityList().getItems().size() > 0) {
                            nete_state = STATE_NO_LOAD;
                            mDataList.addAll(bean.getResult().getCommodityList().getItems());
                            mAdapter.notifyDataSetChanged();
                        } else {
                            needLoad = false;
                        }
                    }
                }));
            } else {
                // Passes null as the keyword and mType as the category.
                Api.getShopServiceIml().GetPagedCommodity(MyApplication.Token, String.valueOf(longitude),
                        String.valueOf(latitude), null, "20", String.valueOf(mPage), String.valueOf(mType), this, new ProgressSubscriber<>(false, null, new SubscriberOnNextListener<NewCommodityBean>() {

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                mPage--;
                                nete_state = STATE_NO_LOAD;
                            }

                            @Override
                            public void onNext(NewCommodityBean bean) {
                                if (bean.isSuccess() && bean.getResult() != null && bean.getResult().getItems() != null && bean.getResult().getItems().size() > 0) {
                                    nete_state = STATE_NO_LOAD;
                                    mDataList.addAll(bean.getResult().getItems());
                                    mAdapter.notifyDataSetChanged();
                                } else {
                                    needLoad = false;
                                }
                            }
                        }));
            }
        }

    }

    /**
     * Copies the item's ids, like flag and cover URL into the fields the click handlers use, then
     * refreshes the header, like icon and prices.
     */
    private void bindData(SellerIndexBean.ResultBean.CommodityListBean.ItemsBean data) {
        mSellerId = data.getSellerId();
        // The add view is shown only when the logged-in user's id equals the item's seller id.
        // When logged out, or with no cached user info, its visibility is left as it was.
        if (MyApplication.ISLOGIN) {
            if (mData == null)
                mData = Hawk.get("USER_INFO", null);
            if (mData != null) {
                mIsUser = mData.getId() == mSellerId;
                if (mIsUser) {
                    add.setVisibility(View.VISIBLE);
                } else {
                    add.setVisibility(View.GONE);
                }
            }
        }
        // The avatar URL is requested at 40x40 through QiNiuImageUtils and drawn as a circle.
        ImageLoader.loadCircleImage(OriginalityVideoActivity.this, QiNiuImageUtils.setUrl(data.getHeadImage(), 40, 40), seller_image, 40, 40);
        seller_name.setText(data.getName());
        goods_name.setText(data.getCommodityName());
        mId = data.getId();
        mHasLike = data.isHasLike();
        mImageUrl = data.getCoverPictureUrl();
        if (mHasLike)
            Glide.with(OriginalityVideoActivity.this).load(R.drawable.like_click).into(atn_like);
        else
            Glide.with(OriginalityVideoActivity.this).load(R.drawable.like_normal).into(atn_like);
        // A discount price of 0 hides both prices. Otherwise the discount price is shown, and the
        // struck original price appears only when it is higher: discount 59 with price 99 shows
        // both, while discount 99 with price 99 shows only the first.
        if (data.getDiscountPrice() != 0) {
            goods_nowmoney.setText("￥" + Utils.subZeroAndDot(data.getDiscountPrice()));
            goods_nowmoney.setVisibility(View.VISIBLE);
            if (data.getDiscountPrice() < data.getPrice()) {
                goods_oldmoney.setVisibility(View.VISIBLE);
                goods_oldmoney.setText("￥" + Utils.subZeroAndDot(data.getPrice()));
            } else {
                goods_oldmoney.setVisibility(View.INVISIBLE);
            }
        } else {
            goods_nowmoney.setVisibility(View.INVISIBLE);
            goods_oldmoney.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Search entry: opens for a result with isSearch set, so later pages come from the keyword
     * query; type defaults to 0.
     */
    public static void start(Activity activity, List<SellerIndexBean.ResultBean.CommodityListBean.ItemsBean> dataList, int page, int position, String content) {
        Intent intent = new Intent(activity, OriginalityVideoActivity.class);
        intent.putExtra("data", (Serializable) dataList);
        intent.putExtra("page", page);
        intent.putExtra("position", position);
        intent.putExtra("content", content);
        intent.putExtra("isSearch", true);
        activity.startActivityForResult(intent, KEY_ORIGINALITY_VIDEO);
    }

    /**
     * Opens without asking for a result and sets isAll, so loadMoreData never requests more pages.
     */
    public static void start(Context context, List<SellerIndexBean.ResultBean.CommodityListBean.ItemsBean> dataList, int page, int position) {
        Intent intent = new Intent(context, OriginalityVideoActivity.class);
        intent.putExtra("data", (Serializable) dataList);
        intent.putExtra("page", page);
        intent.putExtra("position", position);
        intent.putExtra("isAll", true);
        context.startActivity(intent);
    }

    /**
     * Builds an intent with no target class, so the caller must set the component before starting
     * it. Neither isAll nor isSearch is set, so paging uses the home listing.
     */
    public static Intent getIntent(List<SellerIndexBean.ResultBean.CommodityListBean.ItemsBean> dataList, int page, int position) {
        Intent intent = new Intent();
        intent.putExtra("data", (Serializable) dataList);
        intent.putExtra("page", page);
        intent.putExtra("position", position);
        return intent;
    }

    /**
     * Same as the previous overload plus the category; a category other than 0 makes loadMoreData
     * use the paged commodity query.
     */
    public static Intent getIntent(List<SellerIndexBean.ResultBean.CommodityListBean.ItemsBean> dataList, int type, int page, int position) {
        Intent intent = new Intent();
        intent.putExtra("data", (Serializable) dataList);
        intent.putExtra("type", type);
        intent.putExtra("page", page);
        intent.putExtra("position", position);
        return intent;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_qriginality;
    }

    @Override
    public void onBackPressed() {
        // If the video player consumes the back press, the activity stays open.
        if (JZVideoPlayer.backPress()) {
            return;
        }
        // The result is whatever intent the current SellerProductDetailFragment returns from
        // getData; other fragments set no result.
        Fragment fragment = mAdapter.getCurrentFragment();
        if (fragment != null && fragment instanceof SellerProductDetailFragment) {
            setResult(Activity.RESULT_OK, ((SellerProductDetailFragment) fragment).getData());
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releasing here as well as in onPause ensures no player outlives the activity.
        JZVideoPlayer.releaseAllVideos();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops playback as soon as the screen leaves the foreground.
        JZVideoPlayer.releaseAllVideos();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                // The back button returns the current position, the whole list including appended
                // pages, and the page number, under keys other than those in the intent from
                // onBackPressed.
                Intent intent = new Intent();
                intent.putExtra("position", mPosition);
                intent.putExtra("list", (Serializable) mDataList);
                intent.putExtra("page", mPage);
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
            case R.id.ll_like:
                // Uses mId from the last bindData call, that is, the item on screen.
                beLike(mId);
                break;
            case R.id.ll_comment:
                //评论该商品
                PostCommentActivity.start(v.getContext(), mId, 5);
                break;
            case R.id.ll_share:
                // The share link is the configured prefix followed by sellerId/productId. Title
                // and description come from the header texts and the thumbnail from the cover URL.
                clickShare(ShareConfig.SHARE_SELLERS_PRODUCT_NORMAL + mSellerId + "/" + mId, goods_name.getText().toString(), mImageUrl, seller_name.getText().toString());
                break;
            case R.id.seller_image:
                //跳转到商户主页
                if (mSellerId != 0) {
                    SellerDetailFragmentContainerActivity.start(this, mSellerId);
                }
                break;
        }
    }

    /**
     * 分享
     */
    private void clickShare(final String url, final String title, final String imageUrl, final String desc) {
        // Each sheet item is added with an int tag (45, 5, 15), and the click handler reads it
        // back from the item view to pick the platform, so a new item needs a matching case.
        final QMUIBottomSheet.BottomGridSheetBuilder builder = new QMUIBottomSheet.BottomGridSheetBuilder(this);
        builder.addItem(R.drawable.wechat_share, "分享到微信", 45, 0)
                .addItem(R.drawable.wechat_friend, "分享到朋友圈", 5, 0)
                .addItem(R.mipmap.weibo, "分享到微博", 15, 0)
                .setOnSheetItemClickListener(new QMUIBottomSheet.BottomGridSheetBuilder.OnSheetItemClickListener() {
                    @Override
                    public void onClick(QMUIBottomSheet dialog, View itemView) {
                        dialog.dismiss();
                        int tag = (int) itemView.getTag();
                        UMWeb mWeb = new UMWeb(url);
                        // An empty title, image or description falls back to a fixed app text or
                        // the bundled share logo.
                        if (TextUtils.isEmpty(title)) {
                            mWeb.setTitle("共享惠");
                        } else {
                            mWeb.setTitle(title);
                        }
                        if (TextUtils.isEmpty(imageUrl)) {
                            mWeb.setThumb(new UMImage(OriginalityVideoActivity.this, R.drawable.logo_share));  //缩略图
                        } else {
                            mWeb.setThumb(new UMImage(OriginalityVideoActivity.this, imageUrl));
                        }
                        if (TextUtils.isEmpty(desc)) {
                            mWeb.setDescription("共享惠APP，让美好触手可及");
                        } else {
                            mWeb.setDescription(desc);
                        }
                        // A tag without a case dismisses the sheet and shares nothing.
                        switch (tag) {
                            case 5:
                                //微信朋友圈
                                new ShareAction(OriginalityVideoActivity.this)
                                        .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                                        .withMedia(mWeb)
                                        .share();
                                break;
                            case 45:
                                //微信
                                new ShareAction(OriginalityVideoActivity.this)
                                        .setPlatform(SHARE_MEDIA.WEIXIN)
                                        .withMedia(mWeb)
                                        .share();
                                break;
                            case 15:
                                //微博
                                new ShareAction(OriginalityVideoActivity.this)
                                        .setPlatform(SHARE_MEDIA.SINA)
                                        .withMedia(mWeb)
                                        .share();
                                break;
                        }
                    }
                }).build().show();
    }

    /**
     * 点亮或熄灭
     */
    private void beLike(final int id) {
        // When not logged in, opens WelcomeActivity instead of sending a request.
        if (MyApplication.ISLOGIN) {
            // The icon and mHasLike change only after the server reports success, so a failed
            // request leaves both as they were.
            if (!mHasLike) {
                //我要点亮，增加点赞
                Api.getUserServiceIml().AddLike(MyApplication.Token, 6, id, new ProgressSubscriber<>(false, null, new SubscriberOnNextListener<NetBaseBeanV2>() {
                    @Override
                    public void onNext(NetBaseBeanV2 baseBean) {
                        if (baseBean.isSuccess()) {
                            Glide.with(OriginalityVideoActivity.this).load(R.drawable.like_click).into(atn_like);
                            mHasLike = true;
                        }
                    }
                }));
            } else {
                //点灭，删除点赞
                Api.getUserServiceIml().RemoveLike(MyApplication.Token, 6, id, new ProgressSubscriber<>(false, null, new SubscriberOnNextListener<NetBaseBeanV2>() {
                    @Override
                    public void onNext(NetBaseBeanV2 baseBean) {
                        if (baseBean.isSuccess()) {
                            Glide.with(OriginalityVideoActivity.this).load(R.drawable.like_normal).into(atn_like);
                            mHasLike = false;
                        }
                    }
                }));
            }
        } else {
            WelcomeActivity.star(this);
        }
    }
}
